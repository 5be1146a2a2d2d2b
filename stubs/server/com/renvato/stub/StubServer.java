// The game server's stand-in (test scope): a plain HTTP server on loopback (okhttp's
// MockWebServer with a Dispatcher) serving every endpoint of IApiService from an in-memory Store
// seeded by stubs/server/seed.json, plus the draft socket (DraftSocket, netty-socketio).
// Tests call StubServer.start() (port of the app's setting server_url, 18080; socket 18081),
// StubServer.reset() to re-seed, StubServer.stop() at the end.
// Routes live in one class per area (AccountRoutes, LeagueRoutes, GlobalRoutes); this core holds
// the dispatcher, the token check, the store and the JSON envelope helpers (BaseResponse form).
package com.renvato.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer {

    public static final int HTTP_PORT = 18080;
    public static final int SOCKET_PORT = 18081;

    /** Handles one matched request. */
    public interface Handler {
        MockResponse handle(Req req);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean signedIn;
        final Handler handler;

        Route(String method, String path, boolean signedIn, Handler handler) {
            this.method = method;
            this.signedIn = signedIn;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile("/?" + regex + "/?");
        }
    }

    static final Store store = new Store();
    private static final List<Route> routes = new ArrayList<>();
    private static MockWebServer http;
    private static DraftSocket socket;
    /** Kept so the level holds: MockWebServer logs each request at INFO. */
    private static final java.util.logging.Logger SERVER_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    static {
        AccountRoutes.register();
        LeagueRoutes.register();
        GlobalRoutes.register();
    }

    private StubServer() {
    }

    public static void start() {
        start(HTTP_PORT, SOCKET_PORT);
    }

    /** Starts both servers once; later calls while running do nothing. */
    public static synchronized void start(int httpPort, int socketPort) {
        if (http != null) {
            return;
        }
        // each Robolectric sandbox (one per graphics mode) loads its own copy of this class: the copy that started last stops first
        Object running = System.getProperties().get(StubServer.class.getName());
        if (running instanceof Runnable) {
            ((Runnable) running).run();
        }
        synchronized (store) {
            store.load();
        }
        SERVER_LOG.setLevel(java.util.logging.Level.WARNING);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.dispatch(request);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), httpPort);
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in server can't bind port " + httpPort, e);
        }
        http = server;
        socket = new DraftSocket(store, socketPort);
        socket.start();
        System.getProperties().put(StubServer.class.getName(), (Runnable) StubServer::stop);
    }

    /** Fills the store again from the seed file. */
    public static void reset() {
        synchronized (store) {
            store.load();
        }
    }

    public static synchronized void stop() {
        if (http == null) {
            return;
        }
        try {
            http.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
        socket.stop();
        http = null;
        socket = null;
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + HTTP_PORT + "/";
    }

    // Routes

    /** A route that needs a signed-in user (the token header). */
    static void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** A route open without sign-in. */
    static void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    static MockResponse dispatch(RecordedRequest request) {
        synchronized (store) {
            Req req = new Req(request, store);
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(req.path);
                if (!m.matches()) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equals(req.method)) {
                    continue;
                }
                for (int i = 0; i < route.names.size(); i++) {
                    req.vars.put(route.names.get(i), m.group(i + 1));
                }
                if (route.signedIn && req.user == null) {
                    return error(401, "Unauthenticated.");
                }
                try {
                    return route.handler.handle(req);
                } catch (NumberFormatException e) {
                    return error(422, "Invalid value: " + e.getMessage());
                }
            }
            return pathKnown ? error(405, "Method not allowed.") : error(404, "Not found: " + req.path);
        }
    }

    // The envelope the app reads (com.renvato.models.BaseResponse, PagingResponse)

    static final String SUCCESS = "success";
    static final String MESSAGE = "message";
    static final String RESPONSE = "data";
    static final String META = "meta";

    static MockResponse ok(JsonNode data) {
        return ok(data, "OK");
    }

    static MockResponse ok(JsonNode data, String message) {
        ObjectNode body = Store.object();
        body.put(SUCCESS, true);
        body.put(MESSAGE, message);
        body.set(RESPONSE, data);
        return json(200, body);
    }

    /** An error in the same envelope: success false and the message the app shows. */
    static MockResponse error(int status, String message) {
        ObjectNode body = Store.object();
        body.put(SUCCESS, false);
        body.put(MESSAGE, message);
        body.putNull(RESPONSE);
        return json(status, body);
    }

    static MockResponse json(int status, JsonNode body) {
        return new MockResponse()
                .setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    /** One page of rows ("page", "per_page" of the request) as a PagingResponse. */
    static ObjectNode page(List<? extends JsonNode> rows, Req req) {
        int perPage = Math.max(1, req.intParam("per_page", 20));
        int pageNo = Math.max(1, req.intParam("page", 1));
        ArrayNode data = Store.array();
        for (int i = (pageNo - 1) * perPage; i < Math.min(rows.size(), pageNo * perPage); i++) {
            data.add(rows.get(i));
        }
        ObjectNode page = Store.object();
        page.set("data", data);
        page.put("current_page", pageNo);
        page.put("per_page", perPage);
        page.put("total", rows.size());
        page.put("last_page", Math.max(1, (rows.size() + perPage - 1) / perPage));
        return page;
    }

    /** All rows in one page, for lists the app reads without paging. */
    static ObjectNode pageAll(List<? extends JsonNode> rows) {
        ArrayNode data = Store.array();
        rows.forEach(data::add);
        ObjectNode page = Store.object();
        page.set("data", data);
        page.put("current_page", 1);
        page.put("per_page", Math.max(1, rows.size()));
        page.put("total", rows.size());
        page.put("last_page", 1);
        return page;
    }

    static ArrayNode array(List<? extends JsonNode> rows) {
        ArrayNode array = Store.array();
        rows.forEach(array::add);
        return array;
    }

    /** Sorts by the request's sort=[{"property":..,"direction":"asc|desc"}], if any. */
    static void sort(List<ObjectNode> rows, Req req) {
        JsonNode sort = req.jsonParam("sort");
        String property = sort != null && sort.isArray() && sort.size() > 0 ? sort.get(0).path("property").asText() : req.query.get("property");
        String direction = sort != null && sort.isArray() && sort.size() > 0 ? sort.get(0).path("direction").asText() : req.query.get("direction");
        if (property == null || property.isEmpty()) {
            return;
        }
        // the app sorts players by "value": their transfer_value
        String key = rows.isEmpty() || rows.get(0).has(property) ? property : "transfer_" + property;
        Comparator<ObjectNode> comparator = Comparator.comparing(row -> row.path(key), (a, b) ->
                a.isNumber() && b.isNumber() ? Double.compare(a.asDouble(), b.asDouble()) : a.asText().compareToIgnoreCase(b.asText()));
        rows.sort("desc".equalsIgnoreCase(direction) ? comparator.reversed() : comparator);
    }
}
