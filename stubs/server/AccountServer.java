// Stand-in for the app's account server (a sign-in service, not rebuilt here). It answers the two
// calls of HttpUtils on loopback. Start it with: java stubs/server/AccountServer.java [port]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AccountServer {
    public static void main(String[] args) throws IOException {
        // With no argument the port is 8731; an argument that is not a whole number makes parseInt
        // throw, and the server never starts.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8731;
        SecureRandom random = new SecureRandom();
        // Binding to the loopback address means only clients on this machine can reach it; a
        // backlog of 0 leaves the queue size to the system.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/captcha", exchange -> {
            String phone = form(exchange).getOrDefault("phone", "");
            // The phone must be exactly eleven digits; anything else, including a missing field,
            // gets code "3" with error_id 1001.
            if (!phone.matches("\\d{11}")) {
                reply(exchange, "{\"code\":\"3\",\"error_id\":\"1001\"}");
                return;
            }
            // %06d zero-pads, so 4213 becomes "004213" and the code always has six digits.
            String code = String.format("%06d", random.nextInt(1000000));
            // Stands for the text message sent to the phone.
            System.out.println("captcha " + phone + " " + code);
            reply(exchange, "{\"code\":\"1\",\"ycode\":\"" + code + "\"}");
        });
        // A missing or empty token answers code "0", which postCancellation turns into false; any
        // other token answers "1".
        server.createContext("/cancellation", exchange ->
                reply(exchange, form(exchange).getOrDefault("token", "").isEmpty() ? "{\"code\":\"0\"}" : "{\"code\":\"1\"}"));
        server.start();
        System.out.println("listening on " + port);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> map = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // A pair without "=" is skipped, the limit of 2 keeps any later "=" inside the value, and
        // a repeated key keeps its last value.
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The length is the UTF-8 byte count, not the character count.
        exchange.sendResponseHeaders(200, bytes.length);
        // Closing the response body ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
