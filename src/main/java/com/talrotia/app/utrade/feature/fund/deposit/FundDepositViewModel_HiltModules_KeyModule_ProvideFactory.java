/*
 * Wraps KeyModule.provide as a Factory of Boolean and reuses one factory instance throughout.
 */
package com.talrotia.app.utrade.feature.fund.deposit;

import dagger.internal.Factory;

public final class FundDepositViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes provide's primitive result into Boolean for the Factory interface.
    return provide();
  }

  /**
   * Always returns the single object stored in InstanceHolder. The JVM initializes it once, on the
   * first call.
   */
  public static FundDepositViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundDepositViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FundDepositViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundDepositViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
