/*
 * Stand-in for the app's catalog server, which is not to be had here: a small file server on
 * 127.0.0.1, on a free port, serving the files of a folder (stubs/server/files). In JSON files the
 * host "http://STUB_SERVER/" is replaced by this server's own address, so the catalog's links
 * point here whatever port it got. Media files go out in small pieces with a pause between, as
 * over a slow link, so that a download shows progress and can be stopped midway. It is compiled
 * with the tests, not into the app.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final String HOST = "http://STUB_SERVER/";
    private static final int PIECE = 512;
    private static final int PAUSE_MILLIS = 40;

    private final File folder;
    private final HttpServer server;
    public final String baseUrl;

    public StubServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath());
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String name = file.getName();
        byte[] body = Files.readAllBytes(file.toPath());
        String type = URLConnection.guessContentTypeFromName(name);
        if (name.endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8).replace(HOST, baseUrl).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            boolean slow = file.getParentFile().getName().equals("media");
            for (int offset = 0; offset < body.length; offset += PIECE) {
                out.write(body, offset, Math.min(PIECE, body.length - offset));
                out.flush();
                if (slow) {
                    Thread.sleep(PAUSE_MILLIS);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        server.stop(0);
    }
}
