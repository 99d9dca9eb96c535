/*
 * Stand-in of the college's REST server, the backend the app reaches through Volley and Retrofit.
 * BackendServer binds the JDK HTTP server to the loopback address on the port named by the
 * "backend.port" system property (0, the default, takes any free port), loads the state from the
 * seed file, registers the routes of every area and sends each request to its handler. main()
 * starts it and prints its base URL. With -Dbackend.log=true each request is printed with its status.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final String PORT_PROPERTY = "backend.port";
    /** Path of a seed file to use instead of the one on the class path. */
    public static final String DATA_PROPERTY = "backend.data";
    private static final String SEED_RESOURCE = "/backend-seed.json";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** What a route does with a request; the returned object is sent as JSON with status 200. */
    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.substring(1).split("/");
            this.handler = handler;
        }

        /** The values of the {name} segments when the path fits the pattern, else null. */
        Map<String, String> match(String path) {
            String[] parts = path.substring(1).split("/");
            if (parts.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private BackendState state;
    private String baseUrl;

    public static BackendServer start() throws IOException {
        return start(Integer.getInteger(PORT_PROPERTY, 0));
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        InetSocketAddress bound = backend.server.getAddress();
        String host = bound.getAddress().getHostAddress();
        if (bound.getAddress() instanceof Inet6Address) {
            host = "[" + host + "]";
        }
        backend.baseUrl = "http://" + host + ":" + bound.getPort();
        try (Reader seed = openSeed()) {
            backend.state = BackendState.load(seed, backend.baseUrl);
        }
        CollegeRoutes.register(backend, backend.state);
        AuthRoutes.register(backend, backend.state);
        UserRoutes.register(backend, backend.state);
        FeedRoutes.register(backend, backend.state);
        PostRoutes.register(backend, backend.state);
        EventRoutes.register(backend, backend.state);
        HelpCentreRoutes.register(backend, backend.state);
        ServiceRequestRoutes.register(backend, backend.state);
        AssetRoutes.register(backend, backend.state);
        CoreRoutes.register(backend, backend.state);
        ClassroomRoutes.register(backend, backend.state);
        PaymentRoutes.register(backend, backend.state);
        MarketplaceRoutes.register(backend, backend.state);
        AcademicsRoutes.register(backend, backend.state);
        ExamRoutes.register(backend, backend.state);
        PlacementRoutes.register(backend, backend.state);
        StudentFormRoutes.register(backend, backend.state);
        FeedbackRoutes.register(backend, backend.state);
        LeaveRoutes.register(backend, backend.state);
        MessagingRoutes.register(backend, backend.state);
        CardRoutes.register(backend, backend.state);
        CalendarRoutes.register(backend, backend.state);
        SearchRoutes.register(backend, backend.state);
        DriveRoutes.register(backend, backend.state);
        MessConsoleRoutes.register(backend, backend.state);
        VisionRoutes.register(backend, backend.state);
        GatePassRoutes.register(backend, backend.state);
        BoothRoutes.register(backend, backend.state);
        QuizRoutes.register(backend, backend.state);
        backend.server.createContext("/", backend::dispatch);
        backend.executor = Executors.newFixedThreadPool(4);
        backend.server.setExecutor(backend.executor);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start();
        System.out.println(backend.getBaseUrl());
    }

    private static Reader openSeed() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        InputStream in = path != null ? new FileInputStream(path) : BackendServer.class.getResourceAsStream(SEED_RESOURCE);
        if (in == null) {
            throw new IOException("seed file " + SEED_RESOURCE + " is not on the class path");
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** The root every URL of the stand-in starts with, e.g. http://host:port (no trailing slash). */
    public String getBaseUrl() {
        return baseUrl;
    }

    public BackendState getState() {
        return state;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        Map<String, String> headers = null;
        try {
            String path = exchange.getRequestURI().getPath();
            Route found = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> match = route.match(path);
                if (match != null) {
                    pathKnown = true;
                    if (route.method.equals(exchange.getRequestMethod())) {
                        found = route;
                        params = match;
                        break;
                    }
                }
            }
            if (found == null) {
                throw pathKnown ? new ApiException(405, "Method not allowed")
                        : new ApiException(404, "No such endpoint: " + path);
            }
            body = found.handler.handle(new Call(exchange, params, state));
            if (body instanceof Reply) {
                status = ((Reply) body).status;
                headers = ((Reply) body).headers;
                body = ((Reply) body).body;
            }
        } catch (ApiException e) {
            status = e.getStatus();
            body = e.toBody();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = new ApiException(500, "Internal server error").toBody();
        }
        byte[] bytes = body == null ? new byte[0] : body instanceof byte[] ? (byte[]) body
                : body instanceof Text ? ((Text) body).text.getBytes(StandardCharsets.UTF_8)
                : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0 && !(body instanceof byte[])) {
            exchange.getResponseHeaders().set("Content-Type", body instanceof Text ? "text/plain; charset=utf-8"
                    : "application/json; charset=utf-8");
        }
        if (headers != null) {
            headers.forEach(exchange.getResponseHeaders()::set);
        }
        if (Boolean.getBoolean("backend.log")) {
            System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
        // 204 must go without a body; -1 tells the server so.
        exchange.sendResponseHeaders(status, status == 204 || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A handler's answer sent as plain text, for the calls whose answer the app reads as a bare string. */
    static final class Text {
        final String text;

        Text(String text) {
            this.text = text;
        }
    }

    /**
     * A handler's answer with a status other than 200, or with no body (null), or with headers of its own;
     * a byte[] body is sent as it is (a file), with the Content-Type its headers give.
     */
    static final class Reply {
        final int status;
        final Object body;
        final Map<String, String> headers;

        Reply(int status, Object body) {
            this(status, body, null);
        }

        Reply(int status, Object body, Map<String, String> headers) {
            this.status = status;
            this.body = body;
            this.headers = headers;
        }
    }
}
