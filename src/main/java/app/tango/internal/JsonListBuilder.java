package app.tango.internal;

import java.util.Iterator;

// The static counters select branches; some branches throw on purpose-free null dereferences or division by zero.
public final class JsonListBuilder {
    private static int stateIndex = 1;
    private static int stateCounter;
    private final JsonList service = new JsonList();

    private JsonListBuilder() {
    }

    public static JsonListBuilder create() {
        JsonListBuilder builder = new JsonListBuilder();
        stateIndex = (stateCounter + 31) % 128;
        if (stateIndex % 2 != 0) {
            Object[] array = new Object[0];
            try {
                int length = array.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return builder;
    }

    public final JsonListBuilder addNode(JsonRecord name) {
        stateCounter = (stateIndex + 81) % 128;
        int i = stateCounter % 2;
        this.service.add(name);
        stateIndex = ((stateCounter & 95) + (stateCounter | 95)) % 128;
        int i2 = stateIndex % 2;
        return this;
    }

    public final JsonListBuilder addNode(JsonList serviceHolder) {
        int i = stateIndex;
        int i1 = i ^ 0x53;
        int i2 = (i & 0x53 | i1) << 1;
        int i3 = -i1;
        int i4 = (i2 & i3) + (i2 | i3);
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        this.service.add(serviceHolder);
        int i6 = stateCounter;
        int i7 = i6 & 0x47;
        int i8 = i7 - ~-(-(i6 ^ 0x47 | i7)) - 1;
        stateIndex = i8 % 128;
        int i9 = i8 % 2;
        return this;
    }

    public final JsonListBuilder append(String str) {
        stateCounter = (stateIndex + 121) % 128;
        if (stateCounter % 2 != 0) {
            this.service.add(str);
            try {
                ((JsonListBuilder) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.service.add(str);
        }
        return this;
    }

    public final JsonListBuilder add(Integer num) {
        int i = stateIndex;
        int i1 = (i & 0x18) + (i | 0x18);
        int i2 = ~i1 + ((i1 & ~0) << 1);
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        this.service.add(num);
        int i4 = stateIndex;
        int i5 = i4 & 0x71;
        int i6 = (i4 | 0x71) & ~i5;
        int i7 = -(-(i5 << 1));
        int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
        stateCounter = i8 % 128;
        if ((i8 % 2 != 0 ? 19 : 53) != 53) {
            Object[] array = null;
            try {
                int length = array.length;
                return this;
            } catch (Throwable th) {
                throw th;
            }
        }
        return this;
    }

    public final JsonListBuilder add(Long l) {
        stateCounter = (stateIndex + 121) % 128;
        if (stateCounter % 2 != 0) {
            this.service.add(l);
            Object[] array = null;
            try {
                int length = array.length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.service.add(l);
        }
        return this;
    }

    public final JsonListBuilder add(Float f) throws InvalidValueException {
        int i = stateCounter;
        int i1 = i & 0x4b;
        int i2 = 1;
        int i3 = (i ^ 0x4b | i1) << 1;
        int i4 = -((i | 0x4b) & ~i1);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        stateIndex = i5 % 128;
        // NaN and infinite values are rejected; a null value skips the check
        check: {
            if ((i5 % 2 == 0 ? 0 : 1) != 1) {
                int i6;
                try {
                    ((JsonListBuilder) null).superHashCode();
                    i6 = f != null ? 84 : 61;
                } catch (Throwable th) {
                    throw th;
                }
                if (i6 == 61) {
                    break check;
                }
            } else if ((f != null ? 0 : 1) != 0) {
                break check;
            }
            int i6 = stateIndex + 82 - 1;
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
            if ((!f.isNaN() ? 1 : 0) != 1) {
                throw InvalidValueException.nonFiniteNumber();
            }
            int i8 = stateCounter;
            int i9 = i8 & 9;
            int i10 = -(-(i8 | 9));
            int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
            stateIndex = i11 % 128;
            int i12 = i11 % 2;
            if ((f.isInfinite() ? 1 : 0) == 1) {
                throw InvalidValueException.nonFiniteNumber();
            }
        }
        this.service.add(f);
        int i6 = stateCounter;
        int i7 = i6 & 3;
        int i8 = ((i6 ^ 3 | i7) << 1) - ~-((i6 | 3) & ~i7) - 1;
        stateIndex = i8 % 128;
        if ((i8 % 2 == 0 ? 0 : i2) != 0) {
            return this;
        }
        Object[] array = null;
        try {
            int length = array.length;
            return this;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final JsonListBuilder append(Iterable<String> iterable) {
        int i = stateCounter;
        int i1 = ((i | 0x2b) << 1) - (i ^ 0x2b);
        stateIndex = i1 % 128;
        int i2 = i1 % 2 == 0 ? 63 : 14;
        Iterator<String> iterator = iterable.iterator();
        if (i2 != 14) {
            try {
                ((JsonListBuilder) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        while ((iterator.hasNext() ? 1 : 0) != 0) {
            int i3 = stateIndex + 125;
            stateCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 88 : 26) != 88) {
                String str = iterator.next();
                this.service.add(str);
                continue;
            }
            String str = iterator.next();
            this.service.add(str);
            Object[] array = null;
            try {
                int length = array.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = stateIndex;
        int i4 = i3 & 0x37;
        int i5 = ((i3 ^ 0x37 | i4) << 1) - ~-((i3 | 0x37) & ~i4) - 1;
        stateCounter = i5 % 128;
        if ((i5 % 2 != 0 ? 23 : 7) != 23) {
            return this;
        }
        Object[] array = null;
        try {
            int length = array.length;
            return this;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final JsonListBuilder addAll(Iterable<JsonList> iterable) {
        int i = stateCounter;
        int i1 = i & 0x1d;
        int i2 = ((i | 0x1d) & ~i1) - ~-(-(i1 << 1)) - 1;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        Iterator<JsonList> it = iterable.iterator();
        int i4 = stateCounter;
        int i5 = (i4 & ~0x71 | ~i4 & 0x71) - ~-(-((i4 & 0x71) << 1)) - 1;
        stateIndex = i5 % 128;
        while (true) {
            int i6 = i5 % 2;
            if ((it.hasNext() ? 16 : 85) == 85) {
                break;
            }
            int i7 = stateCounter + 67 - 1 - 1;
            stateIndex = i7 % 128;
            int i8 = i7 % 2;
            JsonList next = it.next();
            this.service.add(next);
            int i9 = stateIndex;
            int i10 = i9 & 0x6b;
            int i11 = -(-(i9 ^ 0x6b | i10));
            i5 = (i10 & i11) + (i11 | i10);
            stateCounter = i5 % 128;
        }
        int i6 = stateCounter + 36 - 1;
        stateIndex = i6 % 128;
        int i7 = i6 % 2;
        return this;
    }

    public final JsonList build() {
        int i = stateCounter;
        int i1 = i & 0x65;
        int i2 = i ^ 0x65 | i1;
        int i3 = (i1 & i2) + (i2 | i1);
        stateIndex = i3 % 128;
        JsonList serviceHolder;
        if ((i3 % 2 == 0 ? 1 : 0) != 0) {
            serviceHolder = this.service;
            try {
                int i4 = 87 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            serviceHolder = this.service;
        }
        return serviceHolder;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
