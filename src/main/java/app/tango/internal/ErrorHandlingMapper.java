package app.tango.internal;

import com.welrorel.protection.model.Receiver;

/**
 * Writes the app's registered broadcast receivers as a JSON list of their class names.
 */
final class ErrorHandlingMapper {
    static JsonList toRecord(Receiver[] receivers) {
        JsonListBuilder builder = JsonListBuilder.create();
        for (Receiver receiver : receivers) {
            builder.append(receiver.className);
        }
        return builder.build();
    }

    private ErrorHandlingMapper() {
    }
}
