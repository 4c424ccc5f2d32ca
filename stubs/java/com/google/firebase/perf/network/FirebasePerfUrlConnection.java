// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (firebase-perf), which is not served.
// Only the member the protection SDK calls; it hands the connection back without performance tracing.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
