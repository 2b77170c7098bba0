// A stand-in for the app's server, on this machine: the API under http://localhost:<port>/API/ (the app's
// NetworkInterface), with its data started from seed.json and kept in memory while it runs, and the images
// in images/ beside it. E-mails are printed to System.out instead of being sent.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the JSON API under /API/ from data kept in memory: seed.json supplies partners, campaigns
 * and feed messages, while accounts, device bindings and one-time e-mail tokens are built up by
 * requests. handle strips the prefix, answers wallpaper and image paths with PNG bytes, and sends
 * every other path through route, which looks up the caller's account by the Device-Id header;
 * need answers 401 when no account is bound to it. Sign-up, sign-in and token confirmation bind a
 * device to an account through signed, and the campaign, completion, balance and dashboard calls
 * then work on that account's daily plans. A Fail sends its own HTTP code, any other runtime error
 * becomes 400, and start binds a given port only once per JVM, remembered in a system property.
 */
public class ApiServer implements HttpHandler {

    static final String LINKS = "https://api.service.example/API/Account/";
    static final int FEED_PAGE = 5;
    static final int HISTORY_PAGE = 10;

    private static ApiServer running;

    final Gson gson = new Gson();
    final Seed seed;
    final Path images;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> devices = new HashMap<>();
    final Map<String, Account> activations = new HashMap<>();
    final Map<String, Account> resets = new HashMap<>();
    long nextPlanId = 1;

    ApiServer(String seedPath) throws IOException {
        seed = gson.fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), UTF_8), Seed.class);
        images = Paths.get(seedPath).resolveSibling("images");
    }

    /**
     * Starts the server once on 127.0.0.1. Robolectric loads this class again in each sandbox, so the
     * JVM-wide system properties remember the port: a later sandbox gets an instance that is not
     * listening, while requests keep going to the first one.
     */
    public static synchronized ApiServer start(int port) {
        if (running == null) {
            System.setProperty("java.awt.headless", "true"); // wallpapers are scaled with java.awt, no display
            try {
                running = new ApiServer(System.getProperty("seed", "stubs/server/seed.json"));
                if (System.getProperties().putIfAbsent("stubserver.port." + port, running) == null) {
                    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                    server.createContext("/API/", running);
                    server.start();
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8089);
        start(port);
        System.out.println("API stand-in on http://localhost:" + port + "/API/");
    }

    @Override
    public void handle(HttpExchange h) throws IOException {
        String path = h.getRequestURI().getPath().substring("/API/".length());
        try {
            if (path.equals("Campaign/GetWallpaper.ashx")) wallpaper(h, query(h));
            else if (path.startsWith("Images/")) image(h, path.substring("Images/".length()));
            else send(h, 200, route(path, h));
        } catch (Fail f) {
            send(h, f.code, null);
        } catch (RuntimeException e) {
            send(h, 400, null);
        }
    }

    Object route(String path, HttpExchange h) throws IOException {
        Map<String, String> q = query(h);
        String device = h.getRequestHeaders().getFirst("Device-Id");
        Account me = device == null ? null : devices.get(device);
        switch (path) {
            case "OAuth/SignUp.ashx":
                return sign(true, read(h, Info.class), device);
            case "OAuth/SignIn.ashx":
                return sign(false, read(h, Info.class), device);
            case "Account/Activate.ashx":
                return confirm(activations.get(q.get("confirmToken")), read(h, Info.class), device);
            case "Account/ResetPasswordConfirm.ashx":
                return confirm(resets.get(q.get("confirmToken")), read(h, Info.class), device);
            case "Account/ResetPassword.ashx": {
                Account a = byEmail(read(h, Info.class).email);
                if (a == null) throw new Fail(404);
                mail(a, resets, "ResetPasswordConfirm.ashx");
                return null;
            }
            case "Account/SetNewPassword.ashx":
                need(me).info.password = read(h, Info.class).password;
                return null;
            case "Account/DeleteAccount.ashx":
                accounts.remove(need(me));
                devices.values().removeIf(a -> a == me);
                activations.values().removeIf(a -> a == me);
                resets.values().removeIf(a -> a == me);
                return null;
            case "Account/PostFeedback.ashx":
                need(me).feedback.add(read(h, JsonObject.class));
                return null;
            case "Account/GetBalanceHistory.ashx": {
                List<Completion> all = new ArrayList<>();
                for (Plan p : need(me).plans) if (p.posted) all.add(0, new Completion(p));
                return page(all, q, HISTORY_PAGE);
            }
            case "Firebase/PostMessagingToken.ashx":
                need(me).firebase_token = read(h, JsonObject.class).get("token").getAsString();
                return status(1);
            case "Partner/GetPartners.ashx":
                return seed.partners;
            case "Partner/SubscribeToPartner.ashx": {
                Subscription s = read(h, Subscription.class);
                if (partner(s.partner_id) == null) throw new Fail(404);
                need(me).partner_id = s.partner_id;
                me.subpartner_id = s.subpartner_id;
                return null;
            }
            case "Campaign/GetCampaigns.ashx":
                return today(need(me));
            case "Campaign/PostCampaignCompletion.ashx": {
                List<Plan> accepted = new ArrayList<>();
                for (Plan sent : read(h, Plan[].class)) {
                    for (Plan p : need(me).plans) {
                        if (p.id != sent.id) continue;
                        p.first_time = sent.first_time;
                        p.last_time = sent.last_time;
                        p.unlocks_count = sent.unlocks_count;
                        p.lock_visits_count = sent.lock_visits_count;
                        p.posted = true;
                        // The app deletes what is answered and still reads today's plan afterwards,
                        // so only the plans of finished days are handed back.
                        if (p.plan_date.compareTo(day()) < 0) accepted.add(p);
                    }
                }
                return accepted;
            }
            case "Campaign/GetCampaignCompletion.ashx":
                for (Plan p : need(me).plans) if (p.id == Long.parseLong(q.get("planId"))) return new Completion(p);
                throw new Fail(404);
            case "Dashboard.ashx": {
                Dashboard d = new Dashboard();
                for (Plan p : need(me).plans) if (p.posted) d.balance += p.earned();
                d.messages = page(seed.messages, q, FEED_PAGE);
                return d;
            }
            default:
                throw new Fail(404);
        }
    }

    /**
     * Facebook (2) and Google (3) find or create the account by its social token; otherwise by
     * e-mail: sign-up creates an inactive account (4, the activation link is printed) or finds it
     * taken (3); sign-in answers 3 for an unknown e-mail, 2 for a wrong password, 4 while the
     * account is not activated (the app shows its general error), or signs in (1).
     */
    Object sign(boolean up, Info i, String device) {
        if (i.type == 2 || i.type == 3) {
            Account a = null;
            for (Account x : accounts) if (i.social_token != null && i.social_token.equals(x.info.social_token)) a = x;
            if (a == null) accounts.add(a = new Account(i, true));
            return signed(a, i, device);
        }
        Account a = byEmail(i.email);
        if (up) {
            if (a != null) return status(3);
            accounts.add(a = new Account(i, false));
            mail(a, activations, "Activate.ashx");
            return status(4);
        }
        if (a == null) return status(3);
        if (i.password == null || !i.password.equals(a.info.password)) return status(2);
        if (!a.active) return status(4);
        return signed(a, i, device);
    }

    Object confirm(Account a, Info i, String device) {
        if (a == null) throw new Fail(404);
        a.active = true;
        return signed(a, i, device);
    }

    /** Binds the device to the account and answers status 1 with the user and its partner, or all partners. */
    JsonObject signed(Account a, Info i, String device) {
        String id = i.device_id != null ? i.device_id : device;
        devices.put(id, a);
        JsonObject user = gson.toJsonTree(a.info).getAsJsonObject();
        user.addProperty("device_id", id);
        user.remove("password");
        user.remove("social_token");
        user.remove("social_auth_code");
        JsonObject r = status(1);
        r.add("user", user);
        Partner p = partner(a.partner_id);
        if (p == null) {
            r.add("partners", gson.toJsonTree(seed.partners));
        } else {
            r.add("partner", gson.toJsonTree(p));
            for (Subpartner s : p.subpartners) if (s.id == a.subpartner_id) r.add("subpartner", gson.toJsonTree(s));
        }
        return r;
    }

    /** Today's plan for the account's partner, made on the first call of the day from one of its seed campaigns. */
    List<Plan> today(Account a) {
        List<Plan> out = new ArrayList<>();
        for (Plan p : a.plans) if (p.plan_date.equals(day())) out.add(p);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : seed.campaigns) if (c.get("partner_id").getAsLong() == a.partner_id) mine.add(c);
        if (out.isEmpty() && !mine.isEmpty()) {
            JsonObject c = mine.get((int) (LocalDate.now().toEpochDay() % mine.size()));
            Plan p = gson.fromJson(c, Plan.class);
            p.id = nextPlanId++;
            p.plan_date = day();
            p.campaigns = gson.fromJson(c, Campaign.class);
            a.plans.add(p);
            out.add(p);
        }
        return out;
    }

    void mail(Account a, Map<String, Account> tokens, String page) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        System.out.println("E-mail to " + a.info.email + ": " + LINKS + page + "?confirmToken=" + token);
    }

    Account byEmail(String email) {
        for (Account a : accounts) if (a.info.email != null && a.info.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    Partner partner(long id) {
        for (Partner p : seed.partners) if (p.id == id) return p;
        return null;
    }

    static Account need(Account me) {
        if (me == null) throw new Fail(401);
        return me;
    }

    static String day() {
        return LocalDate.now() + "T00:00:00";
    }

    static JsonObject status(int status) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        return r;
    }

    static <T> List<T> page(List<T> all, Map<String, String> q, int size) {
        int from = Math.min(all.size(), (Integer.parseInt(q.get("page")) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, String> query(HttpExchange h) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = h.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return q;
    }

    <T> T read(HttpExchange h, Class<T> type) {
        return gson.fromJson(new InputStreamReader(h.getRequestBody(), UTF_8), type);
    }

    /** Answers with the image stored under the name (a partner logo, a feed picture), or 404. */
    void image(HttpExchange h, String name) throws IOException {
        send(h, 200, Files.readAllBytes(imageFile(name)), "image/png");
    }

    /** The stored image scaled to exactly the asked w x height pixels, as a PNG. */
    void wallpaper(HttpExchange h, Map<String, String> q) throws IOException {
        BufferedImage stored = ImageIO.read(imageFile(q.get("image")).toFile());
        BufferedImage scaled = new BufferedImage(Integer.parseInt(q.get("w")), Integer.parseInt(q.get("height")), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        g.drawImage(stored, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(scaled, "png", png);
        send(h, 200, png.toByteArray(), "image/png");
    }

    Path imageFile(String name) {
        Path file = images.resolve(name);
        if (!Files.isRegularFile(file)) throw new Fail(404);
        return file;
    }

    void send(HttpExchange h, int code, Object body) throws IOException {
        send(h, code, body == null ? new byte[0] : gson.toJson(body).getBytes(UTF_8), "application/json; charset=utf-8");
    }

    void send(HttpExchange h, int code, byte[] bytes, String type) throws IOException {
        h.getResponseHeaders().set("Content-Type", type);
        h.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        h.getResponseBody().write(bytes);
        h.close();
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            this.code = code;
        }
    }

    // JSON models, field names as on the wire.

    static class Seed {
        List<Partner> partners;
        List<JsonObject> campaigns;
        List<JsonObject> messages;
    }

    static class Partner {
        long id;
        String color, dark_color, name, logo, description;
        List<Subpartner> subpartners;
        boolean is_dark;
        String address, phone_number, email, url;
    }

    static class Subpartner {
        long id;
        String name, logo, address, description, url, phone_number, email;
        long partner_id;
    }

    static class Campaign {
        long id;
        String title;
        List<Advertisement> advertisements;
    }

    static class Advertisement {
        long id, campaign_id;
        int type;
        String link_url, wallpaper_url;
    }

    /** SignInfo, DeviceInfo and the User bodies: the same names. */
    static class Info {
        int type;
        String first_name, last_name, email, password, social_token, social_auth_code;
        String device_id, device_vendor, device_model, device_os, phone_operator;
        int device_width, device_height, language;
    }

    static class Subscription {
        long partner_id, subpartner_id;
    }

    static class Plan {
        long id;
        String plan_date;
        Campaign campaigns;
        double price, price_for_click;
        long first_time, last_time;
        int unlocks_count, lock_visits_count;
        long min_time;
        int min_unlocks, min_clicks;
        transient boolean posted;

        /** The rule of MainActivity.onCurrentCampaignSelected: 1 short of time or unlocks, 3 short of visits, 2 all met. */
        int status() {
            if (last_time - first_time < min_time || unlocks_count < min_unlocks) return 1;
            return lock_visits_count < min_clicks ? 3 : 2;
        }

        /** The price the app shows for the status. */
        double earned() {
            int status = status();
            return status == 1 ? 0 : status == 3 ? price : price + price_for_click;
        }
    }

    static class Completion {
        int status, visibility_time, unlocks, lock_visits;
        Plan campaign_plans;

        Completion(Plan p) {
            status = p.status();
            visibility_time = (int) (p.last_time - p.first_time);
            unlocks = p.unlocks_count;
            lock_visits = p.lock_visits_count;
            campaign_plans = p;
        }
    }

    static class Dashboard {
        double balance;
        List<JsonObject> messages;
    }

    static class Account {
        final Info info;
        boolean active;
        long partner_id, subpartner_id;
        String firebase_token;
        final List<JsonObject> feedback = new ArrayList<>();
        final List<Plan> plans = new ArrayList<>();

        Account(Info info, boolean active) {
            this.info = info;
            this.active = active;
        }
    }
}
