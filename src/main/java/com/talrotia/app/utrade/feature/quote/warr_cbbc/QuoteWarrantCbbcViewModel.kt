/*
 * Builds a warrant or CBBC list for one underlying stock by chaining flows. The filter container,
 * the selected stock code and the sorting feed nested transformLatest steps that request a list of
 * codes. Each code list then drives a request for per-code data, and that result's connection tag
 * becomes a quotation remark string. A new value from any input cancels the running request and
 * starts a new one. updateStockCode and updateSorting change those inputs, and refresh restarts
 * the code list, so stockData follows it.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.quote.warrant_cbbc.GetQuoteWarrantCbbcStockCodeUseCase
import com.talrotia.app.utrade.data.domain.quote.warrant_cbbc.GetQuoteWarrantCbbcStockDataUseCase
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterContainer
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterTypeData
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class QuoteWarrantCbbcViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    getQuoteWarrantCbbcStockCode: GetQuoteWarrantCbbcStockCodeUseCase,
    getQuoteWarrantCbbcStockData: GetQuoteWarrantCbbcStockDataUseCase,
    appSettingsHandler: AppSettingsHandler,
    volatileUiStateHandler: VolatileUiStateHandler,
) : ViewModel() {

    /**
     * Shared eagerly, so the colour setting stays current while no screen collects it; it reads
     * true until settings emit.
     */
    val isPriceUpDownGreenUp = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = true
        )

    /**
     * Starts null, which makes stockCodes emit an Error until updateStockCode supplies a code.
     */
    private val _stockCode: MutableStateFlow<StockCode?> = MutableStateFlow(null)
    val stockCode: StateFlow<StockCode?> = _stockCode.asStateFlow()

    /**
     * A StateFlow drops equal values, so setting the same sorting again does not re-run the code
     * request.
     */
    private val _sorting: MutableStateFlow<QuoteseDataSorting> = MutableStateFlow(DEFAULT_SORTING)
    val sorting: StateFlow<QuoteseDataSorting> =
        _sorting.asStateFlow()

    /**
     * Shared eagerly from the volatile UI state; a default container stands in until the handler
     * emits.
     */
    val warrantCbbcFilterContainer = volatileUiStateHandler.warrantCbbcFilterContainer
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = QuoteWarrantCbbcFilterContainer()
        )

    /**
     * Passed as the flow itself rather than as a value, so the data use case sees later changes
     * without stockData being rebuilt.
     */
    val activeDataRange: MutableStateFlow<IntRange?> = MutableStateFlow(null)

    // Only HK stock codes with a server request format can be queried
    val stockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> = warrantCbbcFilterContainer
        .transformLatest { container ->
            val flow = _stockCode.transformLatest { code ->
                val flow = when {
                    // A null code and a non-HK code both give a single Error, and no request is
                    // sent.
                    code == null -> flowOf(ApiResult.Error())
                    code.stockMarket != StockMarket.HK -> flowOf(ApiResult.Error())
                    else -> {
                        val stringInServerRequestFormat = code.stringInServerRequestFormat
                        // A HK code without a request form also ends in Error rather than a
                        // request.
                        if (stringInServerRequestFormat == null) {
                            flowOf(ApiResult.Error())
                        } else {
                            // Sorting is the innermost input, so a sort change re-issues only the
                            // code request and keeps the same container and code.
                            _sorting.transformLatest {
                                // The quotation right is read again on each call, and isCbbc is
                                // true only for the Cbbc filter type. The filter string depends on
                                // whether that right allows streaming.
                                val flow = getQuoteWarrantCbbcStockCode.invoke(
                                    context = applicationContext,
                                    quotationRight = ConfigurationUtils.getCurrentQuotationRight().hkRight,
                                    code = stringInServerRequestFormat,
                                    sorting = it,
                                    isCbbc = container.type is QuoteWarrantCbbcFilterTypeData.Cbbc,
                                    filters = container.generateFiltersString(
                                        ConfigurationUtils.getCurrentQuotationRight().hkRight.isStreamingRight
                                    ),
                                    subscriberName = "quote_warrant_cbbc_stock_code"
                                )
                                emitAll(flow)
                            }
                        }
                    }
                }
                emitAll(flow)
            }
            // Each level's emitAll is cancelled when its outer flow emits. Equal results are then
            // dropped, so they do not restart the data request. The shared upstream stops 100 ms
            // after the last subscriber leaves.
            emitAll(flow)
        }
        .distinctUntilChanged()
        .restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(100),
            initialValue = ApiResult.Loading
        )

    /**
     * Only a Success list triggers a data request. Error and Loading are passed on as the same
     * states, so the list shows no stale data.
     */
    val stockData: StateFlow<ApiResult<List<QuoteWarrantCbbcData>>> = stockCodes
        .transformLatest {
            val flow = when (it) {
                is ApiResult.Success -> {
                    getQuoteWarrantCbbcStockData.invoke(
                        context = applicationContext,
                        quotationRight = ConfigurationUtils.getCurrentQuotationRight().hkRight,
                        stockCodes = it.data,
                        activeDataRange = activeDataRange,
                        subscriberName = "quote_warrant_cbbc_stock_data"
                    )
                }
                is ApiResult.Error -> {
                    // Details of the code list error are not carried over; a fresh Error is
                    // emitted.
                    flowOf(ApiResult.Error())
                }
                is ApiResult.Loading -> {
                    flowOf(ApiResult.Loading)
                }
            }

            emitAll(flow)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(300),
            initialValue = ApiResult.Loading
        )

    /**
     * Produced by map rather than stateIn, so it is a cold flow that each collector recomputes
     * from stockData.
     */
    val quotationAccessRightRemarks = stockData
        .map { result ->
            when (val successConnectionTag = result?.successConnectionTag) {
                // With no success tag there is no remark.
                null -> {
                    null
                }

                // Real-time snapshots need no remark.
                ApiResult.ConnectionTag.Snapshot.RealTime -> {
                    null
                }

                // For delayed data, the remark includes a timestamp built from the result's
                // success time and time zone.
                ApiResult.ConnectionTag.Snapshot.Delayed -> {
                    val timestamp = QuoteseApi.createApiResponseTimestamp(
                        localDateTime = result.successLocalDateTime,
                        timeZone = result.successTimeZone
                    ).orEmpty()

                    QuotationAccessRightRemark.WarrantCbbc.DLSS.getStringDesc(timestamp)
                        .toString(applicationContext)
                }

                // Streaming gets a fixed remark with no timestamp.
                ApiResult.ConnectionTag.Streaming -> {
                    QuotationAccessRightRemark.WarrantCbbc.Streaming.stringDesc
                        .toString(applicationContext)
                }
            }
        }

    /**
     * Passing null sends stockCodes, and through it stockData, to Error.
     */
    fun updateStockCode(stockCode: StockCode?) = viewModelScope.launch {
        _stockCode.update { stockCode }
    }

    /**
     * The new sorting is worked out from the current and the requested sorting. When that gives
     * null, DEFAULT_SORTING is used.
     */
    fun updateSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
        _sorting.value =
            _sorting.value.switchToOrInvertUobCustomized(sorting, DEFAULT_SORTING)
                ?: DEFAULT_SORTING
    }

    companion object {
        private val DEFAULT_SORTING = QuoteseDataSorting.ByCode.Descending
    }

    /**
     * Only the code list is restarted; stockData follows whatever list it emits next.
     */
    fun refresh() = viewModelScope.launch {
        stockCodes.restart()
    }
}
