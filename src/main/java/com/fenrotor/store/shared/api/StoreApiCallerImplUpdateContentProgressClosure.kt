/*
 * Binds a StoreConnectEndpoints object as a one-argument function that sends a
 * StoreUpdateContentProgressRequest through updateContentProgress. The returned Call is typed with
 * the generic ConnectResponse rather than a request-specific response type. The superclass stores
 * the receiver, owner class, method name and JVM signature.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse
import com.fenrotor.store.shared.models.api.video.StoreUpdateContentProgressRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Call

// Function reference to StoreConnectEndpoints::updateContentProgress, bound to the given endpoints.
internal class StoreApiCallerImplUpdateContentProgressClosure(
        callSite: StoreConnectEndpoints
) : FunctionReferenceImpl(
        1,
        callSite,
        StoreConnectEndpoints::class.java,
        "updateContentProgress",
        "updateContentProgress(Lcom/fenrotor/store/shared/models/api/video/StoreUpdateContentProgressRequest;)Lretrofit2/Call;",
        0
), Function1<StoreUpdateContentProgressRequest, Any?> {

        /**
         * Through Function1 the result appears as Any?, so callers cast it back to Call.
         */
        override fun invoke(request: StoreUpdateContentProgressRequest): Call<ConnectResponse> {
                // Forwards the request unchanged to the bound endpoints.
                return (this.receiver as StoreConnectEndpoints).updateContentProgress(request)
        }

}
