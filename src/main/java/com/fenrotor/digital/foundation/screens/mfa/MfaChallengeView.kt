/*
 * Implemented by MfaChallengeFragment, whose continueSetUp pops the challenge screen off
 * navigation.
 */
package com.fenrotor.digital.foundation.screens.mfa

interface MfaChallengeView {
    fun continueSetUp()
}
