/*
 * Builds SignInSignUpOptionsPresenter instances as a Factory from nine providers: the view, API
 * service, endpoints, user provider, group membership service, device controller, error logger,
 * googleHelper and StringUtils. The constructor and create() only store the providers. Each get()
 * call fetches one value from every provider and hands them to newInstance, which passes them
 * straight to the presenter's constructor. Whether presenters built from one factory share any of
 * these objects depends on how each Provider is bound.
 */
package com.fenrotor.store.shared.screens.account;

import com.fenrotor.digital.foundation.api.ConnectEndpoints;
import com.fenrotor.digital.foundation.services.networking.ApiService;
import com.fenrotor.digital.foundation.services.user.GroupMembershipService;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.StringUtils;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.social.GoogleHelper;
import com.fenrotor.store.shared.util.RegisteredDeviceController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInSignUpOptionsPresenter_Factory implements Factory<SignInSignUpOptionsPresenter> {
  /**
   * One provider per presenter dependency, and the view comes first in every argument list here.
   */
  private final Provider<SignInSignUpOptionsView> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ConnectEndpoints> connectEndpointsProvider;

  private final Provider<StoreUserProvider> userProvider;

  private final Provider<GroupMembershipService> groupMembershipServiceProvider;

  private final Provider<RegisteredDeviceController> registeredDeviceControllerProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<GoogleHelper> googleHelperProvider;

  private final Provider<StringUtils> stringUtilsProvider;

  /**
   * Keeps each provider as given. None is called or null-checked here, so a missing one shows up
   * only on the first get().
   */
  public SignInSignUpOptionsPresenter_Factory(Provider<SignInSignUpOptionsView> viewProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConnectEndpoints> connectEndpointsProvider,
      Provider<StoreUserProvider> userProvider,
      Provider<GroupMembershipService> groupMembershipServiceProvider,
      Provider<RegisteredDeviceController> registeredDeviceControllerProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<GoogleHelper> googleHelperProvider,
      Provider<StringUtils> stringUtilsProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.connectEndpointsProvider = connectEndpointsProvider;
    this.userProvider = userProvider;
    this.groupMembershipServiceProvider = groupMembershipServiceProvider;
    this.registeredDeviceControllerProvider = registeredDeviceControllerProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.googleHelperProvider = googleHelperProvider;
    this.stringUtilsProvider = stringUtilsProvider;
  }

  @Override
  public SignInSignUpOptionsPresenter get() {
    // Every call fetches all nine values and builds a new presenter, and nothing is cached between
    // calls.
    return newInstance(
        viewProvider.get(),
        apiServiceProvider.get(),
        connectEndpointsProvider.get(),
        userProvider.get(),
        groupMembershipServiceProvider.get(),
        registeredDeviceControllerProvider.get(),
        errorLoggerProvider.get(),
        googleHelperProvider.get(),
        stringUtilsProvider.get());
  }

  /**
   * Same as the constructor: no provider is called until get().
   */
  public static SignInSignUpOptionsPresenter_Factory create(Provider<SignInSignUpOptionsView> viewProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConnectEndpoints> connectEndpointsProvider,
      Provider<StoreUserProvider> userProvider,
      Provider<GroupMembershipService> groupMembershipServiceProvider,
      Provider<RegisteredDeviceController> registeredDeviceControllerProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<GoogleHelper> googleHelperProvider,
      Provider<StringUtils> stringUtilsProvider) {
    // Arguments keep the constructor's order: view, apiService, connectEndpoints, userProvider,
    // groupMembershipService, registeredDeviceController, errorLogger, googleHelper, stringUtils.
    return new SignInSignUpOptionsPresenter_Factory(viewProvider, apiServiceProvider, connectEndpointsProvider, userProvider, groupMembershipServiceProvider, registeredDeviceControllerProvider, errorLoggerProvider, googleHelperProvider, stringUtilsProvider);
  }

  /**
   * Takes ready values instead of providers, so a presenter can be built without wrapping each
   * dependency.
   */
  public static SignInSignUpOptionsPresenter newInstance(SignInSignUpOptionsView view,
      ApiService apiService, ConnectEndpoints connectEndpoints, StoreUserProvider userProvider,
      GroupMembershipService groupMembershipService,
      RegisteredDeviceController registeredDeviceController, ErrorLogger errorLogger,
      GoogleHelper googleHelper, StringUtils stringUtils) {
    // The nine values reach the presenter's constructor in the same order newInstance received
    // them.
    return new SignInSignUpOptionsPresenter(view, apiService, connectEndpoints, userProvider, groupMembershipService, registeredDeviceController, errorLogger, googleHelper, stringUtils);
  }
}
