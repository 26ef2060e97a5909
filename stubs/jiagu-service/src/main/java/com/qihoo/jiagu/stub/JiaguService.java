/*
 * Stand-in for the APK protection service that the desktop client (com.qihoo.jiagu) talks to. The real
 * service can't be had here, so this plain JDK HTTP server does the same jobs on local data: it loads the
 * accounts from a JSON data file, signs in with a password and hands out tokens that later calls must carry,
 * stores uploaded files, moves each protection job through its states on every status poll, and hands the
 * uploaded APK back as the protected result. A job's key is all that its status, result and download ask for.
 */
package com.qihoo.jiagu.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class JiaguService {
    private final JSONObject data;
    private final Path store;
    private final HttpServer server;
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> jobs = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<Integer, JSONObject> scans = new ConcurrentHashMap<>();
    private final Map<String, byte[]> reports = new ConcurrentHashMap<>();

    public JiaguService(String dataJson, int port) throws IOException {
        data = new JSONObject(dataJson);
        store = Files.createTempDirectory("jiagu-service");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        String json = args.length > 1 ? Files.readString(Paths.get(args[1])) : defaultData();
        JiaguService s = new JiaguService(json, args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println("jiagu service stand-in on " + s.url());
    }

    public static String defaultData() throws IOException {
        try (InputStream in = JiaguService.class.getResourceAsStream("/jiagu-service.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        JSONObject out;
        try {
            Map<String, Object> p = params(ex);
            String path = ex.getRequestURI().getPath();
            if (path.equals("/web/account/login")) {
                out = login(p);
            } else if (path.equals("/web/notice")) {
                out = ok().put("message", data.optString("notice"));
            } else if (path.equals("/web/protection/status")) {
                out = status(String.valueOf(p.get("key")));
            } else if (path.equals("/web/protection/downInfo")) {
                JSONObject job = jobs.get(String.valueOf(p.get("key")));
                out = job == null || job.getInt("status") != 1002 ? new JSONObject().put("code", 1005).put("message", "结果未就绪").put("data", "结果未就绪")
                        : ok().put("message", "加固完成").put("detail", job.getString("appName"));
            } else if (path.equals("/web/protection/download")) {
                download(ex, String.valueOf(p.get("key")));
                return;
            } else if (path.equals("/api/scan/report")) {
                byte[] pdf = reports.get(String.valueOf(p.get("key")));
                send(ex, pdf == null ? 404 : 200, "application/pdf", pdf == null ? new byte[0] : pdf);
                return;
            } else if (path.equals("/web/h5/download") || path.equals("/web/sdk/download")) {
                JSONObject job = jobs.get(String.valueOf(p.get("key")));
                boolean h5 = path.equals("/web/h5/download");
                if (job == null || job.optInt(h5 ? "h5" : "sdk") != (h5 ? 3 : 4)) {
                    send(ex, 404, "text/plain", "not ready".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/zip", Files.readAllBytes(store.resolve(String.valueOf(p.get("key")))));
                }
                return;
            } else {
                JSONObject user = sessions.get(String.valueOf(p.get("token")));
                if (user == null) {
                    out = new JSONObject().put("code", 401).put("message", "登录已失效，请重新登录");
                } else if (path.equals("/web/account/info")) {
                    JSONObject info = new JSONObject(user.toMap());
                    info.remove("password");
                    out = ok().put("data", info);
                } else if (path.equals("/web/protection/start")) {
                    out = start(p, user);
                } else if (path.equals("/web/upload/sliceToken")) {
                    String key = newJob(user, String.valueOf(p.get("md5")), -1);
                    out = ok().put("key", key);
                } else if (path.equals("/web/upload/slice")) {
                    out = slice(p);
                } else if (path.equals("/web/protection/key")) {
                    out = jobs.entrySet().stream().filter(e -> e.getValue().getString("md5").equals(p.get("md5"))
                            && e.getValue().getString("owner").equals(user.getString("userId"))).findFirst()
                            .map(e -> ok().put("key", e.getKey())).orElse(new JSONObject().put("code", 1004).put("message", "任务不存在"));
                } else if (path.equals("/web/account/captcha")) {
                    out = captcha(String.valueOf(p.get("phone")));
                } else if (path.equals("/web/account/update")) {
                    out = updateProfile(p, user);
                } else if (path.equals("/web/app/categories")) {
                    out = ok().put("data", data.getJSONArray("categories"));
                } else if (path.equals("/web/app/submit")) {
                    out = submitApp(p, user);
                } else if (path.equals("/web/scan/start") || path.startsWith("/api/scan/")) {
                    out = scan(path, p, user);
                } else if (path.startsWith("/web/h5/")) {
                    out = h5(path, p, user);
                } else if (path.startsWith("/web/sdk/")) {
                    out = sdk(path, p, user);
                } else if (path.equals("/web/stat")) {
                    out = ok();
                } else {
                    out = new JSONObject().put("code", 404).put("message", "未知接口 " + path);
                }
            }
        } catch (RuntimeException e) {
            out = new JSONObject().put("code", 500).put("message", String.valueOf(e.getMessage()));
        }
        send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject login(Map<String, Object> p) {
        for (Object o : data.getJSONArray("accounts")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("account").equals(p.get("account"))) {
                if (!a.getString("password").equals(p.get("password"))) {
                    break;
                }
                String token = UUID.randomUUID().toString();
                sessions.put(token, a);
                return ok().put("data", new JSONObject().put("token", token).put("userId", a.getString("userId"))
                        .put("account", a.getString("account")).put("nickname", a.optString("nickname")));
            }
        }
        return new JSONObject().put("code", 1001).put("message", "账号或密码错误");
    }

    /** The code a text message would carry to the phone, printed on standard output; a profile change to that phone must quote it. */
    private JSONObject captcha(String phone) {
        if (!phone.matches("1[3-9]\\d{9}")) {
            return new JSONObject().put("code", 1007).put("message", "手机号格式不正确");
        }
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok().put("message", "验证码已发送");
    }

    private JSONObject updateProfile(Map<String, Object> p, JSONObject user) {
        String phone = String.valueOf(p.get("phone"));
        String email = String.valueOf(p.get("email"));
        if (!phone.equals(user.optString("phone")) && !String.valueOf(p.get("smsCode")).equals(smsCodes.get(phone))) {
            return new JSONObject().put("code", 1008).put("message", "短信验证码不正确");
        }
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return new JSONObject().put("code", 1009).put("message", "邮箱格式不正确");
        }
        smsCodes.remove(phone);
        for (String k : new String[]{"nickname", "realName", "phone", "email", "password", "verified"}) {
            if (p.get(k) != null && !String.valueOf(p.get(k)).isEmpty()) {
                user.put(k, String.valueOf(p.get(k)));
            }
        }
        user.put("accountType", Integer.parseInt(String.valueOf(p.get("accountType"))));
        return ok().put("message", "账号资料已保存");
    }

    /** A market listing: its APK, icon and at least four screenshots, under a leaf category; kept for review. */
    private JSONObject submitApp(Map<String, Object> p, JSONObject user) {
        JSONObject info = new JSONObject(String.valueOf(p.get("info")));
        long shots = java.util.stream.IntStream.rangeClosed(1, 5).filter(i -> p.get("shot" + i) instanceof byte[]).count();
        if (!(p.get("apk") instanceof byte[]) || !(p.get("icon") instanceof byte[]) || shots < 4) {
            return new JSONObject().put("code", 1010).put("message", "缺少安装包、图标或截图");
        }
        String leaf = info.optString("categoryPathB").replaceAll(".*-", "");
        boolean known = false;
        for (Object o : data.getJSONArray("categories")) {
            known |= String.valueOf(((JSONObject) o).getInt("id")).equals(leaf);
        }
        if (!known || info.optString("appName").isEmpty()) {
            return new JSONObject().put("code", 1011).put("message", "应用名称或分类无效");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        submissions().put(new JSONObject().put("id", id).put("owner", user.getString("userId")).put("package", info.optString("filePackage"))
                .put("appName", info.getString("appName")).put("category", leaf).put("summary", info.optString("summary"))
                .put("apkSize", ((byte[]) p.get("apk")).length).put("shots", shots).put("status", "审核中"));
        return ok().put("message", "已提交").put("id", id);
    }

    /** The market listings submitted so far. */
    public org.json.JSONArray submissions() {
        if (!data.has("submissions")) {
            data.put("submissions", new org.json.JSONArray());
        }
        return data.getJSONArray("submissions");
    }

    private JSONObject start(Map<String, Object> p, JSONObject user) {
        if (!(p.get("file") instanceof byte[])) {
            return new JSONObject().put("code", 1003).put("message", "没有上传文件");
        }
        String key = newJob(user, String.valueOf(p.get("md5")), 1000);
        jobs.get(key).put("appName", String.valueOf(p.get("appName")));
        write(key, (byte[]) p.get("file"), false);
        return ok().put("key", key);
    }

    /** A job for the user's file; status -1 while its slices are still coming. */
    private String newJob(JSONObject user, String md5, int status) {
        String key = UUID.randomUUID().toString().replace("-", "");
        jobs.put(key, new JSONObject().put("owner", user.getString("userId")).put("status", status).put("polls", 0)
                .put("md5", md5).put("appName", "").put("slices", 0).put("at", System.nanoTime()));
        return key;
    }

    private void write(String key, byte[] bytes, boolean append) {
        try {
            Files.write(store.resolve(key), bytes, java.nio.file.StandardOpenOption.CREATE,
                    append ? java.nio.file.StandardOpenOption.APPEND : java.nio.file.StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * H5 jobs: token turns the user's latest fully uploaded file of that md5 into an H5 job (state 1), each status
     * poll moves it on (1 queued, 2 protecting, 3 done), downInfo names the address of a done job's file.
     */
    private JSONObject h5(String path, Map<String, Object> p, JSONObject user) {
        if (path.equals("/web/h5/token")) {
            return jobs.entrySet().stream().filter(e -> e.getValue().getString("md5").equals(p.get("md5"))
                            && e.getValue().getString("owner").equals(user.getString("userId")) && e.getValue().getInt("status") >= 1000)
                    .max((a, b) -> Long.compare(a.getValue().getLong("at"), b.getValue().getLong("at")))
                    .map(e -> {
                        e.getValue().put("h5", 1).put("appName", String.valueOf(p.get("fileName")));
                        return ok().put("token", e.getKey());
                    }).orElse(new JSONObject().put("code", 1004).put("message", "文件未上传完"));
        }
        JSONObject job = jobs.get(String.valueOf(p.get("key")));
        if (job == null || !job.has("h5") || !job.getString("owner").equals(user.getString("userId"))) {
            return new JSONObject().put("code", 1004).put("message", "任务不存在");
        }
        synchronized (job) {
            if (path.equals("/web/h5/status")) {
                int polls = job.getInt("polls") + 1;
                job.put("polls", polls);
                if (job.getInt("h5") < 3 && polls % data.optInt("pollsPerState", 1) == 0) {
                    job.put("h5", job.getInt("h5") + 1);
                }
                return ok().put("status", job.getInt("h5")).put("errorCode", 0).put("errorMessage", "");
            }
            if (path.equals("/web/h5/downInfo")) {
                return job.getInt("h5") != 3 ? new JSONObject().put("code", 1005).put("message", "结果未就绪").put("data", "结果未就绪")
                        : ok().put("message", "/web/h5/download?key=" + p.get("key"));
            }
        }
        return new JSONObject().put("code", 404).put("message", "未知接口 " + path);
    }

    /**
     * SDK jobs: token turns the user's latest fully uploaded file of that md5 into an SDK job (state 1), each status
     * poll moves it on (1 queued, 2 protecting, 4 done), downInfo names the address and query of a done job's file.
     */
    private JSONObject sdk(String path, Map<String, Object> p, JSONObject user) {
        if (path.equals("/web/sdk/token")) {
            return jobs.entrySet().stream().filter(e -> e.getValue().getString("md5").equals(p.get("md5"))
                            && e.getValue().getString("owner").equals(user.getString("userId")) && e.getValue().getInt("status") >= 1000)
                    .max((a, b) -> Long.compare(a.getValue().getLong("at"), b.getValue().getLong("at")))
                    .map(e -> {
                        e.getValue().put("sdk", 1).put("appName", String.valueOf(p.get("fileName")));
                        return ok().put("key", e.getKey());
                    }).orElse(new JSONObject().put("code", 1004).put("message", "文件未上传完"));
        }
        JSONObject job = jobs.get(String.valueOf(p.get("key")));
        if (job == null || !job.has("sdk") || !job.getString("owner").equals(user.getString("userId"))) {
            return new JSONObject().put("code", 1004).put("message", "任务不存在");
        }
        synchronized (job) {
            if (path.equals("/web/sdk/status")) {
                int polls = job.getInt("polls") + 1;
                job.put("polls", polls);
                if (job.getInt("sdk") < 4 && polls % data.optInt("pollsPerState", 1) == 0) {
                    job.put("sdk", job.getInt("sdk") == 2 ? 4 : job.getInt("sdk") + 1);
                }
                return ok().put("result", new JSONObject().put("status", job.getInt("sdk")).put("code", 0)
                        .put("message", job.getInt("sdk") == 4 ? "加固完成" : "加固中"));
            }
            if (path.equals("/web/sdk/downInfo")) {
                return job.getInt("sdk") != 4 ? new JSONObject().put("code", 1005).put("message", "结果未就绪").put("data", "结果未就绪")
                        : ok().put("message", "/web/sdk/download").put("detail", "key=" + p.get("key"));
            }
        }
        return new JSONObject().put("code", 404).put("message", "未知接口 " + path);
    }

    /**
     * Scans: start stores the APK under its upload key and queues a scan; each status poll moves it on (0 queued,
     * 1 scanning, 2 done). A done scan's verdict counts the APK's entries under the data's scanRisks prefixes
     * (none safe, up to two warning, more danger). The list, the PDF report and deletion work on the user's scans.
     */
    private JSONObject scan(String path, Map<String, Object> p, JSONObject user) throws IOException {
        if (path.equals("/web/scan/start")) {
            JSONObject job = jobs.get(String.valueOf(p.get("key")));
            if (job == null || !job.getString("owner").equals(user.getString("userId")) || !(p.get("file") instanceof byte[])) {
                return new JSONObject().put("code", 1003).put("message", "没有上传文件");
            }
            write(String.valueOf(p.get("key")), (byte[]) p.get("file"), false);
            int id = scans.keySet().stream().max(Integer::compare).orElse(0) + 1;
            scans.put(id, new JSONObject().put("id", id).put("owner", user.getString("userId")).put("key", p.get("key"))
                    .put("fileName", p.get("fileName")).put("filePackage", p.get("package")).put("version", p.get("version"))
                    .put("md5", job.getString("md5")).put("fileDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
                    .put("status", 0).put("polls", 0));
            return ok().put("key", String.valueOf(id));
        }
        if (path.equals("/api/scan/list")) {
            String keyword = String.valueOf(p.getOrDefault("keyword", ""));
            org.json.JSONArray items = new org.json.JSONArray();
            scans.values().stream().filter(s -> s.getString("owner").equals(user.getString("userId")) && s.getInt("status") == 2
                            && s.getString("fileName").contains(keyword))
                    .sorted((a, b) -> Integer.compare(a.getInt("id"), b.getInt("id")))
                    .limit(Long.parseLong(String.valueOf(p.getOrDefault("size", "100"))))
                    .forEach(s -> items.put(new JSONObject(s.toMap())));
            return ok().put("data", new JSONObject().put("items", items).put("total", items.length()));
        }
        Object id = p.getOrDefault("id", p.get("scanId"));
        JSONObject scan = id == null ? null : scans.get(Integer.parseInt(String.valueOf(id)));
        if (scan == null || !scan.getString("owner").equals(user.getString("userId"))) {
            return new JSONObject().put("code", 1004).put("message", "扫描不存在");
        }
        synchronized (scan) {
            if (path.equals("/api/scan/getStatus")) {
                int polls = scan.getInt("polls") + 1;
                scan.put("polls", polls);
                if (scan.getInt("status") < 2 && polls % data.optInt("pollsPerState", 1) == 0) {
                    scan.put("status", scan.getInt("status") + 1);
                    if (scan.getInt("status") == 2) {
                        verdict(scan);
                    }
                }
                return ok().put("data", new JSONObject().put("status", scan.getInt("status")).put("message", scan.getInt("status") == 2 ? "扫描完成" : "扫描中"));
            }
            if (path.startsWith("/api/scan/pdf") && scan.getInt("status") == 2) {
                String key = UUID.randomUUID().toString().replace("-", "");
                reports.put(key, report(scan));
                return ok().put("data", "/api/scan/report?key=" + key);
            }
            if (path.startsWith("/api/scan/del")) {
                scans.remove(scan.getInt("id"));
                return ok();
            }
        }
        return new JSONObject().put("code", 1005).put("message", "扫描未完成");
    }

    private void verdict(JSONObject scan) throws IOException {
        java.util.List<String> risks = new java.util.ArrayList<>();
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(Files.newInputStream(store.resolve(scan.getString("key"))))) {
            for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                for (Object prefix : data.optJSONArray("scanRisks")) {
                    if (e.getName().startsWith(String.valueOf(prefix))) {
                        risks.add(e.getName());
                    }
                }
            }
        }
        scan.put("dragCount", risks.size()).put("riskReports", String.join(",", risks))
                .put("result", risks.isEmpty() ? "safe" : risks.size() <= 2 ? "warning" : "danger");
    }

    /** A one-page PDF that lists the scan's file, verdict and risky entries. */
    static byte[] report(JSONObject scan) {
        java.util.List<String> lines = new java.util.ArrayList<>(java.util.List.of("Jiagu security scan report",
                "File: " + scan.optString("fileName"), "Package: " + scan.optString("filePackage"), "Version: " + scan.optString("version"),
                "MD5: " + scan.optString("md5"), "Date: " + scan.optString("fileDate"), "Result: " + scan.optString("result"),
                "Risky entries: " + scan.optInt("dragCount")));
        for (String r : scan.optString("riskReports").split(",")) {
            if (!r.isEmpty()) {
                lines.add("  " + r);
            }
        }
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 790 Td");
        for (String l : lines) {
            text.append(" (").append(l.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Slices arrive in order; the last one queues the job. */
    private JSONObject slice(Map<String, Object> p) {
        JSONObject job = jobs.get(String.valueOf(p.get("key")));
        int index = Integer.parseInt(String.valueOf(p.get("index")));
        if (job == null || index != job.getInt("slices") || !(p.get("file") instanceof byte[])) {
            return new JSONObject().put("code", 1006).put("message", "分片无效");
        }
        write(String.valueOf(p.get("key")), (byte[]) p.get("file"), index > 0);
        job.put("slices", index + 1);
        if (index + 1 == Integer.parseInt(String.valueOf(p.get("total")))) {
            job.put("status", 1000);
        }
        return ok();
    }

    /** Each poll moves the job on: 1000 queued, 1001 protecting, 1002 done. */
    private JSONObject status(String key) {
        JSONObject job = jobs.get(key);
        if (job == null || job.getInt("status") < 1000) {
            return new JSONObject().put("code", 1004).put("message", "任务不存在");
        }
        synchronized (job) {
            int polls = job.getInt("polls") + 1;
            job.put("polls", polls);
            if (job.getInt("status") < 1002 && polls % data.optInt("pollsPerState", 1) == 0) {
                job.put("status", job.getInt("status") + 1);
            }
            return ok().put("data", new JSONObject().put("status", job.getInt("status"))
                    .put("message", job.getInt("status") == 1002 ? "加固完成" : "加固中"))
                    .put("stats", new JSONObject().put("errors", 0).put("warnings", job.getInt("status") == 1002 ? 1 : 0)
                            .put("skipped", 0).put("notes", 0).put("message", "加固完成"));
        }
    }

    private void download(HttpExchange ex, String key) throws IOException {
        JSONObject job = jobs.get(key);
        if (job == null || job.getInt("status") != 1002) {
            send(ex, 404, "text/plain", "not ready".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(store.resolve(key)));
        }
    }

    private static JSONObject ok() {
        return new JSONObject().put("code", 0).put("message", "ok");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Query, form and multipart fields; a file part comes back as its bytes. */
    static Map<String, Object> params(HttpExchange ex) throws IOException {
        Map<String, Object> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            byte[] sep = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String b = new String(sep, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(b))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head);
                String name = headers.replaceAll("(?s).*?; name=\"([^\"]*)\".*", "$1");
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                p.put(name, headers.contains("filename=") ? value : new String(value, StandardCharsets.UTF_8));
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void form(String s, Map<String, Object> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            String[] a = kv.split("=", 2);
            p.put(URLDecoder.decode(a[0], StandardCharsets.UTF_8), a.length > 1 ? URLDecoder.decode(a[1], StandardCharsets.UTF_8) : "");
        }
    }
}
