package app.tango.internal;

import app.tango.common.PropertyValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object: built by the record builders, read by the parsers.
 */
public final class JsonRecord implements PropertyValue {
    final JSONObject object;

    public JsonRecord() {
        this(new JSONObject());
    }

    JsonRecord(JSONObject object) {
        this.object = object;
    }

    /** Parses {@code text} as a JSON object. */
    public static JsonRecord parse(String text) throws JsonFormatException {
        try {
            return new JsonRecord(new JSONObject(text));
        } catch (JSONException e) {
            throw new JsonFormatException(e);
        }
    }

    public void addEntry(String key, Object value) throws JsonFormatException {
        try {
            object.put(key, JsonList.toJson(value));
        } catch (JSONException e) {
            throw new JsonFormatException(e);
        }
    }

    public boolean has(String key) {
        return object.has(key);
    }

    public String getString(String key) throws JsonFormatException {
        try {
            return object.getString(key);
        } catch (JSONException e) {
            throw new JsonFormatException(e);
        }
    }

    public int getInt(String key) throws JsonFormatException {
        try {
            return object.getInt(key);
        } catch (JSONException e) {
            throw new JsonFormatException(e);
        }
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
