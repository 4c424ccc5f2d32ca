/*
 * Supplies LoginPresenter instances as a Factory. The constructor and create() only hold seven
 * providers. Each get() call pulls a value from every provider and passes them to newInstance,
 * which calls the LoginPresenter constructor. Whether two presenters share a view, API caller or
 * preferences depends on how each Provider is bound, not on this class.
 */
package com.fenrotor.store.shared.screens.account;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.services.user.GroupMembershipService;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.util.RegisteredDeviceController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * One Provider per LoginPresenter constructor parameter, seven in all, each kept for the
   * factory's lifetime.
   */
  private final Provider<LoginView> viewProvider;

  private final Provider<RegisteredDeviceController> registeredDeviceControllerProvider;

  private final Provider<StoreUserProvider> userProvider;

  private final Provider<ApiCaller> apiCallerProvider;

  private final Provider<GroupMembershipService> groupMembershipServiceProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Providers are stored as given and none is checked for null here, so a missing one fails only
   * when get() calls it.
   */
  public LoginPresenter_Factory(Provider<LoginView> viewProvider,
      Provider<RegisteredDeviceController> registeredDeviceControllerProvider,
      Provider<StoreUserProvider> userProvider, Provider<ApiCaller> apiCallerProvider,
      Provider<GroupMembershipService> groupMembershipServiceProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.viewProvider = viewProvider;
    this.registeredDeviceControllerProvider = registeredDeviceControllerProvider;
    this.userProvider = userProvider;
    this.apiCallerProvider = apiCallerProvider;
    this.groupMembershipServiceProvider = groupMembershipServiceProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LoginPresenter get() {
    // Arguments follow the LoginPresenter constructor order, with the device controller second and
    // the shared preferences last.
    return newInstance(
        viewProvider.get(),
        registeredDeviceControllerProvider.get(),
        userProvider.get(),
        apiCallerProvider.get(),
        groupMembershipServiceProvider.get(),
        errorLoggerProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<LoginView> viewProvider,
      Provider<RegisteredDeviceController> registeredDeviceControllerProvider,
      Provider<StoreUserProvider> userProvider, Provider<ApiCaller> apiCallerProvider,
      Provider<GroupMembershipService> groupMembershipServiceProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Does no work beyond the constructor, and no provider is called until get().
    return new LoginPresenter_Factory(
        viewProvider,
        registeredDeviceControllerProvider,
        userProvider,
        apiCallerProvider,
        groupMembershipServiceProvider,
        errorLoggerProvider,
        sharedPreferencesProvider);
  }

  public static LoginPresenter newInstance(LoginView view,
      RegisteredDeviceController deviceController, StoreUserProvider userProvider,
      ApiCaller apiCaller, GroupMembershipService groupMembershipService, ErrorLogger errorLogger,
      SharedPreferences sharedPreferences) {
    // Bypasses the providers, so callers that already hold the values can build a presenter
    // without wrapping them.
    return new LoginPresenter(
        view,
        deviceController,
        userProvider,
        apiCaller,
        groupMembershipService,
        errorLogger,
        sharedPreferences);
  }
}
