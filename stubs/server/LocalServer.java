// Local replacement server (working) for the app's backend, which can't be had: the HTTP server and its routes.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Local replacement for the app's backend (stand-in: the real server can't be had). A JDK
 * HttpServer on loopback: POST /api/NAME takes the call's form parts and answers the entity's JSON
 * ({code, msg, data}); each area of the app registers its calls in routes. Settings, read on each
 * request: advine.adtype (bd_csj's answer, "bd" or "csj"), advine.delay (seconds bd_csj waits
 * before answering, to try the app's timeout path) and advine.down (call names, e.g. "bd_csj,add_sj",
 * whose connection is dropped unanswered, as when the network fails).
 */
public class LocalServer {

    public static final int DEFAULT_PORT = 8931;

    /** One request: the form parts (multipart or url-encoded), the query, and uploaded files. */
    public static class Request {
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String path;
        public final String base;

        Request(String path, String base) {
            this.path = path;
            this.base = base;
        }

        public String get(String name) {
            String value = form.get(name);
            return value != null ? value : query.getOrDefault(name, "");
        }
    }

    /** A call's answer: an object written as JSON, or raw bytes with their content type. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public LocalServer() {
        route("/api/bd_csj", request -> {
            Thread.sleep(1000L * Integer.getInteger("advine.delay", 0));
            Map<String, Object> data = new HashMap<>();
            data.put("gg_type", System.getProperty("advine.adtype", "bd"));
            return ok(data);
        });
        EventRoutes.register(this);
        UserRoutes.register(this);
        NewsRoutes.register(this);
        PushRoutes.register(this);
        WeatherRoutes.register(this);
        HlRoutes.register(this);
        XzRoutes.register(this);
    }

    /** Adds a call: path is /api/NAME, or a prefix ending in /* for served files. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The JSON envelope of a successful call. */
    public static Map<String, Object> ok(Object data) {
        return answer(200, "成功", data);
    }

    public static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    /** Starts on the loopback port given (0: any free one) and answers the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "local-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/api/") && Arrays.asList(System.getProperty("advine.down", "").split(",")).contains(path.substring(5))) {
            exchange.close();
            return;
        }
        Request request = new Request(path, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            parseForm(exchange.getRequestURI().getRawQuery(), request.query);
            readBody(exchange, request);
            Handler handler = routes.get(path);
            if (handler == null) {
                int slash = path.indexOf('/', 1);
                handler = slash > 0 ? routes.get(path.substring(0, slash) + "/*") : null;
            }
            Object result = handler == null ? null : handler.handle(request);
            if (result == null) {
                status = 404;
                out = GSON.toJson(answer(404, "没有这个接口", null)).getBytes(StandardCharsets.UTF_8);
            } else if (result instanceof Raw) {
                type = ((Raw) result).type;
                out = ((Raw) result).bytes;
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(answer(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static void readBody(HttpExchange exchange, Request request) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        byte[] body = buffer.toByteArray();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null) {
            return;
        }
        if (contentType.startsWith("multipart/")) {
            Multipart.parse(body, contentType.substring(contentType.indexOf("boundary=") + 9), request.form, request.files);
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.form);
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Runs the server alone: java server.LocalServer [port]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        System.out.println("local server on " + new LocalServer().start(port));
    }
}
