package com.fenrotor.store.android;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzas;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.PendingResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

/**
 * A stand-in for Google Play services and a Chromecast device, for a cast test: its two shadows
 * ({@code @Config(shadows = {CastStandIn.ShadowGoogleApiAvailability.class, CastStandIn.ShadowCastContext.class})})
 * answer that Play services are available, and give the cast framework's shared {@link CastContext} (with the
 * options of the manifest's OptionsProvider, and the cast route of their receiver id) a session manager that holds
 * one connected {@link CastSession}, whose {@link RemoteMediaClient} keeps the load request it is given. No device
 * plays anything. Only what the app and the framework's classes it calls need; the session and the media client are
 * the framework's own classes (their constructors fail to load Play services' cast module quietly, as on a device
 * without it), not instrumented: Robolectric can't instrument CastSession's constructor.
 */
public class CastStandIn {

    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class ShadowGoogleApiAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(value = CastContext.class, isInAndroidSdk = false)
    public static class ShadowCastContext {
        private static CastContext shared;
        private CastOptions options;
        private SessionManager sessionManager;

        @Implementation
        protected static CastContext getSharedInstance(Context context) throws Exception {
            if (shared == null) {
                Context application = context.getApplicationContext();
                String provider = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
                shared = Shadow.newInstanceOf(CastContext.class);
                ShadowCastContext shadow = Shadow.extract(shared);
                shadow.options = ((OptionsProvider) Class.forName(provider).getDeclaredConstructor().newInstance())
                        .getCastOptions(application);
                shadow.sessionManager = new Sessions(application, shadow.options);
            }
            return shared;
        }

        @Resetter
        public static void reset() {
            shared = null;
        }

        @Implementation
        protected CastOptions getCastOptions() {
            return options;
        }

        @Implementation
        protected MediaRouteSelector getMergedSelector() {
            return new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId())).build();
        }

        @Implementation
        protected SessionManager getSessionManager() {
            return sessionManager;
        }
    }

    /** Its one session stays connected: no listener is ever told of a change (the one-argument forms call these). */
    private static class Sessions extends SessionManager {
        private final CastSession session;

        Sessions(Context context, CastOptions options) {
            super(null, context);
            session = new ConnectedSession(context, options);
        }

        @Override
        public CastSession getCurrentCastSession() {
            return session;
        }

        @Override
        public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        }

        @Override
        public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        }
    }

    private static class ConnectedSession extends CastSession {
        private final RemoteMediaClient client = new MediaClient();

        ConnectedSession(Context context, CastOptions options) {
            super(context, CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId()), "stand-in",
                    options, null, null);
        }

        @Override
        public boolean isConnected() {
            return true;
        }

        @Override
        public RemoteMediaClient getRemoteMediaClient() {
            return client;
        }
    }

    /** The receiver's media client (on the framework's media channel, zzas, with nothing on the other end). */
    public static class MediaClient extends RemoteMediaClient {
        public MediaLoadRequestData request;

        MediaClient() {
            super(new zzas(null));
        }

        @Override
        public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
            this.request = request;
            return null;
        }
    }
}
