// Stand-in for the app's config service, which commands the app: it answers the config it was
// started with (scanner mode 1 or 0, then the report address) at /config and prints each screen
// report that comes to /hc. Run: java stubs/server/ConfigServer.java 1   (port 8765, as R.string.config_url says)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ConfigServer {
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "1", System.out);
    }

    public static HttpServer start(String scannerMode, PrintStream reports) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        String config = scannerMode + "\nhttp://127.0.0.1:8765/hc\n";
        server.createContext("/config", exchange -> answer(exchange, config));
        server.createContext("/hc", exchange -> {
            reports.println("screen: " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(exchange, "");
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
