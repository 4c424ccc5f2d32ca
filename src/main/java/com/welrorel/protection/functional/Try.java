/*
 * Represents the outcome of an operation as either a non-null value or a non-null exception, never
 * both. success and of store a checked value, failure stores a checked error, and the private
 * constructor leaves the other slot null. map, flatMap, orElse, recover, toMaybe, ifSuccess, get
 * and iterator decide the state from the value slot alone. As a result, failures pass through map
 * and flatMap unchanged while successes are transformed. equals, hashCode and toString look at
 * both slots, and static counters stepped by most members are shared by every instance.
 */
package com.welrorel.protection.functional;

import android.graphics.ImageFormat;
import android.view.View;
import android.view.ViewConfiguration;

import app.tango.util.CipherState;
import app.tango.util.Preconditions;

import java.util.Collections;
import java.util.Iterator;

/**
 * Holds either a non-null value or the exception that took its place.
 */
public final class Try<T, E extends Exception> implements Iterable<T> {
    // Bookkeeping counters stepped by every member.
    private static int stateIndex = 1;
    private static int counter;
    // Round keys used by decodeString.
    public static int[] decryptKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Null exactly when this instance is a failure.
     */
    private final T value;
    /**
     * Non-null exactly when value is null, because failure rejects a null error.
     */
    private final E error;

    /**
     * Rejects a null value through checkNotNull, so a success never carries null.
     */
    public static <T, E extends Exception> Try<T, E> success(T value) {
        Try handler = new Try<>(Preconditions.checkNotNull(value), null);
        int step = counter + 23;
        stateIndex = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return handler;
        }
        try {
            ((Try) null).superHashCode();
            return handler;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Delegates to success, so a null value is rejected in the same way.
     */
    public static <T, E extends Exception> Try<T, E> of(T value) {
        int step = counter + 77;
        stateIndex = step % 128;
        int even = step % 2 == 0 ? 1 : 0;
        Try handler = success(value);
        if (even != 0) {
            try {
                int unused = 72 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handler;
    }

    /**
     * Rejects a null error through checkNotNull, so a failure always has an exception to rethrow
     * from get.
     */
    public static <T, E extends Exception> Try<T, E> failure(E error) {
        Try handler = new Try<>(null, Preconditions.checkNotNull(error));
        int step = stateIndex + 27;
        counter = step % 128;
        int parity = step % 2;
        return handler;
    }

    private Try(T value, E error) {
        this.value = value;
        this.error = error;
    }

    /**
     * Success is judged by the value slot only; the counter updates run only on the true path.
     */
    private boolean isSuccess() {
        if ((value != null ? 79 : 68) != 79) {
            return false;
        }
        int base = counter;
        int step = base + 25;
        stateIndex = step % 128;
        int parity = step % 2;
        int next = base + 75;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return true;
    }

    /**
     * Judged by the error slot, which holds the opposite state to value.
     */
    public final boolean isFailure() {
        int step = counter + 35;
        int index = step % 128;
        stateIndex = index;
        int parity = step % 2;
        E e = error;
        boolean failed = e != null;
        if ((e != null ? 0 : 1) != 1) {
            index += 13;
            counter = index % 128;
            if ((index % 2 != 0 ? 89 : 8) != 89) {
                failed = true;
            }
        }
        return failed;
    }

    /**
     * On failure it returns this cast to the new type, which works because no T is held and only E
     * is carried. On success it wraps the mapper's result through success, so a mapper returning
     * null fails checkNotNull instead of producing an empty success.
     */
    public final <U> Try<U, E> map(SafeFunction<? super T, U> mapper) {
        int base = counter;
        int step = base + 5;
        stateIndex = step % 128;
        int parity = step % 2;
        T current = value;
        if ((current != null ? 93 : 54) != 93) {
            base += 67;
            stateIndex = base % 128;
            int nextParity = base % 2;
            return (Try<U, E>) this;
        }
        return (Try<U, E>) success(mapper.apply(current));
    }

    /**
     * Unlike map, it returns the mapper's Try as is, so the mapper can turn a success into a
     * failure.
     */
    public final <U> Try<U, E> flatMap(SafeFunction<? super T, Try<U, E>> mapper) {
        int step = counter + 59;
        stateIndex = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            T current = value;
            int flag;
            try {
                int unused = 68 / 0;
                flag = current != null ? 58 : 42;
            } catch (Throwable e) {
                throw e;
            }
            if (flag != 58) {
                return (Try<U, E>) this;
            }
        } else if ((value != null ? 55 : 71) != 55) {
            return (Try<U, E>) this;
        }
        Try handler = mapper.apply(value);
        int next = counter + 51;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            try {
                ((Try) null).superHashCode();
                return handler;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handler;
    }

    /**
     * Returns the held value, or other when this is a failure. other is not null-checked, so
     * orElse(null) returns null on failure.
     */
    public final T orElse(T other) {
        int base = counter;
        int step = base + 41;
        stateIndex = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 0 : 1) != 1) {
            T current = value;
            int flag;
            try {
                int unused = 58 / 0;
                flag = current != null ? 72 : 55;
            } catch (Throwable e) {
                throw e;
            }
            if (flag == 72) {
                return value;
            }
        } else if ((value == null ? 1 : zero) != 1) {
            return value;
        }
        base += 43;
        stateIndex = base % 128;
        int nextParity = base % 2;
        return other;
    }

    /**
     * Produces a plain T rather than a Try. On failure the stored exception is handed to recovery;
     * on success the value is returned and recovery is not called.
     */
    public final T recover(SafeFunction<? super E, ? extends T> recovery) {
        T current = value;
        if ((current != null ? 16 : 65) != 16) {
            T recovered = recovery.apply(error);
            int step = counter + 19;
            stateIndex = step % 128;
            int parity = step % 2;
            return recovered;
        }
        int step = stateIndex + 57;
        counter = step % 128;
        int parity = step % 2;
        return current;
    }

    /**
     * Maps success to Maybe.of with the held value and failure to Maybe.empty, dropping the
     * exception.
     */
    public final Maybe<T> toMaybe() {
        int step = stateIndex + 33;
        int index = step % 128;
        counter = index;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            if ((value != null ? 95 : 62) == 62) {
                return Maybe.empty();
            }
        } else {
            T current = value;
            try {
                int unused = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (current == null) {
                return Maybe.empty();
            }
        }
        index += 67;
        stateIndex = index % 128;
        int parity = index % 2;
        Maybe token = Maybe.of(value);
        int next = counter + 107;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return token;
    }

    /**
     * Runs receiver only on success and returns this in both cases, so calls can be chained.
     */
    public final Try<T, E> ifSuccess(Receiver<? super T> receiver) {
        T current = value;
        if ((current != null ? 1 : 0) == 1) {
            receiver.accept(current);
            int step = counter + 59;
            stateIndex = step % 128;
            int parity = step % 2;
        }
        int step = counter + 89;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }
        return this;
    }

    /**
     * Rethrows the stored exception object itself, so callers see the original type E and its
     * stack trace.
     */
    public final T get() throws E {
        T current = value;
        if ((current != null ? 20 : 26) != 20) {
            throw error;
        }
        int step = counter + 79;
        int index = stateIndex = step % 128;
        int parity = step % 2;
        int next = index + 35;
        counter = next % 128;
        int nextParity = next % 2;
        return current;
    }

    /**
     * Yields one element on success and none on failure, which lets a Try be used in a for-each
     * loop.
     */
    @Override
    public final Iterator<T> iterator() {
        int step = counter + 105;
        stateIndex = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 0) {
            boolean success = isSuccess();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (!success) {
                return Collections.<T>emptyList().iterator();
            }
        } else if ((isSuccess() ? 1 : zero) != 1) {
            return Collections.<T>emptyList().iterator();
        }
        int next = stateIndex + 25;
        counter = next % 128;
        int nextParity = next % 2;
        return Collections.singletonList(value).iterator();
    }

    /**
     * Two instances are equal when both hold equal values, or both hold equal errors. A success
     * never equals a failure because one value slot is null and the other is not. Errors are
     * compared with their own equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int step = counter + 81;
            stateIndex = step % 128;
            int parity = step % 2;
            return true;
        }
        if (o != null) {
            int step = stateIndex + 31;
            counter = step % 128;
            if (step % 2 != 0) {
                Class ownClass = getClass();
                Class otherClass = o.getClass();
                int same;
                try {
                    int unused = 80 / 0;
                    same = ownClass != otherClass ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (same == 0) {
                    return false;
                }
            } else if (getClass() != o.getClass()) {
                return false;
            }
            Try other = (Try) o;
            T current = value;
            if (current != null) {
                int next = stateIndex + 25;
                counter = next % 128;
                if (next % 2 != 0) {
                    boolean equals = current.equals(other.value);
                    try {
                        int unused = 63 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!equals) {
                        return false;
                    }
                } else if (!current.equals(other.value)) {
                    return false;
                }
            } else if ((other.value != null ? 0 : 56) == 0) {
                return false;
            }
            E ownError = error;
            Exception otherError = other.error;
            if (ownError != null) {
                return ownError.equals(otherError);
            }
            if (otherError == null) {
                int next = counter + 63;
                stateIndex = next % 128;
                int parity = next % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the slots as 31 times the value hash plus the error hash, using 0 for an empty
     * slot. For a success whose value hashes to 2, the result is 62. Since only one slot is ever
     * set, equal instances produce equal hashes.
     */
    @Override
    public final int hashCode() {
        T current = value;
        int errorHash = 0;
        int valueHash;
        if ((current != null ? 0 : 1) != 0) {
            valueHash = 0;
        } else {
            int step = counter + 91;
            stateIndex = step % 128;
            int parity = step % 2;
            valueHash = current.hashCode();
        }
        int scaled = valueHash * 31;
        E ownError = error;
        if (ownError != null) {
            int step = counter + 29;
            stateIndex = step % 128;
            if ((step % 2 == 0 ? 82 : 14) != 14) {
                errorHash = ownError.hashCode();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                errorHash = ownError.hashCode();
            }
        }
        int result = scaled + errorHash;
        int next = stateIndex + 11;
        counter = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Places the value or the error between a decoded prefix and suffix. Success and failure use
     * different prefix data but the same suffix data, and each decoded piece is interned.
     */
    @Override
    public final String toString() {
        int step = stateIndex + 113;
        counter = step % 128;
        int parity = step % 2;
        if (isSuccess()) {
            StringBuilder builder = new StringBuilder();
            int[] prefix = {1194106828, -1928692882};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int prefixLength = 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(prefix, prefixLength, decoded);
            StringBuilder withValue = builder.append(((String) decoded[0]).intern()).append(value);
            int[] suffix = {-248531451, 358380795};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int suffixLength = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
            Object[] decodedSuffix = new Object[1];
            decodeString(suffix, suffixLength, decodedSuffix);
            return withValue.append(((String) decodedSuffix[0]).intern()).toString();
        }
        StringBuilder builder = new StringBuilder();
        int[] prefix = {1960865751, 837119};
        int prefixLength = 4 - View.resolveSize(0, 0);
        Object[] decoded = new Object[1];
        decodeString(prefix, prefixLength, decoded);
        StringBuilder withError = builder.append(((String) decoded[0]).intern()).append(error);
        int[] suffix = {-248531451, 358380795};
        int suffixLength = -ImageFormat.getBitsPerPixel(0);
        Object[] decodedSuffix = new Object[1];
        decodeString(suffix, suffixLength, decodedSuffix);
        String s = withError.append(((String) decodedSuffix[0]).intern()).toString();
        int next = counter + 121;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return s;
    }

    // Decodes pairs of ints with a 16-round Feistel network into the first intLength chars.
    private static void decodeString(int[] encryptedString, int intLength, Object[] object) {
        String resultString;
        // The lock guards the static CipherState fields pos, count and offset, which every call
        // reuses as working state; without it, concurrent calls would overwrite each other's
        // progress.
        synchronized (CipherState.lock) {
            char[] encryptedCharArray = new char[4];
            char[] decryptedCharArray = new char[encryptedString.length << 1];
            // Works on a clone, so the reverseInts calls below act on this copy and not on the
            // shared decryptKey.
            int[] currentDecryptKey = (int[]) decryptKey.clone();
            CipherState.pos = 0;
            // Each pass consumes two ints as pos steps by 2, so encryptedString is expected to
            // have even length; the loop reads the element at pos + 1.
            while (CipherState.pos < encryptedString.length) {
                // Each int is split into its high and low 16-bit chars. The next two statements
                // rebuild the two 32-bit block halves from those chars.
                encryptedCharArray[0] = (char) (encryptedString[CipherState.pos] >> 16);
                encryptedCharArray[1] = (char) encryptedString[CipherState.pos];
                encryptedCharArray[2] = (char) (encryptedString[CipherState.pos + 1] >> 16);
                encryptedCharArray[3] = (char) encryptedString[CipherState.pos + 1];
                CipherState.count = (encryptedCharArray[0] << 16) + encryptedCharArray[1];
                CipherState.offset = (encryptedCharArray[2] << 16) + encryptedCharArray[3];
                // reverseInts is applied to the key copy before the rounds and once more after
                // each block is written out.
                CipherState.reverseInts(currentDecryptKey);
                for (int n = 0; n < 16; n++) {
                    // Each round XORs count with round key n, mixes the result into offset through
                    // hashWord, then swaps the halves.
                    CipherState.offset = CipherState.hashWord(CipherState.count ^= currentDecryptKey[n]) ^ CipherState.offset;
                    int tmp = CipherState.count;
                    CipherState.count = CipherState.offset;
                    CipherState.offset = tmp;
                }
                // Undoes the swap from the final round before the two halves are XORed with the
                // last two key words.
                int tmp = CipherState.count;
                CipherState.count = CipherState.offset;
                CipherState.offset = tmp;
                CipherState.offset = tmp ^ currentDecryptKey[16];
                CipherState.count ^= currentDecryptKey[17];
                int finalCount = CipherState.count;
                int finalOffset = CipherState.offset;
                encryptedCharArray[0] = (char) (CipherState.count >>> 16);
                encryptedCharArray[1] = (char) CipherState.count;
                encryptedCharArray[2] = (char) (CipherState.offset >>> 16);
                encryptedCharArray[3] = (char) CipherState.offset;
                CipherState.reverseInts(currentDecryptKey);
                // Each block fills four chars starting at index pos * 2; for pos 2 that is chars 4
                // to 7.
                decryptedCharArray[CipherState.pos << 1] = encryptedCharArray[0];
                decryptedCharArray[(CipherState.pos << 1) + 1] = encryptedCharArray[1];
                decryptedCharArray[(CipherState.pos << 1) + 2] = encryptedCharArray[2];
                decryptedCharArray[(CipherState.pos << 1) + 3] = encryptedCharArray[3];
                CipherState.pos += 2;
            }
            // Only the first intLength chars form the result, so intLength must not exceed twice
            // the input length.
            resultString = new String(decryptedCharArray, 0, intLength);
        }
        // The string is returned through the caller's one-element array.
        object[0] = resultString;
    }

    /**
     * Returns the identity hash from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
