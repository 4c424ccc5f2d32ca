/*
 * Dagger singleton root over FoundationModule; creates view or fragment subcomponents from modules
 * wrapping one fragment.
 */
package com.fenrotor.digital.foundation.application

import dagger.Component

import javax.inject.Singleton

@Component(modules = [FoundationModule::class])
@Singleton
interface FoundationComponent {
    fun viewSubcomponent(viewModule: ViewModule): ViewSubcomponent
    fun fragmentSubcomponent(fragmentModule: FragmentModule): FragmentSubcomponent
}
