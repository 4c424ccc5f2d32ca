package com.fenrotor.store.android.application;

import com.fenrotor.store.shared.screens.account.AccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileFragmentModule_AccountViewFactory implements Factory<AccountView> {
  private final MobileFragmentModule module;

  public MobileFragmentModule_AccountViewFactory(MobileFragmentModule module) {
    this.module = module;
  }

  @Override
  public AccountView get() {
    return accountView(module);
  }

  public static MobileFragmentModule_AccountViewFactory create(MobileFragmentModule module) {
    return new MobileFragmentModule_AccountViewFactory(module);
  }

  public static AccountView accountView(MobileFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.accountView());
  }
}
