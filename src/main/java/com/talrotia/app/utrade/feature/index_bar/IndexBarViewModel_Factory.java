/*
 * Builds IndexBarViewModel from the global index data use case and the app settings handler. The
 * graph calls create once to wrap both Providers, and each get resolves them and passes the
 * results to newInstance, so every call returns a new view model.
 */
package com.talrotia.app.utrade.feature.index_bar;

import com.talrotia.app.utrade.data.domain.global_index.GetGlobalIndexDataUseCase;
import com.talrotia.app.utrade.util.settings.AppSettingsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexBarViewModel_Factory implements Factory<IndexBarViewModel> {
  private final Provider<GetGlobalIndexDataUseCase> getGlobalIndexDataProvider;

  private final Provider<AppSettingsHandler> appSettingsHandlerProvider;

  public IndexBarViewModel_Factory(Provider<GetGlobalIndexDataUseCase> getGlobalIndexDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    this.getGlobalIndexDataProvider = getGlobalIndexDataProvider;
    this.appSettingsHandlerProvider = appSettingsHandlerProvider;
  }

  @Override
  public IndexBarViewModel get() {
    // Arguments are resolved in the constructor's parameter order. The two types differ, so
    // swapping them fails to compile rather than passing the wrong objects.
    return newInstance(getGlobalIndexDataProvider.get(), appSettingsHandlerProvider.get());
  }

  public static IndexBarViewModel_Factory create(
      Provider<GetGlobalIndexDataUseCase> getGlobalIndexDataProvider,
      Provider<AppSettingsHandler> appSettingsHandlerProvider) {
    return new IndexBarViewModel_Factory(getGlobalIndexDataProvider, appSettingsHandlerProvider);
  }

  public static IndexBarViewModel newInstance(GetGlobalIndexDataUseCase getGlobalIndexData,
      AppSettingsHandler appSettingsHandler) {
    return new IndexBarViewModel(getGlobalIndexData, appSettingsHandler);
  }
}
