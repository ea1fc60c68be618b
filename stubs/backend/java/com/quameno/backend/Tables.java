/*
 * Part of the backend replacement for the app's DreamFactory-style REST server: the in-memory
 * tables, seeded from one JSON file per table ({@code primary_key}, {@code fields} with their
 * defaults, starter {@code records}).
 * <p>
 * Related records are named {@code <table>_by_<field>} and resolved by one rule:
 * <ul>
 * <li>{@code field} is a table joining this table and {@code table} (many-to-many): a list of the
 * {@code table} records the join rows point at, e.g. {@code product_by_templatetoproduct};</li>
 * <li>{@code field} is a column of this table other than its key (belongs-to): the one
 * {@code table} record whose key is that column's value, or null, e.g.
 * {@code product_by_productidfk} on bouquetitem;</li>
 * <li>otherwise (has-many): a list of the {@code table} records whose {@code field} holds this
 * record's key, e.g. {@code bouquetitem_by_bouquetidfk} on bouquet, {@code myselection_by_productid}
 * on product.</li>
 * </ul>
 * A join table links to a table through its column {@code <table>idfk}, else {@code <key>fk}, else
 * {@code <key>}. Lists are cut to what the caller may see (see {@link #visible}); a belongs-to
 * record is given as referenced.
 */
package com.quameno.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Stream;

final class Tables {

    /** One table: its key, its columns with their defaults, and its rows in key order. */
    static final class Table {
        final String name;
        final String primaryKey;
        final JsonObject fields;
        final Map<Long, JsonObject> rows = new LinkedHashMap<>();
        long lastId;

        Table(String name, String primaryKey, JsonObject fields) {
            this.name = name;
            this.primaryKey = primaryKey;
            this.fields = fields;
        }

        /** The owner column: useridfk, or userid where that is the key (the user table). */
        String ownerField() {
            if (fields.has("useridfk")) {
                return "useridfk";
            }
            return primaryKey.equals("userid") ? "userid" : null;
        }

        /** The schema's spelling of a column, matched case-insensitively as MySQL does. */
        String column(String name) {
            for (String field : fields.keySet()) {
                if (field.equalsIgnoreCase(name)) {
                    return field;
                }
            }
            return null;
        }
    }

    /** Thrown for a request the tables refuse; carries the HTTP status to answer. */
    static final class ApiException extends RuntimeException {
        final int status;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final List<String> publicTables;
    private final TimeZone timeZone;

    Tables(Path seedDir, List<String> publicTables, TimeZone timeZone) throws IOException {
        this.publicTables = publicTables;
        this.timeZone = timeZone;
        List<Path> files;
        try (Stream<Path> list = Files.list(seedDir)) {
            files = list.filter(p -> p.toString().endsWith(".json")).sorted().toList();
        }
        for (Path file : files) {
            String name = file.getFileName().toString().replace(".json", "");
            JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
            Table table = new Table(name, seed.get("primary_key").getAsString(), seed.getAsJsonObject("fields"));
            tables.put(name, table);
            for (JsonElement record : seed.getAsJsonArray("records")) {
                insert(table, record.getAsJsonObject(), null);
            }
        }
    }

    Table table(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new ApiException(404, "Table '" + name + "' does not exist in the database.");
        }
        return table;
    }

    boolean isPublic(String table) {
        return publicTables.contains(table);
    }

    /** Rows of a table the caller may list: all of a public or ownerless table, else the caller's own. */
    List<JsonObject> visible(Table table, Long userId) {
        String owner = table.ownerField();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table.rows.values()) {
            if (owner == null || isPublic(table.name)
                    || (userId != null && RecordFilter.compare(row.get(owner), String.valueOf(userId)) == 0)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** GET on a table: the query parameters filter, ids, order, offset, limit, fields and related. */
    synchronized JsonArray query(String name, Map<String, String> params, Long userId) {
        Table table = table(name);
        List<JsonObject> rows = select(table, params, userId);
        if (params.containsKey("order")) {
            rows.sort(order(params.get("order")));
        }
        int offset = intParam(params, "offset");
        int limit = intParam(params, "limit");
        rows = rows.subList(Math.min(offset, rows.size()), limit > 0 ? Math.min(offset + limit, rows.size()) : rows.size());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(present(table, row, params, userId));
        }
        return out;
    }

    /** The visible rows that the ids and filter parameters pick. */
    private List<JsonObject> select(Table table, Map<String, String> params, Long userId) {
        List<JsonObject> rows = visible(table, userId);
        if (params.containsKey("ids")) {
            List<String> ids = List.of(params.get("ids").split(","));
            rows.removeIf(row -> ids.stream().noneMatch(id -> RecordFilter.compare(row.get(table.primaryKey), id.trim()) == 0));
        }
        if (params.containsKey("filter") && !params.get("filter").trim().isEmpty()) {
            Predicate<JsonObject> filter;
            try {
                filter = RecordFilter.parse(params.get("filter"));
            } catch (IllegalArgumentException e) {
                throw new ApiException(400, e.getMessage());
            }
            rows.removeIf(filter.negate());
        }
        return rows;
    }

    /** GET on one record by key. */
    synchronized JsonObject get(String name, String id, Map<String, String> params, Long userId) {
        Table table = table(name);
        return present(table, find(table, id, userId), params, userId);
    }

    /** POST: inserts each record, generating its key, and answers the stored records. */
    synchronized JsonArray create(String name, JsonArray records, Long userId) {
        Table table = table(name);
        JsonArray out = new JsonArray();
        for (JsonElement record : records) {
            out.add(insert(table, record.getAsJsonObject(), userId).deepCopy());
        }
        return out;
    }

    /**
     * PATCH: a record carrying its key updates that record; one without a key updates every row
     * the caller owns (the user table's own row, for example).
     */
    synchronized JsonArray update(String name, JsonArray records, Long userId) {
        Table table = table(name);
        JsonArray out = new JsonArray();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            String key = keyOf(table, record);
            List<JsonObject> targets = new ArrayList<>();
            if (key != null) {
                targets.add(find(table, key, userId));
            } else if (table.ownerField() != null && !isPublic(table.name)) {
                targets.addAll(visible(table, userId));
            } else {
                throw new ApiException(400, "No record identifier (" + table.primaryKey + ") in the request.");
            }
            for (JsonObject row : targets) {
                copyColumns(table, record, row);
                out.add(row.deepCopy());
            }
        }
        return out;
    }

    /** DELETE: removes the records named by key and answers them. */
    synchronized JsonArray delete(String name, List<String> ids, Long userId) {
        Table table = table(name);
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject row = find(table, id, userId);
            table.rows.remove(row.get(table.primaryKey).getAsLong());
            out.add(row);
        }
        return out;
    }

    /** The keys of body records, for DELETE with a body. */
    List<String> keys(String name, JsonArray records) {
        Table table = table(name);
        List<String> ids = new ArrayList<>();
        for (JsonElement record : records) {
            String key = keyOf(table, record.getAsJsonObject());
            if (key == null) {
                throw new ApiException(400, "No record identifier (" + table.primaryKey + ") in the request.");
            }
            ids.add(key);
        }
        return ids;
    }

    private JsonObject find(Table table, String id, Long userId) {
        for (JsonObject row : visible(table, userId)) {
            if (RecordFilter.compare(row.get(table.primaryKey), id) == 0) {
                return row;
            }
        }
        throw new ApiException(404, "Record with identifier '" + id + "' not found.");
    }

    private JsonObject insert(Table table, JsonObject record, Long userId) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> field : table.fields.entrySet()) {
            JsonElement value = field.getValue();
            row.add(field.getKey(), value.isJsonPrimitive() && value.getAsString().equals("CURRENT_TIMESTAMP")
                    ? new JsonPrimitive(now()) : value.deepCopy());
        }
        copyColumns(table, record, row);
        String owner = table.ownerField();
        if (userId != null && owner != null && !isPublic(table.name)) {
            row.addProperty(owner, userId);
        }
        String key = keyOf(table, row);
        long id = key == null ? table.lastId + 1 : (long) Double.parseDouble(key);
        if (table.rows.containsKey(id)) {
            throw new ApiException(400, "Duplicate entry '" + id + "' for key '" + table.primaryKey + "'.");
        }
        row.addProperty(table.primaryKey, id);
        table.lastId = Math.max(table.lastId, id);
        table.rows.put(id, row);
        return row;
    }

    /** Copies the body's known columns onto the row; unknown fields are ignored as the database does. */
    private static void copyColumns(Table table, JsonObject record, JsonObject row) {
        for (Map.Entry<String, JsonElement> field : record.entrySet()) {
            String column = table.column(field.getKey());
            if (column != null) {
                row.add(column, field.getValue().deepCopy());
            }
        }
    }

    /** The record's key as text, or null where it is absent, null or 0 (a key still to generate). */
    private static String keyOf(Table table, JsonObject record) {
        String column = null;
        for (String field : record.keySet()) {
            if (field.equalsIgnoreCase(table.primaryKey)) {
                column = field;
            }
        }
        String key = column == null ? null : RecordFilter.asText(record.get(column));
        return key == null || key.isEmpty() || Double.parseDouble(key) == 0 ? null : key;
    }

    /** A copy of the row with only the asked fields, plus the asked related records. */
    private JsonObject present(Table table, JsonObject row, Map<String, String> params, Long userId) {
        JsonObject out = new JsonObject();
        String fields = params.getOrDefault("fields", "*").trim();
        List<String> asked = List.of(fields.split("\\s*,\\s*"));
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            if (fields.equals("*") || fields.isEmpty() || asked.contains(field.getKey())) {
                out.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        String related = params.get("related");
        if (related != null && !related.trim().isEmpty()) {
            for (String name : related.split("\\s*,\\s*")) {
                out.add(name, related(table, row, name, userId));
            }
        }
        return out;
    }

    private JsonElement related(Table table, JsonObject row, String name, Long userId) {
        int split = name.indexOf("_by_");
        if (split < 0) {
            throw new ApiException(400, "Invalid relationship '" + name + "' requested.");
        }
        Table other = tables.get(name.substring(0, split));
        String field = name.substring(split + 4);
        if (other == null) {
            throw new ApiException(400, "Invalid relationship '" + name + "' requested.");
        }
        JsonArray list = new JsonArray();
        Table join = tables.get(field);
        if (join != null && link(join, table) != null && link(join, other) != null) {
            String fromThis = link(join, table);
            String toOther = link(join, other);
            for (JsonObject joinRow : visible(join, userId)) {
                if (RecordFilter.compare(joinRow.get(fromThis), row.get(table.primaryKey)) == 0) {
                    for (JsonObject target : visible(other, userId)) {
                        if (RecordFilter.compare(target.get(other.primaryKey), joinRow.get(toOther)) == 0 && !list.contains(target)) {
                            list.add(target.deepCopy());
                        }
                    }
                }
            }
            return list;
        }
        if (table.fields.has(field) && !field.equals(table.primaryKey) && other.fields.has(field) && !field.equals(other.primaryKey)) {
            // Both point at the same record (orderitem and bouquetitem at a bouquet): the other's rows sharing it.
            for (JsonObject target : visible(other, userId)) {
                if (row.get(field) != null && !row.get(field).isJsonNull() && RecordFilter.compare(target.get(field), row.get(field)) == 0) {
                    list.add(target.deepCopy());
                }
            }
            return list;
        }
        if (table.fields.has(field) && !field.equals(table.primaryKey)) {
            for (JsonObject target : other.rows.values()) {
                if (row.get(field) != null && !row.get(field).isJsonNull()
                        && RecordFilter.compare(target.get(other.primaryKey), row.get(field)) == 0) {
                    return target.deepCopy();
                }
            }
            return JsonNull.INSTANCE;
        }
        if (!other.fields.has(field)) {
            throw new ApiException(400, "Invalid relationship '" + name + "' requested.");
        }
        for (JsonObject target : visible(other, userId)) {
            if (RecordFilter.compare(target.get(field), row.get(table.primaryKey)) == 0) {
                list.add(target.deepCopy());
            }
        }
        return list;
    }

    /** The column of a join table that points at the given table, or null. */
    private static String link(Table join, Table target) {
        for (String column : new String[]{target.name + "idfk", target.primaryKey + "fk", target.primaryKey}) {
            if (join.fields.has(column) && !column.equals(join.primaryKey)) {
                return column;
            }
        }
        return null;
    }

    /** An order clause such as "price" or "addedon DESC, name". */
    private static Comparator<JsonObject> order(String clause) {
        Comparator<JsonObject> comparator = (a, b) -> 0;
        for (String part : clause.split(",")) {
            String[] words = part.trim().split("\\s+");
            Comparator<JsonObject> one = (a, b) -> RecordFilter.compare(a.get(words[0]), b.get(words[0]));
            comparator = comparator.thenComparing(words.length > 1 && words[1].equalsIgnoreCase("desc") ? one.reversed() : one);
        }
        return comparator;
    }

    private static int intParam(Map<String, String> params, String name) {
        try {
            return params.containsKey(name) ? Integer.parseInt(params.get(name).trim()) : 0;
        } catch (NumberFormatException e) {
            throw new ApiException(400, "Invalid " + name + ": " + params.get(name));
        }
    }

    String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(timeZone);
        return format.format(new Date());
    }
}
