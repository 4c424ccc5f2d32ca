/*
 * Supplies fragment-side bindings for MobileControllerSubcomponent by casting the single fragment
 * held in the FragmentModule base to whichever view interface is requested. One module instance
 * therefore serves any fragment screen, as long as that fragment implements the view its injected
 * members ask for; otherwise the cast throws ClassCastException during injection. The no-argument
 * constructor serves activities and leaves no ExploreComponent, while the two-argument one carries
 * both the fragment and an ExploreComponent.
 */
package com.fenrotor.store.android.application;

import androidx.fragment.app.Fragment;

import com.fenrotor.store.android.screens.explore.ExploreComponent;
import com.fenrotor.store.shared.application.FragmentModule;
import com.fenrotor.store.shared.screens.account.AccountView;
import com.fenrotor.store.shared.screens.account.SignInSignUpOptionsView;
import com.fenrotor.store.shared.screens.account.signup.email.SignupEmailView;
import com.fenrotor.store.shared.screens.account.signup.name.SignupNameView;
import com.fenrotor.store.shared.screens.account.signup.password.SignupPasswordView;
import com.fenrotor.store.shared.screens.account.signup.terms.SignupTermsAndConditionView;
import com.fenrotor.store.shared.screens.explore.ExploreView;
import com.fenrotor.store.shared.screens.genres.GenresView;
import com.fenrotor.store.shared.screens.library.LibraryView;

import dagger.Module;
import dagger.Provides;

@Module
class MobileFragmentModule extends FragmentModule {

    /**
     * Held only to be handed out by exploreComponent(); stays null for modules built for
     * activities.
     */
    private final ExploreComponent exploreComponent;

    MobileFragmentModule() {
        super();
        exploreComponent = null; // no fragment, so there is no explore component to provide
    }

    /**
     * The fragment goes to the base class, where the view providers below read it as fragment.
     */
    MobileFragmentModule(Fragment fragment, ExploreComponent exploreComponent) {
        super(fragment);
        this.exploreComponent = exploreComponent;
    }

    /**
     * Returns exactly what the constructor received, so it is null when the module came from the
     * no-argument constructor.
     */
    @Provides
    ExploreComponent exploreComponent() {
        return exploreComponent;
    }

    /**
     * The injected fragment receives itself as its view; the same cast pattern repeats in every
     * provider below.
     */
    @Provides
    ExploreView exploreView() {
        return (ExploreView) fragment;
    }

    @Provides
    GenresView genresView() {
        return (GenresView) fragment;
    }

    @Provides
    AccountView accountView() {
        return (AccountView) fragment;
    }

    @Provides
    LibraryView libraryView() {
        return (LibraryView) fragment;
    }

    @Provides
    SignInSignUpOptionsView signInSignUpOptionsView() {
        return (SignInSignUpOptionsView) fragment;
    }

    @Provides
    SignupNameView signupNameView() {
        return (SignupNameView) fragment;
    }

    @Provides
    SignupEmailView signupEmailView() {
        return (SignupEmailView) fragment;
    }

    @Provides
    SignupPasswordView signupPasswordView() {
        return (SignupPasswordView) fragment;
    }

    @Provides
    SignupTermsAndConditionView signupTermsAndConditionView() {
        return (SignupTermsAndConditionView) fragment;
    }
}
