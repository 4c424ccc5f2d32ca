/*
 * Supplies the screen view interfaces to a FragmentSubcomponent by casting the one wrapped
 * fragment to whichever interface is requested. A FragmentSubcomponent is built around one
 * instance of this module, so a provider only works when that fragment really implements the
 * interface asked for. The providers are unscoped, so every request casts again, yet each returns
 * the same fragment object the module was built with.
 */
package com.fenrotor.digital.foundation.application

import android.app.Application

import androidx.fragment.app.Fragment

import com.fenrotor.digital.foundation.screens.mfa.MfaChallengeView
import com.fenrotor.digital.foundation.screens.mfa.MfaCodeVerificationView
import com.fenrotor.digital.foundation.screens.mfa.MfaContactNumberEnrollView
import com.fenrotor.digital.foundation.screens.mfa.MfaSetupView
import com.fenrotor.digital.foundation.screens.signup.email.SignupEmailView
import com.fenrotor.digital.foundation.screens.signup.name.SignupNameView
import com.fenrotor.digital.foundation.screens.signup.password.SignupPasswordView
import com.fenrotor.digital.foundation.screens.signup.terms.SignupTermsAndConditionView

import dagger.Module
import dagger.Provides

@Module
class FragmentModule(val fragment: Fragment, val application: Application) {

    // sign up
    @Provides
    fun signupNameView(): SignupNameView {
        // Throws ClassCastException when the wrapped fragment is a different screen, so only the
        // interface the injected fragment needs should be requested.
        return fragment as SignupNameView
    }

    @Provides
    fun signupEmailView(): SignupEmailView {
        return fragment as SignupEmailView
    }

    @Provides
    fun signupPasswordView(): SignupPasswordView {
        return fragment as SignupPasswordView
    }

    @Provides
    fun signupTermsAndConditionView(): SignupTermsAndConditionView  {
        return fragment as SignupTermsAndConditionView
    }

    @Provides
    fun mfaSetupView(): MfaSetupView {
        return fragment as MfaSetupView
    }

    @Provides
    fun mfaChallengeView(): MfaChallengeView {
        return fragment as MfaChallengeView
    }

    @Provides
    fun mfaContactNumberEnrollView(): MfaContactNumberEnrollView {
        return fragment as MfaContactNumberEnrollView
    }

    @Provides
    fun mfaCodeVerificationView(): MfaCodeVerificationView {
        return fragment as MfaCodeVerificationView
    }
}
