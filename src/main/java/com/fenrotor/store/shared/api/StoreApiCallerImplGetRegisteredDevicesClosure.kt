/*
 * Turns a StoreConnectEndpoints object into a one-argument function from DeviceListRequest to the
 * Retrofit Call from getRegisteredDevices. FunctionReferenceImpl holds the receiver together with
 * the owner class, method name and JVM signature, so the reference reports getRegisteredDevices as
 * its target.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.store.shared.models.api.device.DeviceListRequest
import com.fenrotor.store.shared.models.api.device.DeviceListResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Call

// Function reference to StoreConnectEndpoints::getRegisteredDevices, bound to the given endpoints.
internal class StoreApiCallerImplGetRegisteredDevicesClosure(
        callSite: StoreConnectEndpoints
) : FunctionReferenceImpl(
        1,
        callSite,
        StoreConnectEndpoints::class.java,
        "getRegisteredDevices",
        "getRegisteredDevices(Lcom/fenrotor/store/shared/models/api/device/DeviceListRequest;)Lretrofit2/Call;",
        0
), Function1<DeviceListRequest, Any?> {

        /**
         * Returns an unexecuted Call; through the Function1 type the result appears as Any?.
         */
        override fun invoke(request: DeviceListRequest): Call<DeviceListResponse> {
                // Casts the stored receiver back to the constructor's StoreConnectEndpoints type
                // before calling it.
                return (this.receiver as StoreConnectEndpoints).getRegisteredDevices(request)
        }

}
