/*
 * Pairs each contact choice with the string it carries: SMS with "SMS" and CALL with "TTS".
 */
package com.fenrotor.digital.foundation.screens.mfa

enum class MfaContactMethod(val contactMethod: String) {
    SMS("SMS"),
    CALL("TTS")
}
