/*
 * Binds a SearchEndpoints object as a one-argument function that passes a string map to queryGenre
 * and returns the Retrofit Call. The JVM signature given to the superclass names queryGenre with a
 * java.util.Map parameter.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.store.shared.models.api.search.SearchResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Call

// Function reference to SearchEndpoints::queryGenre, bound to the given endpoints.
internal class StoreApiCallerImplSearchGenreClosure(
	callSite: SearchEndpoints
) : FunctionReferenceImpl(
	1,
	callSite,
	SearchEndpoints::class.java,
	"queryGenre",
	"queryGenre(Ljava/util/Map;)Lretrofit2/Call;",
	0
), Function1<Map<String, String>, Any?> {

	/**
	 * Forwards the map unchanged; through Function1 the result is typed Any?.
	 */
	override fun invoke(request: Map<String, String>): Call<SearchResponse> {
		return with(receiver as SearchEndpoints) {
			queryGenre(request)
		}
	}
}
