/*
 * Stand-in for the backend's database: an in-memory store of tables (name -> rows of JSON
 * objects), seeded from the data file standin-data.json on the class path. A seed date may be
 * written relative to the day the store is made: "today" or "today-1" (days), "month" or "month-1" (the
 * first day of this or an earlier month), a time may follow ("today 12:30:00"), so that rows dated today,
 * yesterday or last month keep those days whenever the stand-in starts.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {
    public static final String DATA = "/standin-data.json";

    private static final Pattern RELATIVE_DATE = Pattern.compile("(today|month)([+-]\\d+)?( .*)?");

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /** A fresh store holding the seed data. */
    public static Store seeded() {
        Store store = new Store();
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream(DATA), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                List<JsonObject> rows = store.table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(dated(row).getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
        return store;
    }

    /** The element with each relative seed date ("today", "today-1 18:10:00", "month-1") turned into its date. */
    private static JsonElement dated(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                field.setValue(dated(field.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, dated(array.get(i)));
            }
        } else if (e.isJsonPrimitive()) {
            Matcher m = RELATIVE_DATE.matcher(e.getAsString());
            if (m.matches()) {
                int offset = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
                LocalDate day = m.group(1).equals("today") ? LocalDate.now().plusDays(offset)
                        : LocalDate.now().withDayOfMonth(1).plusMonths(offset);
                return new JsonPrimitive(day + (m.group(3) == null ? "" : m.group(3)));
            }
        }
        return e;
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
