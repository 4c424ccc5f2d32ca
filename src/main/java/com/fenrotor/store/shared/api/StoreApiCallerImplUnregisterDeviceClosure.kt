/*
 * Binds a StoreConnectEndpoints object as a one-argument function that passes a
 * StoreRemoveDeviceContentRequest to unregisterDevice and returns the Retrofit Call.
 * FunctionReferenceImpl stores the receiver, the owner class, the method name and the JVM
 * signature, so the reference reports unregisterDevice as its target.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.store.shared.models.api.device.StoreRemoveDeviceContentRequest
import com.fenrotor.store.shared.models.api.device.StoreRemoveDeviceContentResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Call

// Function reference to StoreConnectEndpoints::unregisterDevice, bound to the given endpoints.
internal class StoreApiCallerImplUnregisterDeviceClosure(
        callSite: StoreConnectEndpoints
) : FunctionReferenceImpl(
        1,
        callSite,
        StoreConnectEndpoints::class.java,
        "unregisterDevice",
        "unregisterDevice(Lcom/fenrotor/store/shared/models/api/device/StoreRemoveDeviceContentRequest;)Lretrofit2/Call;",
        0
), Function1<StoreRemoveDeviceContentRequest, Any?> {

        /**
         * Code that holds the object as Function1 receives Any? and must cast it to Call.
         */
        override fun invoke(request: StoreRemoveDeviceContentRequest): Call<StoreRemoveDeviceContentResponse> {
                // The cast matches because the constructor accepts only StoreConnectEndpoints.
                return (this.receiver as StoreConnectEndpoints).unregisterDevice(request)
        }

}
