// Stands in for the app's middleware (/api/v1/...) and the outside services the code names
// (free M3U lists, Quran list, update XML and apk, weather and IP look-ups, speed-test points,
// match server), which cannot be reached here. A plain JDK program (com.sun.net.httpserver) on
// loopback; its data are the files in data/ beside it. Requests are told apart by path alone, so
// any host name routed here (or a proxy-style request) gets its answer. Start from the project
// root: java stubs/server/StubServer.java PORT [DATA_DIR]
// The account service (sign-in and licence) is not rebuilt: every account/* request is refused.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {
    /** Data directory: system property "stubserver.data", else stubs/server/data under the working directory. */
    static File dataDir = new File(System.getProperty("stubserver.data", "stubs/server/data"));

    /**
     * The status each account request is refused with, one the app handles with its own message:
     * 434 (account expired) for sign-in, 443 for activation and renewal, 451 for the email
     * account requests, 461 for keep-alive. Any other account/* path gets 434.
     */
    private static final Map<String, Integer> REFUSAL = new HashMap<>();

    static {
        REFUSAL.put("login", 434);
        REFUSAL.put("loginshare", 434);
        REFUSAL.put("register/sn", 443);
        REFUSAL.put("register/device", 443);
        REFUSAL.put("renew", 443);
        REFUSAL.put("register/email", 451);
        REFUSAL.put("bind/email", 451);
        REFUSAL.put("reset/password", 451);
        REFUSAL.put("keepalive", 461);
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static byte[] apk;

    /** Starts on loopback; port 0 takes a free port. Returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", StubServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Where common/mailcode and common/sendmail append what they carry: mail.log beside data/. */
    public static File mailFile() {
        return new File(dataDir.getAbsoluteFile().getParentFile(), "mail.log");
    }

    /** java server.StubServer PORT [DATA_DIR] */
    public static void main(String[] args) throws IOException {
        if (args.length > 1) dataDir = new File(args[1]);
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + port + " data " + dataDir.getAbsolutePath());
    }

    static String text(String name, String base) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8).replace("{base}", base);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            route(ex, path, q, base, new Catalog(base));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void route(HttpExchange ex, String path, Map<String, String> q, String base, Catalog catalog) throws Exception {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        if (path.startsWith("/api/v1/account/")) {
            int code = REFUSAL.getOrDefault(path.substring(16), 434);
            json(ex, code, "{\"code\":" + code + ",\"message\":\"refused: no paid account\"}");
        } else if (path.equals("/api/v1/common/mailcode") || path.equals("/api/v1/common/sendmail")) {
            // No mail leaves this server: the request body is only appended as one line to
            // mail.log, and every such request gets 200 with an empty JSON object.
            mail(ex, path);
            json(ex, 200, "{}");
        } else if (path.startsWith("/api/v1/")) {
            Object answer = catalog.api(path.substring(8), q);
            json(ex, answer == null ? 404 : 200, answer == null ? "{}" : Json.write(answer));
        } else if (path.equals("/api/highlight/league")) {
            json(ex, 200, Json.write(catalog.leagues()));
        } else if (path.equals("/api/highlight/list")) {
            json(ex, 200, Json.write(catalog.highlights(q.get("id"))));
        } else if (path.equals("/api/match/list")) {
            // Only page 0 gets matches; any other page is an empty list. The matches are built
            // from sport.json's schedule, timed around the current clock, so the same fixtures
            // come back for every date asked.
            json(ex, 200, Json.write(q.getOrDefault("page", "0").equals("0") ? catalog.matches(q.get("date"), q.get("tz")) : new ArrayList<>()));
        } else if (path.equals("/IPTV/zh.m3u") || path.equals("/list/tvlist.m3u")) {
            send(ex, 200, "audio/x-mpegurl", bytes(text("free.m3u", base)));
        } else if (path.equals("/quran.php")) {
            send(ex, 200, "text/xml; charset=utf-8", bytes(text("quran.xml", base)));
        } else if (path.endsWith("/update.xml")) {
            String md5 = String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(apk())));
            send(ex, 200, "text/xml; charset=utf-8", bytes(text("update.xml", base).replace("{md5}", md5)));
        } else if (ext.equals("apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apk());
        } else if (path.startsWith("/subtitle/") && ext.equals("zip") && name.matches("[\\w-]+\\.zip")) {
            subtitle(ex, name.substring(0, name.length() - 4));
        } else if (path.equals("/weather")) {
            weather(ex, q, base);
        } else if (path.equals("/ipJson.jsp")) {
            Map<?, ?> w = (Map<?, ?>) Json.parse(text("weather.json", base));
            send(ex, 200, "text/html; charset=utf-8", bytes("if(window.IPCallBack) {IPCallBack({\"ip\":\"127.0.0.1\",\"pro\":\"\",\"proCode\":\"\",\"city\":\""
                    + w.get("ipCity") + "\",\"cityCode\":\"\",\"addr\":\"" + w.get("country") + "\"});}"));
        } else if (path.equals("/json")) {
            Map<?, ?> w = (Map<?, ?>) Json.parse(text("weather.json", base));
            json(ex, 200, "{\"status\":\"success\",\"query\":\"127.0.0.1\",\"city\":\"" + w.get("ipCity") + "\",\"country\":\"" + w.get("country") + "\"}");
        } else if (path.equals("/backend-servers/servers.php")) {
            json(ex, 200, text("servers.json", base));
        } else if (path.endsWith("/garbage.php")) {
            // The speed-test download is ckSize units (default 4, capped at 16) of 5578 stuffing
            // TS packets each. One unit is 5578 × 188 = 1,048,664 bytes, so the default gives
            // about 4 MiB, all the same repeated bytes. A ckSize that is not a number throws, and
            // the request ends in 500.
            send(ex, 200, "application/octet-stream", ts(Math.min(Integer.parseInt(q.getOrDefault("ckSize", "4")), 16) * 5578));
        } else if (ext.equals("m3u8")) {
            // Every playlist, whatever the id, lists the same three ten-second segments with media
            // sequence 0. A live list never gains new segments, so a player that reloads it sees
            // no progress.
            hls(ex, name.substring(0, name.length() - 5), base, path.startsWith("/playback/"));
        } else if (ext.equals("ts") || ext.equals("mp4") || ext.equals("mkv")) {
            // live segments, speedtest.ts (about 4 MB) and the VOD/series/sport videos (about 370 KB)
            send(ex, 200, ext.equals("ts") ? "video/mp2t" : "video/" + ext, ts(name.equals("speedtest.ts") ? 22000 : ext.equals("ts") ? 500 : 2000));
        } else if (path.equals("/shop/home") || path.equals("/shop/index")) {
            send(ex, 200, "text/html; charset=utf-8", bytes("<html><body><h1>Shop " + name + "</h1><a href=\"/shop/index\">shop</a></body></html>"));
        } else if (ext.equals("jpg") || ext.equals("png")) {
            // Every .jpg or .png path, whatever its name, returns the one data/picture.png,
            // labelled image/png even when a .jpg was asked for.
            send(ex, 200, "image/png", Files.readAllBytes(new File(dataDir, "picture.png").toPath()));
        } else {
            send(ex, 404, "text/plain", bytes("not found: " + path));
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void json(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", bytes(body));
    }

    /** Sends data, or the part a "Range: bytes=a-b" header asks for (206, or 416 when it lies outside). */
    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int from = 0;
        int to = data.length - 1;
        String range = code == 200 ? ex.getRequestHeaders().getFirst("Range") : null;
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split(",")[0].trim().split("-", 2);
            if (r[0].isEmpty()) {
                from = Math.max(0, data.length - Integer.parseInt(r[1]));
            } else {
                from = Integer.parseInt(r[0]);
                to = r[1].isEmpty() ? to : Math.min(to, Integer.parseInt(r[1]));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            code = 206;
        }
        int length = to - from + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, length == 0 ? -1 : length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data, from, length);
        }
    }

    /** Appends one line (time, path, x-hid, request body) to mailFile(). */
    private static void mail(HttpExchange ex, String path) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
        synchronized (StubServer.class) {
            try (Writer w = new OutputStreamWriter(new FileOutputStream(mailFile(), true), StandardCharsets.UTF_8)) {
                w.write(new Date() + " " + path + " x-hid=" + ex.getRequestHeaders().getFirst("x-hid") + " "
                        + body.toString("UTF-8").replace('\n', ' ') + "\n");
            }
        }
    }

    /** A zip holding data/subtitles/NAME.srt, as the subtitle parser unpacks it. */
    private static void subtitle(HttpExchange ex, String name) throws IOException {
        File srt = new File(dataDir, "subtitles/" + name + ".srt");
        if (!srt.isFile()) {
            send(ex, 404, "text/plain", bytes("no subtitle " + name));
            return;
        }
        send(ex, 200, "application/zip", zip(name + ".srt", Files.readAllBytes(srt.toPath())));
    }

    private static byte[] zip(String entry, byte[] content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry e = new ZipEntry(entry);
            e.setTime(1700000000000L);
            zip.putNextEntry(e);
            zip.write(content);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** The update package: a small zip (not installable) whose md5 the update XML names. */
    private static synchronized byte[] apk() throws IOException {
        if (apk == null) apk = zip("assets/update.txt", bytes("efile update package\n"));
        return apk;
    }

    /** {"location":{"city"},"current":{"code","text","temp"}} from weather.json; u=f gives Fahrenheit. */
    private static void weather(HttpExchange ex, Map<String, String> q, String base) throws IOException {
        Map<?, ?> data = (Map<?, ?>) Json.parse(text("weather.json", base));
        Map<?, ?> cities = (Map<?, ?>) data.get("cities");
        String city = q.getOrDefault("city", "").trim();
        Map<?, ?> w = null;
        // Only cities named in weather.json are known, matched without regard to case; any other
        // city, or none, gets 404. Each known city's weather is fixed in the file, so it never
        // changes between requests.
        for (Object key : cities.keySet()) {
            if (key.toString().equalsIgnoreCase(city)) w = (Map<?, ?>) cities.get(key);
        }
        if (w == null) {
            send(ex, 404, "application/json", bytes("{\"message\":\"unknown city\"}"));
            return;
        }
        long temp = ((Number) w.get("temp")).longValue();
        if ("f".equals(q.get("u"))) temp = Math.round(temp * 9 / 5.0 + 32);
        json(ex, 200, "{\"location\":{\"city\":\"" + city + "\"},\"current\":{\"code\":" + w.get("code")
                + ",\"text\":\"" + w.get("text") + "\",\"temp\":" + temp + "}}");
    }

    /** A three-segment HLS playlist; catch-up (playback) lists are closed with ENDLIST. */
    private static void hls(HttpExchange ex, String id, String base, boolean ended) throws IOException {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < 3; i++) sb.append("#EXTINF:10.0,\n").append(base).append("/stream/").append(id).append('-').append(i).append(".ts\n");
        if (ended) sb.append("#EXT-X-ENDLIST\n");
        send(ex, 200, "application/vnd.apple.mpegurl", bytes(sb.toString()));
    }

    /** n MPEG-TS packets (188 bytes, sync byte 0x47, null PID, stuffing). */
    private static byte[] ts(int n) {
        byte[] b = new byte[n * 188];
        Arrays.fill(b, (byte) 0xFF);
        for (int i = 0; i < b.length; i += 188) {
            b[i] = 0x47;
            b[i + 1] = 0x1F;
            b[i + 3] = 0x10;
        }
        return b;
    }
}

// The content answers, built from the data files (live.json, movies.json, series.json,
// recommend.json, epg.json, sport.json) by the request's parameters. "{base}" in a data file
// becomes this server's address.
final class Catalog {
    private static final List<String> DETAIL_ONLY = Arrays.asList("epMap", "des", "actor", "director", "subtitle", "alias", "country", "language");
    private static final int HOUR = 3600;

    private final String base;

    Catalog(String base) {
        this.base = base;
    }

    /** The answer to /api/v1/{path}, or null when the path or the asked id is unknown (404). */
    Object api(String path, Map<String, String> q) throws IOException {
        switch (path) {
            case "live/all":
                return map("list", cats("live", 0));
            case "live/channel":
                Map<String, Object> cat = byId(cats("live", 0), q.get("cid"));
                return cat == null ? null : map("list", new ArrayList<Object>(Arrays.asList(cat)));
            case "live/epg":
                return channel(q.get("id")) == null ? null : map("data", epg(q.get("id"), -6, 18));
            case "live/epg/title":
                return channel(q.get("id")) == null ? null : epg(q.get("id"), 0, 2);
            case "common/recommend":
                return recommend(q.get("type"));
            case "movie/simple/all":
                return map("list", cats("movies", 1));
            case "series/simple/all":
                return map("list", cats("series", 1));
            case "movie/list":
                return map("list", cats("movies", 2));
            case "movie/category":
                return map("list", cats("movies", 3));
            case "movie/detail":
                Map<String, Object> movie = find(cats("movies", 0), q.get("id"));
                return movie != null ? movie : highlightDetail(q.get("id"));
            case "series/detail":
                return find(cats("series", 0), q.get("id"));
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> data(String name) throws IOException {
        return (Map<String, Object>) Json.parse(StubServer.text(name + ".json", base));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) o;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> item : items) {
            if (String.valueOf(item.get("id")).equals(id)) return item;
        }
        return null;
    }

    /**
     * Categories of live.json, movies.json or series.json with their entries completed (category
     * id, type, picture, play address, episode links). shape 0 = full detail, 1 = simple entries,
     * 2 = entries without episodes, 3 = categories without entries.
     */
    private List<Map<String, Object>> cats(String name, int shape) throws IOException {
        List<Map<String, Object>> cats = list(data(name).get("categories"));
        String type = name.equals("live") ? "premiumLive" : name.equals("movies") ? "premiumVod" : "premiumSeries";
        String dir = name.equals("live") ? "live" : name.equals("movies") ? "movie" : "series";
        for (Map<String, Object> cat : cats) {
            if (shape == 3) {
                cat.remove("list");
                continue;
            }
            for (Map<String, Object> item : list(cat.get("list"))) {
                String id = String.valueOf(item.get("id"));
                item.putIfAbsent("cateid", cat.get("id"));
                item.putIfAbsent("type", type);
                item.putIfAbsent("icon", base + (name.equals("live") ? "/ch/" : name.equals("movies") ? "/mv/" : "/sr/") + id + ".jpg");
                if (name.equals("live")) {
                    item.putIfAbsent("urlPlay", base + "/live/" + id + ".m3u8");
                    continue;
                }
                if (item.get("subtitle") != null) item.put("subtitle", base + "/subtitle/" + item.get("subtitle") + ".zip");
                if (item.get("epMap") == null) {
                    Map<String, Object> ep = map("id", id);
                    ep.put("title", item.get("title"));
                    item.put("epMap", new ArrayList<Object>(Arrays.asList(ep)));
                }
                for (Map<String, Object> ep : list(item.get("epMap"))) {
                    ep.putIfAbsent("format", "mp4");
                    ep.putIfAbsent("link", base + "/" + dir + "/" + ep.get("id") + "." + ep.get("format"));
                }
                if (shape > 0) item.keySet().removeAll(shape == 1 ? DETAIL_ONLY : Arrays.asList("epMap"));
            }
        }
        return cats;
    }

    private static Map<String, Object> find(List<Map<String, Object>> cats, String id) {
        for (Map<String, Object> cat : cats) {
            Map<String, Object> item = byId(list(cat.get("list")), id);
            if (item != null) return item;
        }
        return null;
    }

    private Map<String, Object> channel(String id) throws IOException {
        return find(cats("live", 0), id);
    }

    /**
     * One-hour programmes of the channel from `from` hours around the current hour on, titles in
     * turn from epg.json (the channel's list or "default").
     */
    private List<Object> epg(String id, int from, int count) throws IOException {
        Map<String, Object> epg = data("epg");
        List<?> titles = (List<?>) (epg.containsKey(id) ? epg.get(id) : epg.get("default"));
        String channel = String.valueOf(channel(id).get("title"));
        long hour = System.currentTimeMillis() / 1000 / HOUR + from;
        List<Object> out = new ArrayList<>();
        for (long h = hour; h < hour + count; h++) {
            String title = String.valueOf(titles.get((int) (h % titles.size())));
            Map<String, Object> e = map("start", h * HOUR);
            e.put("stop", (h + 1) * HOUR);
            e.put("title", title);
            e.put("desc", title + " on " + channel);
            out.add(e);
        }
        return out;
    }

    /** recommend.json names the entries by id; they are looked up in the live, movie and series data. */
    private Object recommend(String type) throws IOException {
        @SuppressWarnings("unchecked")
        Map<String, Object> rec = (Map<String, Object>) data("recommend").get(type);
        if (rec == null) return null;
        List<Object> items = new ArrayList<>();
        for (Object id : (List<?>) rec.get("list")) {
            Map<String, Object> item = channel(String.valueOf(id));
            if (item == null) item = find(cats("movies", 1), String.valueOf(id));
            if (item == null) item = find(cats("series", 1), String.valueOf(id));
            if (item != null) {
                item.put("titleRec", item.get("title"));
                items.add(item);
            }
        }
        Map<String, Object> out = map("type", Long.valueOf(type));
        out.put("background", rec.get("background"));
        out.put("list", items);
        return out;
    }

    /* ---------------- match server: highlights and schedule (sport.json) ---------------- */

    List<Map<String, Object>> highlights(String leagueId) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : list(data("sport").get("highlights"))) {
            if (leagueId == null || leagueId.equals(h.get("league_id"))) {
                h.putIfAbsent("thumb", base + "/pic/" + h.get("match_id") + ".jpg");
                out.add(h);
            }
        }
        return out;
    }

    Object leagues() throws IOException {
        return data("sport").get("leagues");
    }

    /** A highlight as a premiumSport entry whose one episode links to its video. */
    private Map<String, Object> highlightDetail(String id) throws IOException {
        Map<String, Object> h = null;
        for (Map<String, Object> x : highlights(null)) {
            if (x.get("match_id").equals(id)) h = x;
        }
        if (h == null) return null;
        Map<String, Object> ep = map("id", id);
        ep.put("title", h.get("overview"));
        ep.put("format", "mp4");
        ep.put("link", base + "/sport/" + id + ".mp4");
        Map<String, Object> out = map("id", id);
        out.put("type", "premiumSport");
        out.put("title", h.get("overview"));
        out.put("icon", h.get("thumb"));
        out.put("release", h.get("kickoff"));
        out.put("epMap", new ArrayList<Object>(Arrays.asList(ep)));
        return out;
    }

    /**
     * The day's matches (date yyyyMMdd, tz like +08:00). Each schedule entry kicks off `minutes`
     * from now when the day is today, else from 18:00 that day; the status follows the clock:
     * 0 not started (scores -1), 1 playing, 2 ended.
     */
    List<Object> matches(String date, String tz) throws IOException {
        TimeZone zone = TimeZone.getTimeZone("GMT" + (tz == null ? "" : tz));
        Calendar day = Calendar.getInstance(zone);
        long now = day.getTimeInMillis() / 1000;
        String today = String.format("%tY%<tm%<td", day);
        if (date == null) date = today;
        day.clear();
        day.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(4, 6)) - 1, Integer.parseInt(date.substring(6, 8)), 18, 0);
        long start = date.equals(today) ? now : day.getTimeInMillis() / 1000;
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> m : list(data("sport").get("schedule"))) {
            long kickoff = start + ((Number) m.remove("minutes")).longValue() * 60;
            long minute = (now - kickoff) / 60;
            int status = minute < 0 ? 0 : minute < 105 ? 1 : 2;
            m.put("match_id", date + "-" + (++n));
            m.put("kickoff", kickoff);
            m.put("status", status);
            m.put("current_minute", status == 1 ? Math.max(1, Math.min(90, minute)) : 0);
            if (status == 0) {
                m.put("score1", -1);
                m.put("score2", -1);
            }
            out.add(m);
        }
        return out;
    }
}

// A small JSON reader and writer for the data files. Objects become LinkedHashMap, arrays
// ArrayList, numbers Long or Double.
final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    static Object parse(String text) {
        return new Json(text).value();
    }

    private void ws() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private Object value() {
        ws();
        char c = s.charAt(i);
        if (c == '{') {
            Map<String, Object> map = new LinkedHashMap<>();
            i++;
            ws();
            if (s.charAt(i) == '}') {
                i++;
                return map;
            }
            do {
                ws();
                String key = string();
                ws();
                i++; // ':'
                map.put(key, value());
                ws();
            } while (s.charAt(i++) == ',');
            return map;
        }
        if (c == '[') {
            List<Object> list = new ArrayList<>();
            i++;
            ws();
            if (s.charAt(i) == ']') {
                i++;
                return list;
            }
            do {
                list.add(value());
                ws();
            } while (s.charAt(i++) == ',');
            return list;
        }
        if (c == '"') return string();
        for (String word : new String[]{"true", "false", "null"}) {
            if (s.startsWith(word, i)) {
                i += word.length();
                return word.equals("null") ? null : Boolean.valueOf(word);
            }
        }
        int start = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(start, i);
        if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + start);
        return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : Double.valueOf(n);
    }

    private String string() {
        StringBuilder sb = new StringBuilder();
        i++;
        for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
            if (c == '\\') {
                c = s.charAt(i++);
                if (c == 'u') {
                    c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                    i += 4;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                } else if (c == 'r') {
                    c = '\r';
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    static String write(Object o) {
        StringBuilder sb = new StringBuilder();
        write(o, sb);
        return sb.toString();
    }

    private static void write(Object o, StringBuilder sb) {
        if (o instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sep);
                write(String.valueOf(e.getKey()), sb);
                sb.append(':');
                write(e.getValue(), sb);
                sep = ",";
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object v : (List<?>) o) {
                sb.append(sep);
                write(v, sb);
                sep = ",";
            }
            sb.append(']');
        } else if (o instanceof String) {
            sb.append('"');
            for (char c : ((String) o).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        } else {
            sb.append(o);
        }
    }
}
