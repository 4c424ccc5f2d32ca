package com.fenrotor.digital.foundation.util

/**
 * The phone number as the API takes it: the digits of what was typed, without the input mask.
 */
val String.actualPhoneNumber: String
    get() = filter { it.isDigit() }

@JvmName("actualPhoneNumberOf")
fun String.getActualPhoneNumber(): String = actualPhoneNumber
