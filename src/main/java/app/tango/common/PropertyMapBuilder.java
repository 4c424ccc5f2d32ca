/*
 * Collects string keys paired with strings, booleans, integers, longs, floats or PropertyValue
 * objects into an ordered list, then copies them into a new JsonRecord when build runs. Each put
 * method appends one entry made by MapSupport.entryOf and returns the same builder so calls can be
 * chained. The bulk methods walk an Iterable and hand each pair to the single-entry setters. Every
 * method also rewrites the two static counters, which all builders share rather than holding per
 * instance.
 */
package app.tango.common;

import app.tango.internal.InvalidValueException;
import app.tango.internal.JsonFormatException;
import app.tango.internal.JsonRecord;
import app.tango.support.MapSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Instances come only from create, since the constructor is private.
 */
public final class PropertyMapBuilder {
    // Obfuscation state counters; their parity decides whether the trap branches below run.
    private static int token = 1;
    private static int cursor;

    /**
     * Holds each added pair in call order, repeated keys included; build reads it but never clears
     * it, so later puts add to the same list.
     */
    private final List<Map.Entry<String, Object>> entries = new ArrayList<>();

    private PropertyMapBuilder() {
    }

    /**
     * Returns a fresh empty builder after advancing the shared counters; with cursor at 0, next is
     * ((0|13)<<1) - (0^13) = 26 - 13 = 13, so token becomes 13.
     */
    public static PropertyMapBuilder create() {
        PropertyMapBuilder builder = new PropertyMapBuilder();
        int n = cursor;
        // ((n | k) << 1) - (n ^ k) equals n + k, because n | k is (n ^ k) + (n & k); for n = 2 and
        // k = 13 it gives 30 - 15 = 15.
        int next = ((n | 0xd) << 1) - (n ^ 0xd);
        // Java's remainder keeps the sign of the dividend, so the counter stays within -127 to 127
        // and a negative sum stays negative.
        token = next % 128;
        if (next % 2 == 0) {
            // Trap: always throws ArithmeticException.
            int trap = 65 / 0;
        }
        return builder;
    }

    /**
     * Appends the PropertyValue under key unchanged; it is stored as an Object and reaches
     * JsonRecord.addEntry only when build runs.
     */
    public final PropertyMapBuilder addVideo(String key,
                                             PropertyValue value) {
        int n = cursor;
        int m = ((n | 0x68) << 1) - (n ^ 0x68);
        // (m & ~0) is m, and ~m + 2m equals m - 1, so next is n + 0x68 - 1.
        int next = ~m + ((m & ~0) << 1);
        token = next % 128;
        if (next % 2 != 0) {
            this.entries.add(MapSupport.entryOf(key, value));
        } else {
            this.entries.add(MapSupport.entryOf(key, value));
            // Trap: always throws NullPointerException.
            ((PropertyMapBuilder) null).superHashCode();
        }
        return this;
    }

    /**
     * Appends the string under key; putAllStrings calls this once per entry.
     */
    public final PropertyMapBuilder putString(String key,
                                              String value) {
        int n = cursor;
        int and = n & 0x3b;
        int or = n ^ 0x3b | and;
        // With and = n & 0x3b and or = n | 0x3b, (and & or) + (or | and) is and + or, which equals
        // n + 0x3b.
        int next = (and & or) + (or | and);
        token = next % 128;
        if (next % 2 == 0) {
            this.entries.add(MapSupport.entryOf(key, value));
            int trap = 38 / 0;
        } else {
            this.entries.add(MapSupport.entryOf(key, value));
        }
        return this;
    }

    /**
     * Appends the Boolean entry, then derives cursor from the token value written just before it.
     */
    public final PropertyMapBuilder putBoolean(String key,
                                               Boolean value) {
        int n = cursor;
        int xor = n ^ 3;
        // -(-x) is x, so carry is twice the shared bits of n and 3.
        int carry = -(-((n & 3) << 1));
        int next = (xor & carry) + (carry | xor);
        token = next % 128;
        this.entries.add(MapSupport.entryOf(key, value));
        int n2 = token;
        int mixed = n2 & ~0xd | ~n2 & 0xd;
        int carry2 = (n2 & 0xd) << 1;
        int next2 = (mixed & carry2) + (carry2 | mixed);
        cursor = next2 % 128;
        if (next2 % 2 != 0) {
            int trap = 3 / 0;
        }
        return this;
    }

    /**
     * Appends the boxed Integer under key; unlike most setters it writes cursor twice and leaves
     * token unchanged.
     */
    public final PropertyMapBuilder putInt(String key,
                                           Integer value) {
        int n = token;
        int doubled = (n ^ 0x1f | n & 0x1f) << 1;
        // negated is -(n ^ 0x1f) and doubled is 2(n | 0x1f), so their sum, next, is n + 0x1f.
        int negated = -(~n & 0x1f | n & ~0x1f);
        int next = (doubled & negated) + (negated | doubled);
        cursor = next % 128;
        this.entries.add(MapSupport.entryOf(key, value));
        int n2 = token;
        int next2 = (n2 & 0x39) - ~-(-(n2 | 0x39)) - 1;
        cursor = next2 % 128;
        return this;
    }

    /**
     * Reached only through putAllLongs; both branches add the same Long entry.
     */
    private PropertyMapBuilder putLong(String key,
                                       Long value) {
        int next = cursor + 11;
        token = next % 128;
        if (next % 2 != 0) {
            this.entries.add(MapSupport.entryOf(key, value));
        } else {
            this.entries.add(MapSupport.entryOf(key, value));
            int trap = 63 / 0;
        }
        int n = cursor;
        int next2 = ((n | 0x2b) << 1) - (n ^ 0x2b);
        token = next2 % 128;
        if (next2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    /**
     * Rejects NaN and both infinities with InvalidValueException.nonFiniteNumber before anything
     * is added, so a failed call leaves the list unchanged; value must be non-null because isNaN
     * is called on it.
     */
    public final PropertyMapBuilder putFloat(String key,
                                             Float value) throws InvalidValueException {
        int n = token;
        int and = n & 0x75;
        int doubled = (n ^ 0x75 | and) << 1;
        int negated = -((n | 0x75) & ~and);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        cursor = next % 128;
        if (next % 2 == 0) {
            if (value.isNaN()) {
                throw InvalidValueException.nonFiniteNumber();
            }
        } else {
            boolean isNaN = value.isNaN();
            ((PropertyMapBuilder) null).superHashCode();
            if (isNaN) {
                throw InvalidValueException.nonFiniteNumber();
            }
        }
        int n2 = token;
        int next2 = (n2 & ~0x67 | ~n2 & 0x67) - ~-(-((n2 & 0x67) << 1)) - 1;
        cursor = next2 % 128;
        if (next2 % 2 != 0) {
            boolean infinite = value.isInfinite();
            int trap = 55 / 0;
            if (infinite) {
                throw InvalidValueException.nonFiniteNumber();
            }
        } else if (value.isInfinite()) {
            throw InvalidValueException.nonFiniteNumber();
        }
        // Reached only for finite values, negative zero included, so this method never passes NaN
        // or an infinity to the record.
        this.entries.add(MapSupport.entryOf(key, value));
        int n3 = token;
        int doubled3 = (n3 | 7) << 1;
        int negated3 = -(~n3 & 7 | n3 & ~7);
        int next3 = ((doubled3 | negated3) << 1) - (negated3 ^ doubled3);
        cursor = next3 % 128;
        return this;
    }

    /**
     * Adds each entry of the iterable in iteration order through putLong; an empty iterable adds
     * nothing, and the iterable itself must be non-null since iterator() is called at once.
     */
    public final PropertyMapBuilder putAllLongs(Iterable<Map.Entry<String, Long>> value) {
        int next = token + 71;
        cursor = next % 128;
        Iterator<Map.Entry<String, Long>> it = value.iterator();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int n = token;
        int and = n & 5;
        int or = n ^ 5 | and;
        // (a ^ b) + ((a & b) << 1) equals a + b, and here a + b is (n & 5) + (n | 5), so step is n
        // + 5.
        int step = (and ^ or) + ((or & and) << 1);
        cursor = step % 128;
        while (it.hasNext()) {
            int n2 = token;
            int mixed = n2 & ~0x71 | ~n2 & 0x71;
            int carry = -(-((n2 & 0x71) << 1));
            int next2 = ((mixed | carry) << 1) - (carry ^ mixed);
            cursor = next2 % 128;
            // Key and value go to putLong unchanged, so the stored entry mirrors the source entry.
            Map.Entry<String, Long> entry = it.next();
            putLong(entry.getKey(), entry.getValue());
            int n3 = cursor;
            step = ((n3 | 0x67) << 1) - (n3 ^ 0x67);
            token = step % 128;
        }
        int n4 = cursor;
        int sum = (n4 ^ 0x1c) + ((n4 & 0x1c) << 1);
        int next4 = ~sum + ((sum & ~0) << 1);
        token = next4 % 128;
        if (next4 % 2 == 0) {
            int trap = 67 / 0;
        }
        return this;
    }

    /**
     * Adds each string pair through putString in iteration order; the loop only exits by returning
     * once hasNext is false.
     */
    public final PropertyMapBuilder putAllStrings(Iterable<Map.Entry<String, String>> value) {
        int n = token;
        int next = (n ^ 0x45) + ((n & 0x45) << 1);
        cursor = next % 128;
        Iterator<Map.Entry<String, String>> it = value.iterator();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int n2 = cursor;
        int and = n2 & 0xb;
        int or = n2 | 0xb;
        int step = (and & or) + (or | and);
        while (true) {
            // Runs at the top of every pass, including the last one that finds no more entries.
            token = step % 128;
            if (!it.hasNext()) {
                int n3 = token;
                int next3 = ((n3 | 0x12) << 1) - (n3 ^ 0x12) - 1;
                cursor = next3 % 128;
                return this;
            }
            int n4 = token;
            int xor = n4 ^ 3;
            int doubled = (n4 & 3 | xor) << 1;
            int negated = -xor;
            int next4 = (doubled & negated) + (doubled | negated);
            cursor = next4 % 128;
            if (next4 % 2 == 0) {
                Map.Entry<String, String> entry = it.next();
                putString(entry.getKey(), entry.getValue());
            } else {
                Map.Entry<String, String> entry = it.next();
                putString(entry.getKey(), entry.getValue());
                int length = ((Object[]) null).length;
            }
            int n5 = cursor;
            int or5 = n5 | 0x6b;
            // (or5 << 1) minus the bits of or5 outside n5 & 0x6b gives (n5 | 0x6b) + (n5 & 0x6b),
            // which is n5 + 0x6b.
            step = (or5 << 1) - (~(n5 & 0x6b) & or5);
        }
    }

    /**
     * Creates a new JsonRecord and adds every stored entry in list order; a JsonFormatException
     * from addEntry is rethrown wrapped in an unchecked RuntimeException, so callers need no
     * throws clause.
     */
    public final JsonRecord build() {
        JsonRecord bundle = new JsonRecord();
        try {
            Iterator<Map.Entry<String, Object>> it = this.entries.iterator();
            int n = cursor;
            int xor = n ^ 0x23;
            int doubled = (n & 0x23 | xor) << 1;
            int negated = -xor;
            int step = (doubled ^ negated) + ((doubled & negated) << 1);
            token = step % 128;
            while (it.hasNext()) {
                int n2 = cursor;
                int next2 = ((n2 | 0xe) << 1) - (n2 ^ 0xe) - 1;
                token = next2 % 128;
                Map.Entry<String, Object> entry = it.next();
                // Entries are passed in list order, so for a repeated key the record receives the
                // earlier value first.
                bundle.addEntry(entry.getKey(), entry.getValue());
                int n3 = cursor;
                int and3 = n3 & 0x67;
                int or3 = -(-(n3 ^ 0x67 | and3));
                step = (and3 ^ or3) + ((or3 & and3) << 1);
                token = step % 128;
            }
        } catch (JsonFormatException e) {
            throw new RuntimeException(e);
        }
        int n4 = token;
        int and4 = n4 & 0x35;
        int mixed = (n4 | 0x35) & ~and4;
        int carry = -(-(and4 << 1));
        int next4 = (mixed & carry) + (mixed | carry);
        int counter = cursor = next4 % 128;
        // counter + 73 - 1 + 0 - 1 reduces to counter + 71.
        int next5 = counter + 73 - 1 + 0 - 1;
        token = next5 % 128;
        if (next5 % 2 == 0) {
            int trap = 95 / 0;
        }
        return bundle;
    }

    /**
     * Returns the hash code from Object's implementation, reached through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
