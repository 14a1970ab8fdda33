/*
 * Stand-in for Firebase Cloud Messaging's legacy send endpoint (POST /fcm/send), for running the
 * service on a machine that cannot reach Firebase. It delivers nothing: it prints each message it
 * gets and answers the way the endpoint does, "success" 1 for a message addressed to a token and
 * "failure" 1 for one whose "to" is empty. JDK only:
 *
 *     java stubs/FcmStub.java 9099
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class FcmStub {

    private static final AtomicLong nextId = new AtomicLong(1);

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/fcm/send", FcmStub::send);
        server.start();
        System.out.println("FCM stand-in listening on http://127.0.0.1:" + port + "/fcm/send");
    }

    private static void send(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "{\"error\":\"POST only\"}");
            return;
        }
        Map<?, ?> message;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            message = (Map<?, ?>) new Json(body).read();
        } catch (RuntimeException ex) {
            reply(exchange, 400, "{\"error\":\"InvalidJson\"}");
            return;
        }
        // Only "to" is read, so a request that names its targets in registration_ids counts here
        // as having no token, whereas the FCM legacy endpoint accepts registration_ids for
        // multicast.
        Object to = message.get("to");
        Object data = message.get("data");
        Map<?, ?> fields = data instanceof Map ? (Map<?, ?>) data : Map.of();
        // The Authorization header is printed but never checked, so any key or none is accepted;
        // the FCM legacy endpoint answers 401 when the server key is missing or invalid.
        System.out.println("message to=" + to + " (" + exchange.getRequestHeaders().getFirst("Authorization") + ")");
        for (String name : List.of("titulo", "contenido", "destino", "usuarioId", "tipoNotificacionId")) {
            System.out.println("  " + name + ": " + fields.get(name));
        }

        // Any non-empty string gets success 1 here, while the real endpoint reports
        // InvalidRegistration or NotRegistered for a malformed or unknown token.
        boolean hasToken = to instanceof String && !((String) to).isEmpty();
        long id = nextId.getAndIncrement();
        String result = hasToken ? "{\"message_id\":\"0:" + id + "\"}" : "{\"error\":\"MissingRegistration\"}";
        reply(exchange, 200, "{\"multicast_id\":" + id + ",\"success\":" + (hasToken ? 1 : 0)
                + ",\"failure\":" + (hasToken ? 0 : 1) + ",\"canonical_ids\":0,\"results\":[" + result + "]}");
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads one JSON value: objects become maps, arrays lists, whole numbers longs, other numbers doubles. */
    private static final class Json {
        private final String text;
        private int pos;

        Json(String text) {
            this.text = text;
        }

        Object read() {
            Object value = value();
            skipSpace();
            if (pos != text.length()) throw error();
            return value;
        }

        private Object value() {
            skipSpace();
            if (pos >= text.length()) throw error();
            char c = text.charAt(pos);
            if (c == '{') return object();
            if (c == '[') return array();
            if (c == '"') return string();
            if (text.startsWith("true", pos)) { pos += 4; return true; }
            if (text.startsWith("false", pos)) { pos += 5; return false; }
            if (text.startsWith("null", pos)) { pos += 4; return null; }
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) pos++;
            String number = text.substring(start, pos);
            if (number.isEmpty()) throw error();
            return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : Double.parseDouble(number);
        }

        private Map<String, Object> object() {
            Map<String, Object> map = new LinkedHashMap<>();
            pos++;
            if (next('}')) return map;
            do {
                skipSpace();
                String key = string();
                if (!next(':')) throw error();
                map.put(key, value());
            } while (next(','));
            if (!next('}')) throw error();
            return map;
        }

        private List<Object> array() {
            List<Object> list = new ArrayList<>();
            pos++;
            if (next(']')) return list;
            do {
                list.add(value());
            } while (next(','));
            if (!next(']')) throw error();
            return list;
        }

        private String string() {
            if (pos >= text.length() || text.charAt(pos) != '"') throw error();
            StringBuilder sb = new StringBuilder();
            pos++;
            while (pos < text.length()) {
                char c = text.charAt(pos++);
                if (c == '"') return sb.toString();
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
                    default: sb.append(e);
                }
            }
            throw error();
        }

        private boolean next(char c) {
            skipSpace();
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("bad JSON at " + pos);
        }
    }
}
