/*
 * A JUnit rule that runs a JDK HttpServer on a fixed loopback port for the life of a test. Tests
 * register answers before it starts; MainActivityTest, for example, chains answer() at
 * construction. A single handler for every path looks each request's path up in the answers map.
 */
package com.symedor.indianlanguagekeyboard.testing;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The test's own app server on 127.0.0.1:8765, where the server_base_url setting points: it
 * answers each path with the JSON the test gave it, and 404 otherwise.
 */
public class TestServer extends ExternalResource {
    private final Map<String, String> answers = new HashMap<>();
    private HttpServer server;

    public TestServer answer(String path, String json) {
        // Keys get a leading slash because the handler looks up getRequestURI().getPath(), so
        // answer("ads.json", …) serves /ads.json.
        answers.put("/" + path, json);
        return this;
    }

    @Override
    protected void before() throws IOException {
        // A backlog of 0 takes the system default; the fixed port means two instances cannot run
        // at once.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            String json = answers.get(exchange.getRequestURI().getPath());
            byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
            // -1 declares no body for a 404; for a 200 the UTF-8 byte count is declared, so it
            // must be the length of body, not of the string.
            exchange.sendResponseHeaders(json == null ? 404 : 200, json == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @Override
    protected void after() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }
}
