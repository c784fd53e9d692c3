// Stand-in for the platform's server: its data (stubs/server/data.json) and what users change while it runs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

class Data {
    final String base;
    final JsonObject root;
    /**
     * What users change (accounts, questions, orders, likes, codes, mall stock) is held only in
     * memory and never written back to data.json, so stopping the process loses it, whereas the
     * platform's server keeps registered accounts.
     */
    final List<JsonObject> games, users, questions, orders = new ArrayList<>();
    /** comment/question id → usernames that liked it */
    final Map<String, Set<String>> likes = new HashMap<>();
    /** phone → verify code issued by request_yzm */
    final Map<String, String> codes = new HashMap<>();
    /** usernames that exchanged a mall item */
    final Set<String> exchanged = new HashSet<>();
    /** server start rounded down to the hour; open-server hours count from it */
    final long start = System.currentTimeMillis() / 3600000 * 3600000;

    Data(String base) throws IOException {
        this.base = base;
        String path = System.getProperty("stubserver.data", "stubs/server/data.json");
        root = abs(JsonParser.parseString(Files.readString(Path.of(path)))).getAsJsonObject();
        games = new ArrayList<>();
        users = list("users");
        questions = list("questions");
        // games are filed by edition; what the data leaves out is derived here
        for (String e : root.getAsJsonObject("games").keySet()) for (JsonElement x : root.getAsJsonObject("games").getAsJsonArray(e)) {
            JsonObject g = x.getAsJsonObject();
            String id = s(g, "id");
            boolean h5 = e.equals("3");
            games.add(g);
            for (String k : List.of("box_discount", "game_tag", "shortwelfare", "gamesize")) if (!g.has(k)) g.addProperty(k, "");
            if (!g.has("fuli")) g.add("fuli", new JsonArray());
            if (!g.has("gametype1")) g.addProperty("gametype1", s(g, "typeword").split(" ")[0]);
            g.addProperty("edition", e);
            g.addProperty("gid", id);
            g.addProperty("game_hit", id);
            g.addProperty("h5", h5 ? 1 : 0);
            g.addProperty("pic1", base + "img/game" + id + ".png");
            g.addProperty("androidurl", base + "file/" + id + ".apk");
            g.addProperty("h5url", h5 ? base + "page/play" + id : "");
            g.addProperty("packagename", "com.gamebox.game" + id);
        }
    }

    /** Makes every relative picture/file/page path absolute with this server's base. */
    private JsonElement abs(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) o.add(k, abs(o.get(k)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, abs(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("(img|file|page)/.*")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        root.getAsJsonArray(key).forEach(x -> l.add(x.getAsJsonObject()));
        return l;
    }

    static String s(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    static List<JsonObject> where(List<JsonObject> l, String k, String v) {
        return l.stream().filter(o -> s(o, k).equals(v)).toList();
    }

    static List<JsonObject> map(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        return l.stream().map(f).toList();
    }

    static String time(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    JsonObject game(String gid) {
        List<JsonObject> l = where(games, "id", gid);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Released games of an edition ("2" is the H5 code of ui.h5.NetWork = "3"; empty = all). */
    List<JsonObject> games(String edition) {
        String e = "2".equals(edition) ? "3" : edition;
        return games.stream().filter(g -> !g.has("book") && (e.isEmpty() || s(g, "edition").equals(e))).toList();
    }

    /** Highest first by downloadnum / scoreavg, or newest first by time. */
    static List<JsonObject> by(List<JsonObject> l, String key) {
        List<JsonObject> r = new ArrayList<>(l);
        Comparator<JsonObject> c = "time".equals(key) ? Comparator.comparing((JsonObject g) -> s(g, key))
                : Comparator.comparingDouble((JsonObject g) -> g.get(key).getAsDouble());
        r.sort(c.reversed());
        return r;
    }

    /** Type names of the H5 edition or of the others, "全部游戏" first. */
    List<String> types(boolean h5) {
        Set<String> t = new LinkedHashSet<>();
        t.add("全部游戏");
        JsonObject all = root.getAsJsonObject("types");
        for (String e : h5 ? List.of("3") : List.of("0", "1")) all.getAsJsonArray(e).forEach(x -> t.add(x.getAsString()));
        return new ArrayList<>(t);
    }

    JsonObject user(String username) {
        for (JsonObject u : users) if (!username.isEmpty() && s(u, "username").equals(username)) return u;
        return null;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users) if (!phone.isEmpty() && s(u, "phone").equals(phone)) return u;
        return null;
    }

    void addUser(String username, String password, String phone) {
        String id = String.valueOf(users.size() + 1);
        users.add(StubServer.o("id", id, "username", username, "password", password, "phone", phone, "nicename", "玩家" + id,
                "gold", "0", "money", "0.00", "fans", "0", "collect", "0", "level", 0, "played", new JsonArray()));
    }

    String avatar(String name) {
        return base + "img/avatar" + Integer.toHexString(name.hashCode()) + ".png";
    }

    /** Start of an open-server entry in millis. */
    long startOf(JsonObject server) {
        return start + server.get("hour").getAsLong() * 3600000;
    }

    /** The open-server entries of these games, earliest first. */
    List<JsonObject> servers(List<JsonObject> of) {
        return list("servers").stream().filter(sv -> of.contains(game(s(sv, "gid")))).sorted(Comparator.comparingLong(this::startOf)).toList();
    }

    /** An open-server entry as NewServerResult / ServiceListResult.Server.Game. */
    JsonObject server(JsonObject sv) {
        JsonObject g = game(s(sv, "gid"));
        return StubServer.o("gid", s(sv, "gid"), "h5", s(g, "h5"), "gamename", s(g, "gamename"), "pic1", s(g, "pic1"),
                "servername", s(sv, "servername"), "start_time", time("MM-dd HH:mm", startOf(sv)));
    }

    /** A coupon as MainDataResult.CouponsBean. */
    JsonObject coupon(JsonObject c) {
        JsonObject g = game(s(c, "gid"));
        return StubServer.o("id", s(c, "id"), "gid", s(c, "gid"), "gamename", s(g, "gamename"), "pic1", s(g, "pic1"),
                "money", s(c, "money"), "condition", s(c, "condition"));
    }

    /** A comment or question in CommentsResult.ListsBean form, its replies/answers as listscomments. */
    JsonObject post(JsonObject c, String repliesKey, String username) {
        String id = s(c, "id");
        Set<String> liked = likes.getOrDefault(id, Set.of());
        JsonArray replies = new JsonArray(), src = c.getAsJsonArray(repliesKey);
        for (int i = 0; i < src.size(); i++) {
            JsonObject r = src.get(i).getAsJsonObject();
            replies.add(StubServer.o("id", id + "_" + (i + 1), "full_name", s(r, "user"), "content", s(r, "content"),
                    "createtime", s(r, "time"), "avatar", avatar(s(r, "user"))));
        }
        int good = (c.has("good") ? c.get("good").getAsInt() : 0) + liked.size();
        return StubServer.o("id", id, "full_name", s(c, "user"), "content", s(c, "content"), "createtime", s(c, "time"),
                "avatar", avatar(s(c, "user")), "supermemberlevel", c.get("level").getAsInt(), "listscomments", replies.size() > 0 ? replies : null,
                "number_reply", String.valueOf(replies.size()), "good", String.valueOf(good),
                "score", c.has("score") ? s(c, "score") : "0", "isgood", liked.contains(username) ? 1 : 0);
    }

    /** Whether a user has done what a task asks. */
    boolean done(String check, String username) {
        switch (check) {
            case "login": return true;
            case "ask": return questions.stream().anyMatch(q -> username.equals(s(q, "username")));
            case "like": return likes.values().stream().anyMatch(l -> l.contains(username));
            case "exchange": return exchanged.contains(username);
            case "vip": return orders.stream().anyMatch(o -> username.equals(s(o, "username")));
            default: return false;
        }
    }
}
