/*
 * Stand-in for the log server behind RemoteLogAppender.SERVER_URL, for trying the library here.
 * Run: java stubs/LogServer.java PORT, then point the JVM at it with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT. It takes each POST, reads the form field
 * req_data (a JSON array of record texts), prints each record on a line and answers 200; a
 * request without req_data gets 400.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LogServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", LogServer::handle);
        server.start();
        System.out.println("log server listening on 127.0.0.1:" + args[0]);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String data = null;
        for (String pair : body.split("&")) {
            if (pair.startsWith("req_data=")) {
                data = URLDecoder.decode(pair.substring("req_data=".length()), StandardCharsets.UTF_8);
            }
        }
        int status = data == null ? 400 : 200;
        if (data != null) {
            for (String record : parseStringArray(data)) {
                System.out.println(exchange.getRequestURI().getPath() + " " + record);
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    /** The strings of a JSON array of strings, such as ["a","b\"c"]. */
    private static List<String> parseStringArray(String json) {
        List<String> strings = new ArrayList<>();
        StringBuilder current = null;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (current == null) {
                if (c == '"') {
                    current = new StringBuilder();
                }
            } else if (c == '"') {
                strings.add(current.toString());
                current = null;
            } else if (c != '\\') {
                current.append(c);
            } else {
                char e = json.charAt(++i);
                switch (e) {
                    case 'n': current.append('\n'); break;
                    case 't': current.append('\t'); break;
                    case 'r': current.append('\r'); break;
                    case 'b': current.append('\b'); break;
                    case 'f': current.append('\f'); break;
                    case 'u': current.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16)); i += 4; break;
                    default: current.append(e);
                }
            }
        }
        return strings;
    }
}
