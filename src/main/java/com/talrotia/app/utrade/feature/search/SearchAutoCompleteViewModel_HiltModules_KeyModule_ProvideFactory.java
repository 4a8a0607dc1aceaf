/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, so get() and the static provide() both
 * return true. create() hands out one shared instance that the JVM builds lazily in a nested
 * holder class the first time create() is called.
 */
package com.talrotia.app.utrade.feature.search;

import dagger.internal.Factory;

public final class SearchAutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchAutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchAutoCompleteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchAutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchAutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
