/*
 * Loads an HK industry ranking in two stages and exposes it to the UI as state flows. stockCodes
 * fetches up to 50 industry entries for the current HK quotation right. Once that succeeds,
 * industryData switches to a data stream built from that list and from the live activeDataRange
 * flow. quotationAccessRightRemarks turns the way the data arrived into a remark string.
 * refreshData restarts stockCodes, and the change cascades into industryData.
 */
package com.talrotia.app.utrade.feature.market.industry

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.MarketIndustryData
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewDataUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class MarketIndustryViewModel(
    applicationContext: Context,
    isIndustryUp: Boolean,
    getStockCodes: GetMarketHkIndustryOverviewStockCodeUseCase,
    getStockData: GetMarketHkIndustryOverviewDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {
    /**
     * Shared eagerly with true as the starting value, so it can be read before any collector
     * attaches or the setting emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp().stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Null until the UI sets a range. The data use case receives this flow itself, not a snapshot,
     * so later updates reach it.
     */
    val activeDataRange = MutableStateFlow<IntRange?>(null)

    /**
     * Stops 100 ms after the last subscriber leaves. Subscriber names differ by direction, for
     * example "market_lv2_hk_industry_up_stock_codes" when isIndustryUp is true.
     */
    val stockCodes: RestartableStateFlow<ApiResult<List<MarketIndustryData>>> = getStockCodes(
        context = applicationContext,
        quotationRight = ConfigurationUtils.getCurrentQuotationRight().hkRight,
        isLeadingIndustry = isIndustryUp,
        size = 50,
        subscriberName = "market_lv2_hk_industry_${if (isIndustryUp) "up" else "down"}_stock_codes",
    ).restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(100),
        ApiResult.Loading,
    )

    /**
     * flatMapLatest cancels the previous data stream whenever stockCodes emits, so a refresh or
     * failure drops the old subscription. Errors are re-emitted as a new ApiResult.Error().
     */
    val industryData: StateFlow<ApiResult<List<MarketIndustryData>>> = stockCodes.flatMapLatest { stockCodes ->
        when(stockCodes) {
            is ApiResult.Success -> getStockData(
                context = applicationContext,
                quotationRight = ConfigurationUtils.getCurrentQuotationRight().hkRight,
                industryDataList = stockCodes.data,
                activeDataRange = activeDataRange,
                subscriberName = "market_lv2_hk_industry_${if (isIndustryUp) "up" else "down"}_stock_data",
            )
            is ApiResult.Error -> flowOf(ApiResult.Error())
            ApiResult.Loading -> flowOf(ApiResult.Loading)
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(300),
        ApiResult.Loading,
    )

    /**
     * This is a plain mapped Flow with no stateIn, so each collector runs the mapping itself.
     */
    val quotationAccessRightRemarks = industryData.map { industryData ->
        when (industryData.successConnectionTag) {
            // Delayed snapshots show a remark carrying the response timestamp, or an empty string
            // when no timestamp can be built.
            ApiResult.ConnectionTag.Snapshot.Delayed -> {
                QuotationAccessRightRemark.Market.Inner.Industry.Hk.DLSS.getStringDesc(
                    QuoteseApi.createApiResponseTimestamp(
                        industryData.successLocalDateTime,
                        industryData.successTimeZone,
                    ) ?: ""
                ).toString(applicationContext)
            }
            // Real-time snapshots and results without a success tag show no remark.
            ApiResult.ConnectionTag.Snapshot.RealTime -> {
                null
            }
            ApiResult.ConnectionTag.Streaming -> {
                QuotationAccessRightRemark.Market.Inner.Industry.Hk.Streaming.stringDesc.toString(applicationContext)
            }
            null -> {
                null
            }
        }
    }

    /**
     * Returns the launched Job.
     */
    fun refreshData() = viewModelScope.launch {
        stockCodes.restart()
    }
}
