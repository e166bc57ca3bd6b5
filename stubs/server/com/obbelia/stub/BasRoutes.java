/*
 * Serves the authentication-service and signature-review endpoints that register puts under their
 * paths, answering every request from the JSON records held by the given StandInServer through
 * StandInServer.ok or StandInServer.error. Handlers read form values through value and user, and
 * read-only answers hand out deepCopy copies of records. The cart, address and order handlers
 * change the shared JsonArrays in place, so later calls see those changes. New ids come from next,
 * which scans the carts, orders and addresses for the highest one so far, and totals prices every
 * cart item at REVIEW_FEE.
 */
package com.obbelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The stand-in server's endpoints for authentication services (BAS, base "bas/") and signature
 * review (bases "signature_review/" and "bas_signature_review/"). BAS: the categories and signer
 * fees (bas_categories.json, bas_signers.json), the certificate/serial lookup
 * (bas_certificates.json: certificates carry cert_num, encapsulations item_id), the user's
 * orders and their detail (bas_orders.json; each order names its detail endpoint) and the upcoming
 * shows (bas_shows.json, past ones left out). Signature review: the review cart (kept in memory,
 * bas_review_carts.json, one open cart a user, each item priced at {@link #REVIEW_FEE}), the
 * online reviewers (bas_reviewers.json), the user's addresses (bas_addresses.json) with the
 * countries and states, promo codes (bas_promos.json), placing the order (stored in
 * bas_review_orders.json) and the user's review orders with their results
 * (bas_review_results.json).
 */
final class BasRoutes {

    private static final String BAS = "bas/";
    private static final String SR = "signature_review/";
    private static final String SR_ORDERS = "bas_signature_review/";
    /** The price of reviewing one item. */
    private static final double REVIEW_FEE = 15.0;
    /** Where the stored review images are served from. */
    private static final String IMAGE_BASE_URL = "https://images.example/";
    private static final int PAGE_SIZE = 20;

    private BasRoutes() {
    }

    static void register(StandInServer server) {
        server.secured(BAS + "get_bas_categories", request -> categories(server));
        server.secured(BAS + "get_bas_certification_lookup", request -> lookup(server, request));
        server.secured(BAS + "get_player_auto_suggestion", request -> suggestions(server, request));
        server.secured(BAS + "get_bas_categories_player_search", request -> signerSearch(server, request));
        server.secured(BAS + "get_bas_orders_list", request -> orders(server, request));
        server.secured(BAS + "get_bas_order_details", request -> orderDetail(server, request, false));
        server.secured(BAS + "get_onsite_bas_order_details", request -> orderDetail(server, request, true));
        server.secured(BAS + "get_bas_shows_list_new", request -> shows(server, request));
        server.secured(SR_ORDERS + "get_user_orders", request -> reviewOrders(server, request));
        server.secured(SR_ORDERS + "get_user_order_detail", request -> reviewOrder(server, request));
        server.secured(SR + "get_cart_items_count", request -> cartCount(server, request));
        server.secured(SR + "get_online_reviewer", request -> onlineReviewer(server));
        server.secured(SR + "save_review_cart_items", request -> saveCartItem(server, request, false));
        server.secured(SR + "update_review_cart_items", request -> saveCartItem(server, request, true));
        server.secured(SR + "get_cart_items", request -> cartItems(server, request));
        server.secured(SR + "delete_cart_items", request -> deleteCartItem(server, request));
        server.secured(SR + "get_user_address", request -> addresses(server, request));
        server.secured(SR + "update_default_address", request -> defaultAddress(server, request));
        server.secured(SR + "delete_user_address", request -> deleteAddress(server, request));
        server.secured(SR + "get_country_state", request -> countries(server));
        server.secured(SR + "save_user_address", request -> saveAddress(server, request));
        server.secured(SR + "get_client_bt_token", request -> clientToken());
        server.secured(SR + "get_cart_data_only", request -> cartData(server, request));
        server.secured(SR + "apply_promo_code", request -> promo(server, request, true));
        server.secured(SR + "remove_promo_code", request -> promo(server, request, false));
        server.secured(SR + "place_order", request -> placeOrder(server, request));
    }

    // ---- BAS ----

    private static JsonObject categories(StandInServer server) {
        JsonArray list = new JsonArray();
        for (JsonObject category : all(server, "bas_categories")) {
            list.add(category.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("category_list", list);
        return StandInServer.ok("Categories", result);
    }

    /** A certificate (by cert_num) or an encapsulated item (by item_id); "bas_result" is an empty array when none matches. */
    private static JsonObject lookup(StandInServer server, StandInServer.Request request) {
        String serial = value(request, "ser_no");
        if (serial.isEmpty()) {
            return StandInServer.error("E_102", "Please enter certificate/serial number");
        }
        JsonObject result = new JsonObject();
        result.add("bas_result", new JsonArray());
        for (JsonObject record : all(server, "bas_certificates")) {
            if (serial.equalsIgnoreCase(text(record, "cert_num")) || serial.equalsIgnoreCase(text(record, "item_id"))) {
                result.add("bas_result", record.deepCopy());
            }
        }
        return StandInServer.ok("Certificate lookup", result);
    }

    /** Signers whose first, last or full name starts with the typed text. */
    private static JsonObject suggestions(StandInServer server, StandInServer.Request request) {
        String name = value(request, "player_name").trim();
        JsonArray list = new JsonArray();
        for (JsonObject signer : signers(server, "all", name)) {
            JsonObject row = new JsonObject();
            row.addProperty("first_name", text(signer, "first_name"));
            row.addProperty("last_name", text(signer, "last_name"));
            row.addProperty("category", text(signer, "category"));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("player_name", name);
        result.add("player_result", list);
        return StandInServer.ok(list.size() == 0 ? "No players found" : "Players", result);
    }

    /** The fee list of a category ("all" for every one) and name, PAGE_SIZE rows a page. */
    private static JsonObject signerSearch(StandInServer server, StandInServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject signer : signers(server, value(request, "category_id"), value(request, "player_name").trim())) {
            JsonObject row = new JsonObject();
            row.addProperty("category", text(signer, "category"));
            row.addProperty("full_name", text(signer, "first_name") + " " + text(signer, "last_name"));
            row.addProperty("fees", text(signer, "fees"));
            found.add(row);
        }
        List<JsonObject> page = page(found, value(request, "page"), PAGE_SIZE);
        JsonObject result = new JsonObject();
        result.addProperty("total_records", found.size());
        result.addProperty("size", page.size());
        result.addProperty("page", value(request, "page"));
        result.add("players_list", array(page));
        return StandInServer.ok("Signer fees", result);
    }

    private static List<JsonObject> signers(StandInServer server, String categoryId, String name) {
        String term = name.toLowerCase(Locale.US);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject signer : all(server, "bas_signers")) {
            String first = text(signer, "first_name").toLowerCase(Locale.US);
            String last = text(signer, "last_name").toLowerCase(Locale.US);
            boolean named = term.isEmpty() || first.startsWith(term) || last.startsWith(term) || (first + " " + last).startsWith(term);
            boolean inCategory = categoryId.isEmpty() || "all".equalsIgnoreCase(categoryId) || categoryId.equals(text(signer, "category_id"));
            if (named && inCategory) {
                JsonObject copy = signer.deepCopy();
                JsonObject category = server.find("bas_categories", "category_id", text(signer, "category_id"));
                copy.addProperty("category", category == null ? "" : text(category, "category_name"));
                found.add(copy);
            }
        }
        return found;
    }

    /** The user's BAS orders, newest received first, a page of the asked size. */
    private static JsonObject orders(StandInServer server, StandInServer.Request request) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : all(server, "bas_orders")) {
            if (text(order, "user_id").equals(user(request))) {
                JsonObject row = new JsonObject();
                for (String field : new String[] {"invoice_id", "online_submission_id", "service_type_name", "service_term",
                        "status", "date_received", "ship_date", "order_details_api"}) {
                    row.addProperty(field, text(order, field));
                }
                row.addProperty("total_items", String.valueOf(items(order)));
                mine.add(row);
            }
        }
        mine.sort((a, b) -> text(b, "date_received").compareTo(text(a, "date_received")));
        int size = value(request, "size").isEmpty() ? 50 : Integer.parseInt(value(request, "size"));
        List<JsonObject> page = page(mine, value(request, "page"), size);
        if (page.isEmpty() && !mine.isEmpty()) {
            return StandInServer.error("E_141", "No more orders");
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", value(request, "page"));
        result.addProperty("size", String.valueOf(page.size()));
        result.addProperty("total_records", mine.size());
        result.add("bas_orders_list", array(page));
        return StandInServer.ok("Orders", result);
    }

    /** One of the user's orders by invoice id, through the endpoint that its list row named. */
    private static JsonObject orderDetail(StandInServer server, StandInServer.Request request, boolean onsite) {
        JsonObject order = server.find("bas_orders", "invoice_id", value(request, "invoice_id"));
        if (order == null || !text(order, "user_id").equals(user(request))
                || onsite != "get_onsite_bas_order_details".equals(text(order, "order_details_api"))) {
            return StandInServer.error("E_141", "Order not found");
        }
        double total = 0;
        for (JsonElement e : order.getAsJsonArray("order_summary")) {
            total += number(text(e.getAsJsonObject(), "amount"));
        }
        JsonObject invoice = new JsonObject();
        for (String field : new String[] {"invoice_id", "online_submission_id", "date_received", "ship_date", "shipment_method",
                "tracking_num", "tracking_url", "invoice_balance"}) {
            invoice.addProperty(field, text(order, field));
        }
        invoice.addProperty("total_amount", String.format(Locale.US, "%.2f", total));
        invoice.addProperty("total_items", items(order));
        invoice.addProperty("is_shipped", "Shipped".equalsIgnoreCase(text(order, "status")));
        JsonObject result = new JsonObject();
        result.add("invoice_details", invoice);
        result.add("invoice_items", order.get("invoice_items").deepCopy());
        result.add("order_summary", order.get("order_summary").deepCopy());
        result.add("payment_summary", order.get("payment_summary").deepCopy());
        return StandInServer.ok("Order details", result);
    }

    /** The number of items of an order: the onsite quantity, or one a listed item. */
    private static int items(JsonObject order) {
        int count = 0;
        for (JsonElement e : order.getAsJsonArray("invoice_items")) {
            String quantity = text(e.getAsJsonObject(), "quantity");
            count += quantity.isEmpty() ? 1 : Integer.parseInt(quantity);
        }
        return count;
    }

    /** Shows from today on, soonest first, a page of the asked size. */
    private static JsonObject shows(StandInServer server, StandInServer.Request request) {
        String today = LocalDate.now().toString();
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonObject show : all(server, "bas_shows")) {
            JsonArray timings = show.getAsJsonArray("show_timings");
            String last = text(timings.get(timings.size() - 1).getAsJsonObject(), "show_date");
            if (last.compareTo(today) >= 0) {
                JsonObject copy = show.deepCopy();
                copy.addProperty("show_start_date", text(timings.get(0).getAsJsonObject(), "show_date"));
                copy.addProperty("show_end_date", last);
                upcoming.add(copy);
            }
        }
        upcoming.sort((a, b) -> text(a, "show_start_date").compareTo(text(b, "show_start_date")));
        int size = value(request, "size").isEmpty() ? 10 : Integer.parseInt(value(request, "size"));
        JsonObject result = new JsonObject();
        result.addProperty("total_records", upcoming.size());
        result.add("upcoming_shows", array(page(upcoming, value(request, "page"), size)));
        return StandInServer.ok("Upcoming shows", result);
    }

    // ---- Signature review orders ----

    private static JsonObject reviewOrders(StandInServer server, StandInServer.Request request) {
        JsonArray mine = new JsonArray();
        for (JsonObject order : all(server, "bas_review_orders")) {
            if (text(order, "user_id").equals(user(request))) {
                JsonObject row = order.deepCopy();
                row.remove("order_items");
                mine.add(row);
            }
        }
        return StandInServer.ok(mine.size() == 0 ? "No orders found" : "Orders", mine);
    }

    private static JsonObject reviewOrder(StandInServer server, StandInServer.Request request) {
        JsonObject order = server.find("bas_review_orders", "order_id", value(request, "order_id"));
        if (order == null || !text(order, "user_id").equals(user(request))) {
            return StandInServer.error("E_141", "Order not found");
        }
        JsonObject types = new JsonObject();
        for (JsonObject type : all(server, "bas_review_results")) {
            types.add(text(type, "result_id"), type.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.addProperty("image_base_url", IMAGE_BASE_URL);
        result.add("order_detail", order.deepCopy());
        result.add("master_result_types", types);
        return StandInServer.ok("Order detail", result);
    }

    // ---- Signature review cart ----

    /** The user's open cart, or null. */
    private static JsonObject cart(StandInServer server, String userId) {
        return server.find("bas_review_carts", "user_id", userId);
    }

    private static JsonObject cartCount(StandInServer server, StandInServer.Request request) {
        JsonObject cart = cart(server, user(request));
        JsonObject result = new JsonObject();
        result.addProperty("item_count", String.valueOf(cart == null ? 0 : cart.getAsJsonArray("items").size()));
        return StandInServer.ok("Cart count", result);
    }

    private static JsonObject onlineReviewer(StandInServer server) {
        int online = 0;
        for (JsonObject reviewer : all(server, "bas_reviewers")) {
            online += reviewer.get("online").getAsBoolean() ? 1 : 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("online_status", online > 0 ? "ONLINE" : "OFFLINE");
        result.addProperty("online_count", online);
        return StandInServer.ok("Reviewers", result);
    }

    /**
     * Saves an item (description, link, comment and its first image) into the user's cart, opening
     * a cart when there is none, or adds a further image to an item (cart_id and cart_item_id, no
     * description field). With update, the item named by cart_item_id is rewritten.
     */
    private static JsonObject saveCartItem(StandInServer server, StandInServer.Request request, boolean update) {
        String userId = user(request);
        JsonObject cart = cart(server, userId);
        boolean extraImage = !value(request, "cart_item_id").isEmpty() && (!update || request.get("desc") == null);
        JsonObject item;
        if (update || extraImage) {
            item = cart == null || !text(cart, "cart_id").equals(value(request, "cart_id")) ? null
                    : byField(cart.getAsJsonArray("items"), "cart_item_id", value(request, "cart_item_id"));
            if (item == null) {
                return StandInServer.error("E_141", "Cart item not found");
            }
        } else {
            item = new JsonObject();
            item.addProperty("cart_item_id", String.valueOf(next(server, "cart_item_id", 9400)));
            item.add("images", new JsonArray());
        }
        if (!extraImage) {
            if (value(request, "desc").trim().isEmpty()) {
                return StandInServer.error("E_102", "Please enter the item description");
            }
            if (value(request, "link_url").trim().isEmpty() && !request.files.containsKey("image_file") && item.getAsJsonArray("images").size() == 0) {
                return StandInServer.error("E_102", "Please add an auction link or a photo of the item");
            }
            item.addProperty("item_description", value(request, "desc").trim());
            item.addProperty("ebay_link", value(request, "link_url").trim());
            item.addProperty("user_comments", value(request, "additional_comment").trim());
        }
        if (update) {
            for (String id : value(request, "delete_files_arr").replaceAll("[\\[\\]\" ]", "").split(",")) {
                JsonObject image = byField(item.getAsJsonArray("images"), "image_id", id);
                if (image != null) {
                    item.getAsJsonArray("images").remove(image);
                }
            }
        }
        // Only the presence of an image_file part is checked; the uploaded bytes are never read or
        // stored, so the image URLs below point to files that this code never writes.
        if (request.files.containsKey("image_file")) {
            if (item.getAsJsonArray("images").size() >= 5) {
                return StandInServer.error("E_102", "An item takes at most 5 photos");
            }
            String imageId = String.valueOf(next(server, "image_id", 100));
            JsonObject image = new JsonObject();
            image.addProperty("image_id", imageId);
            image.addProperty("is_primary", item.getAsJsonArray("images").size() == 0 ? "1" : "0");
            image.addProperty("image_url", IMAGE_BASE_URL + "review/" + imageId + ".jpg");
            image.addProperty("image_thumb_url", IMAGE_BASE_URL + "review/" + imageId + "_t.jpg");
            item.getAsJsonArray("images").add(image);
        }
        if (cart == null) {
            cart = new JsonObject();
            cart.addProperty("cart_id", String.valueOf(next(server, "cart_id", 700)));
            cart.addProperty("user_id", userId);
            cart.addProperty("promo_code", "");
            cart.add("items", new JsonArray());
            server.records.get("bas_review_carts").add(cart);
        }
        if (!update && !extraImage) {
            cart.getAsJsonArray("items").add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("cart_id", text(cart, "cart_id"));
        result.addProperty("cart_item_id", text(item, "cart_item_id"));
        return StandInServer.ok(update ? "Item updated" : "Item saved", result);
    }

    /** The cart with its items and totals; an empty array as result when the user has no items. */
    private static JsonObject cartItems(StandInServer server, StandInServer.Request request) {
        JsonObject cart = cart(server, user(request));
        if (cart == null || cart.getAsJsonArray("items").size() == 0) {
            return StandInServer.ok("Your cart is empty", new JsonArray());
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("cart_id", text(cart, "cart_id"));
            row.addProperty("cart_item_id", text(item, "cart_item_id"));
            row.addProperty("user_id", text(cart, "user_id"));
            row.addProperty("item_description", text(item, "item_description"));
            row.addProperty("ebay_link", text(item, "ebay_link"));
            row.addProperty("user_comments", text(item, "user_comments"));
            row.addProperty("amount", money(REVIEW_FEE));
            JsonArray images = new JsonArray();
            for (JsonElement i : item.getAsJsonArray("images")) {
                JsonObject image = i.getAsJsonObject().deepCopy();
                image.addProperty("cart_item_id", text(item, "cart_item_id"));
                images.add(image);
            }
            row.addProperty("images_count", String.valueOf(images.size()));
            row.addProperty("image_url", images.size() == 0 ? "" : text(images.get(0).getAsJsonObject(), "image_url"));
            row.addProperty("image_thumb_url", images.size() == 0 ? "" : text(images.get(0).getAsJsonObject(), "image_thumb_url"));
            row.add("image_arr", images);
            items.add(row);
        }
        JsonObject totals = totals(server, cart);
        JsonObject body = new JsonObject();
        body.addProperty("cart_id", text(cart, "cart_id"));
        body.addProperty("user_id", text(cart, "user_id"));
        body.addProperty("number_of_items", String.valueOf(items.size()));
        body.addProperty("gross_amount", text(totals, "gross_amount"));
        body.addProperty("discount_amount", text(totals, "discount_amount"));
        body.addProperty("net_amount", text(totals, "net_amount"));
        body.add("cart_item_id", items);
        JsonObject result = new JsonObject();
        result.add("cart", body);
        return StandInServer.ok("Cart items", result);
    }

    private static JsonObject deleteCartItem(StandInServer server, StandInServer.Request request) {
        JsonObject cart = cart(server, user(request));
        JsonObject item = cart == null || !text(cart, "cart_id").equals(value(request, "cart_id")) ? null
                : byField(cart.getAsJsonArray("items"), "cart_item_id", value(request, "cart_item_id"));
        if (item == null) {
            return StandInServer.error("E_141", "Cart item not found");
        }
        cart.getAsJsonArray("items").remove(item);
        return StandInServer.ok("Item deleted", null);
    }

    /** Gross (REVIEW_FEE an item), the discount of the cart's promo code and the net amount. */
    private static JsonObject totals(StandInServer server, JsonObject cart) {
        int count = cart.getAsJsonArray("items").size();
        double gross = count * REVIEW_FEE;
        JsonObject promo = text(cart, "promo_code").isEmpty() ? null : server.find("bas_promos", "promo_code", text(cart, "promo_code"));
        double discount = promo == null ? 0 : Math.round(gross * number(text(promo, "percent"))) / 100.0;
        JsonObject totals = new JsonObject();
        totals.addProperty("number_of_items", String.valueOf(count));
        totals.addProperty("gross_amount", money(gross));
        totals.addProperty("discount_amount", money(discount));
        totals.addProperty("net_amount", money(gross - discount));
        totals.addProperty("promo_code", text(cart, "promo_code"));
        return totals;
    }

    /** The user's cart named by cart_id, or null. */
    private static JsonObject namedCart(StandInServer server, StandInServer.Request request) {
        JsonObject cart = cart(server, user(request));
        return cart != null && text(cart, "cart_id").equals(value(request, "cart_id")) ? cart : null;
    }

    private static JsonObject cartData(StandInServer server, StandInServer.Request request) {
        JsonObject cart = namedCart(server, request);
        if (cart == null || cart.getAsJsonArray("items").size() == 0) {
            return StandInServer.ok("Your cart is empty", new JsonArray());
        }
        return StandInServer.ok("Cart data", totals(server, cart));
    }

    /** Applies the typed code (an active one) to the cart, or removes the cart's code. */
    private static JsonObject promo(StandInServer server, StandInServer.Request request, boolean apply) {
        JsonObject cart = namedCart(server, request);
        if (cart == null) {
            return StandInServer.error("E_141", "Cart not found");
        }
        if (apply) {
            JsonObject promo = server.find("bas_promos", "promo_code", value(request, "coupon_code").trim());
            if (promo == null || !promo.get("active").getAsBoolean()) {
                return StandInServer.error("E_151", "Invalid promo code");
            }
            cart.addProperty("promo_code", text(promo, "promo_code"));
        } else {
            if (text(cart, "promo_code").isEmpty()) {
                return StandInServer.error("E_152", "No promo code applied");
            }
            cart.addProperty("promo_code", "");
        }
        JsonObject totals = totals(server, cart);
        JsonObject result = new JsonObject();
        result.addProperty("gross_amount", text(totals, "gross_amount"));
        result.addProperty("net_amount", text(totals, "net_amount"));
        result.addProperty("discounted_amount", text(totals, "discount_amount"));
        result.addProperty("cart_item_amount", text(totals, "gross_amount"));
        return StandInServer.ok(apply ? "Promo code applied" : "Promo code removed", result);
    }

    private static JsonObject clientToken() {
        JsonObject result = new JsonObject();
        // The token is built locally from a random UUID, so no payment service issued it or can
        // match it later.
        result.addProperty("client_token", "sandbox_" + UUID.randomUUID().toString().replace("-", ""));
        return StandInServer.ok("Client token", result);
    }

    /**
     * Turns the cart into an order when the payment nonce is there and the amount and item count
     * are the cart's (E_903 otherwise: the cart changed); E_904 when the cart is already ordered.
     */
    private static JsonObject placeOrder(StandInServer server, StandInServer.Request request) {
        JsonObject ordered = server.find("bas_review_orders", "cart_id", value(request, "cart_id"));
        if (ordered != null && text(ordered, "user_id").equals(user(request))) {
            return StandInServer.error("E_904", "Order already placed");
        }
        JsonObject cart = namedCart(server, request);
        if (cart == null || cart.getAsJsonArray("items").size() == 0) {
            return StandInServer.error("E_903", "Please review your cart");
        }
        // Any non-empty nonce counts as a completed payment; nothing here charges it or checks it
        // with a payment service.
        if (value(request, "nonce").isEmpty()) {
            return StandInServer.error("E_902", "Payment not completed");
        }
        JsonObject totals = totals(server, cart);
        if (number(value(request, "net_payable_amount")) != number(text(totals, "net_amount"))
                || !value(request, "cart_item_count").equals(text(totals, "number_of_items"))) {
            return StandInServer.error("E_903", "Your cart has changed");
        }
        LocalDate today = LocalDate.now();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(next(server, "order_id", 3100)));
        order.addProperty("user_id", user(request));
        order.addProperty("cart_id", text(cart, "cart_id"));
        for (String field : new String[] {"number_of_items", "gross_amount", "discount_amount", "net_amount", "promo_code"}) {
            order.addProperty(field, text(totals, field));
        }
        order.addProperty("refunded_amount", "0");
        // The due date is always three days after the server's current date, and the order starts
        // as Pending with result_id 0 on every item; nothing here ever moves it on to a review
        // result.
        order.addProperty("due_date", today.plusDays(3) + " 00:00:00");
        order.addProperty("order_status", "Pending");
        JsonArray items = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("order_item_id", text(item, "cart_item_id"));
            row.addProperty("item_description", text(item, "item_description"));
            row.addProperty("external_image_link", text(item, "ebay_link"));
            row.addProperty("gross_amount", money(REVIEW_FEE));
            row.addProperty("net_amount", money(REVIEW_FEE));
            row.addProperty("result_id", "0");
            row.addProperty("item_status", "Pending");
            JsonArray images = item.getAsJsonArray("images").deepCopy();
            for (JsonElement i : images) {
                for (String field : new String[] {"image_url", "image_thumb_url"}) {
                    i.getAsJsonObject().addProperty(field, text(i.getAsJsonObject(), field).replace(IMAGE_BASE_URL, ""));
                }
            }
            row.add("item_images", images);
            items.add(row);
        }
        order.add("order_items", items);
        server.records.get("bas_review_orders").add(order);
        server.records.get("bas_review_carts").remove(cart);
        JsonObject result = new JsonObject();
        result.addProperty("order_id", text(order, "order_id"));
        result.addProperty("net_amount", text(totals, "net_amount"));
        result.addProperty("gross_amount", text(totals, "gross_amount"));
        result.addProperty("discount_amount", text(totals, "discount_amount"));
        result.addProperty("promo_name", text(totals, "promo_code"));
        result.addProperty("number_of_items", text(totals, "number_of_items"));
        result.addProperty("created_date", today + " 00:00:00");
        result.addProperty("due_date", text(order, "due_date"));
        result.addProperty("payment_mode", "cc");
        return StandInServer.ok("Order placed", result);
    }

    // ---- Addresses ----

    private static JsonObject addresses(StandInServer server, StandInServer.Request request) {
        JsonArray list = new JsonArray();
        String preferred = "";
        for (JsonObject address : all(server, "bas_addresses")) {
            if (text(address, "user_id").equals(user(request))) {
                JsonObject row = address.deepCopy();
                row.remove("preferred");
                row.remove("user_id");
                list.add(row);
                preferred = address.get("preferred").getAsBoolean() ? text(address, "address_id") : preferred;
            }
        }
        JsonObject result = new JsonObject();
        result.add("address", list);
        result.addProperty("preferred_billing_address", preferred);
        result.addProperty("preferred_shipping_address", preferred);
        return StandInServer.ok("Addresses", result);
    }

    /** The user's address by address_id, or null. */
    private static JsonObject address(StandInServer server, StandInServer.Request request) {
        JsonObject address = server.find("bas_addresses", "address_id", value(request, "address_id"));
        return address != null && text(address, "user_id").equals(user(request)) ? address : null;
    }

    private static void makeDefault(StandInServer server, String userId, JsonObject chosen) {
        for (JsonObject address : all(server, "bas_addresses")) {
            if (text(address, "user_id").equals(userId)) {
                address.addProperty("preferred", address == chosen);
            }
        }
    }

    private static JsonObject defaultAddress(StandInServer server, StandInServer.Request request) {
        JsonObject address = address(server, request);
        if (address == null) {
            return StandInServer.error("E_141", "Address not found");
        }
        makeDefault(server, user(request), address);
        return StandInServer.ok("Default address updated", null);
    }

    private static JsonObject deleteAddress(StandInServer server, StandInServer.Request request) {
        JsonObject address = address(server, request);
        if (address == null) {
            return StandInServer.error("E_141", "Address not found");
        }
        if (address.get("preferred").getAsBoolean()) {
            return StandInServer.error("E_153", "The default address can't be removed");
        }
        server.records.get("bas_addresses").remove(address);
        return StandInServer.ok("Address deleted", null);
    }

    private static JsonObject countries(StandInServer server) {
        JsonArray countries = new JsonArray();
        for (JsonObject country : all(server, "bas_countries")) {
            countries.add(country.deepCopy());
        }
        JsonArray us = new JsonArray();
        JsonArray ca = new JsonArray();
        for (JsonObject state : all(server, "bas_states")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", text(state, "id"));
            row.addProperty("name", text(state, "name"));
            ("CA".equals(text(state, "country")) ? ca : us).add(row);
        }
        JsonObject result = new JsonObject();
        result.add("country_list", countries);
        result.add("state_list", us);
        result.add("canada_state_list", ca);
        return StandInServer.ok("Countries", result);
    }

    /**
     * Adds an address (empty address_id) or rewrites the user's address. A US or Canadian address
     * names its state by id (us_user_state / ca_user_state); any other country gives it as text.
     */
    private static JsonObject saveAddress(StandInServer server, StandInServer.Request request) {
        String country = value(request, "user_country");
        String stateId = value(request, "US".equals(country) ? "us_user_state" : "ca_user_state");
        JsonObject state = null;
        for (JsonObject s : all(server, "bas_states")) {
            state = !stateId.isEmpty() && stateId.equals(text(s, "id")) && country.equals(text(s, "country")) ? s : state;
        }
        boolean listedCountry = "US".equals(country) || "CA".equals(country);
        if (value(request, "first_name").isEmpty() || value(request, "last_name").isEmpty() || value(request, "address_line_1").isEmpty()
                || value(request, "city").isEmpty() || value(request, "zip_code").isEmpty() || server.find("bas_countries", "iso", country) == null
                || country.isEmpty() || (listedCountry ? state == null : value(request, "state").isEmpty())) {
            return StandInServer.error("E_102", "Please fill in all mandatory fields");
        }
        JsonObject address;
        if (value(request, "address_id").isEmpty()) {
            address = new JsonObject();
            address.addProperty("address_id", String.valueOf(next(server, "address_id", 800)));
            address.addProperty("user_id", user(request));
            address.addProperty("preferred", false);
            server.records.get("bas_addresses").add(address);
        } else {
            address = address(server, request);
            if (address == null) {
                return StandInServer.error("E_141", "Address not found");
            }
        }
        address.addProperty("first_name", value(request, "first_name"));
        address.addProperty("last_name", value(request, "last_name"));
        address.addProperty("business_name", value(request, "business_name"));
        address.addProperty("street_1", value(request, "address_line_1"));
        address.addProperty("street_2", value(request, "address_line_2"));
        address.addProperty("city", value(request, "city"));
        address.addProperty("state", listedCountry ? "" : value(request, "state"));
        address.addProperty("state_id", listedCountry ? stateId : "");
        address.addProperty("us_state", listedCountry ? text(state, "name") : "");
        address.addProperty("zipcode", value(request, "zip_code"));
        address.addProperty("country", country);
        boolean first = true;
        for (JsonObject other : all(server, "bas_addresses")) {
            first &= other == address || !text(other, "user_id").equals(user(request));
        }
        if ("1".equals(value(request, "set_preferred_billing_address")) || first) {
            makeDefault(server, user(request), address);
        }
        return StandInServer.ok("Address saved", null);
    }

    // ---- helpers ----

    private static String user(StandInServer.Request request) {
        return request.get("user_id") != null ? request.get("user_id") : value(request, "userId");
    }

    private static String value(StandInServer.Request request, String name) {
        String v = request.get(name);
        return v == null ? "" : v;
    }

    private static String text(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static List<JsonObject> all(StandInServer server, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.records.getOrDefault(kind, new JsonArray())) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject byField(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (text(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rows of a 1-based page (page 1 when none is given). */
    private static List<JsonObject> page(List<JsonObject> rows, String page, int size) {
        int p = page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
        int from = Math.min(rows.size(), (p - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** One more than the highest id of the given field among the carts, items, images, orders and addresses (at least base). */
    private static int next(StandInServer server, String field, int base) {
        int max = base;
        List<JsonObject> scan = new ArrayList<>();
        for (String kind : new String[] {"bas_review_carts", "bas_review_orders", "bas_addresses"}) {
            scan.addAll(all(server, kind));
        }
        for (int i = 0; i < scan.size(); i++) {
            JsonObject o = scan.get(i);
            max = Math.max(max, (int) Math.max(0, number(text(o, field))));
            for (String nested : new String[] {"items", "images", "order_items", "item_images"}) {
                if (o.has(nested) && o.get(nested).isJsonArray()) {
                    o.getAsJsonArray(nested).forEach(e -> scan.add(e.getAsJsonObject()));
                }
            }
        }
        return max + 1;
    }
}
