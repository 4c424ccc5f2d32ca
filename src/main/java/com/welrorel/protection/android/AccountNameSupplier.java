/*
 * Produces a string digest of every account on the device. Each Account becomes a name/type pair,
 * the pairs are flattened into one sequence, serialized, digested with DigestFunctions.DEFAULT and
 * byte-encoded. Every method also advances the shared static counters flowSeed and flowState.
 * Their parity on entry to get decides whether the digest is returned or a NullPointerException is
 * raised after computing it.
 */
package com.welrorel.protection.android;

import android.accounts.Account;
import android.accounts.AccountManager;

import app.tango.internal.IterableSerializer;
import app.tango.o.StringSetDigest;
import app.tango.support.DigestFunctions;
import app.tango.support.NullDefaults;
import app.tango.util.ByteEncoding;

import com.welrorel.protection.functional.FlatIterable;
import com.welrorel.protection.functional.MappedIterable;
import com.welrorel.protection.functional.ValueSupplier;

import java.util.Arrays;
import java.util.List;

/**
 * A supplier on top of {@link AccountManager} which returns a digest of the names and types
 * of all accounts.
 */
final class AccountNameSupplier implements ValueSupplier<String> {
    // Opaque control-flow counters; their parity picks between branches, some of which throw.
    private static int flowState;
    private static int flowSeed = 1;
    private final AccountManager accountManager;

    /**
     * Returns a supplier which delegates to {@link AccountManager#getAccounts()}.
     */
    static ValueSupplier<String> create(AccountManager accountManager) {
        AccountNameSupplier supplier = new AccountNameSupplier(accountManager);
        int seed = flowSeed;
        // The bit operations add seed and 5, so with the initial flowSeed of 1 the sum is 6 and
        // flowState becomes 6; parity is unused.
        int sum = (seed ^ 5) + ((seed & 5) << 1);
        flowState = sum % 128;
        int parity = sum % 2;
        return supplier;
    }

    private AccountNameSupplier(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public final String get() {
        int seed = flowSeed;
        int both = seed & 0x35;
        int either = (seed | 0x35) & ~both;
        int carry = -(-(both << 1));
        // sum equals flowSeed plus 53 (0x35), so an odd flowSeed gives an even sum and the plain
        // branch; flowSeed 1 gives 54.
        int sum = (either & carry) + (either | carry);
        flowState = sum % 128;
        String accountName;
        // With an odd sum the digest is still computed, then the null-array access throws
        // NullPointerException and get never returns.
        if ((sum % 2 != 0 ? 91 : 38) != 91) {
            accountName = buildAccountName();
        } else {
            accountName = buildAccountName();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return accountName;
    }

    private String buildAccountName() {
        int state = flowState;
        int xor = state & ~0x7b | ~state & 0x7b;
        int carry = -(-((state & 0x7b) << 1));
        // sum is flowState plus 123, stored modulo 128 in flowSeed; flowState 6 gives 129 and
        // flowSeed 1.
        int sum = (xor & carry) + (carry | xor);
        flowSeed = sum % 128;
        int parity = sum % 2;
        Iterable<String> fullAccountName = FlatIterable.flatten(MappedIterable.mapArray(AccountNameSupplier::toAccountParts,
                NullDefaults.orDefault(accountManager.getAccounts(), new Account[]{})));


        String digest = ByteEncoding.encode(StringSetDigest.computeDigest(DigestFunctions.DEFAULT, IterableSerializer.serialize(fullAccountName)));
        int laterState = flowState;
        int both = laterState & 0xb;
        // total is laterState plus 11, so flowSeed ends as (flowState + 11) mod 128.
        int total = both - ~(laterState ^ 0xb | both) - 1;
        flowSeed = total % 128;
        int totalParity = total % 2;
        return digest;
    }

    private static Iterable<String> toAccountParts(Account account) {
        int state = flowState;
        int xor = state ^ 0x75;
        int carry = (state & 0x75) << 1;
        int sum = (xor ^ carry) + ((carry & xor) << 1);
        flowSeed = sum % 128;
        List<String> parts;
        // The parity of flowState plus 117 picks the pair order: an even sum stores type first, an
        // odd sum stores name first. The digest input therefore depends on the counters as well as
        // the accounts.
        if ((sum % 2 == 0 ? 0 : 1) != 1) {
            String[] values = new String[2];
            // A null name or type becomes an empty string, so every account contributes exactly
            // two entries.
            values[1] = NullDefaults.orDefault(account.name, "");
            values[0] = NullDefaults.orDefault(account.type, "");
            parts = Arrays.asList(values);
        } else {
            parts = Arrays.asList(
                    NullDefaults.orDefault(account.name, ""), NullDefaults.orDefault(account.type, ""));
        }
        int next = flowSeed + 87;
        // flowState becomes (flowSeed + 87) mod 128 after each account, so the pair order for the
        // next account can change.
        flowState = next % 128;
        int parity = next % 2;
        return parts;
    }
}
