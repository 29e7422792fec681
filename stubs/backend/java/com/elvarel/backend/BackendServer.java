/*
 * Stand-in for the app's backend, which cannot be had here. Serves the app's POST /api/... calls
 * over HTTPS on localhost (okhttp's MockWebServer with a certificate made at run time that this
 * JVM trusts), checks each request's signature headers, and keeps its own accounts, tokens,
 * orders and feedback. Cards, pay types and videos come from backend-data.json beside it. Payment
 * is a billing service: an order stays unpaid until a test calls pay(orderNo).
 */
package com.elvarel.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public class BackendServer extends Dispatcher {

    private static final String CERTIFICATE_PROPERTY = "backend.stub.certificate";
    private static final String TRUST_PASSWORD = "backend-stub";

    /** A 1x1 grey PNG, served for every static image (icons, logos). */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mOYOXMmAAOaAcwxmLe2AAAAAElFTkSuQmCC");

    /** The port of the first start; later starts in this JVM take it again. */
    private static int port;

    private final JsonObject data;
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<String> feedback = new CopyOnWriteArrayList<>();
    private final HeldCertificate certificate;
    private MockWebServer server;

    private BackendServer(HeldCertificate certificate) {
        this.certificate = certificate;
        InputStreamReader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8);
        data = JsonParser.parseReader(reader).getAsJsonObject();
    }

    /**
     * Starts a backend with no accounts or orders. The certificate is made once per JVM and the
     * JVM's trust store is pointed at it before the app builds its client.
     */
    public static BackendServer start() throws Exception {
        BackendServer backend = new BackendServer(trustedCertificate());
        backend.listen();
        return backend;
    }

    private static synchronized HeldCertificate trustedCertificate() throws Exception {
        String pem = System.getProperty(CERTIFICATE_PROPERTY);
        if (pem != null) {
            return HeldCertificate.decode(pem);
        }
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("localhost")
                .build();
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("backend", certificate.certificate());
        File file = File.createTempFile("backend-trust", ".p12");
        try (OutputStream out = new FileOutputStream(file)) {
            trustStore.store(out, TRUST_PASSWORD.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD);
        System.setProperty(CERTIFICATE_PROPERTY,
                certificate.certificatePem() + certificate.privateKeyPkcs8Pem());
        return certificate;
    }

    private void listen() throws IOException {
        if (port == 0) {
            // a fixed port from the first start on, so that every listener reuses the address
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
        }
        server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build().sslSocketFactory(), false);
        server.setDispatcher(this);
        server.start(InetAddress.getByName("localhost"), port);
    }

    /** The host and port that BaseApplication.APP_REQUEST_URL takes. */
    public String host() {
        return "localhost:" + port;
    }

    /** Stops serving: the app's calls then fail as they do with no network. */
    public void stop() throws IOException {
        server.shutdown();
    }

    /** The requests served so far, /api/ calls and static files alike. */
    public List<RecordedRequest> requests() {
        return requests;
    }

    /** The feedback received so far, each as "account: text". */
    public List<String> feedback() {
        return feedback;
    }

    /** The billing service's word that an order is paid: its account becomes VIP. */
    public void pay(String orderNo) {
        JsonObject order = orders.get(orderNo);
        order.addProperty("payStatus", "1");
        JsonObject account = accounts.get(order.get("account").getAsString());
        if (account != null) {
            account.addProperty("isVip", 1);
        }
    }

    /** The order numbers made so far, oldest first. */
    public List<String> orderNumbers() {
        List<String> numbers = new ArrayList<>(orders.keySet());
        Collections.sort(numbers);
        return numbers;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        requests.add(request);
        if ("GET".equals(request.getMethod()) && path.startsWith("/static/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
        }
        if (!"POST".equals(request.getMethod()) || !path.startsWith("/api/")) {
            return new MockResponse().setResponseCode(404);
        }
        String refusal = checkSignature(request);
        if (refusal != null) {
            return answer(401, refusal, null);
        }
        String token = request.getHeader("X-Access-Token");
        String account = token == null ? null : tokens.get(token);
        switch (path.substring("/api/".length())) {
            case "user/phonestrawberryLogin":
                return login(url.queryParameter("account"), url.queryParameter("password"));
            case "user/cancelAccount":
                if (account == null) {
                    return answer(401, "登录已失效,请重新登录", null);
                }
                accounts.remove(account);
                tokens.values().removeIf(account::equals);
                return answer(200, "操作成功", null);
            case "feedback/add":
                if (account == null) {
                    return answer(401, "登录已失效,请重新登录", null);
                }
                feedback.add(account + ": " + url.queryParameter("content"));
                return answer(200, "操作成功", null);
            case "vip-card/data-strawberry-list":
                return answer(200, "操作成功", data.get("cards"));
            case "pay-type/data-strawberry-list":
                return answer(200, "操作成功", withHost(data.getAsJsonArray("payTypes"), "icon"));
            case "order/webstrawberryPay":
                return createOrder(account, url, false);
            case "order/wechatstrawberryPay":
                return createOrder(account, url, true);
            case "order/querystrawberryPay":
                JsonObject order = orders.get(String.valueOf(url.queryParameter("orderNo")));
                if (order == null) {
                    return answer(404, "订单不存在", null);
                }
                JsonObject status = new JsonObject();
                status.addProperty("orderNo", order.get("orderNo").getAsString());
                status.addProperty("payStatus", order.get("payStatus").getAsString());
                return answer(200, "操作成功", status);
            case "video/datastrawberrylist":
                JsonArray videos = data.getAsJsonObject("videos").getAsJsonArray(String.valueOf(url.queryParameter("type")));
                return answer(200, "操作成功", videos == null ? new JsonArray() : withHost(videos, "path", "logo"));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    /**
     * The signature is the md5 of the sorted non-empty fields appChannel, appId, nonceStr and
     * timeStamp as key=value&amp; pairs, followed by the md5 of the app's key.
     */
    private String checkSignature(RecordedRequest request) {
        String appId = request.getHeader("appId");
        JsonElement appKey = appId == null ? null : data.getAsJsonObject("appKeys").get(appId);
        if (appKey == null) {
            return "未知的应用";
        }
        TreeMap<String, String> fields = new TreeMap<>();
        fields.put("appId", appId);
        fields.put("appChannel", request.getHeader("appChannel"));
        fields.put("nonceStr", request.getHeader("X-Nonce-Str"));
        fields.put("timeStamp", request.getHeader("X-TIMESTAMP"));
        if (fields.containsValue(null) || request.getHeader("X-Signature") == null) {
            return "缺少签名参数";
        }
        StringBuilder text = new StringBuilder();
        fields.forEach((key, value) -> {
            if (!value.isEmpty()) {
                text.append(key).append('=').append(value).append('&');
            }
        });
        text.append(md5(appKey.getAsString()));
        return md5(text.toString()).equals(request.getHeader("X-Signature")) ? null : "签名错误";
    }

    private MockResponse login(String account, String password) {
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
            return answer(400, "账号和密码不能为空", null);
        }
        JsonObject user = accounts.get(account);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("account", account);
            user.addProperty("isVip", 0);
            user.addProperty("password", password);
            accounts.put(account, user);
        } else if (!user.get("password").getAsString().equals(password)) {
            return answer(500, "密码错误", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        JsonObject answer = new JsonObject();
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        answer.add("user", shown);
        answer.addProperty("token", token);
        return answer(200, "登录成功", answer);
    }

    private MockResponse createOrder(String account, HttpUrl url, boolean wechat) {
        if (account == null) {
            return answer(401, "登录已失效,请重新登录", null);
        }
        if (find("cards", url.queryParameter("vipCardId")) == null) {
            return answer(404, "套餐不存在", null);
        }
        if (find("payTypes", url.queryParameter("payTypeId")) == null) {
            return answer(404, "支付方式不存在", null);
        }
        String orderNo = String.format("%d%04d", System.currentTimeMillis(), orders.size());
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("account", account);
        order.addProperty("payStatus", "0");
        orders.put(orderNo, order);

        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", orderNo);
        if (!wechat) {
            answer.addProperty("payUrl", "https://" + host() + "/pay/" + orderNo);
            return answer(200, "操作成功", answer);
        }
        JsonObject merchant = data.getAsJsonObject("wechat");
        TreeMap<String, String> request = new TreeMap<>();
        request.put("appid", merchant.get("appid").getAsString());
        request.put("partnerid", merchant.get("partnerid").getAsString());
        request.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        request.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        request.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        request.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        request.forEach((key, value) -> text.append(key).append('=').append(value).append('&'));
        text.append("key=").append(merchant.get("key").getAsString());
        request.remove("package");
        request.forEach(answer::addProperty);
        answer.addProperty("sign", md5(text.toString()).toUpperCase());
        return answer(200, "操作成功", answer);
    }

    private JsonObject find(String list, String id) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Copies the items with each named field made an absolute url on this server. */
    private JsonArray withHost(JsonArray items, String... fields) {
        JsonArray copy = items.deepCopy();
        for (JsonElement item : copy) {
            for (String field : fields) {
                String value = item.getAsJsonObject().get(field).getAsString();
                item.getAsJsonObject().addProperty(field, "https://" + host() + value);
            }
        }
        return copy;
    }

    private static MockResponse answer(int code, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", data);
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new Gson().toJson(body));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
