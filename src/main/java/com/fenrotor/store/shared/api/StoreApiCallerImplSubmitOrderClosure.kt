/*
 * Binds a StoreEndpoints object as a one-argument function from SubmitOrderRequest to the Retrofit
 * Call from submitOrder. The superclass stores the receiver together with the owner class, method
 * name and JVM signature, so the reference identifies as submitOrder.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.store.shared.models.api.order.SubmitOrderRequest
import com.fenrotor.store.shared.models.api.order.SubmitOrderResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Call

// Function reference to StoreEndpoints::submitOrder, bound to the given endpoints.
internal class StoreApiCallerImplSubmitOrderClosure(
        callSite: StoreEndpoints
) : FunctionReferenceImpl(
        1,
        callSite,
        StoreEndpoints::class.java,
        "submitOrder",
        "submitOrder(Lcom/fenrotor/store/shared/models/api/order/SubmitOrderRequest;)Lretrofit2/Call;",
        0
), Function1<SubmitOrderRequest, Any?> {

    /**
     * Nothing is sent until the returned Call is executed or enqueued.
     */
    override fun invoke(request: SubmitOrderRequest): Call<SubmitOrderResponse> {
            // Passes the request unchanged to the constructor's StoreEndpoints.
            return (this.receiver as StoreEndpoints).submitOrder(request)
    }
}
