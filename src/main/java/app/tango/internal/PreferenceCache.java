package app.tango.internal;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.SafeFunction;
import com.welrorel.protection.functional.ValueSupplier;

/**
 * Keeps the last value it was handed in shared preferences, under one key, and hands it back.
 *
 * @param <T> the type of the value
 */
public final class PreferenceCache<T> implements Receiver<T>, ValueSupplier<Maybe<T>> {
    private final SharedPreferences preferences;
    private final SafeFunction<T, String> serializer;
    private final SafeFunction<String, Maybe> parser;
    private final String key;

    public static <T> PreferenceCache<T> create(SharedPreferences preferences, SafeFunction<T, String> serializer,
                                                SafeFunction<String, Maybe> parser, String key) {
        return new PreferenceCache<>(preferences, serializer, parser, key);
    }

    private PreferenceCache(SharedPreferences preferences, SafeFunction<T, String> serializer,
                            SafeFunction<String, Maybe> parser, String key) {
        this.preferences = preferences;
        this.serializer = serializer;
        this.parser = parser;
        this.key = key;
    }

    @Override
    public void accept(T value) {
        preferences.edit().putString(key, serializer.apply(value)).apply();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Maybe<T> get() {
        return Maybe.ofNullable(preferences.getString(key, null)).flatMap(text -> (Maybe<T>) parser.apply(text));
    }
}
