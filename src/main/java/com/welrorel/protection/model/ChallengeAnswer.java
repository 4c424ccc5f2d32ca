package com.welrorel.protection.model;

import app.tango.protection.DeviceData;
import app.tango.protection.SignalData;

import com.welrorel.protection.functional.Maybe;

/**
 * The answer to a challenge: its id, the device configuration with the solution, and what else goes with it.
 */
public final class ChallengeAnswer {
    public final ChallengeId BuildConfig;
    public final BuildConfig $$b;
    public final Maybe<Impersonation> ErrorHandler;
    public final Maybe<DeviceData> $$a;
    public final Maybe<SignalData> Protection;

    public ChallengeAnswer(ChallengeId challenge, BuildConfig config, Maybe<Impersonation> impersonation,
                               Maybe<DeviceData> deviceData, Maybe<SignalData> signalData) {
        this.BuildConfig = challenge;
        this.$$b = config;
        this.ErrorHandler = impersonation;
        this.$$a = deviceData;
        this.Protection = signalData;
    }
}
