/*
 * Runs a one-shot collection of sensor samples and bundles them with settings and battery-derived
 * data into an ErrorHandlerConfig. create allows one instance per process: once a collector
 * exists, later calls return a failed Try holding an IllegalStateException. The constructor gets a
 * SensorManager and makes a SensorRecorder for each of Android sensor types 4 and 11. start
 * registers them on a new HandlerThread and schedules a task one second later; the task
 * unregisters them, gathers each recorder's SampleBuffer and stores the built result. getResult
 * gives that stored result as a completed future, otherwise the scheduled future, or an empty
 * Maybe before start.
 */
package app.tango.o;

import android.content.Context;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ViewConfiguration;

import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Try;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public final class SensorCollector implements Startable {
    /**
     * Recorders are kept in insertion order; start, stopHandlers and collectSamples each iterate
     * this same list.
     */
    private final List<SensorRecorder> tokens = new ArrayList<>();
    private final SensorManager sensorManager;

    private ConfigLoader loader;
    private BatteryStatusReader dataCollector;
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private Maybe<Future<ErrorHandlerConfig>> resultFuture = Maybe.empty();
    private Maybe<ErrorHandlerConfig> lastResult = Maybe.empty();
    /**
     * The static initializer sets this to empty. create fills it and nothing shown ever clears it,
     * so create succeeds only once.
     */
    private static Maybe<SensorCollector> instanceHolder;
    /**
     * This is set by initKey in the static initializer before any decrypt call can run, and
     * decrypt XORs it into every character.
     */
    public static long decryptKey;
    // state of the control-flow checks
    private static int lastState;
    private static int nextState = 1;

    public static Try<SensorCollector, IllegalStateException> create(Context context) {
        int state = nextState + 41;
        lastState = state % 128;
        int parity = state % 2;
        if (instanceHolder.isPresent()) {
            float minVolume = AudioTrack.getMinVolume();
            // The key depends on the sign of AudioTrack.getMinVolume(): 1 is subtracted when it is
            // positive, 0 when it is zero, and -1 when it is negative, so a minVolume of 0.0 gives
            // 15859.
            int key = 15859 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] output = new Object[1];
            decrypt("", key, output);
            String message = ((String) output[0]).intern();
            Try failure = Try.failure(new IllegalStateException(message));
            int next = lastState + 55;
            nextState = next % 128;
            if ((next % 2 == 0 ? 7 : 86) != 7) {
                return failure;
            }
            try {
                ((SensorCollector) null).baseHashCode();
                return failure;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The singleton slot is filled only after the constructor returns, so a constructor that
        // throws leaves later create calls free to try again.
        SensorCollector collector = new SensorCollector(context);
        instanceHolder = Maybe.of(collector);
        return Try.of(collector);
    }

    private SensorCollector(Context context) {
        // A double-tap timeout below 65536 shifts to 0, giving a key of 53731.
        int key = 53731 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] output = new Object[1];
        decrypt("", key, output);
        // The decoded name is passed to getSystemService, and the result is cast to SensorManager.
        sensorManager = (SensorManager) context.getSystemService(((String) output[0]).intern());
        // One recorder per sensor type, added in this order, so collectSamples returns the type-4
        // buffer first.
        addHandler(4);
        addHandler(11);
        loader = new ConfigLoader();
        dataCollector = new BatteryStatusReader(context);
    }

    private void addHandler(int sensorType) {
        SensorRecorder recorder = new SensorRecorder(sensorType);
        tokens.add(recorder);
        int state = lastState + 67;
        nextState = state % 128;
        if ((state % 2 == 0 ? 18 : 86) != 86) {
            try {
                ((SensorCollector) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /** Registers all recorders and builds the result one second later. */
    @Override
    public final void start() {
        int key = (android.os.Process.myTid() >> 22) + 26849;
        Object[] output = new Object[1];
        decrypt("", key, output);
        String threadName = ((String) output[0]).intern();
        // The HandlerThread is started before getLooper, which waits until the thread's Looper
        // exists. Sensor events are then delivered on that thread through sensorHandler.
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        Looper looper = thread.getLooper();
        Handler sensorHandler = new Handler(looper);
        Iterator<SensorRecorder> iterator = tokens.iterator();
        while (true) {
            // Each pass registers the next recorder. Once the iterator is exhausted, the
            // collection task is scheduled and start returns.
            if ((iterator.hasNext() ? 81 : 20) != 81) {
                Callable<ErrorHandlerConfig> calcTask = () -> {
                    // Recorders are unregistered before their buffers are read, so they receive no
                    // further sensor events while the result is assembled.
                    stopHandlers(thread);
                    List<SampleBuffer> results = collectSamples();
                    // Settings and battery data are read when the task runs, one second after
                    // start, not when start is called.
                    ErrorHandlerConfig info = new ErrorHandlerConfig(results, loader.getSettings(), dataCollector.getErrorHandlerMap());
                    // From here on, getResult wraps this value in an already completed future
                    // instead of returning the scheduled one.
                    lastResult = Maybe.of(info);
                    int step = nextState + 73;
                    lastState = step % 128;
                    if ((step % 2 != 0 ? 95 : 3) != 3) {
                        try {
                            int length = ((Object[]) null).length;
                            return info;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return info;
                };

                // The task runs once on the single-thread scheduler after 1000 ms, and its return
                // value completes this future.
                ScheduledFuture<ErrorHandlerConfig> future = scheduler.schedule(calcTask, 1000, TimeUnit.MILLISECONDS);
                resultFuture = Maybe.of(future);
                int state = nextState + 79;
                lastState = state % 128;
                int parity = state % 2;
                return;
            }
            int state = lastState + 35;
            nextState = state % 128;
            if ((state % 2 == 0 ? 0 : 1) != 0) {
                iterator.next().register(sensorManager, sensorHandler);
                continue;
            }
            iterator.next().register(sensorManager, sensorHandler);
            try {
                ((SensorCollector) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void stopHandlers(HandlerThread thread) {
        int state = lastState + 101;
        nextState = state % 128;
        int parity = state % 2;
        Iterator<SensorRecorder> iterator = tokens.iterator();
        while ((iterator.hasNext() ? 1 : 0) == 1) {
            // Every recorder is unregistered from the same SensorManager it was registered with in
            // start.
            iterator.next().unregister(sensorManager);
            int step = lastState + 3;
            nextState = step % 128;
            int stepParity = step % 2;
        }
        thread.interrupt();
    }

    private List<SampleBuffer> collectSamples() {
        int state = nextState + 7;
        lastState = state % 128;
        List<SampleBuffer> samples;
        if ((state % 2 != 0 ? 3 : 13) != 13) {
            // The map keeps token order, giving one SampleBuffer per recorder. Both branches build
            // the same list.
            samples = tokens.stream().map(SensorRecorder::getBuffer).collect(Collectors.toList());
            try {
                int zero = 74 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            samples = tokens.stream().map(SensorRecorder::getBuffer).collect(Collectors.toList());
        }
        int next = lastState + 57;
        nextState = next % 128;
        int parity = next % 2;
        return samples;
    }

    @Override
    public final Maybe<Future<ErrorHandlerConfig>> getResult() {
        int state = nextState + 107;
        lastState = state % 128;
        int fallback = 2;
        int parity = state % 2;
        // The stored result takes priority over the pending future once the task has finished.
        if ((lastResult.isPresent() ? 0 : 1) != 1) {
            int next = lastState + 69;
            nextState = next % 128;
            int branch = next % 2 == 0 ? 85 : fallback;
            Maybe<ErrorHandlerConfig> result = lastResult;
            Maybe token;
            if (branch != 85) {
                // Both branches map the stored value to the same completed future.
                token = result.map(value -> CompletableFuture.completedFuture(value));
            } else {
                token = result.map(value -> CompletableFuture.completedFuture(value));
                try {
                    ((SensorCollector) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return token;
        }
        // This is empty until start has scheduled the task.
        return resultFuture;
    }

    private static void decrypt(String input, int key, Object[] output) {
        char[] data = input != null ? input.toCharArray() : null;
        String result;
        // DecryptState's static fields are shared by all callers, so the whole decode runs while
        // holding its lock.
        synchronized (DecryptState.lock) {
            DecryptState.key = key;
            char[] decoded = new char[data.length];
            DecryptState.index = 0;
            while (DecryptState.index < data.length) {
                // Each char is XORed with index times key and with decryptKey, and the cast back
                // to char keeps only the low 16 bits of the result.
                decoded[DecryptState.index] = (char) (data[DecryptState.index] ^ (DecryptState.index * DecryptState.key) ^ decryptKey);
                int availableBytes = 1;
                DecryptState.index += availableBytes;
            }
            result = new String(decoded);
        }
        // The result goes back through the one-element array, and callers read output[0] and
        // intern it.
        output[0] = result;
    }

    static void initKey() {
        decryptKey = 4225424352299255451L;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    static {
        // initKey must run before any decrypt call, which first happens in create or the
        // constructor.
        initKey();
        instanceHolder = Maybe.empty();
        int state = lastState + 103;
        nextState = state % 128;
        if ((state % 2 == 0 ? 1 : 0) == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
