package app.tango.internal;

import com.welrorel.protection.functional.BinaryFunction;
import com.welrorel.protection.model.DeviceReport;
import com.welrorel.protection.model.ChallengeTask;

/**
 * How the SDK solves the protection service's challenges. Solving is done by the SDK's native library, which is
 * absent in this copy, so it fails at run time.
 */
public final class RequestSettings {
    public static BinaryFunction<ChallengeTask, DeviceReport, byte[]> defaults() {
        return (task, report) -> solve(task.value, report);
    }

    private static native byte[] solve(String task, DeviceReport report);

    private RequestSettings() {
    }
}
