/*
 * Stand-in for the app's server, which no registry here serves: it answers every method of
 * asdfg.CallArea on loopback, keeping users, devices, coins and redemptions in memory and taking
 * its content from server-data.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.ServiceGenerator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StubServer {

    /** The form fields of each CallArea method in declaration order, without timestamp and hashkey. */
    private static final Map<String, String[]> FIELDS = new HashMap<>();
    private static final int[] APP_COUNTS = {2, 3, 5, 10, 15, 20, 25, 30, 35};
    private static final String[] APP_FLAGS = {"Two", "Three", "Five", "Ten", "Fiften", "Twenty", "TwentyFive", "Thirty", "ThirtyFive"};

    static {
        fields("fb_loginNew", "username", "email", "fbid", "image", "coins", "deviceid");
        fields("google_login", "username", "email", "gid", "image", "coins", "deviceid");
        fields("api_update_adjoeuserid", "userid", "adjoeid");
        fields("api_add_redeemgiftcard", "userid", "giftcardid", "name", "email", "country", "age");
        fields("api_get_checkinguserscoins", "deviceID", "coins");
        fields("api_add_offerwallcoins", "deviceid", "coins");
        for (String m : new String[]{"top_banner", "second_banner", "api_get_privacypolicy", "api_get_termcondition",
                "get_faq", "get_version", "get_top_users"}) {
            fields(m, "para");
        }
        for (String m : new String[]{"get_user_wallet", "api_get_allredeemgiftcash", "api_get_usersrichfirsttime5000coins",
                "api_hit_10000coins", "api_get_offerwallappcount"}) {
            fields(m, "userid");
        }
        fields("api_get_giftcash", "countryid");
        fields("api_get_installedappusers", "deviceid");
        fields("getFyberOfferWallCoins", "deviceid");
        fields("get_sub_card", "giftcashid");
    }

    private static void fields(String method, String... names) {
        String[] all = Arrays.copyOf(names, names.length + 1);
        all[names.length] = "timestamp";
        FIELDS.put(method, all);
    }

    private static class Data {
        String version;
        int guestCoinLimit;
        List<Map<String, String>> topBanners, secondBanners;
        List<Card> giftcards;
        String faq, privacypolicy, termcondition;
    }

    private static class Card {
        String id, countryid, giftcashname, giftcashstatus;
        List<Map<String, String>> denominations;
    }

    /** Coins and offer wall apps of a guest device or of a user. */
    private static class Account {
        int coins, apps;
    }

    private static class Device extends Account {
        String userId;
        boolean seen;
    }

    private static class User extends Account {
        String id, username, email, image, adjoeid;
        final Set<String> told = new HashSet<>();
        final List<Redemption> redemptions = new ArrayList<>();
    }

    private static class Redemption {
        String price, cardName, status, code, datetime, name, email, country, age;
        boolean listed;
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> logins = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private HttpServer server;

    private StubServer() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("server-data.json");
        try {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        } finally {
            in.close();
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + s.getPort() + "/");
    }

    public static StubServer start(int port) throws IOException {
        final StubServer s = new StubServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                s.handle(exchange);
            }
        });
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestURI().getPath().substring(1);
        String[] names = FIELDS.get(method);
        int code = 200;
        String body;
        if (names == null || !"POST".equals(ex.getRequestMethod())) {
            code = 404;
            body = "unknown method";
        } else {
            Map<String, String> form = form(ex.getRequestBody());
            // Built as Constants.getString does: a field that Retrofit left out was null there.
            StringBuilder s = new StringBuilder(ServiceGenerator.newInstance().getString());
            for (String n : names) {
                s.append(form.get(n));
            }
            s.append(new ServiceGenerator().stringFromOutside()).append(method);
            if (!ServiceGenerator.message(s.toString()).equals(form.get("hashkey"))) {
                code = 403;
                body = "bad hashkey";
            } else {
                body = gson.toJson(answer(method, form));
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (code == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private Map<String, Object> answer(String method, Map<String, String> form) {
        User user = users.get(form.get("userid"));
        switch (method) {
            case "fb_loginNew":
                return login("fb:" + form.get("fbid"), form);
            case "google_login":
                return login("g:" + form.get("gid"), form);
            case "get_user_wallet":
                boolean unseen = false;
                if (user != null) {
                    for (Redemption r : user.redemptions) {
                        unseen |= !r.listed && r.status.equals("Success");
                    }
                }
                return list(row("coin", user == null ? "0" : String.valueOf(user.coins), "MyGiftcard", unseen ? "Yes" : "No"));
            case "api_get_giftcash":
                List<Object> cards = new ArrayList<>();
                for (Card c : data.giftcards) {
                    if (c.countryid.equals(form.get("countryid"))) {
                        cards.add(row("id", c.id, "giftcashname", c.giftcashname, "giftcashstatus", c.giftcashstatus));
                    }
                }
                return withStatus(cards.isEmpty() ? "No gift cards for this country" : "success", cards);
            case "get_sub_card":
                List<Object> subCards = new ArrayList<>();
                for (Card c : data.giftcards) {
                    if (c.id.equals(form.get("giftcashid"))) {
                        for (Map<String, String> d : c.denominations) {
                            subCards.add(row("id", d.get("id"), "giftcashname", c.giftcashname, "price", d.get("price"),
                                    "coins", d.get("coins"), "description", d.get("description")));
                        }
                    }
                }
                return withStatus(subCards.isEmpty() ? "No such gift card" : "success", subCards);
            case "api_add_redeemgiftcard":
                return redeem(user, form);
            case "api_get_allredeemgiftcash":
                List<Object> rows = new ArrayList<>();
                BigDecimal total = BigDecimal.ZERO;
                if (user != null) {
                    for (int i = user.redemptions.size() - 1; i >= 0; i--) {
                        Redemption r = user.redemptions.get(i);
                        rows.add(row("status", "one", "giftcardPrice", r.price, "giftCardName", r.cardName,
                                "giftcardstatus", r.status, "couponcodes", r.code, "datetime", r.datetime));
                        total = total.add(new BigDecimal(r.price.replaceAll("[^0-9.]", "")));
                        r.listed = true;
                    }
                }
                if (rows.isEmpty()) {
                    rows.add(row("status", "zero"));
                }
                Map<String, Object> all = new LinkedHashMap<>();
                all.put("totalGiftcardRedeem", total.toPlainString());
                all.put("response", rows);
                return all;
            case "getFyberOfferWallCoins":
                return list(row("coin", String.valueOf(account(form.get("deviceid")).coins)));
            case "api_add_offerwallcoins":
                Account a = account(form.get("deviceid"));
                a.coins += number(form.get("coins"));
                a.apps++;
                return list(row("status", "success", "coin", String.valueOf(a.coins)));
            case "api_get_checkinguserscoins":
                int coins = number(form.get("coins"));
                return coins >= data.guestCoinLimit
                        ? flag("Yes", "You have " + coins + " coins. Log in to keep them and to redeem gift cards.")
                        : flag("No", "");
            case "api_get_usersrichfirsttime5000coins":
                return firstTime(user, 5000);
            case "api_hit_10000coins":
                return firstTime(user, 10000);
            case "api_get_installedappusers":
                Device device = device(form.get("deviceid"));
                boolean first = !device.seen;
                device.seen = true;
                return first ? flag("No", "New install") : flag("Yes", "Known device");
            case "api_get_offerwallappcount":
                for (int i = 0; user != null && i < APP_COUNTS.length; i++) {
                    if (user.apps >= APP_COUNTS[i] && user.told.add("apps" + APP_COUNTS[i])) {
                        return flag(APP_FLAGS[i], "You have played " + APP_COUNTS[i] + " games");
                    }
                }
                return flag("No", "");
            case "api_update_adjoeuserid":
                if (user == null) {
                    return list(row("status", "unknown user"));
                }
                user.adjoeid = form.get("adjoeid");
                return list(row("status", "success"));
            case "get_top_users":
                List<User> sorted = new ArrayList<>(users.values());
                Collections.sort(sorted, new Comparator<User>() {
                    @Override
                    public int compare(User x, User y) {
                        return Integer.compare(y.coins, x.coins);
                    }
                });
                List<Object> names = new ArrayList<>();
                for (User u : sorted) {
                    if (u.username != null && names.size() < 10) {
                        names.add(u.username);
                    }
                }
                return withStatus(null, names);
            case "top_banner":
                return withStatus(null, data.topBanners);
            case "second_banner":
                return withStatus(null, data.secondBanners);
            case "get_faq":
                return list(row("faq", data.faq));
            case "api_get_privacypolicy":
                return list(row("privacypolicy", data.privacypolicy));
            case "api_get_termcondition":
                return list(row("termcondition", data.termcondition));
            case "get_version":
            default:
                return list(row("version", data.version));
        }
    }

    private Map<String, Object> login(String key, Map<String, String> form) {
        Device device = device(form.get("deviceid"));
        User user = logins.get(key);
        if (device.userId != null && (user == null || !device.userId.equals(user.id))) {
            return list(row("status", "This device is already linked with another account."));
        }
        boolean created = user == null;
        if (created) {
            user = new User();
            user.id = String.valueOf(users.size() + 1);
            user.username = form.get("username");
            user.email = form.get("email");
            user.image = form.get("image");
            user.coins = number(form.get("coins"));
            users.put(user.id, user);
            logins.put(key, user);
        }
        device.userId = user.id;
        return list(row("status", "one", "id", user.id, "username", user.username, "image", user.image,
                "coin", String.valueOf(user.coins), "offerwallflag", created ? "yes" : "No",
                "offerwallmessage", created ? "Welcome! Play the games of the offer wall to earn coins." : ""));
    }

    private Map<String, Object> redeem(User user, Map<String, String> form) {
        Card card = null;
        Map<String, String> denomination = null;
        for (Card c : data.giftcards) {
            for (Map<String, String> d : c.denominations) {
                if (d.get("id").equals(form.get("giftcardid"))) {
                    card = c;
                    denomination = d;
                }
            }
        }
        String message;
        if (user == null) {
            message = "Please log in to redeem gift cards.";
        } else if (denomination == null) {
            message = "This gift card is unknown.";
        } else if (user.coins < number(denomination.get("coins"))) {
            message = "You do not have enough coins for this gift card.";
        } else {
            user.coins -= number(denomination.get("coins"));
            Redemption r = new Redemption();
            r.price = denomination.get("price");
            r.cardName = card.giftcashname;
            r.status = "Success";
            r.code = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.ROOT)
                    .replaceAll("(.{4})(?!$)", "$1-");
            r.datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            r.name = form.get("name");
            r.email = form.get("email");
            r.country = form.get("country");
            r.age = form.get("age");
            user.redemptions.add(r);
            return list(row("status", "success", "message", "Your gift card has been redeemed."));
        }
        return list(row("status", "failed", "message", message));
    }

    private Map<String, Object> firstTime(User user, int limit) {
        if (user != null && user.coins >= limit && user.told.add("coins" + limit)) {
            return flag("Yes", "You have reached " + limit + " coins!");
        }
        return flag("No", "");
    }

    private Device device(String id) {
        Device d = devices.get(id);
        if (d == null) {
            d = new Device();
            devices.put(id, d);
        }
        return d;
    }

    /** The device's own account, or its user's once it is linked. */
    private Account account(String deviceId) {
        Device d = device(deviceId);
        return d.userId != null ? users.get(d.userId) : d;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, String> row(String... keysAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    private static Map<String, Object> flag(String flag, String message) {
        return list(row("flag", flag, "message", message));
    }

    private static Map<String, Object> list(Object entry) {
        return withStatus(null, Collections.singletonList(entry));
    }

    private static Map<String, Object> withStatus(String status, List<?> response) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (status != null) {
            m.put("status", status);
        }
        m.put("response", response);
        return m;
    }
}
