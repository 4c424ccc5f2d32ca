/*
 * Dagger factory that builds CheckoutPresenter from seven providers, one per constructor argument.
 * get resolves every provider on each call, so each call yields a new presenter built from
 * whatever the providers return. create wraps the providers. newInstance calls the package-private
 * constructor directly with ready values, which works because it sits in the same package.
 */
package com.fenrotor.store.shared.screens.checkout;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.models.domain.library.LibraryContentsProvider;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.util.MaskedCardNumberProvider;
import com.fenrotor.store.shared.util.OrderController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutPresenter_Factory implements Factory<CheckoutPresenter> {
  /**
   * Providers are stored unresolved, so dependencies are looked up only when get runs.
   */
  private final Provider<OrderController> orderControllerProvider;

  private final Provider<CheckoutView> viewProvider;

  private final Provider<MaskedCardNumberProvider> maskedCardNumberProvider;

  private final Provider<LibraryContentsProvider> libraryContentsProvider;

  private final Provider<StoreUserProvider> userProvider;

  private final Provider<MovieProvider> movieProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public CheckoutPresenter_Factory(
      Provider<OrderController> orderControllerProvider,
      Provider<CheckoutView> viewProvider,
      Provider<MaskedCardNumberProvider> maskedCardNumberProvider,
      Provider<LibraryContentsProvider> libraryContentsProvider,
      Provider<StoreUserProvider> userProvider,
      Provider<MovieProvider> movieProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.orderControllerProvider = orderControllerProvider;
    this.viewProvider = viewProvider;
    this.maskedCardNumberProvider = maskedCardNumberProvider;
    this.libraryContentsProvider = libraryContentsProvider;
    this.userProvider = userProvider;
    this.movieProvider = movieProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public CheckoutPresenter get() {
    // Argument order must match the constructor: order controller, view, card masker, library,
    // user, movie, then error logger.
    return newInstance(
        orderControllerProvider.get(),
        viewProvider.get(),
        maskedCardNumberProvider.get(),
        libraryContentsProvider.get(),
        userProvider.get(),
        movieProvider.get(),
        errorLoggerProvider.get());
  }

  public static CheckoutPresenter_Factory create(
      Provider<OrderController> orderControllerProvider,
      Provider<CheckoutView> viewProvider,
      Provider<MaskedCardNumberProvider> maskedCardNumberProvider,
      Provider<LibraryContentsProvider> libraryContentsProvider,
      Provider<StoreUserProvider> userProvider,
      Provider<MovieProvider> movieProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new CheckoutPresenter_Factory(
        orderControllerProvider,
        viewProvider,
        maskedCardNumberProvider,
        libraryContentsProvider,
        userProvider,
        movieProvider,
        errorLoggerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the instances.
   */
  public static CheckoutPresenter newInstance(
      OrderController orderController,
      CheckoutView view,
      MaskedCardNumberProvider masked,
      LibraryContentsProvider libraryContentsProvider,
      StoreUserProvider userProvider,
      MovieProvider movieProvider,
      ErrorLogger errorLogger) {
    return new CheckoutPresenter(
        orderController,
        view,
        masked,
        libraryContentsProvider,
        userProvider,
        movieProvider,
        errorLogger);
  }
}
