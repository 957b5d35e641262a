// Stand-in of the app's API server (no server for it can be had here): a small HTTP server on a free localhost
// port that answers the /vapp/ paths of the start and the main jobs from the data set beside this file.
// games.json and categories.json feed the game lists, a game's page, rankings and search; any other path is
// answered by the file of that path under data/ (data/vapp/circle/5/stat.json for /vapp/circle/5/stat), else 404;
// message/detail answers the messages of that file whose type is the one asked for (a tab of the message center).
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final Pattern GAME = Pattern.compile("/vapp/game/(\\d+)");

    private final Path data;
    private JsonArray games;
    private JsonArray categories;
    private String address;
    private HttpServer server;

    public ApiServer(Path data) {
        this.data = data.toAbsolutePath().normalize();
    }

    /** Starts on a free port of this machine and returns the address the app is pointed at. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        games = read("games.json").getAsJsonArray();
        categories = read("categories.json").getAsJsonArray();
        server.createContext("/", this::handle);
        server.start();
        return address;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        try (InputStream body = exchange.getRequestBody()) {
            params.putAll(parse(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
        }
        JsonElement reply = answer(path, params);
        byte[] bytes;
        if (reply != null) {
            bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else if (path.startsWith("/apk/")) {
            bytes = Files.readAllBytes(data.resolve("game.apk"));
        } else if (path.startsWith("/vapp/")) {
            Path file = data.resolve(path.substring(1) + ".json").normalize();
            bytes = file.startsWith(data) && Files.isRegularFile(file)
                    ? read(data.relativize(file).toString()).toString().getBytes(StandardCharsets.UTF_8) : null;
        } else {
            Path file = data.resolve(path.substring(1)).normalize();
            bytes = file.startsWith(data) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        }
        exchange.sendResponseHeaders(bytes != null ? 200 : 404, bytes != null && bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    /** The replies that are computed (from the games, or a message tab's messages); null for the paths answered by a file. */
    private JsonElement answer(String path, Map<String, String> params) throws IOException {
        Matcher game = GAME.matcher(path);
        if (game.matches()) {
            JsonObject found = game(Long.parseLong(game.group(1)));
            if (found == null) {
                return null;
            }
            JsonObject detail = found.deepCopy();
            detail.add("mine", new JsonObject());
            return ok(detail);
        }
        switch (path) {
            case "/vapp/homepage": {
                JsonObject card = new JsonObject();
                card.addProperty("type", "game_summary_list_card");
                card.addProperty("id", 1);
                card.add("list", games);
                JsonArray cards = new JsonArray();
                cards.add(card);
                JsonObject page = new JsonObject();
                page.add("cards", cards);
                return ok(page);
            }
            case "/vapp/homepage/timeline":
                return ok(list("list", new JsonArray()));
            case "/vapp/category/v1/infos": {
                JsonArray names = new JsonArray();
                for (JsonElement category : categories) {
                    JsonObject name = category.getAsJsonObject().deepCopy();
                    name.remove("games");
                    names.add(name);
                }
                return ok(list("list", names));
            }
            case "/vapp/game-library/v1/hits": {
                JsonArray hits = new JsonArray();
                for (JsonElement category : categories) {
                    String id = category.getAsJsonObject().get("id").getAsString();
                    if (id.equals(params.get("category")) || params.get("category") == null) {
                        for (JsonElement hit : inCategory(category.getAsJsonObject())) {
                            if (!hits.contains(hit)) {
                                hits.add(hit);
                            }
                        }
                    }
                }
                JsonObject result = list("list", hits);
                result.addProperty("total_count", hits.size());
                return ok(result);
            }
            case "/vapp/game-selected/v1/category-page": {
                JsonArray sections = new JsonArray();
                for (JsonElement category : categories) {
                    JsonObject section = new JsonObject();
                    section.add("title", category.getAsJsonObject().get("name"));
                    section.add("list", inCategory(category.getAsJsonObject()));
                    sections.add(section);
                }
                return ok(list("list", sections));
            }
            case "/vapp/ranking/v2":
                return ok(list("games", games));
            case "/vapp/search/search":
                return ok(list("game_list", named(params.get("word"))));
            case "/vapp/search/sug": {
                JsonArray words = new JsonArray();
                for (JsonElement hit : named(params.get("word"))) {
                    JsonObject word = new JsonObject();
                    word.add("word", hit.getAsJsonObject().get("name"));
                    words.add(word);
                }
                return ok(list("suggest_list", words));
            }
            case "/vapp/message/detail": {
                JsonObject detail = read("vapp/message/detail.json").getAsJsonObject();
                JsonArray messages = new JsonArray();
                for (JsonElement message : detail.getAsJsonArray("messages")) {
                    String type = message.getAsJsonObject().get("message_type").getAsString();
                    if (params.get("type") == null || type.equals(params.get("type"))) {
                        messages.add(message);
                    }
                }
                detail.add("messages", messages);
                return detail;
            }
            case "/vapp/download/latest/v1": {
                JsonObject found = game(Long.parseLong(params.getOrDefault("game_id", "0")));
                if (found == null) {
                    return null;
                }
                JsonObject url = new JsonObject();
                url.addProperty("url", address + "/apk/" + found.get("package_name").getAsString() + ".apk");
                return ok(url);
            }
            default:
                return null;
        }
    }

    private JsonObject game(long id) {
        for (JsonElement game : games) {
            if (game.getAsJsonObject().get("id").getAsLong() == id) {
                return game.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray inCategory(JsonObject category) {
        JsonArray games = new JsonArray();
        for (JsonElement gameId : category.getAsJsonArray("games")) {
            JsonObject game = game(gameId.getAsLong());
            if (game != null) {
                games.add(game);
            }
        }
        return games;
    }

    /** The games whose names hold the query, ignoring case. */
    private JsonArray named(String query) {
        JsonArray hits = new JsonArray();
        for (JsonElement game : games) {
            String name = game.getAsJsonObject().get("name").getAsString();
            if (query != null && !query.isEmpty() && name.toLowerCase().contains(query.toLowerCase())) {
                hits.add(game);
            }
        }
        return hits;
    }

    private static JsonObject list(String name, JsonArray items) {
        JsonObject result = new JsonObject();
        result.add(name, items);
        result.addProperty("has_more", false);
        return result;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("message", "success");
        reply.add("data", data);
        return reply;
    }

    /** A data file, with ${server} in it standing for this server's address (the games' icons). */
    private JsonElement read(String name) throws IOException {
        String text = new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("${server}", address));
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
