/*
 * Wraps KeyModule.provide for the filter overlay view model as a Factory of Boolean, so get always
 * returns true. Because the factory holds no state, every create call returns the single instance
 * built on first use of the nested InstanceHolder.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter;

import dagger.internal.Factory;

public final class QuoteWarrantCbbcFilterTypeOverlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuoteWarrantCbbcFilterTypeOverlayViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuoteWarrantCbbcFilterTypeOverlayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final QuoteWarrantCbbcFilterTypeOverlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuoteWarrantCbbcFilterTypeOverlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
