/*
 * Stand-in for the app's backend, which is not part of this project and can't be had. Every
 * endpoint the app calls answers from the data held here and from the request, with the envelope
 * {"resultstutas", "resultmessage", "result"}.
 *
 * - POST /api/<name>: form-urlencoded (UTF-8); uploadImg is multipart/form-data.
 * - GET /pages/<file>: the plain HTML pages in stubs/server/pages.
 * - GET /files/<file>: uploaded and decoded files (kept in memory), else the seeded pictures and
 *   documents in stubs/server/files.
 * - SMS codes are not sent: sendcode prints "[sms] <tel> <type> <code>" on standard output.
 * - WeChat prepay here never reports a payment: chongzhi and renzheng hand out a signed prepay,
 *   and nothing ever becomes paid.
 *
 * Data lives in memory, seeded from stubs/server/data/seed.json, where "{server}" stands for this
 * server's own address (http://127.0.0.1:<port>/). The directory is found from the working
 * directory upwards, or set with -Dstub.server.dir=<path of stubs/server>.
 *
 * Tables (live List<JSONObject>, all values strings):
 *   users         userid, tel, pass, nicheng, userpic, jiaose ("1" customer, "2" merchant), state,
 *                 yue, yajin, buchong, ischongzhi, mianfei, yaoqingma (inviter's userid or ""), date
 *   orders        orderId, ordernum, userid (customer), title, miaoshu, guanjianci, shixiao, orderDate,
 *                 pics, fujian, status ("2" taking quotes, "3" closed), isbaojia ("1" paused)
 *   quotes        baojiaid, ordernum, orderId, userid (merchant), jine, fuwufei, wanchengdu, youxiaoqi,
 *                 miaoshu, fujian, zhouqi, zhongliang, pics, baojiadate, xiangyingdate,
 *                 baojiastate (待查看 / 已查看 = viewed by the customer)
 *   ignores       userid, ordernum, time
 *   complaints    userid, touser, yuanyin, leixing, id (the order's orderId), time
 *   reasons       leixing, neirong
 *   keywords      cataId, cataName
 *   notices       id, userid, neirong, time, leixing ("1" platform, "2" quote), state ("0" unread)
 *   activitymess  id, userid, huodongid, biaoti, zongjine, time, isread ("0" unread), url
 *   activities    id, userid, biaoti, zongjine, time (end), isread, url
 *   viewers       huodongid, pic, name, time, tel
 *   withdrawals   id, userid, name, date, jine, txstate, zhanghao, xingming
 *   funds         id, userid, type, time, jine
 *   deposits      id, userid, type, time, jine, zhanghao, xingming
 *   verifications userid, jieshao, chengshi, guanjianci, pic, pics, yuanyin
 *   feedback      id, userid, neirong, time
 *   codes         tel, type, code, time
 *   prepays       prepayid, userid, leixing, jine, time, state (always 未支付)
 *   uploads       name, size, url, time
 *
 * Start: StubServer.main(args) on port args[0] or 8086, e.g. from the repository root
 *   java -cp fastjson-1.2.83.jar stubs/server/java/stub/server/StubServer.java 8086
 * Tests: start(0), address(), table(name), lastCode(tel, type), reset(), stop().
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final String[] TABLES = {"users", "orders", "quotes", "ignores", "complaints", "reasons",
            "keywords", "notices", "activitymess", "activities", "viewers", "withdrawals", "funds", "deposits",
            "verifications", "feedback", "codes", "prepays", "uploads"};
    private static final List<String> DOC_TYPES = List.of("xls", "doc", "txt", "ppt", "pdf");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;

    private final Path root;
    private final HttpServer server;
    private final ExecutorService executor;
    private final String address;
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    // uploaded documents and decoded pictures, by file name
    private final Map<String, byte[]> stored = new HashMap<>();
    private final Random random = new Random();
    private JSONObject config;

    private StubServer(int port) throws IOException {
        root = findRoot();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        for (String name : TABLES) {
            tables.put(name, new ArrayList<>());
        }
        reset();
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    // ---------------------------------------------------------------- test API

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String address() {
        return address;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // Reseeds every table from the data file (the same list objects are refilled) and drops uploads.
    public synchronized void reset() {
        String text;
        try {
            text = new String(Files.readAllBytes(root.resolve("data/seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JSONObject seed = JSON.parseObject(text.replace("{server}", address), Feature.OrderedField);
        config = seed.getJSONObject("config");
        for (String name : TABLES) {
            List<JSONObject> rows = tables.get(name);
            rows.clear();
            JSONArray array = seed.getJSONArray(name);
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    rows.add(array.getJSONObject(i));
                }
            }
        }
        stored.clear();
    }

    public List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) throw new IllegalArgumentException("no table " + name);
        return rows;
    }

    // The last code sent to tel for type, or null.
    public synchronized String lastCode(String tel, String type) {
        List<JSONObject> codes = tables.get("codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JSONObject c = codes.get(i);
            if (tel.equals(c.getString("tel")) && type.equals(c.getString("type"))) return c.getString("code");
        }
        return null;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("stub server at " + s.address());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/")) {
                if (!"POST".equals(method)) {
                    send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String name = path.substring(5);
                byte[] body = ex.getRequestBody().readAllBytes();
                String reply;
                synchronized (this) {
                    if (name.equals("uploadImg")) {
                        reply = uploadImg(ex.getRequestHeaders().getFirst("Content-Type"), body);
                    } else {
                        JSONObject r = api(name, form(body));
                        if (r == null) {
                            send(ex, 404, "application/json; charset=utf-8",
                                    JSON.toJSONString(fail("接口不存在")).getBytes(StandardCharsets.UTF_8));
                            return;
                        }
                        reply = JSON.toJSONString(r);
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/pages/")) {
                byte[] data = readFile("pages", path.substring(7));
                send(ex, data == null ? 404 : 200, contentType(path), data == null ? new byte[0] : data);
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                String name = path.substring(7);
                byte[] data;
                synchronized (this) {
                    data = stored.get(name);
                }
                if (data == null) data = readFile("files", name);
                send(ex, data == null ? 404 : 200, contentType(path), data == null ? new byte[0] : data);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private byte[] readFile(String dir, String name) throws IOException {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) return null;
        Path file = root.resolve(dir).resolve(name);
        return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "html": return "text/html; charset=utf-8";
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "txt": return "text/plain; charset=utf-8";
            case "pdf": return "application/pdf";
            case "doc": return "application/msword";
            case "xls": return "application/vnd.ms-excel";
            case "ppt": return "application/vnd.ms-powerpoint";
            default: return "application/octet-stream";
        }
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static Path findRoot() {
        String dir = System.getProperty("stub.server.dir");
        if (dir != null) return Paths.get(dir).toAbsolutePath();
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            if (Files.isRegularFile(d.resolve("data/seed.json"))) return d;
            if (Files.isRegularFile(d.resolve("stubs/server/data/seed.json"))) return d.resolve("stubs/server");
        }
        throw new IllegalStateException("stubs/server/data/seed.json not found (set -Dstub.server.dir)");
    }

    // ---------------------------------------------------------------- endpoints

    private JSONObject api(String name, Map<String, String> p) {
        switch (name) {
            case "sendcode": return sendcode(p);
            case "userreg": return userreg(p);
            case "userlogin": return userlogin(p);
            case "getuserinfo": return getuserinfo(p);
            case "updatenicheng": return updatenicheng(p);
            case "updatepass": return updatepass(p);
            case "updatetel": return updatetel(p);
            case "MyOrderssj": return myOrders(p);
            case "DoOrder": return doOrder(p);
            case "orderinfo": return orderinfo(p);
            case "addbaojia": return addbaojia(p);
            case "baojiainfo": return baojiainfo(p);
            case "yuanyinlist": return yuanyinlist(p);
            case "tousu": return tousu(p);
            case "messlist": return messlist(p);
            case "huodongmesslist": return huodongmesslist(p);
            case "delmess": return delmess(p);
            case "myhuodong": return myhuodong(p);
            case "liulanlist": return liulanlist(p);
            case "myuserlist": return myuserlist(p);
            case "guanjiancilist": return guanjiancilist();
            case "getrenzheng": return getrenzheng(p);
            case "renzheng": return renzheng(p);
            case "chongzhi": return chongzhi(p);
            case "tixian": return tixian(p);
            case "tixianyajin": return tixianyajin(p);
            case "tixianlist": return records("withdrawals", "date", p, "name", "date", "jine", "txstate");
            case "zijinlist": return records("funds", "time", p, "type", "time", "jine");
            case "yajinlist": return records("deposits", "time", p, "type", "time", "jine");
            case "addfankui": return addfankui(p);
            default: return null;
        }
    }

    private JSONObject sendcode(Map<String, String> p) {
        String tel = s(p, "tel");
        String type = s(p, "type");
        if (!tel.matches("\\d{11}")) return fail("手机号码不正确");
        JSONObject user = find("users", "tel", tel);
        switch (type) {
            case "1":
                if (user != null) return fail("该手机号已注册");
                break;
            case "3":
                if (user == null) return fail("该手机号未注册");
                break;
            case "4":
                if (user != null) return fail("该手机号已被使用");
                break;
            default:
                return fail("验证码类型不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        table("codes").add(row("tel", tel, "type", type, "code", code, "time", now()));
        System.out.println("[sms] " + tel + " " + type + " " + code);
        return ok("验证码已发送", null);
    }

    private JSONObject userreg(Map<String, String> p) {
        String tel = s(p, "tel");
        String code = s(p, "code");
        String yaoqingma = s(p, "yaoqingma").trim();
        if (!tel.matches("\\d{11}")) return fail("手机号码不正确");
        if (find("users", "tel", tel) != null) return fail("该手机号已注册");
        if (code.isEmpty() || !code.equals(lastCode(tel, "1"))) return fail("验证码错误");
        if (s(p, "pass").length() < 8) return fail("密码不能少于8位");
        if (!yaoqingma.isEmpty() && find("users", "userid", yaoqingma) == null) return fail("邀请码不存在");
        JSONObject user = row("userid", nextId("users", "userid"), "tel", tel, "nicheng", "商家" + tel.substring(7),
                "userpic", "", "jiaose", s(p, "jiaose"), "state", "0", "yue", "0.00", "yajin", "0.00",
                "buchong", config.getString("buchong"), "ischongzhi", "0", "mianfei", "0", "yaoqingma", yaoqingma,
                "date", now(), "pass", s(p, "pass"));
        table("users").add(user);
        return ok("注册成功", null);
    }

    private JSONObject userlogin(Map<String, String> p) {
        JSONObject user = find("users", "tel", s(p, "tel"));
        if (user == null || !user.getString("pass").equals(s(p, "pass"))) return fail("手机号或密码错误");
        String jiaose = s(p, "jiaose");
        if (!jiaose.isEmpty() && !jiaose.equals(user.getString("jiaose"))) return fail("账号类型不符");
        return ok("登录成功", profile(user));
    }

    private JSONObject getuserinfo(Map<String, String> p) {
        JSONObject user = user(p);
        if (user == null) return fail("用户不存在");
        return ok("获取成功", profile(user));
    }

    private JSONObject updatenicheng(Map<String, String> p) {
        JSONObject user = user(p);
        if (user == null) return fail("用户不存在");
        String nicheng = s(p, "nicheng");
        if (nicheng.trim().isEmpty() || nicheng.length() > 20) return fail("昵称长度为1-20个字");
        user.put("nicheng", nicheng);
        return ok("修改成功", null);
    }

    private JSONObject updatepass(Map<String, String> p) {
        JSONObject user = user(p);
        if (user == null) return fail("用户不存在");
        if (!user.getString("pass").equals(s(p, "pass"))) return fail("原密码错误");
        if (s(p, "newpass").length() < 8) return fail("新密码不能少于8位");
        user.put("pass", s(p, "newpass"));
        return ok("修改成功", null);
    }

    private JSONObject updatetel(Map<String, String> p) {
        String tel = s(p, "tel");
        String newtel = s(p, "newtel");
        JSONObject user = find("users", "tel", tel);
        if (user == null) return fail("该手机号未注册");
        if (s(p, "code").isEmpty() || !s(p, "code").equals(lastCode(tel, "3"))) return fail("原手机号验证码错误");
        if (!newtel.matches("\\d{11}")) return fail("新手机号码不正确");
        if (find("users", "tel", newtel) != null) return fail("新手机号已被使用");
        if (s(p, "newcode").isEmpty() || !s(p, "newcode").equals(lastCode(newtel, "4"))) return fail("新手机号验证码错误");
        user.put("tel", newtel);
        return ok("修改成功", null);
    }

    // The open orders this merchant has not ignored, by its relation to each: "1" not quoted,
    // "2" quoted and not viewed by the customer, "3" quote viewed.
    private JSONObject myOrders(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        String userid = me.getString("userid");
        String type = s(p, "type").isEmpty() ? "0" : s(p, "type");
        if (!type.matches("[0-3]")) return fail("订单类型不正确");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : newest(table("orders"), "orderDate")) {
            String ordernum = o.getString("ordernum");
            if (!"2".equals(o.getString("status")) || ignored(userid, ordernum)) continue;
            JSONObject q = quote(ordernum, userid);
            String relation = q == null ? "1" : "已查看".equals(q.getString("baojiastate")) ? "3" : "2";
            if (!type.equals("0") && !type.equals(relation)) continue;
            JSONObject customer = find("users", "userid", o.getString("userid"));
            rows.add(row("ordernum", ordernum, "orderId", o.getString("orderId"), "orderStatus", relation,
                    "orderStatusTxt", relation.equals("1") ? "未报价" : relation.equals("2") ? "已报价" : "已查看",
                    "orderDate", o.getString("orderDate"), "title", o.getString("title"),
                    "miaoshu", o.getString("miaoshu"), "guanjianci", o.getString("guanjianci"),
                    "shixiao", o.getString("shixiao"), "isbaojia", o.getString("isbaojia"),
                    "baojiaid", q == null ? "" : q.getString("baojiaid"), "userid", o.getString("userid"),
                    "nicheng", customer == null ? "" : customer.getString("nicheng"),
                    "baojiasum", String.valueOf(where("quotes", "ordernum", ordernum).size())));
        }
        return ok("获取成功", page(rows, p, "orderlist"));
    }

    private JSONObject doOrder(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        String ordernum = s(p, "ordernum");
        if (find("orders", "ordernum", ordernum) == null) return fail("订单不存在");
        if (!"3".equals(s(p, "type"))) return fail("不支持的操作");
        if (!ignored(me.getString("userid"), ordernum)) {
            table("ignores").add(row("userid", me.getString("userid"), "ordernum", ordernum, "time", now()));
        }
        return ok("已忽略", null);
    }

    private JSONObject orderinfo(Map<String, String> p) {
        JSONObject o = find("orders", "ordernum", s(p, "ordernum"));
        if (o == null) return fail("订单不存在");
        String status = o.getString("status");
        return ok("获取成功", row("orderNum", o.getString("ordernum"), "orderId", o.getString("orderId"),
                "orderStatus", status, "orderStatusTxt", "2".equals(status) ? "报价中" : "已关闭",
                "orderDate", o.getString("orderDate"), "shixiao", o.getString("shixiao"),
                "title", o.getString("title"), "miaoshu", o.getString("miaoshu"),
                "guanjianci", o.getString("guanjianci"), "pics", o.getString("pics"),
                "fujian", o.getString("fujian"), "isbaojia", o.getString("isbaojia"),
                "baojiasum", String.valueOf(where("quotes", "ordernum", o.getString("ordernum")).size())));
    }

    // Multipart: "type" (xls/doc/txt/ppt/pdf) and "file". The reply is written by hand: OfferActivity
    // cuts the name out by position, so exactly 12 characters (","size":0}}) follow it.
    private String uploadImg(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!m.find()) return JSON.toJSONString(fail("上传失败：请求格式不正确"));
        Map<String, Part> parts = multipart(body, m.group(1));
        Part typePart = parts.get("type");
        String type = typePart == null ? "" : new String(typePart.data, StandardCharsets.UTF_8).trim();
        if (!DOC_TYPES.contains(type)) return JSON.toJSONString(fail("文件类型不支持"));
        Part file = parts.get("file");
        if (file == null || file.filename == null) return JSON.toJSONString(fail("请选择文件"));
        String base = file.filename;
        if (base.indexOf('.') >= 0) base = base.substring(0, base.indexOf('.'));
        base = base.replaceAll("[^A-Za-z0-9_-]", "");
        if (base.isEmpty()) base = "file";
        String name = base + "." + type;
        for (int n = 2; taken(name); n++) {
            name = base + "_" + n + "." + type;
        }
        store(name, file.data);
        return "{\"resultstutas\":true,\"resultmessage\":\"上传成功\",\"result\":{\"name\":\"" + name + "\",\"size\":0}}";
    }

    private JSONObject addbaojia(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        if (!"2".equals(me.getString("state"))) return fail("商家认证通过后，才能进行报价");
        JSONObject o = find("orders", "ordernum", s(p, "ordernum"));
        if (o == null) return fail("订单不存在");
        if (!"2".equals(o.getString("status"))) return fail("该订单已停止报价");
        if ("1".equals(o.getString("isbaojia"))) return fail("该订单暂停报价");
        String userid = me.getString("userid");
        String ordernum = o.getString("ordernum");
        if (quote(ordernum, userid) != null) return fail("您已对该订单报过价");
        String jine = s(p, "jine").trim();
        if (number(jine) == null || number(jine).signum() <= 0) return fail("请输入正确的总金额");
        String youxiaoqi = s(p, "youxiaoqi").trim();
        if (!youxiaoqi.matches("\\d{1,9}") || Integer.parseInt(youxiaoqi) <= 0) return fail("请输入正确的有效期");
        String fujian = s(p, "fujian").trim();
        if (!fujian.isEmpty()) {
            if (!stored.containsKey(fujian)) return fail("附件不存在，请重新上传");
            fujian = address + "files/" + fujian;
        }
        List<String> pics = new ArrayList<>();
        for (String pic : s(p, "pics").split(",")) {
            if (pic.trim().isEmpty()) continue;
            pics.add(pic);
        }
        List<byte[]> images = decodeAll(pics);
        if (images == null) return fail("图片格式不正确");
        List<String> urls = new ArrayList<>();
        for (byte[] image : images) {
            urls.add(storeImage(image));
        }
        String now = now();
        table("quotes").add(row("baojiaid", nextId("quotes", "baojiaid"), "ordernum", ordernum,
                "orderId", o.getString("orderId"), "userid", userid, "jine", jine, "fuwufei", s(p, "fuwufei"),
                "wanchengdu", s(p, "wanchengdu"), "youxiaoqi", youxiaoqi, "miaoshu", s(p, "miaoshu"),
                "fujian", fujian, "zhouqi", s(p, "zhouqi").trim(), "zhongliang", s(p, "zhongliang").trim(),
                "pics", String.join(",", urls), "baojiadate", now, "xiangyingdate", since(o.getString("orderDate")),
                "baojiastate", "待查看"));
        table("notices").add(row("id", nextId("notices", "id"), "userid", userid,
                "neirong", "您已对订单" + ordernum + "提交报价，金额" + jine + "元。", "time", now,
                "leixing", "2", "state", "0"));
        return ok("报价成功", null);
    }

    private JSONObject baojiainfo(Map<String, String> p) {
        JSONObject q = find("quotes", "baojiaid", s(p, "baojiaid"));
        if (q == null) return fail("报价不存在");
        return ok("获取成功", pick(q, "baojiaid", "ordernum", "userid", "jine", "wanchengdu", "youxiaoqi", "miaoshu",
                "zhouqi", "zhongliang", "pics", "fujian", "baojiadate", "xiangyingdate", "baojiastate"));
    }

    private JSONObject yuanyinlist(Map<String, String> p) {
        String leixing = s(p, "leixing");
        JSONArray list = new JSONArray();
        for (JSONObject r : table("reasons")) {
            if (leixing.isEmpty() || leixing.equals(r.getString("leixing"))) list.add(pick(r, "neirong"));
        }
        return ok("获取成功", row("list", list));
    }

    private JSONObject tousu(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        if (find("users", "userid", s(p, "touser")) == null) return fail("被投诉用户不存在");
        if (find("reasons", "neirong", s(p, "yuanyin")) == null) return fail("请选择投诉原因");
        String id = s(p, "id");
        if (find("orders", "orderId", id) == null) return fail("投诉的订单不存在");
        for (JSONObject c : where("complaints", "userid", me.getString("userid"))) {
            if (id.equals(c.getString("id"))) return fail("您已投诉过该订单，请勿重复投诉");
        }
        table("complaints").add(row("userid", me.getString("userid"), "touser", s(p, "touser"),
                "yuanyin", s(p, "yuanyin"), "leixing", s(p, "leixing"), "id", id, "time", now()));
        return ok("投诉成功", null);
    }

    // Notices; the rows delivered are marked read after the reply is built. Its isnew is the same
    // flag as huodongmesslist's, "1" while the user has unread activity messages: the app drives
    // the one dot on the 活动消息 tab from both lists, so whichever answers last tells the same.
    private JSONObject messlist(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        List<JSONObject> rows = newest(where("notices", "userid", me.getString("userid")), "time");
        JSONObject result = page(rows, p, "list", "id", "neirong", "time", "leixing", "state");
        result.put("isnew", count(where("activitymess", "userid", me.getString("userid")), "isread", "0") > 0 ? "1" : "0");
        for (JSONObject r : delivered(rows, p)) {
            r.put("state", "1");
        }
        return ok("获取成功", result);
    }

    private JSONObject huodongmesslist(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        List<JSONObject> rows = newest(where("activitymess", "userid", me.getString("userid")), "time");
        JSONObject result = page(rows, p, "list", "id", "biaoti", "zongjine", "time", "isread", "url");
        result.put("isnew", count(rows, "isread", "0") > 0 ? "1" : "0");
        for (JSONObject r : delivered(rows, p)) {
            r.put("isread", "1");
        }
        return ok("获取成功", result);
    }

    private JSONObject delmess(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        String leixing = s(p, "leixing");
        if (!leixing.equals("0") && !leixing.equals("1")) return fail("消息类型不正确");
        String userid = me.getString("userid");
        table(leixing.equals("0") ? "notices" : "activitymess").removeIf(r -> userid.equals(r.getString("userid")));
        return ok("删除成功", null);
    }

    private JSONObject myhuodong(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        List<JSONObject> rows = newest(where("activities", "userid", me.getString("userid")), "time");
        return ok("获取成功", page(rows, p, "list", "id", "biaoti", "zongjine", "time", "isread", "url"));
    }

    private JSONObject liulanlist(Map<String, String> p) {
        JSONObject activity = find("activities", "id", s(p, "huodongid"));
        if (activity == null) return fail("活动不存在");
        List<JSONObject> rows = newest(where("viewers", "huodongid", activity.getString("id")), "time");
        JSONObject result = page(rows, p, "list", "pic", "name", "time", "tel");
        result.put("allcount", rows.size());
        result.put("zongjine", activity.getString("zongjine"));
        return ok("获取成功", result);
    }

    // Users this user invited: leixing "0" customers with their order count, "1" merchants with
    // their quote count.
    private JSONObject myuserlist(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        String leixing = s(p, "leixing");
        if (!leixing.equals("0") && !leixing.equals("1")) return fail("用户类型不正确");
        String jiaose = leixing.equals("0") ? "1" : "2";
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : newest(where("users", "yaoqingma", me.getString("userid")), "date")) {
            if (!jiaose.equals(u.getString("jiaose"))) continue;
            String userid = u.getString("userid");
            rows.add(row("userid", userid, "pic", u.getString("userpic"), "nicheng", u.getString("nicheng"),
                    "tel", u.getString("tel"), "date", u.getString("date"),
                    "zong", String.valueOf(where("orders", "userid", userid).size()),
                    "baojiazong", String.valueOf(where("quotes", "userid", userid).size())));
        }
        return ok("获取成功", page(rows, p, "list"));
    }

    private JSONObject guanjiancilist() {
        JSONArray list = new JSONArray();
        for (JSONObject k : table("keywords")) {
            list.add(pick(k, "cataId", "cataName"));
        }
        return ok("获取成功", row("list", list));
    }

    private JSONObject getrenzheng(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        JSONObject v = find("verifications", "userid", me.getString("userid"));
        if (v == null) return fail("暂无认证资料");
        return ok("获取成功", pick(v, "jieshao", "chengshi", "guanjianci", "pic", "pics", "yuanyin"));
    }

    // States: "0"/"4" saved, becomes "4", answers a prepay for the fee; "3" saved, becomes "1";
    // "2" saved, stays; "1" refused.
    private JSONObject renzheng(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        String state = me.getString("state");
        if ("1".equals(state)) return fail("认证审核中，请耐心等待");
        String jieshao = s(p, "jieshao");
        String chengshi = s(p, "chengshi");
        String guanjianci = s(p, "guanjianci");
        String pic = s(p, "pic");
        List<String> pics = new ArrayList<>();
        for (String one : s(p, "pics").split(",")) {
            if (!one.trim().isEmpty()) pics.add(one.trim());
        }
        if (jieshao.trim().isEmpty() || chengshi.trim().isEmpty() || guanjianci.trim().isEmpty()
                || pic.trim().isEmpty() || pics.isEmpty()) {
            return fail("请完善认证资料");
        }
        if (jieshao.length() > 500) return fail("企业介绍不能大于500个字");
        for (String id : guanjianci.split(",")) {
            if (find("keywords", "cataId", id.trim()) == null) return fail("关键词不存在");
        }
        List<String> all = new ArrayList<>(pics);
        all.add(0, pic.trim());
        List<byte[]> images = new ArrayList<>();
        for (String one : all) {
            if (one.startsWith("http")) {
                images.add(null);
            } else {
                byte[] image = decode(one);
                if (image == null) return fail("图片格式不正确");
                images.add(image);
            }
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            urls.add(images.get(i) == null ? all.get(i) : storeImage(images.get(i)));
        }
        JSONObject v = find("verifications", "userid", me.getString("userid"));
        if (v == null) {
            v = row("userid", me.getString("userid"));
            table("verifications").add(v);
        }
        v.put("jieshao", jieshao);
        v.put("chengshi", chengshi);
        v.put("guanjianci", guanjianci);
        v.put("pic", urls.get(0));
        v.put("pics", String.join(",", urls.subList(1, urls.size())));
        v.put("yuanyin", "");
        if ("2".equals(state)) return ok("保存成功", null);
        if ("3".equals(state)) {
            me.put("state", "1");
            return ok("提交成功", null);
        }
        me.put("state", "4");
        return ok("提交成功", prepay(me, "认证费"));
    }

    private JSONObject chongzhi(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        return ok("下单成功", prepay(me, "押金充值"));
    }

    private JSONObject tixian(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        if (s(p, "zhanghao").trim().isEmpty()) return fail("请输入支付宝账号");
        if (s(p, "xingming").trim().isEmpty()) return fail("请输入支付宝姓名");
        BigDecimal jine = number(s(p, "jine"));
        if (jine == null) return fail("请输入正确的提现金额");
        if (jine.compareTo(BigDecimal.TEN) < 0) return fail("提现金额不能小于10元");
        BigDecimal yue = number(me.getString("yue"));
        if (jine.compareTo(yue) > 0) return fail("提现金额不能大于可用余额");
        me.put("yue", money(yue.subtract(jine)));
        String now = now();
        String zhanghao = s(p, "zhanghao").trim();
        table("withdrawals").add(row("id", nextId("withdrawals", "id"), "userid", me.getString("userid"),
                "name", "提现到支付宝 " + zhanghao, "date", now, "jine", money(jine), "txstate", "审核中",
                "zhanghao", zhanghao, "xingming", s(p, "xingming").trim()));
        table("funds").add(row("id", nextId("funds", "id"), "userid", me.getString("userid"), "type", "提现",
                "time", now, "jine", "-" + money(jine)));
        return ok("提现申请已提交", null);
    }

    private JSONObject tixianyajin(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        if (s(p, "zhanghao").trim().isEmpty()) return fail("请输入支付宝账号");
        if (s(p, "xingming").trim().isEmpty()) return fail("请输入支付宝姓名");
        BigDecimal jine = number(s(p, "jine"));
        if (jine == null) return fail("请输入正确的提现金额");
        if (jine.signum() <= 0) return fail("提现金额要大于0");
        BigDecimal yajin = number(me.getString("yajin"));
        if (jine.compareTo(yajin) > 0) return fail("提现金额不能大于押金余额");
        me.put("yajin", money(yajin.subtract(jine)));
        table("deposits").add(row("id", nextId("deposits", "id"), "userid", me.getString("userid"),
                "type", "押金提现", "time", now(), "jine", "-" + money(jine),
                "zhanghao", s(p, "zhanghao").trim(), "xingming", s(p, "xingming").trim()));
        return ok("提现申请已提交", null);
    }

    // tixianlist, zijinlist, yajinlist: the user's rows of one table, newest first.
    private JSONObject records(String tableName, String timeKey, Map<String, String> p, String... keys) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        List<JSONObject> rows = newest(where(tableName, "userid", me.getString("userid")), timeKey);
        return ok("获取成功", page(rows, p, "list", keys));
    }

    private JSONObject addfankui(Map<String, String> p) {
        JSONObject me = user(p);
        if (me == null) return fail("用户不存在");
        if (s(p, "neirong").trim().isEmpty()) return fail("请输入反馈内容");
        table("feedback").add(row("id", nextId("feedback", "id"), "userid", me.getString("userid"),
                "neirong", s(p, "neirong"), "time", now()));
        return ok("提交成功", null);
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject profile(JSONObject user) {
        JSONObject r = pick(user, "userid", "tel", "nicheng", "userpic", "jiaose", "state", "yue", "yajin", "buchong",
                "ischongzhi", "mianfei");
        r.put("messcount", String.valueOf(count(where("notices", "userid", user.getString("userid")), "state", "0")));
        return r;
    }

    // A WeChat app prepay; the sign is MD5 over the sorted fields and the key, upper case. Nothing
    // here ever reports it paid.
    private JSONObject prepay(JSONObject user, String leixing) {
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        byte[] tail = new byte[8];
        random.nextBytes(tail);
        // The prepay id is generated here instead of being returned by WeChat Pay's unified order
        // call, so WeChat has no order behind it.
        String prepayid = "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + hex(tail);
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", config.getString("appid"));
        fields.put("noncestr", hex(nonce));
        fields.put("package", "Sign=WXPay");
        fields.put("partnerid", config.getString("partnerid"));
        fields.put("prepayid", prepayid);
        fields.put("timestamp", String.valueOf(Instant.now().getEpochSecond()));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(config.getString("paykey"));
        table("prepays").add(row("prepayid", prepayid, "userid", user.getString("userid"), "leixing", leixing,
                "jine", user.getString("buchong"), "time", now(), "state", "未支付"));
        return row("partnerid", fields.get("partnerid"), "prepayid", prepayid, "noncestr", fields.get("noncestr"),
                "timestamp", fields.get("timestamp"), "sign", md5(text.toString()).toUpperCase());
    }

    private static JSONObject ok(String message, JSONObject result) {
        return row("resultstutas", true, "resultmessage", message, "result", result == null ? new JSONObject() : result);
    }

    private static JSONObject fail(String message) {
        return row("resultstutas", false, "resultmessage", message, "result", new JSONObject());
    }

    private static JSONObject row(Object... kv) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    // A copy of the given keys, "" for missing ones.
    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) {
            String v = src.getString(k);
            r.put(k, v == null ? "" : v);
        }
        return r;
    }

    private static String s(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private JSONObject user(Map<String, String> p) {
        return find("users", "userid", s(p, "userid"));
    }

    private JSONObject find(String tableName, String key, String value) {
        for (JSONObject r : table(tableName)) {
            if (value.equals(r.getString(key))) return r;
        }
        return null;
    }

    private List<JSONObject> where(String tableName, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : table(tableName)) {
            if (value.equals(r.getString(key))) out.add(r);
        }
        return out;
    }

    private static int count(List<JSONObject> rows, String key, String value) {
        int n = 0;
        for (JSONObject r : rows) {
            if (value.equals(r.getString(key))) n++;
        }
        return n;
    }

    private JSONObject quote(String ordernum, String userid) {
        for (JSONObject q : table("quotes")) {
            if (ordernum.equals(q.getString("ordernum")) && userid.equals(q.getString("userid"))) return q;
        }
        return null;
    }

    private boolean ignored(String userid, String ordernum) {
        for (JSONObject i : table("ignores")) {
            if (userid.equals(i.getString("userid")) && ordernum.equals(i.getString("ordernum"))) return true;
        }
        return false;
    }

    private String nextId(String tableName, String key) {
        int max = 0;
        for (JSONObject r : table(tableName)) {
            try {
                max = Math.max(max, Integer.parseInt(r.getString(key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    // Newest first by the time key; rows added later come first among equal times.
    private static List<JSONObject> newest(List<JSONObject> rows, String timeKey) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort((a, b) -> String.valueOf(b.getString(timeKey)).compareTo(String.valueOf(a.getString(timeKey))));
        return out;
    }

    private static int pageIndex(Map<String, String> p) {
        try {
            return Math.max(0, Integer.parseInt(s(p, "pageindex").trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JSONObject> delivered(List<JSONObject> rows, Map<String, String> p) {
        int from = Math.min(rows.size(), pageIndex(p) * PAGE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE));
    }

    // One page of 10: the rows (copied, only the given keys when any), pageindex = pages delivered
    // so far (request + 1), pageall = page count.
    private static JSONObject page(List<JSONObject> rows, Map<String, String> p, String listKey, String... keys) {
        JSONArray list = new JSONArray();
        for (JSONObject r : delivered(rows, p)) {
            list.add(keys.length == 0 ? r : pick(r, keys));
        }
        return row(listKey, list, "pageindex", pageIndex(p) + 1, "pageall", (rows.size() + PAGE - 1) / PAGE);
    }

    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // Time from the order's creation to now, e.g. "2小时15分".
    private static String since(String orderDate) {
        long minutes;
        try {
            minutes = Math.max(0, Duration.between(LocalDateTime.parse(orderDate, TIME), LocalDateTime.now()).toMinutes());
        } catch (RuntimeException e) {
            minutes = 0;
        }
        long days = minutes / 1440;
        long hours = minutes % 1440 / 60;
        if (days > 0) return days + "天" + hours + "小时" + minutes % 60 + "分";
        if (hours > 0) return hours + "小时" + minutes % 60 + "分";
        return minutes % 60 + "分";
    }

    // Base64 pictures (Base64.DEFAULT, with line breaks); null when one is not a picture.
    private static List<byte[]> decodeAll(List<String> values) {
        List<byte[]> out = new ArrayList<>();
        for (String v : values) {
            byte[] image = decode(v);
            if (image == null) return null;
            out.add(image);
        }
        return out;
    }

    private static byte[] decode(String value) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(value.trim());
            return data.length == 0 ? null : data;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private boolean taken(String name) {
        return stored.containsKey(name) || Files.exists(root.resolve("files").resolve(name));
    }

    private String storeImage(byte[] data) {
        boolean png = data.length > 4 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        String ext = png ? ".png" : ".jpg";
        int n = stored.size() + 1;
        while (taken("img" + n + ext)) {
            n++;
        }
        return store("img" + n + ext, data);
    }

    private String store(String name, byte[] data) {
        stored.put(name, data);
        String url = address + "files/" + name;
        table("uploads").add(row("name", name, "size", String.valueOf(data.length), "url", url, "time", now()));
        return url;
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- multipart

    private static class Part {
        String filename;
        byte[] data;
    }

    // Parts of a multipart/form-data body by field name.
    private static Map<String, Part> multipart(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int end = indexOf(body, next, start);
            if (end < 0) break;
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd >= 0 && headerEnd <= end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    Part part = new Part();
                    Matcher filename = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
                    part.filename = filename.find() ? filename.group(1) : null;
                    part.data = Arrays.copyOfRange(body, headerEnd + 4, end);
                    parts.put(name.group(1), part);
                }
            }
            pos = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
