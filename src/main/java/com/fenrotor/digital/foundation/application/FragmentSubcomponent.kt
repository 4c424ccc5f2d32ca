/*
 * Lists the nine fragment types that a FragmentSubcomponent, obtained from
 * FoundationComponent.fragmentSubcomponent with a FragmentModule, can fill with injected members.
 * The module passed in must wrap the same fragment that is then injected, because its providers
 * cast that fragment to the requested view interface.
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

/**
 * Unscoped, so each fragmentSubcomponent call yields a new graph tied to one fragment; it also
 * sees the parent's FoundationModule bindings.
 */
@Subcomponent(modules = [FragmentModule::class])
interface FragmentSubcomponent {
    fun inject(signupNameFragment: SignupNameFragment)
    fun inject(signupEmailFragment: SignupEmailFragment)
    fun inject(signupPasswordFragment: SignupPasswordFragment)
    fun inject(signupTermsAndConditionFragment: SingupTermsAndConditionFragment)
    fun inject(mfaSetupFragment: MfaSetupFragment)
    fun inject(mfaContactVerificationFragment: MfaContactVerificationFragment)
    fun inject(mfaContactVerificationChallengeFragment: MfaContactVerificationChallengeFragment)
    fun inject(mfaCodeVerificationFragment: MfaCodeVerificationFragment)
    fun inject(mfaChallengeFragment: MfaChallengeFragment)
}
