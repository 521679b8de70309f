/*
 * Stand-in for the app's back end (https://api.app.example/api/), which can't be had: a small
 * working server on a loopback port that answers every call of app.network.api.ApiService with
 * the BaseResult envelope {status, message, data} (status 200 is success) and keeps its state in
 * memory: users per phone number or third-party openid, SMS codes, tokens, follows, likes,
 * comments, the black list, notices, paged videos, coins ("peas"), sign-in days, red packets,
 * tasks, scratch cards with help codes, withdraw orders, the version check and setting/init.
 * The SMS that "send" would deliver is printed on standard output. Seed data: seed.json beside
 * this file. Start: mvn -B -q compile exec:java@backend [-Dbackend.port=N] (default 8090).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    /** The key CommonUtils.buildSignature signs with. */
    public static final String SIGN_KEY = "<ACCESS_KEY_SECRET>&";
    public static final String TOKEN_TYPE = "Bearer";

    /** A refused call: HTTP status (200 unless the request itself is refused) and envelope. */
    static final class Fail extends RuntimeException {
        final int http, status;
        Fail(int http, int status, String msg) { super(msg); this.http = http; this.status = status; }
        Fail(String msg) { this(200, 400, msg); }
    }

    /** A success whose message is not the default one. */
    record Ok(String message, Object data) {}

    interface Handler { Object handle(Req r); }

    final class Req {
        final Map<String, String> p = new HashMap<>();
        final String method;
        User user;
        String token;
        byte[] file;
        String fileName;
        Req(String method) { this.method = method; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v; }
        int i(String k) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { throw new Fail("参数错误: " + k); } }
        User me() { if (user == null) throw new Fail(401, 401, "请先登录"); return user; }
    }

    final class User {
        String id, phone = "", openid = "", nickname, avatar = "", signature = "", birthday = "";
        String wxName = "", wxOpenid = "", qq = "", wbName = "";
        int sex;
        long peas, today, withdrawn;
        String todayDate = "";
        boolean fresh = true;
        int watched;
        final Set<String> follows = new HashSet<>(), likedVideos = new HashSet<>(), likedComments = new HashSet<>();
        final Map<String, JsonObject> black = new LinkedHashMap<>();
        final Set<String> signed = new HashSet<>(), doubled = new HashSet<>(), prizeDoubled = new HashSet<>();
        final Map<Integer, Integer> taskTimes = new HashMap<>();
        final Map<Integer, Integer> taskState = new HashMap<>(); // 3 claimed, 4 doubled
        final Map<Integer, Long> redStart = new HashMap<>();
        final Map<Integer, Card> cards = new LinkedHashMap<>();
        final List<JsonObject> orders = new ArrayList<>(), notices = new ArrayList<>();

        void add(long n) {
            String d = LocalDate.now().toString();
            if (!d.equals(todayDate)) { todayDate = d; today = 0; }
            peas += n; today += n;
        }
    }

    static final class Card {
        long waitUntil; int isHelp, winId; String helpCode; int success; long expire;
        final Set<String> helpers = new HashSet<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, Integer> cursors = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> reviews = new ArrayList<>(), reports = new ArrayList<>();
    private int nextId = 1000;
    private HttpServer http;

    public BackendServer() {
        try (var in = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsString(); u.nickname = o.get("nickname").getAsString();
            u.avatar = o.get("avatar").getAsString(); u.signature = o.get("signature").getAsString();
            u.sex = o.get("sex").getAsInt(); u.birthday = o.get("birthday").getAsString(); u.fresh = false;
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("comment_count", 0);
            videos.put(v.get("id").getAsString(), v);
        }
        routes();
    }

    // ---- start and stop -------------------------------------------------------------------

    /** Starts on 127.0.0.1:port (0 picks a free port) and returns this server. */
    public synchronized BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL the app's "api_url" setting takes, ending in "/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    public synchronized void stop() { if (http != null) { http.stop(0); http = null; } }

    /** The code last sent to this phone (what the SMS would carry). */
    public synchronized String lastCode(String phone) { return codes.get(phone); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8090);
        BackendServer s = new BackendServer().start(port);
        System.out.println("Back-end stand-in listening at " + s.baseUrl());
    }

    // ---- HTTP -----------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int http = 200;
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            if (!path.startsWith("/api/")) throw new Fail(404, 404, "not found");
            String route = path.substring(5);
            if (route.startsWith("files/") && files.containsKey(route.substring(6))) {
                byte[] b = files.get(route.substring(6));
                ex.sendResponseHeaders(200, b.length);
                try (OutputStream o = ex.getResponseBody()) { o.write(b); }
                return;
            }
            Handler h = routes.get(route);
            if (h == null) throw new Fail(404, 404, "not found: " + route);
            Req r = read(ex);
            Object out;
            synchronized (this) {
                r.user = auth(ex.getRequestHeaders().getFirst("Authorization"));
                if (r.user != null) r.token = ex.getRequestHeaders().getFirst("Authorization").trim().split(" ")[1];
                out = h.handle(r);
            }
            body.put("status", 200);
            if (out instanceof Ok ok) { body.put("message", ok.message()); out = ok.data(); }
            else body.put("message", "请求成功");
            body.put("data", out);
        } catch (Fail f) {
            http = f.http;
            body.put("status", f.status); body.put("message", f.getMessage()); body.put("data", null);
        } catch (RuntimeException e) {
            http = 500;
            body.put("status", 500); body.put("message", String.valueOf(e)); body.put("data", null);
        }
        byte[] b = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req(ex.getRequestMethod());
        checkSignature(ex);
        parse(ex.getRequestURI().getRawQuery(), r.p);
        byte[] in = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(in, StandardCharsets.UTF_8), r.p);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(in, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        }
        return r;
    }

    private static void parse(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Keeps the first part that carries a file name: its bytes and name. */
    private static void multipart(byte[] in, String boundary, Req r) {
        String text = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (!m.find()) continue;
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            r.file = data.getBytes(StandardCharsets.ISO_8859_1);
            r.fileName = m.group(1);
            return;
        }
    }

    /** The app signs Timestamp, SignatureNonce and SignatureMethod; a wrong signature is refused. */
    private void checkSignature(HttpExchange ex) {
        var h = ex.getRequestHeaders();
        String sig = h.getFirst("Signature");
        if (sig == null) return;
        String text = "SignatureMethod=" + h.getFirst("SignatureMethod") + "&SignatureNonce=" + h.getFirst("SignatureNonce")
                + "&Timestamp=" + h.getFirst("Timestamp");
        if (!sig.equals(sign(text))) throw new Fail(403, 403, "签名错误");
    }

    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] raw = mac.doFinal(URLEncoder.encode(text, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(raw);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** "<token_type> <token>": blank means nobody; any other value must name a live token. */
    private User auth(String header) {
        if (header == null || header.isBlank()) return null;
        String[] parts = header.trim().split(" ");
        String id = parts.length == 2 && parts[0].equals(TOKEN_TYPE) ? tokens.get(parts[1]) : null;
        if (id == null || !users.containsKey(id)) throw new Fail(401, 401, "登录已失效，请重新登录");
        return users.get(id);
    }

    // ---- JSON views -----------------------------------------------------------------------

    private String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static String yuan(long peas) { return String.format("%.2f", peas / 10000.0); }

    private String newId() { return String.valueOf(++nextId); }

    private String code(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private int fans(User u) {
        int n = 0;
        for (User o : users.values()) if (o.follows.contains(u.id)) n++;
        return n;
    }

    private Map<String, Object> userJson(User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        u.add(0);
        int zan = 0;
        for (JsonObject v : videos.values()) if (v.get("user_id").getAsString().equals(u.id)) zan += v.get("zan").getAsInt();
        m.put("id", u.id); m.put("nickname", u.nickname); m.put("avatar", u.avatar);
        m.put("signature", u.signature); m.put("sex", u.sex); m.put("birthday", u.birthday);
        m.put("is_guanzhu", viewer != null && viewer.follows.contains(u.id) ? 1 : 0);
        m.put("guan_amount", String.valueOf(u.follows.size())); m.put("guans_count", String.valueOf(u.follows.size()));
        m.put("fensi_amount", String.valueOf(fans(u))); m.put("zan_amount", String.valueOf(zan));
        if (u == viewer) {
            m.put("phone", u.phone); m.put("wx_name", u.wxName); m.put("wx_openid", u.wxOpenid);
            m.put("qq", u.qq); m.put("wb_name", u.wbName); m.put("new_register", u.fresh);
            m.put("today_peas", String.valueOf(u.today)); m.put("gold_peas", String.valueOf(u.peas));
            m.put("price", yuan(u.peas)); m.put("total_tixian", yuan(u.withdrawn));
        }
        return m;
    }

    private Map<String, Object> videoJson(JsonObject v, User viewer) {
        Map<String, Object> m = gson.fromJson(v, Map.class);
        String id = v.get("id").getAsString(), uid = v.get("user_id").getAsString();
        m.put("zan", v.get("zan").getAsInt()); m.put("comment_count", v.get("comment_count").getAsInt());
        m.put("zhuan", "0");
        m.put("is_guanzhu", viewer != null && viewer.follows.contains(uid) ? 1 : 0);
        m.put("is_dianzan", viewer != null && viewer.likedVideos.contains(id) ? 1 : 0);
        m.put("user", userJson(user(uid), viewer));
        m.put("share_info", Map.of("title", v.get("video_desc").getAsString(), "desc", "来看看这个视频",
                "image", v.get("video_img").getAsString(), "link", v.get("video_url").getAsString()));
        m.put("itemType", 1); m.put("videoType", 1);
        return m;
    }

    private JsonObject video(String id) {
        JsonObject v = videos.get(id);
        if (v == null) throw new Fail("视频不存在");
        return v;
    }

    private JsonObject findComment(String id) {
        for (List<JsonObject> list : comments.values())
            for (JsonObject c : list) {
                if (c.get("id").getAsString().equals(id)) return c;
                for (JsonElement ch : c.getAsJsonArray("childs"))
                    if (ch.getAsJsonObject().get("id").getAsString().equals(id)) return ch.getAsJsonObject();
            }
        throw new Fail("评论不存在");
    }

    private Map<String, Object> commentJson(JsonObject c, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        User a = user(c.get("user_id").getAsString());
        String id = c.get("id").getAsString();
        int zan = 0;
        for (User u : users.values()) if (u.likedComments.contains(id)) zan++;
        m.put("id", id); m.put("user_id", a.id); m.put("nickname", a.nickname); m.put("avatar", a.avatar);
        m.put("zan", zan); m.put("is_zan", viewer != null && viewer.likedComments.contains(id) ? 1 : 0);
        m.put("body", c.get("body").getAsString()); m.put("parent_id", c.get("parent_id").getAsString());
        JsonArray childs = c.getAsJsonArray("childs");
        m.put("replies_count", String.valueOf(childs.size())); m.put("created_at", c.get("created_at").getAsString());
        List<Object> list = new ArrayList<>();
        for (JsonElement ch : childs) list.add(commentJson(ch.getAsJsonObject(), viewer));
        m.put("childs", list);
        return m;
    }

    private Map<String, Object> attention(User from, User to, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", from.id + "-" + to.id); m.put("user_id", from.id); m.put("status", 1); m.put("toUser_id", to.id);
        m.put("created_at", ""); m.put("updated_at", "");
        m.put("user", userJson(viewer == from ? to : from, viewer));
        return m;
    }

    private Map<String, Object> token(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, u.id);
        return Map.of("token", t, "user_token", t, "token_type", TOKEN_TYPE, "phone", u.phone, "isValid", 1, "valid", true);
    }

    private void checkCode(String phone, String code) {
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    private User newUser(String nickname, String avatar) {
        User u = new User();
        u.id = newId(); u.nickname = nickname; u.avatar = avatar;
        users.put(u.id, u);
        return u;
    }

    private User byKey(String phone, String openid) {
        for (User u : users.values())
            if (!phone.isEmpty() && phone.equals(u.phone) || !openid.isEmpty() && (openid.equals(u.openid) || openid.equals(u.wxOpenid)))
                return u;
        return null;
    }

    private static JsonObject obj(JsonElement e) { return e.getAsJsonObject(); }

    private JsonObject task(int id) {
        for (JsonElement e : seed.getAsJsonArray("tasks")) if (obj(e).get("id").getAsInt() == id) return obj(e);
        throw new Fail("任务不存在");
    }

    private int taskStatus(User u, int id) {
        Integer s = u.taskState.get(id);
        if (s != null) return 3;
        return u.taskTimes.getOrDefault(id, 0) >= task(id).get("task_num").getAsInt() ? 2 : 1;
    }

    /** One step of a task; at task_num it waits to be claimed. */
    private String stepTask(User u, int id) {
        if (taskStatus(u, id) != 1) throw new Fail("任务已完成");
        u.taskTimes.merge(id, 1, Integer::sum);
        return String.valueOf(u.taskTimes.get(id));
    }

    private JsonObject cardSeed(int id) {
        for (JsonElement e : seed.getAsJsonArray("cards")) if (obj(e).get("id").getAsInt() == id) return obj(e);
        throw new Fail("刮刮卡不存在");
    }

    private Card card(User u, int id) {
        cardSeed(id);
        return u.cards.computeIfAbsent(id, k -> { Card c = new Card(); c.winId = 1 + random.nextInt(6); return c; });
    }

    private Map<String, Object> helpJson(Card c, int need) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("zhuli_success", c.success >= need ? 1 : 0); m.put("success_count", c.success); m.put("guess_count", need);
        m.put("expire_time", c.expire); m.put("help_code", c.helpCode);
        m.put("copy_url", Map.of("title", "帮我刮一下", "desc", "助力好友领现金", "image", "", "link", "invite?help_code="));
        return m;
    }

    private LocalDate monday() { return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)); }

    private long signAmount(int weekday) { return seed.getAsJsonArray("signs").get(weekday - 1).getAsLong(); }

    private JsonObject order(User u, String price, String type) {
        JsonObject o = new JsonObject();
        String t = now();
        o.addProperty("id", newId()); o.addProperty("price", price); o.addProperty("order_status", 0);
        o.addProperty("order_type", type); o.addProperty("order_type_name", type.equals("1") ? "新人提现" : "任务提现");
        o.addProperty("order_status_name", "审核中"); o.addProperty("user_id", u.id);
        o.addProperty("order_num", "T" + System.currentTimeMillis()); o.addProperty("created_at", t); o.addProperty("updated_at", t);
        u.orders.add(0, o);
        notice(u, "提现申请已提交", "提现" + price + "元，正在审核。");
        return o;
    }

    private Map<String, Object> orderJson(JsonObject o, User u) {
        Map<String, Object> m = gson.fromJson(o, Map.class);
        m.put("order_status", o.get("order_status").getAsInt());
        m.put("order", o.get("order_num").getAsString()); m.put("order_nu", o.get("order_num").getAsString());
        m.put("user", userJson(u, u));
        return m;
    }

    private void notice(User u, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("title", title); n.addProperty("content", content);
        n.addProperty("action_str", ""); n.addProperty("action_url", "");
        n.addProperty("created_at", now());
        u.notices.add(0, n);
    }

    private long pay(User u, long peasNeeded) {
        if (u.peas < peasNeeded) throw new Fail("余额不足");
        u.peas -= peasNeeded; u.withdrawn += peasNeeded;
        return peasNeeded;
    }

    // ---- routes ---------------------------------------------------------------------------

    private void on(String path, Handler h) { routes.put(path, h); }

    private void routes() {
        // accounts
        on("send", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            String c = code(6);
            codes.put(phone, c);
            System.out.println("SMS to " + phone + ": " + c);
            return new Ok("验证码已发送", null);
        });
        on("login", r -> {
            String type = r.s("type");
            User u;
            if (type.equals("phone")) {
                checkCode(r.s("phone"), r.s("code"));
                u = byKey(r.s("phone"), "");
                if (u == null) { u = newUser("用户" + r.s("phone").substring(7), ""); u.phone = r.s("phone"); }
                else u.fresh = false;
            } else {
                if (r.s("openid").isEmpty() || !List.of("wechat", "qq", "wb").contains(type)) throw new Fail("登录参数错误");
                u = byKey("", type + ":" + r.s("openid"));
                if (u == null) { u = newUser(r.s("nickname"), r.s("avatar")); u.openid = type + ":" + r.s("openid"); }
                else u.fresh = false;
            }
            return token(u);
        });
        on("miaologin", r -> {
            if (r.s("token").isEmpty() || r.s("opToken").isEmpty()) throw new Fail("一键登录失败");
            String key = "op:" + r.s("operator") + ":" + r.s("token");
            User u = byKey("", key);
            if (u == null) { u = newUser("用户" + code(4), ""); u.openid = key; } else u.fresh = false;
            return token(u);
        });
        on("me/bindphone", r -> {
            User me = r.me();
            checkCode(r.s("phone"), r.s("code"));
            User other = byKey(r.s("phone"), "");
            if (other != null && other != me) throw new Fail("该手机号已绑定其他账号");
            me.phone = r.s("phone");
            return new Ok("绑定成功", null);
        });
        on("set/bindAccount", r -> {
            User me = r.me();
            switch (r.s("bind_type")) {
                case "wx" -> { me.wxName = r.s("bind_param"); me.wxOpenid = r.s("openid"); }
                case "qq" -> me.qq = r.s("bind_param");
                case "wb" -> me.wbName = r.s("bind_param");
                default -> throw new Fail("不支持的绑定类型");
            }
            return new Ok("绑定成功", null);
        });
        // The app calls this to log out (MineViewModel.logout): it ends the session, the account stays.
        on("destroy", r -> {
            r.me();
            tokens.remove(r.token);
            return new Ok("退出成功", null);
        });
        on("me/info", r -> userJson(r.me(), r.me()));
        on("home/userinfo", r -> userJson(user(r.s("user_id")), r.user));
        on("me/upateUserinfo", r -> {
            User me = r.me();
            String v = r.s("value");
            switch (r.s("text")) {
                case "nickname" -> { if (v.isBlank()) throw new Fail("昵称不能为空"); me.nickname = v; }
                case "signature" -> me.signature = v;
                case "sex" -> me.sex = r.i("value");
                case "birthday" -> me.birthday = v;
                default -> throw new Fail("不能修改: " + r.s("text"));
            }
            return new Ok("修改成功", null);
        });
        on("me/avatarimg", r -> {
            User me = r.me();
            String url = store(r);
            me.avatar = url;
            return Map.of("url", url);
        });
        on("app/upshot", r -> { r.me(); return Map.of("url", store(r)); });
        on("app/review", r -> {
            User me = r.me();
            if (r.s("market").isEmpty() || r.s("image").isEmpty()) throw new Fail("请选择应用市场并上传截图");
            JsonObject o = new JsonObject();
            o.addProperty("user_id", me.id); o.addProperty("market", r.s("market")); o.addProperty("image", r.s("image"));
            reviews.add(o);
            return new Ok("提交成功，等待审核", null);
        });

        // follows, likes, comments, black list, notices
        on("videos_guan", r -> {
            User me = r.me(), to = user(r.s("user_id"));
            if (to == me) throw new Fail("不能关注自己");
            if (me.follows.remove(to.id)) return new Ok("取消关注", null);
            me.follows.add(to.id);
            return new Ok("关注成功", null);
        });
        on("me/guanzhu", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            if (r.s("type").equals("guanzhu")) {
                for (String id : me.follows) if (users.containsKey(id)) out.add(attention(me, users.get(id), me));
            } else {
                for (User u : users.values()) if (u.follows.contains(me.id)) out.add(attention(u, me, me));
            }
            return out;
        });
        on("videos_zan", r -> {
            User me = r.me();
            JsonObject v = video(r.s("video_id"));
            boolean off = me.likedVideos.remove(r.s("video_id"));
            if (!off) me.likedVideos.add(r.s("video_id"));
            v.addProperty("zan", v.get("zan").getAsInt() + (off ? -1 : 1));
            return new Ok(off ? "取消点赞" : "点赞成功", null);
        });
        on("me/zanlist", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (JsonObject v : videos.values()) if (me.likedVideos.contains(v.get("id").getAsString())) out.add(videoJson(v, me));
            return out;
        });
        on("home/newworkslike", r -> {
            User who = user(r.s("user_id"));
            boolean works = r.s("type").equals("works");
            List<Object> out = new ArrayList<>();
            for (JsonObject v : videos.values())
                if (works ? v.get("user_id").getAsString().equals(who.id) : who.likedVideos.contains(v.get("id").getAsString()))
                    out.add(videoJson(v, r.user));
            return out;
        });
        on("pullDown", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject v : videos.values())
                if (r.user == null || !r.user.black.containsKey(v.get("user_id").getAsString())) all.add(v);
            if (r.s("type").equals("2")) all.sort((a, b) -> b.get("zan").getAsInt() - a.get("zan").getAsInt());
            int size = seed.get("pageSize").getAsInt();
            String key = (r.user == null ? "" : r.user.id) + "/" + r.s("type");
            int from = cursors.getOrDefault(key, 0);
            List<Object> page = new ArrayList<>();
            for (int i = 0; i < size && !all.isEmpty(); i++) page.add(videoJson(all.get((from + i) % all.size()), r.user));
            cursors.put(key, all.isEmpty() ? 0 : (from + size) % all.size());
            return page;
        });
        on("comment_list", r -> {
            video(r.s("video_id"));
            List<Object> out = new ArrayList<>();
            for (JsonObject c : comments.getOrDefault(r.s("video_id"), List.of()))
                if (r.user == null || !r.user.black.containsKey(c.get("user_id").getAsString())) out.add(commentJson(c, r.user));
            return out;
        });
        on("comment", r -> {
            User me = r.me();
            JsonObject v = video(r.s("video_id"));
            if (r.s("body").isBlank()) throw new Fail("评论内容不能为空");
            JsonObject c = new JsonObject();
            String parent = r.s("parent_id").isEmpty() ? "0" : r.s("parent_id");
            c.addProperty("id", newId()); c.addProperty("user_id", me.id); c.addProperty("body", r.s("body"));
            c.addProperty("parent_id", parent); c.addProperty("created_at", now()); c.add("childs", new JsonArray());
            if (parent.equals("0")) comments.computeIfAbsent(r.s("video_id"), k -> new ArrayList<>()).add(0, c);
            else {
                JsonObject p = findComment(parent);
                if (!p.get("parent_id").getAsString().equals("0")) p = findComment(p.get("parent_id").getAsString());
                p.getAsJsonArray("childs").add(c);
            }
            v.addProperty("comment_count", v.get("comment_count").getAsInt() + 1);
            return new Ok("评论成功", c.get("id").getAsString());
        });
        on("comment_zan", r -> {
            User me = r.me();
            String id = findComment(r.s("comment_id")).get("id").getAsString();
            if (me.likedComments.remove(id)) return new Ok("取消点赞", null);
            me.likedComments.add(id);
            return new Ok("点赞成功", null);
        });
        on("home/pullblack", r -> {
            User me = r.me(), other = user(r.s("black_id"));
            if (other == me) throw new Fail("不能操作自己");
            JsonObject b = new JsonObject();
            b.addProperty("id", newId()); b.addProperty("user_id", me.id); b.addProperty("black_id", other.id);
            b.addProperty("type", r.i("type")); b.addProperty("desc", r.s("desc")); b.addProperty("status", 1);
            b.addProperty("created_at", now()); b.addProperty("updated_at", now());
            if (r.i("type") == 1) { reports.add(b); return new Ok("举报成功", null); }
            if (me.black.remove(other.id) != null) return new Ok("已取消拉黑", null);
            me.black.put(other.id, b);
            me.follows.remove(other.id);
            return new Ok("拉黑成功", null);
        });
        on("home/blacklist", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (JsonObject b : me.black.values()) {
                Map<String, Object> m = gson.fromJson(b, Map.class);
                m.put("type", b.get("type").getAsInt()); m.put("status", 1);
                m.put("blackuser", userJson(user(b.get("black_id").getAsString()), me));
                out.add(m);
            }
            return out;
        });
        on("me/sysnotice", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(me.notices);
            for (JsonElement e : seed.getAsJsonArray("notices")) all.add(obj(e));
            int n = 0;
            for (JsonObject o : all) {
                Map<String, Object> m = gson.fromJson(o, Map.class);
                m.put("id", String.valueOf(++n)); m.put("action_status", o.get("action_str").getAsString().isEmpty() ? 0 : 1); m.put("image_url", "");
                m.putIfAbsent("created_at", ""); m.put("updated_at", m.get("created_at")); m.put("status", "1");
                out.add(m);
            }
            return out;
        });
        on("me/invite_status", r -> seed.getAsJsonArray("inviteBanners"));

        // coins: watching, home bubbles, sign-in, red packets, tasks
        on("home/base", r -> {
            User me = r.me();
            int n = r.i("num");
            if (n <= 0 || n > 1000) throw new Fail("金币数量不正确");
            me.add(n); me.watched++;
            return String.valueOf(me.today);
        });
        on("home/doublebase", r -> {
            User me = r.me();
            int n = r.i("num"), m = r.i("multiple");
            if (n <= 0 || n > 1000 || m < 1 || m > 10) throw new Fail("参数错误");
            me.add((long) n * m);
            return new Ok("请求成功", String.valueOf(me.today));
        });
        on("fuli/count", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            LocalDate mon = monday(), today = LocalDate.now();
            for (int d = 1; d <= 7; d++) {
                String day = mon.plusDays(d - 1).toString();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", d); m.put("type", d); m.put("amount", String.valueOf(signAmount(d))); m.put("pic", ""); m.put("unit", "金币");
                m.put("is_sign", me.signed.contains(day) ? 1 : 0);
                m.put("can_sign", day.equals(today.toString()) && !me.signed.contains(day) ? 1 : 0);
                m.put("is_double", me.doubled.contains(day) ? 1 : 0);
                out.add(m);
            }
            return out;
        });
        on("fuli/sign", r -> {
            User me = r.me();
            String day = LocalDate.now().toString();
            if (!me.signed.add(day)) throw new Fail("今日已签到");
            long n = signAmount(LocalDate.now().getDayOfWeek().getValue());
            me.add(n);
            return new Ok("签到成功", String.valueOf(n));
        });
        Handler doubleSign = r -> {
            User me = r.me();
            String day = LocalDate.now().toString();
            if (!me.signed.contains(day)) throw new Fail("今日还未签到");
            if (!me.doubled.add(day)) throw new Fail("今日已翻倍");
            long n = signAmount(LocalDate.now().getDayOfWeek().getValue());
            me.add(n);
            return new Ok("翻倍成功", String.valueOf(n));
        };
        on("fuli/dousign", doubleSign);
        on("sigin/double", doubleSign);
        on("fuli/redWallet", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            long t = System.currentTimeMillis() / 1000;
            for (JsonElement e : seed.getAsJsonArray("reds")) {
                int id = obj(e).get("id").getAsInt(), cd = obj(e).get("count_down").getAsInt();
                long start = me.redStart.computeIfAbsent(id, k -> t);
                out.add(Map.of("id", id, "point", obj(e).get("point").getAsInt(), "count_down", cd, "wait_time", (int) Math.min(cd, t - start)));
            }
            return out;
        });
        on("fuli/openWallet", r -> {
            User me = r.me();
            int id = r.i("wallet_id");
            long t = System.currentTimeMillis() / 1000;
            for (JsonElement e : seed.getAsJsonArray("reds")) {
                if (obj(e).get("id").getAsInt() != id) continue;
                Long start = me.redStart.get(id);
                if (start == null || t - start < obj(e).get("count_down").getAsInt()) throw new Fail("红包还未到时间");
                me.add(obj(e).get("point").getAsInt());
                me.redStart.put(id, t);
                return new Ok("领取成功", "ok");
            }
            throw new Fail("红包不存在");
        });
        on("fuli/huodong", r -> {
            User me = r.me();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("tasks")) {
                Map<String, Object> m = gson.fromJson(e, Map.class);
                int id = obj(e).get("id").getAsInt();
                m.put("id", id); m.put("type", obj(e).get("type").getAsInt()); m.put("task_num", obj(e).get("task_num").getAsInt());
                m.put("vtimes", Math.min(me.taskTimes.getOrDefault(id, 0), obj(e).get("task_num").getAsInt()));
                m.put("task_status", taskStatus(me, id)); m.put("is_bei", 0);
                for (String k : new String[]{"task_icon", "pic", "itemid", "action", "actionvalue", "unit", "times"}) m.putIfAbsent(k, "");
                list.add(m);
            }
            return Map.of("scenes", seed.getAsJsonArray("scenes"), "task_list", list);
        });
        on("todotask", r -> {
            User me = r.me();
            if (r.p.containsKey("open")) {
                int id = Integer.parseInt(r.s("task_id"));
                if (r.i("open") != 1) return new Ok("通知已关闭", null);
                return taskStatus(me, id) == 1 ? new Ok("任务完成", stepTask(me, id)) : new Ok("任务已完成", null);
            }
            int id = r.s("task_id").isEmpty() ? 0 : r.i("task_id");
            if (!r.s("task_key").isEmpty())
                for (JsonElement e : seed.getAsJsonArray("tasks"))
                    if (obj(e).get("task_key").getAsString().equals(r.s("task_key"))) id = obj(e).get("id").getAsInt();
            return new Ok("任务完成", stepTask(me, id));
        });
        on("fuli/receive", r -> {
            User me = r.me();
            int id = r.i("task_id");
            if (taskStatus(me, id) != 2) throw new Fail(taskStatus(me, id) == 3 ? "奖励已领取" : "任务未完成");
            me.add(task(id).get("amount").getAsLong());
            me.taskState.put(id, 3);
            return new Ok("领取成功", task(id).get("amount").getAsString());
        });
        on("task/double", r -> {
            User me = r.me();
            int id = r.i("task_id");
            if (me.taskState.getOrDefault(id, 0) != 3) throw new Fail("该任务不能翻倍");
            int n = task(id).get("amount").getAsInt();
            me.add(n);
            me.taskState.put(id, 4);
            return new Ok("翻倍成功", n);
        });
        on("doublepeas", r -> {
            User me = r.me();
            int id = r.i("prize_id");
            long n = switch (r.s("peas_type")) {
                case "welfare_peas_double" -> {
                    if (id < 1 || id > 7 || !me.signed.contains(monday().plusDays(id - 1).toString())) throw new Fail("还未领取该奖励");
                    yield signAmount(id);
                }
                case "debris_peas_double" -> {
                    if (!me.cards.containsKey(id) || me.cards.get(id).waitUntil == 0) throw new Fail("还未领取该奖励");
                    yield cardSeed(id).get("pass_peas").getAsLong();
                }
                default -> throw new Fail("参数错误");
            };
            if (!me.prizeDoubled.add(r.s("peas_type") + id + LocalDate.now())) throw new Fail("已经翻倍过了");
            me.add(n);
            return new Ok("翻倍成功", String.valueOf(n));
        });

        // scratch cards
        on("guaScroll", r -> seed.getAsJsonArray("scratchBanners"));
        on("getGuaGuaCard", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            long t = System.currentTimeMillis() / 1000;
            for (JsonElement e : seed.getAsJsonArray("cards")) {
                Card c = card(me, obj(e).get("id").getAsInt());
                Map<String, Object> m = gson.fromJson(e, Map.class);
                m.put("id", obj(e).get("id").getAsInt()); m.put("prize_val", obj(e).get("prize_val").getAsInt()); m.remove("pass_peas");
                m.put("wait_times", c.helpCode != null ? 0 : (int) Math.max(0, c.waitUntil - t)); m.put("is_help", c.isHelp);
                out.add(m);
            }
            return out;
        });
        on("guaguaDetail", r -> {
            User me = r.me();
            int id = r.i("id");
            JsonObject s = cardSeed(id);
            Card c = card(me, id);
            // a card in the help flow stays open until it is withdrawn
            if (c.helpCode == null && c.waitUntil > System.currentTimeMillis() / 1000) throw new Fail("刮刮卡冷却中");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id); m.put("title", s.get("title").getAsString()); m.put("prize_val", s.get("prize_val").getAsString());
            m.put("prize_type", s.get("prize_type").getAsString()); m.put("pass_peas", s.get("pass_peas").getAsString());
            m.put("is_big_win", s.get("prize_type").getAsString().equals("元") ? 1 : 0);
            m.put("win_id", c.winId); m.put("win_img", s.get("img").getAsString());
            for (int k = 1; k <= 6; k++) m.put("gua_" + k, Map.of("id", k, "img", ""));
            m.put("list", c.helpCode == null || !r.s("is_help").equals("1") ? null : helpJson(c, seed.get("helpNeeded").getAsInt()));
            return m;
        });
        on("guaPeas", r -> {
            User me = r.me();
            int id = r.i("id");
            JsonObject s = cardSeed(id);
            Card c = card(me, id);
            long t = System.currentTimeMillis() / 1000;
            if (c.waitUntil > t) throw new Fail("刮刮卡冷却中");
            long n = s.get("pass_peas").getAsLong() + (s.get("prize_type").getAsString().equals("金币") ? s.get("prize_val").getAsLong() : 0);
            me.add(n);
            c.waitUntil = t + seed.get("cardCooldown").getAsLong();
            c.winId = 1 + random.nextInt(6);
            return new Ok("领取成功", String.valueOf(n));
        });
        on("getCashReward", r -> {
            User me = r.me();
            int id = r.i("card_id");
            if (!cardSeed(id).get("prize_type").getAsString().equals("元")) throw new Fail("该卡不能提现");
            Card c = card(me, id);
            if (c.helpCode == null) {
                c.helpCode = code(6); c.isHelp = 1; c.expire = System.currentTimeMillis() / 1000 + 86400;
            }
            return Map.of("help_code", c.helpCode, "guess_count", seed.get("helpNeeded").getAsString(), "status", "1", "msg", "邀请好友助力即可提现");
        });
        on("helpGuaGua", r -> {
            User me = r.me();
            for (User u : users.values())
                for (Card c : u.cards.values())
                    if (r.s("help_code").equals(c.helpCode)) {
                        if (u == me) throw new Fail("不能为自己助力");
                        if (c.expire < System.currentTimeMillis() / 1000) throw new Fail("助力已过期");
                        if (!c.helpers.add(me.id)) throw new Fail("已经助力过了");
                        c.success++;
                        return new Ok("助力成功", String.valueOf(c.success));
                    }
            throw new Fail("助力码无效");
        });
        on("zhulitixian", r -> {
            User me = r.me();
            int id = r.i("card_id");
            Card c = card(me, id);
            if (c.helpCode == null || !c.helpCode.equals(r.s("help_code"))) throw new Fail("助力码无效");
            if (c.success < seed.get("helpNeeded").getAsInt()) throw new Fail("助力人数不足");
            String price = cardSeed(id).get("prize_val").getAsString();
            order(me, price, "3");
            me.withdrawn += Long.parseLong(price) * 10000;
            me.cards.remove(id);
            return new Ok("提现成功", null);
        });

        // withdraw
        on("balance/tixian", r -> {
            User me = r.me();
            String first = seed.getAsJsonObject("withdraw").get("first").getAsString();
            for (JsonObject o : me.orders) if (o.get("order_type").getAsString().equals("1")) throw new Fail("新人提现只能一次");
            pay(me, Math.round(Double.parseDouble(first) * 10000));
            return orderJson(order(me, first, "1"), me);
        });
        on("balance/commontixian", r -> {
            User me = r.me();
            JsonObject t = task(r.i("task_id"));
            long peas = t.get("amount").getAsLong() * 10;
            pay(me, peas);
            Map<String, Object> m = orderJson(order(me, yuan(peas), "2"), me);
            m.put("order_status", "0");
            return m;
        });
        on("balance/jindu", r -> {
            User me = r.me();
            int need = seed.getAsJsonObject("withdraw").get("need").getAsInt();
            return Map.of("task", "观看" + need + "个视频", "is_finsh", me.watched >= need, "total", need, "apply", Math.min(me.watched, need));
        });

        // app settings
        on("set/getVersion", r -> {
            JsonObject vs = seed.getAsJsonObject("versions");
            String name = vs.has(r.s("name")) ? r.s("name") : "yunge";
            Map<String, Object> m = gson.fromJson(vs.get(name), Map.class);
            m.put("name", name); m.put("number", vs.getAsJsonObject(name).get("number").getAsInt());
            m.put("is_refresh", vs.getAsJsonObject(name).get("is_refresh").getAsInt());
            return m;
        });
        on("setting/init", r -> {
            JsonObject c = seed.getAsJsonObject("config").deepCopy();
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("channels").entrySet()) {
                JsonArray a = e.getValue().getAsJsonArray();
                c.add("channel_" + e.getKey() + "_open", a.get(0));
                c.add("channel_" + e.getKey() + "_poster", a.get(1));
                c.add("channel_" + e.getKey() + "_open_type", a.get(2));
            }
            c.addProperty("token", r.user == null ? "" : r.user.id);
            return c;
        });
    }

    private String store(Req r) {
        if (r.file == null || r.file.length == 0) throw new Fail("请选择图片");
        String name = newId() + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, r.file);
        return baseUrl() + "files/" + name;
    }
}
