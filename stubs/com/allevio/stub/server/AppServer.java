// Replacement for the app server (https://api.service.example/, not to be had): an HTTP server on
// loopback with in-memory data that does what each path of OkGoUtils asks, in the envelope OkGoBuilder
// reads ({"code":"0","msg":..,"data":..}; "1" refused; "888" unknown session uid). Fixed texts come
// from ServerConfig. Run alone: java com.allevio.stub.server.AppServer PORT (0 = a free port).
package com.allevio.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static com.allevio.stub.server.ServerConfig.map;

public final class AppServer {

    /** Public paths: answered without a session. */
    private static final List<String> OPEN = Arrays.asList("user_getverification", "login", "loginGorgetPwd",
            "UserLoginFromMob", "loginPwd", "userRegist", "version", "getAboutUs", "getRemindTips");
    private static final String BAD_PHONE = "请输入正确的手机号";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static AppServer shared;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> oauthTokens = new HashMap<>();
    private final Map<String, byte[]> heads = new HashMap<>();
    /** Rows by table; every row has an int "id" and its owner's "owner" uid. */
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private int nextId = 1;
    private int latestVersion = (Integer) ServerConfig.VERSION.get("versionCode");
    private String lastOrderNo;

    private AppServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static AppServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AppServer server = new AppServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /**
     * For tests: one server per JVM (per class loader), its base URL set as system property
     * app.server.url; call it before the app first reads HttpCode.
     */
    public static synchronized AppServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("app.server.url", shared.baseUrl());
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("AppServer listening on " + server.baseUrl());
    }

    /** The base URL, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // Test hooks

    /** The verification code last sent to phone (as an SMS would), or null. */
    public synchronized String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    /** Lets the one-tap login token stand for phone (the operator's part). */
    public synchronized void oauthToken(String token, String phone) {
        oauthTokens.put(token, phone);
    }

    /** The newest order number handed out, or null. */
    public synchronized String lastOrderNo() {
        return lastOrderNo;
    }

    /** Marks an order paid; the buyer becomes a member for the bought days. False if unknown. */
    public synchronized boolean markOrderPaid(String orderNo) {
        Map<String, Object> o = order(orderNo), u = o == null ? null : users.get(o.get("owner"));
        if (u == null) return false;
        o.put("paid", true);
        u.put("level", "1");
        long from = Math.max(System.currentTimeMillis() / 1000, num(u.get("exptime")));
        u.put("exptime", String.valueOf(from + 86400L * (Integer) o.get("days")));
        return true;
    }

    /** Sets the last location of the user with phone. */
    public synchronized void setLocation(String phone, double lat, double lon, String address) {
        if (byTel(phone) != null) locate(byTel(phone), lat, lon, address);
    }

    /** How many alarms the user with phone has sent. */
    public synchronized int alarmsSent(String phone) {
        Map<String, Object> u = byTel(phone);
        return u == null ? 0 : mine("alarm", (String) u.get("uid")).size();
    }

    /** Offers a different newest version code. */
    public synchronized void setLatestVersion(int versionCode) {
        latestVersion = versionCode;
    }

    /**
     * The encrypted envelope of json: code 200, data DES-encrypted (CBC, PKCS5, key and IV the first
     * 8 bytes of system property app.des.key) in Base64, mac its HMAC-MD5 hex, as JsonConvert reads.
     */
    public static String seal(String json) {
        try {
            byte[] key = System.getProperty("app.des.key", "Kq7w2Zp9").getBytes(StandardCharsets.UTF_8);
            Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
            des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key, 0, 8));
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key, "HmacMD5"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(json.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return GSON.toJson(map("code", 200, "msg", "ok", "mac", hex.toString(),
                    "data", Base64.getEncoder().encodeToString(des.doFinal(json.getBytes(StandardCharsets.UTF_8)))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            synchronized (this) {
                if (path.startsWith("index/")) {
                    // config links are paths under this server
                    out = api(path.substring(6), p).replace("\"static/", "\"" + baseUrl() + "static/")
                            .replace("\"page/", "\"" + baseUrl() + "page/").getBytes(StandardCharsets.UTF_8);
                } else if (path.endsWith(".apk")) {
                    type = "application/vnd.android.package-archive";
                    out = ServerConfig.APK_BYTES.getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("static/") || path.startsWith("head/")) {
                    type = "image/png";
                    out = heads.getOrDefault(path, Base64.getDecoder().decode(ServerConfig.PNG_BASE64));
                } else {
                    String html = path.startsWith("page/") ? page(path.substring(5), p) : null;
                    type = "text/html; charset=utf-8";
                    out = html == null ? null : ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            out = GSON.toJson(map("code", "1", "msg", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private String page(String name, Map<String, String> p) {
        if (name.equals("mapmark") && users.containsKey(p.get("uid"))) {
            locate(users.get(p.get("uid")), dbl(p.get("lat")), dbl(p.get("lng")), "");
        }
        String html = (String) ServerConfig.PAGES.get(name);
        return html == null ? null : String.format(html, p.getOrDefault("tel", ""));
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static String ok(String msg, Object data) {
        return GSON.toJson(data == null ? map("code", "0", "msg", msg) : map("code", "0", "msg", msg, "data", data));
    }

    private static String no(String msg) {
        return GSON.toJson(map("code", "1", "msg", msg));
    }

    // Paths

    private String api(String name, Map<String, String> p) {
        Map<String, Object> me = users.get(p.get("uid"));
        if (me == null && !OPEN.contains(name)) {
            return GSON.toJson(map("code", "888", "msg", ServerConfig.SESSION_EXPIRED));
        }
        String uid = me == null ? "" : (String) me.get("uid");
        String tel = s(p, "tel");
        switch (name) {
            case "user_getverification": {
                if (!isPhone(tel)) return no(BAD_PHONE);
                String code = String.format("%06d", random.nextInt(1000000));
                String verifyId = Long.toHexString(random.nextLong());
                codes.put(tel, new String[]{code, verifyId});
                System.out.println("[AppServer] verification code for " + tel + ": " + code);
                return ok("验证码已发送", map("mobile", tel, "verify_list", verifyId));
            }
            case "login":
                if (!isPhone(tel)) return no(BAD_PHONE);
                if (!checkCode(p)) return no("验证码错误");
                return ok("登录成功", user(userFor(tel)));
            case "loginGorgetPwd": {
                Map<String, Object> u = byTel(tel);
                if (u == null) return no("该手机号未注册");
                if (s(p, "password").length() < 6) return no("密码至少6位");
                if (!checkCode(p)) return no("验证码错误");
                u.put("password", s(p, "password"));
                return ok("密码已重置", user(u));
            }
            case "loginPwd": {
                Map<String, Object> u = byTel(tel);
                if (u == null || s(p, "password").isEmpty() || !s(p, "password").equals(u.get("password"))) {
                    return no("手机号或密码错误");
                }
                return ok("登录成功", user(u));
            }
            case "userRegist": {
                if (!isPhone(tel)) return no(BAD_PHONE);
                if (byTel(tel) != null) return no("该手机号已注册");
                if (s(p, "password").length() < 6) return no("密码至少6位");
                if (!checkCode(p)) return no("验证码错误");
                Map<String, Object> created = userFor(tel);
                created.put("password", s(p, "password"));
                return ok("注册成功", user(created));
            }
            case "UserLoginFromMob": {
                Map<?, ?> token = s(p, "token").startsWith("{") ? GSON.fromJson(s(p, "token"), Map.class) : null;
                String phone = token == null ? null : oauthTokens.remove(String.valueOf(token.get("accessCode")));
                if (phone == null) return no("一键登录失败");
                return ok("登录成功", user(userFor(phone)));
            }
            case "version": {
                Map<String, Object> v = new LinkedHashMap<>(ServerConfig.VERSION);
                v.put("versionCode", latestVersion);
                return ok("", v);
            }
            case "getAboutUs":
                return ok("", ServerConfig.ABOUT);
            case "index": {
                List<Object> friends = new ArrayList<>();
                for (Map<String, Object> f : mine("friend", uid)) {
                    friends.add(person(me, users.get(f.get("heart_uid")), "id", f.get("id")));
                }
                int alarm = 0;
                for (Map<String, Object> i : table("invite")) {
                    if (i.get("tel").equals(me.get("tel")) && (Integer) i.get("state") == 0) alarm++;
                }
                return ok("", map("alarm", alarm, "ishowad", ServerConfig.IS_SHOW_AD, "ishowdemo", friends.isEmpty() ? "1" : "0",
                        "userinfo", user(me), "link", ServerConfig.LINK, "share", ServerConfig.SHARE,
                        "heart_list", map("lastepage", 1, "list", friends)));
            }
            case "getInteraction": {
                int vip = 0;
                List<Object> heads = new ArrayList<>();
                for (Map<String, Object> u : users.values()) {
                    if ("1".equals(user(u).get("level"))) vip++;
                    if (heads.size() < 8) heads.add(u.get("headpic"));
                }
                return ok("", map("vip_amount", vip, "user_amount", users.size(), "userlist", heads,
                        "apprise_list", ServerConfig.REVIEWS));
            }
            case "getUserInfo":
                return ok("", map("userinfo", user(me), "link", ServerConfig.LINK, "share", ServerConfig.SHARE, "course", ServerConfig.COURSE));
            case "setUserInfo":
                if (s(p, "field").equals("nickname")) {
                    if (s(p, "nickname").trim().isEmpty()) return no("请输入昵称");
                    me.put("username", s(p, "nickname").trim());
                    return ok("昵称已修改", null);
                }
                if (s(p, "field").equals("headpic")) {
                    byte[] img;
                    try {
                        img = Base64.getMimeDecoder().decode(s(p, "headpic"));
                    } catch (IllegalArgumentException e) {
                        img = new byte[0];
                    }
                    if (img.length == 0) return no("头像上传失败");
                    String path = "head/" + uid + "_" + (nextId++) + ".png";
                    heads.put(path, img);
                    me.put("headpic", baseUrl() + path);
                    return ok("头像已修改", null);
                }
                return no("参数错误");
            case "setMonthly":
                if (!s(p, "monthly").equals("1") && !s(p, "monthly").equals("-1")) return no("参数错误");
                me.put("monthly", s(p, "monthly"));
                return ok(s(p, "monthly").equals("1") ? "已开启连续包月" : "已关闭连续包月", null);
            case "deleteMyself":
                users.remove(uid);
                for (List<Map<String, Object>> rows : tables.values()) {
                    rows.removeIf(r -> uid.equals(r.get("owner")) || uid.equals(r.get("heart_uid")));
                }
                table("invite").removeIf(r -> me.get("tel").equals(r.get("tel")));
                return ok("账号已注销", null);
            case "deleteFriend": {
                Map<String, Object> f = row("friend", uid, p.get("id"));
                if (f == null) return no("好友不存在");
                table("friend").removeIf(r -> r == f || (uid.equals(r.get("heart_uid")) && f.get("heart_uid").equals(r.get("owner"))));
                return ok("已删除", null);
            }
            case "setMyheartUserNickname": {
                Map<String, Object> f = row("friend", uid, p.get("id"));
                if (f == null) return no("好友不存在");
                if (s(p, "nickname").trim().isEmpty()) return no("请输入备注名");
                f.put("name", s(p, "nickname").trim());
                return ok("备注已修改", null);
            }
            case "getAppInviteUser": {
                String phone = s(p, "invite_phone");
                if (!isPhone(phone)) return no(BAD_PHONE);
                if (phone.equals(me.get("tel"))) return no("不能邀请自己");
                Map<String, Object> other = byTel(phone);
                String friendId = other == null ? "" : (String) other.get("uid");
                Map<String, Object> data = map("baidu_sid", other == null ? "" : String.valueOf(other.get("baidu_sid")),
                        "friendid", friendId, "is_friend", 0);
                if (other != null && friendRow(uid, friendId) != null) {
                    data.put("is_friend", 1);
                    return ok("对方已是你的好友", data);
                }
                if (mine("invite", uid).stream().noneMatch(i -> i.get("tel").equals(phone) && (Integer) i.get("state") == 0)) {
                    add("invite", uid, "tel", phone, "state", 0, "time", now());
                }
                return ok("邀请已发送，等待对方同意", data);
            }
            case "getAlarmList": {
                List<Object> all = new ArrayList<>();
                if (s(p, "type").equals("normal")) {
                    List<Map<String, Object>> invites = table("invite");
                    for (int k = invites.size() - 1; k >= 0; k--) {
                        Map<String, Object> i = invites.get(k), from = users.get(i.get("owner"));
                        if (i.get("tel").equals(me.get("tel")) && from != null) {
                            all.add(map("id", i.get("id"), "niname", from.get("username"), "headpic", from.get("headpic"),
                                    "tel", from.get("tel"), "remark", ServerConfig.INVITE_REMARK, "state", i.get("state")));
                        }
                    }
                }
                int page = Math.max(1, (int) num(p.get("page"))), start = (page - 1) * ServerConfig.PAGE_SIZE;
                int end = Math.min(all.size(), start + ServerConfig.PAGE_SIZE);
                return ok("", map("lastepage", end >= all.size() ? 1 : 0,
                        "list", start < end ? all.subList(start, end) : new ArrayList<>()));
            }
            case "acceptInviteFriend": {
                Map<String, Object> i = null;
                for (Map<String, Object> r : table("invite")) {
                    if (String.valueOf(r.get("id")).equals(p.get("id")) && r.get("tel").equals(me.get("tel"))) i = r;
                }
                if (i == null) return no("邀请不存在");
                if ((Integer) i.get("state") != 0) return no("该邀请已处理");
                String from = (String) i.get("owner");
                if (!users.containsKey(from)) return no("对方账号已注销");
                i.put("state", 9);
                if (friendRow(uid, from) == null) add("friend", uid, "heart_uid", from, "name", "");
                if (friendRow(from, uid) == null) add("friend", from, "heart_uid", uid, "name", "");
                return ok("已同意，你们已成为好友", null);
            }
            case "getRemindTips":
                return ok("", tips(uid));
            case "userRemindicon":
                return ok("", ServerConfig.REMIND_ICONS);
            case "adduserRemind": {
                String title = s(p, "title").trim();
                if (title.isEmpty()) return no("请输入提醒名称");
                for (Map<String, Object> t : tips(uid)) if (t.get("name").equals(title)) return no("该提醒已存在");
                add("type", uid, "name", title, "icon", s(p, "icon"));
                return ok("添加成功", null);
            }
            case "adduserRemindList": {
                Map<String, Object> who = watched(me, s(p, "friend"));
                if (who == null) return no("请选择关心的好友");
                if (s(p, "remind").isEmpty()) return no("请选择提醒类型");
                if (s(p, "time").isEmpty()) return no("请选择提醒时间");
                int logo = (int) num(p.get("logo"));
                Object icon = logo >= 0 && logo < ServerConfig.REMIND_ICONS.size() ? ServerConfig.REMIND_ICONS.get(logo).get("url") : "";
                add("remind", uid, "remind_name", s(p, "remind"), "remind_icon", icon, "heart_uid", who.get("uid"), "time", s(p, "time"));
                return ok("添加成功", null);
            }
            case "getuserRemindList": {
                String key = s(p, "username");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> r : mine("remind", uid)) {
                    Map<String, Object> m = person(me, users.get(r.get("heart_uid")), "id", r.get("id"), "remind_name",
                            r.get("remind_name"), "remind_icon", r.get("remind_icon"), "time", r.get("time"));
                    if (key.isEmpty() || key.equals(r.get("remind_name")) || key.equals(m.get("heart_uid")) || key.equals(m.get("name"))) {
                        list.add(m);
                    }
                }
                return ok("", list);
            }
            case "addPowerAlarm": {
                Map<String, Object> who = watched(me, s(p, "friend"));
                if (who == null) return no("请选择关心的好友");
                long power = num(p.get("power"));
                if (power < 1 || power > 100) return no("请选择电量低于多少提醒");
                mine("power", uid).forEach(r -> { if (r.get("heart_uid").equals(who.get("uid"))) table("power").remove(r); });
                add("power", uid, "heart_uid", who.get("uid"), "power", String.valueOf(power));
                return ok("设置成功", null);
            }
            case "getPowerAlarmList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> r : mine("power", uid)) {
                    list.add(person(me, users.get(r.get("heart_uid")), "id", r.get("id"), "power", r.get("power"), "mode", "power"));
                }
                return ok("", list);
            }
            case "addPointAppointment":
                if (s(p, "fence_name").isEmpty()) return no("请输入地点名称");
                if (num(p.get("fence_id")) <= 0) return no("围栏创建失败");
                add("point", uid, "pointid", s(p, "fence_id"), "name", s(p, "remind_name"), "address", s(p, "fence_name"),
                        "mode", s(p, "remind_type"), "headpic", s(p, "remind_icon"), "utel", me.get("tel"),
                        "nickname", me.get("username"), "baidu_sid", String.valueOf(me.get("baidu_sid")), "power", "");
                return ok("添加成功", null);
            case "getPointappointmentlist":
                return ok("", mine("point", uid));
            case "getAlarmUserList":
                return ok("", map("list", mine("contact", uid)));
            case "addAlarmUser":
                if (!isPhone(tel)) return no(BAD_PHONE);
                for (Map<String, Object> r : mine("contact", uid)) if (r.get("tel").equals(tel)) return no("该联系人已添加");
                add("contact", uid, "name", s(p, "name"), "tel", tel);
                return ok("添加成功", null);
            case "delAlarmUser": {
                Map<String, Object> r = row("contact", uid, p.get("id"));
                if (r == null) return no("联系人不存在");
                table("contact").remove(r);
                return ok("删除成功", null);
            }
            case "sendAlarm": {
                List<Map<String, Object>> contacts = mine("contact", uid);
                if (contacts.isEmpty()) return no("请先添加紧急联系人");
                List<Object> tels = new ArrayList<>();
                for (Map<String, Object> r : contacts) tels.add(r.get("tel"));
                add("alarm", uid, "tels", tels, "time", now(), "latitude", me.get("latitude"), "longitude", me.get("longitude"));
                return ok("已向" + tels.size() + "位紧急联系人发送求救信息", null);
            }
            case "getPayInfo":
                return ok("", map("info", ServerConfig.PAY_SHOW, "alarm", ServerConfig.PAY_ALARM,
                        "intro", ServerConfig.PAY_INTRO, "list", ServerConfig.PRICES));
            case "getPaySkInfo": {
                Map<String, Object> price = null;
                for (Map<String, Object> r : ServerConfig.PRICES) if (r.get("id").equals(s(p, "pay_id"))) price = r;
                if (price == null) return no("请选择套餐");
                String orderNo = "KY" + System.currentTimeMillis() + (nextId);
                add("order", uid, "orderNo", orderNo, "days", price.get("days"), "amount", String.valueOf(price.get("price")), "paid", false);
                lastOrderNo = orderNo;
                Map<String, Object> fs = map("amount", String.valueOf(price.get("price")), "notifyUrl", "", "resultcode", "0",
                        "orderNo", orderNo, "resultmessage", "", "payUrl", "");
                if (s(p, "pay_type").equals("weixin")) {
                    return ok("", map("Fspay", fs, "minpayweixin", map("weixinminiid", ServerConfig.WEIXIN_MINI_ID, "paystring", orderNo)));
                }
                return ok("", map("Fspay", fs, "aliPayInfoH5", "", "aliPayInfo", "out_trade_no=" + orderNo + "&total_amount=" + price.get("price")));
            }
            case "getFsPayStatus": {
                Map<String, Object> o = order(s(p, "order_no"));
                if (o == null || !uid.equals(o.get("owner"))) return no("订单不存在");
                if (!Boolean.TRUE.equals(o.get("paid"))) return no("订单未支付");
                return ok("开通成功", null);
            }
            default:
                return no("未知接口: " + name);
        }
    }

    // Data helpers

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private List<Map<String, Object>> mine(String name, String uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : table(name)) if (uid.equals(r.get("owner"))) rows.add(r);
        return rows;
    }

    /** The reminder types: the configured ones and the user's own. */
    private List<Map<String, Object>> tips(String uid) {
        List<Map<String, Object>> tips = new ArrayList<>(ServerConfig.TIPS);
        tips.addAll(mine("type", uid));
        return tips;
    }

    private Map<String, Object> row(String name, String uid, String id) {
        for (Map<String, Object> r : mine(name, uid)) if (String.valueOf(r.get("id")).equals(id)) return r;
        return null;
    }

    private void add(String name, String uid, Object... kv) {
        Map<String, Object> r = map("id", nextId++, "owner", uid);
        r.putAll(map(kv));
        table(name).add(r);
    }

    private Map<String, Object> friendRow(String uid, String other) {
        for (Map<String, Object> r : mine("friend", uid)) if (other.equals(r.get("heart_uid"))) return r;
        return null;
    }

    private static String friendName(Map<String, Object> row, Map<String, Object> other) {
        return row == null || ((String) row.get("name")).isEmpty() ? (String) other.get("username") : (String) row.get("name");
    }

    /**
     * User o as me sees it (name: my remark for a friend, else the nickname; last location), under
     * the names the list beans use, plus the extra keys and values kv.
     */
    private Map<String, Object> person(Map<String, Object> me, Map<String, Object> o, Object... kv) {
        String n = friendName(o == me ? null : friendRow((String) me.get("uid"), (String) o.get("uid")), o);
        Map<String, Object> m = map("heart_uid", o.get("uid"), "baidu_sid", String.valueOf(o.get("baidu_sid")), "name", n,
                "nickname", n, "heart_name", n, "headpic", o.get("headpic"), "img", o.get("headpic"), "tel", o.get("tel"),
                "utel", o.get("tel"), "time", o.get("time"), "latitude", o.get("latitude"), "longitude", o.get("longitude"),
                "address", o.get("address"));
        m.putAll(map(kv));
        return m;
    }

    /** The user a reminder watches: me (by uid or phone) or a friend (by uid, phone or shown name). */
    private Map<String, Object> watched(Map<String, Object> me, String key) {
        if (key.isEmpty()) return null;
        if (key.equals(me.get("uid")) || key.equals(me.get("tel"))) return me;
        for (Map<String, Object> f : mine("friend", (String) me.get("uid"))) {
            Map<String, Object> o = users.get(f.get("heart_uid"));
            if (o != null && (key.equals(o.get("uid")) || key.equals(o.get("tel")) || key.equals(friendName(f, o)))) return o;
        }
        return null;
    }

    private Map<String, Object> order(String orderNo) {
        for (Map<String, Object> o : table("order")) if (o.get("orderNo").equals(orderNo)) return o;
        return null;
    }

    private Map<String, Object> byTel(String tel) {
        for (Map<String, Object> u : users.values()) if (u.get("tel").equals(tel)) return u;
        return null;
    }

    /** The user with tel, created on first login as a non-member. */
    private Map<String, Object> userFor(String tel) {
        Map<String, Object> u = byTel(tel);
        if (u == null) {
            String uid = String.valueOf(10000 + nextId++);
            u = map("uid", uid, "tel", tel, "password", "", "username", ServerConfig.NEW_USER_NAME + tel.substring(tel.length() - 4),
                    "headpic", "", "level", "0", "exptime", "", "monthly", "-1", "baidu_sid", ServerConfig.TRACE_SERVICE_ID,
                    "latitude", 0.0, "longitude", 0.0, "address", "", "time", "");
            users.put(uid, u);
        }
        return u;
    }

    /** The client's view of a user; a lapsed membership reads as level "0". */
    private static Map<String, Object> user(Map<String, Object> u) {
        boolean member = "1".equals(u.get("level")) && num(u.get("exptime")) > System.currentTimeMillis() / 1000;
        return map("uid", u.get("uid"), "tel", u.get("tel"), "username", u.get("username"), "headpic", u.get("headpic"),
                "level", member ? "1" : "0", "exptime", u.get("exptime"), "monthly", u.get("monthly"), "baidu_sid", u.get("baidu_sid"));
    }

    private boolean checkCode(Map<String, String> p) {
        String[] c = codes.get(s(p, "tel"));
        if (c == null || !c[0].equals(s(p, "code")) || !(s(p, "verify_id").isEmpty() || c[1].equals(s(p, "verify_id")))) {
            return false;
        }
        codes.remove(s(p, "tel"));
        return true;
    }

    private static void locate(Map<String, Object> u, double lat, double lon, String address) {
        u.put("latitude", lat);
        u.put("longitude", lon);
        u.put("address", address);
        u.put("time", now());
    }

    private static String s(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.equals("null") ? "" : v;
    }

    private static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    private static long num(Object s) {
        try {
            return Long.parseLong(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
