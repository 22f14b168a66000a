/*
 * Part of the server stand-in (stubs/server): the records, held as JSON objects in named tables,
 * loaded from the seed files in data/standin (each an object of table name -> array of records),
 * and the files uploaded to it (besides the seed records' own, in data/standin/uploads).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    /** The seed files, read from the class path in this order. */
    static final String[] SEEDS = {"core", "home", "entrust", "subject", "task", "service", "court", "court_home", "schedule", "court_subject"};

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The codes sent by SMS, by phone number (nothing is sent: a test reads them here). */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();

    Store() {
        reset();
    }

    /** Back to the seed records, with no uploads. */
    public synchronized void reset() {
        tables.clear();
        files.clear();
        smsCodes.clear();
        for (String seed : SEEDS) {
            try (InputStream in = Store.class.getResourceAsStream("/standin/" + seed + ".json")) {
                if (in == null) throw new IllegalStateException("missing seed " + seed);
                JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> table : root.entrySet()) {
                    List<JsonObject> rows = table(table.getKey());
                    for (JsonElement row : table.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The records of a table that the test accepts. */
    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(name)) if (test.test(row)) found.add(row);
        return found;
    }

    /** The first record whose field equals the value (as text), or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonObject row : table(name)) if (value != null && value.equals(text(row, field))) return row;
        return null;
    }

    /** Adds a record under the next free numeric id, which it returns. */
    public synchronized String insert(String name, JsonObject row) {
        long max = 0;
        for (JsonObject r : table(name)) {
            try {
                max = Math.max(max, Long.parseLong(text(r, "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        String id = String.valueOf(max + 1);
        row.addProperty("id", id);
        table(name).add(row);
        return id;
    }

    public synchronized boolean delete(String name, String id) {
        return table(name).removeIf(row -> id != null && id.equals(text(row, "id")));
    }

    /** Keeps an uploaded file and returns the path it is served under. */
    public synchronized String putFile(String fileName, byte[] bytes) {
        String path = "uploads/" + (files.size() + 1) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, bytes);
        return path;
    }

    /** An uploaded file, or one of the seed records' files (data/standin/uploads), or null. */
    public synchronized byte[] file(String path) {
        byte[] bytes = files.get(path);
        if (bytes != null || !path.startsWith("uploads/")) return bytes;
        try (InputStream in = Store.class.getResourceAsStream("/standin/" + path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A field as text ("" for null or absent). */
    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A number in text, or 0 when it is none. */
    public static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The time now, as the server writes it. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A day as the apps send it, yyyy-M-d with or without zero padding, or null when it is none. */
    public static LocalDate day(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** One page (1-based) of a list. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row.deepCopy());
        return array;
    }
}
