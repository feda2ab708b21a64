/*
 * Unlike Airtable, which checks the API key and applies the named view, this server ignores the
 * api_key and view parameters and the base path segment, so any base serves the same {table}.json
 * files.
 */
package airtable;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Airtable API (not reachable here): serves GET /v0/{base}/{table}/ over HTTPS on
 * port 443 from {table}.json in the folder airtable.data (default stubs/airtable), honouring
 * maxRecords, 404 for an unknown table. Its key is the JVM's default key store.
 */
public class AirtableServer {
    private static HttpsServer server;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/v0/", AirtableServer::answer);
        server.start();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Path table = Paths.get(System.getProperty("airtable.data", "stubs/airtable"), path[path.length - 1] + ".json");
        int status = 404;
        String body = "{\"error\":\"NOT_FOUND\"}";
        if (path.length == 4 && Files.isRegularFile(table)) {
            try {
                JSONArray records = new JSONObject(new String(Files.readAllBytes(table), StandardCharsets.UTF_8))
                        .getJSONArray("records");
                String query = exchange.getRequestURI().getQuery();
                Matcher maxRecords = Pattern.compile("(^|&)maxRecords=(\\d+)").matcher(query == null ? "" : query);
                int max = maxRecords.find() ? Integer.parseInt(maxRecords.group(2)) : records.length();
                JSONArray shown = new JSONArray();
                for (int i = 0; i < Math.min(max, records.length()); i++) {
                    shown.put(records.get(i));
                }
                body = new JSONObject().put("records", shown).toString();
                status = 200;
            } catch (org.json.JSONException e) {
                throw new IOException(e);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
