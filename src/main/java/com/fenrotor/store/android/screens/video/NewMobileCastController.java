package com.fenrotor.store.android.screens.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenrotor.digital.foundation.application.LanguageProvider;
import com.fenrotor.digital.foundation.services.networking.AppSessionService;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.cast.ExpandedControlsActivity;
import com.fenrotor.store.shared.models.api.cast.CustomData;
import com.fenrotor.store.shared.models.api.cast.PlaybackOptions;
import com.fenrotor.store.shared.models.api.cast.SessionData;
import com.fenrotor.store.shared.models.api.cast.SettingsData;
import com.fenrotor.store.shared.models.api.cast.VideoData;
import com.fenrotor.store.shared.models.api.video.StoreViewContentResult;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.user.StoreUser;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.screens.video.CastContextProvider;
import com.fenrotor.store.shared.screens.video.CastController;
import com.fenrotor.store.shared.screens.video.CastListener;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

/**
 * Casts to the Chromecast receiver app: the receiver gets the product, the pricing plan or preview,
 * and the app and user sessions in the load request's custom data, and asks the store for the media itself.
 */
public class NewMobileCastController extends CastController {
    private static final String PLATFORM_ID = "android-mobile";

    private final Activity activity;
    private final ErrorLogger errorLogger;
    private final LanguageProvider languageProvider;
    private final StoreUserProvider userProvider;
    private final AppSessionService sessionService;
    private final Secure secure;
    private final CastContext castContext;
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public NewMobileCastController(Activity activity, CastContextProvider castContextProvider, ErrorLogger errorLogger,
                                   LanguageProvider languageProvider, StoreUserProvider userProvider,
                                   AppSessionService sessionService, Secure secure) {
        this.activity = activity;
        this.errorLogger = errorLogger;
        this.languageProvider = languageProvider;
        this.userProvider = userProvider;
        this.sessionService = sessionService;
        this.secure = secure;
        this.castContext = castContextProvider.getCastContext(activity, errorLogger);
    }

    private CastSession currentSession() {
        return castContext == null ? null : castContext.getSessionManager().getCurrentCastSession();
    }

    @Override
    public boolean isConnected() {
        CastSession session = currentSession();
        return session != null && session.isConnected();
    }

    @Override
    public void registerListener(CastListener listener) {
        if (castContext != null) {
            castContext.getSessionManager().addSessionManagerListener(listener);
        }
    }

    @Override
    public void unregisterListener(CastListener listener) {
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(listener);
        }
    }

    @Override
    public void castVideo(Movie movieOrTrailer, boolean isTrailer, Context context, StoreViewContentResult result) {
        CastSession session = currentSession();
        if (session == null || session.getRemoteMediaClient() == null) {
            return;
        }
        sessionService.getAppSessionToken(false, appSession -> {
            if (appSession instanceof AppSessionService.AppSessionResult.Success) {
                load(session, movieOrTrailer, isTrailer, ((AppSessionService.AppSessionResult.Success) appSession).getToken(), context);
            } else {
                errorLogger.logError(new IllegalStateException("No application session to cast with"));
            }
            return Unit.INSTANCE;
        });
    }

    private void load(CastSession session, Movie movie, boolean isTrailer, String appSessionToken, Context context) {
        StoreUser user = userProvider.currentUser();
        VideoData video = new VideoData(movie.getProductId(), isTrailer ? null : movie.getEntitledPricingPlanId(),
                movie.getTitle(), movie.getRunTime(), movie.getPreviewId());
        SettingsData settings = new SettingsData(languageProvider.getLanguageCode(), PLATFORM_ID,
                activity.getString(R.string.chromecast_receiver_id));
        SessionData sessionData = new SessionData(secure.getAndroidIdString(activity.getContentResolver()), appSessionToken,
                user == null ? null : user.getId(), user == null ? null : user.getToken());

        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, movie.getTitle());
        if (movie.getBoxArtUrl() != null) {
            metadata.addImage(new WebImage(Uri.parse(movie.getBoxArtUrl())));
        }
        MediaInfo mediaInfo = new MediaInfo.Builder(String.valueOf(movie.getProductId()))
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/dash+xml")
                .setMetadata(metadata)
                .build();

        try {
            JSONObject customData = new JSONObject(gson.toJson(new CustomData(video, settings, sessionData, new PlaybackOptions())));
            session.getRemoteMediaClient().load(new MediaLoadRequestData.Builder()
                    .setMediaInfo(mediaInfo)
                    .setAutoplay(true)
                    .setCustomData(customData)
                    .build());
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        } catch (JSONException e) {
            errorLogger.logError(e);
        }
    }
}
