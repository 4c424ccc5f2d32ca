package com.welrorel.protection.model;

/**
 * A value with the time it was obtained at and how long it stays fresh, in milliseconds of the SDK's clock.
 *
 * @param <T> the type of the value
 */
public final class Timed<T> {
    private final T value;
    public final long timestamp;
    public final long duration;

    public Timed(T value, long timestamp, long duration) {
        this.value = value;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    public final T get() {
        return value;
    }

    /** How long ago, at {@code now}, the value was obtained. */
    public final long age(long now) {
        return now - timestamp;
    }

    /** Whether the value is still fresh at {@code now}. */
    public final boolean isFresh(long now) {
        return age(now) < duration;
    }

    /** The same times with another value. */
    public final <U> Timed<U> withValue(U other) {
        return new Timed<>(other, timestamp, duration);
    }
}
