/*
 * Exposes MarketUSViewModel_HiltModules.KeyModule.provide() to Dagger as a Factory<Boolean>; get()
 * autoboxes the true it returns, and create() hands back a single shared instance.
 */
package com.talrotia.app.utrade.feature.market.us;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketUSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketUSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketUSViewModel_HiltModules.KeyModule.provide();
  }

  // JVM class initialization runs once, on create()'s first read of INSTANCE, so exactly one
  // factory is ever built.
  private static final class InstanceHolder {
    private static final MarketUSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketUSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
