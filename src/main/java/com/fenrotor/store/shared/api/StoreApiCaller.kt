/*
 * Declares the store's backend calls, grouped as Connect device, library and catalogue calls, a
 * cinema viewing call and online ordering calls. Every method takes either a request model or a
 * query map, plus two RxJava Consumers: onNext for the typed response and onError for an
 * ApiResult. Every method returns Unit, so results reach the caller only through these callbacks.
 * Callers must therefore handle both consumers and cannot read a result from the call itself.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.digital.foundation.api.ApiResult
import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse
import com.fenrotor.store.shared.models.api.device.DeviceListRequest
import com.fenrotor.store.shared.models.api.device.DeviceListResponse
import com.fenrotor.store.shared.models.api.device.StoreActivateDeviceRequest
import com.fenrotor.store.shared.models.api.device.StoreActivateDeviceResponse
import com.fenrotor.store.shared.models.api.device.StoreRemoveDeviceContentRequest
import com.fenrotor.store.shared.models.api.device.StoreRemoveDeviceContentResponse
import com.fenrotor.store.shared.models.api.explore.DeviceAndLanguageRequest
import com.fenrotor.store.shared.models.api.explore.ExploreResponse
import com.fenrotor.store.shared.models.api.genres.GenresList
import com.fenrotor.store.shared.models.api.library.FullProductDetails
import com.fenrotor.store.shared.models.api.library.FullProductDetailsRequest
import com.fenrotor.store.shared.models.api.library.GetMoviesRequest
import com.fenrotor.store.shared.models.api.library.GetMoviesResponse
import com.fenrotor.store.shared.models.api.library.LibraryRequest
import com.fenrotor.store.shared.models.api.library.LibraryResponse
import com.fenrotor.store.shared.models.api.order.GetCheckoutDetailsRequest
import com.fenrotor.store.shared.models.api.order.GetCheckoutDetailsResponse
import com.fenrotor.store.shared.models.api.order.GetPromoCodeInfoRequest
import com.fenrotor.store.shared.models.api.order.GetPromoCodeInfoResponse
import com.fenrotor.store.shared.models.api.order.SubmitOrderRequest
import com.fenrotor.store.shared.models.api.order.SubmitOrderResponse
import com.fenrotor.store.shared.models.api.search.SearchResponse
import com.fenrotor.store.shared.models.api.video.StoreUpdateContentProgressRequest
import com.fenrotor.store.shared.models.api.video.ViewContentNetworkResponse
import com.fenrotor.store.shared.models.api.video.ViewContentRequest
import io.reactivex.functions.Consumer

interface StoreApiCaller {

    //region CONNECT RELATED METHODS
    fun unregisterDevice(request: StoreRemoveDeviceContentRequest, onNext: Consumer<StoreRemoveDeviceContentResponse>, onError: Consumer<ApiResult>)
    /**
     * Takes an activation request and answers with StoreActivateDeviceResponse; unregisterDevice
     * above uses the matching removal request and response types.
     */
    fun registeredDevice(request: StoreActivateDeviceRequest, onNext: Consumer<StoreActivateDeviceResponse>, onError: Consumer<ApiResult>)
    /**
     * The current device list is delivered as a DeviceListResponse.
     */
    fun getRegisteredDevices(request: DeviceListRequest, onNext: Consumer<DeviceListResponse>, onError: Consumer<ApiResult>)
    /**
     * Unlike its neighbours, this call answers with the shared ConnectResponse instead of a
     * response type of its own.
     */
    fun updateContentProgress(request: StoreUpdateContentProgressRequest, onNext: Consumer<ConnectResponse>, onError: Consumer<ApiResult>)
    fun getLibraryContents(request: LibraryRequest, onNext: Consumer<LibraryResponse>, onError: Consumer<ApiResult>)
    /**
     * getGenres and getExploreModules take the same DeviceAndLanguageRequest type, so one request
     * model can be built for both calls.
     */
    fun getGenres(request: DeviceAndLanguageRequest, onNext: Consumer<GenresList>, onError: Consumer<ApiResult>)
    fun getExploreModules(request: DeviceAndLanguageRequest, onNext: Consumer<ExploreResponse>, onError: Consumer<ApiResult>)
    /**
     * search and searchGenre take a raw string map of query options instead of a request model.
     * Both answer with SearchResponse. Which keys are accepted depends on the implementation.
     */
    fun search(options:  Map<String, String>, onNext: Consumer<SearchResponse>, onError: Consumer<ApiResult>)
    fun searchGenre(options: Map<String, String>, onNext: Consumer<SearchResponse>, onError: Consumer<ApiResult>)
    /**
     * Answers with FullProductDetails directly rather than a wrapper type named as a response.
     */
    fun getFullProductDetails(request: FullProductDetailsRequest, onNext: Consumer<FullProductDetails>, onError: Consumer<ApiResult>)
    //endregion

    //region Connect - Cinema Related Methods
    fun viewContent(request: ViewContentRequest, onNext: Consumer<ViewContentNetworkResponse>, onError: Consumer<ApiResult>)
    //endregion

    //region Connect - Online related Methods

    fun submitOrder(request: SubmitOrderRequest, onNext: Consumer<SubmitOrderResponse>, onError: Consumer<ApiResult>)
    /**
     * Each ordering call pairs its own request model with a response type of the same name.
     */
    fun getCheckoutDetails(request: GetCheckoutDetailsRequest, onNext: Consumer<GetCheckoutDetailsResponse>, onError: Consumer<ApiResult>)
    fun getMovies(request: GetMoviesRequest, onNext: Consumer<GetMoviesResponse>, onError: Consumer<ApiResult>)
    /**
     * Promo code lookups go through checkPromoCode, and its result arrives as
     * GetPromoCodeInfoResponse.
     */
    fun checkPromoCode(request: GetPromoCodeInfoRequest, onNext: Consumer<GetPromoCodeInfoResponse>, onError: Consumer<ApiResult>)

    //endregion

}
