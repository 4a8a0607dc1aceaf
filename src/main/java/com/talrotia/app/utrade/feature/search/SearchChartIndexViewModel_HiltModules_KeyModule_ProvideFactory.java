/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean> that always yields true. create()
 * returns a single instance held in a nested holder class, which the JVM initializes lazily and
 * thread-safely on the first call to create().
 */
package com.talrotia.app.utrade.feature.search;

import dagger.internal.Factory;

public final class SearchChartIndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchChartIndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchChartIndexViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchChartIndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchChartIndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
