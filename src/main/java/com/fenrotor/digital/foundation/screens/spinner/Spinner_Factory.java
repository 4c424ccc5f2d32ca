/*
 * Supplies Spinner objects to Dagger from a Context provider. Every call to get asks the provider
 * for a Context and builds a new Spinner with it. newInstance builds a Spinner from a context the
 * caller already holds.
 */
package com.fenrotor.digital.foundation.screens.spinner;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class Spinner_Factory implements Factory<Spinner> {
  private final Provider<Context> contextProvider;

  public Spinner_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Spinner get() {
    return new Spinner(contextProvider.get());
  }

  public static Spinner_Factory create(Provider<Context> contextProvider) {
    return new Spinner_Factory(contextProvider);
  }

  public static Spinner newInstance(Context context) {
    return new Spinner(context);
  }
}
