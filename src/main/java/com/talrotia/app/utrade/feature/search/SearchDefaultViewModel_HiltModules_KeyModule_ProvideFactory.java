/*
 * Forwards KeyModule.provide() through a Dagger Factory<Boolean>, so both get() and the static
 * provide() return true. create() shares one instance kept in a nested holder class, which the JVM
 * creates lazily the first time create() is called.
 */
package com.talrotia.app.utrade.feature.search;

import dagger.internal.Factory;

public final class SearchDefaultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchDefaultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchDefaultViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchDefaultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchDefaultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
