package com.smart.stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend (config, news list, weather, push switches): a small HTTP server
 * on 127.0.0.1 answering from JSON files in a folder. GET or POST /&lt;name&gt;[?posId=P] answers
 * &lt;dir&gt;/&lt;name&gt;_&lt;P&gt;.json when a posId is given and that file exists, else &lt;dir&gt;/&lt;name&gt;.json,
 * else 404. Start by hand: java -cp target/classes com.smart.stub.backend.BackendServer 8720 stubs/backend
 */
public class BackendServer {

    private final HttpServer server;
    private final File dir;
    private final Map<String, String> lastBodies = new ConcurrentHashMap<>();

    private BackendServer(int port, File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** port 0 picks a free port. */
    public static BackendServer start(int port, File dir) throws IOException {
        BackendServer backend = new BackendServer(port, dir);
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last POST body received for /name, or null. */
    public String lastBody(String name) {
        return lastBodies.get(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String posId = queryParam(exchange.getRequestURI().getRawQuery(), "posId");
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                lastBodies.put(name, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            File file = posId != null ? new File(dir, name + "_" + posId + ".json") : null;
            if (file == null || !file.isFile()) {
                file = new File(dir, name + ".json");
            }
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static String queryParam(String query, String key) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8720;
        File dir = new File(args.length > 1 ? args[1] : "stubs/backend");
        BackendServer backend = start(port, dir);
        System.out.println("BackendServer on http://127.0.0.1:" + backend.getPort() + "/ serving " + dir.getAbsolutePath());
    }
}
