/*
 * Turns store, connect and search endpoint calls into callback-style requests sent through a
 * shared ApiService. Each public method picks an endpoint function reference and sends it down one
 * of two paths. The plain path hands the response body to onNext, or wraps the error in ApiResult
 * for onError. The session path first asks the accessor for connect session info and writes it
 * into the request body. On success it passes the response's session info back to the accessor
 * before the body reaches onNext, so the accessor is read before the request and updated before
 * the subscriber runs.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.digital.foundation.api.ApiRequest
import com.fenrotor.digital.foundation.api.ApiResponse
import com.fenrotor.digital.foundation.api.ApiResult
import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse
import com.fenrotor.digital.foundation.services.networking.ApiCallResponse
import com.fenrotor.digital.foundation.services.networking.ApiService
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
import retrofit2.Call
import kotlin.reflect.KFunction

/**
 * The three endpoint holders are used only as sources of function references; the requests
 * themselves are sent by service, which gets the endpoint and the request together.
 */
class StoreApiCallerImpl(internal val service: ApiService,
                         internal val connectSessionInfoAccessor: ConnectSessionInfoAccessor,
                         private val storeConnectEndpoints: StoreConnectEndpoints,
                         private val storeEndpoints: StoreEndpoints,
                         private val searchEndpoints: SearchEndpoints): StoreApiCaller {
    /**
     * Uses the session path, so the request carries the current connect session info and any
     * session info in the response is handed back to the accessor before onNext runs.
     */
    override fun viewContent(request: ViewContentRequest, onNext: Consumer<ViewContentNetworkResponse>, onError: Consumer<ApiResult>) {
        callWithSessionInfo(storeConnectEndpoints::viewContent, request, onNext, onError)
    }

    override fun registeredDevice(request: StoreActivateDeviceRequest, onNext: Consumer<StoreActivateDeviceResponse>, onError: Consumer<ApiResult>) {
        callWithSessionInfo(storeConnectEndpoints::storeActivateDevice, request, onNext, onError)
    }

    override fun getRegisteredDevices(request: DeviceListRequest, onNext: Consumer<DeviceListResponse>, onError: Consumer<ApiResult>) {
        // Uses the plain path even though it is a connect endpoint: the request body gets no
        // session info injected, and no session info from the response reaches the accessor.
        call(storeConnectEndpoints::getRegisteredDevices, request, onNext, onError)
    }

    override fun unregisterDevice(request: StoreRemoveDeviceContentRequest, onNext: Consumer<StoreRemoveDeviceContentResponse>, onError: Consumer<ApiResult>) {
        callWithSessionInfo(storeConnectEndpoints::unregisterDevice, request, onNext, onError)
    }

    override fun updateContentProgress(request: StoreUpdateContentProgressRequest, onNext: Consumer<ConnectResponse>, onError: Consumer<ApiResult>) {
        // Also uses the plain path, so progress updates neither carry injected session info nor
        // pass the ConnectResponse's session info back to the accessor.
        call(storeConnectEndpoints::updateContentProgress, request, onNext, onError)
    }

    override fun getExploreModules(request: DeviceAndLanguageRequest, onNext: Consumer<ExploreResponse>, onError: Consumer<ApiResult>) {
        call(storeEndpoints::getExploreModules, request, onNext, onError)
    }

    override fun getLibraryContents(request: LibraryRequest, onNext: Consumer<LibraryResponse>, onError: Consumer<ApiResult>) {
        callWithSessionInfo(storeEndpoints::getLibraryContents, request, onNext, onError)
    }

    override fun getFullProductDetails(request: FullProductDetailsRequest, onNext: Consumer<FullProductDetails>, onError: Consumer<ApiResult>) {
        call(storeEndpoints::getFullProductDetails, request, onNext, onError)
    }

    override fun getCheckoutDetails(request: GetCheckoutDetailsRequest, onNext: Consumer<GetCheckoutDetailsResponse>, onError: Consumer<ApiResult>) {
        call(storeEndpoints::getCheckoutDetails, request, onNext, onError)
    }

    override fun getGenres(request: DeviceAndLanguageRequest, onNext: Consumer<GenresList>, onError: Consumer<ApiResult>) {
        call(storeEndpoints::getGenres, request, onNext, onError)
    }

    override fun checkPromoCode(request: GetPromoCodeInfoRequest, onNext: Consumer<GetPromoCodeInfoResponse>, onError: Consumer<ApiResult>) {
        callWithSessionInfo(storeEndpoints::checkPromoCode, request, onNext, onError)
    }

    override fun submitOrder(request: SubmitOrderRequest, onNext: Consumer<SubmitOrderResponse>, onError: Consumer<ApiResult>) {
        callWithSessionInfo(storeEndpoints::submitOrder, request, onNext, onError)
    }

    override fun getMovies(request: GetMoviesRequest, onNext: Consumer<GetMoviesResponse>, onError: Consumer<ApiResult>) {
        call(storeEndpoints::getMovies, request, onNext, onError)
    }

    override fun search(options: Map<String, String>, onNext: Consumer<SearchResponse>, onError: Consumer<ApiResult>) {
        // The options map is wrapped in StoreApiCallerImplSearchClosure2 to form the ApiRequest
        // that call takes; search never touches session info.
        call(searchEndpoints::query, StoreApiCallerImplSearchClosure2(options), onNext, onError)
    }

    override fun searchGenre(options: Map<String, String>, onNext: Consumer<SearchResponse>, onError: Consumer<ApiResult>) {
        // Same as search, but the map is wrapped in StoreApiCallerImplSearchGenreClosure2 and sent
        // to the queryGenre endpoint.
        call(searchEndpoints::queryGenre, StoreApiCallerImplSearchGenreClosure2(options), onNext, onError)
    }

    /**
     * R must be a ConnectSessionInfoRequest so the request body can take injected session info,
     * and T must be an ApiResponse so its body exposes connectSessionInfo for the update step.
     */
    private fun <R : ConnectSessionInfoRequest, T : ApiResponse> callWithSessionInfo(endpoint: KFunction<Call<T>>,
                                                                                     request: ApiRequest<R>,
                                                                                     onNext: Consumer<T>, onError: Consumer<ApiResult>) {
        // The whole request is built and sent inside the accessor's callback, so nothing goes out
        // until session info has been delivered; if that callback never runs, neither onNext nor
        // onError is called.
        connectSessionInfoAccessor.get { sessionInfo ->
            //Inject necessary connect session info into request.
            request.requestBody.injectConnectSessionInfo(sessionInfo)

            //Make api call.
            service.call(endpoint, request, { response ->
                when (response) {
                    is ApiCallResponse.Success<T> -> {
                        //Extract new connect session info if present.
                        val responseBody = response.response.body()
                        // body() may be null, in which case the safe call passes null session info
                        // to update; onNext is called only from update's completion block, so the
                        // subscriber runs after the accessor has been given the new session info.
                        connectSessionInfoAccessor.update(responseBody?.connectSessionInfo) {
                            // The body is passed on exactly as returned, null included, since no
                            // check sits between body() and this call.
                            onNext.accept(responseBody)
                        }
                    }
                    is ApiCallResponse.Failure ->
                        onError.accept(ApiResult(response.error))
                }
            })
        }
    }

    /**
     * Plain path: the accessor is never read or updated, so any session info in the request is
     * whatever the caller already put there.
     */
    private fun <R, T : ApiResponse> call(endpoint: KFunction<Call<T>>, request: ApiRequest<R>,
                                          onNext: Consumer<T>, onError: Consumer<ApiResult>) {
        // Only the Success and Failure cases are matched; a success delivers the body directly,
        // and a failure delivers its error wrapped in a new ApiResult.
        service.call(endpoint, request, { response ->
            when (response) {
                is ApiCallResponse.Success<T> -> onNext.accept(response.response.body())
                is ApiCallResponse.Failure -> onError.accept(ApiResult(response.error))
            }
        })
    }
}
