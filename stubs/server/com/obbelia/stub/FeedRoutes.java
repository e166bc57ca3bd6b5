package com.obbelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;

/**
 * The stand-in server's endpoints for the public feed and the price guide (OPG). Feed posts are
 * feed_posts.json (likes kept as the ids of the users who liked), their comments feed_comments.json;
 * the price guide is cards.json (cards and certified autographs, result types 59 and 67, with
 * prices), players.json (result type 63) and sports.json; card and player comments are
 * feed_item_comments.json, card attributes feed_attributes.json, subscription products
 * feed_products.json, the users' subscriptions feed_subscriptions.json and the QR offers
 * feed_offers.json. Kept in memory as they come: feed_item_likes, feed_item_shares, feed_carts (a
 * cart saved before a Play purchase: open, abandoned or paid) and feed_photo_searches (uploaded
 * card photos); a photo posted to the feed is served under its img_url. A price shows only to a
 * user whose subscription covers it (total access, the card's sport, its player, or certified
 * autographs for type 67); others read "buy", and on the card detail the subscribe message. Adding
 * price-guide cards to a collection (organize/add_pgs_items) writes Organize's org_entries.
 */
final class FeedRoutes {

    private static final String B = "api/";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int FEED_PAGE = 10;

    private FeedRoutes() {
    }

    static void register(StandInServer server) {
        server.secured(B + "get_public_feeds", r -> publicFeeds(server, r, null));
        server.secured(B + "get_public_feeds_search", r -> publicFeeds(server, r, r.get("q")));
        server.secured(B + "add_feed_likes", r -> likeFeed(server, r));
        server.secured(B + "add_feed_share", r -> shareFeed(server, r));
        server.secured(B + "create_feed", r -> createFeed(server, r));
        server.secured(B + "get_feed_comments", r -> feedComments(server, r));
        server.secured(B + "add_feed_comments", r -> addFeedComment(server, r));
        server.secured(B + "sports_list", r -> sports(server, r));
        server.secured(B + "search_item", r -> search(server, r));
        server.secured(B + "get_cards_decade_era_list", r -> decades(server));
        server.secured(B + "get_decade_era_years_list", r -> decadeYears(server, r));
        server.secured(B + "get_brands_filter_list", r -> brands(server, r));
        server.secured(B + "get_cards_years_list", r -> years(server));
        server.secured(B + "download_app_offer", r -> offer(server, r));
        server.secured(B + "get_items_detail_by_id", r -> itemDetail(server, r));
        server.secured(B + "add_user_likes", r -> likeItem(server, r));
        server.secured(B + "get_item_comments", r -> itemComments(server, r));
        server.secured(B + "add_user_comments", r -> addItemComment(server, r));
        server.secured(B + "add_user_share", r -> shareItem(server, r));
        server.secured(B + "get_player_details_by_id", r -> playerDetail(server, r));
        server.secured(B + "get_player_cards", r -> playerCards(server, r));
        server.secured(B + "get_mobile_products_price", r -> products(server, r));
        server.secured(B + "get_mobile_products_options", r -> options(server));
        server.secured(B + "save_app_cart", r -> saveCart(server, r));
        server.secured(B + "save_cart_abandonment", r -> abandonCart(server, r));
        server.secured(B + "create_subscription", r -> subscribe(server, r));
        server.secured("organize/add_pgs_items", r -> addToCollection(server, r));
        server.open("image_search/upload_file", r -> uploadCardPhoto(server, r));
        server.secured("image_search/get_status", r -> cardPhotoResult(server, r));
    }

    // ---- public feed ----

    private static JsonObject publicFeeds(StandInServer server, StandInServer.Request r, String q) {
        String user = userId(r);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : all(server, "feed_posts")) {
            JsonObject author = server.find("users", "user_id", text(post, "user_id"));
            if (q == null || contains(text(post, "comments"), q) || (author != null && contains(text(author, "username"), q))) {
                posts.add(post);
            }
        }
        posts.sort((a, b) -> text(b, "created").compareTo(text(a, "created")));
        int size = number(r.get("size"), FEED_PAGE);
        JsonArray page = new JsonArray();
        for (JsonObject post : page(posts, number(r.get("page"), 1), size)) {
            page.add(feedRow(server, post, user));
        }
        JsonObject result = new JsonObject();
        result.addProperty(q == null ? "total_records" : "records", posts.size());
        result.add("pub_feeds", page);
        return StandInServer.ok(posts.isEmpty() ? "No feeds found" : "Public feeds", result);
    }

    private static JsonObject feedRow(StandInServer server, JsonObject post, String user) {
        JsonObject author = server.find("users", "user_id", text(post, "user_id"));
        JsonArray likes = post.getAsJsonArray("liked_by");
        JsonObject row = new JsonObject();
        row.addProperty("feed_id", text(post, "feed_id"));
        row.addProperty("user_id", text(post, "user_id"));
        row.addProperty("username", author == null ? "" : text(author, "username"));
        row.addProperty("full_name", author == null ? "" : (text(author, "first_name") + " " + text(author, "last_name")).trim());
        row.addProperty("email", author == null ? "" : text(author, "email"));
        row.addProperty("avatar", author == null ? "" : text(author, "avatar"));
        row.addProperty("has_avatar", author == null || text(author, "avatar").isEmpty() ? "0" : "1");
        row.addProperty("comments", text(post, "comments"));
        row.addProperty("item_id", text(post, "item_id"));
        row.addProperty("is_edited", text(post, "is_edited"));
        row.addProperty("img_url", text(post, "img_url").isEmpty() ? "" : System.getProperty("obbelia.server", "http://localhost:8089/") + text(post, "img_url"));
        row.addProperty("like_count", String.valueOf(likes.size()));
        row.addProperty("comment_count", String.valueOf(select(server, "feed_comments", c -> text(c, "feed_id").equals(text(post, "feed_id"))).size()));
        row.addProperty("share_count", text(post, "share_count"));
        row.addProperty("created", text(post, "created"));
        row.addProperty("updated", text(post, "updated"));
        row.addProperty("is_liked", String.valueOf(likes.contains(new JsonPrimitive(user))));
        JsonObject card = text(post, "item_id").isEmpty() ? null : server.find("cards", "item_id", text(post, "item_id"));
        if (card != null) {
            row.add("item_data", cardRow(server, card, user));
        } else {
            row.add("item_data", com.google.gson.JsonNull.INSTANCE);
        }
        return row;
    }

    private static JsonObject likeFeed(StandInServer server, StandInServer.Request r) {
        JsonObject post = server.find("feed_posts", "feed_id", r.get("feed_id"));
        if (post == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        JsonArray likes = post.getAsJsonArray("liked_by");
        JsonPrimitive user = new JsonPrimitive(userId(r));
        if ("DISLIKE".equalsIgnoreCase(r.get("ltype"))) {
            likes.remove(user);
        } else if (!likes.contains(user)) {
            likes.add(user);
        }
        JsonObject result = new JsonObject();
        result.addProperty("like_count", String.valueOf(likes.size()));
        return StandInServer.ok("DISLIKE".equalsIgnoreCase(r.get("ltype")) ? "Unliked" : "Liked", result);
    }

    private static JsonObject shareFeed(StandInServer server, StandInServer.Request r) {
        JsonObject post = server.find("feed_posts", "feed_id", r.get("feed_id"));
        if (post == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        if (!Arrays.asList("FB", "TW", "PINT", "PF").contains(String.valueOf(r.get("stype")))) {
            return StandInServer.error("E_101", "Unknown share type.");
        }
        post.addProperty("share_count", String.valueOf(number(text(post, "share_count"), 0) + 1));
        JsonObject result = new JsonObject();
        result.addProperty("item_id", text(post, "feed_id"));
        result.addProperty("share_count", text(post, "share_count"));
        return StandInServer.ok("Shared", result);
    }

    private static JsonObject createFeed(StandInServer server, StandInServer.Request r) {
        String msg = r.get("msg") == null ? "" : r.get("msg").trim();
        boolean image = !r.files.isEmpty();
        if (msg.isEmpty() && !image && blank(r.get("item_id"))) {
            return StandInServer.error("E_101", "Please write something to post.");
        }
        if (!blank(r.get("item_id")) && server.find("1".equals(r.get("is_player")) ? "players" : "cards",
                "1".equals(r.get("is_player")) ? "player_id" : "item_id", r.get("item_id")) == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        JsonArray posts = server.records.computeIfAbsent("feed_posts", k -> new JsonArray());
        JsonObject post = new JsonObject();
        String id = String.valueOf(700 + posts.size() + 1);
        post.addProperty("feed_id", id);
        post.addProperty("user_id", userId(r));
        post.addProperty("comments", msg);
        post.addProperty("item_id", blank(r.get("item_id")) ? "" : r.get("item_id"));
        post.addProperty("is_player", "1".equals(r.get("is_player")) ? "1" : "0");
        post.addProperty("img_url", image ? "feed/" + id + ".jpg" : "");
        if (image) {
            server.files.put("feed/" + id + ".jpg", r.files.values().iterator().next());
        }
        post.addProperty("created", now());
        post.addProperty("updated", now());
        post.addProperty("is_edited", "0");
        post.add("liked_by", new JsonArray());
        post.addProperty("share_count", "0");
        posts.add(post);
        JsonObject result = new JsonObject();
        result.addProperty("feed_id", id);
        return StandInServer.ok("Your post has been shared successfully.", result);
    }

    private static JsonObject feedComments(StandInServer server, StandInServer.Request r) {
        JsonObject post = server.find("feed_posts", "feed_id", r.get("feed_id"));
        if (post == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        JsonArray comments = new JsonArray();
        for (JsonObject c : select(server, "feed_comments", c -> text(c, "feed_id").equals(text(post, "feed_id")))) {
            JsonObject author = server.find("users", "user_id", text(c, "user_id"));
            JsonObject row = new JsonObject();
            row.addProperty("comment_id", text(c, "comment_id"));
            row.addProperty("feed_id", text(c, "feed_id"));
            row.addProperty("user_id", text(c, "user_id"));
            row.addProperty("username", author == null ? "" : text(author, "username"));
            row.addProperty("full_name", author == null ? "" : (text(author, "first_name") + " " + text(author, "last_name")).trim());
            row.addProperty("avatar", author == null ? "" : text(author, "avatar"));
            row.addProperty("comments", text(c, "comments"));
            row.addProperty("created", text(c, "created"));
            row.addProperty("updated", text(c, "created"));
            comments.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("feed_details", feedRow(server, post, userId(r)));
        result.add("feed_comments", comments);
        return StandInServer.ok("Feed comments", result);
    }

    private static JsonObject addFeedComment(StandInServer server, StandInServer.Request r) {
        if (server.find("feed_posts", "feed_id", r.get("feed_id")) == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        if (blank(r.get("msg"))) {
            return StandInServer.error("E_101", "Please enter a comment.");
        }
        JsonArray comments = server.records.computeIfAbsent("feed_comments", k -> new JsonArray());
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", String.valueOf(800 + comments.size() + 1));
        c.addProperty("feed_id", r.get("feed_id"));
        c.addProperty("user_id", userId(r));
        c.addProperty("comments", r.get("msg").trim());
        c.addProperty("created", now());
        comments.add(c);
        return feedComments(server, r);
    }

    // ---- price guide ----

    private static JsonObject sports(StandInServer server, StandInServer.Request r) {
        String user = userId(r);
        JsonArray list = new JsonArray();
        for (JsonObject sport : all(server, "sports")) {
            JsonObject row = new JsonObject();
            row.addProperty("name", text(sport, "name"));
            row.addProperty("sport_id", text(sport, "sport_id"));
            row.addProperty("is_subscribed", subscribed(server, user, "sport", text(sport, "sport_id")));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("is_opgca_subscribed", String.valueOf(subscribed(server, user, "certified_autographs", "")));
        result.addProperty("user_status", text(server.find("users", "user_id", user), "subscribed_status"));
        result.add("sports_list", list);
        return StandInServer.ok("Sports list", result);
    }

    /**
     * The price-guide search: cards (59), certified autographs (67) and players (63) that match
     * every term given, a page of them, and the filters that the matches offer.
     */
    private static JsonObject search(StandInServer server, StandInServer.Request r) {
        String user = userId(r);
        List<String> types = blank(r.get("result_type")) ? Arrays.asList("63", "59", "67") : Arrays.asList(r.get("result_type").split("\\|"));
        List<String> ids = blank(r.get("item_ids")) ? null : Arrays.asList(r.get("item_ids").split("[,|]"));
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject card : all(server, "cards")) {
            if ((ids != null ? ids.contains(text(card, "item_id")) : types.contains(text(card, "result_type"))) && cardMatches(server, card, r)) {
                matches.add(card);
            }
        }
        if (ids == null && types.contains("63") && blank(r.get("card_num")) && blank(r.get("attr")) && blank(r.get("year_start"))
                && blank(r.get("brand")) && blank(r.get("mnf")) && blank(r.get("set"))) {
            for (JsonObject player : all(server, "players")) {
                if (playerMatches(player, r)) {
                    matches.add(player);
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject m : page(matches, number(r.get("page"), 1), number(r.get("size"), 20))) {
            rows.add(m.has("item_id") ? cardRow(server, m, user) : playerRow(server, m, user));
        }
        JsonObject result = new JsonObject();
        result.addProperty("records", matches.size());
        result.addProperty("size", String.valueOf(number(r.get("size"), 20)));
        result.addProperty("page", String.valueOf(number(r.get("page"), 1)));
        result.addProperty("term", r.get("term") == null ? "" : r.get("term"));
        result.add("rows", rows);
        result.add("applied_filters", applied(server, r));
        result.add("available_filters", available(server, matches));
        return StandInServer.ok(matches.isEmpty() ? "No results found" : "Search results", result);
    }

    private static boolean cardMatches(StandInServer server, JsonObject card, StandInServer.Request r) {
        JsonObject player = server.find("players", "player_id", text(card, "player_id"));
        String words = text(card, "disp_title") + " " + text(card, "team_name") + " " + (player == null ? "" : text(player, "display_name"));
        int year = number(text(card, "year"), 0);
        double high = price(text(card, "price_high"));
        return termMatches(words, r.get("term"))
                && in(r.get("sport"), text(card, "sport_id")) && in(r.get("brand"), text(card, "brand_id"))
                && in(r.get("team"), text(card, "team_id")) && in(r.get("mnf"), text(card, "mnf_id"))
                && in(r.get("player"), text(card, "player_id")) && in(r.get("set"), text(card, "set_name"))
                && in(r.get("set_type"), text(card, "set_type")) && in(r.get("price_change"), text(card, "price_movement"))
                && (blank(r.get("college")) || (player != null && in(r.get("college"), text(player, "college"))))
                && (blank(r.get("card_num")) || text(card, "card_num").equalsIgnoreCase(r.get("card_num").replace("#", "").trim()))
                && (blank(r.get("year_start")) || year >= number(r.get("year_start"), 0))
                && (blank(r.get("year_start")) || year <= number(blank(r.get("year_end")) ? r.get("year_start") : r.get("year_end"), 9999))
                && (blank(r.get("attr")) || allAttrs(card, r.get("attr")))
                && (blank(r.get("min_price")) || high >= price(r.get("min_price")))
                && (blank(r.get("max_price")) || high <= price(r.get("max_price")));
    }

    private static boolean allAttrs(JsonObject card, String attrs) {
        for (String a : attrs.split("\\|")) {
            if (!a.trim().isEmpty() && !card.getAsJsonArray("attr_ids").contains(new JsonPrimitive(a.trim()))) {
                return false;
            }
        }
        return true;
    }

    private static boolean playerMatches(JsonObject player, StandInServer.Request r) {
        return termMatches(text(player, "display_name") + " " + text(player, "team_name"), r.get("term"))
                && in(r.get("sport"), text(player, "sport_id")) && in(r.get("team"), text(player, "team_id"))
                && in(r.get("player"), text(player, "player_id")) && in(r.get("college"), text(player, "college"));
    }

    private static JsonObject cardRow(StandInServer server, JsonObject card, String user) {
        boolean paid = canSeePrice(server, user, card);
        JsonObject row = new JsonObject();
        row.addProperty("item_id", text(card, "item_id"));
        row.addProperty("result_type", number(text(card, "result_type"), 59));
        row.addProperty("disp_title", text(card, "disp_title"));
        row.addProperty("photo_url", text(card, "photo_url"));
        row.addProperty("front_image_url", text(card, "front_image_url"));
        row.addProperty("back_image_url", text(card, "back_image_url"));
        row.addProperty("price_low", paid ? text(card, "price_low") : "buy");
        row.addProperty("price_high", paid ? text(card, "price_high") : "buy");
        row.addProperty("price_available", "1");
        row.addProperty("mobile_subscription_status", paid ? "1" : "0");
        row.addProperty("card_num", text(card, "card_num"));
        row.addProperty("print_run", text(card, "print_run"));
        row.addProperty("ser", text(card, "ser"));
        row.addProperty("year_start", text(card, "year"));
        row.addProperty("year_end", text(card, "year"));
        row.addProperty("created", text(card, "created"));
        row.addProperty("updated", text(card, "updated"));
        row.addProperty("haves", text(card, "haves"));
        row.addProperty("wants", text(card, "wants"));
        String key = "59_" + text(card, "item_id");
        List<String> likes = likers(server, key);
        row.addProperty("like_count", String.valueOf(likes.size()));
        row.addProperty("is_liked", String.valueOf(likes.contains(user)));
        row.addProperty("comment_count", String.valueOf(itemCommentRows(server, text(card, "item_id"), "0").size()));
        row.addProperty("share_count", String.valueOf(shares(server, key)));
        row.add("flags", card.get("flags"));
        JsonObject change = new JsonObject();
        change.addProperty("movement", "up".equals(text(card, "price_movement")) ? "1" : "down".equals(text(card, "price_movement")) ? "-1" : "0");
        row.add("price_change", change);
        row.addProperty("is_org_added", orgAdded(server, user, text(card, "item_id")));
        JsonObject sport = server.find("sports", "sport_id", text(card, "sport_id"));
        row.add("sport_name", pair("sport_id", text(card, "sport_id"), "sport_name", sport == null ? "" : text(sport, "name")));
        JsonObject player = server.find("players", "player_id", text(card, "player_id"));
        row.add("player_name", pair("player_id", text(card, "player_id"), "player_name", player == null ? "" : text(player, "display_name")));
        row.add("team_name", pair("team_id", text(card, "team_id"), "team_name", text(card, "team_name")));
        row.add("brand", pair("brand_id", text(card, "brand_id"), "brand_name", text(card, "brand_name")));
        row.add("manufacturers", pair("mnf_id", text(card, "mnf_id"), "mnf_name", text(card, "mnf_name")));
        return row;
    }

    private static JsonObject playerRow(StandInServer server, JsonObject player, String user) {
        List<JsonObject> cards = select(server, "cards", c -> text(c, "player_id").equals(text(player, "player_id")));
        boolean paid = subscribed(server, user, "player", text(player, "player_id")) || subscribed(server, user, "sport", text(player, "sport_id"));
        double low = Double.MAX_VALUE;
        double high = 0;
        for (JsonObject c : cards) {
            low = Math.min(low, price(text(c, "price_low")));
            high = Math.max(high, price(text(c, "price_high")));
        }
        JsonObject row = new JsonObject();
        row.addProperty("item_id", text(player, "player_id"));
        row.addProperty("result_type", 63);
        row.addProperty("disp_title", text(player, "display_name"));
        row.addProperty("photo_url", text(player, "photo_url"));
        row.addProperty("price_low", paid && !cards.isEmpty() ? money(low) : "buy");
        row.addProperty("price_high", paid && !cards.isEmpty() ? money(high) : "buy");
        row.addProperty("mobile_subscription_status", paid ? "1" : "0");
        row.addProperty("haves", "0");
        row.addProperty("wants", "0");
        row.addProperty("print_run", "");
        String key = "63_" + text(player, "player_id");
        List<String> likes = likers(server, key);
        row.addProperty("like_count", String.valueOf(likes.size()));
        row.addProperty("is_liked", String.valueOf(likes.contains(user)));
        row.addProperty("comment_count", String.valueOf(itemCommentRows(server, text(player, "player_id"), "1").size()));
        row.addProperty("share_count", String.valueOf(shares(server, key)));
        JsonObject flags = new JsonObject();
        for (String f : new String[]{"MEM", "AU", "SN", "RC"}) {
            flags.addProperty(f, "0");
        }
        row.add("flags", flags);
        JsonObject change = new JsonObject();
        change.addProperty("movement", "");
        row.add("price_change", change);
        JsonObject sport = server.find("sports", "sport_id", text(player, "sport_id"));
        row.add("sport_name", pair("sport_id", text(player, "sport_id"), "sport_name", sport == null ? "" : text(sport, "name")));
        row.add("team_name", pair("team_id", text(player, "team_id"), "team_name", text(player, "team_name")));
        return row;
    }

    private static JsonObject applied(StandInServer server, StandInServer.Request r) {
        JsonObject applied = new JsonObject();
        if (!blank(r.get("term"))) {
            applied.add("Term", filterList(filterEntry(r.get("term"), r.get("term"), "")));
        }
        JsonObject sport = blank(r.get("sport")) ? null : server.find("sports", "sport_id", r.get("sport"));
        if (sport != null) {
            applied.add("Sports", filterList(filterEntry(text(sport, "name"), text(sport, "sport_id"), "")));
        }
        if (!blank(r.get("year_start"))) {
            applied.add("YearStart", filterList(filterEntry(r.get("year_start"), r.get("year_start"), "")));
        }
        return applied;
    }

    /** The filters that the matching cards offer, each value with the number of matches that hold it. */
    private static JsonObject available(StandInServer server, List<JsonObject> matches) {
        Map<String, Map<String, String[]>> groups = new LinkedHashMap<>();
        for (String g : new String[]{"Sports", "Brands", "Teams", "Players", "Manufacturers", "YearStart", "Sets", "Attributes", "Result Types"}) {
            groups.put(g, new LinkedHashMap<>());
        }
        for (JsonObject m : matches) {
            boolean card = m.has("item_id");
            JsonObject sport = server.find("sports", "sport_id", text(m, "sport_id"));
            count(groups.get("Sports"), text(m, "sport_id"), sport == null ? "" : text(sport, "name"));
            count(groups.get("Teams"), text(m, "team_id"), text(m, "team_name"));
            count(groups.get("Result Types"), card ? text(m, "result_type") : "63",
                    card ? ("67".equals(text(m, "result_type")) ? "Certified Autographs" : "Cards") : "Players");
            if (card) {
                JsonObject player = server.find("players", "player_id", text(m, "player_id"));
                count(groups.get("Players"), text(m, "player_id"), player == null ? "" : text(player, "display_name"));
                count(groups.get("Brands"), text(m, "brand_id"), text(m, "brand_name"));
                count(groups.get("Manufacturers"), text(m, "mnf_id"), text(m, "mnf_name"));
                count(groups.get("YearStart"), text(m, "year"), text(m, "year"));
                count(groups.get("Sets"), text(m, "set_name"), text(m, "set_name"));
                for (JsonElement a : m.getAsJsonArray("attr_ids")) {
                    JsonObject attr = server.find("feed_attributes", "attr_id", a.getAsString());
                    count(groups.get("Attributes"), a.getAsString(), attr == null ? a.getAsString() : text(attr, "name"));
                }
            }
        }
        JsonObject available = new JsonObject();
        for (Map.Entry<String, Map<String, String[]>> g : groups.entrySet()) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String[]> v : g.getValue().entrySet()) {
                list.add(filterEntry(v.getValue()[0], v.getKey(), v.getValue()[1]));
            }
            if (list.size() > 0) {
                available.add(g.getKey(), list);
            }
        }
        return available;
    }

    private static void count(Map<String, String[]> group, String value, String title) {
        if (value.isEmpty()) {
            return;
        }
        String[] entry = group.computeIfAbsent(value, k -> new String[]{title, "0"});
        entry[1] = String.valueOf(Integer.parseInt(entry[1]) + 1);
    }

    private static JsonObject decades(StandInServer server) {
        TreeSet<String> decades = new TreeSet<>();
        for (JsonObject card : all(server, "cards")) {
            decades.add(decade(text(card, "year")));
        }
        JsonArray list = new JsonArray();
        decades.forEach(list::add);
        JsonObject result = new JsonObject();
        result.add("decade_era_list", list);
        return StandInServer.ok("Decades", result);
    }

    private static JsonObject decadeYears(StandInServer server, StandInServer.Request r) {
        TreeSet<String> years = new TreeSet<>();
        for (JsonObject card : all(server, "cards")) {
            if (decade(text(card, "year")).equalsIgnoreCase(String.valueOf(r.get("decade"))) && in(r.get("sport_id"), text(card, "sport_id"))) {
                years.add(text(card, "year"));
            }
        }
        JsonArray list = new JsonArray();
        years.forEach(list::add);
        JsonObject result = new JsonObject();
        result.add("year_set", list);
        return StandInServer.ok(years.isEmpty() ? "No years found" : "Years", result);
    }

    private static JsonObject brands(StandInServer server, StandInServer.Request r) {
        Map<String, String> brands = new LinkedHashMap<>();
        int from = number(r.get("year_start"), 0);
        int to = number(blank(r.get("year_end")) ? r.get("year_start") : r.get("year_end"), 9999);
        for (JsonObject card : all(server, "cards")) {
            int year = number(text(card, "year"), 0);
            if (in(r.get("sport"), text(card, "sport_id")) && year >= from && year <= to) {
                brands.put(text(card, "brand_id"), text(card, "brand_name"));
            }
        }
        JsonArray list = new JsonArray();
        brands.forEach((value, title) -> list.add(filterEntry(title, value, null)));
        JsonObject result = new JsonObject();
        result.add("Brands", list);
        return StandInServer.ok(brands.isEmpty() ? "No brands found" : "Brands", result);
    }

    private static JsonObject years(StandInServer server) {
        JsonObject result = new JsonObject();
        TreeSet<String> years = new TreeSet<>();
        for (JsonObject card : all(server, "cards")) {
            years.add(text(card, "year"));
        }
        years.descendingSet().forEach(y -> result.addProperty(y, y));
        return StandInServer.ok("Years", result);
    }

    private static JsonObject offer(StandInServer server, StandInServer.Request r) {
        String code = r.get("offer_code");
        if (blank(code)) {
            return StandInServer.error("E_254", "Invalid QR code.");
        }
        JsonObject offer = server.find("feed_offers", "barcode", code);
        if (offer == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        JsonPrimitive user = new JsonPrimitive(userId(r));
        if (offer.getAsJsonArray("redeemed_by").contains(user)) {
            return StandInServer.error("E_289", "Offer already used.");
        }
        if (LocalDate.parse(text(offer, "expires")).isBefore(LocalDate.now())) {
            return StandInServer.error("E_300", "Offer expired.");
        }
        offer.getAsJsonArray("redeemed_by").add(user);
        double balance = price(text(offer, "amount"));
        for (JsonObject o : select(server, "feed_offers", o -> o.getAsJsonArray("redeemed_by").contains(user) && o != offer)) {
            balance += price(text(o, "amount"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("balance", "$" + money(balance));
        return StandInServer.ok("The offer has been added to your account.", result);
    }

    private static JsonObject itemDetail(StandInServer server, StandInServer.Request r) {
        JsonObject card = server.find("cards", "item_id", r.get("item_id"));
        if (card == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        boolean paid = canSeePrice(server, userId(r), card);
        JsonObject result = new JsonObject();
        result.addProperty("item_id", text(card, "item_id"));
        result.addProperty("card_num", text(card, "card_num"));
        result.addProperty("ser", text(card, "ser"));
        result.addProperty("price_low", paid ? text(card, "price_low") : "Please subscribe to View Beckett Low Price");
        result.addProperty("price_high", paid ? text(card, "price_high") : "Please subscribe to View Beckett High Price");
        result.addProperty("is_org_added", String.valueOf(orgAdded(server, userId(r), text(card, "item_id"))));
        result.add("conditional_prices", paid ? card.get("conditional_prices") : new JsonArray());
        result.add("graded_pricing", paid ? card.get("graded_pricing") : new JsonArray());
        JsonObject sport = server.find("sports", "sport_id", text(card, "sport_id"));
        result.add("sports", keyed(text(card, "sport_id"), "name", sport == null ? "" : text(sport, "name")));
        result.add("manufacturers", keyed(text(card, "mnf_id"), "name", text(card, "mnf_name")));
        result.add("brands", keyed(text(card, "brand_id"), "name", text(card, "brand_name")));
        JsonObject player = server.find("players", "player_id", text(card, "player_id"));
        result.add("players", keyed(text(card, "player_id"), "display_name", player == null ? "" : text(player, "display_name")));
        result.add("teams", keyed(text(card, "team_id"), "name", text(card, "team_name")));
        JsonArray attributes = new JsonArray();
        for (JsonElement a : card.getAsJsonArray("attr_ids")) {
            JsonObject attr = server.find("feed_attributes", "attr_id", a.getAsString());
            attributes.add(attr == null ? a.getAsString() : text(attr, "name"));
        }
        result.add("attributes", attributes);
        result.add("otherattributes", new JsonArray());
        JsonObject organize = new JsonObject();
        organize.addProperty("haves", text(card, "haves"));
        organize.addProperty("wants", text(card, "wants"));
        result.add("organize", organize);
        return StandInServer.ok("Item detail", result);
    }

    private static JsonObject likeItem(StandInServer server, StandInServer.Request r) {
        String key = itemKey(server, r);
        if (key == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        JsonArray likes = server.records.computeIfAbsent("feed_item_likes", k -> new JsonArray());
        JsonObject like = new JsonObject();
        like.addProperty("item", key);
        like.addProperty("user_id", userId(r));
        likes.remove(like);
        if (!"DISLIKE".equalsIgnoreCase(r.get("ltype"))) {
            likes.add(like);
        }
        JsonObject result = new JsonObject();
        result.addProperty("like_count", String.valueOf(likers(server, key).size()));
        return StandInServer.ok("DISLIKE".equalsIgnoreCase(r.get("ltype")) ? "Unliked" : "Liked", result);
    }

    private static JsonObject shareItem(StandInServer server, StandInServer.Request r) {
        String key = itemKey(server, r);
        if (key == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        JsonObject share = new JsonObject();
        share.addProperty("item", key);
        share.addProperty("user_id", userId(r));
        share.addProperty("stype", r.get("stype"));
        server.records.computeIfAbsent("feed_item_shares", k -> new JsonArray()).add(share);
        JsonObject result = new JsonObject();
        result.addProperty("item_id", r.get("item_id"));
        result.addProperty("share_count", String.valueOf(shares(server, key)));
        return StandInServer.ok("Shared", result);
    }

    private static JsonObject itemComments(StandInServer server, StandInServer.Request r) {
        if (itemKey(server, r) == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : itemCommentRows(server, r.get("item_id"), isPlayer(r))) {
            JsonObject author = server.find("users", "user_id", text(c, "user_id"));
            JsonObject row = new JsonObject();
            row.addProperty("username", author == null ? "" : text(author, "username"));
            row.addProperty("avatar", author == null ? "" : text(author, "avatar"));
            row.addProperty("comments", text(c, "comments"));
            row.addProperty("created", text(c, "created"));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("item_comments", list);
        return StandInServer.ok(list.size() == 0 ? "No comments yet" : "Comments", result);
    }

    private static JsonObject addItemComment(StandInServer server, StandInServer.Request r) {
        if (itemKey(server, r) == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        if (blank(r.get("msg"))) {
            return StandInServer.error("E_101", "Please enter a comment.");
        }
        JsonArray comments = server.records.computeIfAbsent("feed_item_comments", k -> new JsonArray());
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", String.valueOf(850 + comments.size() + 1));
        c.addProperty("item_id", r.get("item_id"));
        c.addProperty("is_player", isPlayer(r));
        c.addProperty("user_id", userId(r));
        c.addProperty("comments", r.get("msg").trim());
        c.addProperty("created", now());
        comments.add(c);
        return StandInServer.ok("Comment added", new JsonObject());
    }

    private static JsonObject playerDetail(StandInServer server, StandInServer.Request r) {
        JsonObject player = server.find("players", "player_id", r.get("player_id"));
        if (player == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        List<JsonObject> cards = select(server, "cards", c -> text(c, "player_id").equals(text(player, "player_id")));
        boolean paid = subscribed(server, userId(r), "player", text(player, "player_id")) || subscribed(server, userId(r), "sport", text(player, "sport_id"));
        int mem = 0;
        int rc = 0;
        int au = 0;
        int sn = 0;
        double total = 0;
        for (JsonObject c : cards) {
            JsonObject flags = c.getAsJsonObject("flags");
            mem += "1".equals(text(flags, "MEM")) ? 1 : 0;
            rc += "1".equals(text(flags, "RC")) ? 1 : 0;
            au += "1".equals(text(flags, "AU")) ? 1 : 0;
            sn += "1".equals(text(flags, "SN")) ? 1 : 0;
            total += price(text(c, "price_high"));
        }
        JsonObject details = new JsonObject();
        details.addProperty("player_id", text(player, "player_id"));
        details.addProperty("display_name", text(player, "display_name"));
        details.addProperty("player_image_url", text(player, "photo_url"));
        JsonObject stats = new JsonObject();
        stats.addProperty("number_of_cards", cards.size());
        stats.addProperty("number_of_mem", mem);
        stats.addProperty("number_of_rc", rc);
        stats.addProperty("number_of_auto", au);
        stats.addProperty("number_of_sn", sn);
        stats.addProperty("average_value", paid ? "$" + money(cards.isEmpty() ? 0 : total / cards.size()) : "");
        stats.addProperty("total_value", paid ? "$" + money(total) : "");
        JsonObject result = new JsonObject();
        result.add("player_details", details);
        result.add("player_stats", stats);
        result.addProperty("has_pricing", paid ? 1 : 0);
        return StandInServer.ok("Player details", result);
    }

    /** A player's cards, newest first (recently_added) or those whose price moved (recently_price_change). */
    private static JsonObject playerCards(StandInServer server, StandInServer.Request r) {
        if (server.find("players", "player_id", r.get("player_id")) == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        boolean changes = "recently_price_change".equals(r.get("pricing_type"));
        if (!changes && !"recently_added".equals(r.get("pricing_type"))) {
            return StandInServer.error("E_101", "Unknown pricing type.");
        }
        List<JsonObject> cards = select(server, "cards", c -> text(c, "player_id").equals(r.get("player_id"))
                && (!changes || !text(c, "price_movement").isEmpty()));
        cards.sort((a, b) -> text(b, changes ? "updated" : "created").compareTo(text(a, changes ? "updated" : "created")));
        JsonArray rows = new JsonArray();
        for (JsonObject c : page(cards, number(r.get("page"), 1), number(r.get("size"), 20))) {
            rows.add(cardRow(server, c, userId(r)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("records", cards.size());
        result.addProperty("page", String.valueOf(number(r.get("page"), 1)));
        result.add("rows", rows);
        return StandInServer.ok("Player cards", result);
    }

    /**
     * Adds price-guide cards ("59_9008", or "63_508" for every card of a player) to one of the
     * user's collections, or to a new one named new_collection_name, as Organize entries
     * (org_entries, in Organize's shape) that also join Haves or Wants by their quantities.
     */
    private static JsonObject addToCollection(StandInServer server, StandInServer.Request r) {
        String user = userId(r);
        List<JsonObject> cards = new ArrayList<>();
        for (String id : String.valueOf(r.get("item_ids")).split(",")) {
            String[] typeId = id.trim().split("_");
            List<JsonObject> found = typeId.length != 2 ? new ArrayList<>() : "63".equals(typeId[0])
                    ? select(server, "cards", c -> text(c, "player_id").equals(typeId[1]))
                    : select(server, "cards", c -> text(c, "item_id").equals(typeId[1]));
            if (found.isEmpty()) {
                return StandInServer.error("E_154", "No records found.");
            }
            cards.addAll(found);
        }
        List<JsonObject> mine = select(server, "org_collections", c -> text(c, "user_id").equals(user) || text(c, "user_id").equals("*"));
        JsonObject collection;
        if (!blank(r.get("new_collection_name"))) {
            String name = r.get("new_collection_name").trim();
            if (mine.stream().anyMatch(c -> text(c, "collection_name").equalsIgnoreCase(name))) {
                return StandInServer.error("E_129", "Collection name already exists");
            }
            if (mine.stream().filter(c -> text(c, "user_id").equals(user)).count() >= 3 && !subscribed(server, user, "organize", "")) {
                return StandInServer.error("E_106", "Subscribe to Organize to keep more than 3 collections");
            }
            collection = new JsonObject();
            collection.addProperty("collection_id", nextId(server, "org_collections", "collection_id"));
            collection.addProperty("user_id", user);
            collection.addProperty("collection_name", name);
            collection.add("folder_id", com.google.gson.JsonNull.INSTANCE);
            collection.addProperty("color", "9E9E9E");
            collection.addProperty("public", "0");
            collection.addProperty("system", false);
            server.records.computeIfAbsent("org_collections", k -> new JsonArray()).add(collection);
        } else {
            collection = mine.stream().filter(c -> text(c, "collection_id").equals(r.get("collection_id"))).findFirst().orElse(null);
            if (collection == null) {
                return StandInServer.error("E_101", "Collection not found");
            }
        }
        int have = number(r.get("have_qty"), 0);
        int want = number(r.get("want_qty"), 0);
        JsonArray entries = server.records.computeIfAbsent("org_entries", k -> new JsonArray());
        for (JsonObject card : cards) {
            JsonObject e = new JsonObject();
            e.addProperty("entry_id", nextId(server, "org_entries", "entry_id"));
            e.addProperty("user_id", user);
            e.addProperty("item_id", text(card, "item_id"));
            JsonArray in = new JsonArray();
            in.add(text(collection, "collection_id"));
            if (have > 0 && !"3000001".equals(text(collection, "collection_id"))) {
                in.add("3000001");
            }
            if (want > 0 && !"3000003".equals(text(collection, "collection_id"))) {
                in.add("3000003");
            }
            e.add("collections", in);
            e.addProperty("have", String.valueOf(have));
            e.addProperty("want", String.valueOf(want));
            e.addProperty("keep", "0");
            e.addProperty("trade_away", String.valueOf(number(r.get("trade_away_qty"), 0)));
            e.addProperty("trade_for", String.valueOf(number(r.get("trade_for_qty"), 0)));
            e.addProperty("sell", "0");
            e.addProperty("condition", blank(r.get("condition")) ? "" : r.get("condition"));
            e.addProperty("comments", "");
            e.addProperty("price_paid", "");
            e.addProperty("date", LocalDate.now().toString());
            entries.add(e);
        }
        return StandInServer.ok(cards.size() + " item(s) added to " + text(collection, "collection_name"), null);
    }

    private static String nextId(StandInServer server, String kind, String field) {
        long max = 0;
        for (JsonObject o : all(server, kind)) {
            try {
                max = Math.max(max, Long.parseLong(text(o, field)));
            } catch (NumberFormatException e) {
                // an id that isn't a number takes no part
            }
        }
        return String.valueOf(max + 1);
    }

    // ---- card-photo search ----

    /** Keeps an uploaded card photo with the sport and year the user picked; answers its key. */
    private static JsonObject uploadCardPhoto(StandInServer server, StandInServer.Request r) {
        if (r.files.isEmpty()) {
            return StandInServer.error("E_101", "No image received.");
        }
        JsonArray uploads = server.records.computeIfAbsent("feed_photo_searches", k -> new JsonArray());
        JsonObject upload = new JsonObject();
        upload.addProperty("key", "IMG" + (5000 + uploads.size() + 1));
        upload.addProperty("sport_id", blank(r.get("sports_id")) ? "" : r.get("sports_id"));
        upload.addProperty("year", blank(r.get("year")) ? "" : r.get("year"));
        uploads.add(upload);
        JsonObject result = new JsonObject();
        result.addProperty("data", text(upload, "key"));
        return StandInServer.ok("Image uploaded", result);
    }

    /**
     * The cards that match an uploaded photo. Nothing here reads the image: the candidates are the
     * cards of the sport and year picked with the photo, of the search's default result types
     * (63|59|67), as the search that pages on from here answers them.
     */
    private static JsonObject cardPhotoResult(StandInServer server, StandInServer.Request r) {
        JsonObject upload = server.find("feed_photo_searches", "key", r.get("did"));
        if (upload == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        List<JsonObject> cards = select(server, "cards", c -> Arrays.asList("63", "59", "67").contains(text(c, "result_type"))
                && in(text(upload, "sport_id"), text(c, "sport_id")) && in(text(upload, "year"), text(c, "year")));
        JsonArray rows = new JsonArray();
        for (JsonObject c : page(cards, 1, 20)) {
            rows.add(cardRow(server, c, userId(r)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("records", cards.size());
        result.addProperty("size", "20");
        result.addProperty("page", "1");
        result.add("rows", rows);
        return StandInServer.ok(cards.isEmpty() ? "No results found" : "Search results", result);
    }

    // ---- subscriptions ----

    private static JsonObject products(StandInServer server, StandInServer.Request r) {
        JsonObject result = new JsonObject();
        if ("org".equalsIgnoreCase(r.get("type"))) {
            result.add("organize_access", productList(server, p -> "organize".equals(text(p, "type"))));
            return StandInServer.ok("Products", result);
        }
        if ("player".equalsIgnoreCase(r.get("type"))) {
            if (blank(r.get("player_id")) || server.find("players", "player_id", r.get("player_id")) == null) {
                return StandInServer.error("E_154", "No records found.");
            }
            JsonArray player = productList(server, p -> "player".equals(text(p, "type")) && text(p, "auto_renew").equals(String.valueOf(r.get("auto_renew"))));
            if (player.size() == 0) {
                return StandInServer.error("E_154", "No records found.");
            }
            result.add("product", player.get(0));
            return StandInServer.ok("Products", result);
        }
        if (!blank(r.get("sport_id")) && !"0".equals(r.get("sport_id")) && server.find("sports", "sport_id", r.get("sport_id")) == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        result.add("total_access", productList(server, p -> "total_access".equals(text(p, "type"))));
        result.add("product", productList(server, p -> "sport".equals(text(p, "type")) && text(p, "sport_id").equals(String.valueOf(r.get("sport_id")))));
        if ("1".equals(r.get("is_autographed"))) {
            result.add("certified_autographs", productList(server, p -> "certified_autographs".equals(text(p, "type"))));
        }
        return StandInServer.ok("Products", result);
    }

    /** The other plans a plan screen offers: every Total Access, single-sport and Certified Autographs product. */
    private static JsonObject options(StandInServer server) {
        JsonObject result = new JsonObject();
        result.add("total_access", productList(server, p -> "total_access".equals(text(p, "type"))));
        result.add("single_sports", productList(server, p -> "sport".equals(text(p, "type"))));
        result.add("certified_autographs", productList(server, p -> "certified_autographs".equals(text(p, "type"))));
        return StandInServer.ok("Products", result);
    }

    private static JsonArray productList(StandInServer server, Function<JsonObject, Boolean> which) {
        JsonArray list = new JsonArray();
        for (JsonObject p : all(server, "feed_products")) {
            if (which.apply(p)) {
                list.add(p);
            }
        }
        return list;
    }

    private static JsonObject saveCart(StandInServer server, StandInServer.Request r) {
        if (server.find("feed_products", "identifier", r.get("mobile_product_id")) == null
                && server.find("feed_products", "android_product_id", r.get("mobile_product_id")) == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        JsonArray carts = server.records.computeIfAbsent("feed_carts", k -> new JsonArray());
        String reference = "REF" + (1000 + carts.size() + 1);
        JsonObject cart = new JsonObject();
        cart.addProperty("reference_id", reference);
        cart.addProperty("product", r.get("mobile_product_id"));
        cart.addProperty("user_id", userId(r));
        cart.addProperty("state", "open");
        carts.add(cart);
        JsonObject result = new JsonObject();
        result.addProperty("reference_id", reference);
        return StandInServer.ok("Cart saved", result);
    }

    private static JsonObject abandonCart(StandInServer server, StandInServer.Request r) {
        JsonObject cart = cart(server, r);
        if (cart == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        cart.addProperty("state", "abandoned");
        cart.addProperty("error_log", String.valueOf(r.get("error_log")));
        JsonObject result = new JsonObject();
        result.addProperty("reference_id", r.get("reference_id"));
        return StandInServer.ok("Cart abandonment saved", result);
    }

    /**
     * Stores the subscription of a paid Play receipt (app_receipt {"receipt": …}, purchaseState 1,
     * Purchase.PurchaseState.PURCHASED) for the open cart of reference_id; an unpaid one is refused.
     */
    private static JsonObject subscribe(StandInServer server, StandInServer.Request r) {
        JsonObject receipt = null;
        try {
            receipt = JsonParser.parseString(String.valueOf(r.get("app_receipt"))).getAsJsonObject().getAsJsonObject("receipt");
        } catch (RuntimeException e) {
            receipt = null;
        }
        JsonObject cart = cart(server, r);
        if (receipt == null || cart == null) {
            return StandInServer.error("E_154", "No records found.");
        }
        if (!"1".equals(text(receipt, "purchaseState")) || blank(text(receipt, "purchaseToken"))) {
            return StandInServer.error("E_290", "The purchase is not paid.");
        }
        JsonObject product = server.find("feed_products", "identifier", text(cart, "product"));
        if (product == null) {
            product = server.find("feed_products", "android_product_id", text(cart, "product"));
        }
        JsonArray subs = server.records.computeIfAbsent("feed_subscriptions", k -> new JsonArray());
        JsonObject sub = new JsonObject();
        String order = "OBB-" + (1000 + subs.size() + 1);
        sub.addProperty("subscription_id", String.valueOf(subs.size() + 1));
        sub.addProperty("user_id", userId(r));
        sub.addProperty("type", text(product, "type"));
        sub.addProperty("sport_id", text(product, "sport_id"));
        sub.addProperty("player_id", blank(r.get("player_id")) ? "" : r.get("player_id"));
        sub.addProperty("term", text(product, "term"));
        sub.addProperty("order_id", order);
        sub.addProperty("expires", LocalDate.now().plusMonths(number(text(product, "term"), 1)).toString());
        subs.add(sub);
        cart.addProperty("state", "paid");
        JsonObject result = new JsonObject();
        result.addProperty("order_id", order);
        return StandInServer.ok("Subscription created", result);
    }

    /** Whether the user holds a live subscription of the kind for the id (a sport or a player), or total access. */
    private static boolean subscribed(StandInServer server, String user, String type, String id) {
        for (JsonObject s : all(server, "feed_subscriptions")) {
            if (text(s, "user_id").equals(user) && !LocalDate.parse(text(s, "expires")).isBefore(LocalDate.now())
                    && ("total_access".equals(text(s, "type")) && !"certified_autographs".equals(type)
                    || text(s, "type").equals(type) && ("sport".equals(type) ? text(s, "sport_id") : "player".equals(type) ? text(s, "player_id") : "").equals(id))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user keeps the card in his collection (an Organize entry out of the Trash). */
    private static boolean orgAdded(StandInServer server, String user, String itemId) {
        return !select(server, "org_entries", e -> text(e, "user_id").equals(user) && text(e, "item_id").equals(itemId)
                && !e.getAsJsonArray("collections").contains(new JsonPrimitive("3000002"))).isEmpty();
    }

    private static boolean canSeePrice(StandInServer server, String user, JsonObject card) {
        if ("67".equals(text(card, "result_type"))) {
            return subscribed(server, user, "certified_autographs", "");
        }
        return subscribed(server, user, "sport", text(card, "sport_id")) || subscribed(server, user, "player", text(card, "player_id"));
    }

    // ---- helpers ----

    /**
     * The user's cart of the request's reference_id that is not paid yet, or null. An abandoned
     * cart (the purchase failed or is still out) may still be paid: the abandonment is a log.
     */
    private static JsonObject cart(StandInServer server, StandInServer.Request r) {
        JsonObject cart = server.find("feed_carts", "reference_id", r.get("reference_id"));
        return cart != null && !"paid".equals(text(cart, "state")) && text(cart, "user_id").equals(userId(r)) ? cart : null;
    }

    private static List<String> likers(StandInServer server, String key) {
        List<String> users = new ArrayList<>();
        for (JsonObject like : select(server, "feed_item_likes", l -> text(l, "item").equals(key))) {
            users.add(text(like, "user_id"));
        }
        return users;
    }

    private static int shares(StandInServer server, String key) {
        return select(server, "feed_item_shares", s -> text(s, "item").equals(key)).size();
    }

    private static String itemKey(StandInServer server, StandInServer.Request r) {
        boolean player = "1".equals(isPlayer(r));
        JsonObject item = player ? server.find("players", "player_id", r.get("item_id")) : server.find("cards", "item_id", r.get("item_id"));
        return item == null ? null : (player ? "63_" : "59_") + r.get("item_id");
    }

    private static String isPlayer(StandInServer.Request r) {
        return "1".equals(r.get("is_player")) ? "1" : "0";
    }

    private static List<JsonObject> itemCommentRows(StandInServer server, String itemId, String isPlayer) {
        return select(server, "feed_item_comments", c -> text(c, "item_id").equals(itemId) && text(c, "is_player").equals(isPlayer));
    }

    private static JsonObject filterEntry(String title, String value, String count) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        if (count != null) {
            o.addProperty("count", count);
        }
        return o;
    }

    private static JsonArray filterList(JsonObject entry) {
        JsonArray a = new JsonArray();
        a.add(entry);
        return a;
    }

    private static JsonArray pair(String idKey, String id, String nameKey, String name) {
        JsonArray a = new JsonArray();
        if (!id.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty(idKey, id);
            o.addProperty(nameKey, name);
            a.add(o);
        }
        return a;
    }

    private static JsonObject keyed(String id, String field, String value) {
        JsonObject o = new JsonObject();
        if (!id.isEmpty()) {
            JsonObject v = new JsonObject();
            v.addProperty(field, value);
            o.add(id, v);
        }
        return o;
    }

    private static String decade(String year) {
        return year.length() == 4 ? year.substring(0, 3) + "0s" : year;
    }

    private static boolean termMatches(String text, String term) {
        if (blank(term)) {
            return true;
        }
        for (String word : term.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!text.toLowerCase(Locale.ROOT).contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static boolean contains(String text, String q) {
        return blank(q) || text.toLowerCase(Locale.ROOT).contains(q.trim().toLowerCase(Locale.ROOT));
    }

    /** No value asked (null or empty) matches anything; else one of the "|"-separated values must equal the record's. */
    private static boolean in(String asked, String value) {
        if (blank(asked)) {
            return true;
        }
        for (String a : asked.split("\\|")) {
            if (a.trim().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static List<JsonObject> all(StandInServer server, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.records.getOrDefault(kind, new JsonArray())) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static List<JsonObject> select(StandInServer server, String kind, Function<JsonObject, Boolean> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(server, kind)) {
            if (which.apply(o)) {
                list.add(o);
            }
        }
        return list;
    }

    private static String text(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    private static String userId(StandInServer.Request r) {
        return r.get("user_id") != null ? r.get("user_id") : String.valueOf(r.get("userId"));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double price(String s) {
        try {
            return Double.parseDouble(s.replace("$", "").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }
}
