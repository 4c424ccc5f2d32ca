package app.tango.internal;

/**
 * Thrown for a value that JSON can't hold.
 */
public final class InvalidValueException extends JsonFormatException {
    private InvalidValueException(String message) {
        super(message);
    }

    /** A NaN or infinite number, which JSON has no form for. */
    public static InvalidValueException nonFiniteNumber() {
        return new InvalidValueException("Forbidden numeric value: NaN or infinite");
    }
}
