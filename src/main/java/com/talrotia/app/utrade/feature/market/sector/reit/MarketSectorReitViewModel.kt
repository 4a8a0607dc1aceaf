/*
 * Builds the state for a REIT sector list. The current sort order drives a request for REIT stock
 * codes, and each successful code list is turned into a stock-data flow for those codes. Both
 * flows are shared in the view model scope, stop 200 ms after the last collector leaves, and begin
 * as Loading. Sort changes go through updateSorting and re-run the whole chain through
 * flatMapLatest, while refresh restarts only the content flow.
 */
package com.talrotia.app.utrade.feature.market.sector.reit

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.currentAppLocale
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.GetMarketHkStockDataUseCase
import com.talrotia.app.utrade.data.domain.GetReitStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.ReitSortRequestParameter
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
@OptIn(ExperimentalCoroutinesApi::class)
class MarketSectorReitViewModel @Inject constructor(

    @ApplicationContext private val applicationContext: Context,

    getReitStockCodes: GetReitStockCodeUseCase,

    getMarketHkStockData: GetMarketHkStockDataUseCase,

    appSettingsHandler: AppSettingsHandler,

    ) : ViewModel() {

    /**
     * Started eagerly with true as the first value, so the colour preference is read as soon as
     * the view model exists, even before anything collects it.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = true
        )

    /**
     * Only updateSorting writes this, and it starts at the shared default.
     */
    private val _sorting: MutableStateFlow<QuoteseDataSorting> =
        MutableStateFlow(DEFAULT_SORTING)

    val sorting: StateFlow<QuoteseDataSorting> =
        _sorting.asStateFlow()

    /**
     * Starts as null and is written directly from outside. It is passed to the stock-data use case
     * as a flow, not a value, so later changes reach that use case without asking for the codes
     * again.
     */
    val activeDataRange = MutableStateFlow<IntRange?>(null)

    /**
     * flatMapLatest cancels a pending code request when the sorting changes. Every request asks
     * for codes starting at 0 with a size of 500.
     */
    val stockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> =
        sorting.flatMapLatest { sorting ->

            getReitStockCodes(
                quotationRight = ConfigurationUtils.HK.currentQuoteType,
                requestParam = ReitSortRequestParameter(
                    appLocale = applicationContext.currentAppLocale,
                    sorting = sorting,
                    from = 0,
                    size = 500,
                ),
                subscriberName = "market_hk_sector_lv2_reit_stock_code",
            )
        }.restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 200L),
            initialValue = ApiResult.Loading,
        )

    /**
     * Re-keyed on each code-list state. While codes reload after a sort change, Loading passes
     * straight through to this flow.
     */
    val contentData: RestartableStateFlow<ApiResult<List<StockDataNew>>> =
        stockCodes.flatMapLatest { stockCodes ->

            when (stockCodes) {

                ApiResult.Loading -> flowOf(ApiResult.Loading)

                is ApiResult.Error -> throw Exception(stockCodes.exception)

                is ApiResult.Success -> {

                    // The quote type is read again each time a new code list arrives.
                    getMarketHkStockData(
                        context = applicationContext,
                        quotationRight = ConfigurationUtils.HK.currentQuoteType,
                        stockCodes = stockCodes.data,
                        activeDataRange = activeDataRange,
                        subscriberName = "market_hk_sector_lv2_reit_stock_data",
                    )
                }
            }
        }.restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 200L),
            initialValue = ApiResult.Loading,
        )

    /**
     * This is a plain Flow, so each collector runs its own mapping over contentData. A result
     * without a connection tag gives no remark.
     */
    val quotationAccessRightRemarks: Flow<String?> = contentData.map { contentData ->

        val timestamp = contentData.successConnectionTag ?: return@map null

        // If no timestamp can be built, the datetime falls back to an empty string.
        val datetime = QuoteseApi.createApiResponseTimestamp(
            contentData.successLocalDateTime,
            contentData.successTimeZone,
        ) ?: ""

        // Delayed snapshots get a remark that includes the datetime, real-time snapshots get none,
        // and streaming gets a fixed remark.
        when (timestamp) {

            ApiResult.ConnectionTag.Snapshot.Delayed -> QuotationAccessRightRemark
                .Market.Inner.Sector.Hk1.DLSS.getStringDesc(datetime)
                .toString(applicationContext)

            ApiResult.ConnectionTag.Snapshot.RealTime -> null

            ApiResult.ConnectionTag.Streaming -> QuotationAccessRightRemark
                .Market.Inner.Sector.Hk1.Streaming.stringDesc
                .toString(applicationContext)
        }
    }

    fun updateSorting(sorting: QuoteseDataSorting): Job =

        viewModelScope.launch {

            // Combines the current sorting, the requested one and the default. A null result is
            // replaced by the default on the next line.
            val newSorting = _sorting.value
                .switchToOrInvertUobCustomized(sorting, DEFAULT_SORTING)

            _sorting.value = newSorting ?: DEFAULT_SORTING
        }

    suspend fun refresh() {

        // Only the content flow is restarted, so the cached code list is reused.
        contentData.restart()
    }

    companion object {

        /**
         * Used both as the initial sort and as the fallback in updateSorting.
         */
        private val DEFAULT_SORTING = QuoteseDataSorting.ByTurnover.Descending
    }
}
