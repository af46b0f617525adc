/*
 * Reads stubs/server/data.json once at start, and every request on the port goes through handle,
 * which picks articles, images or coupons by the path's first segment and answers 404 for anything
 * else. Coupon lists are keyed by the rest of the path joined with slashes, and ids and categories
 * match by their string form. Sorting compares field values as strings, so a field holding 10
 * sorts before one holding 9. A JSONException or RuntimeException from handle becomes a 500
 * carrying the exception text, and an empty body is sent with length -1, which means no body.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's content and coupon servers, on localhost:8642, serving stubs/server/data.json:
 * GET /articles/{section}: the section's articles;
 * GET /coupons/{list}?categories=a,b&order=field: the list's coupons having one of the categories
 * (all without the parameter), sorted by that field ("-field": descending); 410 for a closed list;
 * GET /coupons/user/{used|saved}: the user's coupons, filtered and sorted the same way;
 * GET /images/{name}.png: a small PNG in a colour of its own.
 */
public class StubServer {

    public static final int PORT = 8642;

    /**
     * Serves on PORT until the process ends; does nothing when the port is already served.
     */
    public static synchronized void start() throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (BindException alreadyServing) {
            return;
        }
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data);
            } catch (JSONException | RuntimeException e) {
                send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
            }
        });
        server.start();
    }

    private static void handle(HttpExchange exchange, JSONObject data) throws IOException, JSONException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String query = exchange.getRequestURI().getRawQuery();
        if (path.length == 2 && path[0].equals("articles") && data.getJSONObject("articles").has(path[1])) {
            sendJson(exchange, new JSONObject().put("articles", data.getJSONObject("articles").getJSONArray(path[1])));
        } else if (path.length == 2 && path[0].equals("images") && path[1].endsWith(".png")) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(path[1].hashCode() & 0xffffff));
            graphics.fillRect(0, 0, 16, 16);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, png.toByteArray(), "image/png");
        } else if (path.length >= 2 && path[0].equals("coupons")) {
            String list = String.join("/", Arrays.copyOfRange(path, 1, path.length));
            JSONObject lists = data.getJSONObject("couponLists");
            if (contains(data.getJSONArray("closed"), list)) {
                send(exchange, 410, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
            } else if (lists.has(list)) {
                sendJson(exchange, new JSONObject().put("coupons",
                        coupons(data.getJSONArray("coupons"), lists.getJSONArray(list), parameter(query, "categories"), parameter(query, "order"))));
            } else {
                send(exchange, 404, new byte[0], "text/plain");
            }
        } else {
            send(exchange, 404, new byte[0], "text/plain");
        }
    }

    /**
     * The coupons whose ids are in ids, having one of the categories (all when categories is
     * null), sorted by the field order names.
     */
    private static JSONArray coupons(JSONArray all, JSONArray ids, String categories, String order) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject coupon = all.getJSONObject(i);
            if (!contains(ids, coupon.getLong("id"))) {
                continue;
            }
            boolean inCategories = categories == null;
            for (String category : categories == null ? new String[0] : categories.split(",")) {
                inCategories |= contains(coupon.getJSONArray("categories"), category);
            }
            if (inCategories) {
                found.add(coupon);
            }
        }
        if (order != null) {
            String field = order.startsWith("-") ? order.substring(1) : order;
            Comparator<JSONObject> comparator = Comparator.comparing(coupon -> coupon.optString(field));
            found.sort(order.startsWith("-") ? comparator.reversed() : comparator);
        }
        return new JSONArray(found);
    }

    private static boolean contains(JSONArray array, Object value) {
        for (int i = 0; i < array.length(); i++) {
            if (String.valueOf(array.opt(i)).equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    private static String parameter(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void sendJson(HttpExchange exchange, JSONObject body) throws IOException {
        send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
