/*
 * Builds IqPortfolioEditDialogViewModel instances that need one value known only at runtime, a
 * StockCode, along with three injected dependencies. Unlike a plain Dagger Factory, it implements
 * no interface. Its get takes the stock code, and IqPortfolioEditDialogViewModel_Factory_Impl
 * wraps it so callers see the view model's own Factory interface. Only the providers are stored,
 * so nothing is built until get is called.
 */
package com.talrotia.app.utrade.feature.home;

import android.content.Context;

import com.talrotia.app.shared.dclb.model.StockCode;
import com.talrotia.app.utrade.data.domain.GetHkStockNameUseCase;
import com.talrotia.app.utrade.data.domain.GetUsStockNameUseCase;

import javax.inject.Provider;

public final class IqPortfolioEditDialogViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<GetHkStockNameUseCase> getHkStockNameProvider;

  private final Provider<GetUsStockNameUseCase> getUsStockNameProvider;

  public IqPortfolioEditDialogViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetHkStockNameUseCase> getHkStockNameProvider,
      Provider<GetUsStockNameUseCase> getUsStockNameProvider) {
    this.contextProvider = contextProvider;
    this.getHkStockNameProvider = getHkStockNameProvider;
    this.getUsStockNameProvider = getUsStockNameProvider;
  }

  /**
   * Puts the caller's stock code in second place, between the context and the two name use cases.
   * All three providers are resolved again on each call, so each call returns a new view model.
   */
  public IqPortfolioEditDialogViewModel get(StockCode stockCode) {
    return newInstance(contextProvider.get(), stockCode, getHkStockNameProvider.get(), getUsStockNameProvider.get());
  }

  public static IqPortfolioEditDialogViewModel_Factory create(
      Provider<Context> contextProvider, Provider<GetHkStockNameUseCase> getHkStockNameProvider,
      Provider<GetUsStockNameUseCase> getUsStockNameProvider) {
    return new IqPortfolioEditDialogViewModel_Factory(contextProvider, getHkStockNameProvider, getUsStockNameProvider);
  }

  /**
   * The arguments follow the view model constructor's order: context, stock code,
   * GetHkStockNameUseCase, then GetUsStockNameUseCase. get depends on this method, and a caller
   * holding all four values can use it directly.
   */
  public static IqPortfolioEditDialogViewModel newInstance(Context context, StockCode stockCode,
      GetHkStockNameUseCase getHkStockName, GetUsStockNameUseCase getUsStockName) {
    return new IqPortfolioEditDialogViewModel(context, stockCode, getHkStockName, getUsStockName);
  }
}
