package com.fenrotor.store.shared.api;

import com.fenrotor.store.shared.models.api.explore.DeviceAndLanguageRequest;
import com.fenrotor.store.shared.models.api.explore.ExploreResponse;
import com.fenrotor.store.shared.models.api.genres.GenresList;
import com.fenrotor.store.shared.models.api.library.FullProductDetails;
import com.fenrotor.store.shared.models.api.library.FullProductDetailsRequest;
import com.fenrotor.store.shared.models.api.library.GetMoviesRequest;
import com.fenrotor.store.shared.models.api.library.GetMoviesResponse;
import com.fenrotor.store.shared.models.api.library.LibraryRequest;
import com.fenrotor.store.shared.models.api.library.LibraryResponse;
import com.fenrotor.store.shared.models.api.order.GetCheckoutDetailsRequest;
import com.fenrotor.store.shared.models.api.order.GetCheckoutDetailsResponse;
import com.fenrotor.store.shared.models.api.order.GetPromoCodeInfoRequest;
import com.fenrotor.store.shared.models.api.order.GetPromoCodeInfoResponse;
import com.fenrotor.store.shared.models.api.order.SubmitOrderRequest;
import com.fenrotor.store.shared.models.api.order.SubmitOrderResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface StoreEndpoints {
	//////////// EXPLORE ////////////
	@POST("v1/GetExploreModules")
	Call<ExploreResponse> getExploreModules(@Body DeviceAndLanguageRequest request);

	@POST("v1/GetGenres")
	Call<GenresList> getGenres(@Body DeviceAndLanguageRequest request);


	//////////// PRODUCTS ////////////
	@POST("v1/GetFullProductDetails")
	Call<FullProductDetails> getFullProductDetails(@Body FullProductDetailsRequest request);

	@POST("v1/GetMovies")
	Call<GetMoviesResponse> getMovies(@Body GetMoviesRequest request);


	//////////// LIBRARY ////////////
	@POST("v1/GetLibraryContents")
	Call<LibraryResponse> getLibraryContents(@Body LibraryRequest request);


	//////////// ORDER ////////////
	@POST("v1/GetCheckoutDetails")
	Call<GetCheckoutDetailsResponse> getCheckoutDetails(@Body GetCheckoutDetailsRequest request);

	@POST("v1/GetPromoCodeInfo")
	Call<GetPromoCodeInfoResponse> checkPromoCode(@Body GetPromoCodeInfoRequest request);

	@POST("v1/SubmitOrder")
	Call<SubmitOrderResponse> submitOrder(@Body SubmitOrderRequest request);


	//////////// CAPTIONS ////////////
	@Streaming
	@GET
	Observable<ResponseBody> downloadCaptions(@Url String url);
}
