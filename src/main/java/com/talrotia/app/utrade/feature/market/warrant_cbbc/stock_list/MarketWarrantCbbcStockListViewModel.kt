/*
 * Holds the state for a screen that lists warrants or CBBCs under one underlying code. The filter
 * container, the underlying code and the sorting are StateFlows, and they feed a chained pipeline.
 * Underlying code leads to underlying data. The filter, the code and the sorting together lead to
 * a list of stock codes. On success, the stock codes lead to per-stock data, and the success
 * connection tag on that data picks a remark string. All flows run in viewModelScope, so the UI
 * changes results only through the update methods, refresh and activeDataRange.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData
import com.talrotia.app.shared.dclb.model.quote.UnderlyingData
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc.GetMarketUnderlyingDataUseCase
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * Each constructor dependency is used only while building the flows below, and none is kept as a
 * property.
 */
@HiltViewModel
class MarketWarrantCbbcStockListViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    getUnderlyingData: GetMarketUnderlyingDataUseCase,
    getQuoteWarrantCbbcStockCode: GetQuoteWarrantCbbcStockCodeUseCase,
    getQuoteWarrantCbbcStockData: GetQuoteWarrantCbbcStockDataUseCase,
    appSettingsHandler: AppSettingsHandler,
    volatileUiStateHandler: VolatileUiStateHandler,
) : ViewModel() {

    companion object {
        /**
         * Used as the initial sorting and as the fallback when updateSorting gets null back from
         * the sorting switch.
         */
        private val DEFAULT_SORTING = QuoteseDataSorting.ByCode.Descending
    }

    /**
     * Eagerly started, so it holds true until the settings flow emits and then keeps its latest
     * value for the ViewModel's life.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true,
    )

    /**
     * Eagerly started from the handler's filter container and begins with a default
     * QuoteWarrantCbbcFilterContainer; stockCodes re-requests whenever this changes.
     */
    val warrantCbbcFilterContainer: StateFlow<QuoteWarrantCbbcFilterContainer> = volatileUiStateHandler.warrantCbbcFilterContainer.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = QuoteWarrantCbbcFilterContainer()
    )

    /**
     * Written only by updateSorting.
     */
    private val _sorting = MutableStateFlow<QuoteseDataSorting>(DEFAULT_SORTING)
    /** Currently selected sorting option */
    val sorting: StateFlow<QuoteseDataSorting> = _sorting.asStateFlow()

    /**
     * Nullable; a null or empty code makes both underlyingApiResult and stockCodes emit
     * ApiResult.Error instead of calling a use case.
     */
    private val _underlyingCode = MutableStateFlow<String?>("HSIS.HSI")
    /** Current underlying code */
    val underlyingCode = _underlyingCode.asStateFlow()

    /** Underlying data */
    val underlyingApiResult: RestartableStateFlow<ApiResult<UnderlyingData>> = underlyingCode.transformLatest { code ->
        if (!code.isNullOrEmpty()) {
            // transformLatest cancels the collection for the previous code when a new code
            // arrives, so only the latest code's results reach subscribers.
            emitAll(
                getUnderlyingData(
                    context = applicationContext,
                    quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
                    code = code,
                    subscriberName = "market_warr_cbbc_list",
                )
            )
        } else {
            // Null or empty code case.
            emit(ApiResult.Error())
        }
    }.restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(300L),
        initialValue = ApiResult.Loading,
    )

    /**
     * The MutableStateFlow itself, not its value, is handed to the stock data use case, so range
     * changes written here by the UI reach the running request without restarting it; starts as
     * null.
     */
    val activeDataRange = MutableStateFlow<IntRange?>(null)

    /** Stock items */
    val stockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> = warrantCbbcFilterContainer.transformLatest { filter ->
        emitAll(
            _underlyingCode.transformLatest { underlyingCode ->
                if (!underlyingCode.isNullOrEmpty()) {
                    // Sorting is the innermost flow, so a sorting change restarts only the code
                    // request, while a new filter cancels and rebuilds both inner chains. A new
                    // filter with the same code and sorting still issues a fresh request. Equal
                    // consecutive results are dropped by distinctUntilChanged, and the flow stays
                    // active 100 ms after the last subscriber leaves.
                    emitAll(
                        _sorting.transformLatest { sorting ->
                            emitAll(
                                getQuoteWarrantCbbcStockCode(
                                    context = applicationContext,
                                    quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
                                    code = underlyingCode,
                                    sorting = sorting,
                                    isCbbc = filter.type is QuoteWarrantCbbcFilterTypeData.Cbbc,
                                    filters = filter.generateFiltersString(ConfigurationUtils.currentQuotationRight.hkRight.isStreamingRight),
                                    subscriberName = "quote_warrant_cbbc_stock_code",
                                )
                            )
                        }
                    )

                }else {
                    // Same null or empty guard as for the underlying data.
                    emit(ApiResult.Error())
                }
            }
        )
    }.distinctUntilChanged().restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(100L),
        initialValue = ApiResult.Loading
    )

    /** Stock items info */
    val stockData: StateFlow<ApiResult<List<QuoteWarrantCbbcData>>> = stockCodes.transformLatest { codes ->
        when (codes) {
            is ApiResult.Success -> {
                // Only a successful code list starts a data request; a new code list cancels the
                // previous data collection through transformLatest.
                emitAll(
                    getQuoteWarrantCbbcStockData(
                        context = applicationContext,
                        quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
                        stockCodes = codes.data,
                        activeDataRange = activeDataRange,
                        subscriberName = "quote_warrant_cbbc_stock_data",
                    )
                )
            }

            is ApiResult.Error -> emit(ApiResult.Error())
            // Loading and Error from the code list pass through as fresh Loading and Error values.
            ApiResult.Loading -> emit(ApiResult.Loading)
        }

    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(300L),
        initialValue = ApiResult.Loading,
    )

    /**
     * Recomputed on every stockData emission; not a StateFlow, so it has no initial value.
     */
    val quotationAccessRightRemarks: Flow<String?> = stockData.map {
        when (it?.successConnectionTag) {
            // Streaming connections get a fixed remark.
            ApiResult.ConnectionTag.Streaming ->
                QuotationAccessRightRemark.WarrantCbbc.Streaming.stringDesc.toString(applicationContext)

            // Delayed snapshots show the success time; if no timestamp can be built, orEmpty
            // passes an empty string into the remark.
            ApiResult.ConnectionTag.Snapshot.Delayed -> {
                QuoteseApi.createApiResponseTimestamp(
                    it.successLocalDateTime,
                    it.successTimeZone,
                ).orEmpty().let { snapshotTime ->
                    QuotationAccessRightRemark.WarrantCbbc.DLSS.getStringDesc(snapshotTime).toString(applicationContext)
                }
            }

            // Real-time snapshots and results without a success tag show no remark.
            ApiResult.ConnectionTag.Snapshot.RealTime,
            null -> null
        }
    }

    /**
     * Returns the launched Job.
     */
    fun refresh() = viewModelScope.launch {
        // The underlying data and the stock codes are restarted; stock data reloads from the new
        // codes.
        underlyingApiResult.restart()
        // stockData is derived from stockCodes, so restarting the codes is enough for the data to
        // follow.
        stockCodes.restart()
    }

    fun updateSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
        // Combines the current sorting with the requested one and falls back to DEFAULT_SORTING
        // when the switch returns null.
        _sorting.value = _sorting.value.switchToOrInvertUobCustomized(
            sorting,
            DEFAULT_SORTING,
        ) ?: DEFAULT_SORTING
    }

    fun updateUnderlyingCode(code: String) = viewModelScope.launch {
        // StateFlow ignores a value equal to the current one, so passing the same code again
        // triggers no new requests.
        _underlyingCode.update { code }
    }

}
