/*
 * Builds NewsArticleViewModel instances: get takes a GetNewsDetailDataUseCase from the stored
 * provider and passes it to newInstance, so each call yields a new view model. The constructor and
 * create only keep the provider.
 */
package com.talrotia.app.utrade.feature.news;

import com.talrotia.app.utrade.data.domain.news.GetNewsDetailDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsArticleViewModel_Factory implements Factory<NewsArticleViewModel> {
  private final Provider<GetNewsDetailDataUseCase> getNewsDetailDataProvider;

  public NewsArticleViewModel_Factory(
      Provider<GetNewsDetailDataUseCase> getNewsDetailDataProvider) {
    this.getNewsDetailDataProvider = getNewsDetailDataProvider;
  }

  @Override
  public NewsArticleViewModel get() {
    // The use case is fetched from the provider on each call; sharing across view models depends
    // on that provider's scope.
    return newInstance(getNewsDetailDataProvider.get());
  }

  public static NewsArticleViewModel_Factory create(
      Provider<GetNewsDetailDataUseCase> getNewsDetailDataProvider) {
    return new NewsArticleViewModel_Factory(getNewsDetailDataProvider);
  }

  public static NewsArticleViewModel newInstance(GetNewsDetailDataUseCase getNewsDetailData) {
    return new NewsArticleViewModel(getNewsDetailData);
  }
}
