/*
 * Declares the Dagger component tree that Hilt uses to inject this app: one singleton root and
 * nested subcomponents for activity-retained, activity, fragment, view, view-with-fragment,
 * ViewModel and service lifetimes. A parent reaches each child through a small builder module.
 * That module's subcomponents attribute attaches the child, and its single @Binds method exposes
 * the child's Builder under the Hilt library builder type. The Hilt component managers fetch that
 * builder through the entry-point interfaces each component implements. App-wide modules are
 * installed on SingletonC alone. ViewModel wiring is split between a KeyModule list on
 * ActivityRetainedC and a BindsModule list on ViewModelC.
 */
package com.talrotia.app.utrade;

import com.talrotia.app.utrade.datastore.di.DataStoreModule;
import com.talrotia.app.utrade.datastore.di.HiltWrapper_CoroutineScopesModule;
import com.talrotia.app.utrade.datastore.di.HiltWrapper_DispatchersModule;
import com.talrotia.app.utrade.di.DataModule;
import com.talrotia.app.utrade.di.DispatcherModule;
import com.talrotia.app.utrade.di.FirebaseModule;
import com.talrotia.app.utrade.di.LoginModule;
import com.talrotia.app.utrade.di.SharedPreferencesModule;
import com.talrotia.app.utrade.di.SingletonHandlerModule;
import com.talrotia.app.utrade.feature.chart.ChartViewModel_HiltModules;
import com.talrotia.app.utrade.feature.chart.full.TalroTiaFullChartViewModel_HiltModules;
import com.talrotia.app.utrade.feature.chart.settings.ChartSettingsViewModel_HiltModules;
import com.talrotia.app.utrade.feature.chart.settings.indicators.ChartTiSettingsViewModel_HiltModules;
import com.talrotia.app.utrade.feature.chart.small.TalroTiaChartViewModel_HiltModules;
import com.talrotia.app.utrade.feature.dividend.MarketDividendLatestViewModel_HiltModules;
import com.talrotia.app.utrade.feature.dividend.MarketDividendStockViewModel_HiltModules;
import com.talrotia.app.utrade.feature.eipo.history.EipoHistoryViewModel_HiltModules;
import com.talrotia.app.utrade.feature.eipo.subscription.EipoEnquiryViewModel_HiltModules;
import com.talrotia.app.utrade.feature.eipo.subscription.detail.EipoSubscriptionInputViewModel_HiltModules;
import com.talrotia.app.utrade.feature.fund.deposit.FundDepositViewModel_HiltModules;
import com.talrotia.app.utrade.feature.fund.deposit.cash_in.FundDepositCashInViewModel_HiltModules;
import com.talrotia.app.utrade.feature.fund.deposit.registration.FundDepositRegistrationViewModel_HiltModules;
import com.talrotia.app.utrade.feature.fund.history.FundTransactionHistoryViewModel_HiltModules;
import com.talrotia.app.utrade.feature.home.HomeViewModel_HiltModules;
import com.talrotia.app.utrade.feature.home.IqPortfolioEditDialogViewModel_HiltModules;
import com.talrotia.app.utrade.feature.home.IqPortfolioEditViewModel_HiltModules;
import com.talrotia.app.utrade.feature.home.WatchlistEditViewModel_HiltModules;
import com.talrotia.app.utrade.feature.home.WatchlistViewModel_HiltModules;
import com.talrotia.app.utrade.feature.home.compose.old.HomeWatchlistPortfolioViewModel_HiltModules;
import com.talrotia.app.utrade.feature.important_notice.ImportantNoticeViewModel_HiltModules;
import com.talrotia.app.utrade.feature.index_bar.IndexBarViewModel_HiltModules;
import com.talrotia.app.utrade.feature.ipo.IpoViewModel_HiltModules;
import com.talrotia.app.utrade.feature.login.LoginViewModel_HiltModules;
import com.talrotia.app.utrade.feature.login.UatQuickLoginViewModel_HiltModules;
import com.talrotia.app.utrade.feature.login.force_change_password.ForceChangePasswordViewModel_HiltModules;
import com.talrotia.app.utrade.feature.login.reset_password.ResetPassword2faLoginViewModel_HiltModules;
import com.talrotia.app.utrade.feature.login.reset_password.ResetPasswordConfirmPasswordViewModel_HiltModules;
import com.talrotia.app.utrade.feature.login.reset_password.ResetPasswordVerifyViewModel_HiltModules;
import com.talrotia.app.utrade.feature.login.tfa.Login2faValidationDialogViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.MarketChinaIndicesViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.MarketIndexConstituentHkViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.MarketLocalIndicesViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.MarketViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.capital_flow.MarketCapitalFlowViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.capital_flow.MarketTurnoverViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.global.MarketGlobalViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.hk.MarketHKViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.industry.MarketIndustryDetailViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.industry.MarketIndustryDownViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.industry.MarketIndustryUpViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.industry.MarketUsIndustryDetailViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.industry.MarketUsIndustryDownViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.industry.MarketUsIndustryUpViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.sector.adr.MarketSectorAdrViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.sector.dtdc.MarketSectorDcmViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.sector.dtdc.MarketSectorDtdcViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.sector.etf.MarketSectorEtfViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.sector.etf.MarketSectorLipViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.sector.hot_concept.MarketSectorHotConceptViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.sector.reit.MarketSectorReitViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.shsz.MarketSHSZViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.top20.MarketATop20ShViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.top20.MarketATop20SzViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.top20.MarketTop20CBBCViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.top20.MarketTop20IntervalGainerViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.top20.MarketTop20StockViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.top20.MarketTop20WarrantViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.top20.MarketUsTop20AllViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.top20.MarketUsTop20ArcaMarketViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.top20.MarketUsTop20NasdaqViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.top20.MarketUsTop20NyscViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.top20.MarketUsTop20NyseMarketViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.us.MarketUSViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.warrant_cbbc.MarketWarrantCbbcViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution.MarketWarrantCbbcDistributionViewModel_HiltModules;
import com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list.MarketWarrantCbbcStockListViewModel_HiltModules;
import com.talrotia.app.utrade.feature.menu.MainMenuViewModel_HiltModules;
import com.talrotia.app.utrade.feature.news.NewsArticleViewModel_HiltModules;
import com.talrotia.app.utrade.feature.quote.QuoteViewModel_HiltModules;
import com.talrotia.app.utrade.feature.quote.broker_queue.QuoteBrokerQueueViewModel_HiltModules;
import com.talrotia.app.utrade.feature.quote.capital_flow.pie.QuoteCapitalFlowPieViewModel_HiltModules;
import com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart.QuoteCapitalFlowTransChartViewModel_HiltModules;
import com.talrotia.app.utrade.feature.quote.capital_flow.turnover.QuoteCapitalFlowTurnoverViewModel_HiltModules;
import com.talrotia.app.utrade.feature.quote.news.QuoteTabNewsViewModel_HiltModules;
import com.talrotia.app.utrade.feature.quote.overview.QuoteTabOverviewViewModel_HiltModules;
import com.talrotia.app.utrade.feature.quote.warr_cbbc.QuoteWarrantCbbcViewModel_HiltModules;
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterTypeOverlayViewModel_HiltModules;
import com.talrotia.app.utrade.feature.screener.StockScreenerViewModel_HiltModules;
import com.talrotia.app.utrade.feature.search.SearchAutoCompleteViewModel_HiltModules;
import com.talrotia.app.utrade.feature.search.SearchChartIndexViewModel_HiltModules;
import com.talrotia.app.utrade.feature.search.SearchDefaultViewModel_HiltModules;
import com.talrotia.app.utrade.feature.search.SearchRecommendationViewModel_HiltModules;
import com.talrotia.app.utrade.feature.search.SearchStaticIndexViewModel_HiltModules;
import com.talrotia.app.utrade.feature.setting.SettingMainViewModel_HiltModules;
import com.talrotia.app.utrade.feature.setting.internal_page.change_password.SettingChangePasswordViewModel_HiltModules;
import com.talrotia.app.utrade.feature.setting.internal_page.change_username.SettingChangeUsernameViewModel_HiltModules;
import com.talrotia.app.utrade.feature.setting.internal_page.clear_cache.SettingClearCacheViewModel_HiltModules;
import com.talrotia.app.utrade.feature.setting.internal_page.notification.SettingNotificationViewModel_HiltModules;
import com.talrotia.app.utrade.feature.setting.internal_page.price_up_down.SettingPriceUpDownViewModel_HiltModules;
import com.talrotia.app.utrade.feature.trade.TradeViewModel_HiltModules;
import com.talrotia.app.utrade.feature.trade.cash_overview.TradeCashOverviewViewModel_HiltModules;
import com.talrotia.app.utrade.feature.trade.history.TradeHistoryViewModel_HiltModules;
import com.talrotia.app.utrade.feature.trade.order_book.TradeOrderBookViewModel_HiltModules;
import com.talrotia.app.utrade.feature.trade.place_order.TradeOrderConfirmationViewModel_HiltModules;
import com.talrotia.app.utrade.feature.trade.place_order.TradeOrderModificationViewModel_HiltModules;
import com.talrotia.app.utrade.feature.trade.place_order.TradePlaceOrderViewModel_HiltModules;
import com.talrotia.app.utrade.feature.trade.portfolio.TradePortfolioViewModel_HiltModules;
import com.talrotia.app.utrade.firebase.NotificationTrampolineActivity_GeneratedInjector;
import com.talrotia.app.utrade.firebase.UtradeFirebaseMessagingService_GeneratedInjector;
import com.talrotia.app.utrade.firebase.UtradeNotificationHandlingService_GeneratedInjector;
import com.dorridex.android.TokenActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class UtradeApplication_HiltComponents {
  /**
   * The private constructor blocks instantiation, since the outer class carries no behaviour and
   * is never part of the graph itself.
   */
  private UtradeApplication_HiltComponents() {
  }

  /**
   * Activity-level subcomponent, a child of ActivityRetainedC because ActivityCBuilderModule is
   * installed there. Its two builder modules make FragmentC and ViewC its children, so every
   * fragment and plain view component is created from an activity's component. It implements one
   * injector interface for each activity it serves: MainActivity, the notification trampoline
   * activity and TokenActivity. An activity not listed here cannot be injected through this
   * component. The ViewModel factory entry points let an activity obtain the Hilt-aware ViewModel
   * factory from the same instance that injected it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      NotificationTrampolineActivity_GeneratedInjector,
      TokenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The builder the activity component manager reaches through ActivityCBuilderModule.
    // ActivityComponentBuilder fixes what must be supplied before build() can be called, so this
    // interface adds nothing of its own. One ActivityC instance per build() call means
    // @ActivityScoped bindings are shared within one activity instance only, not across
    // activities.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound by ViewCBuilderModule so that ViewComponentManager, reaching it through ActivityC's
     * ViewComponentBuilderEntryPoint, can build a component for each view that asks.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment-level subcomponent, a child of ActivityC through FragmentCBuilderModule. It installs
   * ViewWithFragmentCBuilderModule, making ViewWithFragmentC its only child, so views hosted
   * inside a fragment can see fragment-scoped bindings.
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments the same Hilt ViewModel factory
   * path that activities use. The view-with-fragment builder entry point is how
   * ViewComponentManager obtains the child builder from a fragment's component.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentComponentManager gets this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint. A fragment's component can therefore only be built once
     * its host activity's component exists.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level subcomponent for views created inside a fragment. Like ViewC it installs no modules
   * and has no children. It inherits every binding from FragmentC, ActivityC, ActivityRetainedC
   * and SingletonC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound by ViewWithFragmentCBuilderModule, which FragmentC installs. That placement is why
     * this builder is reachable from a fragment's component and not from an activity's.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * ViewModel-level subcomponent, a child of ActivityRetainedC because ViewModelCBuilderModule is
   * installed there. Each BindsModule listed contributes that ViewModel's binding into the
   * multibinding that the ViewModelFactoriesEntryPoint exposes, and the Hilt factory builds one
   * ViewModelC per ViewModel it creates. This list must name the same ViewModels as the KeyModule
   * list on ActivityRetainedC. MainActivityViewModel needs no import because it shares this file's
   * package. HiltWrapper_HiltViewModelFactory_ViewModelModule is the one library module in the
   * list and is not tied to any single ViewModel.
   */
  @Subcomponent(
      modules = {
          ChartSettingsViewModel_HiltModules.BindsModule.class,
          ChartTiSettingsViewModel_HiltModules.BindsModule.class,
          ChartViewModel_HiltModules.BindsModule.class,
          TalroTiaChartViewModel_HiltModules.BindsModule.class,
          TalroTiaFullChartViewModel_HiltModules.BindsModule.class,
          EipoEnquiryViewModel_HiltModules.BindsModule.class,
          EipoHistoryViewModel_HiltModules.BindsModule.class,
          EipoSubscriptionInputViewModel_HiltModules.BindsModule.class,
          ForceChangePasswordViewModel_HiltModules.BindsModule.class,
          FundDepositCashInViewModel_HiltModules.BindsModule.class,
          FundDepositRegistrationViewModel_HiltModules.BindsModule.class,
          FundDepositViewModel_HiltModules.BindsModule.class,
          FundTransactionHistoryViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          HomeWatchlistPortfolioViewModel_HiltModules.BindsModule.class,
          ImportantNoticeViewModel_HiltModules.BindsModule.class,
          IndexBarViewModel_HiltModules.BindsModule.class,
          IpoViewModel_HiltModules.BindsModule.class,
          IqPortfolioEditDialogViewModel_HiltModules.BindsModule.class,
          IqPortfolioEditViewModel_HiltModules.BindsModule.class,
          Login2faValidationDialogViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MainMenuViewModel_HiltModules.BindsModule.class,
          MarketATop20ShViewModel_HiltModules.BindsModule.class,
          MarketATop20SzViewModel_HiltModules.BindsModule.class,
          MarketCapitalFlowViewModel_HiltModules.BindsModule.class,
          MarketChinaIndicesViewModel_HiltModules.BindsModule.class,
          MarketDividendLatestViewModel_HiltModules.BindsModule.class,
          MarketDividendStockViewModel_HiltModules.BindsModule.class,
          MarketGlobalViewModel_HiltModules.BindsModule.class,
          MarketHKViewModel_HiltModules.BindsModule.class,
          MarketIndexConstituentHkViewModel_HiltModules.BindsModule.class,
          MarketIndustryDetailViewModel_HiltModules.BindsModule.class,
          MarketIndustryDownViewModel_HiltModules.BindsModule.class,
          MarketIndustryUpViewModel_HiltModules.BindsModule.class,
          MarketLocalIndicesViewModel_HiltModules.BindsModule.class,
          MarketSHSZViewModel_HiltModules.BindsModule.class,
          MarketSectorAdrViewModel_HiltModules.BindsModule.class,
          MarketSectorDcmViewModel_HiltModules.BindsModule.class,
          MarketSectorDtdcViewModel_HiltModules.BindsModule.class,
          MarketSectorEtfViewModel_HiltModules.BindsModule.class,
          MarketSectorHotConceptViewModel_HiltModules.BindsModule.class,
          MarketSectorLipViewModel_HiltModules.BindsModule.class,
          MarketSectorReitViewModel_HiltModules.BindsModule.class,
          MarketTop20CBBCViewModel_HiltModules.BindsModule.class,
          MarketTop20IntervalGainerViewModel_HiltModules.BindsModule.class,
          MarketTop20StockViewModel_HiltModules.BindsModule.class,
          MarketTop20WarrantViewModel_HiltModules.BindsModule.class,
          MarketTurnoverViewModel_HiltModules.BindsModule.class,
          MarketUSViewModel_HiltModules.BindsModule.class,
          MarketUsIndustryDetailViewModel_HiltModules.BindsModule.class,
          MarketUsIndustryDownViewModel_HiltModules.BindsModule.class,
          MarketUsIndustryUpViewModel_HiltModules.BindsModule.class,
          MarketUsTop20AllViewModel_HiltModules.BindsModule.class,
          MarketUsTop20ArcaMarketViewModel_HiltModules.BindsModule.class,
          MarketUsTop20NasdaqViewModel_HiltModules.BindsModule.class,
          MarketUsTop20NyscViewModel_HiltModules.BindsModule.class,
          MarketUsTop20NyseMarketViewModel_HiltModules.BindsModule.class,
          MarketViewModel_HiltModules.BindsModule.class,
          MarketWarrantCbbcDistributionViewModel_HiltModules.BindsModule.class,
          MarketWarrantCbbcStockListViewModel_HiltModules.BindsModule.class,
          MarketWarrantCbbcViewModel_HiltModules.BindsModule.class,
          NewsArticleViewModel_HiltModules.BindsModule.class,
          QuoteBrokerQueueViewModel_HiltModules.BindsModule.class,
          QuoteCapitalFlowPieViewModel_HiltModules.BindsModule.class,
          QuoteCapitalFlowTransChartViewModel_HiltModules.BindsModule.class,
          QuoteCapitalFlowTurnoverViewModel_HiltModules.BindsModule.class,
          QuoteTabNewsViewModel_HiltModules.BindsModule.class,
          QuoteTabOverviewViewModel_HiltModules.BindsModule.class,
          QuoteViewModel_HiltModules.BindsModule.class,
          QuoteWarrantCbbcFilterTypeOverlayViewModel_HiltModules.BindsModule.class,
          QuoteWarrantCbbcViewModel_HiltModules.BindsModule.class,
          ResetPassword2faLoginViewModel_HiltModules.BindsModule.class,
          ResetPasswordConfirmPasswordViewModel_HiltModules.BindsModule.class,
          ResetPasswordVerifyViewModel_HiltModules.BindsModule.class,
          SearchAutoCompleteViewModel_HiltModules.BindsModule.class,
          SearchChartIndexViewModel_HiltModules.BindsModule.class,
          SearchDefaultViewModel_HiltModules.BindsModule.class,
          SearchRecommendationViewModel_HiltModules.BindsModule.class,
          SearchStaticIndexViewModel_HiltModules.BindsModule.class,
          SettingChangePasswordViewModel_HiltModules.BindsModule.class,
          SettingChangeUsernameViewModel_HiltModules.BindsModule.class,
          SettingClearCacheViewModel_HiltModules.BindsModule.class,
          SettingMainViewModel_HiltModules.BindsModule.class,
          SettingNotificationViewModel_HiltModules.BindsModule.class,
          SettingPriceUpDownViewModel_HiltModules.BindsModule.class,
          StockScreenerViewModel_HiltModules.BindsModule.class,
          TradeCashOverviewViewModel_HiltModules.BindsModule.class,
          TradeHistoryViewModel_HiltModules.BindsModule.class,
          TradeOrderBookViewModel_HiltModules.BindsModule.class,
          TradeOrderConfirmationViewModel_HiltModules.BindsModule.class,
          TradeOrderModificationViewModel_HiltModules.BindsModule.class,
          TradePlaceOrderViewModel_HiltModules.BindsModule.class,
          TradePortfolioViewModel_HiltModules.BindsModule.class,
          TradeViewModel_HiltModules.BindsModule.class,
          UatQuickLoginViewModel_HiltModules.BindsModule.class,
          WatchlistEditViewModel_HiltModules.BindsModule.class,
          WatchlistViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Built by the Hilt ViewModel factory through the ViewModelComponentBuilder binding. The
    // library builder type requires the saved state handle and retained lifecycle to be supplied
    // before build(). @ViewModelScoped bindings therefore live as long as the single ViewModel
    // that triggered the build.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements UtradeFirebaseMessagingService_GeneratedInjector,
      UtradeNotificationHandlingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Activity-retained subcomponent, a child of SingletonC through ActivityRetainedCBuilderModule.
   * Hilt keeps this component alive across configuration changes of one activity, which is why the
   * ViewModel and activity builder modules live here: ViewModels and each recreated ActivityC are
   * built from the same retained instance. The KeyModule entries tell the Hilt ViewModel factory
   * which ViewModel classes have Hilt bindings. A ViewModel listed here but missing from
   * ViewModelC's BindsModule list would be recognised but could not be constructed. The
   * saved-state and lifecycle modules supply what the ViewModel builder needs.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_SavedStateHandleModule.class,
          ViewModelCBuilderModule.class,
          ChartSettingsViewModel_HiltModules.KeyModule.class,
          ChartTiSettingsViewModel_HiltModules.KeyModule.class,
          ChartViewModel_HiltModules.KeyModule.class,
          TalroTiaChartViewModel_HiltModules.KeyModule.class,
          TalroTiaFullChartViewModel_HiltModules.KeyModule.class,
          EipoEnquiryViewModel_HiltModules.KeyModule.class,
          EipoHistoryViewModel_HiltModules.KeyModule.class,
          EipoSubscriptionInputViewModel_HiltModules.KeyModule.class,
          ForceChangePasswordViewModel_HiltModules.KeyModule.class,
          FundDepositCashInViewModel_HiltModules.KeyModule.class,
          FundDepositRegistrationViewModel_HiltModules.KeyModule.class,
          FundDepositViewModel_HiltModules.KeyModule.class,
          FundTransactionHistoryViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          HomeWatchlistPortfolioViewModel_HiltModules.KeyModule.class,
          ImportantNoticeViewModel_HiltModules.KeyModule.class,
          IndexBarViewModel_HiltModules.KeyModule.class,
          IpoViewModel_HiltModules.KeyModule.class,
          IqPortfolioEditDialogViewModel_HiltModules.KeyModule.class,
          IqPortfolioEditViewModel_HiltModules.KeyModule.class,
          Login2faValidationDialogViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MainMenuViewModel_HiltModules.KeyModule.class,
          MarketATop20ShViewModel_HiltModules.KeyModule.class,
          MarketATop20SzViewModel_HiltModules.KeyModule.class,
          MarketCapitalFlowViewModel_HiltModules.KeyModule.class,
          MarketChinaIndicesViewModel_HiltModules.KeyModule.class,
          MarketDividendLatestViewModel_HiltModules.KeyModule.class,
          MarketDividendStockViewModel_HiltModules.KeyModule.class,
          MarketGlobalViewModel_HiltModules.KeyModule.class,
          MarketHKViewModel_HiltModules.KeyModule.class,
          MarketIndexConstituentHkViewModel_HiltModules.KeyModule.class,
          MarketIndustryDetailViewModel_HiltModules.KeyModule.class,
          MarketIndustryDownViewModel_HiltModules.KeyModule.class,
          MarketIndustryUpViewModel_HiltModules.KeyModule.class,
          MarketLocalIndicesViewModel_HiltModules.KeyModule.class,
          MarketSHSZViewModel_HiltModules.KeyModule.class,
          MarketSectorAdrViewModel_HiltModules.KeyModule.class,
          MarketSectorDcmViewModel_HiltModules.KeyModule.class,
          MarketSectorDtdcViewModel_HiltModules.KeyModule.class,
          MarketSectorEtfViewModel_HiltModules.KeyModule.class,
          MarketSectorHotConceptViewModel_HiltModules.KeyModule.class,
          MarketSectorLipViewModel_HiltModules.KeyModule.class,
          MarketSectorReitViewModel_HiltModules.KeyModule.class,
          MarketTop20CBBCViewModel_HiltModules.KeyModule.class,
          MarketTop20IntervalGainerViewModel_HiltModules.KeyModule.class,
          MarketTop20StockViewModel_HiltModules.KeyModule.class,
          MarketTop20WarrantViewModel_HiltModules.KeyModule.class,
          MarketTurnoverViewModel_HiltModules.KeyModule.class,
          MarketUSViewModel_HiltModules.KeyModule.class,
          MarketUsIndustryDetailViewModel_HiltModules.KeyModule.class,
          MarketUsIndustryDownViewModel_HiltModules.KeyModule.class,
          MarketUsIndustryUpViewModel_HiltModules.KeyModule.class,
          MarketUsTop20AllViewModel_HiltModules.KeyModule.class,
          MarketUsTop20ArcaMarketViewModel_HiltModules.KeyModule.class,
          MarketUsTop20NasdaqViewModel_HiltModules.KeyModule.class,
          MarketUsTop20NyscViewModel_HiltModules.KeyModule.class,
          MarketUsTop20NyseMarketViewModel_HiltModules.KeyModule.class,
          MarketViewModel_HiltModules.KeyModule.class,
          MarketWarrantCbbcDistributionViewModel_HiltModules.KeyModule.class,
          MarketWarrantCbbcStockListViewModel_HiltModules.KeyModule.class,
          MarketWarrantCbbcViewModel_HiltModules.KeyModule.class,
          NewsArticleViewModel_HiltModules.KeyModule.class,
          QuoteBrokerQueueViewModel_HiltModules.KeyModule.class,
          QuoteCapitalFlowPieViewModel_HiltModules.KeyModule.class,
          QuoteCapitalFlowTransChartViewModel_HiltModules.KeyModule.class,
          QuoteCapitalFlowTurnoverViewModel_HiltModules.KeyModule.class,
          QuoteTabNewsViewModel_HiltModules.KeyModule.class,
          QuoteTabOverviewViewModel_HiltModules.KeyModule.class,
          QuoteViewModel_HiltModules.KeyModule.class,
          QuoteWarrantCbbcFilterTypeOverlayViewModel_HiltModules.KeyModule.class,
          QuoteWarrantCbbcViewModel_HiltModules.KeyModule.class,
          ResetPassword2faLoginViewModel_HiltModules.KeyModule.class,
          ResetPasswordConfirmPasswordViewModel_HiltModules.KeyModule.class,
          ResetPasswordVerifyViewModel_HiltModules.KeyModule.class,
          SearchAutoCompleteViewModel_HiltModules.KeyModule.class,
          SearchChartIndexViewModel_HiltModules.KeyModule.class,
          SearchDefaultViewModel_HiltModules.KeyModule.class,
          SearchRecommendationViewModel_HiltModules.KeyModule.class,
          SearchStaticIndexViewModel_HiltModules.KeyModule.class,
          SettingChangePasswordViewModel_HiltModules.KeyModule.class,
          SettingChangeUsernameViewModel_HiltModules.KeyModule.class,
          SettingClearCacheViewModel_HiltModules.KeyModule.class,
          SettingMainViewModel_HiltModules.KeyModule.class,
          SettingNotificationViewModel_HiltModules.KeyModule.class,
          SettingPriceUpDownViewModel_HiltModules.KeyModule.class,
          StockScreenerViewModel_HiltModules.KeyModule.class,
          TradeCashOverviewViewModel_HiltModules.KeyModule.class,
          TradeHistoryViewModel_HiltModules.KeyModule.class,
          TradeOrderBookViewModel_HiltModules.KeyModule.class,
          TradeOrderConfirmationViewModel_HiltModules.KeyModule.class,
          TradeOrderModificationViewModel_HiltModules.KeyModule.class,
          TradePlaceOrderViewModel_HiltModules.KeyModule.class,
          TradePortfolioViewModel_HiltModules.KeyModule.class,
          TradeViewModel_HiltModules.KeyModule.class,
          UatQuickLoginViewModel_HiltModules.KeyModule.class,
          WatchlistEditViewModel_HiltModules.KeyModule.class,
          WatchlistViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained by the retained-component manager through SingletonC's
    // ActivityRetainedComponentBuilderEntryPoint. Its product is cached per activity lifecycle
    // owner, so @ActivityRetainedScoped bindings survive rotation but not the activity finishing.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(
      modules = {
          DataModule.class,
          ApplicationContextModule.class,
          DataStoreModule.class,
          DispatcherModule.class,
          FirebaseModule.class,
          HiltWrapper_CoroutineScopesModule.class,
          HiltWrapper_DispatchersModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LoginModule.class,
          SharedPreferencesModule.class,
          SingletonHandlerModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements UtradeApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Attaches ActivityC as a child of whichever component installs this module; here that is
   * ActivityRetainedC. Installing it on a different component would move activity components to a
   * different parent and change which scoped bindings they can see.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder under the library's ActivityComponentBuilder type.
     * ActivityRetainedC's ActivityComponentBuilderEntryPoint can then return it to the activity
     * component manager without that manager knowing this app's concrete builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, which makes ActivityRetainedC a direct child of the root. All
   * activity, fragment, view and ViewModel components therefore inherit singleton bindings through
   * it.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets SingletonC hand out the retained-component builder under the
     * ActivityRetainedComponentBuilder type through the entry point SingletonC implements. Without
     * this binding that entry point would have no provider and the graph would fail validation.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentC.Builder to FragmentComponentBuilder. This is the type ActivityC's
     * FragmentComponentBuilderEntryPoint returns to FragmentComponentManager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on SingletonC, making ServiceC a sibling of the activity-retained branch. Service
   * components cannot depend on activity-scoped or retained-scoped bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder under ServiceComponentBuilder. SingletonC's
     * ServiceComponentBuilderEntryPoint depends on it.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so ViewModel components are built from the retained component.
   * They never see ActivityC bindings, which would be recreated on configuration change.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder under ViewModelComponentBuilder, the type the Hilt ViewModel
     * factory requests when it creates a Hilt-bound ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on FragmentC only. Views hosted in a fragment get fragment-scoped bindings through
   * it, while views attached to an activity use ViewC instead.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, returned by FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, making ViewC a direct child of the activity component, parallel to
   * FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder under ViewComponentBuilder, the type ActivityC's
     * ViewComponentBuilderEntryPoint hands to ViewComponentManager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }
}
