/*
 * Exposes KeyModule.provide as a Factory<Boolean> for UatQuickLoginViewModel's key-set entry. The
 * holder class defers creating the single shared instance until create() first touches it, and
 * later calls reuse that instance.
 */
package com.talrotia.app.utrade.feature.login;

import dagger.internal.Factory;

public final class UatQuickLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UatQuickLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UatQuickLoginViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UatQuickLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UatQuickLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
