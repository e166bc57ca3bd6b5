package com.obbelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The stand-in server's endpoints for grading: the sports list of the pop-report search, the
 * serial lookup, the user's grading orders (list, detail, shipment tracking), the population
 * report (search, set and player reports, the cards behind one count) and the upcoming shows.
 * Graded cards are the records of grading_items.json; the population counts are worked out from
 * them, grouped by set, card (price_item_id) and attribute. Orders are grading_orders.json (owned
 * by a user, their cards found by job_id); shows are grading_shows.json; sports are sports.json.
 */
final class GradingRoutes {

    private static final String GR = "grading/grading_api/";
    /** Where the app's "Estimated Date" link opens the turnaround times. */
    private static final String ESTIMATED_TIME_URL = "https://www.gradingapp.example/turnaround-times";
    /** The grade columns of a population row, lowest first; fgB100 counts the black-label 10s. */
    private static final String[] GRADES = {"10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60", "65",
            "70", "75", "80", "85", "90", "95", "100"};

    private GradingRoutes() {
    }

    static void register(StandInServer server) {
        server.secured("api/get_sports_list", request -> sports(server));
        server.secured(GR + "get_card_lookup", request -> lookup(server, request));
        server.secured(GR + "get_bgs_orders", request -> orders(server, request));
        server.secured(GR + "get_job_details", request -> jobDetails(server, request));
        server.secured(GR + "get_job_track", request -> jobTrack(server, request));
        server.secured(GR + "get_pop_report", request -> popReport(server, request));
        server.secured(GR + "get_set_match_pop_report", request -> matchReport(server, request, "set_id", request.get("set_id")));
        server.secured(GR + "get_player_match_pop_report", request -> matchReport(server, request, "player_id", request.get("player_id")));
        server.secured(GR + "get_pop_report_items_list", request -> popItems(server, request));
        server.secured("api/get_grading_shows", request -> shows(server, request));
    }

    private static JsonObject sports(StandInServer server) {
        JsonArray list = new JsonArray();
        for (JsonObject sport : all(server, "sports")) {
            JsonObject row = new JsonObject();
            row.addProperty("sport_id", text(sport, "sport_id"));
            row.addProperty("name", text(sport, "name"));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("sports_list", list);
        return StandInServer.ok("Sports list", result);
    }

    /** A graded card by serial number, of the given type unless none is given, with its population. */
    private static JsonObject lookup(StandInServer server, StandInServer.Request request) {
        String serial = value(request, "ser_no");
        String type = value(request, "item_type");
        if (serial.isEmpty()) {
            return StandInServer.error("E_102", "Please enter Card Serial Number");
        }
        for (JsonObject item : graded(server)) {
            if (serial.equalsIgnoreCase(text(item, "item_id")) && (type.isEmpty() || type.equalsIgnoreCase(text(item, "item_type")))) {
                JsonObject found = item.deepCopy();
                JsonObject counts = counts(group(server, item));
                for (Map.Entry<String, JsonElement> e : counts.entrySet()) {
                    found.add(e.getKey().replace("fgB", "fgB_").replaceFirst("^fg(\\d)", "fg_$1"), e.getValue());
                }
                found.addProperty("fg_05", "0");
                found.addProperty("total_items_count", text(counts, "card_total"));
                found.addProperty("card_total", text(counts, "card_total"));
                int same = 0;
                int higher = 0;
                for (JsonObject other : group(server, item)) {
                    int cmp = Double.compare(rank(other), rank(item));
                    same += cmp == 0 ? 1 : 0;
                    higher += cmp > 0 ? 1 : 0;
                }
                found.addProperty("pop_report", String.valueOf(same));
                found.addProperty("pop_higher", String.valueOf(higher));
                JsonObject result = new JsonObject();
                result.add("item_results", array(found));
                return StandInServer.ok("Card details", result);
            }
        }
        return StandInServer.error("E_141", "No record found");
    }

    private static JsonObject orders(StandInServer server, StandInServer.Request request) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : all(server, "grading_orders")) {
            if (text(order, "user_id").equals(value(request, "user_id"))) {
                mine.add(withCounts(server, order));
            }
        }
        List<JsonObject> page = page(mine, request, 20);
        if (page.isEmpty()) {
            return StandInServer.error("E_141", "No orders found");
        }
        JsonObject result = new JsonObject();
        result.add("order_status_array", array(page));
        result.addProperty("estimated_time_url", ESTIMATED_TIME_URL);
        result.addProperty("total_records", mine.size());
        return StandInServer.ok("Orders", result);
    }

    private static JsonObject jobDetails(StandInServer server, StandInServer.Request request) {
        JsonObject order = job(server, request);
        if (order == null) {
            return StandInServer.error("E_141", "No job found");
        }
        JsonArray cards = new JsonArray();
        JsonArray graded = new JsonArray();
        for (JsonObject item : all(server, "grading_items")) {
            if (text(item, "job_id").equals(text(order, "job_id"))) {
                JsonObject card = item.deepCopy();
                card.addProperty("status", text(item, "final_grade").isEmpty() ? "Received" : "Graded");
                cards.add(card);
                if (!text(item, "final_grade").isEmpty()) {
                    graded.add(text(item, "item_id"));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("tracking_num", text(order, "tracking_num"));
        result.add("job_details", array(withCounts(server, order)));
        result.add("graded_item_ids", graded);
        result.add("job_items_listing_array", cards);
        return StandInServer.ok("Job details", result);
    }

    private static JsonObject jobTrack(StandInServer server, StandInServer.Request request) {
        JsonObject order = job(server, request);
        if (order == null || !text(order, "tracking_num").equals(value(request, "tracking_num"))) {
            return StandInServer.error("E_141", "No tracking information found");
        }
        JsonObject shipping = new JsonObject();
        shipping.addProperty("job_id", text(order, "job_id"));
        shipping.addProperty("shipping_method", text(order, "shipping_name"));
        shipping.addProperty("tracking_num", text(order, "tracking_num"));
        shipping.addProperty("ship_id", text(order, "ship_id"));
        JsonObject result = new JsonObject();
        result.add("job_details", array(withCounts(server, order)));
        result.add("shipping_details", array(shipping));
        if (!text(order, "shipping_service_link").isEmpty()) {
            result.addProperty("shipping_service_link", text(order, "shipping_service_link"));
        }
        return StandInServer.ok("Job tracking", result);
    }

    /**
     * The pop-report search. A set name alone lists the matching sets with their graded counts,
     * a player name alone the matching players, and both the population rows of the cards that
     * match both.
     */
    private static JsonObject popReport(StandInServer server, StandInServer.Request request) {
        String set = value(request, "set_name").toLowerCase();
        String player = value(request, "player_name").toLowerCase();
        String sport = value(request, "sport_id");
        if (set.isEmpty() && player.isEmpty()) {
            return StandInServer.error("E_102", "Please enter set/player name");
        }
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject item : graded(server)) {
            if ((sport.isEmpty() || sport.equals(text(item, "category_id")))
                    && text(item, "set_name").toLowerCase().contains(set) && text(item, "player_name").toLowerCase().contains(player)) {
                matches.add(item);
            }
        }
        JsonObject result = new JsonObject();
        JsonObject sets = new JsonObject();
        JsonObject setCounts = new JsonObject();
        JsonObject names = new JsonObject();
        int total;
        int shown;
        if (!set.isEmpty() && !player.isEmpty()) {
            List<List<JsonObject>> groups = page(groups(matches), request, 20);
            total = groups(matches).size();
            shown = groups.size();
            result.add("grade_summary_data", rows(groups, names, sets));
        } else {
            String key = set.isEmpty() ? "player_id" : "set_id";
            Map<String, List<JsonObject>> byKey = by(matches, item -> text(item, key));
            List<String> keys = page(new ArrayList<>(byKey.keySet()), request, 20);
            total = byKey.size();
            shown = keys.size();
            for (String k : keys) {
                JsonObject first = byKey.get(k).get(0);
                if (set.isEmpty()) {
                    names.addProperty(k, text(first, "player_name"));
                } else {
                    sets.addProperty(k, text(first, "set_name"));
                    setCounts.addProperty(k, String.valueOf(byKey.get(k).size()));
                }
            }
            result.add("grade_summary_data", new JsonArray());
        }
        if (shown == 0) {
            return StandInServer.error("E_154", "No records found");
        }
        result.add("sets", sets);
        result.add("sets_summary_data", setCounts);
        result.add("player_names", names);
        result.addProperty("total_records", total);
        result.addProperty("page", String.valueOf(number(request, "page", 1)));
        result.addProperty("size", "20");
        JsonObject postData = new JsonObject();
        postData.addProperty("player_name", value(request, "player_name"));
        postData.addProperty("sport_id", sport);
        postData.addProperty("set_name", value(request, "set_name"));
        result.add("post_data", postData);
        return StandInServer.ok("Pop report", result);
    }

    /** The population rows of one set (field set_id) or one player (field player_id). */
    private static JsonObject matchReport(StandInServer server, StandInServer.Request request, String field, String id) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject item : graded(server)) {
            if (text(item, field).equals(id)) {
                matches.add(item);
            }
        }
        List<List<JsonObject>> groups = page(groups(matches), request, 20);
        if (groups.isEmpty()) {
            return StandInServer.error("E_154", "No records found");
        }
        JsonObject names = new JsonObject();
        JsonObject sets = new JsonObject();
        JsonObject result = new JsonObject();
        result.add("grade_summary_data", rows(groups, names, sets));
        result.add("player_names", names);
        result.add("sets", sets);
        result.addProperty("total_records", groups(matches).size());
        result.addProperty("page", String.valueOf(number(request, "page", 1)));
        result.addProperty("size", "20");
        return StandInServer.ok("Pop report", result);
    }

    /** The graded cards behind one count: a card of a set, one grade ("b10": black label) or "all". */
    private static JsonObject popItems(StandInServer server, StandInServer.Request request) {
        String grade = value(request, "final_grade");
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject item : graded(server)) {
            boolean gradeMatches = "all".equalsIgnoreCase(grade)
                    || ("b10".equalsIgnoreCase(grade) ? blackLabel(item) : !blackLabel(item) && grade.matches("[0-9.]+")
                    && Double.parseDouble(grade) == Double.parseDouble(text(item, "final_grade")));
            if (gradeMatches && text(item, "set_id").equals(value(request, "set_id"))
                    && text(item, "price_item_id").equals(value(request, "price_item_id"))
                    && text(item, "item_attr_id").equals(value(request, "item_attr_id"))) {
                cards.add(item);
            }
        }
        List<JsonObject> page = page(cards, request, 50);
        if (page.isEmpty() && number(request, "page", 1) > 1) {
            return StandInServer.error("E_154", "No more cards");
        }
        JsonObject result = new JsonObject();
        result.add("pop_report_items", array(page));
        result.addProperty("page", String.valueOf(number(request, "page", 1)));
        result.addProperty("size", String.valueOf(number(request, "size", 50)));
        result.addProperty("total_rows", cards.size());
        return StandInServer.ok("Pop report items", result);
    }

    /** Shows whose last day is today or later, soonest first. */
    private static JsonObject shows(StandInServer server, StandInServer.Request request) {
        String today = LocalDate.now().toString();
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonObject show : all(server, "grading_shows")) {
            JsonArray days = show.getAsJsonArray("show_timings");
            if (days.size() > 0 && text(days.get(days.size() - 1).getAsJsonObject(), "date").compareTo(today) >= 0) {
                upcoming.add(show);
            }
        }
        upcoming.sort((a, b) -> firstDay(a).compareTo(firstDay(b)));
        JsonObject result = new JsonObject();
        result.add("upcoming_shows", array(page(upcoming, request, 10)));
        result.addProperty("total_records", upcoming.size());
        return StandInServer.ok("Upcoming shows", result);
    }

    // ---- records ----

    private static List<JsonObject> all(StandInServer server, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.records.getOrDefault(kind, new JsonArray())) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Cards that have a final grade: the ones the lookup and the population know. */
    private static List<JsonObject> graded(StandInServer server) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : all(server, "grading_items")) {
            if (!text(item, "final_grade").isEmpty()) {
                list.add(item);
            }
        }
        return list;
    }

    /** The signed-in user's order with the request's job_id, or null. */
    private static JsonObject job(StandInServer server, StandInServer.Request request) {
        for (JsonObject order : all(server, "grading_orders")) {
            if (!value(request, "job_id").isEmpty() && text(order, "job_id").equals(value(request, "job_id"))
                    && text(order, "user_id").equals(value(request, "user_id"))) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject withCounts(StandInServer server, JsonObject order) {
        int received = 0;
        int graded = 0;
        for (JsonObject item : all(server, "grading_items")) {
            if (order.has("job_id") && text(item, "job_id").equals(text(order, "job_id"))) {
                received++;
                graded += text(item, "final_grade").isEmpty() ? 0 : 1;
            }
        }
        JsonObject copy = order.deepCopy();
        copy.remove("user_id");
        copy.remove("shipping_service_link");
        copy.addProperty("number_of_cards_received", String.valueOf(received));
        copy.addProperty("number_of_cards_graded", String.valueOf(graded));
        return copy;
    }

    // ---- population ----

    private static List<JsonObject> group(StandInServer server, JsonObject item) {
        return by(graded(server), GradingRoutes::groupKey).get(groupKey(item));
    }

    private static List<List<JsonObject>> groups(List<JsonObject> items) {
        return new ArrayList<>(by(items, GradingRoutes::groupKey).values());
    }

    private static String groupKey(JsonObject item) {
        return text(item, "set_id") + "|" + text(item, "price_item_id") + "|" + text(item, "item_attr_id");
    }

    /** Population rows of the groups; their player names go in names (by price_item_id), their sets in sets. */
    private static JsonArray rows(List<List<JsonObject>> groups, JsonObject names, JsonObject sets) {
        JsonArray rows = new JsonArray();
        for (List<JsonObject> group : groups) {
            JsonObject first = group.get(0);
            JsonObject row = counts(group);
            for (String field : new String[]{"set_id", "set_name", "price_item_id", "item_attr_id", "item_attr_name"}) {
                row.addProperty(field, text(first, field));
            }
            row.addProperty("orig_set_id", text(first, "set_id"));
            row.addProperty("sport_id", text(first, "category_id"));
            row.addProperty("card_num", text(first, "card_key"));
            row.addProperty("attr_id", text(first, "item_attr_id"));
            row.addProperty("attr_name", text(first, "item_attr_name"));
            row.addProperty("player_name1", text(first, "player_name"));
            rows.add(row);
            names.addProperty(text(first, "price_item_id"), text(first, "player_name"));
            sets.addProperty(text(first, "set_id"), text(first, "set_name"));
        }
        return rows;
    }

    /** The fg10 … fg100 and fgB100 counts of a group, and card_total. */
    private static JsonObject counts(List<JsonObject> group) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String grade : GRADES) {
            counts.put("fg" + grade, 0);
        }
        counts.put("fgB100", 0);
        for (JsonObject item : group) {
            String key = blackLabel(item) ? "fgB100" : "fg" + Math.round(Double.parseDouble(text(item, "final_grade")) * 10);
            counts.computeIfPresent(key, (k, n) -> n + 1);
        }
        JsonObject row = new JsonObject();
        counts.forEach((k, n) -> row.addProperty(k, String.valueOf(n)));
        row.addProperty("card_total", String.valueOf(group.size()));
        return row;
    }

    private static boolean blackLabel(JsonObject item) {
        return "1".equals(text(item, "black_label"));
    }

    /** A grade for ordering: a black-label 10 is above a 10. */
    private static double rank(JsonObject item) {
        return Double.parseDouble(text(item, "final_grade")) + (blackLabel(item) ? 0.1 : 0);
    }

    // ---- helpers ----

    private static <K> Map<K, List<JsonObject>> by(List<JsonObject> items, Function<JsonObject, K> key) {
        Map<K, List<JsonObject>> map = new LinkedHashMap<>();
        for (JsonObject item : items) {
            map.computeIfAbsent(key.apply(item), k -> new ArrayList<>()).add(item);
        }
        return map;
    }

    private static <T> List<T> page(List<T> list, StandInServer.Request request, int defaultSize) {
        int size = Math.max(1, number(request, "size", defaultSize));
        int from = (Math.max(1, number(request, "page", 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static JsonArray array(JsonObject one) {
        JsonArray array = new JsonArray();
        array.add(one);
        return array;
    }

    private static String firstDay(JsonObject show) {
        return text(show.getAsJsonArray("show_timings").get(0).getAsJsonObject(), "date");
    }

    private static int number(StandInServer.Request request, String field, int otherwise) {
        try {
            return Integer.parseInt(value(request, field));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String value(StandInServer.Request request, String field) {
        String v = request.get(field);
        return v == null ? "" : v.trim();
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
