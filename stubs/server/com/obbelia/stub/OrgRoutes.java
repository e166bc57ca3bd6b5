package com.obbelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in server's endpoints for Organize (collections), under "organize/". Records:
 * org_collections (the system collections Haves, Wants and Trash carry user_id "*"), org_folders,
 * org_entries (a user's copy of a card of cards.json, with the ids of the collections it is in),
 * org_layout_options and org_item_conditions. A user without a subscription keeps at most
 * {@value #FREE_COLLECTIONS} collections of his own (one more answers E_106) and can't have the
 * total value of a collection calculated. As in the price guide,
 * a card's prices show only to a user whose subscription (feed_subscriptions) covers it; others
 * read "buy".
 */
final class OrgRoutes {

    private static final String ORG = "organize/";
    private static final String TRASH = "3000002";
    private static final int PAGE_SIZE = 20;
    private static final int FREE_COLLECTIONS = 3;

    private OrgRoutes() {
    }

    static void register(StandInServer server) {
        Map<String, String[]> totals = new HashMap<>();
        server.secured(ORG + "get_statistics", r -> statistics(server, r));
        server.secured(ORG + "get_organize_folders", r -> {
            JsonObject folders = new JsonObject();
            for (JsonObject f : mine(server, "org_folders", r)) {
                folders.addProperty(s(f, "folder_id"), s(f, "name"));
            }
            JsonObject result = new JsonObject();
            result.add("folders", folders);
            return StandInServer.ok("", result);
        });
        server.secured(ORG + "get_organize_collections", r -> {
            JsonObject collections = new JsonObject();
            for (JsonObject c : collections(server, r)) {
                if (!TRASH.equals(s(c, "collection_id"))) {
                    collections.addProperty(s(c, "collection_id"), s(c, "collection_name"));
                }
            }
            JsonObject result = new JsonObject();
            result.add("collections", collections);
            return StandInServer.ok("", result);
        });
        server.secured(ORG + "get_layout_options", r -> {
            JsonObject result = new JsonObject();
            for (JsonElement e : server.records.get("org_layout_options")) {
                result.addProperty(s(e.getAsJsonObject(), "key"), s(e.getAsJsonObject(), "name"));
            }
            return StandInServer.ok("", result);
        });
        server.secured(ORG + "get_item_conditions", r -> {
            JsonObject conditions = new JsonObject();
            for (JsonElement e : server.records.get("org_item_conditions")) {
                conditions.addProperty(s(e.getAsJsonObject(), "id"), s(e.getAsJsonObject(), "name"));
            }
            JsonObject result = new JsonObject();
            result.add("conditions", conditions);
            return StandInServer.ok("", result);
        });
        server.secured(ORG + "load_layout_entries", r -> entries(server, r, totals));
        server.secured(ORG + "calculate_total_value", r -> {
            String id = or(r.get("collection_id"), "0");
            if (collection(server, r, id) == null && !"0".equals(id)) {
                return StandInServer.error("E_101", "Collection not found");
            }
            if (!subscribed(server, r, "organize", "")) {
                return StandInServer.error("E_106", "Subscribe to Organize to see the value of your collection");
            }
            boolean own = "1".equals(r.get("request_type"));
            double sum = 0;
            for (JsonObject e : inCollection(server, r, id)) {
                JsonObject card = card(server, e);
                sum += num(s(e, "have")) * (own ? conditionalValue(card, s(e, "condition")) : num(s(card, "price_high")));
            }
            String value = String.format(Locale.US, "$%.2f", sum);
            String[] kept = totals.computeIfAbsent(user(r) + "/" + id, k -> new String[]{"", ""});
            kept[own ? 0 : 1] = value;
            JsonObject result = new JsonObject();
            result.addProperty("value", value);
            return StandInServer.ok(own ? "Total collection value updated" : "Total Beckett value updated", result);
        });
        server.secured(ORG + "add_entries_to_collection", r -> copyOrMove(server, r, false));
        server.secured(ORG + "move_entries", r -> copyOrMove(server, r, true));
        server.secured(ORG + "move_entries_to_trash", r -> {
            List<JsonObject> chosen = chosen(server, r, r.get("entries"));
            if (chosen.isEmpty()) {
                return StandInServer.error("E_101", "No entries selected");
            }
            for (JsonObject e : chosen) {
                JsonArray trash = new JsonArray();
                trash.add(TRASH);
                e.add("collections", trash);
            }
            return StandInServer.ok(chosen.size() + " item(s) moved to trash", null);
        });
        server.secured(ORG + "empty_trash", r -> {
            List<JsonObject> trashed = inCollection(server, r, TRASH);
            JsonArray all = server.records.get("org_entries");
            for (JsonObject e : trashed) {
                all.remove(e);
            }
            return StandInServer.ok("Trash emptied (" + trashed.size() + " item(s) deleted)", null);
        });
        server.secured(ORG + "remove_entries_from_collection", r -> {
            JsonObject c = collection(server, r, r.get("collection_id"));
            List<JsonObject> chosen = chosen(server, r, r.get("entries"));
            if (c == null || chosen.isEmpty()) {
                return StandInServer.error("E_101", "Collection or entry not found");
            }
            for (JsonObject e : chosen) {
                remove(e, s(c, "collection_id"));
            }
            return StandInServer.ok("Removed from " + s(c, "collection_name"), null);
        });
        server.secured(ORG + "update_entries", r -> {
            List<JsonObject> chosen = chosen(server, r, r.get("entry_ids"));
            if (chosen.isEmpty()) {
                return StandInServer.error("E_101", "Entry not found");
            }
            JsonObject fields = JsonParser.parseString(or(r.get("all_field"), "{}")).getAsJsonObject();
            JsonObject result = new JsonObject();
            for (JsonObject e : chosen) {
                for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
                    String v = f.getValue().getAsString();
                    e.addProperty(f.getKey(), "condition".equals(f.getKey()) && v.length() == 3 ? String.valueOf(Integer.parseInt(v) - 100) : v);
                }
                result.addProperty(s(e, "entry_id"), money(conditionalValue(card(server, e), s(e, "condition"))));
            }
            return StandInServer.ok("Card updated successfully", result);
        });
        server.secured(ORG + "duplicate_entries", r -> {
            List<JsonObject> chosen = chosen(server, r, r.get("entries"));
            if (chosen.isEmpty()) {
                return StandInServer.error("E_101", "Entry not found");
            }
            for (JsonObject e : chosen) {
                JsonObject copy = e.deepCopy();
                copy.addProperty("entry_id", nextId(server, "org_entries", "entry_id"));
                server.records.get("org_entries").add(copy);
            }
            return StandInServer.ok("Card duplicated successfully", null);
        });
        server.secured(ORG + "add_collection", r -> {
            String name = or(r.get("name"), "").trim();
            if (name.isEmpty()) {
                return StandInServer.error("E_101", "Please enter collection name");
            }
            if (named(server, r, name) != null) {
                return StandInServer.error("E_101", "Collection " + name + " already exists");
            }
            long own = collections(server, r).stream().filter(c -> !c.get("system").getAsBoolean()).count();
            if (own >= FREE_COLLECTIONS && !subscribed(server, r, "organize", "")) {
                return StandInServer.error("E_106", "Subscribe to Organize to keep more than " + FREE_COLLECTIONS + " collections");
            }
            JsonObject c = new JsonObject();
            c.addProperty("collection_id", nextId(server, "org_collections", "collection_id"));
            c.addProperty("user_id", user(r));
            c.addProperty("collection_name", name);
            setCollection(server, r, c);
            c.addProperty("system", false);
            server.records.get("org_collections").add(c);
            return StandInServer.ok("Collection " + name + " created", null);
        });
        server.secured(ORG + "update_collection_inline", r -> {
            JsonObject c = collection(server, r, r.get("collection_id"));
            String name = or(r.get("name"), "").trim();
            if (c == null || c.get("system").getAsBoolean()) {
                return StandInServer.error("E_101", "Collection not found");
            }
            JsonObject same = named(server, r, name);
            if (name.isEmpty() || (same != null && same != c)) {
                return StandInServer.error("E_101", "Collection " + name + " already exists");
            }
            c.addProperty("collection_name", name);
            setCollection(server, r, c);
            return StandInServer.ok("Collection " + name + " updated", null);
        });
        server.secured(ORG + "delete_collection", r -> {
            JsonObject c = collection(server, r, r.get("collection_id"));
            if (c == null || c.get("system").getAsBoolean()) {
                return StandInServer.error("E_101", "Collection not found");
            }
            server.records.get("org_collections").remove(c);
            for (JsonObject e : mine(server, "org_entries", r)) {
                remove(e, s(c, "collection_id"));
            }
            return StandInServer.ok("Collection " + s(c, "collection_name") + " deleted", null);
        });
        server.secured(ORG + "add_folder", r -> {
            String name = or(r.get("name"), "").trim();
            if (name.isEmpty()) {
                return StandInServer.error("E_101", "Please enter folder name");
            }
            for (JsonObject f : mine(server, "org_folders", r)) {
                if (s(f, "name").equalsIgnoreCase(name)) {
                    return StandInServer.error("E_101", "Folder " + name + " already exists");
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("folder_id", nextId(server, "org_folders", "folder_id"));
            f.addProperty("user_id", user(r));
            f.addProperty("name", name);
            server.records.get("org_folders").add(f);
            return StandInServer.ok("Folder " + name + " created", null);
        });
    }

    /** get_statistics: the system collection ids in order, all items, every collection by id and the folders. */
    private static JsonObject statistics(StandInServer server, StandInServer.Request r) {
        JsonObject result = new JsonObject();
        JsonObject system = new JsonObject();
        JsonObject collections = new JsonObject();
        for (JsonObject c : collections(server, r)) {
            String id = s(c, "collection_id");
            if (c.get("system").getAsBoolean()) {
                system.addProperty(id, s(c, "collection_name"));
            }
            JsonObject folder = c.get("folder_id").isJsonNull() ? null : find(mine(server, "org_folders", r), "folder_id", s(c, "folder_id"));
            JsonObject row = new JsonObject();
            row.addProperty("collection_id", id);
            row.addProperty("collection_name", s(c, "collection_name"));
            row.addProperty("numEntries", String.valueOf(inCollection(server, r, id).size()));
            row.addProperty("folder_id", folder == null ? "null" : s(folder, "folder_id"));
            row.addProperty("folder_name", folder == null ? "null" : s(folder, "name"));
            row.addProperty("color", s(c, "color"));
            row.addProperty("public", s(c, "public"));
            collections.add(id, row);
        }
        JsonObject all = new JsonObject();
        all.addProperty("collection_id", "0");
        all.addProperty("collection_name", "All Items");
        all.addProperty("numEntries", String.valueOf(inCollection(server, r, "0").size()));
        JsonArray folders = new JsonArray();
        for (JsonObject f : mine(server, "org_folders", r)) {
            JsonObject row = new JsonObject();
            row.addProperty("folder_id", s(f, "folder_id"));
            row.addProperty("name", s(f, "name"));
            folders.add(row);
        }
        result.add("system_collection_ids", system);
        result.add("all_items", all);
        result.add("collections", collections);
        result.add("folders", folders);
        return StandInServer.ok("", result);
    }

    /** load_layout_entries: a page of a collection's entries (collection_id "0": all but the trash), filtered by title. */
    private static JsonObject entries(StandInServer server, StandInServer.Request r, Map<String, String[]> totals) {
        String id = or(r.get("collection_id"), "0");
        JsonObject c = collection(server, r, id);
        if (c == null && !"0".equals(id)) {
            return StandInServer.error("E_101", "Collection not found");
        }
        List<JsonObject> all = inCollection(server, r, id);
        String q = null;
        if ("true".equals(r.get("_search")) && r.get("filters") != null) {
            for (JsonElement rule : JsonParser.parseString(r.get("filters")).getAsJsonObject().getAsJsonArray("rules")) {
                q = rule.getAsJsonObject().get("data").getAsString().trim().toLowerCase(Locale.US);
            }
        }
        List<JsonObject> found = new ArrayList<>();
        String[] keys = {"entries", "haves", "wants", "keeps", "trades", "sells", "mem", "auto", "sn", "rc"};
        int[] counts = new int[keys.length];
        for (JsonObject e : all) {
            JsonObject card = card(server, e);
            if (q != null && !s(card, "disp_title").toLowerCase(Locale.US).contains(q)) {
                continue;
            }
            found.add(e);
            JsonObject flags = card.has("flags") ? card.getAsJsonObject("flags") : new JsonObject();
            String[] values = {"1", s(e, "have"), s(e, "want"), s(e, "keep"), num(s(e, "trade_away")) + num(s(e, "trade_for")) + "",
                    s(e, "sell"), s(flags, "MEM"), s(flags, "AU"), s(flags, "SN"), s(flags, "RC")};
            for (int i = 0; i < keys.length; i++) {
                counts[i] += num(values[i]) > 0 ? 1 : 0;
            }
        }
        int page = Math.max(1, (int) num(or(r.get("page"), "1")));
        boolean tags = "true".equals(r.get("show_tags"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            rows.add(entry(server, r, found.get(i), tags));
        }
        JsonObject stats = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            stats.addProperty(keys[i], String.valueOf(counts[i]));
        }
        String[] kept = totals.getOrDefault(user(r) + "/" + id, new String[]{"", ""});
        JsonObject result = new JsonObject();
        result.addProperty("collection_name", c == null ? "All Items" : s(c, "collection_name"));
        result.addProperty("collection_id", id);
        result.addProperty("user_id", user(r));
        result.addProperty("total_counts", String.valueOf(found.size()));
        result.addProperty("total_collection_value", kept[0]);
        result.addProperty("total_beckett_value", kept[1]);
        result.addProperty("show_tags", String.valueOf(tags));
        result.addProperty("layout", or(r.get("layout"), "collection_internal_default"));
        result.add("statistics_data", stats);
        result.add("entries", rows);
        return StandInServer.ok("", result);
    }

    /** One entry as the list reads it: the user's fields, the card's title, prices and flags, its collections and sport. */
    private static JsonObject entry(StandInServer server, StandInServer.Request r, JsonObject e, boolean tags) {
        JsonObject card = card(server, e);
        JsonObject flags = card.has("flags") ? card.getAsJsonObject("flags") : new JsonObject();
        JsonObject o = new JsonObject();
        for (String f : new String[]{"entry_id", "user_id", "item_id", "have", "want", "keep", "trade_away", "trade_for", "sell",
                "condition", "comments", "price_paid", "date"}) {
            o.addProperty(f, s(e, f));
        }
        for (String f : new String[]{"sell_price", "want_to_buy", "want_price", "is_featured", "public"}) {
            o.addProperty(f, "0");
        }
        for (String f : new String[]{"grading_company", "grading_serial_num", "sort_key", "update_entry_field", "MarketReport"}) {
            o.addProperty(f, "");
        }
        boolean priced = "67".equals(s(card, "result_type")) ? subscribed(server, r, "certified_autographs", "")
                : subscribed(server, r, "sport", s(card, "sport_id")) || subscribed(server, r, "player", s(card, "player_id"));
        o.addProperty("image", s(card, "photo_url"));
        o.addProperty("beckett_lo", priced ? s(card, "price_low") : "buy");
        o.addProperty("price_high", priced ? s(card, "price_high") : "buy");
        o.addProperty("print_run", s(card, "print_run"));
        o.addProperty("year_start", s(card, "year"));
        o.addProperty("memorabilia", s(flags, "MEM"));
        o.addProperty("autographed", s(flags, "AU"));
        o.addProperty("serial_numbered", s(flags, "SN"));
        o.addProperty("rookie_card", s(flags, "RC"));
        o.addProperty("result_type_id", s(card, "result_type"));
        o.addProperty("result_type", card.has("result_type") ? card.get("result_type").getAsInt() : 59);
        o.addProperty("result_id", s(e, "item_id"));
        o.addProperty("conditional_value", priced ? money(conditionalValue(card, s(e, "condition"))) : "buy");
        o.add("collection_id", e.getAsJsonArray("collections").deepCopy());
        JsonArray sport = new JsonArray();
        JsonObject sp = server.find("sports", "sport_id", s(card, "sport_id"));
        if (sp != null) {
            JsonObject one = new JsonObject();
            one.addProperty("id", Integer.parseInt(s(sp, "sport_id")));
            one.addProperty("name", s(sp, "name"));
            sport.add(one);
        }
        o.add("sport", sport);
        if (!tags) {
            o.addProperty("title", s(card, "disp_title"));
            return o;
        }
        JsonArray in = new JsonArray();
        for (JsonElement id : e.getAsJsonArray("collections")) {
            JsonObject c = collection(server, r, id.getAsString());
            if (c != null) {
                JsonObject tag = new JsonObject();
                tag.addProperty("collection_id", s(c, "collection_id"));
                tag.addProperty("name", s(c, "collection_name"));
                tag.addProperty("background_color", s(c, "color"));
                tag.addProperty("text_color", textOn(s(c, "color")));
                in.add(tag);
            }
        }
        JsonObject title = new JsonObject();
        title.addProperty("title", s(card, "disp_title"));
        title.add("in_collections", in);
        o.add("title", title);
        return o;
    }

    /** add_entries_to_collection / move_entries: the chosen entries join the destination (and leave the source). */
    private static JsonObject copyOrMove(StandInServer server, StandInServer.Request r, boolean move) {
        JsonObject to = collection(server, r, r.get("destination_collection_id"));
        List<JsonObject> chosen = chosen(server, r, r.get("entries"));
        if (to == null || chosen.isEmpty()) {
            return StandInServer.error("E_101", "Collection or entry not found");
        }
        String id = s(to, "collection_id");
        for (JsonObject e : chosen) {
            if (move) {
                remove(e, r.get("source_collection_id"));
            }
            boolean there = false;
            for (JsonElement c : e.getAsJsonArray("collections")) {
                there |= c.getAsString().equals(id);
            }
            if (!there) {
                e.getAsJsonArray("collections").add(id);
            }
        }
        return StandInServer.ok(chosen.size() + " item(s) " + (move ? "moved" : "added") + " to " + s(to, "collection_name"), null);
    }

    private static void setCollection(StandInServer server, StandInServer.Request r, JsonObject c) {
        String folder = r.get("folder_id");
        boolean known = folder != null && find(mine(server, "org_folders", r), "folder_id", folder) != null;
        c.addProperty("folder_id", known ? folder : null);
        c.addProperty("color", or(r.get("color"), "9E9E9E").replace("#", ""));
        c.addProperty("public", "1".equals(r.get("public")) || "true".equalsIgnoreCase(r.get("public")) ? "1" : "0");
    }

    /** Whether the user holds a live subscription of the kind (for the sport or player id), or total access. */
    private static boolean subscribed(StandInServer server, StandInServer.Request r, String type, String id) {
        for (JsonElement e : server.records.getOrDefault("feed_subscriptions", new JsonArray())) {
            JsonObject sub = e.getAsJsonObject();
            boolean kind = "total_access".equals(s(sub, "type")) && !"certified_autographs".equals(type)
                    || s(sub, "type").equals(type) && ("sport".equals(type) ? s(sub, "sport_id") : "player".equals(type) ? s(sub, "player_id") : "").equals(id);
            if (s(sub, "user_id").equals(user(r)) && kind && !LocalDate.parse(s(sub, "expires")).isBefore(LocalDate.now())) {
                return true;
            }
        }
        return false;
    }

    private static String user(StandInServer.Request r) {
        return r.get("user_id") != null ? r.get("user_id") : r.get("userId");
    }

    /** The records of a kind that belong to the requesting user. */
    private static List<JsonObject> mine(StandInServer server, String kind, StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.records.get(kind)) {
            if (user(r).equals(s(e.getAsJsonObject(), "user_id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The system collections, then the user's own. */
    private static List<JsonObject> collections(StandInServer server, StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.records.get("org_collections")) {
            if ("*".equals(s(e.getAsJsonObject(), "user_id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.addAll(mine(server, "org_collections", r));
        return out;
    }

    private static JsonObject collection(StandInServer server, StandInServer.Request r, String id) {
        return find(collections(server, r), "collection_id", id);
    }

    private static JsonObject named(StandInServer server, StandInServer.Request r, String name) {
        return find(collections(server, r), "collection_name", name);
    }

    /** The user's entries in a collection; "0" is every entry not in the trash. */
    private static List<JsonObject> inCollection(StandInServer server, StandInServer.Request r, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : mine(server, "org_entries", r)) {
            boolean in = "0".equals(id), trash = false;
            for (JsonElement c : e.getAsJsonArray("collections")) {
                in |= c.getAsString().equals(id);
                trash |= c.getAsString().equals(TRASH);
            }
            if (in && !(trash && "0".equals(id))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The user's entries named in a comma-separated list of entry ids. */
    private static List<JsonObject> chosen(StandInServer server, StandInServer.Request r, String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : or(ids, "").split(",")) {
            JsonObject e = find(mine(server, "org_entries", r), "entry_id", id.trim());
            if (e != null) {
                out.add(e);
            }
        }
        return out;
    }

    private static void remove(JsonObject entry, String collectionId) {
        JsonArray kept = new JsonArray();
        for (JsonElement c : entry.getAsJsonArray("collections")) {
            if (!c.getAsString().equals(collectionId)) {
                kept.add(c);
            }
        }
        entry.add("collections", kept);
    }

    private static JsonObject card(StandInServer server, JsonObject entry) {
        JsonObject card = server.find("cards", "item_id", s(entry, "item_id"));
        return card == null ? new JsonObject() : card;
    }

    /** A card's value in a condition (1 Poor … 5 Mint): from its low price up to its high price. */
    private static double conditionalValue(JsonObject card, String condition) {
        double low = num(s(card, "price_low")), high = num(s(card, "price_high"));
        double step = Math.min(4, Math.max(0, num(condition) - 1));
        return low + (high - low) * step / 4;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) {
            if (s(o, field).equalsIgnoreCase(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    private static String nextId(StandInServer server, String kind, String field) {
        long max = 0;
        for (JsonElement e : server.records.get(kind)) {
            long id = (long) num(s(e.getAsJsonObject(), field));
            max = id < 3000000 ? Math.max(max, id) : max;
        }
        return String.valueOf(max + 1);
    }

    private static String s(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static String or(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /** Black or white, whichever text has the higher contrast (WCAG) on the colour "RRGGBB". */
    private static String textOn(String color) {
        double lum = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = (Integer.parseInt(color, 16) >> (16 - 8 * i) & 0xFF) / 255.0;
            lum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return (lum + 0.05) / 0.05 >= 1.05 / (lum + 0.05) ? "000000" : "FFFFFF";
    }

    private static double num(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
