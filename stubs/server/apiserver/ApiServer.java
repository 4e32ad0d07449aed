// Stand-in for the app's API server (the real one can't be had): the core: routes /api/<path> to the area handlers, keeps the data files in memory, serves files/.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request: query, body and a case-insensitive look-up over all of them. */
    public static class Req {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public String body = "";
        private JSONObject json;
        private Map<String, String> form;

        public JSONObject json() {
            if (json == null) {
                String b = body.trim();
                json = b.startsWith("{") ? JSON.parseObject(b) : new JSONObject();
            }
            return json;
        }

        /** Looks in the query, the JSON body and the form body; "userId" also finds "UserId" and "req.userId". */
        public String param(String name) {
            String v = find(query, name);
            if (v == null) {
                for (Map.Entry<String, Object> e : json().entrySet()) {
                    if (matches(e.getKey(), name) && e.getValue() != null) {
                        return String.valueOf(e.getValue());
                    }
                }
                if (form == null) {
                    form = body.trim().startsWith("{") ? new HashMap<>() : parse(body);
                }
                v = find(form, name);
            }
            return v;
        }

        public int intParam(String name, int dflt) {
            String v = param(name);
            try {
                return v == null ? dflt : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        private static String find(Map<String, String> map, String name) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (matches(e.getKey(), name)) {
                    return e.getValue();
                }
            }
            return null;
        }

        private static boolean matches(String key, String name) {
            return key.equalsIgnoreCase(name) || key.toLowerCase().endsWith("." + name.toLowerCase());
        }
    }

    private final File dir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JSONObject> data = new HashMap<>();
    /** Files stored by requests (uploaded pictures), served under files/ beside the sample files. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    public ApiServer(int port, File dir) {
        this.dir = dir;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ApiServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        AccountApi.register(this);
        CourseApi.register(this);
        ExamApi.register(this);
        PointsApi.register(this);
        FindApi.register(this);
    }

    public ApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void route(String path, Handler h) {
        routes.put(path.toLowerCase(), h);
    }

    /** data/<area>.json, loaded once; handlers change it in memory. */
    public synchronized JSONObject data(String area) {
        JSONObject d = data.get(area);
        if (d == null) {
            try {
                d = JSON.parseObject(new String(Files.readAllBytes(new File(dir, "data/" + area + ".json").toPath()),
                        StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.put(area, d);
        }
        return d;
    }

    public String url(String s) {
        return s == null ? null : s.replace("{base}", base());
    }

    /** The last verification code the server made for this phone (register or password recovery), or null. */
    public String lastCode(String phone) {
        return data("account").getJSONObject("codes").getString(phone);
    }

    // ---- helpers for the area handlers ----

    /** {Msg:true, Message:message} */
    static JSONObject ok(Object message) {
        return answer(true, message);
    }

    /** {Msg:false, Message:message} */
    static JSONObject fail(Object message) {
        return answer(false, message);
    }

    static JSONObject answer(boolean msg, Object message) {
        JSONObject o = new JSONObject(true);
        o.put("Msg", msg);
        o.put("Message", message);
        return o;
    }

    /** Page pageNo (from 1) of size items; pageNo below 1 counts as 1. */
    static JSONArray page(JSONArray list, int pageNo, int size) {
        JSONArray out = new JSONArray();
        int from = (Math.max(pageNo, 1) - 1) * size;
        for (int i = from; i < list.size() && i < from + size; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** The item of the list whose field key equals id, or null. */
    static JSONObject byId(JSONArray list, String key, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getIntValue(key) == id) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/api/")) {
                Req req = new Req();
                req.method = ex.getRequestMethod();
                req.path = URLDecoder.decode(path.substring(5), "UTF-8");
                req.query = parse(ex.getRequestURI().getRawQuery());
                req.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                Handler h = routes.get(req.path.toLowerCase());
                if (h == null) {
                    send(ex, 404, "text/plain", ("no path " + req.path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object answer;
                synchronized (this) {
                    answer = h.handle(req);
                }
                String text = url(JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect));
                send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(ex, URLDecoder.decode(path, "UTF-8"));
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** /files/x (or /x) from files/; a page path with no file behind it gets the sample page. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.replaceFirst("^/+", "").replaceFirst("^files/", "");
        byte[] bytes = uploads.get(name);
        File f = new File(dir, "files/" + name);
        if (bytes == null && !name.contains("..") && f.isFile()) {
            bytes = Files.readAllBytes(f.toPath());
        }
        if (bytes == null && !name.substring(name.lastIndexOf('/') + 1).contains(".")) {
            name = "page.html";
            bytes = Files.readAllBytes(new File(dir, "files/page.html").toPath());
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".mp4") ? "video/mp4"
                : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** a=1&b=2, URL-decoded. */
    static Map<String, String> parse(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception e) {
                map.put(pair, "");
            }
        }
        return map;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = new ApiServer(Integer.getInteger("apiserver.port", 8099),
                new File(System.getProperty("apiserver.dir", "stubs/server"))).start();
        System.out.println(s.base());
        Thread.currentThread().join();
    }
}
