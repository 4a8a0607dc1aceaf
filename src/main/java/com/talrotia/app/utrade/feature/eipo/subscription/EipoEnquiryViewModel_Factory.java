/*
 * Builds EipoEnquiryViewModel objects from four providers: an application Context, the
 * enquiry-data use case, the suitability-check use case and the login session handler. The graph
 * calls create once to wrap the providers. It then calls get each time a view model is wanted; get
 * resolves every provider and passes the results to newInstance, which runs the constructor.
 */
package com.talrotia.app.utrade.feature.eipo.subscription;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.eipo.CheckEIPOSuitabilityUseCase;
import com.talrotia.app.utrade.data.domain.eipo.GetEIPOEnquiryDataUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EipoEnquiryViewModel_Factory implements Factory<EipoEnquiryViewModel> {
  /**
   * Held as a provider rather than a value, so the Context is looked up on each get call instead
   * of once when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetEIPOEnquiryDataUseCase> getEipoEnquiryDataProvider;

  private final Provider<CheckEIPOSuitabilityUseCase> checkEipoBCANProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public EipoEnquiryViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<GetEIPOEnquiryDataUseCase> getEipoEnquiryDataProvider,
      Provider<CheckEIPOSuitabilityUseCase> checkEipoBCANProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getEipoEnquiryDataProvider = getEipoEnquiryDataProvider;
    this.checkEipoBCANProvider = checkEipoBCANProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public EipoEnquiryViewModel get() {
    // Each call resolves all four providers again and makes a new view model with new. Whether a
    // provider hands back a shared or a fresh object depends on that provider's own binding.
    return newInstance(applicationContextProvider.get(), getEipoEnquiryDataProvider.get(), checkEipoBCANProvider.get(), loginSessionHandlerProvider.get());
  }

  public static EipoEnquiryViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetEIPOEnquiryDataUseCase> getEipoEnquiryDataProvider,
      Provider<CheckEIPOSuitabilityUseCase> checkEipoBCANProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new EipoEnquiryViewModel_Factory(applicationContextProvider, getEipoEnquiryDataProvider, checkEipoBCANProvider, loginSessionHandlerProvider);
  }

  /**
   * The arguments go to the constructor in this exact order. Being static, it builds a view model
   * from values already in hand, with no providers.
   */
  public static EipoEnquiryViewModel newInstance(Context applicationContext,
      GetEIPOEnquiryDataUseCase getEipoEnquiryData, CheckEIPOSuitabilityUseCase checkEipoBCAN,
      LoginSessionHandler loginSessionHandler) {
    return new EipoEnquiryViewModel(applicationContext, getEipoEnquiryData, checkEipoBCAN, loginSessionHandler);
  }
}
