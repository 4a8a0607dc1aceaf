/*
 * Wraps the stock-list KeyModule's constant true as a Factory<Boolean> backed by one shared
 * instance that has no fields.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list;

import dagger.internal.Factory;

public final class MarketWarrantCbbcStockListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketWarrantCbbcStockListViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the holder's instance, created lazily on first access and only once, under Java's
    // class-initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketWarrantCbbcStockListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketWarrantCbbcStockListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketWarrantCbbcStockListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
