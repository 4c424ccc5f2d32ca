/*
 * Holds one shared FoundationComponent, which must be assigned before any read.
 */
package com.fenrotor.digital.foundation.application

class ComponentLocator {
    companion object {
        lateinit var foundationComponent: FoundationComponent
        @JvmName("foundationComponentOf") fun getFoundationComponent() = foundationComponent
    }
}
