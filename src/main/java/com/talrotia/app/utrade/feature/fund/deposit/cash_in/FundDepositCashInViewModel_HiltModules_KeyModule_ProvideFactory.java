/*
 * Presents KeyModule.provide as a Factory of Boolean, handing out a single shared factory object.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in;

import dagger.internal.Factory;

public final class FundDepositCashInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the boolean result, since Factory must return a Boolean.
    return provide();
  }

  /**
   * Returns the same holder-kept instance each time. The JVM builds it once, when create first
   * loads InstanceHolder.
   */
  public static FundDepositCashInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundDepositCashInViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FundDepositCashInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundDepositCashInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
