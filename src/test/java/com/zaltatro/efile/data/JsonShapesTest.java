package com.zaltatro.efile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.data.live.JsonRecAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleUrlRequestResult;

import org.junit.Test;

/** Each JSON shape the HttpPost classes parse maps onto the data classes. */
public class JsonShapesTest {
    private final Gson gson = new Gson();

    @Test
    public void liveAndMovieListsMapOntoCategoriesAndChannels() {
        JsonLiveAll all = gson.fromJson("{\"list\":[{\"id\":3,\"title\":\"News\",\"version\":2,\"level\":18,"
                + "\"list\":[{\"id\":\"31\",\"title\":\"One\",\"type\":\"premiumLive\",\"cateid\":3,\"epg\":true,"
                + "\"back\":true,\"pathFree\":\"http://h/f.ts\",\"stream\":[{\"bitrate\":2500}]}]}]}", JsonLiveAll.class);
        Categorys category = all.getList().get(0);
        assertEquals(3, category.getId());
        assertEquals(2, category.getVersion());
        assertEquals(18, category.getLevel());
        Live live = category.getList().get(0);
        assertEquals("31", live.getId());
        assertEquals(3, live.getCateid());
        assertTrue(live.isEpg());
        assertTrue(live.getBack());
        assertEquals("http://h/f.ts", live.getPathFree());
        assertEquals(2500, live.getStream().get(0).getBitrate());

        JsonMovieAll movies = gson.fromJson("{\"list\":[{\"id\":9,\"title\":\"Action\",\"list\":[{\"id\":\"m1\",\"type\":\"premiumVod\"}]}]}",
                JsonMovieAll.class);
        assertEquals("m1", movies.getList().get(0).getList().get(0).getId());
    }

    @Test
    public void epgOfOneChannel() {
        EpgData data = gson.fromJson("{\"data\":[{\"start\":1000,\"stop\":2000,\"title\":\"T\",\"desc\":\"D\"}]}", EpgInfo.class).getData().get(0);
        assertEquals(1000, data.getStart());
        assertEquals(2000, data.getStop());
        assertEquals("T", data.getTitle());
        assertEquals("D", data.getDesc());
    }

    @Test
    public void recommendationDetailAndSubtitleAddress() {
        JsonRecAll rec = gson.fromJson("{\"type\":4,\"background\":\"http://h/bg.jpg\",\"list\":[{\"id\":\"31\",\"titleRec\":\"R\"}]}", JsonRecAll.class);
        assertEquals(4, rec.getType());
        assertEquals("http://h/bg.jpg", rec.getBackground());
        assertEquals("R", rec.getList().get(0).getTitleRec());

        Live detail = gson.fromJson("{\"id\":\"m1\",\"title\":\"M\",\"actor\":\"A\",\"director\":\"D\",\"score\":\"8.1\",\"totalEp\":\"2\","
                + "\"epMap\":[{\"id\":\"e1\",\"format\":\"mp4\",\"link\":\"http://h/e1.mp4\"},{\"id\":\"e2\",\"format\":\"mkv\"}]}", Live.class);
        assertEquals("A", detail.getActor());
        assertEquals("8.1", detail.getScore());
        assertEquals(2, detail.getEpMap().size());
        assertEquals("mp4", detail.getEpMap().get(0).getFormat());
        assertEquals("http://h/e1.mp4", detail.getEpMap().get(0).getLink());

        SubtitleUrlRequestResult subtitle = gson.fromJson("{\"language\":\"ru\",\"body\":{\"url\":\"http://h/s.zip\",\"decode\":\"Cp1251\"}}",
                SubtitleUrlRequestResult.class);
        assertEquals("ru", subtitle.getLanguage());
        assertEquals("Cp1251", subtitle.getBody().getDecode());
        assertEquals("http://h/s.zip", subtitle.getBody().getUrl());
    }
}
