package com.fenrotor.store.shared.api;

import com.fenrotor.digital.foundation.models.api.connect.ConnectResponse;
import com.fenrotor.store.shared.models.api.device.DeviceListRequest;
import com.fenrotor.store.shared.models.api.device.DeviceListResponse;
import com.fenrotor.store.shared.models.api.device.StoreActivateDeviceRequest;
import com.fenrotor.store.shared.models.api.device.StoreActivateDeviceResponse;
import com.fenrotor.store.shared.models.api.device.StoreRemoveDeviceContentRequest;
import com.fenrotor.store.shared.models.api.device.StoreRemoveDeviceContentResponse;
import com.fenrotor.store.shared.models.api.video.StoreUpdateContentProgressRequest;
import com.fenrotor.store.shared.models.api.video.ViewContentNetworkResponse;
import com.fenrotor.store.shared.models.api.video.ViewContentRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StoreConnectEndpoints {
	//////////// VIEW CONTENT ////////////
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/ViewContent")
	Call<ViewContentNetworkResponse> viewContent(@Body ViewContentRequest request);

	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/UpdateContentProgress")
	Call<ConnectResponse> updateContentProgress(@Body StoreUpdateContentProgressRequest request);


	//////////// DEVICES ////////////
	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/StoreActivateDevice")
	Call<StoreActivateDeviceResponse> storeActivateDevice(@Body StoreActivateDeviceRequest request);

	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/GetRegisteredDevices")
	Call<DeviceListResponse> getRegisteredDevices(@Body DeviceListRequest request);

	@Headers("X-D-Token: Impreva-Token")
	@POST("v1/UnregisterDevice")
	Call<StoreRemoveDeviceContentResponse> unregisterDevice(@Body StoreRemoveDeviceContentRequest request);
}
