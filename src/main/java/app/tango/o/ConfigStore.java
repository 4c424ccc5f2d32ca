package app.tango.o;

import app.tango.internal.PendingValue;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.ValueSupplier;
import com.welrorel.protection.model.Timed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Caches the last value fetched from its source until the value's own time runs out. A request while the
 * value is fresh is answered at once; otherwise one fetch runs on the executor and answers every request
 * that waits for it.
 *
 * @param <T> the type of the cached value
 */
public final class ConfigStore<T> {
    private final ValueSupplier<Timed<T>> source;
    private final Executor executor;
    private final ValueSupplier<Long> now;
    private final List<Receiver<Timed<T>>> waiting = new ArrayList<>();
    private Timed<T> current;
    private boolean fetching;

    public ConfigStore(ValueSupplier<Timed<T>> source, Executor executor, ValueSupplier<Long> now) {
        this.source = source;
        this.executor = executor;
        this.now = now;
    }

    /** Starts fetching the first value. */
    public ConfigStore<T> start() {
        synchronized (this) {
            fetchIfStale();
        }
        return this;
    }

    /** Hands the value to {@code receiver}: at once if it is fresh, after the next fetch otherwise. */
    public void request(Receiver<Timed<T>> receiver) {
        Timed<T> fresh;
        synchronized (this) {
            fresh = freshValue();
            if (fresh == null) {
                waiting.add(receiver);
                fetchIfStale();
                return;
            }
        }
        receiver.accept(fresh);
    }

    /** The value, waiting for a fetch if it is not fresh. */
    public Timed<T> await() {
        PendingValue<Timed<T>> pending = new PendingValue<>();
        request(pending);
        return pending.get();
    }

    private Timed<T> freshValue() {
        return current != null && current.isFresh(now.get()) ? current : null;
    }

    private void fetchIfStale() {
        if (!fetching && freshValue() == null) {
            fetching = true;
            executor.execute(this::fetch);
        }
    }

    private void fetch() {
        Timed<T> value;
        try {
            value = source.get();
        } catch (RuntimeException | Error e) {
            Timed<T> last;
            synchronized (this) {
                fetching = false;
                last = current;
            }
            answerWaiting(last);
            throw e;
        } finally {
            synchronized (this) {
                fetching = false;
            }
        }
        synchronized (this) {
            current = value;
        }
        answerWaiting(value);
    }

    private void answerWaiting(Timed<T> value) {
        List<Receiver<Timed<T>>> receivers;
        synchronized (this) {
            receivers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Receiver<Timed<T>> receiver : receivers) {
            receiver.accept(value);
        }
    }
}
