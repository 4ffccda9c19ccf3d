/*
 * Stand-in for the backend's database: an in-memory store of tables (name -> rows of JSON
 * objects), seeded from the data file standin-data.json on the class path.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    public static final String DATA = "/standin-data.json";

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /** A fresh store holding the seed data. */
    public static Store seeded() {
        Store store = new Store();
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream(DATA), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                List<JsonObject> rows = store.table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
        return store;
    }

    /** The rows of a table (created empty when unknown); the list is live. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> rows(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(name)) {
            if (filter.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** First row whose field equals value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject row : table(name)) {
            if (value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    public synchronized JsonObject insert(String name, JsonObject row) {
        table(name).add(row);
        return row;
    }

    public synchronized boolean remove(String name, Predicate<JsonObject> filter) {
        return table(name).removeIf(filter);
    }

    /** Text of a field ("" when absent or null); numbers and booleans give their text. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One page of rows: pageNum from 1, pageSize default 20; no pageNum gives every row. */
    public static JsonArray page(List<JsonObject> rows, JsonObject req) {
        int from = 0;
        int to = rows.size();
        String pageNum = str(req, "pageNum");
        if (!pageNum.isEmpty()) {
            int size = (int) Math.max(1, num(req, "pageSize") > 0 ? num(req, "pageSize") : 20);
            from = Math.min(rows.size(), (int) (Math.max(1, num(req, "pageNum")) - 1) * size);
            to = Math.min(rows.size(), from + size);
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            out.add(row.deepCopy());
        }
        return out;
    }
}
