/*
 * Supplies the KeyModule's true marker as a Dagger Factory, sharing one instance that has no
 * fields.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc;

import dagger.internal.Factory;

public final class MarketWarrantCbbcViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketWarrantCbbcViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on the first call, so the instance is created lazily and
    // exactly once under Java's class-initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketWarrantCbbcViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketWarrantCbbcViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketWarrantCbbcViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
