package app.tango.protection;

import app.tango.internal.InvalidValueException;
import app.tango.internal.JsonList;
import app.tango.internal.JsonListBuilder;
import app.tango.o.SampleBuffer;

/**
 * The JSON form of the sensor samples: for each sensor, its type, the time of its first sample and its
 * sampling rate.
 */
final class ThrowingFunction {
    final JsonList value;

    private ThrowingFunction(JsonList value) {
        this.value = value;
    }

    static ThrowingFunction of(SignalData data) throws InvalidValueException {
        JsonListBuilder builder = JsonListBuilder.create();
        for (SampleBuffer buffer : data.buffers) {
            builder.addNode(JsonListBuilder.create().add(Integer.valueOf(buffer.getId()))
                    .add(Float.valueOf(buffer.getFirstTime())).add(Float.valueOf(buffer.getAverage())).build());
        }
        return new ThrowingFunction(builder.build());
    }
}
