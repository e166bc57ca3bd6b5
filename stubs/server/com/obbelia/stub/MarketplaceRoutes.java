package com.obbelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in server's endpoints for the marketplace (base "marketplace/", payments under
 * "marketplace_bt/"). Listings come from mp_items.json (one record a dealer's listing), dealers with
 * their shipping methods and promo codes from mp_storefronts.json, sport attributes, banners,
 * countries and states from their mp_ files; an item's detail takes its price-guide range and name from
 * its card (cards.json) and its sale from the dealer's on-sale list (sf_dealers.json), the price that the cart, the review and the order
 * charge; a dealer's free_shipping_min frees its shipping. Carts (mp_carts), saved addresses (mp_addresses) and
 * orders (mp_orders) are kept in memory: an add, a quantity change, a removal, an address, a promo,
 * a shipping choice and a placed order change what the next request sees. Merging a previous cart
 * fails (E_362) while one of its items is no longer listed; a cart with "can_checkout": false is
 * reviewed with checkout not allowed.
 */
final class MarketplaceRoutes {

    private static final String MP = "marketplace/";
    private static final String BT = "marketplace_bt/";
    static final String[] FILTER_KEYS = {"sport", "year", "team", "condition_name"};

    private MarketplaceRoutes() {
    }

    static void register(StandInServer server) {
        server.secured(MP + "get_mp_sports_item_count_list", r -> sportCounts(server));
        server.secured(MP + "get_ad_campaigns_list", r -> campaigns(server));
        server.secured(MP + "get_mp_sports_attribute_list", r -> attributes(server));
        server.secured(MP + "get_cart_count", r -> cartCount(server, r));
        server.secured(MP + "search_mp_item", r -> search(server, r));
        server.secured(MP + "get_mp_item_detail_by_item_id", r -> itemDetail(server, r));
        server.secured(MP + "add_to_cart", r -> addToCart(server, r));
        server.secured(MP + "get_mp_cart_items", r -> cartItems(server, r));
        server.secured(MP + "update_item", r -> updateItem(server, r));
        server.secured(MP + "remove_item", r -> removeItem(server, r));
        server.secured(MP + "empty_cart", r -> emptyCart(server, r));
        server.secured(MP + "auto_merge_mp_carts", r -> previousCart(server, r, true));
        server.secured(MP + "remove_previous_carts", r -> previousCart(server, r, false));
        server.secured(MP + "get_timestamp_cst", r -> {
            JsonObject result = new JsonObject();
            result.addProperty("ct_cst", System.currentTimeMillis());
            return StandInServer.ok("Server time", result);
        });
        server.secured(MP + "get_cart_address", r -> addresses(server, r));
        server.secured(MP + "save_address_cart", r -> saveAddress(server, r));
        server.secured(MP + "review_cart", r -> review(server, r));
        server.secured(MP + "apply_promo", r -> promo(server, r, true));
        server.secured(MP + "remove_promo", r -> promo(server, r, false));
        server.secured(BT + "get_client_bt_token_new", r -> clientToken(server, r));
        server.secured(BT + "place_order", r -> placeOrder(server, r));
        server.secured(MP + "get_mp_orders", r -> orders(server, r));
        server.secured(MP + "get_mp_order_detail", r -> orderDetail(server, r));
    }

    // ---- browsing ------------------------------------------------------------------------------

    private static JsonObject sportCounts(StandInServer server) {
        Map<String, JsonObject> bySport = new LinkedHashMap<>();
        for (JsonObject item : all(server, "mp_items")) {
            if (num(item, "quantity") <= 0) {
                continue;
            }
            JsonObject sport = bySport.computeIfAbsent(s(item, "sport_id"), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("sport_id", id);
                o.addProperty("name", s(item, "sport"));
                o.addProperty("count", "0");
                return o;
            });
            sport.addProperty("count", String.valueOf(Integer.parseInt(s(sport, "count")) + 1));
        }
        JsonObject result = new JsonObject();
        result.add("sports_item_count_list", array(bySport.values()));
        return StandInServer.ok("Sports list", result);
    }

    private static JsonObject campaigns(StandInServer server) {
        JsonArray list = new JsonArray();
        for (JsonObject c : all(server, "mp_campaigns")) {
            if (!"0".equals(s(c, "active"))) {
                list.add(c);
            }
        }
        JsonObject result = new JsonObject();
        result.add("ad_campaigns_list", list);
        return StandInServer.ok("Campaigns", result);
    }

    private static JsonObject attributes(StandInServer server) {
        JsonObject bySport = new JsonObject();
        for (JsonObject a : all(server, "mp_sport_attributes")) {
            if (!bySport.has(s(a, "sport_id"))) {
                bySport.add(s(a, "sport_id"), new JsonArray());
            }
            bySport.getAsJsonArray(s(a, "sport_id")).add(a);
        }
        JsonObject result = new JsonObject();
        result.add("sports_attribute_list", bySport);
        return StandInServer.ok("Sport attributes", result);
    }

    /** search_option "main": one row an item (its cheapest listing), "compare": every dealer's listing of item_id. */
    private static JsonObject search(StandInServer server, StandInServer.Request r) {
        int page = Math.max(1, (int) num(r.fields, "page"));
        int size = Math.max(1, (int) num(r.fields, "size"));
        if ("compare".equals(r.get("search_option"))) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject item : all(server, "mp_items")) {
                if (s(item, "item_id").equals(r.get("item_id")) && num(item, "quantity") > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("item_id", s(item, "item_id"));
                    row.addProperty("inventory_item_id", s(item, "inventory_item_id"));
                    row.addProperty("multi_dealer", 0);
                    row.add("item", listing(server, item));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingDouble(o -> num(o.getAsJsonObject("item"), "price")));
            if (rows.isEmpty()) {
                return StandInServer.error("E_1202", "No dealer sells this item right now.");
            }
            return StandInServer.ok("Compare", page(rows, rows.size(), page, size));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : all(server, "mp_items")) {
            if (num(item, "quantity") > 0 && matches(item, r)) {
                found.add(item);
            }
        }
        Map<String, List<JsonObject>> byItem = new LinkedHashMap<>();
        for (JsonObject item : found) {
            byItem.computeIfAbsent(s(item, "item_id"), k -> new ArrayList<>()).add(item);
        }
        List<JsonObject> rows = new ArrayList<>();
        Map<JsonObject, JsonObject> rawOf = new java.util.IdentityHashMap<>();
        for (List<JsonObject> listings : byItem.values()) {
            listings.sort(Comparator.comparingDouble(o -> num(o, "price")));
            JsonObject first = listings.get(0);
            JsonObject row = new JsonObject();
            row.addProperty("item_id", s(first, "item_id"));
            row.addProperty("inventory_item_id", s(first, "inventory_item_id"));
            row.addProperty("multi_dealer", listings.size() > 1 ? 1 : 0);
            row.add("item", listing(server, first));
            row.add("compare", compare(listings));
            rows.add(row);
            rawOf.put(row, first);
        }
        String sortBy = r.get("sort_by");
        if (sortBy != null && !sortBy.isEmpty()) {
            Comparator<JsonObject> by = Arrays.asList("price", "quantity", "print_run", "condition_id").contains(sortBy)
                    ? Comparator.comparingDouble(o -> num(rawOf.get(o), sortBy))
                    : Comparator.comparing(o -> s(rawOf.get(o), "title"));
            rows.sort("DESC".equalsIgnoreCase(r.get("sort_order")) ? by.reversed() : by);
        }
        JsonObject result = page(rows, found.size(), page, size);
        result.add("applied_filters", appliedFilters(r));
        result.add("available_filters", availableFilters(found));
        return StandInServer.ok("Search results", result);
    }

    /** The ranges of an item's listings, sorted by price (cheapest first), as a row with several dealers shows them. */
    static JsonObject compare(List<JsonObject> listings) {
        JsonObject first = listings.get(0);
        JsonObject compare = new JsonObject();
        compare.add("price", range("min_price", money(num(first, "price")), "max_price",
                money(num(listings.get(listings.size() - 1), "price"))));
        double minQ = Double.MAX_VALUE;
        double maxQ = 0;
        for (JsonObject l : listings) {
            minQ = Math.min(minQ, num(l, "quantity"));
            maxQ = Math.max(maxQ, num(l, "quantity"));
        }
        compare.add("quantity", range("min_quantity", String.valueOf((int) minQ), "max_quantity", String.valueOf((int) maxQ)));
        List<JsonObject> byCondition = new ArrayList<>(listings);
        byCondition.sort(Comparator.comparingDouble(o -> num(o, "condition_id")));
        compare.add("condition_id", range("min_condition_id", s(byCondition.get(0), "condition_name"),
                "max_condition_id", s(byCondition.get(byCondition.size() - 1), "condition_name")));
        compare.add("print_run", range("min_printrun", s(first, "print_run"), "max_printrun", s(listings.get(listings.size() - 1), "print_run")));
        compare.addProperty("total", String.valueOf(listings.size()));
        compare.addProperty("image", s(first, "image"));
        return compare;
    }

    private static boolean matches(JsonObject item, StandInServer.Request r) {
        String text = (s(item, "title") + " " + s(item, "team") + " " + s(item, "player") + " " + s(item, "set")).toLowerCase(Locale.US);
        for (String word : String.valueOf(r.get("term") == null ? "" : r.get("term")).toLowerCase(Locale.US).split("\\s+")) {
            if (!word.isEmpty() && !text.contains(word)) {
                return false;
            }
        }
        String sport = r.get("sport");
        if (sport != null && !sport.isEmpty() && !Arrays.asList(sport.split("\\|")).contains(s(item, "sport"))
                && !sport.equals(s(item, "sport_id"))) {
            return false;
        }
        String attr = r.get("attr");
        if (attr != null && !attr.isEmpty() && !item.getAsJsonArray("attrs").contains(new com.google.gson.JsonPrimitive(attr))) {
            return false;
        }
        for (String key : FILTER_KEYS) {
            String wanted = r.get(key);
            if (!"sport".equals(key) && wanted != null && !wanted.isEmpty() && !Arrays.asList(wanted.split("\\|")).contains(s(item, key))) {
                return false;
            }
        }
        String price = r.get("price");
        if (price != null && price.contains("|")) {
            String[] bounds = price.split("\\|", -1);
            double p = num(item, "price");
            if (!bounds[0].isEmpty() && p < Double.parseDouble(bounds[0]) || !bounds[1].isEmpty() && p > Double.parseDouble(bounds[1])) {
                return false;
            }
        }
        return true;
    }

    static JsonArray appliedFilters(StandInServer.Request r) {
        JsonArray applied = new JsonArray();
        for (String key : FILTER_KEYS) {
            String wanted = r.get(key);
            if (wanted != null && !wanted.isEmpty()) {
                JsonArray values = new JsonArray();
                for (String v : wanted.split("\\|")) {
                    values.add(filter(key, v, v, null));
                }
                JsonObject group = new JsonObject();
                group.add(key, values);
                applied.add(group);
            }
        }
        String price = r.get("price");
        if (price != null && price.contains("|")) {
            JsonObject entry = filter("price", price, "Price", null);
            entry.addProperty("gte", price.split("\\|", -1)[0]);
            entry.addProperty("lte", price.split("\\|", -1)[1]);
            JsonArray values = new JsonArray();
            values.add(entry);
            JsonObject group = new JsonObject();
            group.add("price", values);
            applied.add(group);
        }
        return applied;
    }

    static JsonArray availableFilters(List<JsonObject> found) {
        JsonArray available = new JsonArray();
        for (String key : FILTER_KEYS) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject item : found) {
                if (!s(item, key).isEmpty()) {
                    counts.merge(s(item, key), 1, Integer::sum);
                }
            }
            JsonArray values = new JsonArray();
            counts.forEach((v, n) -> values.add(filter(key, v, v, String.valueOf(n))));
            JsonObject group = new JsonObject();
            group.add(key, values);
            available.add(group);
        }
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonObject item : found) {
            min = Math.min(min, num(item, "price"));
            max = Math.max(max, num(item, "price"));
        }
        if (found.isEmpty()) {
            return available;
        }
        JsonArray price = new JsonArray();
        price.add(filter("price", money(min) + "|" + money(max), "Price", String.valueOf(found.size())));
        JsonObject group = new JsonObject();
        group.add("price", price);
        available.add(group);
        return available;
    }

    private static JsonObject filter(String key, String value, String title, String count) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        o.addProperty("title", title);
        if (count != null) {
            o.addProperty("count", count);
        }
        return o;
    }

    private static JsonObject page(List<JsonObject> rows, int records, int page, int size) {
        JsonArray matches = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            matches.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("records", String.valueOf(records));
        result.addProperty("total_unique_records", String.valueOf(rows.size()));
        result.addProperty("page", String.valueOf(page));
        result.addProperty("size", String.valueOf(size));
        result.add("matches", matches);
        return result;
    }

    /** A listing as the search rows show it (MP_SearchModel.MP_item). */
    private static JsonObject listing(StandInServer server, JsonObject item) {
        JsonObject store = storefront(server, s(item, "storefront_id"));
        JsonObject o = new JsonObject();
        for (String f : new String[]{"inventory_item_id", "item_id", "title", "team", "print_run", "quantity", "image",
                "inventory_item_type", "storefront_id"}) {
            o.addProperty(f, s(item, f));
        }
        o.addProperty("condition_id", s(item, "condition_name"));
        o.addProperty("price", money(num(item, "price")));
        o.addProperty("result_type", "item");
        o.addProperty("storefront_name", s(store, "business_name"));
        o.addProperty("storefront_rating", s(store, "rating"));
        o.addProperty("vacation_mode", s(store, "vacation_message").isEmpty() ? "0" : "1");
        o.addProperty("vacation_message", s(store, "vacation_message"));
        o.addProperty("has_free_shipping", freeShipping(store).isEmpty() ? "0" : "1");
        o.addProperty("free_shipping_msg", freeShipping(store));
        for (String flag : new String[]{"new_logo", "platinum_logo", "power_dealer"}) {
            o.addProperty(flag, "0");
        }
        // As the storefront's rows: the dealer's featured listings are highlighted, its on_sale ones on sale.
        JsonObject dealer = server.find("sf_dealers", "storefront_id", s(item, "storefront_id"));
        boolean featured = dealer != null && dealer.has("featured")
                && dealer.getAsJsonArray("featured").contains(new com.google.gson.JsonPrimitive(s(item, "inventory_item_id")));
        o.addProperty("on_sale", saleOf(server, item) != null ? "1" : "0");
        o.addProperty("highlight", featured ? "1" : "0");
        o.addProperty("storefront_highlight", featured ? "1" : "0");
        JsonArray attrs = item.getAsJsonArray("attrs");
        for (String a : new String[]{"rookie", "autographed", "memorabilia", "serial_numbered", "graded"}) {
            o.addProperty(a + "_logo", attrs != null && attrs.contains(new com.google.gson.JsonPrimitive(a)) ? "1" : "0");
        }
        return o;
    }

    private static JsonObject itemDetail(StandInServer server, StandInServer.Request r) {
        JsonObject item = server.find("mp_items", "inventory_item_id", r.get("inventory_item_id"));
        if (item == null) {
            return StandInServer.error("E_357", "This item is no longer available.");
        }
        JsonObject store = storefront(server, s(item, "storefront_id"));
        JsonArray attrs = item.getAsJsonArray("attrs");
        JsonObject inv = new JsonObject();
        inv.addProperty("item_id", s(item, "item_id"));
        inv.addProperty("front_image_url", s(item, "image"));
        inv.addProperty("back_image_url", s(item, "image"));
        inv.addProperty("condition", s(item, "condition_name"));
        inv.addProperty("price", money(num(item, "price")));
        inv.addProperty("quantity_available", s(item, "quantity"));
        inv.addProperty("quantity", s(item, "quantity"));
        inv.addProperty("short_description", s(item, "short_description"));
        inv.addProperty("vacation_message", s(store, "vacation_message"));
        for (String f : new String[]{"expected_fulfillment_date", "expected_fulfillment_message", "use_stock_photo_message",
                "price_off_percentage", "beckett_value", "other_attributes"}) {
            inv.addProperty(f, "");
        }
        inv.addProperty("condition_description", s(item, "condition_name"));
        JsonObject card = server.find("cards", "item_id", s(item, "item_id"));
        inv.addProperty("price_low", s(card, "price_low"));
        inv.addProperty("price_high", s(card, "price_high"));
        inv.addProperty("url_name", s(card, "disp_title").toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""));
        JsonObject dealer = saleOf(server, item);
        boolean sale = dealer != null;
        inv.addProperty("sale_price", sale ? money(charged(server, item)) : "");
        inv.addProperty("sale_price_percentage", sale ? s(dealer, "sale_percent") : "");
        inv.addProperty("sale_end_timestamp", sale ? saleEnd(dealer, "yyyy-MM-dd HH:mm:ss") : "");
        inv.addProperty("item_id_source", s(item, "inventory_item_type").toUpperCase(Locale.US));
        inv.addProperty("grade_value", "0");
        inv.addProperty("use_stock_photo", "0");
        inv.addProperty("has_beckett_value", "0");
        JsonObject onSale = new JsonObject();
        onSale.addProperty("status", sale ? "1" : "0");
        inv.add("on_sale", onSale);
        inv.addProperty("has_pricing", false);
        inv.addProperty("new_item", false);
        inv.addProperty("graded", attrs.contains(new com.google.gson.JsonPrimitive("graded")));
        for (String a : new String[]{"autographed", "memorabilia", "serial_numbered"}) {
            inv.addProperty(a, attrs.contains(new com.google.gson.JsonPrimitive(a)) ? "1" : "0");
        }
        inv.addProperty("rookie_card", attrs.contains(new com.google.gson.JsonPrimitive("rookie")) ? "1" : "0");
        JsonObject details = new JsonObject();
        for (String f : new String[]{"title", "set", "sport", "sport_id", "brand", "manufacturer", "year", "print_run", "grader"}) {
            details.addProperty(f, s(item, f));
        }
        JsonObject players = new JsonObject();
        JsonObject player = new JsonObject();
        player.addProperty("id", s(item, "item_id"));
        player.addProperty("display_name", s(item, "player"));
        players.add(s(item, "item_id"), player);
        details.add("players", players);
        JsonObject teams = new JsonObject();
        JsonObject team = new JsonObject();
        team.addProperty("id", s(item, "item_id"));
        team.addProperty("name", s(item, "team"));
        teams.add(s(item, "item_id"), team);
        details.add("teams", teams);
        JsonObject result = new JsonObject();
        result.add("inventory_item", inv);
        result.add("item_details", details);
        return StandInServer.ok("Item detail", result);
    }

    /** The listing's dealer profile (sf_dealers) when the dealer has the listing on sale, else null. */
    private static JsonObject saleOf(StandInServer server, JsonObject item) {
        JsonObject dealer = server.find("sf_dealers", "storefront_id", s(item, "storefront_id"));
        return dealer != null && dealer.has("on_sale")
                && dealer.getAsJsonArray("on_sale").contains(new com.google.gson.JsonPrimitive(s(item, "inventory_item_id"))) ? dealer : null;
    }

    /** What a listing costs: its price less the dealer's sale_percent while on sale (to the cent), else its price. */
    private static double charged(StandInServer server, JsonObject item) {
        JsonObject dealer = saleOf(server, item);
        return dealer == null ? num(item, "price") : Math.round(num(item, "price") * (100 - num(dealer, "sale_percent"))) / 100.0;
    }

    private static String saleEnd(JsonObject dealer, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(System.currentTimeMillis() + (long) num(dealer, "sale_ends_in_days") * 86_400_000L));
    }

    /** A dealer's free domestic shipping, as the item detail words it, for a dealer with a free_shipping_min; else "". */
    static String freeShipping(JsonObject store) {
        return num(store, "free_shipping_min") > 0 ? "Free Domestic Shipping (min. order $" + s(store, "free_shipping_min") + ")" : "";
    }

    // ---- cart ----------------------------------------------------------------------------------

    private static JsonObject cartCount(StandInServer server, StandInServer.Request r) {
        JsonObject cart = cart(server, r, false);
        JsonObject result = new JsonObject();
        result.addProperty("total_items", cart == null ? 0 : count(cart));
        result.addProperty("cs_cart_id", cart == null ? "" : s(cart, "cart_id"));
        return StandInServer.ok("Cart count", result);
    }

    private static JsonObject addToCart(StandInServer server, StandInServer.Request r) {
        JsonObject existing = cart(server, r, false);
        String asked = r.get("shopping_cart_id");
        if (existing != null && asked != null && !asked.isEmpty() && !asked.equals(s(existing, "cart_id"))) {
            return withCartId(StandInServer.error("E_358", "Your cart has changed."), existing);
        }
        String[] ids = String.valueOf(r.get("inventory_item_ids")).split("\\s*,\\s*");
        String[] qtys = String.valueOf(r.get("quantities")).split("\\s*,\\s*");
        JsonArray warnings = new JsonArray();
        int added = 0;
        JsonObject cart = existing;
        for (int i = 0; i < ids.length; i++) {
            JsonObject item = server.find("mp_items", "inventory_item_id", ids[i]);
            if (item == null) {
                if (ids.length == 1) {
                    return StandInServer.error("E_357", "This item is no longer available.");
                }
                warnings.add(warning("An item is no longer available.", ""));
                continue;
            }
            int qty = i < qtys.length && qtys[i].matches("\\d+") ? Integer.parseInt(qtys[i]) : 0;
            JsonObject line = cart == null ? null : line(cart, ids[i]);
            int inCart = line == null ? 0 : line.get("qty").getAsInt();
            if (qty < 1 || inCart + qty > num(item, "quantity")) {
                warnings.add(warning("Only " + s(item, "quantity") + " of " + s(item, "title") + " available.", s(item, "storefront_id")));
                continue;
            }
            cart = cart(server, r, true);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("shopping_cart_item_id", String.valueOf(next(server, "mp_cart_items", 9000)));
                line.addProperty("inventory_item_id", ids[i]);
                line.addProperty("qty", 0);
                cart.getAsJsonArray("items").add(line);
            }
            line.addProperty("qty", inCart + qty);
            added++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("cs_cart_id", s(cart, "cart_id"));
        result.addProperty("total_items", cart == null ? 0 : count(cart));
        result.add("warnings", warnings);
        if (warnings.size() == 0) {
            return StandInServer.ok("Added to cart.", result);
        }
        JsonObject answer = StandInServer.error(added > 0 ? "E_356" : "E_359", warnings.get(0).getAsJsonObject().get("msg").getAsString());
        answer.add("result", result);
        return answer;
    }

    private static JsonObject cartItems(StandInServer server, StandInServer.Request r) {
        JsonObject cart = cart(server, r, false);
        JsonObject wrong = checkCart(cart, r.get("shopping_cart_id"));
        if (wrong != null) {
            return wrong;
        }
        JsonObject result = new JsonObject();
        result.addProperty("shopping_cart_id", s(cart, "cart_id"));
        result.addProperty("total_items", count(cart));
        JsonArray details = new JsonArray();
        JsonArray panel = new JsonArray();
        double grand = 0;
        for (Map.Entry<String, List<JsonObject>> e : byStorefront(server, cart).entrySet()) {
            JsonObject store = storefront(server, e.getKey());
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonObject line : e.getValue()) {
                JsonObject item = server.find("mp_items", "inventory_item_id", s(line, "inventory_item_id"));
                JsonObject row = cartRow(server, line, item);
                row.addProperty("quantity_available", s(item, "quantity"));
                row.addProperty("show_remove_btn", true);
                items.add(row);
                total += charged(server, item) * line.get("qty").getAsInt();
            }
            JsonObject section = new JsonObject();
            section.add("storefront", storeHead(store));
            section.add("items", items);
            section.add("presale_items", new JsonArray());
            section.addProperty("total", money(total));
            section.addProperty("free_shipping_lbl", !freeShipping(store).isEmpty() && total >= num(store, "free_shipping_min")
                    ? "Your order qualifies for <b>" + freeShipping(store) + "</b>" : "");
            section.addProperty("shipping_policy", s(store, "shipping_policy"));
            details.add(section);
            JsonObject p = new JsonObject();
            p.addProperty("storefront_id", e.getKey());
            p.addProperty("dealer", s(store, "business_name"));
            p.addProperty("sub_total", money(total));
            panel.add(p);
            grand += total;
        }
        result.addProperty("grand_total", money(grand));
        result.add("cart_details", details);
        result.add("right_panel", panel);
        offerClock(cart, result);
        if (cart.has("old_items") && cart.getAsJsonArray("old_items").size() > 0) {
            result.add("oldCartItems", cart.getAsJsonArray("old_items"));
        }
        return StandInServer.ok("Cart", result);
    }

    private static JsonObject updateItem(StandInServer server, StandInServer.Request r) {
        JsonObject cart = cart(server, r, false);
        JsonObject wrong = checkCart(cart, r.get("shopping_cart_id"));
        if (wrong != null) {
            return wrong;
        }
        JsonObject line = null;
        for (JsonElement e : cart.getAsJsonArray("items")) {
            if (s(e.getAsJsonObject(), "shopping_cart_item_id").equals(r.get("shopping_cart_item_id"))) {
                line = e.getAsJsonObject();
            }
        }
        if (line == null) {
            return StandInServer.error("E_357", "This item is no longer in your cart.");
        }
        JsonObject item = server.find("mp_items", "inventory_item_id", s(line, "inventory_item_id"));
        int qty = String.valueOf(r.get("quantity")).matches("\\d+") ? Integer.parseInt(r.get("quantity")) : 0;
        if (qty < 1 || qty > num(item, "quantity")) {
            return StandInServer.error("E_359", "Only " + s(item, "quantity") + " of " + s(item, "title") + " available.");
        }
        line.addProperty("qty", qty);
        return StandInServer.ok("Quantity updated.", cartIdResult(cart));
    }

    private static JsonObject removeItem(StandInServer server, StandInServer.Request r) {
        JsonObject cart = cart(server, r, false);
        JsonObject wrong = checkCart(cart, r.get("shopping_cart_id"));
        if (wrong != null) {
            return wrong;
        }
        List<String> ids = Arrays.asList(String.valueOf(r.get("inventory_item_id")).split("\\s*,\\s*"));
        if (!removeLines(cart, l -> ids.contains(s(l, "inventory_item_id")))) {
            return StandInServer.error("E_357", "This item is no longer in your cart.");
        }
        return StandInServer.ok("Item removed.", cartIdResult(cart));
    }

    private static JsonObject emptyCart(StandInServer server, StandInServer.Request r) {
        JsonObject cart = cart(server, r, false);
        JsonObject wrong = checkCart(cart, r.get("shopping_cart_id"));
        if (wrong != null) {
            return wrong;
        }
        String store = r.get("storefront_id");
        removeLines(cart, l -> store == null || store.isEmpty()
                || store.equals(s(server.find("mp_items", "inventory_item_id", s(l, "inventory_item_id")), "storefront_id")));
        return StandInServer.ok(store == null || store.isEmpty() ? "Cart emptied." : "Dealer's items removed.", cartIdResult(cart));
    }

    private static JsonObject previousCart(StandInServer server, StandInServer.Request r, boolean merge) {
        JsonObject cart = cart(server, r, false);
        if (cart == null) {
            return StandInServer.error("E_386", "Your cart is empty.");
        }
        JsonArray old = cart.has("old_items") ? cart.getAsJsonArray("old_items") : new JsonArray();
        if (merge) {
            for (JsonElement e : old) {
                if (server.find("mp_items", "inventory_item_id", s(e.getAsJsonObject(), "inventory_item_id")) == null) {
                    return StandInServer.error("E_362", "An item of your previous cart is no longer listed.");
                }
            }
            for (JsonElement e : old) {
                JsonObject o = e.getAsJsonObject();
                JsonObject line = line(cart, s(o, "inventory_item_id"));
                int qty = o.has("qty") ? o.get("qty").getAsInt() : 1;
                if (line == null) {
                    o.addProperty("qty", qty);
                    cart.getAsJsonArray("items").add(o);
                } else {
                    line.addProperty("qty", line.get("qty").getAsInt() + qty);
                }
            }
        }
        cart.add("old_items", new JsonArray());
        return StandInServer.ok(merge ? "Carts merged." : "Previous cart removed.", cartIdResult(cart));
    }

    // ---- checkout ------------------------------------------------------------------------------

    private static JsonObject addresses(StandInServer server, StandInServer.Request r) {
        JsonObject cart = cart(server, r, false);
        JsonObject wrong = checkCart(cart, r.get("shopping_cart_id"));
        if (wrong != null) {
            return wrong;
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : all(server, "mp_addresses")) {
            if (s(a, "user_id").equals(userId(r))) {
                list.add(a);
            }
        }
        JsonObject result = new JsonObject();
        result.add("saved_address", cart.has("address") ? cart.get("address") : new JsonObject());
        result.add("address", list);
        result.add("countries", server.records.getOrDefault("mp_countries", new JsonArray()));
        result.add("states", server.records.getOrDefault("mp_states", new JsonArray()));
        result.add("canada_zone_states", new JsonArray());
        result.addProperty("mo_country_validation_required", "no");
        offerClock(cart, result);
        return StandInServer.ok(list.size() == 0 ? "No saved addresses." : "Addresses", result);
    }

    private static JsonObject saveAddress(StandInServer server, StandInServer.Request r) {
        JsonObject cart = cart(server, r, false);
        JsonObject wrong = checkCart(cart, r.get("shopping_cart_id"));
        if (wrong != null) {
            return wrong;
        }
        for (String f : new String[]{"first_name", "last_name", "street_1", "city", "country", "zipcode"}) {
            if (blank(r.get("s_" + f)) || blank(r.get("b_" + f))) {
                return StandInServer.error("E_378", "Please fill in the " + f.replace('_', ' ') + ".");
            }
        }
        if ("US".equalsIgnoreCase(r.get("s_country")) && server.find("mp_states", "name", r.get("s_state")) == null
                && server.find("mp_states", "id", r.get("s_state_id")) == null) {
            return StandInServer.error("E_378", "Please choose a valid state.");
        }
        JsonObject saved = new JsonObject();
        String[] fields = {"first_name", "last_name", "street_1", "street_2", "city", "country", "state", "state_id", "zipcode"};
        for (String side : new String[]{"s_", "b_"}) {
            for (String f : fields) {
                saved.addProperty(side + f, r.get(side + f) == null ? "" : r.get(side + f));
            }
        }
        saved.addProperty("s_phone", r.get("s_phone") == null ? "" : r.get("s_phone"));
        JsonObject address = null;
        for (JsonObject a : all(server, "mp_addresses")) {
            if (s(a, "user_id").equals(userId(r)) && s(a, "street_1").equalsIgnoreCase(s(saved, "s_street_1"))
                    && s(a, "zipcode").equals(s(saved, "s_zipcode"))) {
                address = a;
            }
        }
        if (address == null) {
            address = new JsonObject();
            address.addProperty("address_id", String.valueOf(next(server, "mp_addresses", 500)));
            address.addProperty("user_id", userId(r));
            server.records.computeIfAbsent("mp_addresses", k -> new JsonArray()).add(address);
        }
        for (String f : fields) {
            address.addProperty(f, s(saved, "s_" + f));
        }
        address.addProperty("phone", s(saved, "s_phone"));
        saved.addProperty("address_id", s(address, "address_id"));
        cart.add("address", saved);
        JsonObject result = cartIdResult(cart);
        result.addProperty("shopping_cart_id", s(cart, "cart_id"));
        return StandInServer.ok("Address saved.", result);
    }

    /** review_cart: the cart with its shipping choices; a form body may choose "shipping[sf][regular]". */
    private static JsonObject review(StandInServer server, StandInServer.Request r) {
        JsonObject cart = cart(server, r, false);
        JsonObject wrong = checkCart(cart, r.get("shopping_cart_id"));
        if (wrong != null) {
            return wrong;
        }
        if (!cart.has("address")) {
            return StandInServer.error("E_388", "Please add a shipping address.");
        }
        JsonObject chosen = cart.has("shipping") ? cart.getAsJsonObject("shipping") : new JsonObject();
        for (Map.Entry<String, String> f : r.fields.entrySet()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("shipping\\[(\\w+)]\\[regular]").matcher(f.getKey());
            if (m.matches()) {
                if (method(storefront(server, m.group(1)), f.getValue()) == null) {
                    return StandInServer.error("E_394", "That shipping method is not offered.");
                }
                chosen.addProperty(m.group(1), f.getValue());
            }
        }
        cart.add("shipping", chosen);
        Totals t = totals(server, cart);
        JsonObject result = new JsonObject();
        result.addProperty("shopping_cart_id", s(cart, "cart_id"));
        result.addProperty("total_items", count(cart));
        result.addProperty("grand_total", money(t.grand));
        result.addProperty("canCheckout", !cart.has("can_checkout") || cart.get("can_checkout").getAsBoolean());
        JsonArray details = new JsonArray();
        JsonArray panel = new JsonArray();
        JsonArray selected = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byStorefront(server, cart).entrySet()) {
            JsonObject store = storefront(server, e.getKey());
            JsonObject head = storeHead(store);
            JsonObject methods = new JsonObject();
            JsonArray regular = new JsonArray();
            for (JsonElement m : store.has("shipping_methods") ? store.getAsJsonArray("shipping_methods") : new JsonArray()) {
                JsonObject copy = m.getAsJsonObject().deepCopy();
                if (t.freeShipping.contains(e.getKey())) {
                    copy.addProperty("shipping_total", 0);
                }
                regular.add(copy);
            }
            methods.add("regular", regular);
            methods.add("presale", new JsonArray());
            head.add("shipping_methods", methods);
            head.addProperty("cart_tax", 0);
            head.addProperty("freeShippingMessage", t.freeShipping.contains(e.getKey()) ? "Your order qualifies for <b>" + freeShipping(store) + "</b>" : "");
            String code = cart.has("promos") && cart.getAsJsonObject("promos").has(e.getKey())
                    ? cart.getAsJsonObject("promos").get(e.getKey()).getAsString() : null;
            if (code != null) {
                JsonObject promo = promoOf(store, code);
                JsonObject applied = new JsonObject();
                applied.addProperty("promo_id", code);
                applied.addProperty("promo_type", "percent");
                applied.addProperty("title", s(promo, "title"));
                applied.addProperty("storefront_id", e.getKey());
                head.add("applied_promo", applied);
            }
            JsonArray items = new JsonArray();
            for (JsonObject line : e.getValue()) {
                JsonObject item = server.find("mp_items", "inventory_item_id", s(line, "inventory_item_id"));
                JsonObject row = cartRow(server, line, item);
                // The review reads a row on sale (price not "0") as price charged, actual_sale_price struck through.
                double unit = charged(server, item);
                if (saleOf(server, item) != null) {
                    row.addProperty("price", money(unit));
                }
                row.addProperty("sale_price", money(unit));
                row.addProperty("sub_total", money(unit * line.get("qty").getAsInt()));
                row.addProperty("price_before_promo_discount", code == null ? 0 : unit);
                row.addProperty("actual_sale_price", money(num(item, "price")));
                row.addProperty("sale_actual_total", money(num(item, "price") * line.get("qty").getAsInt()));
                items.add(row);
            }
            double sub = t.subtotals.get(e.getKey());
            JsonObject section = new JsonObject();
            section.add("storefront", head);
            section.add("items", items);
            section.add("presale_items", new JsonArray());
            section.addProperty("indv_sub_total", money(sub));
            section.addProperty("savings", money(t.discounts.get(e.getKey())));
            section.addProperty("total", money(sub - t.discounts.get(e.getKey())));
            section.addProperty("shipping_policy", s(store, "shipping_policy"));
            details.add(section);
            JsonObject p = new JsonObject();
            p.addProperty("storefront_id", e.getKey());
            p.addProperty("dealer", s(store, "business_name"));
            p.addProperty("items_count", String.valueOf(e.getValue().size()));
            p.addProperty("sub_total", money(sub));
            panel.add(p);
            JsonObject m = method(store, chosen.has(e.getKey()) ? chosen.get(e.getKey()).getAsString() : null);
            if (m != null) {
                JsonObject sel = new JsonObject();
                sel.addProperty("storefront_id", e.getKey());
                sel.addProperty("method_id", s(m, "shipping_method_id"));
                sel.addProperty("method_type", "regular");
                sel.addProperty("shipping_total", money(t.shipping.get(e.getKey())));
                selected.add(sel);
            }
        }
        result.add("cart_details", details);
        result.add("right_panel", panel);
        result.add("selectedMethods", selected);
        offerClock(cart, result);
        return StandInServer.ok("Review cart", result);
    }

    private static JsonObject promo(StandInServer server, StandInServer.Request r, boolean apply) {
        JsonObject cart = cart(server, r, false);
        JsonObject wrong = checkCart(cart, r.get("shopping_cart_id"));
        if (wrong != null) {
            return wrong;
        }
        String store = r.get("storefront_id");
        if (!byStorefront(server, cart).containsKey(store)) {
            return StandInServer.error("E_391", "No items from this dealer in your cart.");
        }
        if (!cart.has("promos")) {
            cart.add("promos", new JsonObject());
        }
        JsonObject promos = cart.getAsJsonObject("promos");
        if (!apply) {
            promos.remove(store);
            return StandInServer.ok("Promo code removed.", cartIdResult(cart));
        }
        if (promoOf(storefront(server, store), String.valueOf(r.get("promo_code"))) == null) {
            return StandInServer.error("E_390", "The promo code " + r.get("promo_code") + " is not valid for this dealer.");
        }
        promos.addProperty(store, r.get("promo_code").toUpperCase(Locale.US));
        return StandInServer.ok("Promo code applied.", cartIdResult(cart));
    }

    private static JsonObject clientToken(StandInServer server, StandInServer.Request r) {
        JsonObject cart = cart(server, r, false);
        JsonObject wrong = checkCart(cart, r.get("shopping_cart_id"));
        if (wrong != null) {
            return wrong;
        }
        JsonObject result = new JsonObject();
        result.addProperty("client_token", "sandbox_cart_" + s(cart, "cart_id") + "_" + userId(r));
        return StandInServer.ok("Client token", result);
    }

    /** place_order: the nonce pays the cart's grand total, the cart becomes an order and is emptied. */
    private static JsonObject placeOrder(StandInServer server, StandInServer.Request r) {
        JsonObject cart = cart(server, r, false);
        JsonObject wrong = checkCart(cart, r.get("cart_id"));
        if (wrong != null) {
            return wrong;
        }
        if (blank(r.get("nonce"))) {
            return StandInServer.error("E_824", "Your payment could not be processed.");
        }
        if (!cart.has("address")) {
            return StandInServer.error("E_388", "Please add a shipping address.");
        }
        Totals t = totals(server, cart);
        if (Math.abs(num(r.fields, "net_payable_amount") - t.grand) > 0.005) {
            return StandInServer.error("E_355", "Your cart total has changed. Please review your cart again.");
        }
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        int orderId = next(server, "mp_orders", 100000);
        JsonObject address = cart.getAsJsonObject("address");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(orderId));
        order.addProperty("parent_order_id", String.valueOf(orderId));
        order.addProperty("user_id", userId(r));
        order.addProperty("created", created);
        order.addProperty("payment_method_type", "cc");
        order.addProperty("cc_last_four", r.get("nonce").length() >= 4 ? r.get("nonce").substring(r.get("nonce").length() - 4) : "0000");
        order.addProperty("approval", "Approved");
        order.addProperty("transaction_id", "tx" + orderId);
        order.addProperty("name", s(address, "s_first_name") + " " + s(address, "s_last_name"));
        order.addProperty("subtotal", money(t.subtotal));
        order.addProperty("shipping", money(t.shippingTotal));
        order.addProperty("tax", money(0));
        order.addProperty("promodiscount", money(t.discountTotal));
        order.addProperty("total", money(t.grand));
        order.add("address", address);
        JsonArray stores = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byStorefront(server, cart).entrySet()) {
            JsonObject store = storefront(server, e.getKey());
            JsonObject m = method(store, cart.getAsJsonObject("shipping").has(e.getKey()) ? cart.getAsJsonObject("shipping").get(e.getKey()).getAsString() : null);
            JsonObject part = new JsonObject();
            part.addProperty("storefront_id", e.getKey());
            part.addProperty("storefront_name", s(store, "business_name"));
            part.addProperty("approval_message", "Awaiting shipment from " + s(store, "business_name"));
            part.addProperty("subtotal", money(t.subtotals.get(e.getKey())));
            part.addProperty("promo_discount", money(t.discounts.get(e.getKey())));
            part.addProperty("shipping_total", money(t.shipping.get(e.getKey())));
            part.addProperty("shipping_method", s(m, "shipping_method"));
            part.addProperty("shipping_carrier", s(m, "shipping_carrier"));
            part.addProperty("tax", money(0));
            part.addProperty("total", money(t.subtotals.get(e.getKey()) - t.discounts.get(e.getKey()) + t.shipping.get(e.getKey())));
            JsonArray items = new JsonArray();
            for (JsonObject line : e.getValue()) {
                JsonObject item = server.find("mp_items", "inventory_item_id", s(line, "inventory_item_id"));
                JsonObject row = new JsonObject();
                row.addProperty("inventory_item_id", s(item, "inventory_item_id"));
                row.addProperty("item_id", s(item, "item_id"));
                row.addProperty("name", s(item, "title"));
                row.addProperty("condition", s(item, "condition_name"));
                row.addProperty("sport", s(item, "sport"));
                row.addProperty("quantity", line.get("qty").getAsString());
                row.addProperty("price", money(charged(server, item)));
                row.addProperty("total", money(charged(server, item) * line.get("qty").getAsInt()));
                items.add(row);
                item.addProperty("quantity", String.valueOf((int) num(item, "quantity") - line.get("qty").getAsInt()));
            }
            part.add("order_storefront_items", items);
            stores.add(part);
        }
        order.add("storefronts", stores);
        server.records.computeIfAbsent("mp_orders", k -> new JsonArray()).add(order);
        server.records.get("mp_carts").remove(cart);
        JsonObject detail = new JsonObject();
        for (String f : new String[]{"order_id", "user_id", "payment_method_type", "approval", "created", "total", "subtotal",
                "shipping", "tax", "transaction_id"}) {
            detail.addProperty(f, s(order, f));
        }
        detail.addProperty("parent_order_id", s(order, "parent_order_id"));
        detail.addProperty("transaction_status", "submitted_for_settlement");
        JsonObject answer = StandInServer.ok("Your order has been placed.", null);
        answer.remove("result");
        answer.add("order_detail", detail);
        return answer;
    }

    // ---- orders --------------------------------------------------------------------------------

    private static JsonObject orders(StandInServer server, StandInServer.Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : all(server, "mp_orders")) {
            if (s(o, "user_id").equals(userId(r))) {
                mine.add(0, o);
            }
        }
        int page = Math.max(1, (int) num(r.fields, "page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(mine.size(), page * 20); i++) {
            JsonObject o = mine.get(i);
            JsonObject row = new JsonObject();
            for (String f : new String[]{"order_id", "parent_order_id", "name", "created", "subtotal", "shipping", "tax", "promodiscount", "total"}) {
                row.addProperty(f, s(o, f));
            }
            row.addProperty("discount", money(0));
            row.addProperty("offer_price", "");
            row.addProperty("offer_id", "");
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("orders", list);
        result.addProperty("total_orders", mine.size());
        return StandInServer.ok(list.size() == 0 ? "You have no marketplace orders yet." : "Orders", result);
    }

    private static JsonObject orderDetail(StandInServer server, StandInServer.Request r) {
        JsonObject o = server.find("mp_orders", "order_id", r.get("order_id"));
        if (o == null || !s(o, "user_id").equals(userId(r))) {
            return StandInServer.error("E_803", "Order not found.");
        }
        JsonObject a = o.getAsJsonObject("address");
        JsonObject order = new JsonObject();
        for (String f : new String[]{"order_id", "parent_order_id", "approval", "payment_method_type", "subtotal", "shipping", "tax", "total"}) {
            order.addProperty(f, s(o, f));
        }
        order.addProperty("payment_method_cc_last_four", s(o, "cc_last_four"));
        order.addProperty("grand_subtotal", s(o, "subtotal"));
        order.addProperty("grand_shipping", s(o, "shipping"));
        order.addProperty("grand_tax", s(o, "tax"));
        order.addProperty("grand_discount", s(o, "promodiscount"));
        order.addProperty("grand_total", s(o, "total"));
        for (String side : new String[]{"shipping", "billing"}) {
            String p = side.substring(0, 1) + "_";
            order.addProperty(side + "_firstname", s(a, p + "first_name"));
            order.addProperty(side + "_lastname", s(a, p + "last_name"));
            order.addProperty(side + "_street_1", s(a, p + "street_1"));
            order.addProperty(side + "_street_2", s(a, p + "street_2"));
            order.addProperty(side + "_city", s(a, p + "city"));
            order.addProperty(side + "_state", s(a, p + "state"));
            order.addProperty(side + "_zipcode", s(a, p + "zipcode"));
            order.addProperty(side + "_country", s(a, p + "country"));
        }
        order.addProperty("shipping_phone", s(a, "s_phone"));
        JsonArray stores = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("storefronts")) {
            JsonObject store = e.getAsJsonObject().deepCopy();
            withDefaults(store, "0.00", "refund_amount", "shipping_refunded", "tax_refunded", "total_refunded", "refunded_amount", "tax_shipping");
            withDefaults(store, "0", "quantity_refunded", "tax_rate");
            withDefaults(store, "", "offer_id", "shipping_tracking_number", "shipping_method_id", "zipcode");
            store.addProperty("subtotal_without_discount", s(store, "subtotal"));
            JsonArray items = new JsonArray();
            for (JsonElement i : store.getAsJsonArray("order_storefront_items")) {
                JsonObject item = i.getAsJsonObject();
                withDefaults(item, "0.00", "refund_amount", "discount", "promo_discount");
                withDefaults(item, "0", "is_presale", "quantity_refunded");
                withDefaults(item, "", "promo_id", "discount_message", "expected_fulfillment_date", "sale_price", "actual_sale_price",
                        "price_before_promo_discount", "description", "short_description");
                item.addProperty("order_id", s(o, "order_id"));
                item.addProperty("storefront_id", s(store, "storefront_id"));
                items.add(item);
            }
            store.add("order_storefront_items", items);
            stores.add(store);
        }
        JsonObject entry = new JsonObject();
        entry.add("order", order);
        entry.add("order_storefronts", stores);
        JsonArray list = new JsonArray();
        list.add(entry);
        JsonObject result = new JsonObject();
        result.add("orders", list);
        return StandInServer.ok("Order detail", result);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * Sums of a cart: items (at their sale price while on sale), promo discounts and chosen shipping, by
     * storefront and in all. A dealer's items reaching its free_shipping_min ship free to an address in
     * the dealer's country.
     */
    private static final class Totals {
        final Map<String, Double> subtotals = new LinkedHashMap<>();
        final Map<String, Double> discounts = new LinkedHashMap<>();
        final Map<String, Double> shipping = new LinkedHashMap<>();
        final java.util.Set<String> freeShipping = new java.util.HashSet<>();
        double subtotal;
        double discountTotal;
        double shippingTotal;
        double grand;
    }

    private static Totals totals(StandInServer server, JsonObject cart) {
        Totals t = new Totals();
        JsonObject chosen = cart.has("shipping") ? cart.getAsJsonObject("shipping") : new JsonObject();
        JsonObject promos = cart.has("promos") ? cart.getAsJsonObject("promos") : new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : byStorefront(server, cart).entrySet()) {
            JsonObject store = storefront(server, e.getKey());
            double sub = 0;
            for (JsonObject line : e.getValue()) {
                sub += charged(server, server.find("mp_items", "inventory_item_id", s(line, "inventory_item_id"))) * line.get("qty").getAsInt();
            }
            JsonObject promo = promos.has(e.getKey()) ? promoOf(store, promos.get(e.getKey()).getAsString()) : null;
            double off = promo == null ? 0 : Math.round(sub * num(promo, "percent")) / 100.0;
            JsonObject m = method(store, chosen.has(e.getKey()) ? chosen.get(e.getKey()).getAsString() : null);
            if (!freeShipping(store).isEmpty() && sub >= num(store, "free_shipping_min") && s(cart.getAsJsonObject("address"), "s_country")
                    .equalsIgnoreCase(s(server.find("sf_dealers", "storefront_id", e.getKey()), "country"))) {
                t.freeShipping.add(e.getKey());
            }
            double ship = m == null || t.freeShipping.contains(e.getKey()) ? 0 : num(m, "shipping_total");
            t.subtotals.put(e.getKey(), sub);
            t.discounts.put(e.getKey(), off);
            t.shipping.put(e.getKey(), ship);
            t.subtotal += sub;
            t.discountTotal += off;
            t.shippingTotal += ship;
        }
        t.grand = Math.round((t.subtotal - t.discountTotal + t.shippingTotal) * 100) / 100.0;
        return t;
    }

    /** The chosen shipping method of a dealer, or its first one when none (or an unknown one) is chosen. */
    private static JsonObject method(JsonObject store, String methodId) {
        JsonArray methods = store.has("shipping_methods") ? store.getAsJsonArray("shipping_methods") : new JsonArray();
        for (JsonElement m : methods) {
            if (s(m.getAsJsonObject(), "shipping_method_id").equals(methodId)) {
                return m.getAsJsonObject();
            }
        }
        return methodId != null || methods.size() == 0 ? null : methods.get(0).getAsJsonObject();
    }

    private static JsonObject promoOf(JsonObject store, String code) {
        for (JsonElement p : store.has("promos") ? store.getAsJsonArray("promos") : new JsonArray()) {
            if (s(p.getAsJsonObject(), "promo_code").equalsIgnoreCase(code)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A cart row as the cart reads it: price "0" (no discount) with sale_price shown; a row on sale also
     * shows sale_price and the struck actual_sale_price as sent, so those carry their "$".
     */
    private static JsonObject cartRow(StandInServer server, JsonObject line, JsonObject item) {
        JsonObject row = new JsonObject();
        row.addProperty("shopping_cart_item_id", s(line, "shopping_cart_item_id"));
        row.addProperty("inventory_item_id", s(item, "inventory_item_id"));
        row.addProperty("inventory_item_type", s(item, "inventory_item_type"));
        row.addProperty("item_type", s(item, "inventory_item_type"));
        row.addProperty("item_id", s(item, "item_id"));
        row.addProperty("item_title", s(item, "title"));
        row.addProperty("sport", s(item, "sport"));
        row.addProperty("price", "0");
        row.addProperty("condition_name", s(item, "condition_name"));
        row.addProperty("qty", line.get("qty").getAsString());
        row.addProperty("front_image_url", s(item, "image"));
        row.addProperty("back_image_url", s(item, "image"));
        JsonObject dealer = saleOf(server, item);
        String dollar = dealer == null ? "" : "$";
        row.addProperty("sale_price", dollar + money(charged(server, item)));
        row.addProperty("actual_sale_price", dollar + money(num(item, "price")));
        JsonObject discount = new JsonObject();
        discount.addProperty("d_txt", "");
        row.add("discount", discount);
        JsonObject onSale = new JsonObject();
        onSale.addProperty("status", dealer == null ? "0" : "1");
        onSale.addProperty("sale_end_timestamp", dealer == null ? "" : saleEnd(dealer, "MMMM dd, yyyy hh:mm"));
        row.add("on_sale", onSale);
        return row;
    }

    private static void withDefaults(JsonObject o, String value, String... fields) {
        for (String f : fields) {
            if (!o.has(f)) {
                o.addProperty(f, value);
            }
        }
    }

    /** A cart holding an accepted offer carries the offer's expiry (epoch millis); the answers pass it on. */
    private static void offerClock(JsonObject cart, JsonObject result) {
        if (cart.has("mp_clock_expire_time")) {
            result.addProperty("mp_clock_expire_time", s(cart, "mp_clock_expire_time"));
        }
    }

    private static JsonObject storeHead(JsonObject store) {
        JsonObject head = new JsonObject();
        head.addProperty("storefront_id", s(store, "storefront_id"));
        head.addProperty("name", s(store, "name"));
        head.addProperty("business_name", s(store, "business_name"));
        head.addProperty("email", s(store, "email"));
        return head;
    }

    private static Map<String, List<JsonObject>> byStorefront(StandInServer server, JsonObject cart) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject item = server.find("mp_items", "inventory_item_id", s(e.getAsJsonObject(), "inventory_item_id"));
            out.computeIfAbsent(s(item, "storefront_id"), k -> new ArrayList<>()).add(e.getAsJsonObject());
        }
        return out;
    }

    /** The user's cart; with create, a new empty one when the user has none. */
    private static JsonObject cart(StandInServer server, StandInServer.Request r, boolean create) {
        JsonObject cart = server.find("mp_carts", "user_id", userId(r));
        if (cart == null && create) {
            cart = new JsonObject();
            cart.addProperty("cart_id", String.valueOf(next(server, "mp_carts", 700)));
            cart.addProperty("user_id", userId(r));
            cart.add("items", new JsonArray());
            server.records.computeIfAbsent("mp_carts", k -> new JsonArray()).add(cart);
        }
        return cart;
    }

    /** E_386 for a missing or empty cart, E_358 (with the current id) when the app holds another cart's id. */
    private static JsonObject checkCart(JsonObject cart, String askedId) {
        if (cart == null || cart.getAsJsonArray("items").size() == 0
                && !(cart.has("old_items") && cart.getAsJsonArray("old_items").size() > 0)) {
            return StandInServer.error("E_386", "Your cart is empty.");
        }
        if (askedId != null && !askedId.isEmpty() && !askedId.equals(s(cart, "cart_id"))) {
            return withCartId(StandInServer.error("E_358", "Your cart has changed."), cart);
        }
        return null;
    }

    private static JsonObject withCartId(JsonObject answer, JsonObject cart) {
        answer.add("result", cartIdResult(cart));
        return answer;
    }

    private static JsonObject cartIdResult(JsonObject cart) {
        JsonObject result = new JsonObject();
        result.addProperty("cs_cart_id", s(cart, "cart_id"));
        result.addProperty("total_items", count(cart));
        return result;
    }

    private static JsonObject line(JsonObject cart, String inventoryItemId) {
        for (JsonElement e : cart.getAsJsonArray("items")) {
            if (s(e.getAsJsonObject(), "inventory_item_id").equals(inventoryItemId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean removeLines(JsonObject cart, java.util.function.Predicate<JsonObject> which) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("items")) {
            if (!which.test(e.getAsJsonObject())) {
                kept.add(e);
            }
        }
        boolean removed = kept.size() < cart.getAsJsonArray("items").size();
        cart.add("items", kept);
        return removed;
    }

    private static int count(JsonObject cart) {
        int n = 0;
        for (JsonElement e : cart.getAsJsonArray("items")) {
            n += e.getAsJsonObject().get("qty").getAsInt();
        }
        return n;
    }

    private static JsonObject storefront(StandInServer server, String id) {
        JsonObject store = server.find("mp_storefronts", "storefront_id", id);
        return store == null ? new JsonObject() : store;
    }

    private static JsonObject warning(String msg, String storefrontId) {
        JsonObject w = new JsonObject();
        w.addProperty("msg", msg);
        w.addProperty("storefront_id", storefrontId);
        return w;
    }

    private static JsonObject range(String minKey, String min, String maxKey, String max) {
        JsonObject o = new JsonObject();
        o.addProperty(minKey, min);
        o.addProperty(maxKey, max);
        return o;
    }

    /** The next free number for a kind's ids, counting up from base. */
    private static int next(StandInServer server, String kind, int base) {
        int max = base;
        for (JsonObject o : all(server, kind)) {
            for (String f : new String[]{"cart_id", "order_id", "address_id"}) {
                if (o.has(f) && s(o, f).matches("\\d+")) {
                    max = Math.max(max, Integer.parseInt(s(o, f)));
                }
            }
        }
        if ("mp_cart_items".equals(kind)) {
            for (JsonObject c : all(server, "mp_carts")) {
                for (JsonElement l : c.getAsJsonArray("items")) {
                    max = Math.max(max, (int) num(l.getAsJsonObject(), "shopping_cart_item_id"));
                }
            }
        }
        return max + 1;
    }

    private static List<JsonObject> all(StandInServer server, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.records.getOrDefault(kind, new JsonArray())) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static String userId(StandInServer.Request r) {
        return r.get("userId") != null ? r.get("userId") : r.get("user_id");
    }

    private static String s(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static double num(JsonObject o, String field) {
        String v = s(o, field);
        return v.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(v) : 0;
    }

    private static double num(Map<String, String> fields, String field) {
        String v = fields.get(field);
        return v != null && v.trim().matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(v.trim()) : 0;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
