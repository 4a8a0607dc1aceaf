/*
 * Builds a top-20 Hong Kong stock ranking for a category that each subclass supplies, as a chain
 * of flows. A sorting state drives a stream of ranked stock codes. Each successful code list is
 * swapped for a stream of quote data narrowed by the active data range. The latest data result
 * feeds a remark text for delayed or streaming quotes. A sorting change rebuilds the whole chain,
 * while refreshData restarts only the data stream.
 */
package com.talrotia.app.utrade.feature.market.top20

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingDataUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
abstract class MarketTop20StockBaseViewModel(
    applicationContext: Context,
    getStockCodes: GetMarketHkStockRankingStockCodeUseCase,
    getStockData: GetMarketHkStockRankingDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {

    companion object {
        private val DEFAULT_SORTING = QuoteseDataSorting.ByPerChange.Descending
    }

    /**
     * Shared eagerly, so it stays collected for the ViewModel's whole life and reads true until
     * the setting first emits.
     */
    val isPriceUpDownGreenUp = appSettingsHandler.isPriceUpDownGreenUp().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true,
    )

    private val stockRankingSortingStateFlow = MutableStateFlow<QuoteseDataSorting>(
        value = DEFAULT_SORTING
    )

    /**
     * Stays null until the screen sets a range. The flow itself is handed to the data request, so
     * later range changes reach it without rebuilding the chain.
     */
    val activeDataRange = MutableStateFlow<IntRange?>(
        value = null
    )

    /**
     * getCategory is called inside this lambda when the flow is collected, not while the base
     * class is constructed. For example, category 3 gives the subscriber name suffix "_cat_3".
     * distinctUntilChanged stops an equal code list from resubscribing the data stream.
     */
    val stockCodes = stockRankingSortingStateFlow.flatMapLatest { sorting ->
        getStockCodes.invoke(
            context = applicationContext,
            quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
            sorting = sorting,
            category = getCategory(),
            size = 20,
            subscriberName = "market_lv2_hk_ranking_codes_cat_${getCategory()}",
        )
    }.distinctUntilChanged().restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(200L),
        initialValue = ApiResult.Loading,
    )

    /**
     * Only a successful code list starts a data request. An error is replaced by a new
     * ApiResult.Error() without the original details, and Loading passes through unchanged.
     */
    val stockRankingDataResult = stockCodes.flatMapLatest { apiResult ->
        when (apiResult) {
            is ApiResult.Success -> getStockData.invoke(
                context = applicationContext,
                quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
                codes = apiResult.data,
                activeDataRange = activeDataRange,
                subscriberName = "market_lv2_hk_stock_ranking_data_cat_${getCategory()}",
            )

            is ApiResult.Error -> flowOf(ApiResult.Error())

            ApiResult.Loading -> flowOf(ApiResult.Loading)
        }
    }.restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(300L),
        initialValue = ApiResult.Loading,
    )

    /**
     * Yields null when the result carries no success connection tag. The time text falls back to
     * an empty string when no timestamp can be built.
     */
    val quotationAccessRightRemarks = stockRankingDataResult.map { apiResult ->
        val connectionTag = apiResult.successConnectionTag ?: return@map null
        val timeText = QuoteseApi.createApiResponseTimestamp(
            apiResult.successLocalDateTime,
            apiResult.successTimeZone,
        ).orEmpty()

        return@map when (connectionTag) {
            ApiResult.ConnectionTag.Snapshot.Delayed -> QuotationAccessRightRemark.Market.Inner.TopMovers.Hk.DLSS.getStringDesc(timeText)
                .toString(applicationContext)

            // Real-time snapshots need no remark.
            ApiResult.ConnectionTag.Snapshot.RealTime -> null

            ApiResult.ConnectionTag.Streaming -> QuotationAccessRightRemark.Market.Inner.TopMovers.Hk.Streaming.stringDesc
                .toString(applicationContext)
        }
    }

    /**
     * Must return the same value on every call, because it sets both the request category and the
     * subscriber names.
     */
    protected abstract fun getCategory(): Int

    fun refreshData() = viewModelScope.launch {
        stockRankingDataResult.restart()
    }

    /**
     * Assigning a sorting equal to the current one emits nothing, because StateFlow skips equal
     * values.
     */
    fun updateStockRankingSorting(sorting: QuoteseDataSorting) {
        stockRankingSortingStateFlow.value = sorting
    }

}
