package app.tango.internal;

import app.tango.support.SectionTimer;

import com.welrorel.protection.functional.BinaryFunction;
import com.welrorel.protection.model.BuildConfig;
import com.welrorel.protection.model.DeviceReport;

/**
 * Puts a device report and its challenge solution together with the timings of the request.
 */
public final class DispatchingReceiver implements BinaryFunction<DeviceReport, byte[], BuildConfig> {
    private final SectionTimer timings;

    public DispatchingReceiver(SectionTimer timings) {
        this.timings = timings;
    }

    @Override
    public BuildConfig apply(DeviceReport report, byte[] solution) {
        return new BuildConfig(report, solution, timings);
    }
}
