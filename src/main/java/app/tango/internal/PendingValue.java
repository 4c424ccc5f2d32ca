package app.tango.internal;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.ValueSupplier;

public final class PendingValue<T> implements Receiver<T>, ValueSupplier<T> {
    private Maybe<T> value = Maybe.empty();
    private static int startPosition = 1;
    private static int isOnError = 0;

    @Override
    public final synchronized T get() {
        // Blocks until accept() has handed over a value; the odd counter branches fault on purpose.
        while (this.value.isEmpty()) {
            int i = startPosition + 97;
            isOnError = i % 128;
            if ((i % 2 != 0 ? '?' : 'S') != 'S') {
                try {
                    wait();
                } catch (InterruptedException e) {
                    continue;
                }
                ((PendingValue<?>) null).superHashCode();
            } else {
                try {
                    wait();
                } catch (InterruptedException e2) {
                    continue;
                }
            }
        }
        T t = this.value.get();
        int i2 = startPosition + 115;
        isOnError = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 9 / 0;
        }
        return t;
    }

    @Override
    public final synchronized void accept(T t) {
        int i = isOnError + 5;
        startPosition = i % 128;
        this.value = Maybe.of(t);
        notifyAll();
        int i2 = startPosition + 77;
        isOnError = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 15 / 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
