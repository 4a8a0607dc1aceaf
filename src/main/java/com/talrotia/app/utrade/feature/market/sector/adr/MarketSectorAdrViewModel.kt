/*
 * Shows Hong Kong ADR stock data with a note on how current the quotes are. Stock codes are loaded
 * in ascending code order and shared while the screen collects them. Each new code list starts a
 * fresh stock data load, and the previous load is cancelled. The result is exposed as a
 * restartable state that refresh can re-run. The remark text is derived from the connection tag of
 * the latest successful result.
 */
package com.talrotia.app.utrade.feature.market.sector.adr

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.MarketAdrData
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.GetMarketHkAdrStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkAdrStockDataUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.ranges.IntRange

@HiltViewModel
class MarketSectorAdrViewModel @Inject constructor(
    @param:ApplicationContext private val applicationContext: Context,
    getStockCode: GetMarketHkAdrStockCodeUseCase,
    getStockData: GetMarketHkAdrStockDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {

    companion object {
        private val DEFAULT_SORTING = QuoteseDataSorting.ByCode.Ascending
    }

    /**
     * Reports true until the settings flow emits, because it starts eagerly with that initial
     * value.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> =
        appSettingsHandler.isPriceUpDownGreenUp()
            .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = true)

    /**
     * Null means no range has been set yet. This same MutableStateFlow is handed to getStockData,
     * so ranges the UI writes here reach the running load without restarting it.
     */
    val activeDataRange = MutableStateFlow<IntRange?>(null)

    /**
     * Starts with an empty list until the use case emits. The upstream keeps running for 200 ms
     * after the last collector leaves, so a quick resubscribe reuses it.
     */
    val stockCodes: StateFlow<List<String>> = getStockCode(sorting = DEFAULT_SORTING)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 200),
            initialValue = emptyList()
        )

    /**
     * transformLatest cancels the previous getStockData collection whenever the codes change. The
     * initial empty list is also passed as codes. Collectors see Loading before the first
     * emission.
     */
    val stockDataResult: RestartableStateFlow<ApiResult<List<MarketAdrData>>> = stockCodes.transformLatest { data ->
        emitAll(
            getStockData(
                context = applicationContext,
                quotationRight = ConfigurationUtils.HK.currentQuoteType,
                codes = data,
                activeDataRange = activeDataRange,
                subscriberName = "market_lv2_hk_adr_stock_data"
            )
        )
    }.restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 200),
        initialValue = ApiResult.Loading
    )

    /**
     * Emits null when the result has no success connection tag, or when that tag is RealTime.
     */
    val quotationAccessRightRemarks: Flow<String?> = stockDataResult.map { result ->
        result.successConnectionTag?.let { tag ->
            when (tag) {
                // If createApiResponseTimestamp returns null, an empty timestamp is passed to the
                // delayed-quote remark.
                ApiResult.ConnectionTag.Snapshot.Delayed ->
                    QuotationAccessRightRemark.Market.Inner.Sector.Hk1.DLSS
                        .getStringDesc(timestamp = QuoteseApi.createApiResponseTimestamp(
                            result.successLocalDateTime,
                            result.successTimeZone,
                        ) ?: "")
                        .toString(applicationContext)

                ApiResult.ConnectionTag.Snapshot.RealTime ->
                    null

                ApiResult.ConnectionTag.Streaming ->
                    QuotationAccessRightRemark.Market.Inner.Sector.Hk1.Streaming
                        .stringDesc
                        .toString(applicationContext)
            }
        }
    }

    /**
     * Suspends until restart on stockDataResult returns.
     */
    suspend fun refresh() {
        this.stockDataResult.restart()
    }
}
