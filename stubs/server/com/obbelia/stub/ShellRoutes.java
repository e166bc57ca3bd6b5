package com.obbelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The stand-in server's endpoints for the app shell, login and account. Users are users.json
 * (password, verified flag, Facebook id, pending one-time codes kept on the record as "otp" and
 * "reset_otp"), news articles shell_news.json, who follows whom shell_follows.json, the app's
 * module switches shell_app_status.json. Sent feedback, captured locations, push acks and the
 * codes mailed to a Facebook user's typed email are kept as records of the kinds shell_emails,
 * shell_locations, shell_acks and shell_fb_otps. An uploaded avatar, and the default picture of
 * a user without one, are served under the URL handed out for them. A subscription list reads the
 * feed area's feed_subscriptions/feed_products, the balance the QR offers a user redeemed
 * (feed_offers), and a friend's collection the organizer's org_entries (less those in Trash) with
 * cards.json.
 */
final class ShellRoutes {

    private static final String B = "api/";
    private static final Random RANDOM = new Random();
    /** The organizer's Trash collection: entries in it are out of the user's collection. */
    private static final String TRASH = "3000002";
    /** Where the default picture is served. */
    private static final String DEFAULT_AVATAR = "avatars/default.png";

    private ShellRoutes() {
    }

    static void register(StandInServer server) {
        server.open(B + "user_login", r -> login(server, r));
        server.open(B + "signup", r -> signUp(server, r));
        server.open(B + "verify_account", r -> verifyAccount(server, r));
        server.open(B + "send_account_verify_otp", r -> sendVerifyOtp(server, r));
        server.open(B + "forget_password", r -> forgetPassword(server, r));
        server.open(B + "forget_password_verify", r -> resetPassword(server, r));
        server.open(B + "fb_login", r -> fbLogin(server, r));
        server.open(B + "send_otp_for_fb_email", r -> sendFbEmailOtp(server, r));
        server.open(B + "verify_fb_email_otp", r -> verifyFbEmailOtp(server, r));
        server.secured(B + "user_profile", r -> profile(server, r));
        server.secured(B + "get_beckett_news", r -> news(server, r));
        server.secured(B + "get_app_status", r -> appStatus(server));
        server.secured(B + "ack_pn", r -> keep(server, "shell_acks", r, "Acknowledged"));
        server.secured(B + "capture_user_location", r -> location(server, r));
        server.secured(B + "upload_avatar", r -> avatar(server, r));
        server.secured(B + "check_all_subscription", r -> subscriptions(server, r));
        server.secured(B + "get_suggest_friends_list", r -> friends(server, r, null));
        server.secured(B + "get_suggest_friends_search", r -> friends(server, r, r.get("q")));
        server.secured(B + "add_user_follow", r -> follow(server, r));
        server.secured(B + "get_org_cards", r -> orgCards(server, r));
        server.secured(B + "send_email", r -> sendEmail(server, r));
    }

    // ---- login and account ----

    private static JsonObject login(StandInServer server, StandInServer.Request r) {
        JsonObject user = byLogin(server, r.get("username"));
        if (user == null || !text(user, "password").equals(r.get("password"))) {
            return StandInServer.error("E_102", "Invalid email or password.");
        }
        if (!verified(user)) {
            return StandInServer.error("E_103", "Your account is not verified yet. Please activate it first.");
        }
        if ("1".equals(r.get("is_fb_con")) && !blank(r.get("fb_user_id"))) {
            user.addProperty("fb_user_id", r.get("fb_user_id"));
        }
        return StandInServer.ok("Login successful.", session(server, user));
    }

    private static JsonObject signUp(StandInServer server, StandInServer.Request r) {
        String name = r.get("username");
        String email = r.get("email");
        if (blank(name) || blank(email) || blank(r.get("password"))) {
            return StandInServer.error("E_101", "All fields are required.");
        }
        if (server.find("users", "email", email) != null) {
            return StandInServer.error("E_107", "This email is already registered.");
        }
        if (server.find("users", "username", name) != null) {
            return StandInServer.error("E_108", "This username is already taken.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(nextUserId(server)));
        user.addProperty("username", name);
        user.addProperty("email", email);
        user.addProperty("password", r.get("password"));
        user.addProperty("first_name", "");
        user.addProperty("last_name", "");
        user.addProperty("avatar", "");
        user.addProperty("verified", false);
        user.addProperty("subscribed", "0");
        user.addProperty("subscribed_status", "0");
        user.addProperty("fb_user_id", "");
        user.addProperty("otp", otp());
        server.records.get("users").add(user);
        return StandInServer.ok("A verification code has been sent to " + email + ".", session(server, user));
    }

    /** Verifies by the user id when the app sends one, else by the pending code alone. */
    private static JsonObject verifyAccount(StandInServer server, StandInServer.Request r) {
        String code = r.get("otp");
        JsonObject user = blank(me(r)) ? server.find("users", "otp", code) : server.find("users", "user_id", me(r));
        if (blank(code) || user == null || !code.equals(text(user, "otp"))) {
            return StandInServer.error("E_110", "Invalid OTP.");
        }
        user.addProperty("verified", true);
        user.remove("otp");
        return StandInServer.ok("Your account has been verified.", null);
    }

    private static JsonObject sendVerifyOtp(StandInServer server, StandInServer.Request r) {
        JsonObject user = server.find("users", "email", r.get("email"));
        if (user == null) {
            return StandInServer.error("E_106", "No account is registered with this email.");
        }
        if (verified(user)) {
            return StandInServer.error("E_109", "This account is already verified.");
        }
        user.addProperty("otp", otp());
        return StandInServer.ok("A verification code has been sent to " + text(user, "email") + ".", null);
    }

    private static JsonObject forgetPassword(StandInServer server, StandInServer.Request r) {
        JsonObject user = server.find("users", "email", r.get("access_id"));
        if (user == null) {
            return StandInServer.error("E_106", "No account is registered with this email.");
        }
        user.addProperty("reset_otp", otp());
        JsonObject result = new JsonObject();
        result.addProperty("user_id", text(user, "user_id"));
        return StandInServer.ok("An OTP to reset your password has been sent to your email.", result);
    }

    private static JsonObject resetPassword(StandInServer server, StandInServer.Request r) {
        JsonObject user = server.find("users", "user_id", me(r));
        if (user == null || blank(r.get("otp")) || !r.get("otp").equals(text(user, "reset_otp"))) {
            return StandInServer.error("E_110", "Invalid OTP.");
        }
        if (blank(r.get("new_password"))) {
            return StandInServer.error("E_101", "Please enter a new password.");
        }
        user.addProperty("password", r.get("new_password"));
        user.remove("reset_otp");
        return StandInServer.ok("Your password has been changed. Please log in.", null);
    }

    /**
     * A known Facebook id logs in; an email that belongs to an account not yet linked asks for
     * that account's password; no email at all asks for one (E_185); else a new account is made.
     */
    private static JsonObject fbLogin(StandInServer server, StandInServer.Request r) {
        String fbId = r.get("fb_user_id");
        if (blank(fbId)) {
            return StandInServer.error("E_101", "Facebook login failed.");
        }
        JsonObject user = server.find("users", "fb_user_id", fbId);
        if (user != null) {
            return StandInServer.ok("Login successful.", session(server, user));
        }
        String email = r.get("email");
        if (blank(email)) {
            return StandInServer.error("E_185", "We couldn't get an email from Facebook. Please enter your email.");
        }
        user = server.find("users", "email", email);
        if (user != null) {
            JsonObject o = StandInServer.error("E_186", "An account with this email already exists. Enter its password to link Facebook.");
            JsonObject result = new JsonObject();
            result.addProperty("already_linked", true);
            o.add("result", result);
            return o;
        }
        String full = blank(r.get("full_name")) ? "" : r.get("full_name").trim();
        user = new JsonObject();
        user.addProperty("user_id", String.valueOf(nextUserId(server)));
        user.addProperty("username", full.isEmpty() ? email : full);
        user.addProperty("email", email);
        user.addProperty("password", "");
        user.addProperty("first_name", full.contains(" ") ? full.substring(0, full.indexOf(' ')) : full);
        user.addProperty("last_name", full.contains(" ") ? full.substring(full.indexOf(' ') + 1) : "");
        user.addProperty("avatar", "");
        user.addProperty("verified", true);
        user.addProperty("subscribed", "0");
        user.addProperty("subscribed_status", "0");
        user.addProperty("fb_user_id", fbId);
        server.records.get("users").add(user);
        return StandInServer.ok("Welcome " + text(user, "username") + ".", session(server, user));
    }

    private static JsonObject sendFbEmailOtp(StandInServer server, StandInServer.Request r) {
        String email = r.get("email");
        if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return StandInServer.error("E_101", "Please enter a valid email.");
        }
        JsonObject pending = server.find("shell_fb_otps", "email", email);
        if (pending == null) {
            pending = new JsonObject();
            pending.addProperty("email", email);
            kind(server, "shell_fb_otps").add(pending);
        }
        pending.addProperty("otp", otp());
        return StandInServer.ok("An OTP has been sent to " + email + ".", null);
    }

    private static JsonObject verifyFbEmailOtp(StandInServer server, StandInServer.Request r) {
        JsonObject pending = server.find("shell_fb_otps", "email", r.get("email"));
        if (pending == null || !text(pending, "otp").equals(r.get("otp"))) {
            return StandInServer.error("E_110", "Invalid OTP.");
        }
        pending.addProperty("otp", "");
        return StandInServer.ok("Email verified.", null);
    }

    private static JsonObject profile(StandInServer server, StandInServer.Request r) {
        String id = blank(r.get("profile_id")) ? me(r) : r.get("profile_id");
        JsonObject user = server.find("users", "user_id", id);
        if (user == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        JsonObject result = new JsonObject();
        for (String f : new String[]{"user_id", "username", "first_name", "last_name", "gender", "dob", "subscribed"}) {
            result.addProperty(f, text(user, f));
        }
        result.addProperty("avatar", avatarUrl(user));
        if (id.equals(me(r))) {
            result.addProperty("email", text(user, "email"));
        }
        int subscriptions = 0;
        for (JsonObject s : all(server, "feed_subscriptions")) {
            subscriptions += id.equals(text(s, "user_id")) ? 1 : 0;
        }
        result.addProperty("total_purchased_subscriptions", String.valueOf(subscriptions));
        result.addProperty("follower_count", String.valueOf(follows(server, null, id).size()));
        result.addProperty("following_count", String.valueOf(follows(server, id, null).size()));
        result.addProperty("org_card_count", String.valueOf(entries(server, id).size()));
        result.addProperty("is_following", follows(server, me(r), id).isEmpty() ? "false" : "true");
        return StandInServer.ok("User profile", result);
    }

    private static JsonObject avatar(StandInServer server, StandInServer.Request r) {
        JsonObject user = server.find("users", "user_id", r.get("user_id"));
        byte[] image = r.files.get("image");
        if (user == null || image == null || image.length == 0) {
            return StandInServer.error("E_101", "Please choose an image.");
        }
        String path = "avatars/" + text(user, "user_id") + "-" + Integer.toHexString(java.util.Arrays.hashCode(image)) + ".png";
        server.files.put(path, image);
        String url = root() + path;
        user.addProperty("avatar", url);
        JsonObject result = new JsonObject();
        result.addProperty("user_id", text(user, "user_id"));
        result.addProperty("avatar", url);
        return StandInServer.ok("Profile picture updated.", result);
    }

    private static JsonObject subscriptions(StandInServer server, StandInServer.Request r) {
        String user = me(r);
        JsonArray list = new JsonArray();
        for (JsonObject s : all(server, "feed_subscriptions")) {
            if (!user.equals(text(s, "user_id"))) {
                continue;
            }
            JsonObject product = server.find("feed_products", "type", text(s, "type"));
            JsonObject row = new JsonObject();
            row.addProperty("subscription_id", text(s, "subscription_id"));
            row.addProperty("user_id", user);
            row.addProperty("type", text(s, "type"));
            row.addProperty("product_id", product == null ? "" : text(product, "product_id"));
            row.addProperty("description", product == null ? text(s, "type") : text(product, "product_name"));
            row.addProperty("subscription_option", (text(s, "term").isEmpty() ? "1" : text(s, "term")) + ".0");
            row.addProperty("next_renewal_date", text(s, "expires"));
            row.addProperty("auto_renew", product == null ? "0" : text(product, "auto_renew"));
            row.addProperty("is_mobile", "1");
            list.add(row);
        }
        double balance = 0;
        for (JsonObject offer : all(server, "feed_offers")) {
            if (offer.has("redeemed_by") && offer.getAsJsonArray("redeemed_by").contains(new JsonPrimitive(user))) {
                balance += Double.parseDouble(text(offer, "amount"));
            }
        }
        if (list.size() == 0 && balance == 0) {
            return StandInServer.error("E_145", "No data available.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("balance", String.format(Locale.US, "$%.2f", balance));
        result.add("subscriptions", list);
        return StandInServer.ok("Subscriptions", result);
    }

    private static JsonObject sendEmail(StandInServer server, StandInServer.Request r) {
        if (blank(r.get("message"))) {
            return StandInServer.error("E_101", "Please enter your feedback.");
        }
        keep(server, "shell_emails", r, "");
        return StandInServer.ok("Thank you for your feedback.", null);
    }

    // ---- home ----

    private static JsonObject news(StandInServer server, StandInServer.Request r) {
        List<JsonObject> news = all(server, "shell_news");
        String sort = String.valueOf(r.get("filter_type")).toLowerCase(Locale.US);
        Comparator<JsonObject> byDate = Comparator.comparing(n -> text(n, "post_date"));
        if ("popular".equals(sort)) {
            news.sort(Comparator.comparing((JsonObject n) -> Integer.parseInt(text(n, "views"))).reversed());
        } else if ("oldest".equals(sort)) {
            news.sort(byDate);
        } else {
            news.sort(byDate.reversed());
        }
        JsonObject result = new JsonObject();
        JsonArray page = page(news, r, 10);
        result.add("news", page);
        result.addProperty("total_records", String.valueOf(news.size()));
        return StandInServer.ok(page.size() == 0 ? "No more news" : "News", result);
    }

    private static JsonObject appStatus(StandInServer server) {
        JsonObject result = new JsonObject();
        JsonArray modules = new JsonArray();
        for (JsonObject m : all(server, "shell_app_status")) {
            if (m.has("url")) {
                result.addProperty("time_server_url", text(m, "url"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("module", text(m, "module"));
            row.add("status", m.get("status"));
            modules.add(row);
        }
        result.add("app_status", modules);
        return StandInServer.ok("App status", result);
    }

    private static JsonObject location(StandInServer server, StandInServer.Request r) {
        try {
            double lat = Double.parseDouble(r.get("location_lat"));
            double lng = Double.parseDouble(r.get("location_long"));
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                throw new NumberFormatException();
            }
        } catch (RuntimeException e) {
            return StandInServer.error("E_101", "Invalid location.");
        }
        return keep(server, "shell_locations", r, "Location saved.");
    }

    // ---- friends ----

    private static JsonObject friends(StandInServer server, StandInServer.Request r, String q) {
        String me = me(r);
        if (q != null && q.trim().length() < 3) {
            return StandInServer.error("E_101", "Please enter at least 3 characters.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : all(server, "users")) {
            String name = text(u, "username") + " " + text(u, "first_name") + " " + text(u, "last_name");
            if (!text(u, "user_id").equals(me) && verified(u)
                    && (q == null || name.toLowerCase(Locale.US).contains(q.trim().toLowerCase(Locale.US)))) {
                found.add(u);
            }
        }
        if (found.isEmpty() && q == null) {
            return StandInServer.error("E_154", "No users found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(found, r, 20)) {
            JsonObject u = e.getAsJsonObject();
            String id = text(u, "user_id");
            JsonObject row = new JsonObject();
            row.addProperty("user_id", id);
            row.addProperty("username", text(u, "username"));
            row.addProperty("full_name", (text(u, "first_name") + " " + text(u, "last_name")).trim());
            row.addProperty("avatar", avatarUrl(u));
            row.addProperty("has_avatar", text(u, "avatar").isEmpty() ? "0" : "1");
            row.addProperty("is_following", follows(server, me, id).isEmpty() ? "false" : "true");
            row.addProperty("is_follower", follows(server, id, me).isEmpty() ? "false" : "true");
            row.addProperty("follower_count", String.valueOf(follows(server, null, id).size()));
            row.addProperty("following_count", String.valueOf(follows(server, id, null).size()));
            row.addProperty("org_card_count", String.valueOf(entries(server, id).size()));
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("users_list", rows);
        result.addProperty("size", String.valueOf(rows.size()));
        result.addProperty("page", String.valueOf(pageNo(r)));
        result.addProperty("total_records", String.valueOf(found.size()));
        return StandInServer.ok(found.isEmpty() ? "No users found." : "Users", result);
    }

    /** ftype "F" follows the profile, "UF" unfollows it. */
    private static JsonObject follow(StandInServer server, StandInServer.Request r) {
        String me = me(r);
        String other = r.get("profile_id");
        if (server.find("users", "user_id", other) == null || other.equals(me)) {
            return StandInServer.error("E_154", "No such user.");
        }
        List<JsonObject> existing = follows(server, me, other);
        if ("F".equalsIgnoreCase(r.get("ftype")) && existing.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", me);
            f.addProperty("profile_id", other);
            kind(server, "shell_follows").add(f);
        } else if ("UF".equalsIgnoreCase(r.get("ftype"))) {
            existing.forEach(f -> kind(server, "shell_follows").remove(f));
        } else if (!"F".equalsIgnoreCase(r.get("ftype"))) {
            return StandInServer.error("E_101", "Unknown follow action.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("user_id", other);
        result.addProperty("is_following", follows(server, me, other).isEmpty() ? "false" : "true");
        result.addProperty("follower_count", String.valueOf(follows(server, null, other).size()));
        result.addProperty("following_count", String.valueOf(follows(server, other, null).size()));
        return StandInServer.ok("F".equalsIgnoreCase(r.get("ftype")) ? "Followed" : "Unfollowed", result);
    }

    /** The cards in another user's collection (org_entries with cards.json), 20 a page. */
    private static JsonObject orgCards(StandInServer server, StandInServer.Request r) {
        String owner = r.get("org_user_id");
        if (server.find("users", "user_id", owner) == null) {
            return StandInServer.error("E_154", "No such user.");
        }
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject entry : entries(server, owner)) {
            JsonObject card = server.find("cards", "item_id", text(entry, "item_id"));
            if (card != null) {
                cards.add(card);
            }
        }
        if (cards.isEmpty()) {
            return StandInServer.error("E_154", "No cards in this collection.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(cards, r, 20)) {
            JsonObject card = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String f : new String[]{"item_id", "disp_title", "photo_url", "front_image_url", "back_image_url", "card_num",
                    "print_run", "ser", "price_low", "price_high", "haves", "wants", "like_count"}) {
                row.addProperty(f, text(card, f));
            }
            row.add("flags", card.get("flags"));
            JsonObject sport = server.find("sports", "sport_id", text(card, "sport_id"));
            row.add("sport_name", named("sport_id", text(card, "sport_id"), "sport_name", sport == null ? "" : text(sport, "name")));
            JsonObject player = server.find("players", "player_id", text(card, "player_id"));
            row.add("player_name", named("player_id", text(card, "player_id"), "player_name", player == null ? "" : text(player, "display_name")));
            rows.add(row);
        }
        JsonObject items = new JsonObject();
        items.addProperty("records", String.valueOf(cards.size()));
        items.add("rows", rows);
        JsonObject result = new JsonObject();
        result.addProperty("size", "20");
        result.addProperty("page", String.valueOf(pageNo(r)));
        result.add("org_items", items);
        return StandInServer.ok("Cards", result);
    }

    // ---- helpers ----

    private static JsonObject session(StandInServer server, JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("token", server.login(text(user, "user_id")));
        result.addProperty("user_id", text(user, "user_id"));
        result.addProperty("username", text(user, "username"));
        result.addProperty("subscribed", text(user, "subscribed"));
        result.addProperty("subscribed_status", text(user, "subscribed_status"));
        return result;
    }

    /** The signed-in user's id, sent as user_id (or userId). */
    private static String me(StandInServer.Request r) {
        return r.get("user_id") != null ? r.get("user_id") : r.get("userId");
    }

    /** A user record without the flag (one another area added) counts as verified. */
    private static boolean verified(JsonObject user) {
        return !user.has("verified") || user.get("verified").getAsBoolean();
    }

    /** The server's own address, as the start set it. */
    private static String root() {
        return System.getProperty("obbelia.server", "http://localhost:8089/");
    }

    /** The user's picture, or the default picture that every user without one gets. */
    private static String avatarUrl(JsonObject user) {
        return text(user, "avatar").isEmpty() ? root() + DEFAULT_AVATAR : text(user, "avatar");
    }

    private static JsonObject byLogin(StandInServer server, String login) {
        JsonObject user = server.find("users", "email", login);
        return user != null ? user : server.find("users", "username", login);
    }

    private static JsonObject keep(StandInServer server, String kind, StandInServer.Request r, String msg) {
        JsonObject record = new JsonObject();
        r.fields.forEach((k, v) -> {
            if (!"token".equals(k) && !"apiVToken".equals(k)) {
                record.addProperty(k, v);
            }
        });
        kind(server, kind).add(record);
        return StandInServer.ok(msg, null);
    }

    private static List<JsonObject> follows(StandInServer server, String follower, String followed) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : all(server, "shell_follows")) {
            if ((follower == null || follower.equals(text(f, "user_id"))) && (followed == null || followed.equals(text(f, "profile_id")))) {
                out.add(f);
            }
        }
        return out;
    }

    private static List<JsonObject> entries(StandInServer server, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : all(server, "org_entries")) {
            if (userId.equals(text(e, "user_id")) && !(e.has("collections") && e.getAsJsonArray("collections").contains(new JsonPrimitive(TRASH)))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray named(String idField, String id, String nameField, String name) {
        JsonObject o = new JsonObject();
        o.addProperty(idField, id);
        o.addProperty(nameField, name);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonArray page(List<JsonObject> list, StandInServer.Request r, int defaultSize) {
        int size = defaultSize;
        try {
            size = Integer.parseInt(r.get("size"));
        } catch (RuntimeException e) {
            // the default size stays
        }
        JsonArray out = new JsonArray();
        for (int i = (pageNo(r) - 1) * size; i >= 0 && i < list.size() && i < pageNo(r) * size; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static int pageNo(StandInServer.Request r) {
        try {
            return Math.max(1, Integer.parseInt(r.get("page")));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    private static int nextUserId(StandInServer server) {
        int max = 0;
        for (JsonObject u : all(server, "users")) {
            if (text(u, "user_id").matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(text(u, "user_id")));
            }
        }
        return max + 1;
    }

    private static String otp() {
        return String.valueOf(1000 + RANDOM.nextInt(9000));
    }

    private static JsonArray kind(StandInServer server, String kind) {
        return server.records.computeIfAbsent(kind, k -> new JsonArray());
    }

    private static List<JsonObject> all(StandInServer server, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : kind(server, kind)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
