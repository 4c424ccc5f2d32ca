/*
 * Collects float-array samples under a fixed int id and derives a per-second rate from them.
 * addSample appends each array and records its nanosecond timestamp, in seconds, as the last time.
 * The first add into an empty list also sets the first time. getAverage divides the number of gaps
 * between samples by the elapsed seconds. Two static ints, flowCheck and flowState, are rewritten
 * by the methods and shared across all instances.
 */
package app.tango.o;

import java.util.ArrayList;
import java.util.List;

/** Accumulated samples with the times of the first and the last one. */
public final class SampleBuffer {

    /**
     * The id is fixed at construction and is only read back by getId.
     */
    private final int id;
    // state of the control-flow checks
    private static int flowCheck;
    private static int flowState = 1;
    /**
     * clear replaces this list instead of emptying it, so a list obtained earlier from getSamples
     * keeps its old contents.
     */
    private List<float[]> samples;
    /**
     * firstTime and lastTime hold seconds. clear does not reset them, so they keep their old
     * values until the next addSample sets both of them again.
     */
    private float firstTime;
    private float lastTime;

    public SampleBuffer(int id) {
        this.id = id;
        samples = new ArrayList<>();
    }

    public final int getId() {
        int step = flowCheck + 34 - 1;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        int result = id;
        int shared = state & 0x45;
        int next = ((state | 0x45) & ~shared) + (shared << 1);
        flowCheck = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            try {
                int zero = 93 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public final List<float[]> getSamples() {
        int state = flowState;
        int shared = state & 0x3f;
        int twice = (state ^ 0x3f | shared) << 1;
        int minus = -(~shared & (state | 0x3f));
        int sum = (twice ^ minus) + ((twice & minus) << 1);
        flowCheck = sum % 128;
        int parity = sum % 2;
        // The live list is returned, not a copy, so anything a caller adds to it changes the count
        // that getAverage uses.
        List<float[]> list = samples;
        int common = state & 0xd;
        int next = ((state ^ 0xd | common) << 1) - ((state | 0xd) & ~common);
        flowCheck = next % 128;
        int nextParity = next % 2;
        return list;
    }

    public final void addSample(long time, float[] data) {
        int state = flowState;
        int twice = (state | 0x43) << 1;
        int minus = -(~state & 0x43 | state & ~0x43);
        int sum = (twice ^ minus) + ((minus & twice) << 1);
        flowCheck = sum % 128;
        int parity = sum % 2;
        // the first sample also sets the start time
        if ((samples.isEmpty() ? 18 : 44) != 44) {
            // This block runs only when the list was empty before this call: isEmpty selects 18,
            // which differs from 44.
            int step = flowCheck + 22 - 1;
            flowState = step % 128;
            int stepParity = step % 2;
            firstTime = toSeconds(time);
            int next = flowState + 51;
            flowCheck = next % 128;
            int nextParity = next % 2;
        }
        // The array is stored by reference, so later changes the caller makes to it also change
        // the stored sample.
        samples.add(data);
        // This is overwritten on every add, so after a single sample firstTime equals lastTime.
        lastTime = toSeconds(time);
        int current = flowCheck;
        int shared = current & 0x15;
        int total = shared - ~-(-(current ^ 0x15 | shared)) - 1;
        flowState = total % 128;
        int totalParity = total % 2;
    }

    public final void clear() {
        // Only the list is reset. The timestamps stay until the next addSample.
        samples = new ArrayList<>();
        int state = flowCheck;
        int shared = state & 0x67;
        int rest = (state | 0x67) & ~shared;
        int twice = -(-(shared << 1));
        int next = ((rest | twice) << 1) - (rest ^ twice);
        flowState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            try {
                ((SampleBuffer) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /** Converts nanoseconds to seconds. */
    private static float toSeconds(long timestampNanos) {
        int state = flowState;
        int sum = (state & 0x22) + (state | 0x22);
        int next = ~sum + ((sum & ~0) << 1);
        flowCheck = next % 128;
        int parity = next % 2;
        int step = state + 38 - 1;
        flowCheck = step % 128;
        int stepParity = step % 2;
        // The long is cast to float before dividing, so 2,500,000,000 ns gives 2.5f. A float keeps
        // only about seven significant digits, so close timestamps from a large clock value can
        // convert to the same number of seconds.
        return (float) timestampNanos / NANOS_PER_SECOND;
    }

    public final float getFirstTime() {
        int state = flowCheck;
        int step = (state & ~0x77 | ~state & 0x77) - ~((state & 0x77) << 1) - 1;
        int next = step % 128;
        flowState = next;
        int parity = step % 2;
        float result = firstTime;
        int shared = next & 0x13;
        int either = next ^ 0x13 | shared;
        int total = (shared & either) + (either | shared);
        flowCheck = total % 128;
        int totalParity = total % 2;
        return result;
    }

    /** Samples per second between the first and the last sample, or 0. */
    public final float getAverage() {
        int state = flowCheck;
        int shared = state & 0x31;
        int rest = (state | 0x31) & ~shared;
        int twice = shared << 1;
        int sum = (rest ^ twice) + ((rest & twice) << 1);
        flowState = sum % 128;
        int parity = sum % 2;
        // delta is the elapsed seconds between the first and last recorded samples. It is negative
        // if a later timestamp was smaller than the first one.
        float delta = lastTime - firstTime;
        // A rate is computed only when at least one sample exists and delta is nonzero. Otherwise
        // the code falls through to return 0.
        if ((samples.size() != 0 ? 73 : 45) == 73) {
            int current = flowCheck;
            int common = current & 0x55;
            int remainder = (current | 0x55) & ~common;
            int doubled = common << 1;
            int next = ((remainder | doubled) << 1) - (remainder ^ doubled);
            flowState = next % 128;
            int nextParity = next % 2;
            if ((delta == 0.0 ? 11 : 14) == 14) {
                // size + 1 - 1 + 0 - 1 is size - 1, the number of gaps between samples. For
                // example, 11 samples spread over 2.0 s give 10 / 2.0 = 5.0 per second.
                float rate = (samples.size() + 1 - 1 + 0 - 1) / delta;
                int step = flowCheck + 87;
                flowState = step % 128;
                int stepParity = step % 2;
                return rate;
            }
        }
        int last = flowState;
        int end = (last & 0x17) + (last | 0x17);
        flowCheck = end % 128;
        int endParity = end % 2;
        // This covers an empty list, and also one sample or several with identical timestamps,
        // where delta is zero.
        return 0.0F;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    /**
     * Divisor used by toSeconds to turn nanoseconds into seconds.
     */
    private static final int NANOS_PER_SECOND = 1000000000;
}
