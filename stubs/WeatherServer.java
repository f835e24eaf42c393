// A stand-in for the weather service, for runs on a desktop: it answers the two calls that
// MainActivity makes, current weather and five-day forecast, from a data file read at start.
// Run: java stubs/WeatherServer.java [data file] [port]  (defaults: stubs/weather.csv, 8080)
// Each line of the data file: city,country,yyyy-MM-dd HH:mm:ss,temperature in Kelvin,condition id,
// condition main,description; a city's rows in time order, the first being its weather now.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves current-weather and forecast JSON from CSV rows whose city matches q without regard to
 * case, and answers 404 for unknown cities or paths. It never checks appid, so any key gets data,
 * unlike OpenWeatherMap, which answers 401 to a missing or invalid key.
 */
public class WeatherServer {

    public static void main(String[] args) throws Exception {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(args.length > 0 ? args[0] : "stubs/weather.csv"))) {
            if (!line.isBlank()) {
                rows.add(line.split(","));
            }
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, rows));
        server.start();
        System.out.println("Weather stand-in on http://localhost:" + port);
    }

    private static void answer(HttpExchange exchange, List<String[]> rows) throws java.io.IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        List<String[]> city = new ArrayList<>();
        for (String[] row : rows) {
            if (row[0].equalsIgnoreCase(query.getOrDefault("q", ""))) {
                city.add(row);
            }
        }
        String path = exchange.getRequestURI().getPath();
        String body = null;
        if (!city.isEmpty() && path.equals("/data/2.5/weather")) {
            String[] now = city.get(0);
            // Current weather always carries the Kelvin from the file and ignores units, unlike
            // OpenWeatherMap, which also converts current weather.
            body = "{\"name\":" + quote(now[0]) + ",\"main\":{\"temp\":" + now[3] + "},\"weather\":[" + condition(now) + "]}";
        } else if (!city.isEmpty() && path.equals("/data/2.5/forecast")) {
            List<String> list = new ArrayList<>();
            for (String[] row : city) {
                list.add("{\"dt_txt\":" + quote(row[2]) + ",\"main\":{\"temp\":" + temperature(row[3], query.get("units"))
                        + "},\"weather\":[" + condition(row) + "]}");
            }
            body = "{\"city\":{\"name\":" + quote(city.get(0)[0]) + ",\"country\":" + quote(city.get(0)[1])
                    + "},\"list\":[" + String.join(",", list) + "]}";
        }
        int status = body == null ? 404 : 200;
        byte[] bytes = (body == null ? "{\"cod\":\"404\",\"message\":\"city not found\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Kelvin as the units ask: imperial gives Fahrenheit, metric Celsius, anything else Kelvin.
    private static double temperature(String kelvin, String units) {
        double k = Double.parseDouble(kelvin);
        if ("imperial".equals(units)) {
            return Math.round((k * 1.8 - 459.67) * 100) / 100.0;
        }
        if ("metric".equals(units)) {
            return Math.round((k - 273.15) * 100) / 100.0;
        }
        return k;
    }

    private static String condition(String[] row) {
        return "{\"id\":" + row[4] + ",\"main\":" + quote(row[5]) + ",\"description\":" + quote(row[6]) + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
