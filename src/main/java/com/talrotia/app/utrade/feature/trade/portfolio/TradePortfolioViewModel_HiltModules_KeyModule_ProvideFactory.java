/*
 * Dagger factory for KeyModule's boolean map entry; get() and provide() both delegate to
 * KeyModule.provide(), which returns true.
 */
package com.talrotia.app.utrade.feature.trade.portfolio;

import dagger.internal.Factory;

public final class TradePortfolioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TradePortfolioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradePortfolioViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only once, on first use by create(), so every create() call
   * returns the same factory.
   */
  private static final class InstanceHolder {
    private static final TradePortfolioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradePortfolioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
