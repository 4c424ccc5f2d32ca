/*
 * Dagger subcomponent, obtained from FoundationComponent.viewSubcomponent with a ViewModule, that
 * injects the same nine fragment types as FragmentSubcomponent. Each inject call fills the
 * fragment's @Inject members, drawing view interfaces from the ViewModule's cast of its wrapped
 * fragment.
 */
package com.fenrotor.digital.foundation.application

import com.fenrotor.digital.foundation.screens.mfa.MfaChallengeFragment
import com.fenrotor.digital.foundation.screens.mfa.MfaCodeVerificationFragment
import com.fenrotor.digital.foundation.screens.mfa.MfaContactVerificationChallengeFragment
import com.fenrotor.digital.foundation.screens.mfa.MfaContactVerificationFragment
import com.fenrotor.digital.foundation.screens.mfa.MfaSetupFragment
import com.fenrotor.digital.foundation.screens.signup.email.SignupEmailFragment
import com.fenrotor.digital.foundation.screens.signup.name.SignupNameFragment
import com.fenrotor.digital.foundation.screens.signup.password.SignupPasswordFragment
import com.fenrotor.digital.foundation.screens.signup.terms.SingupTermsAndConditionFragment

import dagger.Subcomponent

@Subcomponent(modules = [ViewModule::class])
interface ViewSubcomponent {
    /**
     * The argument should be the fragment the ViewModule wraps; injecting another would give it a
     * different fragment cast as its view.
     */
    fun inject(view: MfaSetupFragment)
    fun inject(view: MfaContactVerificationFragment)
    fun inject(view: MfaContactVerificationChallengeFragment)
    fun inject(view: MfaCodeVerificationFragment)
    fun inject(view: MfaChallengeFragment)
    fun inject(view: SignupNameFragment)
    fun inject(view: SignupEmailFragment)
    fun inject(view: SignupPasswordFragment)
    fun inject(view: SingupTermsAndConditionFragment)
}
