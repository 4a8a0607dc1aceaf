/*
 * Gives Dagger the key-set entry for MarketUsTop20NyseMarketViewModel as a Boolean. get() boxes
 * the result of the static provide(), which forwards to KeyModule.provide() and so yields true,
 * and create() returns one shared instance.
 */
package com.talrotia.app.utrade.feature.market.top20;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketUsTop20NyseMarketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketUsTop20NyseMarketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketUsTop20NyseMarketViewModel_HiltModules.KeyModule.provide();
  }

  // The holder defers building INSTANCE until create() first touches it.
  private static final class InstanceHolder {
    private static final MarketUsTop20NyseMarketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketUsTop20NyseMarketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
