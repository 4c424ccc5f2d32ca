/*
 * Binds a StoreConnectEndpoints object as a one-argument function that sends a
 * StoreActivateDeviceRequest through storeActivateDevice and returns the Retrofit Call. The
 * superclass stores the receiver with the arity, owner class, method name and JVM signature, so
 * the reference reports storeActivateDevice as its target.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.store.shared.models.api.device.StoreActivateDeviceRequest
import com.fenrotor.store.shared.models.api.device.StoreActivateDeviceResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Call

// Function reference to StoreConnectEndpoints::storeActivateDevice, bound to the given endpoints.
internal class StoreApiCallerImplRegisteredDeviceClosure(
        callSite: StoreConnectEndpoints
) : FunctionReferenceImpl(
        1,
        callSite,
        StoreConnectEndpoints::class.java,
        "storeActivateDevice",
        "storeActivateDevice(Lcom/fenrotor/store/shared/models/api/device/StoreActivateDeviceRequest;)Lretrofit2/Call;",
        0
), Function1<StoreActivateDeviceRequest, Any?> {

        /**
         * Callers that hold the object as Function1 see the result as Any? and cast it to Call.
         */
        override fun invoke(request: StoreActivateDeviceRequest): Call<StoreActivateDeviceResponse> {
                // Passes the request unchanged to the endpoints given at construction.
                return (this.receiver as StoreConnectEndpoints).storeActivateDevice(request)
        }
}
