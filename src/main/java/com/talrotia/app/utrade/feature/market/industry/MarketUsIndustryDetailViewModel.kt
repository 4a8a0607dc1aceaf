/*
 * Drives a US industry detail screen from one selected industry code. That code feeds three
 * chains: the industry name, a four-number industry summary, and a list of stock codes that is
 * re-queried whenever the sorting changes. The stock codes then feed a stock-data flow, which is
 * combined with the US market status to build an access-right remark. The selected code, the
 * sorting and the active data range are the shared inputs that callers change, and
 * updateSelectedIndustryCode must be called before any chain works with a real code instead of the
 * initial empty string.
 */
package com.talrotia.app.utrade.feature.market.industry

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.data.domain.market.us.FormatMarketUsIndustryNameUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryAduiDataUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryDetailDataUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryStockCodeUseCase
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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MarketUsIndustryDetailViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getIndustryName: FormatMarketUsIndustryNameUseCase,
    getAduiData: GetMarketUsIndustryAduiDataUseCase,
    getStockCodes: GetMarketUsIndustryStockCodeUseCase,
    getStockData: GetMarketUsIndustryDetailDataUseCase,
    getUsMarketStatus: GetUsMarketStatusUseCase,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {

    /**
     * Starts eagerly so the colour preference is ready before the screen collects it, and holds
     * true until the settings flow emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Every derived chain starts from this value, so those chains first run with the empty string
     * until a real code is set.
     */
    private val selectedIndustryCode = MutableStateFlow("")

    /**
     * A StateFlow skips values equal to its current one, so setting the same code again triggers
     * nothing; use refresh to reload instead.
     */
    fun updateSelectedIndustryCode(code: String) = viewModelScope.launch {
        selectedIndustryCode.value = code
    }

    /**
     * A null or empty formatted name becomes an Error holding a plain Exception with no message.
     */
    val industryNameUiState: RestartableStateFlow<IndustryNameUiState> = selectedIndustryCode
        .transformLatest {
            // transformLatest drops any name lookup still running for the previous code once a new
            // code arrives.
            emit(getIndustryName(it))
        }
        .map { industryName ->
            if (!industryName.isNullOrEmpty()) IndustryNameUiState.Success(industryName) else IndustryNameUiState.Error(Exception())
        }
        .restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(200),
            initialValue = IndustryNameUiState.Loading,
        )

    val industryAduiData: RestartableStateFlow<IndustryAduiUiState> = selectedIndustryCode
        .transformLatest {
            // The quotation right is read again each time the code changes, and switching codes
            // cancels collection of the previous code's data flow.
            emitAll(getAduiData(ConfigurationUtils.currentQuotationRight.usRight, it))
        }
        .map { result ->
            when (result) {
                is ApiResult.Loading -> IndustryAduiUiState.Loading
                is ApiResult.Error -> IndustryAduiUiState.Error(result.exception)
                is ApiResult.Success -> {
                    // A null value, a split that does not give four parts, or any unparsable part
                    // leads to null, and the elvis operator then turns that into Error(). For
                    // example, "1.5|2000|300|0.8" gives Success, while "1.5|2000|300" has three
                    // parts and gives Error.
                    runCatching {
                        // The value holds exactly four numeric fields separated by "|"
                        result.data.value?.split("|")?.let { strings ->
                            if (strings.size == 4) {
                                val newStrengthIndex = strings[0].toDoubleOrNull()
                                val totalMarketCapUsd = strings[1].toDoubleOrNull()
                                val totalVolume = strings[2].toDoubleOrNull()
                                val industryDividendYield = strings[3].toDoubleOrNull()
                                // All four numbers must parse, so a single bad field rejects the
                                // whole summary.
                                if (newStrengthIndex != null && totalMarketCapUsd != null && totalVolume != null && industryDividendYield != null) {
                                    IndustryAduiUiState.Success(
                                        InternalIndustryAduiData(
                                            result.data.code,
                                            newStrengthIndex,
                                            totalMarketCapUsd,
                                            totalVolume,
                                            industryDividendYield
                                        )
                                    )
                                } else null
                            } else null
                        }
                    }.getOrNull() ?: IndustryAduiUiState.Error()
                }
            }
        }
        .restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(200),
            initialValue = IndustryAduiUiState.Loading,
        )

    /**
     * Holds the current sorting, which starts as DEFAULT_SORTING; stockCodes re-queries the codes
     * whenever it changes.
     */
    private val _sorting = MutableStateFlow<QuoteseDataSorting>(DEFAULT_SORTING)

    val sorting = _sorting.asStateFlow()

    /**
     * Replaces the sorting directly and does not restart the stock data.
     */
    fun setSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
        _sorting.value = sorting
    }

    /**
     * Passes the requested sorting and the default to switchToOrInvertUobCustomized and falls back
     * to DEFAULT_SORTING when it returns null.
     */
    fun updateSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
        _sorting.value = _sorting.value.switchToOrInvertUobCustomized(sorting, DEFAULT_SORTING) ?: DEFAULT_SORTING
        // The new sorting already reaches stockCodes through its flow, and this additionally
        // restarts the stock-data flow.
        industryOverviewDataResult.restart()
    }

    /**
     * Starts as null and is handed to the stock-data use case as a live flow, so later range
     * changes reach it without a restart.
     */
    val activeDataRange = MutableStateFlow<IntRange?>(null)

    /**
     * The nested transformLatest means a new industry code cancels the sorting-driven query for
     * the old code, while a new sorting re-queries the codes for the current industry.
     */
    val stockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> = selectedIndustryCode
        .transformLatest { industryCode ->
            emitAll(
                sorting.transformLatest { sortingValue ->
                    emitAll(
                        getStockCodes(
                            context = applicationContext,
                            quotationRight = ConfigurationUtils.currentQuotationRight.usRight,
                            industryCode = industryCode,
                            sorting = sortingValue,
                        )
                    )
                }
            )
        }
        .restartableStateIn(
            scope = viewModelScope,
            SharingStarted.WhileSubscribed(200),
            ApiResult.Loading,
        )

    /**
     * Each new stockCodes result cancels the previous stock-data fetch. Loading is passed through,
     * Error is replaced by an Error without the original exception, and Success starts fetching
     * data for the returned codes.
     */
    val industryOverviewDataResult: RestartableStateFlow<ApiResult<List<StockDataNew>>> = stockCodes
        .transformLatest { result ->
            emitAll(
                when (result) {
                    is ApiResult.Error -> flowOf(ApiResult.Error())
                    is ApiResult.Loading -> flowOf(ApiResult.Loading)
                    is ApiResult.Success -> {
                        getStockData(
                            applicationContext,
                            ConfigurationUtils.currentQuotationRight.usRight,
                            result.data,
                            activeDataRange,
                            "market_lv3_industry_us_detail_stock_data"
                        )
                    }
                }
            )
        }
        .restartableStateIn(
            scope = viewModelScope,
            SharingStarted.WhileSubscribed(1000),
            ApiResult.Loading,
        )

    /**
     * Unlike the chains above, the quotation right is read once here, when the view model is
     * built.
     */
    private val usMarketStatus = getUsMarketStatus(
        context = applicationContext,
        quotationRight = ConfigurationUtils.currentQuotationRight.usRight,
        subscriberName = "market_us_industry_lv3_market_status"
    )
        .map { it.successData ?: UsMarketStatus.UNKNOWN }
        .restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(300), UsMarketStatus.UNKNOWN)

    /**
     * combine emits again whenever either the stock data or the market status changes.
     */
    val quotationAccessRightRemarks: Flow<String?> = combine(industryOverviewDataResult, usMarketStatus) { result, usMarketStatus ->
        val timestamp = QuoteseApi.createApiResponseTimestamp(result.successLocalDateTime, result.successTimeZone)
        // When the result has no connection tag, the remark is null.
        result.successConnectionTag?.let {
            when (it) {
                // A delayed snapshot remark shows the response timestamp, or an empty string when
                // no timestamp can be built, plus the localized market status.
                ApiResult.ConnectionTag.Snapshot.Delayed -> QuotationAccessRightRemark.Market.Inner.Industry.Us.DLSS.getStringDesc(
                    timestamp ?: "",
                    with(UsMarketStatus) { usMarketStatus.getString(applicationContext) }
                ).toString(applicationContext)
                // Real-time snapshots need no remark.
                ApiResult.ConnectionTag.Snapshot.RealTime -> null
                ApiResult.ConnectionTag.Streaming -> QuotationAccessRightRemark.Market.Inner.Industry.Us.Streaming.getStringDesc(
                    with(UsMarketStatus) { usMarketStatus.getString(applicationContext) }
                ).toString(applicationContext)
            }
        }
    }

    /**
     * Restarts the name, summary, stock-data and market-status flows; stockCodes is not among
     * them.
     */
    fun refresh() = viewModelScope.launch {
        industryNameUiState.restart()
        industryAduiData.restart()
        industryOverviewDataResult.restart()
        usMarketStatus.restart()
    }

    companion object {
        /**
         * Descending by percentage change, used both as the initial sorting and as the fallback in
         * updateSorting.
         */
        private val DEFAULT_SORTING = QuoteseDataSorting.ByPerChange.Descending
    }
}
