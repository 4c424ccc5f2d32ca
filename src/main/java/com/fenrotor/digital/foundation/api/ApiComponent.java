/*
 * Dagger singleton component built from FoundationModule; it exposes the connect, subscription and
 * general API Retrofit interfaces to callers.
 */
package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.application.FoundationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {FoundationModule.class})
public interface ApiComponent {
    ConnectEndpoints authService();
    SubscriptionEndpoints subscriptionService();
    ApiEndpoints apiService();
}
