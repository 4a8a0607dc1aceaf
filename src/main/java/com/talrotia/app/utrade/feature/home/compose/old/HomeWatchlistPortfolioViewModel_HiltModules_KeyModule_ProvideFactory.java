/*
 * Exposes KeyModule.provide through Dagger's Factory interface, and get boxes the boolean it
 * returns. Because the factory holds no state, create hands out one shared instance.
 */
package com.talrotia.app.utrade.feature.home.compose.old;

import dagger.internal.Factory;

public final class HomeWatchlistPortfolioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeWatchlistPortfolioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeWatchlistPortfolioViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes this class on first access, so INSTANCE is built lazily and
   * only once, on the first create call, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final HomeWatchlistPortfolioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeWatchlistPortfolioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
