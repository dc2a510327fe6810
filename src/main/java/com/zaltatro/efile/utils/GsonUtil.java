/*
 * Turns channel-list text into model objects. JSON is read with one shared Gson instance, and M3U
 * or XML playlists become Categorys holding Live entries. The two playlist parsers share the
 * category, live and all helpers, which group entries by title in first-seen order and number
 * channels in sequence. Any exception is logged and yields null.
 */
package com.zaltatro.efile.utils;

import android.util.Xml;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;

import org.xmlpull.v1.XmlPullParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析工具：失败时返回 null
 */
public class GsonUtil {
    private static final String TAG = "GsonUtil";
    private static final Gson GSON = new Gson();
    /**
     * Captures key="value" attributes on an #EXTINF line; keys are word characters or hyphens, and
     * a value stops at the next quote.
     */
    private static final Pattern M3U_ATTR = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    public static <T> T parseJsonWithGson(String json, Class<T> clazz) {
        try {
            // Any Gson error is logged with the target class name and turns into null.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            LogsOut.e(TAG, "parse " + clazz.getSimpleName() + ": " + e);
            return null;
        }
    }

    /**
     * 分组列表：[Categorys...] 或 {"list":[Categorys...]}
     */
    public static List<Categorys> parseCateListJsonWithGson(String json) {
        try {
            // A leading brace after trimming selects the wrapped object form; anything else,
            // including null, is read as a bare array.
            if (json != null && json.trim().startsWith("{")) {
                JsonLiveAll all = GSON.fromJson(json, JsonLiveAll.class);
                return all == null ? null : all.getList();
            }
            return GSON.fromJson(json, new TypeToken<List<Categorys>>() { }.getType());
        } catch (Exception e) {
            LogsOut.e(TAG, "parse category list: " + e);
            return null;
        }
    }

    /**
     * EPG 列表：[EpgData...]
     */
    public static List<EpgData> parseListJsonWithGson(String json) {
        try {
            return GSON.fromJson(json, new TypeToken<List<EpgData>>() { }.getType());
        } catch (Exception e) {
            LogsOut.e(TAG, "parse epg list: " + e);
            return null;
        }
    }

    /**
     * M3U 列表：#EXTINF 行的 tvg-logo、group-title 和逗号后的名称，下一行是地址。按 group-title 分组。
     */
    public static JsonLiveAll parseListJsonWithM3u(InputStream in) {
        if (in == null) return null;
        // LinkedHashMap keeps groups in the order they first appear in the file.
        Map<String, Categorys> groups = new LinkedHashMap<>();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            // A non-null title means an #EXTINF line is waiting for its URL line.
            String title = null, icon = null, group = null;
            int id = 0;
            while ((line = br.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXTINF")) {
                    Matcher m = M3U_ATTR.matcher(line);
                    // Reset for each entry, so an icon or group does not carry over to the next
                    // channel.
                    icon = null;
                    group = null;
                    while (m.find()) {
                        if ("tvg-logo".equals(m.group(1))) icon = m.group(2);
                        else if ("group-title".equals(m.group(1))) group = m.group(2);
                    }
                    int comma = line.lastIndexOf(',');
                    // The name is the text after the last comma, so #EXTINF:-1
                    // group-title="News",Channel A gives the title Channel A in group News. With
                    // no comma, the name is empty.
                    title = comma >= 0 ? line.substring(comma + 1).trim() : "";
                } else if (!line.isEmpty() && !line.startsWith("#") && title != null) {
                    // Entries with a missing or empty group-title go into an IPTV group.
                    Categorys cate = category(groups, group == null || group.isEmpty() ? "IPTV" : group, null);
                    // ++id numbers channels 1, 2, 3 across all groups, not per group.
                    cate.getList().add(live(++id, cate.getId(), title, icon, line));
                    title = null;
                }
            }
        } catch (Exception e) {
            LogsOut.e(TAG, "parse m3u: " + e);
            return null;
        }
        return all(groups);
    }

    /**
     * XML 列表：&lt;category id title icon&gt;&lt;item id title icon url/&gt;...&lt;/category&gt;
     */
    public static JsonLiveAll parseListJsonWithXml(String xml) {
        if (xml == null) return null;
        Map<String, Categorys> groups = new LinkedHashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            Categorys cate = null;
            int id = 0;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) continue;
                if ("category".equals(parser.getName())) {
                    // Categories that repeat a title merge into the first one, which keeps its id.
                    cate = category(groups, parser.getAttributeValue(null, "title"), parser.getAttributeValue(null, "id"));
                } else if ("item".equals(parser.getName())) {
                    // An item that comes before any category lands in a group with an empty title.
                    if (cate == null) cate = category(groups, "", null);
                    String itemId = parser.getAttributeValue(null, "id");
                    Live live = live(++id, cate.getId(), parser.getAttributeValue(null, "title"),
                            parser.getAttributeValue(null, "icon"), parser.getAttributeValue(null, "url"));
                    // An id attribute replaces the sequential id as text, but the counter still
                    // advances.
                    if (itemId != null) live.setId(itemId);
                    cate.getList().add(live);
                }
            }
        } catch (Exception e) {
            LogsOut.e(TAG, "parse xml: " + e);
            return null;
        }
        return all(groups);
    }

    private static Categorys category(Map<String, Categorys> groups, String title, String id) {
        // A null title is keyed as an empty string, so it merges with other untitled groups.
        String key = title == null ? "" : title;
        Categorys cate = groups.get(key);
        if (cate == null) {
            cate = new Categorys();
            // Only a digits-only id is used. Otherwise the id is the group's position, so the
            // third new group gets 3. A digit string too large for int throws, and the calling
            // parser then returns null.
            cate.setId(id != null && id.matches("\\d+") ? Integer.parseInt(id) : groups.size() + 1);
            cate.setTitle(key);
            cate.setList(new ArrayList<Live>());
            groups.put(key, cate);
        }
        return cate;
    }

    private static Live live(int id, int cateId, String title, String icon, String url) {
        Live live = new Live();
        live.setId(String.valueOf(id));
        live.setCateid(cateId);
        live.setType(SeparateS1Product.TYPE_LIVE);
        live.setTitle(title);
        live.setIcon(icon);
        // The same address is stored as both pathFree and urlPlay.
        live.setPathFree(url);
        live.setUrlPlay(url);
        return live;
    }

    private static JsonLiveAll all(Map<String, Categorys> groups) {
        // Input with no entries yields null, the same as a parse failure.
        if (groups.isEmpty()) return null;
        JsonLiveAll all = new JsonLiveAll();
        all.setList(new ArrayList<>(groups.values()));
        return all;
    }
}
