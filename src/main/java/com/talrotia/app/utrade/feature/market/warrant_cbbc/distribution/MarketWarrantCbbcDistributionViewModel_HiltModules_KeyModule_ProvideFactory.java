/*
 * Exposes the distribution KeyModule's true marker to Dagger as a Factory<Boolean>, reusing a
 * single instance.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution;

import dagger.internal.Factory;

public final class MarketWarrantCbbcDistributionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result; because KeyModule.provide() returns true, every call yields
    // Boolean.TRUE.
    return provide();
  }

  public static MarketWarrantCbbcDistributionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the holder's instance, which is built once on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketWarrantCbbcDistributionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketWarrantCbbcDistributionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketWarrantCbbcDistributionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
