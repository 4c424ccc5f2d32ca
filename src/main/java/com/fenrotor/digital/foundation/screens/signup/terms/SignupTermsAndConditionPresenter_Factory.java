/*
 * Builds SignupTermsAndConditionPresenter objects for Dagger, either through three stored
 * providers or straight from dependencies the caller already holds. The graph calls create once
 * with providers for the string helper, the view and the utility provider. Each later get asks
 * every provider for its current value and passes the three values to the presenter constructor.
 * newInstance skips the providers and builds the presenter from objects in hand.
 */
package com.fenrotor.digital.foundation.screens.signup.terms;

import com.fenrotor.digital.foundation.models.api.utility.UtilityProvider;
import com.fenrotor.digital.foundation.util.StringUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SignupTermsAndConditionPresenter_Factory implements Factory<SignupTermsAndConditionPresenter> {
  private final Provider<StringUtils> stringUtilsProvider;

  private final Provider<SignupTermsAndConditionView> viewProvider;

  private final Provider<UtilityProvider> utilityProvider;

  public SignupTermsAndConditionPresenter_Factory(Provider<StringUtils> stringUtilsProvider,
      Provider<SignupTermsAndConditionView> viewProvider,
      Provider<UtilityProvider> utilityProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
    this.viewProvider = viewProvider;
    this.utilityProvider = utilityProvider;
  }

  @Override
  public SignupTermsAndConditionPresenter get() {
    // Argument order must match the presenter constructor: string helper, view, utility provider.
    // Whether each value is new or shared depends on how its provider is scoped.
    return new SignupTermsAndConditionPresenter(stringUtilsProvider.get(), viewProvider.get(), utilityProvider.get());
  }

  public static SignupTermsAndConditionPresenter_Factory create(
      Provider<StringUtils> stringUtilsProvider, Provider<SignupTermsAndConditionView> viewProvider,
      Provider<UtilityProvider> utilityProvider) {
    return new SignupTermsAndConditionPresenter_Factory(stringUtilsProvider, viewProvider, utilityProvider);
  }

  public static SignupTermsAndConditionPresenter newInstance(StringUtils stringUtils,
      SignupTermsAndConditionView view, UtilityProvider utilityProvider) {
    return new SignupTermsAndConditionPresenter(stringUtils, view, utilityProvider);
  }
}
