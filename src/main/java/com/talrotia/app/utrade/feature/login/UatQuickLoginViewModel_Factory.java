/*
 * Creates UatQuickLoginViewModel, which takes no dependencies. All create() calls share one
 * factory, which the holder class creates lazily, while each get() builds a new view model.
 */
package com.talrotia.app.utrade.feature.login;

import dagger.internal.Factory;

public final class UatQuickLoginViewModel_Factory implements Factory<UatQuickLoginViewModel> {
  @Override
  public UatQuickLoginViewModel get() {
    return newInstance();
  }

  public static UatQuickLoginViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UatQuickLoginViewModel newInstance() {
    return new UatQuickLoginViewModel();
  }

  private static final class InstanceHolder {
    private static final UatQuickLoginViewModel_Factory INSTANCE = new UatQuickLoginViewModel_Factory();
  }
}
