package com.fenrotor.store.shared.api;

import com.fenrotor.store.shared.models.api.search.SearchResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchEndpoints {
	//////////// SEARCH ////////////
	@GET("v1/Search")
	Call<SearchResponse> query(@QueryMap Map<String, String> options);

	@GET("v1/SearchGenre")
	Call<SearchResponse> queryGenre(@QueryMap Map<String, String> options);
}
