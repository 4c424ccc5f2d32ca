package app.tango.internal;

import java.util.Set;
import java.util.TreeSet;

/**
 * Puts strings in their natural order, without repeats, so that their digest doesn't depend on the order they
 * came in.
 */
public final class IterableSerializer {
    public static Set<String> serialize(Iterable<String> values) {
        Set<String> sorted = new TreeSet<>();
        for (String value : values) {
            sorted.add(value);
        }
        return sorted;
    }

    private IterableSerializer() {
    }
}
