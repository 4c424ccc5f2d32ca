package com.welrorel.protection.model;

import app.tango.support.SectionTimer;

/**
 * The device report with the challenge solution and the timings of the request.
 */
public final class BuildConfig {
    public final DeviceReport report;
    public final byte[] solution;
    public final SectionTimer timings;

    public BuildConfig(DeviceReport report, byte[] solution, SectionTimer timings) {
        this.report = report;
        this.solution = solution;
        this.timings = timings;
    }
}
