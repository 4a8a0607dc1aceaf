/*
 * Drives a Hong Kong market screen that lists either ETF or LIP stocks, chosen by isEtf, filtered
 * by a selected tag and ordered by a chosen sorting. The selected item becomes a list of related
 * codes. Those codes and the sorting go through the subclass's getStockCodes to get stock codes,
 * which getStockData turns into stock data. A quotation remark string is then derived from that
 * data's connection tag. Subclasses must supply categoryTags, staticTags and getStockCodes, and
 * the selection lives in a VolatileUiStateHandler flow rather than in this class.
 */
package com.talrotia.app.utrade.feature.market.sector.etf

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.shared.quotese.model.EtfClickable
import com.talrotia.app.shared.quotese.model.EtfTagAsset
import com.talrotia.app.shared.quotese.model.EtfTagCategory
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockDataUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isEtf picks both the handler flow that holds the selection and the subscriber name used for
 * stock data.
 */
abstract class MarketSectorEtfLipViewModelBase(
    applicationContext: Context,
    private val isEtf: Boolean,
    getStockData: GetMarketHkEtfLipStockDataUseCase,
    appSettingsHandler: AppSettingsHandler,
    volatileUiStateHandler: VolatileUiStateHandler,
) : ViewModel() {
    abstract val categoryTags: StateFlow<List<EtfTagCategory>>
    abstract val staticTags: StateFlow<List<ETfStaticAssetData>>

    /**
     * Reads as true until the setting first emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    private val _isTopBarExpanded = MutableStateFlow(false)
    val isTopBarExpanded = _isTopBarExpanded.asStateFlow()

    /**
     * Updates made here write directly into the handler's flow for the chosen kind.
     */
    private val _selectedEtfClickable =
        if (isEtf) volatileUiStateHandler.lastEtfClickable
        else volatileUiStateHandler.lastLipClickable
    val selectedEtfClickable = _selectedEtfClickable.asStateFlow()
    /**
     * A new selection cancels the pending mapping. A category yields the codes of all its assets,
     * and null or any other type yields an empty list. The static-asset lookup reads
     * categoryTags.value when the selection arrives, so a later change to the tags does not remap
     * the current selection.
     */
    private val relatedCodes: StateFlow<List<String>> = selectedEtfClickable.transformLatest { selected ->
        when (selected) {
            is EtfTagCategory -> emit(selected.assets.flatMap { it.relatedCodes })
            is EtfTagAsset -> emit(selected.relatedCodes)
            is ETfStaticAssetData -> {
                // A static asset matches either a whole category or a single asset within one
                val category = categoryTags.value.firstOrNull { it.checkEquals(selected) }
                emit(
                    if (category != null) {
                        category.assets.flatMap { it.relatedCodes }
                    } else {
                        // When no category matches, every asset in every category is searched, and
                        // no match gives an empty list.
                        categoryTags.value.flatMap { it.assets }.firstOrNull { it.checkEquals(selected) }?.relatedCodes.orEmpty()
                    }
                )
            }

            else -> emit(emptyList())
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Turnover descending is both the starting sorting and the fallback sorting.
     */
    private val _sorting = MutableStateFlow<QuoteseDataSorting>(DEFAULT_SORTING)
    val sorting = _sorting.asStateFlow()

    /**
     * Builds the stock-code request from the related codes and the sorting.
     */
    protected abstract val getStockCodes: (List<String>, QuoteseDataSorting) -> Flow<ApiResult<List<StockCode>>>

    /**
     * Nested transformLatest: new codes restart the sorting collection, and a sorting change
     * cancels the running request and starts another. Sharing stops 200 ms after the last
     * subscriber leaves, and the flow starts as Loading.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val stockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> = relatedCodes.transformLatest { relatedCodes ->
        emitAll(sorting.transformLatest { sorting ->
            emitAll(getStockCodes(relatedCodes, sorting))
        })
    }.restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(200),
        ApiResult.Loading,
    )

    /**
     * Passed through to getStockData. It stays null until a caller sets the range.
     */
    val activeDataRange = MutableStateFlow<IntRange?>(null)
    /**
     * Loading and Error pass through unchanged, with the Error re-wrapped around the same
     * exception. Success hands the codes to getStockData, using a subscriber name such as
     * market_lv2_hk_etf_stock_data when isEtf is true.
     */
    val contentData: RestartableStateFlow<ApiResult<List<StockDataNew>>> = stockCodes.transformLatest { result ->
        emitAll(
            when (result) {
                ApiResult.Loading -> flowOf(ApiResult.Loading)
                is ApiResult.Error -> flowOf(ApiResult.Error(result.exception))
                is ApiResult.Success -> getStockData(
                    context = applicationContext,
                    quotationRight = ConfigurationUtils.HK.currentQuoteType,
                    codes = result.data,
                    activeDataRange = activeDataRange,
                    subscriberName = "market_lv2_hk_${if (isEtf) "etf" else "lip"}_stock_data",
                )
            }
        )
    }.restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(200),
        ApiResult.Loading,
    )

    /**
     * Gives null when the result has no success connection tag. If no timestamp can be built, an
     * empty string is passed in its place.
     */
    val quotationAccessRightRemarks = contentData.map { result ->
        result.successConnectionTag?.let { tag ->
            val apiTimestamp = QuoteseApi.createApiResponseTimestamp(
                result.successLocalDateTime,
                result.successTimeZone
            ).orEmpty()

            when (tag) {
                ApiResult.ConnectionTag.Snapshot.Delayed -> QuotationAccessRightRemark.Market.Inner.Sector.Hk1.DLSS
                    .getStringDesc(apiTimestamp)
                    .toString(applicationContext)

                // Real-time snapshots need no remark.
                ApiResult.ConnectionTag.Snapshot.RealTime -> null
                ApiResult.ConnectionTag.Streaming -> QuotationAccessRightRemark.Market.Inner.Sector.Hk1.Streaming
                    .stringDesc
                    .toString(applicationContext)
            }
        }
    }

    fun updateTopBarState(isTopBarExpanded: Boolean) = viewModelScope.launch {
        _isTopBarExpanded.update { isTopBarExpanded }
    }

    // Selecting the already selected item clears the selection
    fun updateSelectedEtf(selected: EtfClickable?) = viewModelScope.launch {
        // Equality check for toggling: tapping the same category twice leaves null, which turns
        // relatedCodes into an empty list.
        val nextSelectedEtf = if (_selectedEtfClickable.value == selected) null else selected
        _selectedEtfClickable.update { nextSelectedEtf }
    }

    fun updateSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
        // A null result from the switch resets the sorting to DEFAULT_SORTING.
        _sorting.value = _sorting.value.switchToOrInvertUobCustomized(sorting, DEFAULT_SORTING) ?: DEFAULT_SORTING
    }

    suspend fun refresh() {
        // Only contentData is restarted, and the call suspends until restart returns.
        contentData.restart()
    }

    companion object {
        private val DEFAULT_SORTING = QuoteseDataSorting.ByTurnover.Descending
    }
}
