package com.fenrotor.store.shared.util;

import com.fenrotor.store.shared.api.StoreApiCaller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderController_Factory implements Factory<OrderController> {
  private final Provider<StoreApiCaller> apiCallerProvider;

  public OrderController_Factory(Provider<StoreApiCaller> apiCallerProvider) {
    this.apiCallerProvider = apiCallerProvider;
  }

  @Override
  public OrderController get() {
    return newInstance(apiCallerProvider.get());
  }

  public static OrderController_Factory create(Provider<StoreApiCaller> apiCallerProvider) {
    return new OrderController_Factory(apiCallerProvider);
  }

  public static OrderController newInstance(StoreApiCaller apiCaller) {
    return new OrderController(apiCaller);
  }
}
