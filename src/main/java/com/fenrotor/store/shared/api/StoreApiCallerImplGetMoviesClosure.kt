/*
 * Binds a StoreEndpoints object as a one-argument function that maps a GetMoviesRequest to the
 * Retrofit Call from getMovies. The arity, receiver, owner class, name and JVM signature given to
 * FunctionReferenceImpl make the reference identify as getMovies.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.store.shared.models.api.library.GetMoviesRequest
import com.fenrotor.store.shared.models.api.library.GetMoviesResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Call

// Function reference to StoreEndpoints::getMovies, bound to the given endpoints.
internal class StoreApiCallerImplGetMoviesClosure(
        callSite: StoreEndpoints
) : FunctionReferenceImpl(
        1,
        callSite,
        StoreEndpoints::class.java,
        "getMovies",
        "getMovies(Lcom/fenrotor/store/shared/models/api/library/GetMoviesRequest;)Lretrofit2/Call;",
        0
), Function1<GetMoviesRequest, Any?> {

    /**
     * Code that holds this as Function1 gets the result typed Any? and must cast it back to Call.
     */
    override fun invoke(request: GetMoviesRequest): Call<GetMoviesResponse> {
            // Forwards the request unchanged to the bound endpoints.
            return (this.receiver as StoreEndpoints).getMovies(request)
    }
}
