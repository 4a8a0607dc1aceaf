/*
 * Adapts KeyModule.provide into a Dagger Factory of Boolean, so both get() and the static
 * provide() yield true.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.price_up_down;

import dagger.internal.Factory;

public final class SettingPriceUpDownViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingPriceUpDownViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingPriceUpDownViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class creates the only instance when it is first initialized, which
     * happens at the first create() call; later calls reuse that instance.
     */
    private static final SettingPriceUpDownViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingPriceUpDownViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
