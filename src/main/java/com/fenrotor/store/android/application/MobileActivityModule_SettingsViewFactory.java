/*
 * Supplies SettingsView instances to the Dagger graph by calling MobileActivityModule.settingsView
 * and rejecting a null result.
 */
package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.settings.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileActivityModule_SettingsViewFactory implements Factory<SettingsView> {
  private final MobileActivityModule module;

  public MobileActivityModule_SettingsViewFactory(MobileActivityModule module) {
    this.module = module;
  }

  @Override
  public SettingsView get() {
    // Goes to the module on every request; this factory holds no instance of its own.
    return settingsView(module);
  }

  public static MobileActivityModule_SettingsViewFactory create(MobileActivityModule module) {
    return new MobileActivityModule_SettingsViewFactory(module);
  }

  public static SettingsView settingsView(MobileActivityModule instance) {
    // checkNotNullFromProvides throws when the module returns null, so no null settings view is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.settingsView());
  }
}
