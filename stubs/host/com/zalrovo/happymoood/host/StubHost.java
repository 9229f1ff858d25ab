/*
 * Stand-in for the three web hosts the app names (config-host.example, data-host.example and
 * cpabuild.com): a small static host on 127.0.0.1 that serves stubs/www/HOST/PATH, and the setting
 * that points the app's https requests at it. Nothing reaches the real hosts.
 */
package com.zalrovo.happymoood.host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StubHost {

    /** System properties, since Robolectric loads this class anew in each sandbox. */
    public static final String PORT = "stubs.port";
    public static final String WWW = "stubs.www";
    /** A folder laid out like stubs/www whose files are served in place of the originals. */
    public static final String OVERRIDE = "stubs.override";

    private StubHost() {
    }

    /** Starts the host once per JVM and sends every https request of the app to it. */
    public static synchronized void start() throws IOException {
        if (System.getProperty(PORT) != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Path file = find(exchange.getRequestURI().getPath());
            byte[] body = file == null ? new byte[0] : Files.readAllBytes(file);
            exchange.sendResponseHeaders(file == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));

        URLStreamHandler handler = new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                int port = Integer.parseInt(System.getProperty(PORT));
                // The request goes out as plain http to the local port, with the original host as
                // the first path segment, so no TLS takes place as it would on a real https
                // connection: host H with file /a.json becomes /H/a.json.
                return new URL("http", "127.0.0.1", port, "/" + u.getHost() + u.getFile()).openConnection();
            }
        };
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? handler : null);
    }

    private static Path find(String path) {
        for (String root : new String[]{System.getProperty(OVERRIDE), System.getProperty(WWW, "stubs/www")}) {
            if (root == null) {
                continue;
            }
            Path base = Paths.get(root).toAbsolutePath().normalize();
            Path file = base.resolve(path.substring(1)).normalize();
            if (file.startsWith(base) && Files.isRegularFile(file)) {
                return file;
            }
        }
        return null;
    }
}
