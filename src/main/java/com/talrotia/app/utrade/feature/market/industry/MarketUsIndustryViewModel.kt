/*
 * Builds the state for a US industry list screen. A list of industries is fetched, and each
 * successful result is replaced by a data flow for those industries. The stock-code flow and the
 * market-status flow are restartable, so refreshData re-runs both. industryData follows the stock
 * codes, and the access-right remark combines industryData with the market status to choose a text
 * for each connection tag. Each flow runs in viewModelScope and stops shortly after its last
 * subscriber leaves, except the colour setting, which starts eagerly.
 */
package com.talrotia.app.utrade.feature.market.industry

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.MarketIndustryData
import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewDataUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

abstract class MarketUsIndustryViewModel(
    applicationContext: Context,
    isIndustryUp: Boolean,
    getStockCodes: GetMarketUsIndustryOverviewStockCodeUseCase,
    getStockData: GetMarketUsIndustryOverviewDataUseCase,
    getUsMarketStatus: GetUsMarketStatusUseCase,
    appSettingsHandler: AppSettingsHandler
) : ViewModel() {

    /**
     * Starts eagerly with true as the initial value, so the colour setting has a value before the
     * settings flow first emits.
     */
    val isPriceUpDownGreenUp = appSettingsHandler.isPriceUpDownGreenUp().stateIn(
        viewModelScope, SharingStarted.Eagerly, true
    )

    /**
     * Stays null until something sets it. The same MutableStateFlow object is handed to every
     * getStockData call, so values set later are visible through that object.
     */
    val activeDataRange = MutableStateFlow<IntRange?>(null)

    /**
     * Requests 50 industries, leading or lagging depending on isIndustryUp, and holds Loading
     * until the first result arrives.
     */
    val stockCodes: RestartableStateFlow<ApiResult<List<MarketIndustryData>>> = getStockCodes(
        ConfigurationUtils.currentQuotationRight.usRight, isLeadingIndustry = isIndustryUp, size = 50
    ).restartableStateIn(
        viewModelScope, SharingStarted.WhileSubscribed(100L), ApiResult.Loading
    )

    private val usMarketStatus: RestartableStateFlow<UsMarketStatus> = getUsMarketStatus(
        context = applicationContext,
        ConfigurationUtils.currentQuotationRight.usRight,
        subscriberName = "market_us_industry_lv2_market_status"
    ).map { it.successData ?: UsMarketStatus.UNKNOWN }.restartableStateIn(
        viewModelScope, SharingStarted.WhileSubscribed(300L), UsMarketStatus.UNKNOWN
    )

    /**
     * transformLatest cancels the previous data flow whenever stockCodes emits again, for example
     * after refreshData, so only the newest code list feeds industryData. The subscriber name is
     * unique per up or down list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val industryData: StateFlow<ApiResult<List<MarketIndustryData>>> = stockCodes.transformLatest { result ->
        emitAll(
            when (result) {
                is ApiResult.Success -> getStockData(
                    context = applicationContext,
                    ConfigurationUtils.currentQuotationRight.usRight,
                    result.data,
                    activeDataRange = activeDataRange,
                    subscriberName = "market_lv2_us_industry_${if (isIndustryUp) "up" else "down"}_stock_data"
                )

                is ApiResult.Error -> flowOf(ApiResult.Error())
                // An Error from the code list is re-emitted as a new Error() that carries none of
                // the original result's fields.
                ApiResult.Loading -> flowOf(ApiResult.Loading)
            }
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(300L), ApiResult.Loading)

    /**
     * Emits null until a success with a connection tag arrives, and also for real-time snapshots.
     * A missing timestamp becomes an empty string.
     */
    val quotationAccessRightRemarks = combine(industryData, usMarketStatus) { industryData, usMarketStatus ->
        val connectionTag = industryData.successConnectionTag ?: return@combine null
        val timestamp = QuoteseApi.createApiResponseTimestamp(
            industryData.successLocalDateTime, industryData.successTimeZone
        ) ?: ""

        val statusString = with(UsMarketStatus) { usMarketStatus.getString(applicationContext) }
        when(connectionTag) {
            ApiResult.ConnectionTag.Snapshot.RealTime -> null
            ApiResult.ConnectionTag.Snapshot.Delayed -> QuotationAccessRightRemark.Market.Inner.Industry.Us.DLSS.getStringDesc(timestamp, statusString).toString(applicationContext)
            ApiResult.ConnectionTag.Streaming -> QuotationAccessRightRemark.Market.Inner.Industry.Us.Streaming.getStringDesc(statusString).toString(applicationContext)
        }
    }

    /**
     * Only the two source flows are restarted, because industryData and the remark derive from
     * them and update on their own.
     */
    fun refreshData() = viewModelScope.launch {
        stockCodes.restart()
        usMarketStatus.restart()
    }
}
