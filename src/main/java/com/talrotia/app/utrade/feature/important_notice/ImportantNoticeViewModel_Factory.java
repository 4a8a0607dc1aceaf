/*
 * Builds ImportantNoticeViewModel from the application Context and the notice-history use case.
 * create wraps the two Providers, and each get resolves both and passes them to newInstance, which
 * calls the constructor, so every get returns a new view model.
 */
package com.talrotia.app.utrade.feature.important_notice;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.notice.GetNoticeHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportantNoticeViewModel_Factory implements Factory<ImportantNoticeViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetNoticeHistoryUseCase> getNoticeHistoryDataProvider;

  public ImportantNoticeViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetNoticeHistoryUseCase> getNoticeHistoryDataProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getNoticeHistoryDataProvider = getNoticeHistoryDataProvider;
  }

  @Override
  public ImportantNoticeViewModel get() {
    // Context comes first to match the constructor's parameter order. Changing that constructor
    // needs matching edits here, in newInstance, in create and in the fields.
    return newInstance(applicationContextProvider.get(), getNoticeHistoryDataProvider.get());
  }

  public static ImportantNoticeViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetNoticeHistoryUseCase> getNoticeHistoryDataProvider) {
    return new ImportantNoticeViewModel_Factory(applicationContextProvider, getNoticeHistoryDataProvider);
  }

  public static ImportantNoticeViewModel newInstance(Context applicationContext,
      GetNoticeHistoryUseCase getNoticeHistoryData) {
    return new ImportantNoticeViewModel(applicationContext, getNoticeHistoryData);
  }
}
