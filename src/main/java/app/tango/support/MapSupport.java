package app.tango.support;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for map operations
 */
public final class MapSupport {
    /**
     * Create an immutable-like map from entries
     * 
     * @param entries The key-value pairs to include in the map
     * @param <K> The type of keys
     * @param <V> The type of values
     * @return An unmodifiable Map containing the provided entries
     */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Map.Entry<K, V>... entries) {
        return toMap(Arrays.asList(entries));
    }

    /**
     * Convert an iterable of entries to a map
     *
     * @param entries The key-value entries to include in the map
     * @param <K> The type of keys
     * @param <V> The type of values
     * @return An unmodifiable Map containing the provided entries
     */
    public static <K, V> Map<K, V> toMap(Iterable<Map.Entry<K, V>> entries) {
        Map<K, V> result = new HashMap<>();
        for (Map.Entry<K, V> entry : entries) {
            result.put(entry.getKey(), entry.getValue());
        }
        return Collections.unmodifiableMap(result);
    }

    /**
     * Create a map entry
     *
     * @param key The entry key
     * @param value The entry value
     * @param <K> The type of key
     * @param <V> The type of value
     * @return A Map.Entry instance containing the key-value pair
     */
    public static <K, V> Map.Entry<K, V> entryOf(K key, V value) {
        return new AbstractMap.SimpleEntry<>(key, value);
    }
}
