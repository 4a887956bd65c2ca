// A stand-in for the three outside sites the app reads (r.inews.qq.com, m.guokr.com, m.zhihu.com), for tests and the start command.
package sites;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

/**
 * Reached as an HTTP proxy (http.proxyHost/http.proxyPort), so request lines carry absolute URIs;
 * dispatch is on the Host header plus path and query. Data sits beside this class as /sites/*.
 */
public class SitesServer {
    private static final List<String> TOPICS = Arrays.asList("19551762", "19550757", "19551577",
            "19552883", "19551455", "19565870", "19565956", "19551460", "19770034");
    private static final int NEWS_PAGE = 3;
    private static final String HTML = "text/html; charset=utf-8", JSON = "application/json; charset=utf-8";

    private final HttpServer server;
    private final ExecutorService executor;
    /**
     * Unlike the live sites, every request URI is also kept here, so tests can inspect what the
     * app asked for.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * The news list and article bodies come from fixed data files loaded once per server, so each
     * run sees the same items, whereas the live sites change over time.
     */
    private final JsonArray news = new JsonParser().parse(load("news_list.json")).getAsJsonArray();
    private final JsonObject contents = new JsonParser().parse(load("news_content.json")).getAsJsonObject();

    private SitesServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "sites-server"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SitesServer start() throws IOException { return new SitesServer(0); }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The request URIs received so far, in order (a snapshot). */
    public List<String> requests() { return new ArrayList<>(requests); }

    public static void main(String[] args) throws IOException {
        SitesServer s = new SitesServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("SitesServer listening on 127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        requests.add(uri.toString());
        String host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse(uri.getHost());
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        String path = uri.getPath() == null ? "" : uri.getPath();
        Map<String, String> q = query(uri.getRawQuery());
        String[] r = null; // {content type, body}
        Matcher m;
        if (host.equals("r.inews.qq.com")) {
            if (path.equals("/getQQNewsUnreadList")) r = new String[]{JSON, newsList(q.get("last_id"))};
            else if ((m = Pattern.compile("/getSimpleNews/22_android/news_news_tech/([^/]+)").matcher(path)).matches())
                r = article(m.group(1));
        } else if (host.equals("m.guokr.com")) {
            if (path.equals("/ask/") || path.equals("/ask")) r = new String[]{HTML, guokrList(page(q))};
            else if ((m = Pattern.compile("/question/(\\d+)/?").matcher(path)).matches()) {
                String page = load("guokr_question_" + m.group(1) + ".html");
                if (page != null) r = new String[]{HTML, page};
            }
        } else if (host.equals("m.zhihu.com")
                && (m = Pattern.compile("/topic/(\\d+)/top-answers").matcher(path)).matches()
                && TOPICS.contains(m.group(1))) {
            r = new String[]{HTML, zhihu(m.group(1), page(q))};
        }
        if (r == null) r = new String[]{"text/plain; charset=utf-8", null};
        byte[] body = (r[1] == null ? "404 Not Found" : r[1]).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r[0]);
        ex.sendResponseHeaders(r[1] == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Up to three items after the cursor (from the start when it is empty); ret 1 when none follow. */
    private String newsList(String lastId) {
        int from = 0;
        if (lastId != null && !lastId.isEmpty()) {
            from = news.size();
            for (int i = 0; i < news.size(); i++)
                if (news.get(i).getAsJsonObject().get("id").getAsString().equals(lastId)) from = i + 1;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", from >= news.size() ? 1 : 0);
        if (from < news.size()) {
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + NEWS_PAGE, news.size()); i++) page.add(news.get(i));
            answer.add("newslist", page);
        }
        return answer.toString();
    }

    /** The content API's shape: attribute is an object of IMG_n entries right before relate_news. */
    private String[] article(String id) {
        if (!contents.has(id)) return null;
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 0);
        answer.add("content", contents.getAsJsonObject(id).get("content"));
        answer.add("attribute", contents.getAsJsonObject(id).get("attribute"));
        answer.add("relate_news", new JsonArray());
        return new String[]{JSON, answer.toString()};
    }

    private String guokrList(int page) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>果壳问答</title></head><body><ul class=\"ask-list\">\n");
        for (String line : load("guokr_ask.txt").split("\n")) {
            String[] f = line.split("\\|", -1); // page|n|title|answers|summary (empty: no p)
            if (f.length < 5 || !f[0].equals(String.valueOf(page))) continue;
            b.append("<li><a href=\"http://m.guokr.com/question/").append(f[1]).append("/\"><h4>")
                    .append(f[2]).append("</h4><span>").append(f[3]).append("</span>")
                    .append(f[4].isEmpty() ? "" : "<p>" + f[4] + "</p>").append("</a></li>\n");
        }
        return b.append("</ul></body></html>\n").toString();
    }

    private String zhihu(String topic, int page) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>知乎</title></head><body><div class=\"topic-feed\">\n");
        for (String line : load("zhihu_answers.txt").replace("{topic}", topic).split("\n")) {
            String[] f = line.split("\\|", -1); // page|title|href|author (empty: no div)|summary
            if (f.length < 5 || !f[0].equals(String.valueOf(page))) continue;
            b.append("<div class=\"content\"><a href=\"").append(f[2]).append("\">").append(f[1]).append("</a>")
                    .append(f[3].isEmpty() ? "" : "<div class=\"zm-item-answer-author-info\">" + f[3] + "</div>")
                    .append("<div class=\"zh-summary\">").append(f[4]).append("</div></div>\n");
        }
        return b.append("</div></body></html>\n").toString();
    }

    private static int page(Map<String, String> q) {
        try { return Integer.parseInt(q.get("page")); } catch (NumberFormatException e) { return 1; }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        return q;
    }

    private static String load(String name) { // a data file, or null when there is none
        try (InputStream in = SitesServer.class.getResourceAsStream("/sites/" + name)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
