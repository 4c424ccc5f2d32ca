package com.fenrotor.store.android.application;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.GestureDetectorCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.fenrotor.digital.foundation.application.LanguageProvider;
import com.fenrotor.digital.foundation.services.networking.AppSessionService;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.Secure;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.screens.video.DoubleTapGestureListener;
import com.fenrotor.store.android.screens.video.NewMobileCastController;
import com.fenrotor.store.android.utils.NotificationService;
import com.fenrotor.store.shared.application.ActivityModule;
import com.fenrotor.store.shared.main.MainView;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.screens.account.LoginView;
import com.fenrotor.store.shared.screens.checkout.CheckoutView;
import com.fenrotor.store.shared.screens.pdp.PDPView;
import com.fenrotor.store.shared.screens.settings.SettingsView;
import com.fenrotor.store.shared.screens.video.CastContextProvider;
import com.fenrotor.store.shared.screens.video.CastController;
import com.fenrotor.store.shared.screens.video.VideoPlayerView;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;

@Module
class MobileActivityModule extends ActivityModule {

    MobileActivityModule(AppCompatActivity activity) {
        super(activity);
    }

    @Provides
    MainView mainView() {
        return (MainView) activity;
    }

    @Provides
    PDPView pdpView() {
        return (PDPView) activity;
    }

    @Provides
    VideoPlayerView videoPlayerView() {
        return (VideoPlayerView) activity;
    }

    @Provides
    LoginView loginView() {
        return (LoginView) activity;
    }

    @Provides
    SettingsView settingsView() { return (SettingsView) activity; }

    @Provides
    CheckoutView checkoutView() {
        return (CheckoutView) activity;
    }

    @Provides
    CastController providesCastController(CastContextProvider castContextProvider, ErrorLogger errorLogger, LanguageProvider languageProvider, StoreUserProvider userProvider, AppSessionService sessionService, Secure secure) {
        return new NewMobileCastController(activity, castContextProvider, errorLogger, languageProvider, userProvider, sessionService, secure);
    }

    @Provides
    ConstraintSet providesConstraintSet() {
        return new ConstraintSet();
    }

    @Provides
    @Named("user.json")
    File userFile() {
        return new File(activity.getFilesDir(), "user.json");
    }

    @Provides
    @Named("library")
    File libraryFile() {
        return new File(activity.getFilesDir(), "library.json");
    }

    @Provides
    AHBottomNavigationAdapter providesNavigationAdapter(Activity activity) {
        return new AHBottomNavigationAdapter(activity, R.menu.navigation);
    }

    @Provides
    GestureDetectorCompat providesGestureDetector(Activity activity, DoubleTapGestureListener gestureListener) {
        return new GestureDetectorCompat(activity, gestureListener);
    }

    @Provides
    NotificationService provideNotificationService() {
        return new NotificationService();
    }
}
