// Stand-in for the app's backend server, which can't be had here: it answers GET on
// getAllBoData.php with the sets kept in sets.csv beside it, as a JSON array.
// Run from the project's root: java stubs/backend/Backend.java PORT
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class Backend {
    public static void main(String[] args) throws Exception {
        Path file = Path.of("stubs/backend/sets.csv");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/att/makeramongusanime/getAllBoData.php", exchange -> {
            List<String> rows = Files.readAllLines(file);
            String[] keys = rows.get(0).split(",");
            StringBuilder json = new StringBuilder("[");
            for (int i = 1; i < rows.size(); i++) {
                String[] cells = rows.get(i).split(",");
                json.append(i > 1 ? ",{" : "{");
                for (int k = 0; k < keys.length; k++) {
                    json.append(k > 0 ? "," : "").append('"').append(keys[k]).append("\":\"").append(cells[k]).append('"');
                }
                json.append('}');
            }
            byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("backend on 127.0.0.1:" + args[0]);
    }
}
