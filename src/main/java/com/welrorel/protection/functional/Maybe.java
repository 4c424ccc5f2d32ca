package com.welrorel.protection.functional;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.tango.internal.CipherState;
import app.tango.util.Preconditions;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A container object which may or may not contain a non-null value.
 *
 * @param <T> the class of the value
 */
public final class Maybe<T> implements Iterable<T> {

    private static int guardIndex;

    public static int decodeKey;

    private static final Maybe<Object> EMPTY;

    private static final NoSuchElementException noSuchElement;

    private static int stateIndex;

    /**
     * Populated only if the {@link #isPresent()} method returns {@code true}, {@code null} otherwise
     */
    private final T value;

    static {
        stateIndex = 1;
        initDecodeKey();
        EMPTY = new Maybe<>(null);
        noSuchElement = new NoSuchElementException();
        int next = guardIndex + 29;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * @param value A  value.
     * @param <T>   the type of {@param value}
     * @return new {@link Maybe}
     */
    public static <T> Maybe<T> of(T value) {
        Maybe<T> other = new Maybe<>(Preconditions.checkNotNull(value));
        int next = guardIndex + 59;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return other;
            } catch (Throwable e) {
                throw e;
            }
        }
        return other;
    }

    /**
     * @param value A value. Can be {@code null}
     * @param <T>   the type of {@param value}
     * @return {@link Maybe} with the value. {@link Maybe#isEmpty()} if the {@code value} is null
     */
    public static <T> Maybe<T> ofNullable(T value) {
        if ((value != null ? 45 : 17) != 45) {
            Maybe<T> maybe = empty();
            int next = guardIndex + 11;
            stateIndex = next % 128;
            int parity = next % 2;
            return maybe;
        }
        int next = stateIndex + 97;
        guardIndex = next % 128;
        int parity = next % 2;
        Maybe<T> of = of(value);
        if (parity != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next2 = guardIndex + 71;
        stateIndex = next2 % 128;
        if ((next2 % 2 == 0 ? 59 : 12) != 12) {
            try {
                int length = ((Object[]) null).length;
                return of;
            } catch (Throwable e) {
                throw e;
            }
        }
        return of;
    }

    /**
     * @param <T> the class of the value
     * @return an empty {@code Maybe}
     */
    public static <T> Maybe<T> empty() {
        int index = guardIndex;
        int next = index + 23;
        stateIndex = next % 128;
        int parity = next % 2;
        int zero = 0;
        Maybe<T> em;
        if ((parity == 0 ? 1 : 0) != 1) {
            em = (Maybe<T>) EMPTY;
        } else {
            em = (Maybe<T>) EMPTY;
            try {
                int quotient = 68 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        index += 37;
        stateIndex = index % 128;
        if ((index % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((Maybe) null).identityHash();
                return em;
            } catch (Throwable e) {
                throw e;
            }
        }
        return em;
    }

    private Maybe(T value) {
        this.value = value;
    }

    /**
     * @return {@code true} if there is a value present, otherwise {@code false}
     */
    public final boolean isPresent() {
        if ((value != null ? 1 : 0) != 0) {
            int next = guardIndex + 121;
            stateIndex = next % 128;
            int parity = next % 2;
            return true;
        }
        int next = guardIndex + 57;
        stateIndex = next % 128;
        int parity = next % 2;
        return false;
    }

    /**
     * @return {@code true} if there is no value present, otherwise {@code false}
     */
    public final boolean isEmpty() {
        if ((value == null ? 78 : 68) != 78) {
            int next = guardIndex + 87;
            stateIndex = next % 128;
            int parity = next % 2;
            return false;
        }
        int next = guardIndex + 99;
        stateIndex = next % 128;
        int parity = next % 2;
        return true;
    }

    /**
     * If a value present, returns a {@link Maybe} describing (as if by {@link #of}), otherwise
     * returns this empty {@link Maybe}
     *
     * @param mapper the mapping function to apply to a value, if present
     * @param <U>    the type of the result of the mapping function
     * @return a {@link Maybe} describing the result of applying a mapping function to the value of this
     * {@link Maybe}
     * @throws NullPointerException if the mapping function is {@code null}
     */
    public final <U> Maybe<U> map(SafeFunction<? super T, ? extends U> mapper) {
        int next = guardIndex + 113;
        int index = next % 128;
        stateIndex = index;
        int branch = next % 2 == 0 ? 79 : 91;
        int zero = 0;
        if (branch != 91) {
            T current = value;
            int presence;
            try {
                int quotient = 59 / 0;
                presence = current != null ? 82 : 87;
            } catch (Throwable e) {
                throw e;
            }
            if (presence == 87) {
                index += 49;
                guardIndex = index % 128;
                int parity = index % 2;
                return (Maybe<U>) this;
            }
        } else if ((value != null ? 1 : zero) != 1) {
            index += 49;
            guardIndex = index % 128;
            int parity = index % 2;
            return (Maybe<U>) this;
        }
        return of(mapper.apply(value));
    }

    /**
     * If a value is present, returns the result of applying the given {@link Maybe}-bearing mapping
     * function to the value, otherwise returns an empty {@link Maybe}.
     * <p/>
     * This method is similar to {@link #map(SafeFunction)}, but the mapping function is one whose
     * result is already a {@link Maybe}, and if invoked, {@code flatMap} does not wrap it within
     * another {@link Maybe}
     *
     * @param mapper the mapping function to apply to a value, if present
     * @param <U>    the type of value of the {@code Maybe} returned by the mapping function
     * @return the result of applying a {@link Maybe}-bearing mapping function to the value if
     * present, otherwise an empty {@code Maybe}
     * @throws NullPointerException if the mapping function is {@code null}
     */
    public final <U> Maybe<U> flatMap(SafeFunction<? super T, Maybe<U>> mapper) {
        int next = guardIndex + 17;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            T current = value;
            int presence;
            try {
                int length = ((Object[]) null).length;
                presence = current != null ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (presence == 0) {
                return (Maybe<U>) this;
            }
        } else if ((value != null ? 60 : 71) == 71) {
            return (Maybe<U>) this;
        }
        Maybe<U> apply = mapper.apply(value);
        int next2 = stateIndex + 51;
        guardIndex = next2 % 128;
        if ((next2 % 2 != 0 ? 38 : 61) != 61) {
            try {
                int quotient = 62 / 0;
                return apply;
            } catch (Throwable e) {
                throw e;
            }
        }
        return apply;
    }

    /**
     * If a value is present, returns this {@code Maybe}, otherwise returns the {@code Maybe}
     * produced by the supplying function
     *
     * @param other the supplying function that produces a {@code Maybe} to be returned
     * @return this {@code Maybe}, if value is present, otherwise the result of {@code other}
     */
    public final Maybe<T> or(ValueSupplier<Maybe<T>> other) {
        int next = stateIndex + 71;
        guardIndex = next % 128;
        int parity = next % 2;
        if ((isPresent() ? 68 : 56) != 56) {
            int next2 = stateIndex + 31;
            guardIndex = next2 % 128;
            int parity2 = next2 % 2;
            return this;
        }
        return other.get();
    }

    /**
     * If a value is present, returns the value, otherwise returns {@code other}
     *
     * @param other the value to be returned, if no value is present. May be {@code null}
     * @return the value, if present, otherwise {@code other}
     */
    public final T orElse(T other) {
        T v = value;
        if (v != null) {
            int next = guardIndex + 53;
            stateIndex = next % 128;
            if ((next % 2 == 0 ? 90 : 74) != 90) {
                return v;
            }
            try {
                int length = ((Object[]) null).length;
                return v;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = stateIndex + 17;
        guardIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((Maybe) null).identityHash();
                return other;
            } catch (Throwable e) {
                throw e;
            }
        }
        return other;
    }

    /**
     * If a value is present, returns the value, otherwise returns the result produced by the
     * supplying function
     *
     * @param other the supplying function that produces a value to be returned
     * @return the value, if present, otherwise the result produced by the supplying function
     * @throws NullPointerException if no value is present and {@code other} is {@code null}
     */
    public final T orElseGet(ValueSupplier<? extends T> other) {
        int next = stateIndex + 99;
        guardIndex = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity != 0 ? 1 : 0) != 1) {
            if ((value != null ? 0 : 11) != 11) {
                return value;
            }
        } else {
            T r = value;
            try {
                ((Maybe) null).identityHash();
            } catch (Throwable e) {
                throw e;
            }
            if (r != null) {
                return value;
            }
        }
        T other2 = other.get();
        int next2 = guardIndex + 91;
        stateIndex = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((Maybe) null).identityHash();
                return other2;
            } catch (Throwable e) {
                throw e;
            }
        }
        return other2;
    }

    /**
     * Unwrap the value from the {@link Maybe}, may be null.
     *
     * @return the value
     */
    public final T rawValue() {
        int index = guardIndex;
        int next = index + 27;
        stateIndex = next % 128;
        int parity = next % 2;
        T result = value;
        int next2 = index + 57;
        stateIndex = next2 % 128;
        if ((next2 % 2 == 0 ? 20 : 78) != 20) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * If a value is present, invoke the specified consumer with the value,
     * otherwise do nothing
     *
     * @param consumer block to be executed if a value is present
     * @return {@link Maybe} with the type param equal to the value type. (To chain ifPresent calls)
     * @throws NullPointerException if value is present and {@code consumer} is
     *                              {@code null}
     */
    public final Maybe<T> ifPresent(Receiver<? super T> consumer) {
        int next = stateIndex + 9;
        guardIndex = next % 128;
        if (next % 2 != 0) {
            T current = value;
            int presence;
            try {
                ((Maybe) null).identityHash();
                presence = current != null ? 73 : 26;
            } catch (Throwable e) {
                throw e;
            }
            if (presence == 26) {
                int next2 = stateIndex + 117;
                guardIndex = next2 % 128;
                int parity = next2 % 2;
                return this;
            }
        } else if ((value != null ? 1 : 0) != 1) {
            int next2 = stateIndex + 117;
            guardIndex = next2 % 128;
            int parity = next2 % 2;
            return this;
        }
        int next3 = stateIndex + 81;
        guardIndex = next3 % 128;
        if (next3 % 2 != 0) {
            consumer.accept(value);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            consumer.accept(value);
        }
        int next4 = stateIndex + 117;
        guardIndex = next4 % 128;
        int parity = next4 % 2;
        return this;
    }

    /**
     * If a value is present, returns the value, otherwise throws {@code NoSuchElementException}
     *
     * @return the non-null value held by this {@code Maybe}
     * @throws NoSuchElementException if there is no value present
     * @see Maybe#isPresent()
     */
    public final T get() throws NoSuchElementException {
        int index = stateIndex;
        int next = index + 11;
        guardIndex = next % 128;
        int parity = next % 2;
        T r = value;
        if ((r != null ? 90 : 44) == 44) {
            throw noSuchElement;
        }
        int next2 = index + 81;
        guardIndex = next2 % 128;
        int parity2 = next2 % 2;
        index += 45;
        guardIndex = index % 128;
        if ((index % 2 != 0 ? 79 : 26) != 26) {
            try {
                ((Maybe) null).identityHash();
                return r;
            } catch (Throwable e) {
                throw e;
            }
        }
        return r;
    }

    @Override
    public final Iterator<T> iterator() {
        int next = stateIndex + 63;
        guardIndex = next % 128;
        int parity = next % 2;
        int zero = 0;
        int next2;
        if ((parity != 0 ? 1 : 0) != 0) {
            boolean present = isPresent();
            int absent;
            try {
                int quotient = 43 / 0;
                absent = !present ? 1 : zero;
            } catch (Throwable e) {
                throw e;
            }
            if (absent != 1) {
                next2 = guardIndex + 37;
                stateIndex = next2 % 128;
                int parity2 = next2 % 2;
                return Collections.singletonList(value).iterator();
            }
        } else if ((!isPresent() ? 1 : zero) != 1) {
            next2 = guardIndex + 37;
            stateIndex = next2 % 128;
            int parity2 = next2 % 2;
            return Collections.singletonList(value).iterator();
        }
        return Collections.<T>emptyList().iterator();
    }

    @Override
    public final boolean equals(Object o) {
        int next = stateIndex + 55;
        int index = guardIndex = next % 128;
        int parity = next % 2;
        int fallback = 65;
        same: {
            if (parity != 0) {
                int different;
                try {
                    int quotient = 94 / 0;
                    different = this == o ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (different == 0) {
                    break same;
                }
            } else if ((this == o ? 0 : 1) == 0) {
                break same;
            }
            if (o != null && (getClass() != o.getClass() ? 1 : 0) == 0) {
                Maybe maybe = (Maybe) o;
                T current = value;
                Object otherValue = maybe.value;
                if (current != null) {
                    return current.equals(otherValue);
                }
                if (otherValue == null) {
                    int next2 = stateIndex + 25;
                    guardIndex = next2 % 128;
                    int parity2 = next2 % 2;
                    return true;
                }
                return false;
            }
            int next2 = stateIndex + 25;
            guardIndex = next2 % 128;
            if ((next2 % 2 == 0 ? 24 : fallback) != 24) {
                try {
                    int quotient = 87 / 0;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        int next2 = index + 65;
        stateIndex = next2 % 128;
        return (next2 % 2 == 0 ? 26 : 9) != 26;
    }

    @Override
    public final int hashCode() {
        int index = stateIndex;
        int next = index + 63;
        guardIndex = next % 128;
        int parity = next % 2;
        T t = value;
        int one = 1;
        if ((t != null ? 0 : 1) != 1) {
            int hashCode = t.hashCode();
            int next2 = guardIndex + 1;
            stateIndex = next2 % 128;
            int parity2 = next2 % 2;
            return hashCode;
        }
        index += 113;
        guardIndex = index % 128;
        if ((index % 2 != 0 ? 0 : one) != 0) {
            return 0;
        }
        try {
            int quotient = 38 / 0;
            return 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        int next = stateIndex + 29;
        guardIndex = next % 128;
        describeValue: {
            if ((next % 2 != 0 ? 47 : 68) != 47) {
                if (!isPresent()) {
                    break describeValue;
                }
            } else {
                boolean present = isPresent();
                try {
                    ((Maybe) null).identityHash();
                } catch (Throwable e) {
                    throw e;
                }
                if (!present) {
                    break describeValue;
                }
            }
            StringBuilder builder = new StringBuilder();
            int prefixOffset = 118 - ImageFormat.getBitsPerPixel(0);
            int prefixRotation = 53 - AndroidCharacter.getMirror('0');
            int prefixLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5;
            Object[] prefixResult;
            Object[] prefix = prefixResult = new Object[1];
            decodeText(true, "", prefixOffset, prefixRotation, prefixLength, prefixResult);
            StringBuilder withValue = builder.append(((String) prefix[0]).intern()).append(value);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int suffixOffset = 140 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int suffixRotation = 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            float minVolume = AudioTrack.getMinVolume();
            int suffixLength = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] suffixResult;
            Object[] suffix = suffixResult = new Object[1];
            decodeText(false, "", suffixOffset, suffixRotation, suffixLength, suffixResult);
            String asmString = withValue.append(((String) suffix[0]).intern()).toString();
            int next2 = stateIndex + 15;
            guardIndex = next2 % 128;
            int parity = next2 % 2;
            return asmString;
        }
        int emptyOffset = TextUtils.indexOf("", "") + 114;
        int emptyRotation = TextUtils.indexOf("", '0', 0, 0) + 3;
        int emptyLength = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] emptyResult;
        Object[] emptyText = emptyResult = new Object[1];
        decodeText(false, "", emptyOffset, emptyRotation, emptyLength, emptyResult);
        String asmString2 = ((String) emptyText[0]).intern();
        int next2 = guardIndex + 67;
        stateIndex = next2 % 128;
        int parity = next2 % 2;
        return asmString2;
    }

    /**
     * Decodes {@code text} by shifting each char, optionally rotating the result by
     * {@code rotation} positions and reversing it; the result is stored in {@code out[0]}.
     */
    private static void decodeText(boolean isReverseDecrypt, String text, int asm, int rotation, int length, Object[] out) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        String decryptedText;
        synchronized (CipherState.lock) {
            char[] chars2 = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = chars[CipherState.index];
                chars2[CipherState.index] = (char) (CipherState.current + asm);
                chars2[CipherState.index] -= decodeKey;
                CipherState.index++;
            }
            if (rotation > 0) {
                CipherState.rotation = rotation;
                char[] chars3 = new char[length];
                System.arraycopy(chars2, 0, chars3, 0, length);
                System.arraycopy(chars3, 0, chars2, length - CipherState.rotation, CipherState.rotation);
                System.arraycopy(chars3, CipherState.rotation, chars2, 0, length - CipherState.rotation);
            }
            if (isReverseDecrypt) {
                char[] chars4 = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    chars4[CipherState.index] = chars2[length - CipherState.index - 1];
                    CipherState.index++;
                }
                chars2 = chars4;
            }
            decryptedText = new String(chars2);
        }
        out[0] = decryptedText;
    }

    static void initDecodeKey() {
        decodeKey = 14;
    }

    private int identityHash() {
        return super.hashCode();
    }
}
