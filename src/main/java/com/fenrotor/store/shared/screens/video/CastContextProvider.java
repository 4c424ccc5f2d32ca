/*
 * Supplies the Google Cast context only after Google Play services report SUCCESS for the given
 * context. Otherwise, or if creating the shared instance throws, getCastContext returns null and
 * callers must handle that.
 */
package com.fenrotor.store.shared.screens.video;

import android.content.Context;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;

public class CastContextProvider {

    @Inject
    public CastContextProvider() {}

    /**
     * Any result other than ConnectionResult.SUCCESS, such as missing or outdated services, counts
     * as unavailable.
     */
    public boolean isAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
    }

    public CastContext getCastContext(Context context, ErrorLogger logger) {
        if (isAvailable(context)) {
            try {
                return CastContext.getSharedInstance(context);
            } catch (Exception e) {

                // Creating the Google Cast context failed; log it and fall back to no cast context.
                logger.logError(e);
            }
        }

        return null;
    }
}
