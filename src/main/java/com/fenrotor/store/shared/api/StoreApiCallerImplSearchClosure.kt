/*
 * Binds a SearchEndpoints object as a one-argument function that passes a string map to query and
 * returns the Retrofit Call for the search. The signature given to the superclass names query with
 * a java.util.Map parameter.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.store.shared.models.api.search.SearchResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Call

// Function reference to SearchEndpoints::query, bound to the given endpoints.
internal class StoreApiCallerImplSearchClosure(
	callSite: SearchEndpoints
) : FunctionReferenceImpl(
	1,
	callSite,
	SearchEndpoints::class.java,
	"query",
	"query(Ljava/util/Map;)Lretrofit2/Call;",
	0
), Function1<Map<String, String>, Any?> {

	/**
	 * The map reaches query unchanged; this class adds no entries and checks none.
	 */
	override fun invoke(request: Map<String, String>): Call<SearchResponse> {
		return with(receiver as SearchEndpoints) {
			query(request)
		}
	}
}
