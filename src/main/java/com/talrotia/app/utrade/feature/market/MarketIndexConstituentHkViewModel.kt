/*
 * Holds sortable lists of Hong Kong index constituents for four tabs, each served by its own
 * TabModel. In a TabModel, a sorting state feeds a stock code request, whose result feeds a stock
 * data request, whose result is turned into a remark string. A new sorting value cancels the old
 * requests through flatMapLatest. Both request flows are shared in viewModelScope, start with
 * Loading and stop 200 ms after their last subscriber leaves.
 */
package com.talrotia.app.utrade.feature.market

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.GetMarketHkIndexConstituentStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkStockDataUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.HkIndexConstituentSortRequestParameter
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MarketIndexConstituentHkViewModel
@Inject
constructor(
    @ApplicationContext private val applicationContext: Context,
    val getMarketHkIndexConstituentStockCode: GetMarketHkIndexConstituentStockCodeUseCase,
    val getMarketHkStockData: GetMarketHkStockDataUseCase,
    val appSettingsHandler: AppSettingsHandler,
) : ViewModel() {
    // Selected tab, set only through updateSelectedTab; starts at
    // MarketIndexConstituentHkTab.DEFAULT.
    private val tabStateFlow: MutableStateFlow<MarketIndexConstituentHkTab> =
        MutableStateFlow(MarketIndexConstituentHkTab.DEFAULT)

    // Builds one TabModel per listed tab when the ViewModel is constructed. Looking up a tab
    // missing from this list returns null.
    val tabToModel = listOf(
        MarketIndexConstituentHkTab.BLUE_CHIPS,
        MarketIndexConstituentHkTab.TEH,
        MarketIndexConstituentHkTab.CEI,
        MarketIndexConstituentHkTab.RED_CHIPS,
    ).associateWith { tab ->
        TabModel(category = tab.apiCategory, appSettingsHandler = appSettingsHandler)
    }

    fun updateSelectedTab(tab: MarketIndexConstituentHkTab) {
        tabStateFlow.value = tab
    }

    // Inner class, so each tab uses the ViewModel's applicationContext, viewModelScope and
    // DEFAULT_SORTING.
    inner class TabModel(
        val category: HkIndexConstituentSortRequestParameter.Category,
        val appSettingsHandler: AppSettingsHandler,
    ) {
        /**
         * Collected eagerly for the ViewModel's lifetime; reads true until the settings flow
         * emits.
         */
        val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler
            .isPriceUpDownGreenUp()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = true,
            )

        private val _sorting = MutableStateFlow<QuoteseDataSorting>(DEFAULT_SORTING)

        val sorting: StateFlow<QuoteseDataSorting> = _sorting.asStateFlow()

        /**
         * The app locale and current HK quote type are read again on each sorting emission, so
         * they are captured per request rather than once. The category key in subscriberName keeps
         * each tab's subscriber names apart.
         */
        val stockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> = sorting
            .flatMapLatest { sort ->
                getMarketHkIndexConstituentStockCode(
                    quotationRight = ConfigurationUtils.HK.currentQuoteType,
                    parameter =
                    HkIndexConstituentSortRequestParameter(
                        appLocale = getCurrentAppLocale(applicationContext),
                        categoryType = category,
                        sorting = sort,
                    ),
                    subscriberName = "market_hk_constituent_lv2_${category.key}_stock_code",
                )
            }.restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(200L),
                initialValue = ApiResult.Loading,
            )

        /**
         * Stays null until the UI sets a row range. The flow itself is handed to the data use
         * case, not its current value.
         */
        val activeDataRange = MutableStateFlow<IntRange?>(null)
        /**
         * Waits on stockCodes, so a new sorting value also cancels the running stock data request.
         */
        val constituentDataResult: RestartableStateFlow<ApiResult<List<StockDataNew>>> = stockCodes
            .flatMapLatest { stockCodeResult ->
                when (stockCodeResult) {
                    // Loading passes through as is, while an Error result is thrown instead of
                    // being emitted as a value.
                    ApiResult.Loading -> flowOf(ApiResult.Loading)
                    is ApiResult.Error -> throw Exception(stockCodeResult.exception)
                    is ApiResult.Success -> {
                        val stockCodeList = stockCodeResult.data
                        getMarketHkStockData(
                            context = applicationContext,
                            quotationRight = ConfigurationUtils.HK.currentQuoteType,
                            stockCodes = stockCodeList,
                            activeDataRange = activeDataRange,
                            subscriberName = "market_hk_constituent_lv2_${category.key}_stock_data",
                        )
                    }
                }
            }.restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(200L),
                initialValue = ApiResult.Loading,
            )

        // Remark text for the quotation access right of the latest constituent data
        val quotationAccessRightRemarks: Flow<String?> = constituentDataResult
            .map { stockDataResult ->
                stockDataResult.successConnectionTag?.run {
                    // Falls back to an empty timestamp when createApiResponseTimestamp gives null,
                    // so the Delayed text is still built.
                    val responseTimestamp =
                        QuoteseApi.createApiResponseTimestamp(
                            stockDataResult.successLocalDateTime,
                            stockDataResult.successTimeZone,
                        ) ?: ""

                    // RealTime data gets no remark. The whole map also yields null when
                    // successConnectionTag is null, such as while Loading.
                    when (this) {
                        ApiResult.ConnectionTag.Snapshot.RealTime -> null
                        ApiResult.ConnectionTag.Snapshot.Delayed ->
                            QuotationAccessRightRemark.Market.Inner.IndexConstituent.Hk
                                .DLSS
                                .getStringDesc(responseTimestamp)
                                .toString(applicationContext)
                        ApiResult.ConnectionTag.Streaming ->
                            QuotationAccessRightRemark.Market.Inner.IndexConstituent.Hk
                                .Streaming
                                .stringDesc
                                .toString(applicationContext)
                    }
                }
            }

        /**
         * Runs in viewModelScope and returns the Job. Whenever switchToOrInvertUobCustomized
         * returns null, sorting resets to DEFAULT_SORTING, turnover descending.
         */
        fun updateSorting(sorting: QuoteseDataSorting): Job = viewModelScope.launch {
            _sorting.value = _sorting.value.switchToOrInvertUobCustomized(sorting, DEFAULT_SORTING) ?: DEFAULT_SORTING
        }

        /**
         * Restarts only constituentDataResult. stockCodes is not restarted directly here.
         */
        suspend fun refresh() {
            constituentDataResult.restart()
        }
    }

    companion object {
        /**
         * Initial sorting for every tab, and the fallback used by updateSorting.
         */
        private val DEFAULT_SORTING = QuoteseDataSorting.ByTurnover.Descending
    }
}
