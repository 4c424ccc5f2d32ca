package app.tango.protection;

import app.tango.o.SampleBuffer;

import java.util.Collections;
import java.util.List;

/**
 * The sensor samples of a sensor result: one buffer per sensor.
 */
public final class SignalData {
    final List<SampleBuffer> buffers;

    SignalData(List<SampleBuffer> buffers) {
        this.buffers = Collections.unmodifiableList(buffers);
    }
}
