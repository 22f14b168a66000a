/*
 * The server stand-in (stubs/server): the apps' own server cannot be had, so this small server,
 * on the JDK's HTTP server, answers the paths the apps call, on this machine. Tests and the start
 * commands run it in-process and point the apps at it with the system property taldavan.server
 * (see com.taldavan.api.config.ServerRedirect). Each area of the apps registers its routes.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {
    /** A route's answer: a JSON body. */
    public interface Handler {
        JsonElement handle(Request request, Session session) throws IOException;
    }

    /** The user a request's token belongs to (null user for no or an unknown token). */
    public static final class Session {
        public final JsonObject user;

        Session(JsonObject user) {
            this.user = user;
        }
    }

    /** A refusal sent with an HTTP error status too, for a caller that binds the answer without reading an envelope. */
    public static final class Refused extends RuntimeException {
        private final int httpStatus;
        private final JsonObject envelope;

        public Refused(int httpStatus, String message) {
            super(message);
            this.httpStatus = httpStatus;
            this.envelope = fail(httpStatus, message);
        }
    }

    private static StandInServer instance;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store = new Store();
    private final Map<String, Handler> open = new LinkedHashMap<>();
    private final Map<String, Handler> signedIn = new LinkedHashMap<>();
    private final HttpServer http;
    private final AtomicInteger answering = new AtomicInteger();

    /** The one server of this process, started on a free port on first use, with the seed records. */
    public static synchronized StandInServer get() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private StandInServer() throws IOException {
        new ServiceAppCore().register(this);
        new HomeArea().register(this);
        new EntrustArea().register(this);
        new SubjectArea().register(this);
        new TaskArea().register(this);
        new ServiceArea().register(this);
        new CourtCore().register(this);
        new CourtHomeArea().register(this);
        new ScheduleArea().register(this);
        new CourtSubjectArea().register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            answering.incrementAndGet();
            try {
                serve(exchange);
            } finally {
                answering.decrementAndGet();
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** How many requests are being answered now. */
    public int answering() {
        return answering.get();
    }

    /** A route anyone may call. */
    public void open(String route, Handler handler) {
        open.put(route.toLowerCase(), handler);
    }

    /** A route that needs the token of a signed-in user; others get status 400 "认证失败！". */
    public void signedIn(String route, Handler handler) {
        signedIn.put(route.toLowerCase(), handler);
    }

    /** The user with this token, or null. */
    public JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : store.find("users", "token", token);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            byte[] file = store.file(request.path);
            if (file != null) {
                send(exchange, 200, "application/octet-stream", file);
                return;
            }
            String token = request.header("token") != null ? request.header("token") : request.header("apptoken");
            Session session = new Session(userByToken(token));
            Handler handler = open.get(request.route);
            JsonElement answer;
            if (handler != null) {
                answer = handler.handle(request, session);
            } else if ((handler = signedIn.get(request.route)) != null) {
                answer = session.user == null ? fail(400, "认证失败！") : handler.handle(request, session);
            } else {
                send(exchange, 404, "text/plain", ("no route " + request.route).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Refused e) {
            send(exchange, e.httpStatus, "application/json; charset=utf-8", GSON.toJson(e.envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The apps' envelope: status 200 with the data. */
    public static JsonObject ok(Object data) {
        JsonObject result = envelope(200, "成功");
        result.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return result;
    }

    /** The envelope with a count (a total, or the number of records). */
    public static JsonObject ok(Object data, int count) {
        JsonObject result = ok(data);
        result.addProperty("count", count);
        return result;
    }

    /** The envelope of a refusal. */
    public static JsonObject fail(int status, String message) {
        return envelope(status, message);
    }

    private static JsonObject envelope(int status, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("message", message);
        result.addProperty("time", Store.now());
        return result;
    }
}
