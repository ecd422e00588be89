// A plain stand-in for the app's HTTP server (a service it calls, which can't be had here).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.misalor.bean.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A plain stand-in for the app's HTTP server (a service), written from the app's callers
 * (see the endpoint list in the README): routes /api/{Controller}/{Action}, answers with the
 * app's own com.misalor.bean classes through Gson, keeps its state in memory, seeded from
 * stubs/server/seed.json. Also serves /qw/*, /appshow/*, /images/* (generated PNGs), /upload/*.
 */
public class StubServer {

    static final String OK = "F000000";
    static final String FAIL = "F000001";

    /** One API action: returns the bean to send (with its JsonData); sets r.code/r.msg. */
    interface Api {
        Object call(Req r) throws Exception;
    }

    final Gson gson = new Gson();
    final Map<String, Api> routes = new HashMap<>();
    final Db db;
    private HttpServer http;

    StubServer(Db db) {
        this.db = db;
        UserApi.register(this);
        ShopApi.register(this);
        CardApi.register(this);
        PostApi.register(this);
        CarApi.register(this);
    }

    void on(String route, Api api) {
        routes.put(route.toLowerCase(), api);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(Db.load("stubs/server/seed.json"));
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new RuntimeException("stub server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at http://127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
            while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1).trim();
            if (path.toLowerCase().startsWith("/api/")) {
                api(ex, path.substring(5));
            } else {
                Db.Blob f = db.file(path);
                if (f == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.type, f.data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", new byte[0]);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws Exception {
        Req r = new Req(this, ex);
        Api api = routes.get(route.toLowerCase());
        if (api == null) r.fail(null, "接口不存在");
        Object bean;
        try {
            bean = api == null ? null : api.call(r);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
            r.fail(null, "服务器错误");
        }
        JsonElement tree = bean == null ? null : gson.toJsonTree(bean);
        JsonObject out = tree != null && tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
        out.addProperty("ResultCode", r.code);
        out.addProperty("ResultMessage", r.msg);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    /** A request: its fields (JSON, form, multipart or query, keys case-insensitive) and files. */
    static class Req {
        final StubServer s;
        final Map<String, JsonElement> f = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final List<byte[]> files = new ArrayList<>();
        final String base;
        String code = OK;
        String msg = "";

        Req(StubServer s, HttpExchange ex) throws Exception {
            this.s = s;
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + s.port());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.startsWith("multipart/form-data")) {
                String b = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
                multipart(body, ("--" + b).getBytes(StandardCharsets.ISO_8859_1));
            } else {
                String t = new String(body, StandardCharsets.UTF_8).trim();
                if (t.startsWith("{")) merge(t);
            }
        }

        private void merge(String json) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
                f.put(e.getKey(), e.getValue());
            }
        }

        private void multipart(byte[] b, byte[] delim) {
            int p = indexOf(b, delim, 0);
            while (p >= 0) {
                int start = p + delim.length;
                if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
                int he = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(b, delim, he + 4);
                if (he < 0 || next < 0) break;
                String head = new String(b, start, he - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
                String name = head.replaceAll("(?is).*[^e]name=\"([^\"]*)\".*", "$1");
                if (head.toLowerCase().contains("filename=")) {
                    files.add(data);
                } else {
                    f.put(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
                }
                p = next;
            }
        }

        String s(String key) {
            JsonElement e = f.get(key);
            return e == null || e instanceof JsonNull || !e.isJsonPrimitive() ? null : e.getAsString();
        }

        boolean has(String key) {
            return s(key) != null;
        }

        double d(String key) {
            String v = s(key);
            try {
                return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String key) {
            return (int) d(key);
        }

        /** The requesting user, or null. */
        User user() {
            return s.db.users.get(String.valueOf(s("Account_Id")));
        }

        /** Marks the reply failed with a message the screens show; returns the bean unchanged. */
        <T> T fail(T bean, String message) {
            code = FAIL;
            msg = message;
            return bean;
        }

        <T> T ok(T bean, String message) {
            msg = message;
            return bean;
        }

        String url(String path) {
            return path == null || path.startsWith("http") ? path : base + path;
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** One page (0-based, size 10 when the request gives none) of a list. */
    static <T> List<T> page(List<T> all, Req r) {
        int size = r.i("PageSize") > 0 ? r.i("PageSize") : 10;
        int from = Math.max(0, r.i("PageIndex")) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
