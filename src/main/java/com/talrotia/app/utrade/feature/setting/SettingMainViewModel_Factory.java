/*
 * Builds SettingMainViewModel instances for Dagger from seven Providers, one per constructor
 * dependency. A factory is obtained through create or the constructor, which only stores the
 * providers. Each get call then asks every provider for a value and passes all seven to
 * newInstance, which calls the view model constructor. Whether a provider returns a shared or a
 * new object depends on how that binding is scoped, not on this class.
 */
package com.talrotia.app.utrade.feature.setting;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.PostGatewaySwitchLanguageUseCase;
import com.talrotia.app.utrade.data.domain.trade.GetClientProfileUseCase;
import com.talrotia.app.utrade.data.domain.trade.PostUpdateClientProfileUseCase;
import com.talrotia.app.utrade.datastore.FirebaseTokenDataSource;
import com.talrotia.app.utrade.firebase.TalroTiaFirebaseSubscriptionHandler;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the component can treat this class as a Provider of
 * SettingMainViewModel.
 */
public final class SettingMainViewModel_Factory implements Factory<SettingMainViewModel> {
  /**
   * Providers are held instead of resolved values, so no dependency is created until get is
   * called.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetClientProfileUseCase> getClientProfileProvider;

  private final Provider<PostUpdateClientProfileUseCase> updateClientProfileProvider;

  private final Provider<PostGatewaySwitchLanguageUseCase> updateLanguageProvider;

  private final Provider<FirebaseTokenDataSource> firebaseTokenDataSourceProvider;

  private final Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  /**
   * Only assigns fields and calls no provider, so building the factory has no side effects. A null
   * provider is not noticed here; it fails only when get dereferences it.
   */
  public SettingMainViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetClientProfileUseCase> getClientProfileProvider,
      Provider<PostUpdateClientProfileUseCase> updateClientProfileProvider,
      Provider<PostGatewaySwitchLanguageUseCase> updateLanguageProvider,
      Provider<FirebaseTokenDataSource> firebaseTokenDataSourceProvider,
      Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getClientProfileProvider = getClientProfileProvider;
    this.updateClientProfileProvider = updateClientProfileProvider;
    this.updateLanguageProvider = updateLanguageProvider;
    this.firebaseTokenDataSourceProvider = firebaseTokenDataSourceProvider;
    this.firebaseSubscriptionHandlerProvider = firebaseSubscriptionHandlerProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public SettingMainViewModel get() {
    // Resolves all seven providers once per call, in constructor parameter order. Two get calls
    // build two separate view models, even if some of the providers return the same shared object.
    return newInstance(applicationContextProvider.get(), getClientProfileProvider.get(), updateClientProfileProvider.get(), updateLanguageProvider.get(), firebaseTokenDataSourceProvider.get(), firebaseSubscriptionHandlerProvider.get(), loginSessionHandlerProvider.get());
  }

  /**
   * Same as calling the constructor; a new factory is returned on every call and none is cached.
   */
  public static SettingMainViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<GetClientProfileUseCase> getClientProfileProvider,
      Provider<PostUpdateClientProfileUseCase> updateClientProfileProvider,
      Provider<PostGatewaySwitchLanguageUseCase> updateLanguageProvider,
      Provider<FirebaseTokenDataSource> firebaseTokenDataSourceProvider,
      Provider<TalroTiaFirebaseSubscriptionHandler> firebaseSubscriptionHandlerProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new SettingMainViewModel_Factory(applicationContextProvider, getClientProfileProvider, updateClientProfileProvider, updateLanguageProvider, firebaseTokenDataSourceProvider, firebaseSubscriptionHandlerProvider, loginSessionHandlerProvider);
  }

  /**
   * Takes already resolved values instead of providers, so code that holds the dependencies can
   * build the view model directly; get delegates here.
   */
  public static SettingMainViewModel newInstance(Context applicationContext,
      GetClientProfileUseCase getClientProfile, PostUpdateClientProfileUseCase updateClientProfile,
      PostGatewaySwitchLanguageUseCase updateLanguage,
      FirebaseTokenDataSource firebaseTokenDataSource,
      TalroTiaFirebaseSubscriptionHandler firebaseSubscriptionHandler,
      LoginSessionHandler loginSessionHandler) {
    return new SettingMainViewModel(applicationContext, getClientProfile, updateClientProfile, updateLanguage, firebaseTokenDataSource, firebaseSubscriptionHandler, loginSessionHandler);
  }
}
