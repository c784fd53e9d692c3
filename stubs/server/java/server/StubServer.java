// Stand-in for the platform's server: answers every HttpUrl address (api/, page/, file/, img/) from stubs/server/data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;
import static server.Data.by;
import static server.Data.map;
import static server.Data.s;
import static server.Data.where;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int FILE_SIZE = 64 * 1024;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Data d;
    private final Map<String, Function<Req, Object>> api = new HashMap<>();

    /** Request parameters (query string, form body or JSON body); a missing one reads "". */
    record Req(Map<String, String> m) {
        String s(String k) {
            return m.getOrDefault(k, "").trim();
        }

        int page(String k) {
            return s(k).matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(s(k))) : 1;
        }

        String edition() {
            return "2".equals(s("edition")) ? "3" : s("edition");
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        d = new Data("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        routes();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println("stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8321).d.base);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return j;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static <T> List<T> slice(List<T> l, int page) {
        return l.subList(Math.min(l.size(), (page - 1) * 10), Math.min(l.size(), page * 10));
    }

    /** A page of 10: {"lists":[...],"now_page":n,"total_page":t}. */
    static JsonObject page(List<? extends JsonElement> l, int page) {
        return o("lists", arr(slice(l, page)), "now_page", page, "total_page", Math.max(1, (l.size() + 9) / 10));
    }

    static JsonObject abc(String a, String b, Object c) {
        return o("A", a, "B", b, "C", c);
    }

    private JsonObject detail(Req r) {
        JsonObject g = d.game(r.s("gid"));
        if (g == null) return abc("0", "游戏不存在", null);
        List<JsonObject> qs = where(d.questions, "gid", s(g, "id"));
        JsonObject c = g.deepCopy();
        c.addProperty("comment_num", String.valueOf(where(d.list("comments"), "gid", s(g, "id")).size()));
        c.addProperty("asknum", String.valueOf(qs.size()));
        c.addProperty("answernum", String.valueOf(qs.stream().mapToInt(q -> q.getAsJsonArray("answers").size()).sum()));
        return abc("1", "", c);
    }

    /** The user's played games, H5 ones or the others. */
    private JsonObject played(Req r, boolean h5) {
        JsonObject u = d.user(r.s("username"));
        List<JsonObject> l = new ArrayList<>();
        if (u != null) u.getAsJsonArray("played").forEach(id -> {
            JsonObject g = d.game(id.getAsString());
            if (g != null && (g.get("h5").getAsInt() == 1) == h5) l.add(g);
        });
        return page(l, r.page("pagecode"));
    }

    private JsonObject mainData(Req r) {
        List<JsonObject> gs = d.games(r.edition()), best = by(gs, "scoreavg");
        JsonObject m = o("slide", arr(where(d.list("slides"), "edition", r.edition())));
        // the game of the day turns with the day of the year among the five best
        m.add("day", arr(best.isEmpty() ? List.of() : List.of(best.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % Math.min(5, best.size())))));
        m.add("jp", arr(best.subList(0, Math.min(6, best.size()))));
        m.add("homegamelists", rows(by(gs, "downloadnum")));
        m.add("newgame", arr(by(gs, "time").subList(0, Math.min(6, gs.size()))));
        long from = System.currentTimeMillis() - 24 * 3600000L;
        m.add("getserver", arr(map(d.servers(gs).stream().filter(sv -> d.startOf(sv) >= from).toList(), d::server)));
        m.add("editor", rows(gs));
        JsonArray rec = new JsonArray(), types = new JsonArray(), names = d.root.getAsJsonObject("types").getAsJsonArray(r.edition());
        for (int i = 0; names != null && i < names.size(); i++) {
            String t = names.get(i).getAsString();
            types.add(o("name", t, "pic", d.base + "img/type" + r.edition() + "_" + i + ".png"));
            if (!where(gs, "gametype", t).isEmpty()) rec.add(o("name", t, "games", arr(where(gs, "gametype", t))));
        }
        m.add("getrecommendation", rec);
        m.add("gamestypesall", types);
        m.add("coupons", arr(map(d.list("coupons").stream().filter(c -> gs.contains(d.game(s(c, "gid")))).toList(), d::coupon)));
        return m;
    }

    /** The first 9 games in rows of 3. */
    private static JsonArray rows(List<JsonObject> l) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < Math.min(9, l.size()); i += 3) rows.add(arr(l.subList(i, Math.min(l.size(), i + 3))));
        return rows;
    }

    /** Games of an edition (and type), sorted by key, as an AllGameResult page. */
    private JsonObject games(String edition, String type, String key, int page) {
        List<JsonObject> gs = d.games(edition);
        return page(by(type.isEmpty() || "全部游戏".equals(type) ? gs : where(gs, "gametype", type), key), page);
    }

    private JsonObject types(boolean h5) {
        return o("A", "1", "C", arr(d.types(h5).stream().map(t -> o("name", t)).toList()));
    }

    private JsonObject register(String username, String password, String phone) {
        if (username.isEmpty() || password.isEmpty()) return o("A", 0, "B", "请输入账号和密码");
        if (d.user(username) != null) return o("A", 0, "B", "用户名已存在");
        d.addUser(username, password, phone);
        return o("A", 1, "B", "注册成功");
    }

    /** Creates an unpaid VIP order and answers what the payment SDK needs to pay it. */
    private JsonObject order(Req r, boolean wx) {
        JsonObject u = d.user(r.s("username"));
        double money = r.s("money").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.s("money")) : 0;
        if (u == null) return o("code", "0", "msg", "请先登录");
        if (money <= 0) return o("code", "0", "msg", "金额错误");
        String no = r.s("out_trade_no").isEmpty() ? "VIP" + System.nanoTime() : r.s("out_trade_no"), amount = String.format("%.2f", money);
        d.orders.add(o("no", no, "username", s(u, "username"), "money", amount, "product", r.s("productname"), "paytype", wx ? "wx" : "zfb", "status", "unpaid"));
        // The payment fields are made up: partnerid is fixed, prepayid is the order number and
        // sign is a string hash, and the Alipay string carries three unsigned fields, whereas real
        // WeChat Pay needs a prepayid from WeChat's unified order and a merchant-key signature,
        // and an Alipay order string is signed.
        String data = wx ? o("appid", r.s("appId"), "partnerid", "gamebox", "prepayid", no, "noncestr", Integer.toHexString(no.hashCode()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", Integer.toHexString((no + amount).hashCode())).toString()
                : "out_trade_no=" + no + "&total_amount=" + amount + "&subject=" + r.s("productname");
        return o("code", "1", "data", data, "msg", "订单已创建");
    }

    private List<JsonObject> news(String key, Req r) {
        List<JsonObject> l = d.list(key);
        if (key.equals("news")) l = where(l, "gid", r.s("gid"));
        if (key.equals("messages")) l = where(l, "type", r.s("type")).stream().filter(m -> s(m, "to").isEmpty() || s(m, "to").equals(r.s("username"))).toList();
        return map(by(l, "time"), n -> o("id", s(n, "id"), "title", s(n, "title"), "pic", s(n, "pic"), "time", s(n, "time"),
                "content", s(n, "content"), "url", d.base + "page/" + key + s(n, "id")));
    }

    /** The game's comments or questions, newest first, as CommentsResult rows for the asking user. */
    private JsonObject posts(List<JsonObject> all, String repliesKey, Req r) {
        return abc("1", "", page(map(by(where(all, "gid", r.s("gid")), "time"), c -> d.post(c, repliesKey, r.s("username"))), r.page("page")));
    }

    private JsonArray gameServers(Req r) {
        JsonObject g = d.game(r.s("gid"));
        return arr(g == null ? List.of() : map(d.servers(List.of(g)), d::server));
    }

    private void routes() {
        // ui.h5.NetWork
        api.put("get_type_h5_game", r -> games("3", r.s("gametype"), "downloadnum", r.page("pagecode")));
        api.put("get_type_game", r -> games(r.edition(), r.s("gametype"), "downloadnum", r.page("pagecode")));
        api.put("get_slide_h5_url", r -> arr(where(d.list("slides"), "edition", r.edition())));
        api.put("get_recommend_h5_url", r -> arr(slice(by(d.games(r.edition()), "scoreavg"), r.page("pagecode"))));
        // pktype "2" ranks the newest, any other the most played
        api.put("get_hotgame_h5_url", r -> games(r.edition(), "", "2".equals(r.s("pktype")) ? "time" : "downloadnum", r.page("pagecode")));
        api.put("get_h5_gamedetail_url", this::detail);
        api.put("url_gameh5_Type", r -> types(true));
        api.put("url_game_Type", r -> types(false));
        api.put("get_newgame_urlh5", r -> games("3", "", "time", r.page("pagecode")));
        api.put("get_synewgame_h5_url", r -> games(r.edition(), "", "downloadnum", r.page("pagecode")));
        api.put("get_search_url", r -> arr(r.s("val").isEmpty() ? List.of()
                : d.games.stream().filter(g -> s(g, "gamename").toLowerCase().contains(r.s("val").toLowerCase())).toList()));
        api.put("get_h5_game_week", r -> arr(slice(by(d.games(r.edition()), "downloadnum"), 1)));
        api.put("get_h5_game_day", r -> {
            // three of the best, turning with the day of the year
            List<JsonObject> gs = by(d.games(r.edition()), "scoreavg"), l = new ArrayList<>();
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            for (int i = 0; i < Math.min(3, gs.size()); i++) l.add(gs.get((day + i) % gs.size()));
            return arr(l);
        });
        api.put("get_h5_game_played", r -> played(r, true));
        api.put("get_game_played", r -> played(r, false));
        api.put("get_h5_game_infomation", r -> page(news("news", r), 1));
        api.put("get_h5_game_server", this::gameServers);

        // NetWork
        api.put("get_mall_list", r -> abc("1", "", page(d.list("mall"), r.page("page"))));
        api.put("get_my_info", r -> {
            JsonObject u = d.user(r.s("username"));
            return u == null ? abc("0", "请先登录", null) : abc("1", "", o("fans", s(u, "fans"), "money", s(u, "money"),
                    "collect", s(u, "collect"), "gold", s(u, "gold"), "supermemberlevel", u.get("level"),
                    "uinfo", o("avatar", d.avatar(s(u, "nicename")), "login", s(u, "username"), "nicename", s(u, "nicename"))));
        });
        api.put("get_service_list", r -> {
            // type 1 or 2/3 (H5) lists that edition's servers, any other all; grouped by start, the latest started marked "1"
            String t = r.s("type");
            Map<Long, List<JsonObject>> groups = new TreeMap<>();
            for (JsonObject x : d.servers(d.games(t.matches("[123]") ? t : ""))) groups.computeIfAbsent(d.startOf(x), k -> new ArrayList<>()).add(d.server(x));
            long cur = Long.MIN_VALUE;
            for (long at : groups.keySet()) if (at <= System.currentTimeMillis()) cur = at;
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<Long, List<JsonObject>> g : groups.entrySet()) {
                l.add(o("code", g.getKey() == cur ? "1" : "0", "startTime", Data.time("MM-dd HH:mm", g.getKey()), "game", arr(g.getValue())));
            }
            return o("server", arr(slice(l, r.page("page"))));
        });
        api.put("get_home_video_list", r -> page(map(d.list("videos"), v -> {
            JsonObject g = d.game(s(v, "gid"));
            return o("id", s(g, "id"), "url", s(v, "url"), "pic", s(v, "pic"), "pic1", s(g, "pic1"),
                    "gamename", s(g, "gamename"), "typeword", s(g, "typeword"), "fuli", g.get("fuli"));
        }), r.page("page")));
        api.put("get_rank_data", r -> games(r.edition(), "", "1".equals(r.s("hot")) ? "downloadnum" : "time", r.page("page")));
        api.put("get_main_data", this::mainData);
        api.put("request_yzm", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) return abc("0", "手机号格式不正确", null);
            if ("4".equals(r.s("type")) && d.userByPhone(phone) != null) return abc("0", "该手机号已注册", null);
            String code = String.format("%06d", new Random().nextInt(1000000));
            d.codes.put(phone, code);
            // no SMS here: the message carries the code
            return abc("1", "验证码已发送：" + code, null);
        });
        api.put("get_vouchers", r -> {
            JsonObject u = d.user(r.s("username"));
            return abc(u == null ? "0" : "1", u == null ? "请先登录" : "", page(u == null ? List.of() : where(d.list("vouchers"), "to", s(u, "username")), r.page("page")));
        });
        api.put("request_ask_list", r -> posts(d.questions, "answers", r));
        api.put("get_game_type_all", r -> types("1".equals(r.s("h5"))));
        // ranknumber 2 = newest, 3 = best scored, other = most played
        api.put("get_all_game_data", r -> games(r.edition(), r.s("gametype"),
                "2".equals(r.s("ranknumber")) ? "time" : "3".equals(r.s("ranknumber")) ? "scoreavg" : "downloadnum", r.page("page")));
        api.put("get_game_detail", this::detail);
        api.put("get_game_comment", r -> posts(d.list("comments"), "replies", r));
        api.put("get_game_news", r -> page(news("news", r), r.page("page")));
        api.put("get_game_server", this::gameServers);
        api.put("ask_question", r -> {
            JsonObject u = d.user(r.s("username"));
            if (u == null) return abc("0", "请先登录", null);
            if (d.game(r.s("gid")) == null) return abc("0", "游戏不存在", null);
            if (r.s("content").isEmpty()) return abc("0", "请输入问题内容", null);
            d.questions.add(o("id", "q" + (d.questions.size() + 1), "gid", r.s("gid"), "username", s(u, "username"), "user", s(u, "nicename"),
                    "level", u.get("level"), "content", r.s("content"), "time", Data.time("yyyy-MM-dd HH:mm", System.currentTimeMillis()), "answers", new JsonArray()));
            return abc("1", "提问成功", null);
        });
        api.put("get_message_list", r -> page(news("messages", r), r.page("page")));
        api.put("get_event_list", r -> page(news("events", r), r.page("page")));
        api.put("get_post_list", r -> page(news("posts", r), r.page("page")));
        api.put("get_task_list", r -> {
            JsonObject u = d.user(r.s("username"));
            return o("A", "1", "C", arr(map(d.list("tasks"), t -> o("id", s(t, "id"), "title", s(t, "title"), "content", s(t, "content"),
                    "gold", s(t, "gold"), "status", u != null && d.done(s(t, "check"), s(u, "username")) ? "1" : "0"))));
        });
        api.put("get_coupon_list", r -> arr(map(slice(d.list("coupons"), r.page("page")), d::coupon)));
        api.put("get_mall_detail", r -> where(d.list("mall"), "gid", r.s("id")).stream().findFirst().orElse(null));
        api.put("mall_exchange", r -> {
            JsonObject u = d.user(r.s("username")), item = where(d.list("mall"), "gid", r.s("id")).stream().findFirst().orElse(null);
            if (u == null) return abc("0", "请先登录", null);
            if (item == null) return abc("0", "商品不存在", null);
            int stock = item.get("stock").getAsInt(), cost = item.get("gold").getAsInt(), gold = u.get("gold").getAsInt();
            if (stock <= 0) return abc("0", "库存不足", null);
            if (gold < cost) return abc("0", "金币不足，还差" + (cost - gold) + "金币", null);
            item.addProperty("stock", String.valueOf(stock - 1));
            u.addProperty("gold", String.valueOf(gold - cost));
            d.exchanged.add(s(u, "username"));
            return abc("1", "兑换成功，剩余" + (gold - cost) + "金币", null);
        });
        api.put("get_book_game", r -> page(d.games.stream().filter(g -> g.has("book")).sorted((a, b) -> s(a, "time").compareTo(s(b, "time"))).toList(), r.page("page")));

        // GetDataImpl
        api.put("like_comment", r -> {
            String id = r.s("id"), user = r.s("username");
            if (d.user(user) == null) return abc("0", "请先登录", null);
            if (where(d.list("comments"), "id", id).isEmpty() && where(d.questions, "id", id).isEmpty()) return abc("0", "评论不存在", null);
            if (!d.likes.computeIfAbsent(id, k -> new HashSet<>()).add(user)) return abc("0", "您已经点过赞了", null);
            return abc("1", "点赞成功", null);
        });
        api.put("request_normal_register", r -> register(r.s("username"), r.s("password"), ""));
        api.put("request_phone_register", r -> {
            String phone = r.s("phone"), code = d.codes.get(phone);
            if (r.s("code").isEmpty()) return abc("0", "请输入验证码", null);
            if (!r.s("code").equals(code)) return abc("0", "验证码错误", null);
            if (d.userByPhone(phone) != null) return abc("0", "该手机号已注册", null);
            JsonObject res = register(phone, r.s("password"), phone);
            if (res.get("A").getAsInt() == 1) d.codes.remove(phone);
            return abc(s(res, "A"), s(res, "B"), null);
        });
        api.put("request_login", r -> {
            JsonObject u = d.user(r.s("username"));
            if (u == null) u = d.userByPhone(r.s("username"));
            if (u == null) return abc("0", "用户不存在", null);
            if (!s(u, "password").equals(r.s("password"))) return abc("0", "密码错误", null);
            return abc("1", "登录成功", o("id", s(u, "id"), "username", s(u, "username"), "nicename", s(u, "nicename")));
        });
        api.put("get_ttb", r -> where(d.users, "id", r.s("d")).stream().findFirst().map(u -> abc("1", "", s(u, "money"))).orElse(abc("0", "用户不存在", null)));
        api.put("wechat_vip", r -> order(r, true));
        api.put("alipay_vip", r -> order(r, false));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/") && api.containsKey(path.substring(5))) {
                Req r = new Req(params(ex));
                Object result;
                synchronized (d) {
                    result = api.get(path.substring(5)).apply(r);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result == null ? JsonNull.INSTANCE : result).getBytes(UTF_8));
            } else if (path.startsWith("/page/")) {
                html(ex, path.substring(6));
            } else if (path.startsWith("/file/")) {
                file(ex, path.substring(6));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(5)));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), m);
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8), type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isBlank()) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> {
                if (!e.getValue().isJsonNull()) m.put(e.getKey(), e.getValue().getAsString());
            });
        } else {
            form(body, m);
        }
        return m;
    }

    private static void form(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small page titled from its name: a page of the data, a news/event/post/message item, or an H5 game (play<gid>). */
    private void html(HttpExchange ex, String name) throws IOException {
        JsonObject pages = d.root.getAsJsonObject("pages"), item = null;
        Matcher m = Pattern.compile("(news|events|posts|messages|play)(\\d+)").matcher(name);
        if (m.matches()) item = where(m.group(1).equals("play") ? d.games : d.list(m.group(1)), "id", m.group(2)).stream().findFirst().orElse(null);
        String title = pages.has(name) ? pages.get(name).getAsString() : item == null ? null : item.has("title") ? s(item, "title") : s(item, "gamename");
        if (title == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + (item == null ? "游戏盒子 · " + title : s(item, "content")) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    /** file/<gid>.apk of a game or a video of the data: 64 KB of bytes from the name, resumable with a Range header. */
    private void file(HttpExchange ex, String name) throws IOException {
        boolean apk = name.endsWith(".apk") && d.game(name.substring(0, name.length() - 4)) != null;
        if (!apk && where(d.list("videos"), "url", d.base + "file/" + name).isEmpty()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        // The bytes are pseudo-random, seeded by the name's hash, so a downloaded apk is not an
        // Android package the installer accepts and a video file is not playable media, unlike the
        // platform's real downloads.
        byte[] all = new byte[FILE_SIZE];
        new Random(name.hashCode()).nextBytes(all);
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d{1,9}-\\d*") ? Math.min(FILE_SIZE, Integer.parseInt(range.substring(6, range.indexOf('-')))) : 0;
        if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (FILE_SIZE - 1) + "/" + FILE_SIZE);
        send(ex, from > 0 ? 206 : 200, apk ? "application/vnd.android.package-archive" : "video/mp4", Arrays.copyOfRange(all, from, FILE_SIZE));
    }

    /** A 64×64 PNG of one colour taken from the name's hash. */
    private static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) im.setRGB(i % 64, i / 64, name.hashCode() & 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}
