/*
 * Adapts KeyModule.provide() to a Dagger Factory<Boolean>, so get() and the static provide() both
 * give true. create() always returns one instance held in a nested holder class, which the JVM
 * creates lazily on the first call to create().
 */
package com.talrotia.app.utrade.feature.search;

import dagger.internal.Factory;

public final class SearchRecommendationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchRecommendationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchRecommendationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchRecommendationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchRecommendationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
