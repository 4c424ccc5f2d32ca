package com.welrorel.protection.model;

import app.tango.protection.DeviceData;
import app.tango.protection.SignalData;

import com.welrorel.protection.functional.Maybe;

/**
 * The answer to a challenge: its id, the device configuration with the solution, and what else goes with it.
 */
public final class ChallengeAnswer {
    public final ChallengeId challenge;
    public final BuildConfig config;
    public final Maybe<Impersonation> impersonation;
    public final Maybe<DeviceData> deviceData;
    public final Maybe<SignalData> signalData;

    public ChallengeAnswer(ChallengeId challenge, BuildConfig config, Maybe<Impersonation> impersonation,
                               Maybe<DeviceData> deviceData, Maybe<SignalData> signalData) {
        this.challenge = challenge;
        this.config = config;
        this.impersonation = impersonation;
        this.deviceData = deviceData;
        this.signalData = signalData;
    }
}
