/*
 * Builds a Protection holding three pending booleans, each filled by a task that runs one context
 * check on the supplied executor. Each check calls a guard with the context and the same fixed
 * token, and yields true only when the guard's answer differs from that token. Each check is
 * wrapped by ErrorHandlingFunctions.guardSupplier with Exception.class. Every method and task
 * advances the static counters flowSeed and flowState under the class lock. The parity of these
 * sums decides at several points whether a step finishes normally or throws after doing its work.
 */
package com.welrorel.protection.android;

import android.content.Context;

import app.tango.internal.ContextGuard;
import app.tango.internal.ContextValidator;
import app.tango.o.EnvironmentGuard;
import app.tango.internal.PendingValue;

import com.welrorel.protection.functional.ErrorHandlingFunctions;
import com.welrorel.protection.functional.Try;
import com.welrorel.protection.functional.ValueSupplier;
import com.welrorel.protection.model.Protection;

import java.util.concurrent.Executor;

/**
 * Runs three context checks on the given {@link Executor} and bundles their pending results
 * in a {@link Protection}.
 */
public final class ProtectionSupplier implements ValueSupplier<Protection> {
    // Opaque control-flow counters; their parity picks between branches, some of which throw.
    private static int flowState;
    private static int flowSeed = 1;

    private final Executor executor;
    private final ValueSupplier<Try<Boolean, Exception>> firstCheck;
    private final ValueSupplier<Try<Boolean, Exception>> secondCheck;
    private final ValueSupplier<Try<Boolean, Exception>> thirdCheck;

    public ProtectionSupplier(Context context, Executor executor) {
        // step is flowSeed plus 67. An odd step divides by zero and throws ArithmeticException
        // before comparing; an even step compares the ContextGuard result with the token.
        firstCheck = ErrorHandlingFunctions.guardSupplier(() -> {
            int step = flowSeed + 69 - 1 - 1;
            flowState = step % 128;
            int marker = step % 2 != 0 ? 58 : 40;
            boolean passed = false;
            int result = ContextGuard.check(context, 257292287);
            outer: {
                inner: {
                    if (marker != 58) {
                        if ((result != 257292287 ? 0 : 1) != 0) {
                            // A result equal to the token leaves inner with passed still false;
                            // any other result falls through to passed = true.
                            break inner;
                        }
                    } else {
                        int flag;
                        try {
                            int trap = 47 / 0;
                            flag = result != 257292287 ? 1 : 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (flag == 0) {
                            break inner;
                        }
                    }
                    int state = flowState;
                    int next = state + 7;
                    // This flowSeed store is overwritten two lines later, so only (flowState + 3)
                    // mod 128 survives.
                    flowSeed = next % 128;
                    int parity = next % 2;
                    int later = state + 3;
                    flowSeed = later % 128;
                    int laterParity = later % 2;
                    passed = true;
                    break outer;
                }
                int shifted = flowSeed + 125 - 1;
                // Adding shifted to (shifted | -1) subtracts one, so flowState becomes (flowSeed +
                // 123) mod 128.
                int next = (shifted & ~0) + (shifted | 0xffffffff);
                flowState = next % 128;
                int parity = next % 2;
            }
            Boolean boxed = passed;
            int seed = flowSeed;
            // sum is flowSeed plus 37, so flowState ends as (flowSeed + 37) mod 128 whatever the
            // check returned.
            int sum = (seed ^ 0x25) + ((seed & 0x25) << 1);
            flowState = sum % 128;
            int parity = sum % 2;
            return boxed;
        }, Exception.class);
        secondCheck = ErrorHandlingFunctions.guardSupplier(() -> {
            int step = flowState + 17 - 1;
            // ~step + 2*step equals step minus one, so next is flowState plus 15. flowState 0
            // gives 15, which is odd and selects the comparison path; an even next throws from the
            // division below.
            int next = ~step + ((step & ~0) << 1);
            flowSeed = next % 128;
            int parity = next % 2;
            boolean passed = false;
            int selector = parity == 0 ? 0 : 1;
            int result = EnvironmentGuard.check(context, 257292287);
            outer: {
                inner: {
                    if (selector != 0) {
                        // Marker 10 means the result equals the token, which leaves passed false;
                        // 79 goes on to set it true.
                        if ((result != 257292287 ? 79 : 10) == 10) {
                            break inner;
                        }
                    } else {
                        int flag;
                        try {
                            int trap = 30 / 0;
                            flag = result != 257292287 ? 41 : 57;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (flag == 57) {
                            break inner;
                        }
                    }
                    int seed = flowSeed;
                    int xor = seed ^ 0x31;
                    // Both sums reduce to plain additions: flowState first becomes seed plus 49,
                    // then is replaced by seed plus 43, both mod 128.
                    int sum = ((seed & 0x31 | xor) << 1) - xor;
                    flowState = sum % 128;
                    int sumParity = sum % 2;
                    int both = seed & 0x2b;
                    int total = ((seed | 0x2b) & ~both) - ~-(-(both << 1)) - 1;
                    flowState = total % 128;
                    int totalParity = total % 2;
                    passed = true;
                    break outer;
                }
                int state = flowState;
                // sum is flowState plus 19, written to flowSeed.
                int sum = ((state ^ 0x13 | state & 0x13) << 1) - (~state & 0x13 | state & ~0x13);
                flowSeed = sum % 128;
                int sumParity = sum % 2;
            }
            Boolean boxed = passed;
            int seed = flowSeed;
            // sum is flowSeed plus 15, written to flowState before returning.
            int sum = (seed & 0xf) - ~(seed | 0xf) - 1;
            flowState = sum % 128;
            int sumParity = sum % 2;
            return boxed;
        }, Exception.class);
        thirdCheck = ErrorHandlingFunctions.guardSupplier(() -> {
            int step = flowState + 23 - 1;
            // Adding (step | -1) subtracts one, so next is flowState plus 21. An odd next
            // compares; an even one throws from 6 / 0.
            int next = (step & ~0) + (step | 0xffffffff);
            flowSeed = next % 128;
            int parity = next % 2;
            boolean passed = false;
            int selector = parity == 0 ? 1 : 0;
            int result = ContextValidator.check(context, 257292287);
            outer: {
                inner: {
                    if (selector != 1) {
                        // The branches are mirrored from the other checks. A differing result
                        // breaks out of inner and reaches the block that sets passed true. An
                        // equal result takes the block ending in break outer and stays false.
                        if ((result != 257292287 ? 1 : 0) != 0) {
                            break inner;
                        }
                    } else {
                        int flag;
                        try {
                            int trap = 6 / 0;
                            flag = result != 257292287 ? 0 : 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (flag == 0) {
                            break inner;
                        }
                    }
                    int seed = flowSeed;
                    int doubled = (seed ^ 0x13 | seed & 0x13) << 1;
                    int negated = -(~seed & 0x13 | seed & ~0x13);
                    // sum is seed plus 19: the doubled OR minus the XOR.
                    int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                    flowState = sum % 128;
                    int sumParity = sum % 2;
                    break outer;
                }
                int seed = flowSeed;
                int sum = (seed & 0x75) + (seed | 0x75);
                int state = sum % 128;
                flowState = state;
                int sumParity = sum % 2;
                // flowState is (flowSeed + 117) mod 128, then flowSeed becomes that plus 41, mod
                // 128.
                int total = (state & ~0x29 | ~state & 0x29) + ((state & 0x29) << 1);
                flowSeed = total % 128;
                int totalParity = total % 2;
                passed = true;
            }
            Boolean boxed = passed;
            int seed = flowSeed;
            int both = seed & 0x5d;
            int either = -(-(seed ^ 0x5d | both));
            // sum is flowSeed plus 93; an odd sum throws NullPointerException instead of returning
            // boxed.
            int sum = (both ^ either) + ((either & both) << 1);
            flowState = sum % 128;
            if ((sum % 2 != 0 ? 11 : 42) != 42) {
                try {
                    int length = ((Object[]) null).length;
                    return boxed;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return boxed;
        }, Exception.class);
        // Only the suppliers are built here; no check runs until get schedules them.
        this.executor = executor;
    }

    /**
     * Schedules the checks and returns their pending results.
     */
    @Override
    public final Protection get() {
        // The class lock guards the static counters. get holds it while scheduling, so tasks on
        // other threads wait until get returns, while an executor that runs tasks inline on this
        // thread re-enters the same lock.
        synchronized (ProtectionSupplier.class) {
        int seed = flowSeed;
        int both = seed & 0x1f;
        int either = (seed | 0x1f) & ~both;
        int carry = -(-(both << 1));
        // Shifting the OR left and subtracting the XOR gives either plus carry, that is flowSeed
        // plus 31. flowSeed 1 gives 32, which is even and returns normally; an odd sum builds the
        // Protection and then throws.
        int sum = ((either | carry) << 1) - (either ^ carry);
        flowState = sum % 128;
        Protection protection;
        if ((sum % 2 != 0 ? 0 : 1) != 1) {
            protection = buildProtection();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            protection = buildProtection();
        }
        return protection;
        }
    }

    private Protection buildProtection() {
        // Tasks are submitted in the order second, third, first, and the Protection keeps that
        // order. The pending values are returned unfilled if the executor has not run them yet.
        PendingValue secondCheckResult = new PendingValue<>();
        executor.execute(() -> { synchronized (ProtectionSupplier.class) {
            int state = flowState;
            int both = state & 0x71;
            int either = state ^ 0x71 | both;
            // sum is flowState plus 113. An even sum stores the result and then throws
            // ArithmeticException inside the task; an odd sum just stores it.
            int sum = (both & either) + (either | both);
            flowSeed = sum % 128;
            if ((sum % 2 == 0 ? 49 : 36) != 36) {
                secondCheckResult.accept(this.secondCheck.get());
                try {
                    int trap = 62 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                secondCheckResult.accept(this.secondCheck.get());
            }
        }});

        PendingValue thirdCheckResult = new PendingValue<>();
        // The third check runs through fillConfig, which stores its result under the same lock.
        executor.execute(() -> { synchronized (ProtectionSupplier.class) { fillConfig(thirdCheckResult); } });

        PendingValue firstCheckResult = new PendingValue<>();
        executor.execute(() -> { synchronized (ProtectionSupplier.class) {
            int seed = flowSeed;
            int both = seed & 0x57;
            int either = (seed | 0x57) & ~both;
            int carry = both << 1;
            // sum is flowSeed plus 87, written to flowState before the check runs.
            int sum = (either ^ carry) + ((either & carry) << 1);
            flowState = sum % 128;
            int parity = sum % 2;
            firstCheckResult.accept(this.firstCheck.get());
            int laterSeed = flowSeed;
            int low = laterSeed & 3;
            // total is flowSeed plus 3; when it is odd the task throws NullPointerException after
            // the result has already been accepted.
            int total = low + (laterSeed ^ 3 | low);
            flowState = total % 128;
            if ((total % 2 != 0 ? 0 : 1) != 1) {
                try {
                    ((ProtectionSupplier) null).baseHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }});

        Protection protection = new Protection(secondCheckResult, thirdCheckResult, firstCheckResult);
        int next = flowState + 13;
        flowSeed = next % 128;
        // next is flowState plus 13. An odd next returns the Protection; an even next throws
        // NullPointerException from the null receiver.
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return protection;
        }
        try {
            ((ProtectionSupplier) null).baseHashCode();
            return protection;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void fillConfig(PendingValue thirdCheckResult) {
        int seed = flowSeed;
        int both = seed & 0x6d;
        int either = seed | 0x6d;
        // sum is flowSeed plus 109. An even sum just stores the result; an odd sum stores it and
        // then throws.
        int sum = (both & either) + (either | both);
        flowState = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 0) {
            thirdCheckResult.accept(this.thirdCheck.get());
        } else {
            thirdCheckResult.accept(this.thirdCheck.get());
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int laterSeed = flowSeed;
        int doubled = ((laterSeed | 0x22) << 1) - (laterSeed ^ 0x22);
        // doubled is laterSeed plus 34 and total is doubled minus one, so flowState ends as
        // (flowSeed + 33) mod 128.
        int total = ((doubled | 0xffffffff) << 1) - ~doubled;
        flowState = total % 128;
        int parity = total % 2;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
