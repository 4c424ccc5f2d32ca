/*
 * Dagger test module that binds IS_PROD to false and supplies Mockito mocks of ApiService and
 * ApiCaller. Calls through those two types return Mockito defaults instead of doing real work.
 */
package com.fenrotor.digital.foundation.api;

import static com.fenrotor.digital.foundation.application.FoundationModule.IS_PROD;

import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.services.networking.ApiService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.mockito.Mockito;

@Module
public class TestApiModule {
	@Provides
	@Named(IS_PROD)
	public Boolean isProd() {
		return false;
	}

	@Provides
	public ApiService provideApiService() {
		// Unstubbed methods on this mock return null, zero or false, so tests must stub the calls
		// they rely on.
		return Mockito.mock(ApiService.class);
	}

	@Provides
	public ApiCaller provideApiCaller() {
		return Mockito.mock(ApiCaller.class);
	}
}
