/*
 * Wraps KeyModule's QuoteTabOverviewViewModel entry in a Dagger Factory; get() and the static
 * provide() both forward to KeyModule.provide() and therefore always give true.
 */
package com.talrotia.app.utrade.feature.quote.overview;

import dagger.internal.Factory;

public final class QuoteTabOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuoteTabOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuoteTabOverviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the stateless instance, which is created on the first call to create().
   */
  private static final class InstanceHolder {
    private static final QuoteTabOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuoteTabOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
