/*
 * Wraps KeyModule.provide() as a Factory<Boolean>, so the key-set entry for
 * MarketSectorHotConceptViewModel can be supplied like any other binding. get() only boxes the
 * true that it returns.
 */
package com.talrotia.app.utrade.feature.market.sector.hot_concept;

import dagger.internal.Factory;

public final class MarketSectorHotConceptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketSectorHotConceptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketSectorHotConceptViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class keeps one shared factory. The JVM initialises this class the first time
   * create() reads it, so the instance is built lazily and exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final MarketSectorHotConceptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketSectorHotConceptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
