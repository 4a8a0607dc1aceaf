/*
 * Builds the state for one HK market industry detail screen. The industry code set by the screen
 * fans out through flatMapLatest into the industry name, the Adui figures and a sorted list of
 * stock codes, and those codes then feed the per-stock data. Each derived flow is a restartable
 * state flow held in viewModelScope, so refresh and sorting changes can restart its upstream work
 * without needing new subscribers. Sorting is a second input that re-runs the stock code query,
 * and the overview result also yields a remark chosen by how the quotes were delivered.
 */
package com.talrotia.app.utrade.feature.market.industry

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.IndustryAduiData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryAduiDataUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryDetailDataUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryNameUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryStockCodeUseCase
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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MarketIndustryDetailViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getIndustryName: GetMarketHkIndustryNameUseCase,
    getAduiData: GetMarketHkIndustryAduiDataUseCase,
    getStockCodes: GetMarketHkIndustryStockCodeUseCase,
    getStockData: GetMarketHkIndustryDetailDataUseCase,
    appSettingsHandler: AppSettingsHandler
): ViewModel() {
    companion object {
        /**
         * Used as the starting sort order and as the fallback whenever updateSorting cannot derive
         * a new one.
         */
        private val DEFAULT_SORTING = QuoteseDataSorting.ByPerChange.Descending
    }
    /**
     * Eagerly collected so the colour setting is ready before the screen subscribes; it reads true
     * until the settings flow emits.
     */
    val isPriceUpDownGreenUp =
        appSettingsHandler.isPriceUpDownGreenUp().stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Being a StateFlow, setting the same code twice emits nothing, so no downstream query
     * repeats.
     */
    private val selectedIndustryCode = MutableStateFlow("")

    /**
     * flatMapLatest cancels the name query for a previous code as soon as a new code arrives;
     * upstream stays alive for 200 ms after the last subscriber leaves.
     */
    val industryNameUiState = selectedIndustryCode.flatMapLatest {
        getIndustryName(getCurrentAppLocale(applicationContext), it) }
        .map { when(it) {
            is ApiResult.Error -> IndustryNameUiState.Error(it.exception)
            ApiResult.Loading -> IndustryNameUiState.Loading
            is ApiResult.Success<String?> -> IndustryNameUiState.Success(it.data)
        } }
        .restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200), IndustryNameUiState.Loading)

    /**
     * The Adui value must split on "|" into exactly four parts that all parse as doubles. For
     * example "1.5|2|3|4" gives 1.5, 2.0, 3.0 and 4.0, while "1|x|3|4" or a three-part value makes
     * the block return null and ends as IndustryAduiUiState.Error().
     */
    val industryAduiData = selectedIndustryCode.flatMapLatest {
        getAduiData(applicationContext, ConfigurationUtils.HK.currentQuoteType, it) }
        .map { when (it) {
            is ApiResult.Loading -> IndustryAduiUiState.Loading
            is ApiResult.Error -> IndustryAduiUiState.Error(it.exception)
            is ApiResult.Success<IndustryAduiData?> -> it.data
                ?.runCatching {
                    // A null value, a failed part, or any exception caught by runCatching all end
                    // up in the same Error() branch below.
                    IndustryAduiUiState.Success(
                        // Adui response format: four numbers separated by "|"
                        this.value
                            ?.takeIf { it.split("|").size == 4 }
                            ?.split("|")
                            ?.run { InternalIndustryAduiData(
                                this@runCatching.code,
                                this[0].toDoubleOrNull() ?: return@runCatching null,
                                this[1].toDoubleOrNull() ?: return@runCatching null,
                                this[2].toDoubleOrNull() ?: return@runCatching null,
                                this[3].toDoubleOrNull() ?: return@runCatching null,
                            ) }
                            ?: return@runCatching null
                    )
                }?.getOrNull()
                ?: IndustryAduiUiState.Error()
        } }
        .restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), IndustryAduiUiState.Loading)

    /**
     * Kept private so sorting changes go only through setSorting or updateSorting.
     */
    private val _sorting = MutableStateFlow<QuoteseDataSorting>(DEFAULT_SORTING)
    val sorting = _sorting.asStateFlow()

    /**
     * Starts as null and is passed as a flow, not a value, into the stock data use case.
     */
    val activeDataRange = MutableStateFlow<IntRange?>(null)

    /**
     * The nested flatMapLatest re-queries the codes whenever either the industry code or the
     * sorting changes, cancelling any query still in flight.
     */
    val stockCodes = selectedIndustryCode
        .flatMapLatest { industryCode -> sorting.flatMapLatest { currentSorting ->
            getStockCodes(
                applicationContext,
                ConfigurationUtils.currentQuotationRight.hkRight,
                industryCode,
                currentSorting,
                "market_lv3_industry_detail_stock_codess",
            )
        } }
        .restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200), ApiResult.Loading)

    /**
     * This flow is not restarted by refresh, but a restart of stockCodes reaches it because it is
     * derived from stockCodes through flatMapLatest.
     */
    val industryOverviewDataResult: RestartableStateFlow<ApiResult<List<StockDataNew>>>
            = stockCodes.flatMapLatest {  result ->
        when (result) {
            is ApiResult.Error -> flowOf(ApiResult.Error())
            // Loading and Error from the code query are passed on directly without calling the
            // stock data use case.
            ApiResult.Loading -> flowOf(ApiResult.Loading)
            is ApiResult.Success<List<StockCode>> -> getStockData(
                applicationContext,
                ConfigurationUtils.HK.currentQuoteType,
                result.data,
                activeDataRange,
                "market_lv3_industry_hk_detail_stock_data"
            )
        }
    }.restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), ApiResult.Loading)

    /**
     * Emits null when the result has no connection tag or the data is real time; otherwise it
     * emits a localized remark.
     */
    val quotationAccessRightRemarks: Flow<String?> =
        industryOverviewDataResult
        .map { result ->
            result.successConnectionTag
                ?.let {
                    // The timestamp is built from when the successful result was received and in
                    // which time zone; only the delayed remark uses it.
                    val timestamp = QuoteseApi.createApiResponseTimestamp(result.successLocalDateTime, result.successTimeZone) ?: ""
                    when (it) {
                        ApiResult.ConnectionTag.Snapshot.Delayed -> QuotationAccessRightRemark.Market.Inner.Industry.Hk.DLSS.getStringDesc(timestamp).toString(applicationContext)
                        ApiResult.ConnectionTag.Snapshot.RealTime -> null
                        ApiResult.ConnectionTag.Streaming -> QuotationAccessRightRemark.Market.Inner.Industry.Hk.Streaming.stringDesc.toString(applicationContext)
                    }
                }
        }

    /**
     * Restarts the three root queries; the stock data follows the codes.
     */
    fun refresh() = viewModelScope.launch {
        industryNameUiState.restart()
        industryAduiData.restart()
        stockCodes.restart()
    }

    fun updateSelectedIndustryCode(code: String) = viewModelScope.launch {
        selectedIndustryCode.update { code }
    }

    /**
     * Sets the order as given, with no toggle logic and no direct restart.
     */
    fun setSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
        _sorting.value = sorting
    }
    /**
     * Picking the current sort key again flips its direction, and a null result resets the order
     * to DEFAULT_SORTING.
     */
    fun updateSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
        // if same sorting, update only ascending / descending
        _sorting.value = _sorting.value.switchToOrInvertUobCustomized(sorting, DEFAULT_SORTING) ?: DEFAULT_SORTING

        // Restarting here re-runs the stock data even when the new order equals the old one, since
        // the StateFlow then emits nothing.
        industryOverviewDataResult.restart()
    }
}
