/*
 * Retrofit interface for the general API host, with one GET call that returns the caller's public
 * IP as an IpResponse.
 */
package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.models.api.utility.IpResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ApiEndpoints {
    @GET("utilities/v1/GetPublicIP")
    @Headers("Ocp-Apim-Subscription-Key:YOUR_SUBSCRIPTION_KEY")
    Call<IpResponse> getPublicIp(@Query("") String foo);
}
