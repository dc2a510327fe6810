package com.zaltatro.efile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.data.live.JsonRecAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleUrlRequestResult;

import org.junit.Test;

import java.util.List;

/** Each JSON shape the HttpPost classes parse maps onto the data classes. */
public class JsonShapesTest {
    private final Gson gson = new Gson();

    @Test
    public void liveAll() {
        JsonLiveAll all = gson.fromJson("{\"list\":[{\"id\":3,\"title\":\"News\",\"version\":2,\"level\":18,"
                + "\"list\":[{\"id\":\"31\",\"title\":\"One\",\"type\":\"premiumLive\",\"cateid\":3,\"epg\":true,"
                + "\"back\":true,\"pathFree\":\"http://h/f.ts\",\"stream\":[{\"bitrate\":2500}]}]}]}", JsonLiveAll.class);
        Categorys cate = all.getList().get(0);
        assertEquals(3, cate.getId());
        assertEquals(2, cate.getVersion());
        assertEquals(18, cate.getLevel());
        Live live = cate.getList().get(0);
        assertEquals("31", live.getId());
        assertEquals(3, live.getCateid());
        assertTrue(live.isEpg());
        assertTrue(live.getBack());
        assertEquals("http://h/f.ts", live.getPathFree());
        assertEquals(2500, live.getStream().get(0).getBitrate());
    }

    @Test
    public void categoryListOfLiveChannelRequest() {
        List<Categorys> list = gson.fromJson("[{\"id\":3,\"version\":5,\"list\":[{\"id\":\"31\"}]}]",
                new TypeToken<List<Categorys>>() {}.getType());
        assertEquals(5, list.get(0).getVersion());
        assertEquals("31", list.get(0).getList().get(0).getId());
    }

    @Test
    public void movieAllHasTheLiveShape() {
        JsonMovieAll all = gson.fromJson("{\"list\":[{\"id\":9,\"title\":\"Action\",\"list\":[{\"id\":\"m1\",\"title\":\"M\",\"type\":\"premiumVod\"}]}]}",
                JsonMovieAll.class);
        assertEquals("m1", all.getList().get(0).getList().get(0).getId());
    }

    @Test
    public void epgOfOneChannel() {
        EpgInfo info = gson.fromJson("{\"data\":[{\"start\":1000,\"stop\":2000,\"title\":\"T\",\"desc\":\"D\"}]}", EpgInfo.class);
        EpgData data = info.getData().get(0);
        assertEquals(1000, data.getStart());
        assertEquals(2000, data.getStop());
        assertEquals("T", data.getTitle());
        assertEquals("D", data.getDesc());
    }

    @Test
    public void epgTitleList() {
        List<EpgData> list = gson.fromJson("[{\"start\":1,\"stop\":2,\"title\":\"A\"},{\"start\":2,\"stop\":3,\"title\":\"B\"}]",
                new TypeToken<List<EpgData>>() {}.getType());
        assertEquals("B", list.get(1).getTitle());
    }

    @Test
    public void recommendation() {
        JsonRecAll rec = gson.fromJson("{\"type\":4,\"background\":\"http://h/bg.jpg\",\"list\":[{\"id\":\"31\",\"titleRec\":\"R\"}]}", JsonRecAll.class);
        assertEquals(4, rec.getType());
        assertEquals("http://h/bg.jpg", rec.getBackground());
        assertEquals("R", rec.getList().get(0).getTitleRec());
    }

    @Test
    public void movieDetailWithEpisodes() {
        Live detail = gson.fromJson("{\"id\":\"m1\",\"title\":\"M\",\"actor\":\"A\",\"director\":\"D\",\"score\":\"8.1\",\"totalEp\":\"2\","
                + "\"epMap\":[{\"id\":\"e1\",\"format\":\"mp4\",\"link\":\"http://h/e1.mp4\"},{\"id\":\"e2\",\"format\":\"mkv\"}]}", Live.class);
        assertEquals("A", detail.getActor());
        assertEquals("8.1", detail.getScore());
        assertEquals(2, detail.getEpMap().size());
        assertEquals("mp4", detail.getEpMap().get(0).getFormat());
        assertEquals("http://h/e1.mp4", detail.getEpMap().get(0).getLink());
    }

    @Test
    public void subtitleUrl() {
        SubtitleUrlRequestResult result = gson.fromJson("{\"language\":\"ru\",\"body\":{\"url\":\"http://h/s.zip\",\"decode\":\"Cp1251\"}}",
                SubtitleUrlRequestResult.class);
        assertEquals("ru", result.getLanguage());
        assertEquals("Cp1251", result.getBody().getDecode());
        assertEquals("http://h/s.zip", result.getBody().getUrl());
    }
}
