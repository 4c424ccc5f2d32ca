/*
 * Adapts a StoreEndpoints object into a one-argument function from LibraryRequest to the Retrofit
 * Call for getLibraryContents. The superclass receives the arity 1, the bound receiver, the owner
 * class, the method name and its JVM signature, so the reference describes itself as
 * getLibraryContents.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.store.shared.models.api.library.LibraryRequest
import com.fenrotor.store.shared.models.api.library.LibraryResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Call

// Function reference to StoreEndpoints::getLibraryContents, bound to the given endpoints.
internal class StoreApiCallerImplGetLibraryContentsClosure(
        callSite: StoreEndpoints
) : FunctionReferenceImpl(
        1,
        callSite,
        StoreEndpoints::class.java,
        "getLibraryContents",
        "getLibraryContents(Lcom/fenrotor/store/shared/models/api/library/LibraryRequest;)Lretrofit2/Call;",
        0
), Function1<LibraryRequest, Any?> {

    /**
     * Narrows the Any? result declared by Function1 to the concrete Call, which runs only once the
     * caller executes or enqueues it.
     */
    override fun invoke(request: LibraryRequest): Call<LibraryResponse> {
            // The receiver is the constructor's StoreEndpoints argument, so this cast matches the
            // declared type.
            return (this.receiver as StoreEndpoints).getLibraryContents(request)
    }
}
