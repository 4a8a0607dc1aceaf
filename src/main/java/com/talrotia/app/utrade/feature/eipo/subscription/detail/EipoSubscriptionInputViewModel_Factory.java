/*
 * Builds EipoSubscriptionInputViewModel objects from four providers: a Context, the details-data
 * use case, the subscription-posting use case and the login session handler. create wraps the
 * providers once. Each later get resolves all of them and hands the values to newInstance, which
 * calls the constructor. No state is kept apart from the four providers.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail;

import android.content.Context;

import com.talrotia.app.utrade.data.domain.eipo.GetEipoDetailsDataUseCase;
import com.talrotia.app.utrade.data.domain.eipo.PostEipoSubscriptionUseCase;
import com.talrotia.app.utrade.util.login.LoginSessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EipoSubscriptionInputViewModel_Factory implements Factory<EipoSubscriptionInputViewModel> {
  /**
   * Stays a provider so the Context is fetched on each get call, not fixed when the factory is
   * made.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetEipoDetailsDataUseCase> getEipoDataProvider;

  private final Provider<PostEipoSubscriptionUseCase> postEipoSubscriptionProvider;

  private final Provider<LoginSessionHandler> loginSessionHandlerProvider;

  public EipoSubscriptionInputViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetEipoDetailsDataUseCase> getEipoDataProvider,
      Provider<PostEipoSubscriptionUseCase> postEipoSubscriptionProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    this.contextProvider = contextProvider;
    this.getEipoDataProvider = getEipoDataProvider;
    this.postEipoSubscriptionProvider = postEipoSubscriptionProvider;
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
  }

  @Override
  public EipoSubscriptionInputViewModel get() {
    // A new view model is created on every call. The objects inside it are shared or fresh
    // according to each provider's binding, not according to this factory.
    return newInstance(contextProvider.get(), getEipoDataProvider.get(), postEipoSubscriptionProvider.get(), loginSessionHandlerProvider.get());
  }

  public static EipoSubscriptionInputViewModel_Factory create(
      Provider<Context> contextProvider, Provider<GetEipoDetailsDataUseCase> getEipoDataProvider,
      Provider<PostEipoSubscriptionUseCase> postEipoSubscriptionProvider,
      Provider<LoginSessionHandler> loginSessionHandlerProvider) {
    return new EipoSubscriptionInputViewModel_Factory(contextProvider, getEipoDataProvider, postEipoSubscriptionProvider, loginSessionHandlerProvider);
  }

  /**
   * The parameters map one-to-one, in order, onto the constructor's. Because it is static, callers
   * that already hold the dependencies can build the view model without providers.
   */
  public static EipoSubscriptionInputViewModel newInstance(Context context,
      GetEipoDetailsDataUseCase getEipoData,
      PostEipoSubscriptionUseCase postEipoSubscription, LoginSessionHandler loginSessionHandler) {
    return new EipoSubscriptionInputViewModel(context, getEipoData, postEipoSubscription, loginSessionHandler);
  }
}
