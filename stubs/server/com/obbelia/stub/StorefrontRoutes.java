package com.obbelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's endpoints for dealer storefronts (base "storefront/"). A dealer is its
 * marketplace record (mp_storefronts.json: name, business name, email, shipping methods, free-shipping
 * minimum) with its storefront profile laid over it (sf_dealers.json: theme, address, phone,
 * sub-ratings, featured, on-sale (with the sale's percent and days left) and wanted items, custom
 * pages, sales). Its items are the marketplace listings
 * (mp_items.json) of that storefront, so that an item added to the cart from a storefront goes
 * through the marketplace's own cart. Reviews come from sf_feedback.json; the review totals,
 * ratings, sales windows, item counts and cards listed (a listing's listed_days_ago) are worked out
 * from the records on each request.
 */
final class StorefrontRoutes {

    private static final String SF = "storefront/";
    private static final int ITEM_PAGE = 20;
    private static final int FEEDBACK_PAGE = 10;

    private StorefrontRoutes() {
    }

    static void register(StandInServer server) {
        server.secured(SF + "get_dealerby_search_term", r -> dealers(server, r));
        server.secured(SF + "get_dealer_stats", r -> stats(server, r));
        server.secured(SF + "search_mp_storefront_item", r -> items(server, r));
        server.secured(SF + "get_dealer_feedback", r -> feedback(server, r));
        server.secured(SF + "shop_for_related_items", r -> related(server, r));
        server.secured(SF + "storefront_list", r -> {
            JsonObject dealer = dealer(server, r.get("storefront_id"));
            if (dealer == null) {
                return StandInServer.error("E_357", "This storefront is not available.");
            }
            JsonObject row = listRow(server, dealer);
            row.addProperty("theme_color", s(dealer, "theme_color_code"));
            row.addProperty("logo_url", s(dealer, "storefront_logo"));
            JsonArray result = new JsonArray();
            result.add(row);
            return StandInServer.ok("Storefront", result);
        });
        server.secured(SF + "storefront_wanted_items", r -> wanted(server, r));
    }

    // ---- dealers -------------------------------------------------------------------------------

    /** Name (storefront or business name), zip code, state id, and distance from a location; pages of rpp, from page 0. */
    private static JsonObject dealers(StandInServer server, StandInServer.Request r) {
        String name = lower(r.get("storefrontName"));
        String zip = trim(r.get("zipcode"));
        String stateId = trim(r.get("state"));
        JsonObject state = stateId.isEmpty() ? null : server.find("mp_states", "id", stateId);
        double miles = num(r.get("distance"));
        String lat = trim(r.get("latitude"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : allDealers(server)) {
            if (!name.isEmpty() && !lower(s(d, "business_name")).contains(name) && !lower(s(d, "name")).contains(name)
                    || !zip.isEmpty() && !zip.equals(s(d, "zipcode"))
                    || !stateId.isEmpty() && (state == null || !s(state, "abbrev").equalsIgnoreCase(s(d, "state")))
                    || !lat.isEmpty() && miles > 0 && miles(num(lat), num(r.get("longitude")), num(s(d, "latitude")), num(s(d, "longitude"))) > miles) {
                continue;
            }
            found.add(d);
        }
        int size = Math.max(1, (int) num(r.get("rpp")) == 0 ? ITEM_PAGE : (int) num(r.get("rpp")));
        int page = Math.max(0, (int) num(r.get("page")));
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
            rows.add(listRow(server, found.get(i)));
        }
        JsonArray states = new JsonArray();
        for (JsonObject st : all(server, "mp_states")) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "name", "abbrev"}) {
                o.addProperty(f, s(st, f));
            }
            states.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalSearchRecords", String.valueOf(found.size()));
        result.add("storefronts", rows);
        result.add("states", states);
        return StandInServer.ok(found.isEmpty() ? "No dealers match your search." : "Dealers", result);
    }

    /** A dealer as the dealer list (MP_DealerListModel.Mp_Storefront) and storefront_list read it. */
    private static JsonObject listRow(StandInServer server, JsonObject d) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"storefront_id", "name", "business_name", "theme_color_code", "storefront_logo", "description",
                "tagline", "street_1", "street_2", "city", "state", "country", "zipcode", "hide_additional_information", "dealer_since",
                "storefront_vacation", "vacation_start", "vacation_end", "vacation_message"}) {
            o.addProperty(f, s(d, f));
        }
        o.addProperty("dealer_order_total", s(d, "orders_filled"));
        o.addProperty("dealer_total_item_filled", s(d, "items_filled"));
        List<JsonObject> reviews = reviews(server, s(d, "storefront_id"));
        if (!reviews.isEmpty()) {
            o.addProperty("dealer_overall_rating", rating(reviews, "rating_overall"));
        }
        Set<String> unique = new LinkedHashSet<>();
        for (JsonObject item : storeItems(server, s(d, "storefront_id"))) {
            unique.add(s(item, "item_id"));
        }
        o.addProperty("dealer_uniq_card_for_sale", unique.isEmpty() ? "" : String.valueOf(unique.size()));
        return o;
    }

    // ---- stats ---------------------------------------------------------------------------------

    /** Storefront stats (About Us), or with item_type the item-level stats of the detail screen. */
    private static JsonObject stats(StandInServer server, StandInServer.Request r) {
        JsonObject d = dealer(server, r.get("storefront_id"));
        if (d == null) {
            return StandInServer.error("E_357", "This storefront is not available.");
        }
        String id = s(d, "storefront_id");
        List<JsonObject> reviews = reviews(server, id);
        JsonObject store = new JsonObject();
        for (String f : new String[]{"storefront_id", "name", "business_name", "phone_number", "vacation_start", "vacation_end",
                "vacation_message", "storefront_vacation", "rating_shipping", "rating_communication", "rating_description", "email"}) {
            store.addProperty(f, s(d, f));
        }
        store.addProperty("rating_overall", reviews.isEmpty() ? "" : rating(reviews, "rating_overall"));
        store.addProperty("active", "1");
        JsonObject result = new JsonObject();
        result.addProperty("storefrontName", s(d, "name"));
        result.add("storefront", store);
        JsonObject totals = new JsonObject();
        totals.addProperty("count", String.valueOf(reviews.size()));
        totals.add("thirtyDays", scores(reviews, 30));
        totals.add("sixtyDays", scores(reviews, 60));
        totals.add("nintyDays", scores(reviews, 90));
        totals.add("alltime", scores(reviews, Integer.MAX_VALUE));
        result.add("totals", totals);
        JsonObject sports = new JsonObject();
        for (String sport : new String[]{"Baseball", "Football", "Basketball", "Hockey"}) {
            JsonObject windows = new JsonObject();
            for (int days : new int[]{30, 60, 90}) {
                windows.addProperty(String.valueOf(days), String.valueOf(sold(d, sport, days)));
            }
            sports.add(sport, windows);
        }
        result.add("sportsSalesStats", sports);
        result.add("more_from_this_dealer", pages(d));
        if (!blank(r.get("item_type"))) {
            JsonObject item = server.find("mp_items", "inventory_item_id", r.get("inventory_item_id"));
            if (item == null) {
                return StandInServer.error("E_357", "This item is no longer available.");
            }
            result.add("item_detail_stats", itemStats(server, d));
        }
        return StandInServer.ok("Dealer stats", result);
    }

    private static JsonObject itemStats(StandInServer server, JsonObject d) {
        List<JsonObject> items = storeItems(server, s(d, "storefront_id"));
        JsonObject stats = new JsonObject();
        stats.addProperty("cards_for_sale", String.valueOf(items.size()));
        JsonObject mp = server.find("mp_storefronts", "storefront_id", s(d, "storefront_id"));
        JsonArray methods = mp != null && mp.has("shipping_methods") ? mp.getAsJsonArray("shipping_methods") : new JsonArray();
        JsonArray shipping = new JsonArray();
        for (JsonElement e : methods) {
            JsonObject m = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("method_id", s(m, "shipping_method_id"));
            o.addProperty("carrier_id", s(m, "shipping_carrier"));
            o.addProperty("carrier_name", s(m, "shipping_carrier"));
            o.addProperty("description", s(m, "shipping_method"));
            o.addProperty("insured", "0");
            shipping.add(o);
        }
        stats.addProperty("domestic_shipping_cost", String.valueOf((int) num(s(mp, "free_shipping_min"))));
        stats.add("shipping_methods", shipping);
        JsonObject sold = new JsonObject();
        String[] names = {"yesterday", "week", "month", "year", "lifetime"};
        int[] days = {1, 7, 30, 365, Integer.MAX_VALUE};
        for (int i = 0; i < names.length; i++) {
            int orders = 0;
            int qty = 0;
            for (JsonObject sale : list(d, "sales")) {
                if (num(s(sale, "days_ago")) <= days[i]) {
                    orders++;
                    qty += (int) num(s(sale, "qty"));
                }
            }
            sold.addProperty("sold_card_" + names[i], String.valueOf(orders));
            sold.addProperty("sold_card_" + names[i] + "_qty", String.valueOf(qty));
            int listed = 0;
            for (JsonObject item : all(server, "mp_items")) {
                if (s(d, "storefront_id").equals(s(item, "storefront_id")) && num(s(item, "listed_days_ago")) <= days[i]) {
                    listed++;
                }
            }
            sold.addProperty("add_card_" + names[i], String.valueOf(listed));
        }
        stats.add("dealer_stats", sold);
        Map<String, Integer> brands = new LinkedHashMap<>();
        Map<String, Integer> sports = new LinkedHashMap<>();
        Map<String, String> sportIds = new LinkedHashMap<>();
        for (JsonObject item : items) {
            brands.merge(s(item, "brand"), 1, Integer::sum);
            sports.merge(s(item, "sport"), 1, Integer::sum);
            sportIds.put(s(item, "sport"), s(item, "sport_id"));
        }
        JsonArray brandRows = new JsonArray();
        brands.forEach((b, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("brand_id", b);
            o.addProperty("brand", b);
            o.addProperty("qty", String.valueOf(n));
            o.addProperty("url_name", lower(b));
            brandRows.add(o);
        });
        JsonArray sportRows = new JsonArray();
        sports.forEach((sp, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("sport_id", sportIds.get(sp));
            o.addProperty("sport", sp);
            o.addProperty("qty", String.valueOf(n));
            sportRows.add(o);
        });
        stats.add("brands", brandRows);
        stats.add("sports", sportRows);
        return stats;
    }

    private static JsonArray pages(JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list(d, "pages")) {
            JsonObject o = p.deepCopy();
            o.addProperty("storefront_id", s(d, "storefront_id"));
            out.add(o);
        }
        return out;
    }

    /** Positive (4-5), neutral (3) and negative (1-2) reviews of the last days. */
    private static JsonObject scores(List<JsonObject> reviews, int days) {
        int positive = 0;
        int neutral = 0;
        int negative = 0;
        for (JsonObject f : reviews) {
            if (num(s(f, "days_ago")) > days) {
                continue;
            }
            double rating = num(s(f, "rating_overall"));
            if (rating >= 4) {
                positive++;
            } else if (rating >= 3) {
                neutral++;
            } else {
                negative++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("positive", String.valueOf(positive));
        o.addProperty("neutral", String.valueOf(neutral));
        o.addProperty("negative", String.valueOf(negative));
        return o;
    }

    private static int sold(JsonObject d, String sport, int days) {
        int qty = 0;
        for (JsonObject sale : list(d, "sales")) {
            if (sport.equals(s(sale, "sport")) && num(s(sale, "days_ago")) <= days) {
                qty += (int) num(s(sale, "qty"));
            }
        }
        return qty;
    }

    // ---- items ---------------------------------------------------------------------------------

    /**
     * One storefront's items in stock: storefront_highlight "1" lists its featured items, on_sale
     * "1" its items on sale, otherwise all of them; filtered by term and the filter keys (values
     * joined by "|", price as "low|high"), sorted by sort_by/sort_order, in pages of 20 from page 1.
     */
    private static JsonObject items(StandInServer server, StandInServer.Request r) {
        JsonObject d = dealer(server, r.get("storefront_id"));
        if (d == null) {
            return StandInServer.error("E_357", "This storefront is not available.");
        }
        List<JsonObject> stock = storeItems(server, s(d, "storefront_id"));
        List<String> featured = strings(d, "featured");
        List<String> onSale = strings(d, "on_sale");
        String mode = "1".equals(r.get("on_sale")) ? "on_sale_matches"
                : "1".equals(r.get("storefront_highlight")) ? "storefront_highlight_matches" : "matches";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : stock) {
            String inv = s(item, "inventory_item_id");
            if ("on_sale_matches".equals(mode) && !onSale.contains(inv)
                    || "storefront_highlight_matches".equals(mode) && !featured.contains(inv) || !matches(item, r)) {
                continue;
            }
            found.add(item);
        }
        String sortBy = r.get("sort_by");
        if (!blank(sortBy)) {
            String key = "sort_key".equals(sortBy) ? "title" : sortBy;
            Comparator<JsonObject> by = Arrays.asList("price", "quantity", "print_run", "condition_id").contains(key)
                    ? Comparator.comparingDouble(o -> num(s(o, key))) : Comparator.comparing(o -> s(o, key));
            found.sort("DESC".equalsIgnoreCase(r.get("sort_order")) ? by.reversed() : by);
        }
        int page = Math.max(1, (int) num(r.get("page")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * ITEM_PAGE; i < Math.min(found.size(), page * ITEM_PAGE); i++) {
            rows.add(row(d, found.get(i), featured, onSale));
        }
        JsonObject result = new JsonObject();
        result.addProperty("records", String.valueOf(found.size()));
        result.addProperty("total_unique_records", String.valueOf(found.size()));
        result.addProperty("page", String.valueOf(page));
        result.addProperty("size", String.valueOf(ITEM_PAGE));
        result.addProperty("wanted_items", String.valueOf(wantedRows(server, d).size()));
        for (String k : new String[]{"matches", "storefront_highlight_matches", "on_sale_matches"}) {
            result.add(k, k.equals(mode) ? rows : new JsonArray());
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("storefront_id", s(d, "storefront_id"));
        stats.addProperty("total_count", String.valueOf(stock.size()));
        stats.addProperty("storefront_highlight_count", String.valueOf(count(stock, featured)));
        stats.addProperty("on_sale_count", String.valueOf(count(stock, onSale)));
        JsonArray statsList = new JsonArray();
        statsList.add(stats);
        result.add("storefront_stats", statsList);
        JsonObject sorting = new JsonObject();
        sorting.addProperty("sort_by", trim(sortBy));
        sorting.addProperty("sort_order", trim(r.get("sort_order")));
        result.add("sorting", sorting);
        result.add("applied_filters", MarketplaceRoutes.appliedFilters(r));
        result.add("available_filters", MarketplaceRoutes.availableFilters(found));
        return StandInServer.ok(found.isEmpty() ? "No items match your search." : "Storefront items", result);
    }

    private static boolean matches(JsonObject item, StandInServer.Request r) {
        String text = lower(s(item, "title") + " " + s(item, "team") + " " + s(item, "player") + " " + s(item, "set"));
        for (String word : lower(r.get("term")).split("\\s+")) {
            if (!word.isEmpty() && !text.contains(word)) {
                return false;
            }
        }
        for (String key : MarketplaceRoutes.FILTER_KEYS) {
            String wanted = r.get(key);
            if (!blank(wanted) && !Arrays.asList(wanted.split("\\|")).contains(s(item, key))
                    && !("sport".equals(key) && wanted.equals(s(item, "sport_id")))) {
                return false;
            }
        }
        for (String key : new String[]{"brand", "set_id", "player"}) {
            String wanted = r.get(key);
            String field = "set_id".equals(key) ? "set" : key;
            if (!blank(wanted) && !Arrays.asList(wanted.split("\\|")).contains(s(item, field))) {
                return false;
            }
        }
        String price = r.get("price");
        if (price != null && price.contains("|")) {
            String[] bounds = price.split("\\|", -1);
            double p = num(s(item, "price"));
            if (!bounds[0].isEmpty() && p < num(bounds[0]) || !bounds[1].isEmpty() && p > num(bounds[1])) {
                return false;
            }
        }
        return true;
    }

    /** A storefront item as the storefront grids (MP_CollectibleListModel matches) and related items read it. */
    private static JsonObject row(JsonObject d, JsonObject item, List<String> featured, List<String> onSale) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"inventory_item_id", "item_id", "title", "team", "print_run", "quantity", "image",
                "inventory_item_type", "storefront_id"}) {
            o.addProperty(f, s(item, f));
        }
        o.addProperty("condition_id", s(item, "condition_name"));
        o.addProperty("price", money(num(s(item, "price"))));
        o.addProperty("result_type", "item");
        o.addProperty("storefront_name", s(d, "business_name"));
        o.addProperty("storefront_rating", s(d, "rating"));
        o.addProperty("vacation_mode", s(d, "storefront_vacation"));
        o.addProperty("vacation_message", s(d, "vacation_message"));
        o.addProperty("has_free_shipping", MarketplaceRoutes.freeShipping(d).isEmpty() ? "0" : "1");
        o.addProperty("free_shipping_msg", MarketplaceRoutes.freeShipping(d));
        String inv = s(item, "inventory_item_id");
        o.addProperty("storefront_highlight", featured.contains(inv) ? "1" : "0");
        o.addProperty("highlight", featured.contains(inv) ? "1" : "0");
        o.addProperty("on_sale", onSale.contains(inv) ? "1" : "0");
        for (String flag : new String[]{"new_logo", "platinum_logo", "power_dealer"}) {
            o.addProperty(flag, "0");
        }
        JsonArray attrs = item.has("attrs") ? item.getAsJsonArray("attrs") : new JsonArray();
        for (String a : new String[]{"rookie", "autographed", "memorabilia", "serial_numbered", "graded"}) {
            o.addProperty(a + "_logo", attrs.contains(new JsonPrimitive(a)) ? "1" : "0");
        }
        return o;
    }

    // ---- reviews -------------------------------------------------------------------------------

    /** A storefront's reviews, newest first, in pages of 10 from page 0. */
    private static JsonObject feedback(StandInServer server, StandInServer.Request r) {
        JsonObject d = dealer(server, r.get("storefront_id"));
        if (d == null) {
            return StandInServer.error("E_357", "This storefront is not available.");
        }
        List<JsonObject> reviews = reviews(server, s(d, "storefront_id"));
        reviews.sort(Comparator.comparingDouble(o -> num(s(o, "days_ago"))));
        int page = Math.max(0, (int) num(r.get("page")));
        JsonArray rows = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        for (int i = page * FEEDBACK_PAGE; i < Math.min(reviews.size(), (page + 1) * FEEDBACK_PAGE); i++) {
            JsonObject f = reviews.get(i);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"username", "comment", "order_id", "rating_overall", "rating_communcation",
                    "rating_description", "rating_shipping"}) {
                o.addProperty(k, s(f, k));
            }
            o.addProperty("rating_value", s(f, "rating_overall"));
            o.addProperty("created", format.format(new Date(System.currentTimeMillis() - (long) num(s(f, "days_ago")) * 86_400_000L)));
            rows.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("storefront_feedbacks", rows);
        result.addProperty("total_feedback_count", String.valueOf(reviews.size()));
        result.addProperty("nexpage", (page + 1) * FEEDBACK_PAGE < reviews.size() ? String.valueOf(page + 1) : "");
        result.addProperty("storefront_name", s(d, "name"));
        result.addProperty("storefront_id", s(d, "storefront_id"));
        return StandInServer.ok(reviews.isEmpty() ? "No feedback for this dealer yet." : "Feedback", result);
    }

    // ---- related and wanted items --------------------------------------------------------------

    /**
     * Items sharing the given item's sport, brand, set or player: "_storefront" from the same
     * dealer, "_marketplace" from the other dealers (one row an item, its cheapest listing).
     */
    private static JsonObject related(StandInServer server, StandInServer.Request r) {
        JsonObject d = dealer(server, r.get("storefront_id"));
        JsonObject item = server.find("mp_items", "inventory_item_id", r.get("inventory_item_id"));
        if (d == null || item == null) {
            return StandInServer.error("E_357", "This item is no longer available.");
        }
        JsonObject result = new JsonObject();
        String[][] keys = {{"sport", "sport"}, {"brand", "brand"}, {"set_id", "set"}, {"player", "player"}};
        JsonObject viewAll = new JsonObject();
        for (String[] k : keys) {
            viewAll.addProperty(k[0], "sport".equals(k[0]) ? s(item, "sport_id") : s(item, k[1]));
            List<JsonObject> own = new ArrayList<>();
            Map<String, JsonObject> others = new LinkedHashMap<>();
            Map<String, Integer> dealers = new LinkedHashMap<>();
            for (JsonObject o : all(server, "mp_items")) {
                if (num(s(o, "quantity")) <= 0 || !s(o, k[1]).equals(s(item, k[1]))
                        || s(o, "inventory_item_id").equals(s(item, "inventory_item_id"))) {
                    continue;
                }
                if (s(o, "storefront_id").equals(s(d, "storefront_id"))) {
                    own.add(o);
                } else {
                    dealers.merge(s(o, "item_id"), 1, Integer::sum);
                    JsonObject best = others.get(s(o, "item_id"));
                    if (best == null || num(s(o, "price")) < num(s(best, "price"))) {
                        others.put(s(o, "item_id"), o);
                    }
                }
            }
            result.add(k[0] + "_storefront", bucket(server, own, dealers));
            result.add(k[0] + "_marketplace", bucket(server, new ArrayList<>(others.values()), dealers));
        }
        result.add("view_all", viewAll);
        return StandInServer.ok("Related items", result);
    }

    private static JsonObject bucket(StandInServer server, List<JsonObject> items, Map<String, Integer> dealers) {
        JsonArray matches = new JsonArray();
        for (JsonObject o : items) {
            JsonObject store = dealer(server, s(o, "storefront_id"));
            JsonObject m = new JsonObject();
            m.addProperty("item_id", s(o, "item_id"));
            m.addProperty("inventory_item_id", s(o, "inventory_item_id"));
            m.addProperty("multi_dealer", dealers.getOrDefault(s(o, "item_id"), 0) > 1 ? 1 : 0);
            m.add("item", row(store, o, strings(store, "featured"), strings(store, "on_sale")));
            List<JsonObject> listings = new ArrayList<>();
            for (JsonObject l : all(server, "mp_items")) {
                if (s(l, "item_id").equals(s(o, "item_id")) && num(s(l, "quantity")) > 0) {
                    listings.add(l);
                }
            }
            listings.sort(Comparator.comparingDouble(l -> num(s(l, "price"))));
            m.add("compare", MarketplaceRoutes.compare(listings));
            matches.add(m);
        }
        JsonObject b = new JsonObject();
        b.addProperty("records", String.valueOf(matches.size()));
        b.addProperty("size", String.valueOf(ITEM_PAGE));
        b.addProperty("page", "1");
        b.add("matches", matches);
        return b;
    }

    /** Listings in stock, from other dealers, of the items the dealer wants. */
    private static JsonObject wanted(StandInServer server, StandInServer.Request r) {
        JsonObject d = dealer(server, r.get("storefront_id"));
        if (d == null) {
            return StandInServer.error("E_357", "This storefront is not available.");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject o : wantedRows(server, d)) {
            JsonObject row = new JsonObject();
            row.addProperty("title", s(o, "title"));
            row.addProperty("price", money(num(s(o, "price"))));
            row.addProperty("front_image_url", s(o, "image"));
            row.addProperty("inventory_item_id", s(o, "inventory_item_id"));
            row.addProperty("item_id_source", "item");
            row.addProperty("storefront_name", s(dealer(server, s(o, "storefront_id")), "business_name"));
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("rows", rows);
        return StandInServer.ok(rows.size() == 0 ? "No wanted items right now." : "Wanted items", result);
    }

    private static List<JsonObject> wantedRows(StandInServer server, JsonObject d) {
        List<String> wanted = strings(d, "wanted");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(server, "mp_items")) {
            if (wanted.contains(s(o, "item_id")) && num(s(o, "quantity")) > 0 && !s(o, "storefront_id").equals(s(d, "storefront_id"))) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The dealer: its marketplace record with its storefront profile laid over it; null when unknown. */
    private static JsonObject dealer(StandInServer server, String id) {
        JsonObject profile = server.find("sf_dealers", "storefront_id", id);
        if (profile == null) {
            return null;
        }
        JsonObject mp = server.find("mp_storefronts", "storefront_id", id);
        JsonObject d = mp == null ? new JsonObject() : mp.deepCopy();
        for (Map.Entry<String, JsonElement> e : profile.entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        return d;
    }

    private static List<JsonObject> allDealers(StandInServer server) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : all(server, "sf_dealers")) {
            out.add(dealer(server, s(p, "storefront_id")));
        }
        return out;
    }

    private static List<JsonObject> storeItems(StandInServer server, String storefrontId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : all(server, "mp_items")) {
            if (storefrontId.equals(s(item, "storefront_id")) && num(s(item, "quantity")) > 0) {
                out.add(item);
            }
        }
        return out;
    }

    private static List<JsonObject> reviews(StandInServer server, String storefrontId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : all(server, "sf_feedback")) {
            if (storefrontId.equals(s(f, "storefront_id"))) {
                out.add(f);
            }
        }
        return out;
    }

    private static String rating(List<JsonObject> reviews, String field) {
        double sum = 0;
        for (JsonObject f : reviews) {
            sum += num(s(f, field));
        }
        return money(sum / reviews.size());
    }

    private static int count(List<JsonObject> items, List<String> ids) {
        int n = 0;
        for (JsonObject item : items) {
            if (ids.contains(s(item, "inventory_item_id"))) {
                n++;
            }
        }
        return n;
    }

    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static List<JsonObject> all(StandInServer server, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.records.getOrDefault(kind, new JsonArray())) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> list(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(field) && o.get(field).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(field)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<String> strings(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(field) && o.get(field).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(field)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static String s(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static double num(String v) {
        return v != null && v.trim().matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(v.trim()) : 0;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String trim(String v) {
        return v == null ? "" : v.trim();
    }

    private static String lower(String v) {
        return trim(v).toLowerCase(Locale.US);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
