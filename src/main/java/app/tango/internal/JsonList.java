package app.tango.internal;

import app.tango.common.PropertyValue;

import org.json.JSONArray;

/**
 * A JSON array, built by {@link JsonListBuilder}.
 */
public final class JsonList implements PropertyValue {
    final JSONArray array;

    public JsonList() {
        this.array = new JSONArray();
    }

    public void add(Object value) {
        array.put(toJson(value));
    }

    // Unwraps nested records and lists; a missing value becomes JSON null.
    static Object toJson(Object value) {
        if (value instanceof JsonRecord) {
            return ((JsonRecord) value).object;
        }
        if (value instanceof JsonList) {
            return ((JsonList) value).array;
        }
        return value == null ? org.json.JSONObject.NULL : value;
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
