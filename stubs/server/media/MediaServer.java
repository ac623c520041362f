/*
 * The constructor binds a loopback HttpServer and starts it, sending every request through
 * handle(): a POST to /putuser is split into form fields with decoded values and appended to
 * users, while any other request is answered with the file at its path under root, typed by
 * extension, or with 404 when that is not a file.
 */
package media;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's media and update server, on loopback only. GET serves the files under a
 * media folder by their path (toeic/p1/1.jpg ...); POST /putuser takes the form the app sends with
 * its user's details, keeps it in users and answers 200.
 *
 * Run: java stubs/server/media/MediaServer.java [port] [media folder]  (defaults 8080, stubs/media);
 * then point the app's URLAudio setting at http://127.0.0.1:PORT/ .
 */
public class MediaServer {

    public final List<Map<String, String>> users = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final HttpServer server;
    private final File root;

    public MediaServer(int port, File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("POST".equals(exchange.getRequestMethod()) && path.equals("/putuser")) {
            Map<String, String> form = new LinkedHashMap<String, String>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            users.add(form);
            System.out.println("putuser " + form);
            send(exchange, 200, "OK".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(root, path);
        if (!file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        String name = file.getName().toLowerCase();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream");
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        MediaServer server = new MediaServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/media"));
        System.out.println("serving on " + server.baseUrl());
    }
}
