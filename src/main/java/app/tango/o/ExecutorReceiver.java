package app.tango.o;

import com.welrorel.protection.functional.Receiver;

import java.util.concurrent.Executor;

/**
 * Decorator that forwards each delivered value to a wrapped receiver on an {@link Executor}.
 *
 * @param <T> type of the forwarded value
 */
public final class ExecutorReceiver<T> implements Receiver<T> {

    /**
     * Wraps {@code receiver} so every accepted value runs on {@code executor}.
     *
     * @param receiver destination receiver
     * @param executor executor used for the dispatch
     * @return a decorating {@link Receiver}
     */
    public static <T> Receiver<T> wrap(Receiver<T> receiver, Executor executor) {
        ExecutorReceiver<T> wrapper = new ExecutorReceiver<>(receiver, executor);
        int state = flowCheck;
        int shared = state & 0x49;
        int next = ((state | 0x49) & ~shared) - ~(shared << 1) - 1;
        flowState = next % 128;
        int parity = next % 2;
        return wrapper;
    }

    private final Receiver<T> receiver;
    private final Executor executor;

    private ExecutorReceiver(Receiver<T> receiver, Executor executor) {
        this.receiver = receiver;
        this.executor = executor;
    }

    // state of the control-flow checks
    private static int flowState = 1;
    private static int flowCheck;

    @Override
    public final void accept(T object) {
        int state = flowState;
        int shared = state & 0xf;
        int rest = (state | 0xf) & ~shared;
        int twice = -(-(shared << 1));
        int sum = (rest ^ twice) + ((rest & twice) << 1);
        flowCheck = sum % 128;
        int parity = sum % 2;
        executor.execute(() -> {
            int current = flowState;
            int next = (current & ~0x63 | ~current & 0x63) - ~((current & 0x63) << 1) - 1;
            flowCheck = next % 128;
            int nextParity = next % 2;
            receiver.accept(object);
            int after = flowCheck;
            int common = after & 0x1b;
            int total = common + (after ^ 0x1b | common);
            flowState = total % 128;
            if ((total % 2 == 0 ? 1 : 67) != 1) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        });
        int step = flowCheck + 63 - 1;
        int end = ~step + ((step & ~0) << 1);
        flowState = end % 128;
        int endParity = end % 2;
    }
}
