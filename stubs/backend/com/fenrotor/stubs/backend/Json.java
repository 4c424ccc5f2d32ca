/*
 * Part of the backend replacement (stubs/backend): no outside counterpart; small JSON helpers the server uses to
 * read the app's request bodies (found by their @SerializedName keys, at any depth) and to write its answers.
 */
package com.fenrotor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class Json {
    private Json() {}

    /** A JSON object with the given keys and values, in order. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The first value named {@code key}, searched depth first. */
    static JsonElement find(JsonElement element, String key) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && !object.get(key).isJsonNull()) {
                return object.get(key);
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement found = find(entry.getValue(), key);
                if (found != null) {
                    return found;
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                JsonElement found = find(item, key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every string value named {@code key}, at any depth. */
    static List<String> all(JsonElement element, String key) {
        List<String> values = new ArrayList<>();
        collect(element, key, values);
        return values;
    }

    private static void collect(JsonElement element, String key, List<String> values) {
        if (element == null) {
            return;
        }
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals(key) && entry.getValue().isJsonPrimitive()) {
                    values.add(entry.getValue().getAsString());
                } else {
                    collect(entry.getValue(), key, values);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                collect(item, key, values);
            }
        }
    }

    static String str(JsonElement element, String key) {
        JsonElement found = find(element, key);
        return found != null && found.isJsonPrimitive() ? found.getAsString() : "";
    }

    static int integer(JsonElement element, String key, int fallback) {
        JsonElement found = find(element, key);
        try {
            return found != null && found.isJsonPrimitive() ? found.getAsInt() : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double number(JsonElement element, String key) {
        JsonElement found = find(element, key);
        try {
            return found != null && found.isJsonPrimitive() ? found.getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonElement element, String key) {
        JsonElement found = find(element, key);
        return found != null && found.isJsonPrimitive() && found.getAsBoolean();
    }

    static JsonObject object(JsonElement element, String key) {
        JsonElement found = find(element, key);
        return found != null && found.isJsonObject() ? found.getAsJsonObject() : null;
    }

    static List<Integer> integers(JsonElement element, String key) {
        JsonElement found = find(element, key);
        if (found == null || !found.isJsonArray()) {
            return Collections.emptyList();
        }
        List<Integer> values = new ArrayList<>();
        for (JsonElement item : (JsonArray) found) {
            values.add(item.getAsInt());
        }
        return values;
    }

    /** A date as the app's DateTime reads it: ISO 8601 in UTC. */
    static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** An ISO 8601 period of whole minutes, as the app's Period adapter reads it. */
    static String period(long millis) {
        long minutes = Math.max(1, millis / 60000);
        return "PT" + (minutes / 60) + "H" + (minutes % 60) + "M";
    }
}
