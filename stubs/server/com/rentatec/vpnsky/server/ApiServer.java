/*
 * A stand-in for the app's own API server (the hosts in Constant), which can't be had.
 * It answers only what the app calls, built from stubs/server/data.json and its own state
 * (users and their reward time live in memory), in the wire format OkGoHttp reads.
 */
package com.rentatec.vpnsky.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ApiServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String LINE = "IP,VpnPort,SSPass,Authscheme";

    private final JsonObject data;
    private final File flagDir;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private ExecutorService executor;

    public ApiServer(File dataFile) throws IOException {
        flagDir = new File(dataFile.getAbsoluteFile().getParentFile(), "flags");
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File file = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("ApiServer on " + new ApiServer(file).start(port).host());
    }

    public ApiServer start() throws IOException {
        return start(0);
    }

    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonArray beans = path.startsWith("/api/") ? api(path.substring(5), query) : null;
            if (beans != null) {
                JsonObject wrapper = new JsonObject();
                wrapper.addProperty("data", joDes(beans.toString()));
                JsonArray answer = new JsonArray();
                answer.add(wrapper);
                send(exchange, 200, "application/json; charset=utf-8", utf8(answer.toString()));
            } else if (path.equals("/update/link.html")) {
                String page = "<!DOCTYPE html>\n<html>\n<head><meta charset=\"utf-8\"></head>\n<body>\n"
                        + "<p>\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7#######" + linkText() + "#######.......</p>\n"
                        + "</body>\n</html>\n";
                send(exchange, 200, "text/html; charset=utf-8", utf8(page));
            } else if (path.equals("/update/link.txt")) {
                send(exchange, 200, "text/plain; charset=utf-8", utf8(linkText()));
            } else if (path.matches("/flags/[A-Za-z0-9_-]+\\.png") && new File(flagDir, path.substring(7)).isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(new File(flagDir, path.substring(7)).toPath()));
            } else {
                send(exchange, 404, "text/plain", utf8("not found"));
            }
        } catch (Exception e) {
            if (exchange.getResponseCode() == -1) {
                send(exchange, 500, "text/plain", utf8(String.valueOf(e)));
            }
        } finally {
            exchange.close();
        }
    }

    /** The bean list of an /api call, or null for 404. */
    private JsonArray api(String name, Map<String, String> query) throws Exception {
        if (name.equals("urls_version.php")) {
            return list(data.get("version"));
        } else if (name.equals("user_login.php")) {
            return list(login(query.get("name"), query.get("source")));
        } else if (name.equals("ad_award.php")) {
            return list(award(query.get("uid")));
        } else if (name.equals("app_ad_info.php")) {
            JsonObject switches = data.getAsJsonObject("switch").deepCopy();
            switches.addProperty("UpdateAdd", des(URLEncoder.encode(url("/update/link.html"), "UTF-8")));
            switches.addProperty("UpdateAdd1", des(URLEncoder.encode(url("/update/link.txt"), "UTF-8")));
            return list(switches);
        } else if (name.equals("server_list.php")) {
            JsonArray all = new JsonArray();
            for (JsonElement line : data.getAsJsonArray("lines")) {
                all.add(line(line.getAsJsonObject(), "Area,AreaEn,ImgUrl,state"));
            }
            return all;
        } else if (name.equals("server_ip.php")) {
            return list(serverIp(query.get("type"), query.get("area")));
        } else if (name.equals("praise_list.php")) {
            return data.getAsJsonArray("comments");
        } else if (name.equals("links.php")) {
            return links();
        }
        return null;
    }

    private JsonObject serverIp(String type, String area) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            String lineArea = line.get("Area").getAsString();
            boolean high = "3".equals(line.get("state").getAsString());
            if ("random".equals(type) && !high
                    || "area".equals(type) && lineArea.equals(area)
                    || "highspeedarea".equals(type) && high && lineArea.length() >= 5
                    && lineArea.substring(5).equals(area)) {
                found.add(line);
            }
        }
        if (found.isEmpty()) {
            return null;
        }
        if ("random".equals(type)) {
            return line(found.get(random.nextInt(found.size())), "Area,AreaEn,ImgUrl,state," + LINE);
        }
        JsonObject line = line(found.get(0), LINE);
        line.addProperty("Dstime", now());
        return line;
    }

    /** An unknown name (a first start sends "null") registers a new user. */
    private synchronized JsonObject login(String name, String source) {
        JsonObject user = name == null ? null : users.get(name);
        if (user == null) {
            int id = users.size() + 1;
            user = new JsonObject();
            user.addProperty("ID", id);
            user.addProperty("UserName", "vpn" + (100000 + id));
            user.addProperty("RegTime", now());
            user.addProperty("source", source);
            user.addProperty("ShopTime", user.get("RegTime").getAsString());
            users.put(user.get("UserName").getAsString(), user);
        }
        return withNow(user);
    }

    /** Reward time from now on; null for an unknown uid. */
    private synchronized JsonObject award(String uid) {
        JsonObject user = uid == null ? null : users.get(uid);
        if (user == null) {
            return null;
        }
        String until = LocalDateTime.now().plusHours(data.get("rewardHours").getAsLong()).format(TIME);
        user.addProperty("ShopTime", until);
        return withNow(user);
    }

    private JsonObject withNow(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.addProperty("kstime", now());
        return copy;
    }

    private JsonArray links() {
        JsonObject link = new JsonObject();
        link.addProperty("ID", 1);
        link.addProperty("LinkUrl", "http://" + host());
        link.addProperty("state", "1");
        return list(link);
    }

    private String linkText() throws Exception {
        return des(URLEncoder.encode(links().toString(), "UTF-8"));
    }

    /** The named fields of a line; ImgUrl is its flag's address. */
    private JsonObject line(JsonObject line, String fields) {
        JsonObject bean = new JsonObject();
        for (String field : fields.split(",")) {
            if (field.equals("ImgUrl")) {
                bean.addProperty("ImgUrl", url("/flags/" + line.get("flag").getAsString()));
            } else {
                bean.add(field, line.get(field));
            }
        }
        return bean;
    }

    private String url(String path) {
        return "http://" + host() + path;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonArray list(JsonElement bean) {
        if (bean == null) {
            return null;
        }
        JsonArray array = new JsonArray();
        array.add(bean);
        return array;
    }

    /** DES/ECB/PKCS5Padding, hex text (utils/JoDes decrypts it). */
    private String joDes(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(keyBytes("joDesKey")));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(utf8(text))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** DES/CBC/PKCS5Padding, IV = key, Base64 text (utils/Des decrypts it). */
    private String des(String text) throws Exception {
        byte[] keyBytes = keyBytes("desKey");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(keyBytes), new IvParameterSpec(keyBytes, 0, 8));
        return Base64.getEncoder().encodeToString(cipher.doFinal(utf8(text)));
    }

    private byte[] keyBytes(String name) {
        return utf8(data.get(name).getAsString());
    }

    private static SecretKey key(byte[] keyBytes) throws Exception {
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
