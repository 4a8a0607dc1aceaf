/*
 * Supplies SettingClearCacheViewModel instances to Dagger. The factory holds providers for the
 * application Context, the QuoteseResourceDataRepository and the ImportantNoticeHandler. get()
 * takes one value from each provider and hands them, in that order, to newInstance, which calls
 * the view model constructor. create is the static way to wrap the three providers in a new
 * factory. newInstance can also be called directly with ready objects, which skips the providers.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.clear_cache;

import android.content.Context;

import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository;
import com.talrotia.app.utrade.util.ImportantNoticeHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingClearCacheViewModel_Factory implements Factory<SettingClearCacheViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider;

  private final Provider<ImportantNoticeHandler> importantNoticeHandlerProvider;

  public SettingClearCacheViewModel_Factory(
      Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<ImportantNoticeHandler> importantNoticeHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.quoteseResourceDataRepositoryProvider = quoteseResourceDataRepositoryProvider;
    this.importantNoticeHandlerProvider = importantNoticeHandlerProvider;
  }

  @Override
  public SettingClearCacheViewModel get() {
    // Every call asks each provider again, so the provider's own scoping decides whether view
    // models share dependencies or get fresh ones. The argument order must match the constructor's
    // parameter order.
    return newInstance(applicationContextProvider.get(), quoteseResourceDataRepositoryProvider.get(), importantNoticeHandlerProvider.get());
  }

  public static SettingClearCacheViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<QuoteseResourceDataRepository> quoteseResourceDataRepositoryProvider,
      Provider<ImportantNoticeHandler> importantNoticeHandlerProvider) {
    return new SettingClearCacheViewModel_Factory(applicationContextProvider, quoteseResourceDataRepositoryProvider, importantNoticeHandlerProvider);
  }

  public static SettingClearCacheViewModel newInstance(Context applicationContext,
      QuoteseResourceDataRepository quoteseResourceDataRepository,
      ImportantNoticeHandler importantNoticeHandler) {
    return new SettingClearCacheViewModel(applicationContext, quoteseResourceDataRepository, importantNoticeHandler);
  }
}
