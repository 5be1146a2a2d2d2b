// Part of the server stand-in (test scope): the in-memory store. Tables of JSON objects keyed by
// name ("users", "players", ...), filled from the one seed file stubs/server/seed.json and
// changed by what the app sends. Every access goes through StubServer's lock.
package com.renvato.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {

    static final ObjectMapper JSON = new ObjectMapper();
    private static final String SEED_PATH = "stubs/server/seed.json";

    private final Map<String, List<ObjectNode>> tables = new LinkedHashMap<>();
    /** Settings of the seed that are no table (e.g. "current_season_id"). */
    private ObjectNode settings = JSON.createObjectNode();

    /** Empties the store and fills it again from the seed file. */
    void load() {
        tables.clear();
        JsonNode seed = readSeed();
        Iterator<Map.Entry<String, JsonNode>> fields = seed.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            if (field.getValue().isArray()) {
                List<ObjectNode> rows = new ArrayList<>();
                for (JsonNode row : field.getValue()) {
                    rows.add((ObjectNode) row.deepCopy());
                }
                tables.put(field.getKey(), rows);
            } else if ("settings".equals(field.getKey())) {
                settings = (ObjectNode) field.getValue().deepCopy();
            }
        }
    }

    private static JsonNode readSeed() {
        try {
            File file = new File(SEED_PATH);
            if (file.isFile()) {
                return JSON.readTree(file);
            }
            try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json")) {
                if (in == null) {
                    throw new IllegalStateException("Seed file " + SEED_PATH + " not found from " + new File(".").getAbsolutePath());
                }
                return JSON.readTree(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Seed file unreadable: " + e.getMessage(), e);
        }
    }

    public ObjectNode settings() {
        return settings;
    }

    public List<ObjectNode> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public List<ObjectNode> where(String table, Predicate<ObjectNode> filter) {
        return all(table).stream().filter(filter).collect(Collectors.toList());
    }

    public List<ObjectNode> where(String table, String field, long value) {
        return where(table, row -> row.path(field).asLong(Long.MIN_VALUE) == value);
    }

    public ObjectNode first(String table, Predicate<ObjectNode> filter) {
        for (ObjectNode row : all(table)) {
            if (filter.test(row)) {
                return row;
            }
        }
        return null;
    }

    public ObjectNode find(String table, long id) {
        return first(table, row -> row.path("id").asLong() == id);
    }

    /** Adds the row with the next free id of its table and returns it. */
    public ObjectNode insert(String table, ObjectNode row) {
        long max = 0;
        for (ObjectNode existing : all(table)) {
            max = Math.max(max, existing.path("id").asLong());
        }
        row.put("id", max + 1);
        all(table).add(row);
        return row;
    }

    public boolean delete(String table, long id) {
        return all(table).removeIf(row -> row.path("id").asLong() == id);
    }

    public static ObjectNode object() {
        return JSON.createObjectNode();
    }

    public static ArrayNode array() {
        return JSON.createArrayNode();
    }

    /** A copy of the row, so an answer can be extended without changing the store. */
    public static ObjectNode copy(ObjectNode row) {
        return row == null ? null : row.deepCopy();
    }
}
