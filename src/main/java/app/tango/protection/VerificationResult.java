package app.tango.protection;

import app.tango.internal.CodeEntry;

/**
 * The outcome of a manifest check: the base code, the result (the base code when the check passes, else the base
 * code XOR the failure number) and the manifest section at fault, if any.
 */
public class VerificationResult extends CodeEntry {
    public VerificationResult(int code, int result, String section) {
        super(code, result, section);
    }

    public int getResult() {
        return getIndex();
    }
}
