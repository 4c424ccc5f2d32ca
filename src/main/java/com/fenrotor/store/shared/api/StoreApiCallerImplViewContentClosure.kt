/*
 * Binds a StoreConnectEndpoints object as a one-argument function from ViewContentRequest to the
 * Retrofit Call from viewContent, which yields a ViewContentNetworkResponse. The superclass stores
 * the receiver with the owner class, method name and JVM signature.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.store.shared.models.api.video.ViewContentNetworkResponse
import com.fenrotor.store.shared.models.api.video.ViewContentRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Call

// Function reference to StoreConnectEndpoints::viewContent, bound to the given endpoints.
internal class StoreApiCallerImplViewContentClosure(
        callSite: StoreConnectEndpoints
) : FunctionReferenceImpl(
        1,
        callSite,
        StoreConnectEndpoints::class.java,
        "viewContent",
        "viewContent(Lcom/fenrotor/store/shared/models/api/video/ViewContentRequest;)Lretrofit2/Call;",
        0
), Function1<ViewContentRequest, Any?> {

        /**
         * Returns an unexecuted Call, which appears as Any? through Function1.
         */
        override fun invoke(request: ViewContentRequest): Call<ViewContentNetworkResponse> {
                // Passes the request unchanged to the constructor's endpoints.
                return (this.receiver as StoreConnectEndpoints).viewContent(request)
        }

}
