package com.welrorel.protection.android;

import com.welrorel.protection.functional.ValueSupplier;
import com.welrorel.protection.model.Receiver;

/**
 * Supplies the broadcast receivers registered in the app's process. How the SDK lists them is not in this
 * copy: none are reported.
 */
final class ReceiverSource {
    static ValueSupplier<Receiver[]> create() {
        return () -> new Receiver[0];
    }

    private ReceiverSource() {
    }
}
