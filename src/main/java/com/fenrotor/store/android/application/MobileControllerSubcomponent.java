/*
 * Declares the per-screen injection graph that MobileApplication creates for each activity or
 * fragment from the application component, combining one activity module and one fragment module.
 * Each inject method fills the @Inject members of one screen type, and a screen type not listed
 * here cannot be injected through this subcomponent. As a child of MobileApplicationComponent it
 * also reaches every app-wide binding, such as the card providers and user service. Fragment
 * screens have to come through the overload that passes the fragment, since the view bindings in
 * MobileFragmentModule cast that fragment; activities get a fragment module without one.
 */
package com.fenrotor.store.android.application;

import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.store.android.main.ToolbarActivity;
import com.fenrotor.store.android.screens.account.AccountFragment;
import com.fenrotor.store.android.screens.account.AccountManagementActivity;
import com.fenrotor.store.android.screens.account.LoginActivity;
import com.fenrotor.store.android.screens.account.SignInSignUpOptionsFragment;
import com.fenrotor.store.android.screens.account.SignupEmailFragment;
import com.fenrotor.store.android.screens.account.SignupNameFragment;
import com.fenrotor.store.android.screens.account.SignupPasswordFragment;
import com.fenrotor.store.android.screens.account.SignupVerifyEmailFragment;
import com.fenrotor.store.android.screens.checkout.CheckoutActivity;
import com.fenrotor.store.android.screens.explore.ExploreFragment;
import com.fenrotor.store.android.screens.fte.FteActivity;
import com.fenrotor.store.android.screens.genres.GenresFragment;
import com.fenrotor.store.android.screens.library.LibraryFragment;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.android.screens.settings.SettingsActivity;
import com.fenrotor.store.android.screens.video.VideoPlayerActivity;

import dagger.Subcomponent;

/**
 * Carries no scope annotation, so bindings declared in its two modules are not cached across
 * injections.
 */
@Subcomponent(modules = {
        MobileActivityModule.class,
        MobileFragmentModule.class})
public interface MobileControllerSubcomponent {
    void inject(ToolbarActivity toolbarActivity);

    void inject(MainActivity mainActivity);

    void inject(ExploreFragment exploreFragment);

    void inject(VideoPlayerActivity videoPlayerActivity);

    void inject(LibraryFragment libraryFragment);

    void inject(AccountFragment accountFragment);

    void inject(GenresFragment genresFragment);

    void inject(PDPActivity pdpActivity);

    void inject(CheckoutActivity checkoutActivity);

    void inject(SignInSignUpOptionsFragment signInSignUpOptionsFragment);

    void inject(SignupPasswordFragment signupPasswordFragment);

    void inject(SignupNameFragment signupNameFragment);

    void inject(SignupEmailFragment signupEmailFragment);

    void inject(FteActivity fteActivity);

    void inject(AccountManagementActivity accountManagementActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(LoginActivity loginActivity);

    void inject(SignupVerifyEmailFragment signupVerifyEmailFragment);
}
