/*
 * Exposes NewsArticleViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean, with
 * create always returning one shared instance.
 */
package com.talrotia.app.utrade.feature.news;

import dagger.internal.Factory;

public final class NewsArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsArticleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsArticleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds INSTANCE only when create first reads it, and the JVM runs that
   * initialisation once.
   */
  private static final class InstanceHolder {
    private static final NewsArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsArticleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
