/*
 * Presents KeyModule.provide() as a Dagger Factory<Boolean> whose get() and static provide() both
 * return true. create() returns a single instance from a nested holder class, which the JVM
 * initializes lazily when create() is first called.
 */
package com.talrotia.app.utrade.feature.search;

import dagger.internal.Factory;

public final class SearchStaticIndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchStaticIndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchStaticIndexViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchStaticIndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchStaticIndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
