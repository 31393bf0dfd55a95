/*
 * Stand-in for the app's server (the api_base_url host), which can't be had. It does that server's
 * work on this machine, in memory: accounts (guests on a trial, phone and email codes, social
 * logins, registration, profiles, broadcasters), login tokens, the online-status poll, wallets,
 * gifts, subscriptions, private-call billing, room history, favourites, blocks, notifications,
 * settings, feedback, online-time reports, profile images, and the plain pages the configuration
 * names. Its payment pages are a billing stand-in: they always answer "not paid".
 * It starts from stubs/server/seed.json. JDK HttpServer + Gson only.
 *
 * Run alone:  java -cp <gson.jar>:<classes> backend.Server [port (default 8089)] [seed.json]
 * In process: Server s = new Server(8089).start(); ... s.stop();
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class Server {

    /** The endpoint paths: the app's R.string.api_* values (res/values/strings.xml), one place. */
    static final Map<String, String> PATHS = new LinkedHashMap<>();
    static {
        String[][] p = {
                {"api_get_configuration_details", "api/Configuration/GetDetails"},
                {"api_register_guest", "api/Login/RegisterGuest"},
                {"api_login", "api/Login/Login"},
                {"api_otp_send", "api/Login/OtpSend"},
                {"api_otp_validate", "api/Login/OtpValidate"},
                {"api_email_otp_send", "api/Login/EmailOtpSend"},
                {"api_email_verify", "api/Login/EmailVerify"},
                {"api_register", "api/Login/Register"},
                {"api_image_upload", "api/User/UploadImage?id=%1$s&appId=%2$s&extension=%3$s&type=%4$d"},
                {"api_adservice", "api/AdService/Save"},
                {"api_update_online_status", "api/User/UpdateOnlineStatus"},
                {"api_reward_time_add", "api/Reward/AddTime"},
                {"api_check_private_call_validity", "api/PrivateCall/CheckValidity"},
                {"api_broadcaster_history", "api/Broadcaster/History"},
                {"api_user_room_call_history", "api/Room/UserCallHistory"},
                {"api_broadcaster_online_status", "api/Broadcaster/OnlineStatus"},
                {"api_topup_plan", "api/Gift/TopUpPlans"},
                {"api_gift_send", "api/Gift/Send"},
                {"api_broadcaster_favourite_toggle", "api/Broadcaster/ToggleFavourite"},
                {"api_block_user", "api/Broadcaster/BlockUser"},
                {"api_get_transaction_history_with_balance", "api/Wallet/TransactionHistoryWithBalance"},
                {"api_get_subscription", "api/Subscription/GetList"},
                {"api_purchase_subscription_plan_by_user", "api/Subscription/Purchase"},
                {"api_is_active_subscription_plan", "api/Subscription/IsActivePlan"},
                {"api_notification_list", "api/Notification/List"},
                {"api_settings", "api/User/Settings"},
                {"api_update_notification", "api/User/UpdateNotification"},
                {"api_feedback", "api/User/Feedback"},
                {"api_online_time", "api/Broadcaster/OnlineTime"},
                {"api_get_user_details", "api/User/GetUserDetails"},
                {"api_broadcaster_details", "api/Broadcaster/GetBroadcasterDetails"},
                {"api_language_list", "api/Lookup/Languages"},
                {"api_edit_profile_by_broadcaster_id", "api/Broadcaster/EditProfile"},
                {"api_broadcaster_list", "api/Broadcaster/List"},
        };
        for (String[] e : p) PATHS.put(e[0], e[1]);
    }

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm", Locale.US);
    static final String[] GENDERS = {"Secret", "Male", "Female"};
    static final String[] COLORS = {"#E91E63", "#9C27B0", "#3F51B5", "#009688", "#FF9800", "#795548"};
    static final long MINUTE = 60_000L;
    static final int PAGE_SIZE = 5;
    /** A live room that has not reported for this long is taken as closed. */
    static final long LIVE_TIMEOUT = 3 * MINUTE;

    // ---------------------------------------------------------------- state

    static class User {
        int id;
        String appId, firstName = "", lastName = "", email, phone, facebookId, googleId, genderId, birthDate;
        String street, city, state, zipCode, colorcode;
        byte[] image;
        String imageType;
        double wallet;
        int rewardMinutes;
        boolean sendNotification = true;
        // broadcaster profile: applied = has a broadcaster profile, approved = approved by the admin
        boolean applied, approved;
        String tagLine, specialTalent, aboutMe, broadcasterReason, availableStartTime, availableEndTime;
        long callDuration;
        double callPrice;
        List<Integer> languages = new ArrayList<>();
        Set<Integer> favourites = new HashSet<>();
        int planId;
        long subscriptionStart, subscriptionEnd;
        final List<JsonObject> transactions = new ArrayList<>(), rewards = new ArrayList<>(), notifications = new ArrayList<>();

        String name() {
            return (firstName + " " + (lastName == null ? "" : lastName)).trim();
        }
    }

    static class Guest {
        int number;
        long firstSeen;

        String id() {
            return "Guest" + number;
        }
    }

    /** A broadcaster's time live: from going online to going offline (or the last report). */
    static class Live {
        int broadcaster;
        long start, last, end;
    }

    static class Block {
        int broadcaster;
        String user, imei;
        long until;
    }

    static class Otp {
        String code;
        long expires;
    }

    /** Something counted in the online-time report. */
    static class Event {
        int broadcaster;
        long time, seconds;
        double amount;
        String kind; // "private", "public", "gift"
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final int requestedPort;
    private final Path seedPath;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;
    private String base;

    private JsonObject seed;
    private String currency;
    private int trialMinutes, rewardMinutesPerAd, otpValidMinutes;
    /**
     * Every account, token, code, block and record below lives only in these maps. They are lost
     * when the process ends, and a new process starts again from the seed file alone, whereas the
     * app's real server keeps them between runs.
     */
    final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Guest> guestsByDevice = new HashMap<>();
    private final Map<Integer, Guest> guestsByNumber = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    /** Identities proven by a code or a sign-in, waiting for registration: "phone:…", "email:…", "facebook:…", "google:…". */
    private final Map<String, Long> verified = new HashMap<>();
    private final Map<Integer, Live> live = new HashMap<>();
    private final List<Live> liveHistory = new ArrayList<>();
    private final Map<Integer, Set<String>> roomPresence = new HashMap<>();
    private final Map<String, Long> openPrivateCalls = new HashMap<>();
    private final List<Block> blocks = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();
    final List<JsonObject> roomRecords = new ArrayList<>(), feedback = new ArrayList<>(), adService = new ArrayList<>();
    private int nextUserId = 101, nextGuestNumber = 50001;

    public Server(int port) {
        this(port, null);
    }

    public Server(int port, Path seed) {
        this.requestedPort = port;
        this.seedPath = seed != null ? seed : findSeed();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Server server = new Server(port, args.length > 1 ? Paths.get(args[1]) : null).start();
        System.out.println("[backend] listening at " + server.base + " (seed " + server.seedPath + ")");
    }

    public synchronized Server start() throws IOException {
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        base = "http://localhost:" + http.getAddress().getPort() + "/";
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        http = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ---------------------------------------------------------------- hooks for tests and the start runner

    /** The last code "sent" to this phone number or email address, or null. */
    public synchronized String lastOtp(String phoneOrEmail) {
        return lastOtp.get(phoneOrEmail.trim().toLowerCase(Locale.ROOT));
    }

    public synchronized double balance(String userId) {
        User u = users.get(toInt(userId));
        return u == null ? 0 : u.wallet;
    }

    /** The id of the account with this phone number or email address, or null. */
    public synchronized String userId(String phoneOrEmail) {
        User u = byPhoneOrEmail(phoneOrEmail);
        return u == null ? null : String.valueOf(u.id);
    }

    /** Tests only: ends the guest trial of this device now (it never lengthens one). */
    public synchronized void endTrial(String deviceImei) {
        Guest g = guestsByDevice.get(deviceImei);
        if (g != null) g.firstSeen = Math.min(g.firstSeen, System.currentTimeMillis() - trialMinutes * MINUTE);
    }

    /** The admin's approval of a broadcaster application. */
    public synchronized void approveBroadcaster(String userId) {
        User u = users.get(toInt(userId));
        if (u == null || !u.applied) throw new IllegalArgumentException("no broadcaster application from " + userId);
        u.approved = true;
        notify(u, "Broadcaster", "Your broadcaster profile was approved.");
    }

    // ---------------------------------------------------------------- seed

    private static Path findSeed() {
        String prop = System.getProperty("backend.seed");
        if (prop != null) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/seed.json");
            if (Files.exists(p)) return p;
        }
        return Paths.get("stubs/server/seed.json");
    }

    private void load() throws IOException {
        if (seed != null) return;
        if (!Files.exists(seedPath))
            throw new IOException("backend seed not found at " + seedPath.toAbsolutePath() + " (set -Dbackend.seed=<path to stubs/server/seed.json>)");
        seed = JsonParser.parseString(Files.readString(seedPath, StandardCharsets.UTF_8)).getAsJsonObject();
        currency = str(seed, "currencySymbol");
        trialMinutes = seed.get("trialMinutes").getAsInt();
        rewardMinutesPerAd = seed.get("rewardMinutesPerAd").getAsInt();
        otpValidMinutes = seed.get("otpValidMinutes").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser();
            u.phone = str(o, "phoneNumber");
            u.email = str(o, "emailAddress").toLowerCase(Locale.ROOT);
            profile(u, o);
            JsonObject b = o.has("broadcaster") ? o.getAsJsonObject("broadcaster") : null;
            if (b != null) {
                u.applied = u.approved = true;
                u.tagLine = str(b, "tagLine");
                u.specialTalent = str(b, "specialTalent");
                u.aboutMe = str(b, "aboutMe");
                u.broadcasterReason = str(b, "broadcasterReason");
                u.callDuration = (long) num(b, "callDuration");
                u.callPrice = num(b, "callPrice");
                u.availableStartTime = str(b, "availableStartTime");
                u.availableEndTime = str(b, "availableEndTime");
                for (JsonElement l : b.getAsJsonArray("languages")) u.languages.add(l.getAsInt());
            }
        }
    }

    private User newUser() {
        User u = new User();
        u.id = nextUserId++;
        u.appId = Integer.toHexString(random.nextInt(0x10000000) + 0x10000000);
        u.colorcode = COLORS[u.id % COLORS.length];
        users.put(u.id, u);
        return u;
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("api/")) {
                JsonObject reply;
                synchronized (this) {
                    reply = api(ex, path, query, body);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (this) {
                    web(ex, path, query);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "Server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private interface Handler {
        JsonObject handle(HttpExchange ex, JsonObject body, Map<String, String> query, byte[] raw);
    }

    private Map<String, Handler> routes;

    private Map<String, Handler> routes() {
        if (routes != null) return routes;
        Map<String, Handler> h = new HashMap<>();
        h.put("api_get_configuration_details", (x, b, q, r) -> configuration());
        h.put("api_register_guest", (x, b, q, r) -> registerGuest(b));
        h.put("api_login", (x, b, q, r) -> socialLogin(b));
        h.put("api_otp_send", (x, b, q, r) -> otpSend(b));
        h.put("api_otp_validate", (x, b, q, r) -> otpValidate(b));
        h.put("api_email_otp_send", (x, b, q, r) -> emailOtpSend(b));
        h.put("api_email_verify", (x, b, q, r) -> emailVerify(b));
        h.put("api_register", this::register);
        h.put("api_image_upload", (x, b, q, r) -> imageUpload(x, q, r));
        h.put("api_adservice", (x, b, q, r) -> adService(b));
        h.put("api_update_online_status", this::onlineStatusPoll);
        h.put("api_reward_time_add", (x, b, q, r) -> rewardAdd(x, b));
        h.put("api_check_private_call_validity", (x, b, q, r) -> privateCallValidity(x, b));
        h.put("api_broadcaster_history", (x, b, q, r) -> broadcasterHistory(x, b));
        h.put("api_user_room_call_history", (x, b, q, r) -> roomCallHistory(x, b));
        h.put("api_broadcaster_online_status", (x, b, q, r) -> broadcasterOnline(x, b));
        h.put("api_topup_plan", (x, b, q, r) -> gifts());
        h.put("api_gift_send", (x, b, q, r) -> giftSend(x, b));
        h.put("api_broadcaster_favourite_toggle", (x, b, q, r) -> favourite(x, b));
        h.put("api_block_user", (x, b, q, r) -> blockUser(x, b));
        h.put("api_get_transaction_history_with_balance", (x, b, q, r) -> wallet(x, b));
        h.put("api_get_subscription", (x, b, q, r) -> subscriptions());
        h.put("api_purchase_subscription_plan_by_user", (x, b, q, r) -> purchase(x, b));
        h.put("api_is_active_subscription_plan", (x, b, q, r) -> activePlan(x, b));
        h.put("api_notification_list", (x, b, q, r) -> notifications(x, b));
        h.put("api_settings", (x, b, q, r) -> settings(x, b, false));
        h.put("api_update_notification", (x, b, q, r) -> settings(x, b, true));
        h.put("api_feedback", (x, b, q, r) -> feedback(x, b));
        h.put("api_online_time", (x, b, q, r) -> onlineTime(x, b));
        h.put("api_get_user_details", this::userDetails);
        h.put("api_broadcaster_details", this::broadcasterDetails);
        h.put("api_language_list", (x, b, q, r) -> languages());
        h.put("api_edit_profile_by_broadcaster_id", (x, b, q, r) -> editBroadcasterProfile(x, b));
        h.put("api_broadcaster_list", this::broadcasterList);
        routes = new HashMap<>();
        for (Map.Entry<String, Handler> e : h.entrySet()) routes.put(PATHS.get(e.getKey()).replaceFirst("\\?.*", ""), e.getValue());
        return routes;
    }

    private JsonObject api(HttpExchange ex, String path, Map<String, String> query, byte[] raw) {
        Handler handler = routes().get(path);
        if (handler == null) return envelope(404, "Unknown request " + path, null);
        JsonObject body = new JsonObject();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (raw.length > 0 && (type == null || !type.startsWith("multipart/"))) {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } catch (Exception e) {
                return envelope(400, "The request could not be read.", null);
            }
        }
        try {
            return handler.handle(ex, body, query, raw);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", code);
        status.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("statusInfo", status);
        if (data != null) o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    static int toInt(String s) {
        String d = digits(s);
        try {
            return d.isEmpty() ? -1 : Integer.parseInt(d);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String date(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(DATE_TIME);
    }

    String money(double amount) {
        return currency + String.format(Locale.US, "%.2f", amount);
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    private String issueToken(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(t, u.id);
        return t;
    }

    /** The account named in the request, when the request carries that account's login token. */
    private User signedIn(HttpExchange ex, String userId) {
        User u = users.get(toInt(userId));
        if (u == null) throw new ApiError(53, "This account was not found. Please log in again.");
        Integer owner = tokens.get(header(ex, "LoginToken"));
        if (owner == null || owner != u.id) throw new ApiError(75, "Your session has expired. Please log in again.");
        return u;
    }

    /** The account whose login token the request carries, or null. */
    private User viewer(HttpExchange ex) {
        Integer owner = tokens.get(header(ex, "LoginToken"));
        return owner == null ? null : users.get(owner);
    }

    /** Ids may come as a room name; a private room is "<broadcaster>_PRIVATE_<user>". */
    private User approvedBroadcaster(String id) {
        User u = users.get(toInt(id.replaceFirst("_PRIVATE_.*", "")));
        return u != null && u.approved ? u : null;
    }

    private User byPhoneOrEmail(String key) {
        String k = key.trim().toLowerCase(Locale.ROOT);
        for (User u : users.values()) if (k.equals(u.phone) || k.equals(u.email)) return u;
        return null;
    }

    private User byField(Function<User, String> field, String value) {
        if (value.isEmpty()) return null;
        for (User u : users.values()) if (value.equalsIgnoreCase(field.apply(u))) return u;
        return null;
    }

    private boolean subscribed(User u) {
        return u.subscriptionEnd > System.currentTimeMillis();
    }

    /** No active subscription and no reward minutes left (approved broadcasters need neither). */
    private boolean expired(User u) {
        return !u.approved && !subscribed(u) && u.rewardMinutes <= 0;
    }

    private long guestMinutesLeft(Guest g) {
        long used = (System.currentTimeMillis() - g.firstSeen) / MINUTE;
        return Math.max(0, trialMinutes - used);
    }

    private boolean isLive(User b) {
        Live l = live.get(b.id);
        return l != null && System.currentTimeMillis() - l.last < LIVE_TIMEOUT;
    }

    void notify(User u, String type, String text) {
        JsonObject n = new JsonObject();
        n.addProperty("notificationType", type);
        n.addProperty("notificationDate", date(System.currentTimeMillis()));
        n.addProperty("notificationText", text);
        u.notifications.add(n);
    }

    JsonObject txn(int type, double price, String subscription, String gift, User user, User broadcaster, String counterpart, boolean sender) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("createdDateTime", date(System.currentTimeMillis()));
        t.addProperty("currencySymbol", currency);
        t.addProperty("price", String.format(Locale.US, "%.2f", price));
        if (subscription != null) t.addProperty("subscriptionName", subscription);
        if (gift != null) t.addProperty("giftName", gift);
        t.addProperty("userId", user.id);
        if (broadcaster != null) t.addProperty("agentId", broadcaster.id);
        if (counterpart != null) {
            t.addProperty("agentName", counterpart);
            t.addProperty("broadcasterName", counterpart);
        }
        t.addProperty("isSender", sender);
        return t;
    }

    private void event(User broadcaster, String kind, long seconds, double amount) {
        Event e = new Event();
        e.broadcaster = broadcaster.id;
        e.time = System.currentTimeMillis();
        e.kind = kind;
        e.seconds = seconds;
        e.amount = amount;
        events.add(e);
    }

    private String paymentUrl(String purpose, String userId, String price) {
        return base + "pay?purpose=" + purpose + "&userId=" + userId + "&price=" + price;
    }

    private void addPaymentUrls(JsonObject data, String payUrl) {
        data.addProperty("paymentRequestUrl", payUrl);
        data.addProperty("successUrl", base + "pay/success");
        data.addProperty("cancelUrl", base + "pay/cancel");
    }

    /** The account as the app's ParamLogin reads it; token and appId only for the owner. */
    private JsonObject userJson(User u, User viewer, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(u.id));
        if (u.approved) {
            o.addProperty("broadcasterId", String.valueOf(u.id));
            o.addProperty("roomId", String.valueOf(u.id));
        }
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("displayName", u.name());
        if (u.email != null && !u.email.isEmpty()) o.addProperty("emailAddress", u.email);
        if (u.phone != null && !u.phone.isEmpty()) o.addProperty("phoneNumber", u.phone);
        if (u.birthDate != null && !u.birthDate.isEmpty()) {
            o.addProperty("birthDate", u.birthDate);
            try {
                o.addProperty("age", Period.between(LocalDate.parse(u.birthDate.substring(0, 10)), LocalDate.now()).getYears());
            } catch (Exception ignored) {
                // a birth date the server can't read gives no age
            }
        }
        if (u.genderId != null && !u.genderId.isEmpty()) {
            o.addProperty("genderId", u.genderId);
            int g = toInt(u.genderId);
            if (g >= 0 && g < GENDERS.length) o.addProperty("genderName", GENDERS[g]);
        }
        JsonObject a = new JsonObject();
        a.addProperty("street", u.street);
        a.addProperty("city", u.city);
        a.addProperty("state", u.state);
        a.addProperty("zipCode", u.zipCode);
        o.add("address", a);
        o.addProperty("imageUrl", base + "images/" + u.id);
        o.addProperty("colorcode", u.colorcode);
        o.addProperty("isExpired", expired(u));
        o.addProperty("isFavourite", viewer != null && viewer.favourites.contains(u.id) ? "1" : "0");
        o.addProperty("isOnline", u.approved && isLive(u));
        o.addProperty("approvedByAdmin", u.approved);
        if (u.applied) {
            o.addProperty("tagLine", u.tagLine);
            o.addProperty("specialTalent", u.specialTalent);
            o.addProperty("aboutMe", u.aboutMe);
            o.addProperty("broadcasterReason", u.broadcasterReason);
            o.addProperty("availableStartTime", u.availableStartTime);
            o.addProperty("availableEndTime", u.availableEndTime);
            o.addProperty("callDuration", u.callDuration);
            o.addProperty("callPrice", u.callPrice);
            JsonArray langs = new JsonArray();
            for (int id : u.languages) {
                JsonObject l = new JsonObject();
                l.addProperty("lookUpDetailsId", id);
                l.addProperty("languageName", languageName(id));
                langs.add(l);
            }
            o.add("brodcaterLanguage", langs);
        }
        if (viewer == u) {
            o.addProperty("appId", u.appId);
            long subMinutes = subscribed(u) ? (u.subscriptionEnd - System.currentTimeMillis()) / MINUTE : 0;
            // Approved broadcasters need no subscription (expired): their rooms run a day at a time.
            o.addProperty("remainingMinutes", u.approved ? 24 * 60 : subMinutes + u.rewardMinutes);
            if (token != null) o.addProperty("loginToken", token);
        }
        return o;
    }

    private String languageName(int id) {
        for (JsonElement e : seed.getAsJsonArray("languages")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("id").getAsInt() == id) return str(l, "lookupValue");
        }
        return "";
    }

    /** Copies the profile fields a registration or a profile edit sends. */
    private static void profile(User u, JsonObject o) {
        if (!str(o, "firstName").isEmpty()) u.firstName = str(o, "firstName");
        if (o.has("lastName")) u.lastName = str(o, "lastName");
        if (!str(o, "genderId").isEmpty()) u.genderId = str(o, "genderId");
        if (!str(o, "birthDate").isEmpty()) u.birthDate = str(o, "birthDate");
        if (o.has("address") && o.get("address").isJsonObject()) {
            JsonObject a = o.getAsJsonObject("address");
            u.street = str(a, "street");
            u.city = str(a, "city");
            u.state = str(a, "state");
            u.zipCode = str(a, "zipCode");
        }
    }

    private static boolean validEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    // ---------------------------------------------------------------- configuration and lists

    private JsonObject configuration() {
        JsonObject d = new JsonObject();
        d.addProperty("termsAndConditionsUrl", base + "pages/terms");
        d.addProperty("privacypolicy", base + "pages/privacy");
        d.addProperty("aboutUrl", base + "pages/about");
        d.addProperty("faq", base + "pages/faq");
        d.addProperty("contactUsUrl", base + "pages/contact");
        d.addProperty("powerfulUrl", base + "pages/powerful");
        d.addProperty("appUserUrl", base + "images/UserID");
        return envelope(5, "Configuration details.", d);
    }

    private JsonObject languages() {
        return envelope(5, "Languages.", seed.getAsJsonArray("languages"));
    }

    private JsonObject subscriptions() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("subscriptions")) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", s.get("id"));
            o.add("subscriptionName", s.get("subscriptionName"));
            o.add("price", s.get("price"));
            o.addProperty("currencySymbol", currency);
            o.addProperty("validity", s.get("validityDays").getAsInt() + " Days");
            list.add(o);
        }
        return envelope(5, "Subscription plans.", list);
    }

    private JsonObject plan(String id) {
        for (JsonElement e : seed.getAsJsonArray("subscriptions"))
            if (str(e.getAsJsonObject(), "id").equals(digits(id))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject gifts() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject(), o = new JsonObject();
            String price = String.format(Locale.US, "%.2f", num(g, "price"));
            o.add("id", g.get("id"));
            o.add("displayName", g.get("displayName"));
            o.add("displayText", g.get("displayText"));
            o.addProperty("price", price);
            o.addProperty("displayCurrency", currency + " " + price);
            o.addProperty("imageUrl", base + "images/gift/" + str(g, "id"));
            list.add(o);
        }
        return envelope(5, "Gifts.", list);
    }

    private JsonObject gift(String id) {
        for (JsonElement e : seed.getAsJsonArray("gifts"))
            if (str(e.getAsJsonObject(), "id").equals(digits(id))) return e.getAsJsonObject();
        return null;
    }

    /** The broadcasters for the home screen: approved ones, live first. */
    private JsonObject broadcasterList(HttpExchange ex, JsonObject body, Map<String, String> q, byte[] raw) {
        User viewer = viewer(ex);
        List<User> list = new ArrayList<>();
        for (User u : users.values()) if (u.approved) list.add(u);
        list.sort((a, b) -> isLive(a) != isLive(b) ? (isLive(a) ? -1 : 1) : Integer.compare(a.id, b.id));
        JsonArray arr = new JsonArray();
        for (User u : list) arr.add(userJson(u, viewer, null));
        return envelope(5, "Broadcasters.", arr);
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject registerGuest(JsonObject b) {
        String device = str(b, "mIMEINo");
        if (device.isEmpty()) device = str(b, "deviceId");
        if (device.isEmpty()) throw new ApiError(0, "This device could not be identified.");
        Guest g = guestsByDevice.get(device);
        int code = 22;
        if (g == null) {
            g = new Guest();
            g.number = nextGuestNumber++;
            g.firstSeen = System.currentTimeMillis();
            guestsByDevice.put(device, g);
            guestsByNumber.put(g.number, g);
            code = 21;
        }
        JsonObject d = new JsonObject();
        d.addProperty("guestId", g.id());
        d.addProperty("firstName", g.id());
        long left = guestMinutesLeft(g);
        d.addProperty("remainingMinutes", left);
        return envelope(code, code == 21 ? "Guest registered." : left > 0 ? "Welcome back." : "Your free trial has ended.", d);
    }

    private JsonObject loggedIn(User u, String message) {
        return envelope(7, message, userJson(u, u, issueToken(u)));
    }

    private JsonObject socialLogin(JsonObject b) {
        String facebookId = str(b, "facebookId"), googleId = str(b, "googleId");
        if (facebookId.isEmpty() && googleId.isEmpty()) throw new ApiError(0, "The sign-in did not return an account.");
        User u = !facebookId.isEmpty() ? byField(x -> x.facebookId, facebookId) : byField(x -> x.googleId, googleId);
        if (u != null) return loggedIn(u, "Login successful.");
        verified.put(!facebookId.isEmpty() ? "facebook:" + facebookId : "google:" + googleId, System.currentTimeMillis());
        return envelope(8, "Please complete your registration.", null);
    }

    private String newCode(String to) {
        String code = String.format("%04d", random.nextInt(10000));
        Otp otp = new Otp();
        otp.code = code;
        otp.expires = System.currentTimeMillis() + otpValidMinutes * MINUTE;
        otps.put(to, otp);
        lastOtp.put(to, code);
        // No message leaves the machine here. The code is only printed to standard output and kept
        // for lastOtp, whereas the app's real server has it delivered by SMS or email to that
        // number or address.
        System.out.println("[backend] verification code for " + to + ": " + code);
        return code;
    }

    private void checkCode(String to, String code) {
        Otp otp = otps.get(to);
        if (otp == null || otp.expires < System.currentTimeMillis()) throw new ApiError(10, "The verification code has expired. Please ask for a new one.");
        if (!otp.code.equals(code.trim())) throw new ApiError(11, "The verification code is not correct.");
        otps.remove(to);
    }

    private JsonObject otpSend(JsonObject b) {
        String phone = digits(str(b, "phoneNumber"));
        if (phone.length() != 10) throw new ApiError(0, "Please enter a valid 10 digit mobile number.");
        newCode(phone);
        return envelope(1, "A verification code was sent to " + phone + ".", null);
    }

    private JsonObject otpValidate(JsonObject b) {
        String phone = digits(str(b, "phoneNumber"));
        checkCode(phone, str(b, "mOTP"));
        User u = byField(x -> x.phone, phone);
        if (u != null) return loggedIn(u, "Login successful.");
        verified.put("phone:" + phone, System.currentTimeMillis());
        return envelope(9, "Please complete your registration.", null);
    }

    private JsonObject emailOtpSend(JsonObject b) {
        String email = str(b, "emailAddress").toLowerCase(Locale.ROOT);
        if (!validEmail(email)) throw new ApiError(0, "Please enter a valid email address.");
        newCode(email);
        return envelope(1, "A verification code was sent to " + email + ".", null);
    }

    private JsonObject emailVerify(JsonObject b) {
        String email = str(b, "emailAddress").toLowerCase(Locale.ROOT);
        if (!validEmail(email)) throw new ApiError(0, "Please enter a valid email address.");
        checkCode(email, str(b, "mOTP"));
        User u = byField(x -> x.email, email);
        if (u != null) return loggedIn(u, "Login successful.");
        verified.put("email:" + email, System.currentTimeMillis());
        return envelope(9, "Please complete your registration.", null);
    }

    /** New accounts (after a code or a sign-in) get 13; a profile edit of an existing account gets 16. */
    private JsonObject register(HttpExchange ex, JsonObject b, Map<String, String> q, byte[] raw) {
        String email = str(b, "emailAddress").toLowerCase(Locale.ROOT);
        if (str(b, "firstName").isEmpty()) throw new ApiError(0, "Please enter your name.");
        if (!email.isEmpty() && !validEmail(email)) throw new ApiError(0, "Please enter a valid email address.");
        if (!str(b, "id").isEmpty()) {
            User u = signedIn(ex, str(b, "id"));
            User other = byField(x -> x.email, email);
            if (other != null && other != u) throw new ApiError(15, "This email address is used by another account.");
            if (!email.isEmpty()) u.email = email;
            profile(u, b);
            return envelope(16, "Profile updated.", userJson(u, u, header(ex, "LoginToken")));
        }
        String facebookId = str(b, "facebookId"), googleId = str(b, "googleId"), phone = digits(str(b, "phoneNumber"));
        String proof = !facebookId.isEmpty() ? "facebook:" + facebookId : !googleId.isEmpty() ? "google:" + googleId
                : !phone.isEmpty() ? "phone:" + phone : "email:" + email;
        Long when = verified.get(proof);
        if (when == null || System.currentTimeMillis() - when > 60 * MINUTE)
            throw new ApiError(14, "Please verify your mobile number or email address first.");
        if (!email.isEmpty() && byField(x -> x.email, email) != null) throw new ApiError(15, "This email address is used by another account.");
        if (!phone.isEmpty() && byField(x -> x.phone, phone) != null) throw new ApiError(15, "This mobile number is used by another account.");
        verified.remove(proof);
        User u = newUser();
        u.facebookId = facebookId.isEmpty() ? null : facebookId;
        u.googleId = googleId.isEmpty() ? null : googleId;
        u.phone = phone.isEmpty() ? null : phone;
        u.email = email.isEmpty() ? null : email;
        profile(u, b);
        notify(u, "Welcome", "Welcome, " + u.name() + "! Your account is ready.");
        return envelope(13, "Registration successful.", userJson(u, u, issueToken(u)));
    }

    private JsonObject imageUpload(HttpExchange ex, Map<String, String> q, byte[] raw) {
        User u = users.get(toInt(q.get("id")));
        if (u == null || !u.appId.equals(q.get("appId"))) throw new ApiError(0, "The image could not be saved for this account.");
        String type = header(ex, "Content-Type");
        int i = type.indexOf("boundary=");
        if (i < 0) throw new ApiError(0, "No image was sent.");
        byte[][] part = multipartFile(raw, type.substring(i + 9).replaceAll("[\";].*|\"", ""), "files");
        if (part == null || part[1].length == 0) throw new ApiError(0, "No image was sent.");
        u.image = part[1];
        u.imageType = "image/jpeg";
        for (String line : new String(part[0], StandardCharsets.UTF_8).split("\r\n"))
            if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) u.imageType = line.substring(13).trim();
        return envelope(17, "Profile image uploaded.", null);
    }

    /** The headers and content of the first part named field, or null. */
    private static byte[][] multipartFile(byte[] raw, String boundary, String field) {
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, marker, 0);
        while (pos >= 0) {
            int headStart = pos + marker.length + 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(raw, marker, headStart);
            if (headEnd < 0 || next < 0) return null;
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.matches("(?is).*name=\"" + field + "\".*")) {
                byte[] content = java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2);
                return new byte[][]{head.getBytes(StandardCharsets.UTF_8), content};
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private JsonObject userDetails(HttpExchange ex, JsonObject b, Map<String, String> q, byte[] raw) {
        String id = str(b, "id");
        User viewer = viewer(ex);
        User u = id.startsWith("Guest") ? null : users.get(toInt(id));
        if (u != null) return envelope(5, "User details.", userJson(u, viewer, viewer == u ? header(ex, "LoginToken") : null));
        Guest g = guestsByNumber.get(toInt(id));
        if (g == null) throw new ApiError(0, "User not found.");
        JsonObject d = new JsonObject();
        d.addProperty("guestId", g.id());
        d.addProperty("firstName", g.id());
        d.addProperty("displayName", g.id());
        return envelope(5, "User details.", d);
    }

    private JsonObject broadcasterDetails(HttpExchange ex, JsonObject b, Map<String, String> q, byte[] raw) {
        User u = users.get(toInt(str(b, "id")));
        if (u == null || !u.applied) return envelope(42, "This user is not a broadcaster.", null);
        User viewer = viewer(ex);
        return envelope(5, "Broadcaster details.", userJson(u, viewer, null));
    }

    /** Approved broadcasters edit their profile (16); anyone else applies to become one (46). */
    private JsonObject editBroadcasterProfile(HttpExchange ex, JsonObject b) {
        User u = signedIn(ex, str(b, "id"));
        long duration = (long) num(b, "callDuration");
        double price = num(b, "callPrice");
        if (str(b, "firstName").isEmpty()) throw new ApiError(0, "Please enter your name.");
        if (duration <= 0 || price <= 0) throw new ApiError(0, "Please enter a call duration and a call price.");
        String email = str(b, "emailAddress").toLowerCase(Locale.ROOT);
        if (!email.isEmpty()) {
            User other = byField(x -> x.email, email);
            if (other != null && other != u) throw new ApiError(15, "This email address is used by another account.");
            u.email = email;
        }
        profile(u, b);
        u.tagLine = str(b, "tagLine");
        u.specialTalent = str(b, "specialTalent");
        u.aboutMe = str(b, "aboutMe");
        u.broadcasterReason = str(b, "broadcasterReason");
        u.availableStartTime = str(b, "availableStartTime");
        u.availableEndTime = str(b, "availableEndTime");
        u.callDuration = duration;
        u.callPrice = price;
        u.languages.clear();
        if (b.has("brodcaterLanguage") && b.get("brodcaterLanguage").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("brodcaterLanguage")) u.languages.add(toInt(str(e.getAsJsonObject(), "lookUpDetailsId")));
        boolean wasApplied = u.applied;
        u.applied = true;
        JsonObject d = userJson(u, u, null);
        if (u.approved) return envelope(16, "Profile updated.", d);
        return envelope(46, wasApplied ? "Your broadcaster request was updated and is waiting for approval."
                : "Your broadcaster request was sent and is waiting for approval.", d);
    }

    private JsonObject settings(HttpExchange ex, JsonObject b, boolean update) {
        User u = signedIn(ex, str(b, "userId"));
        if (update) u.sendNotification = bool(b, "isSendNotification");
        JsonObject d = new JsonObject();
        d.addProperty("isSendNotification", u.sendNotification);
        return envelope(52, update ? "Settings saved." : "Settings.", d);
    }

    private JsonObject feedback(HttpExchange ex, JsonObject b) {
        User u = signedIn(ex, str(b, "userId"));
        if (str(b, "comments").isEmpty()) throw new ApiError(0, "Please write your comments.");
        JsonObject f = b.deepCopy();
        f.addProperty("userId", u.id);
        f.addProperty("date", date(System.currentTimeMillis()));
        feedback.add(f);
        return envelope(50, "Thank you for your feedback.", null);
    }

    private JsonObject adService(JsonObject b) {
        JsonObject a = b.deepCopy();
        a.addProperty("date", date(System.currentTimeMillis()));
        adService.add(a);
        return envelope(82, "Saved.", null);
    }

    private JsonObject rewardAdd(HttpExchange ex, JsonObject b) {
        User u = users.get(toInt(str(b, "UserId")));
        if (u == null) throw new ApiError(53, "This account was not found.");
        signedIn(ex, String.valueOf(u.id));
        u.rewardMinutes += rewardMinutesPerAd;
        u.rewards.add(reward("1", rewardMinutesPerAd));
        return envelope(70, rewardMinutesPerAd + " reward minutes were added to your account.", null);
    }

    private JsonObject reward(String type, long minutes) {
        JsonObject r = new JsonObject();
        r.addProperty("transactionDateTime", date(System.currentTimeMillis()));
        r.addProperty("transactionType", type);
        r.addProperty("minutes", String.valueOf(minutes));
        r.addProperty("duration", (type.equals("1") ? "+" : "-") + minutes);
        return r;
    }

    // ---------------------------------------------------------------- the poll

    private JsonObject onlineStatusPoll(HttpExchange ex, JsonObject b, Map<String, String> q, byte[] raw) {
        String id = str(b, "id"), guestDigits = digits(str(b, "guestId"));
        JsonObject d = new JsonObject();
        d.addProperty("guestId", guestDigits);
        d.addProperty("approvedBroadcasterByAdmin", false);
        d.addProperty("isExpired", false);
        d.addProperty("blockByBroadcaster", false);
        String who, imei = str(b, "currentUserIMEINo");
        if (!id.isEmpty()) {
            User u = users.get(toInt(id));
            if (u == null) {
                d.addProperty("isActive", false);
                return envelope(55, "This account was not found.", d);
            }
            signedIn(ex, id);
            d.addProperty("approvedBroadcasterByAdmin", u.approved);
            d.addProperty("isExpired", expired(u));
            who = String.valueOf(u.id);
        } else {
            Guest g = guestsByNumber.get(toInt(guestDigits));
            if (g == null) {
                d.addProperty("isActive", false);
                return envelope(55, "This guest was not found.", d);
            }
            d.addProperty("guestId", g.id());
            d.addProperty("isExpired", guestMinutesLeft(g) <= 0);
            who = String.valueOf(g.number);
        }
        d.addProperty("isActive", true);
        Set<Integer> rooms = new HashSet<>();
        for (String k : new String[]{"activeBroadcasterUserId", "activeBroadcasterId"}) {
            User bc = approvedBroadcaster(str(b, k));
            if (bc != null) rooms.add(bc.id);
        }
        for (Map.Entry<Integer, Set<String>> e : roomPresence.entrySet())
            if (e.getValue().contains(who) && isLive(users.get(e.getKey()))) rooms.add(e.getKey());
        d.addProperty("blockByBroadcaster", blocked(rooms, who, imei));
        return envelope(55, "Status.", d);
    }

    private boolean blocked(Set<Integer> broadcasters, String who, String imei) {
        long now = System.currentTimeMillis();
        for (Block k : blocks)
            if (k.until > now && broadcasters.contains(k.broadcaster) && (k.user.equals(who) || (!imei.isEmpty() && imei.equals(k.imei))))
                return true;
        return false;
    }

    // ---------------------------------------------------------------- broadcasters

    private void goLive(User b, boolean on) {
        long now = System.currentTimeMillis();
        Live l = live.get(b.id);
        if (l != null && now - l.last >= LIVE_TIMEOUT) {
            l.end = l.last;
            live.remove(b.id);
            l = null;
        }
        if (on) {
            if (l == null) {
                l = new Live();
                l.broadcaster = b.id;
                l.start = now;
                live.put(b.id, l);
                liveHistory.add(l);
                for (User f : users.values())
                    if (f.favourites.contains(b.id) && f.sendNotification) notify(f, "Broadcaster online", b.name() + " got online.");
            }
            l.last = now;
        } else if (l != null) {
            l.last = l.end = now;
            live.remove(b.id);
            roomPresence.remove(b.id);
        }
    }

    private JsonObject broadcasterOnline(HttpExchange ex, JsonObject b) {
        User bc = approvedBroadcaster(str(b, "broadcasterId1"));
        if (bc == null) throw new ApiError(42, "This user is not a broadcaster.");
        signedIn(ex, String.valueOf(bc.id));
        goLive(bc, bool(b, "isOnline"));
        return envelope(5, "Online status saved.", null);
    }

    private JsonObject broadcasterHistory(HttpExchange ex, JsonObject b) {
        User bc = approvedBroadcaster(str(b, "broadcasterId"));
        if (bc == null) return envelope(42, "You are not an approved broadcaster.", null);
        signedIn(ex, String.valueOf(bc.id));
        boolean start = bool(b, "isBroadcastStart");
        goLive(bc, start);
        if (start) {
            Set<String> present = new HashSet<>();
            for (String list : new String[]{"userDetails", "userRoomDetails"})
                if (b.has(list) && b.get(list).isJsonArray())
                    for (JsonElement e : b.getAsJsonArray(list))
                        if (e.isJsonObject() && !digits(str(e.getAsJsonObject(), "UserId")).isEmpty())
                            present.add(String.valueOf(toInt(str(e.getAsJsonObject(), "UserId"))));
            roomPresence.put(bc.id, present);
        }
        return envelope(64, "Broadcast history saved.", null);
    }

    private JsonObject blockUser(HttpExchange ex, JsonObject b) {
        User bc = signedIn(ex, str(b, "broadcaster_id"));
        if (!bc.approved) throw new ApiError(42, "Only broadcasters can block users.");
        int who = toInt(str(b, "userid"));
        if (who < 0) throw new ApiError(0, "No user to block.");
        long minutes = (long) num(b, "block_mints");
        Block k = new Block();
        k.broadcaster = bc.id;
        k.user = String.valueOf(who);
        k.imei = str(b, "imei_no");
        k.until = System.currentTimeMillis() + Math.max(1, minutes) * MINUTE;
        blocks.add(k);
        return envelope(5, "User blocked successfully.", null);
    }

    private JsonObject favourite(HttpExchange ex, JsonObject b) {
        User u = signedIn(ex, str(b, "appUserId"));
        User bc = users.get(toInt(str(b, "brodcaterId")));
        if (bc == null || !bc.approved) throw new ApiError(42, "This user is not a broadcaster.");
        if (bool(b, "isFavourite")) {
            u.favourites.add(bc.id);
            return envelope(23, bc.name() + " was added to your favourites.", null);
        }
        u.favourites.remove(bc.id);
        return envelope(24, bc.name() + " was removed from your favourites.", null);
    }

    private JsonObject onlineTime(HttpExchange ex, JsonObject b) {
        User u = signedIn(ex, str(b, "userId"));
        if (!u.approved) throw new ApiError(42, "You are not an approved broadcaster.");
        long from = 0, to = Long.MAX_VALUE;
        try {
            if (!str(b, "fromDate").isEmpty()) from = LocalDate.parse(str(b, "fromDate")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            if (!str(b, "toDate").isEmpty()) to = LocalDate.parse(str(b, "toDate")).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (Exception e) {
            throw new ApiError(0, "Please choose valid dates.");
        }
        long online = 0, privateSec = 0, publicSec = 0, gifts = 0;
        double cost = 0;
        for (Live l : liveHistory) {
            if (l.broadcaster != u.id) continue;
            long end = l.end > 0 ? l.end : l.last;
            long s = Math.max(l.start, from), e = Math.min(end, to);
            if (e > s) online += (e - s) / 1000;
        }
        for (Event e : events) {
            if (e.broadcaster != u.id || e.time < from || e.time >= to) continue;
            if (e.kind.equals("private")) {
                privateSec += e.seconds;
                cost += e.amount;
            } else if (e.kind.equals("public")) publicSec += e.seconds;
            else if (e.kind.equals("gift")) gifts++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalOnlineTimeSec", online);
        d.addProperty("totalPrivateCallSec", privateSec);
        d.addProperty("totalPrivateCallCost", Math.round(cost));
        d.addProperty("totalGifsReceived", gifts);
        d.addProperty("totalpublic_calltime", publicSec);
        return envelope(5, "Online time.", d);
    }

    // ---------------------------------------------------------------- money

    private JsonObject wallet(HttpExchange ex, JsonObject b) {
        User u = signedIn(ex, str(b, "userId"));
        double topUp = num(b, "walletBalance");
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.id);
        d.addProperty("totalWalletBalance", Math.round(u.wallet * 100) / 100.0);
        d.addProperty("walletCurrencySymbol", currency);
        d.addProperty("rewardMinutes", String.valueOf(u.rewardMinutes));
        JsonArray txns = new JsonArray(), rewards = new JsonArray();
        for (int i = u.transactions.size() - 1; i >= 0; i--) txns.add(u.transactions.get(i));
        for (int i = u.rewards.size() - 1; i >= 0; i--) rewards.add(u.rewards.get(i));
        d.add("transactionHistory", txns);
        d.add("rewardMinutesHistory", rewards);
        if (topUp > 0) addPaymentUrls(d, paymentUrl("wallet", String.valueOf(u.id), String.format(Locale.US, "%.2f", topUp)));
        return envelope(5, "Wallet.", d);
    }

    private JsonObject giftSend(HttpExchange ex, JsonObject b) {
        User u = signedIn(ex, str(b, "UserId"));
        JsonObject g = gift(str(b, "GiftId"));
        if (g == null) throw new ApiError(0, "This gift is not available.");
        User bc = approvedBroadcaster(str(b, "AgentId"));
        if (bc == null) throw new ApiError(42, "This user is not a broadcaster.");
        double price = num(g, "price");
        JsonObject d = new JsonObject();
        d.addProperty("UserId", String.valueOf(u.id));
        d.addProperty("GiftId", str(g, "id"));
        d.addProperty("AgentId", String.valueOf(bc.id));
        d.addProperty("giftAmount", String.format(Locale.US, "%.2f", price));
        if (u.wallet + 1e-9 < price) {
            d.addProperty("requiredPrice", Math.round((price - u.wallet) * 100) / 100.0);
            addPaymentUrls(d, paymentUrl("gift", "@UserId", "@Price"));
            return envelope(43, "Insufficient balance in your wallet.", d);
        }
        u.wallet -= price;
        bc.wallet += price;
        String name = str(g, "displayName");
        u.transactions.add(txn(2, price, null, name, u, bc, bc.name(), true));
        bc.transactions.add(txn(2, price, null, name, u, bc, u.name(), false));
        event(bc, "gift", 0, price);
        notify(u, "Gift", "You sent " + name + " to " + bc.name() + ".");
        if (bc.sendNotification) notify(bc, "Gift", u.name() + " sent you " + name + ".");
        return envelope(41, "Gift sent.", d);
    }

    private JsonObject activePlan(HttpExchange ex, JsonObject b) {
        User u = signedIn(ex, str(b, "userId"));
        JsonObject d = new JsonObject();
        d.addProperty("isActiveSubscriptionPlan", subscribed(u));
        if (subscribed(u)) fillPlan(d, u);
        return envelope(5, "Subscription.", d);
    }

    private void fillPlan(JsonObject d, User u) {
        JsonObject p = plan(String.valueOf(u.planId));
        d.addProperty("currencySymbol", currency);
        d.add("price", p.get("price"));
        d.addProperty("validity", p.get("validityDays").getAsInt() + " Days");
        d.addProperty("subscriptionDate", date(u.subscriptionStart));
        d.addProperty("validityDate", date(u.subscriptionEnd));
    }

    /** Bought from the wallet (33); without enough in it, the payment page (32). */
    private JsonObject purchase(HttpExchange ex, JsonObject b) {
        User u = signedIn(ex, str(b, "userId"));
        JsonObject p = plan(str(b, "subscriptionId"));
        if (p == null) throw new ApiError(0, "This plan is not available.");
        double price = num(p, "price");
        JsonObject d = new JsonObject();
        if (u.wallet + 1e-9 < price) {
            d.addProperty("requiredPrice", Math.round((price - u.wallet) * 100) / 100.0);
            addPaymentUrls(d, paymentUrl("subscription", "@UserId", "@Price"));
            return envelope(32, "Insufficient balance in your wallet.", d);
        }
        long now = System.currentTimeMillis();
        u.wallet -= price;
        u.subscriptionStart = now;
        u.subscriptionEnd = Math.max(now, u.subscriptionEnd) + p.get("validityDays").getAsLong() * 24 * 60 * MINUTE;
        u.planId = p.get("id").getAsInt();
        String name = str(p, "subscriptionName");
        u.transactions.add(txn(1, price, name, null, u, null, null, true));
        notify(u, "Subscription", "You bought the " + name + " plan. It is valid till " + date(u.subscriptionEnd).replace('T', ' ') + ".");
        JsonObject h = new JsonObject();
        fillPlan(h, u);
        JsonArray history = new JsonArray();
        history.add(h);
        d.add("userSubscriptionHistory", history);
        return envelope(33, "Subscription purchased.", d);
    }

    /** 76 with the call's terms when the wallet pays for at least one call unit, else 74. */
    private JsonObject privateCallValidity(HttpExchange ex, JsonObject b) {
        if (str(b, "UserId").isEmpty()) throw new ApiError(0, "Please log in to make a private call.");
        User u = signedIn(ex, str(b, "UserId"));
        User bc = approvedBroadcaster(str(b, "BroadcasterId"));
        if (bc == null || bc.callPrice <= 0 || bc.callDuration <= 0) throw new ApiError(0, "This broadcaster does not take private calls.");
        if (blocked(Collections.singleton(bc.id), String.valueOf(u.id), header(ex, "IMEINo")))
            throw new ApiError(0, "You are blocked by this broadcaster.");
        long units = (long) Math.floor(u.wallet / bc.callPrice + 1e-9);
        JsonObject d = new JsonObject();
        d.addProperty("callDuration", units * bc.callDuration);
        d.addProperty("callPrice", bc.callPrice);
        d.addProperty("callTime", bc.callDuration);
        d.addProperty("walletBalance", Math.round(u.wallet * 100) / 100.0);
        d.addProperty("timeLapse", 0);
        d.addProperty("showDialog", false);
        d.addProperty("dialogType", 0);
        d.addProperty("timeLapseToDeduct", 0);
        d.addProperty("giftSent", 0.0);
        d.addProperty("unusedBalance", Math.round((u.wallet - units * bc.callPrice) * 100) / 100.0);
        if (units < 1) return envelope(74, "Insufficient balance in your wallet for private call.", d);
        return envelope(76, "You can make a private call.", d);
    }

    /**
     * Room and call records. A private call (conversation type "1") opens when it starts, if the
     * wallet pays for one call unit, and is charged when it ends: whole callTime units, rounded up,
     * one at least (the app's own reckoning), from the wallet to the broadcaster.
     */
    private JsonObject roomCallHistory(HttpExchange ex, JsonObject b) {
        User bc = approvedBroadcaster(str(b, "BroadcasterId"));
        if (bc == null) bc = approvedBroadcaster(str(b, "RoomId"));
        String who = digits(str(b, "UserId"));
        if (bc == null || who.isEmpty()) return envelope(29, "Nothing to record.", null);
        boolean guest = "1".equals(str(b, "UserTypeId"));
        User u = guest ? null : users.get(toInt(who));
        if (!guest) {
            if (u == null) return envelope(29, "Nothing to record.", null);
            Integer owner = tokens.get(header(ex, "LoginToken"));
            if (owner == null || (owner != u.id && owner != bc.id)) throw new ApiError(75, "Your session has expired. Please log in again.");
        }
        JsonObject r = b.deepCopy();
        r.addProperty("time", date(System.currentTimeMillis()));
        roomRecords.add(r);
        boolean start = bool(b, "IsStartTime");
        long privateSec = (long) num(b, "PrivateCallDuration"), roomSec = (long) num(b, "RoomDuration");
        if ("1".equals(str(b, "ConversationTypeId")) && u != null) {
            String key = u.id + ":" + bc.id;
            if (start) {
                if (u.wallet + 1e-9 < bc.callPrice) return envelope(74, "Insufficient balance in your wallet for private call.", null);
                openPrivateCalls.putIfAbsent(key, System.currentTimeMillis());
            } else {
                Long began = openPrivateCalls.remove(key);
                if (began != null) chargeCall(u, bc, privateSec > 0 ? privateSec : (System.currentTimeMillis() - began) / 1000);
            }
        }
        if (!start && roomSec > 0) {
            event(bc, "public", roomSec, 0);
            if (u != null && !subscribed(u) && !u.approved && u.rewardMinutes > 0) {
                long used = Math.min(u.rewardMinutes, (roomSec + 59) / 60);
                u.rewardMinutes -= used;
                u.rewards.add(reward("2", used));
            }
        }
        return envelope(65, "History saved.", null);
    }

    private void chargeCall(User u, User bc, long seconds) {
        long d = seconds - 1;
        long units = d > 0 && d > bc.callDuration ? (d + bc.callDuration - 1) / bc.callDuration : 1;
        double cost = Math.min(units * bc.callPrice, u.wallet);
        u.wallet -= cost;
        bc.wallet += cost;
        JsonObject mine = txn(4, cost, null, null, u, bc, bc.name(), true), theirs = txn(4, cost, null, null, u, bc, u.name(), false);
        for (JsonObject t : new JsonObject[]{mine, theirs}) {
            t.addProperty("privateCallDuration", Math.max(0, d)); // the billed seconds
            t.addProperty("callDuration", bc.callDuration);
            t.addProperty("callPrice", bc.callPrice);
        }
        u.transactions.add(mine);
        bc.transactions.add(theirs);
        event(bc, "private", seconds, cost);
        notify(u, "Private call", "Your private call with " + bc.name() + " cost " + money(cost) + ".");
        if (bc.sendNotification) notify(bc, "Private call", "You earned " + money(cost) + " from a private call with " + u.name() + ".");
    }

    private JsonObject notifications(HttpExchange ex, JsonObject b) {
        User u = signedIn(ex, str(b, "userId"));
        int page = Math.max(1, b.has("pageDetails") && b.get("pageDetails").isJsonObject() ? (int) num(b.getAsJsonObject("pageDetails"), "pageNo") : 1);
        JsonArray list = new JsonArray();
        int n = u.notifications.size();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(n, page * PAGE_SIZE); i++) list.add(u.notifications.get(n - 1 - i));
        return envelope(63, "Notifications.", list);
    }

    // ---------------------------------------------------------------- web pages, images, payment

    private static final Map<String, String[]> PAGES = new LinkedHashMap<>();
    static {
        PAGES.put("terms", new String[]{"Terms and Conditions",
                "By using the app you agree to behave politely in live rooms and private calls.",
                "Wallet money is spent on gifts, subscriptions and private calls and is not refundable.",
                "Broadcasters may block users who break these terms."});
        PAGES.put("privacy", new String[]{"Privacy Policy",
                "We keep your name, contact details, profile photo and your history of rooms, calls and payments.",
                "We use them only to run your account and never sell them."});
        PAGES.put("about", new String[]{"About Us",
                "Watch live broadcasters, chat with them, send gifts and make private video calls."});
        PAGES.put("faq", new String[]{"Frequently Asked Questions",
                "How do I add money? Open Wallet and choose Add balance.",
                "How are private calls charged? Each broadcaster sets a price for a number of seconds; the call is charged per started unit.",
                "What is the free trial? Guests can watch for a limited number of minutes on one device."});
        PAGES.put("contact", new String[]{"Contact Us",
                "Write to us through Feedback in the menu and we will reply by email."});
        PAGES.put("powerful", new String[]{"Why it works",
                "Live video, chat and gifts in one place, with broadcasters you can call privately."});
    }

    private void web(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.startsWith("pages/") && PAGES.containsKey(path.substring(6))) {
            String[] p = PAGES.get(path.substring(6));
            StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(p[0]).append("</title></head><body><h1>").append(p[0]).append("</h1>");
            for (int i = 1; i < p.length; i++) h.append("<p>").append(p[i]).append("</p>");
            html(ex, 200, h.append("</body></html>").toString());
        } else if (path.equals("pay")) {
            // the billing stand-in: no payment can be completed here, so every payment ends unpaid
            ex.getResponseHeaders().set("Location", base + "pay/cancel");
            send(ex, 303, "text/plain; charset=utf-8", new byte[0]);
        } else if (path.equals("pay/cancel")) {
            html(ex, 200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title></head>"
                    + "<body><h1>Payment not completed</h1><p>No payment was made and nothing was charged.</p></body></html>");
        } else if (path.startsWith("images/gift/") && gift(path.substring(12)) != null) {
            send(ex, 200, "image/png", giftImage(str(gift(path.substring(12)), "color")));
        } else if (path.startsWith("images/") && users.containsKey(toInt(path.substring(7))) && users.get(toInt(path.substring(7))).image != null) {
            User u = users.get(toInt(path.substring(7)));
            send(ex, 200, u.imageType, u.image);
        } else {
            html(ex, 404, "<!DOCTYPE html><html><body><h1>Not found</h1></body></html>");
        }
    }

    private static void html(HttpExchange ex, int status, String html) throws IOException {
        send(ex, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] giftImage(String color) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.decode(color));
        g.fillOval(8, 8, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
