/*
 * Serves KeyModule's QuoteTabNewsViewModel entry as a Dagger Factory; get() boxes the result of
 * provide(), which forwards to KeyModule.provide() and so always returns true.
 */
package com.talrotia.app.utrade.feature.quote.news;

import dagger.internal.Factory;

public final class QuoteTabNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuoteTabNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuoteTabNewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One instance is created lazily and thread-safely on the first create() call.
   */
  private static final class InstanceHolder {
    private static final QuoteTabNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuoteTabNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
