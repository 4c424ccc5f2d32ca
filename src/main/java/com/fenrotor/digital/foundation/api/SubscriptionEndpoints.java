/*
 * Retrofit contract for the subscription check: a GET to hassubscription, relative to the base
 * URL, with the caller's CCToken sent as a header.
 */
package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.models.api.account.groupMembership.hasSubscriptionResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface SubscriptionEndpoints {
	//////////// HAS SUBSCRIPTION ////////////
	@GET("hassubscription")
	Call<hasSubscriptionResponse> hasSubscription(
			@Header("CCToken") String ccToken
	);
}
