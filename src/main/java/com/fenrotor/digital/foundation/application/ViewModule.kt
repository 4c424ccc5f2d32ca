/*
 * Alternative to FragmentModule for ViewSubcomponent: it wraps one fragment and offers it as each
 * screen view interface by casting. It holds no Application, so graphs built from it get only the
 * fragment plus the parent's FoundationModule bindings. Every provider returns the same wrapped
 * object, and which cast succeeds depends on which interface the fragment implements.
 */
package com.fenrotor.digital.foundation.application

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
class ViewModule(val view: Fragment) {

    @Provides
    fun mfaSetupView(): MfaSetupView {
        // Fails with ClassCastException unless the fragment implements MfaSetupView; Dagger calls
        // a provider only when an injected member needs that type.
        return view as MfaSetupView
    }

    @Provides
    fun mfaContactNumberEnrollView(): MfaContactNumberEnrollView {
        return view as MfaContactNumberEnrollView
    }

    @Provides
    fun mfaCodeVerificationView(): MfaCodeVerificationView {
        return view as MfaCodeVerificationView
    }

    @Provides
    fun mfaChallengeView(): MfaChallengeView {
        return view as MfaChallengeView
    }

    // sign up
    @Provides
    fun signupNameView(): SignupNameView {
        return view as SignupNameView
    }

    @Provides
    fun signupEmailView(): SignupEmailView {
        return view as SignupEmailView
    }

    @Provides
    fun signupPasswordView(): SignupPasswordView {
        return view as SignupPasswordView
    }

    @Provides
    fun signupTermsAndConditionView(): SignupTermsAndConditionView  {
        return view as SignupTermsAndConditionView
    }

}
