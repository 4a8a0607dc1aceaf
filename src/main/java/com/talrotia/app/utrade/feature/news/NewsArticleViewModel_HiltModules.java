/*
 * Holds two Dagger modules that register NewsArticleViewModel with Hilt's view model maps under
 * one lazy class key.
 */
package com.talrotia.app.utrade.feature.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewsArticleViewModel_HiltModules {
  private NewsArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsArticleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsArticleViewModel newsArticleViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The Boolean map needs a value per key, so true simply fills it; the class key is what lists
     * NewsArticleViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NewsArticleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
