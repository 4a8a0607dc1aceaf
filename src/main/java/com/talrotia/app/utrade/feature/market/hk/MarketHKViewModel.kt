/*
 * Backs the Hong Kong market home screen by turning injected use cases into StateFlows for
 * indices, stock ranking, IPO, market analysis, sector overview, hot concepts, ETF/LIP and news.
 * Most sections are two-stage pipelines: one flow fetches stock codes, and a second flow uses
 * transformLatest on it to fetch data for those codes, so any new code result cancels the running
 * data fetch and starts another. Mutable range, sorting and tab flows feed some of these
 * pipelines. refresh() calls restart() on the restartable upstream flows, and the downstream flows
 * re-run when those emit again.
 */
package com.talrotia.app.utrade.feature.market.hk

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.shared.quotese.model.EtfClickable
import com.talrotia.app.utrade.data.domain.FormattedSectorData
import com.talrotia.app.utrade.data.domain.GetMarketHkAnalysisDataUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockDataUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkIndexDataUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkSectorsListUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkSimpleHotConceptDataUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewDataUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndustryOverviewStockCodeUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingDataUseCase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkStockRankingStockCodeUseCase
import com.talrotia.app.utrade.data.domain.market.ipo.GetMarketHkIpoListingDataUseCase
import com.talrotia.app.utrade.data.domain.news.GetNewsMarkingDataUseCase
import com.talrotia.app.utrade.data.domain.news.GetNewsRelatedStockDataUseCase
import com.talrotia.app.utrade.datastore.PersistentUiStateDataSource
import com.talrotia.app.utrade.feature.market.common.compose.etf.MarketEtfTab
import com.talrotia.app.utrade.feature.market.common.compose.hot_concept.HotConceptUiState
import com.talrotia.app.utrade.feature.market.common.compose.ipo.IPOUiState
import com.talrotia.app.utrade.feature.market.common.compose.market_analysis.MarketAnalysisUiState
import com.talrotia.app.utrade.feature.market.common.compose.news.NewsUiState
import com.talrotia.app.utrade.feature.market.common.compose.sector_overview.SectorOverviewUiState
import com.talrotia.app.utrade.shared.api.app_data.EtfJson
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.news.NewsUtil
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Only applicationContext, persistentUiState and volatileUiStateHandler are kept as properties;
 * every use case is invoked once while the properties initialise, so each section's source flow is
 * built a single time per ViewModel.
 */
@HiltViewModel
class MarketHKViewModel @Inject constructor(
    @ApplicationContext internal val applicationContext: Context,
    getMarketHkIndexData: GetMarketHkIndexDataUseCase,
    getRankingStockCode: GetMarketHkStockRankingStockCodeUseCase,
    getRankingStockData: GetMarketHkStockRankingDataUseCase,
    getMarketHkIpoListingData: GetMarketHkIpoListingDataUseCase,
    getMarketHkAnalysisData: GetMarketHkAnalysisDataUseCase,
    getSectorOverviewStockCode: GetMarketHkIndustryOverviewStockCodeUseCase,
    getMarketHkSectorOverviewData: GetMarketHkIndustryOverviewDataUseCase,
    getSectorsListUseCase: GetMarketHkSectorsListUseCase,
    getMarketHkHotConceptData: GetMarketHkSimpleHotConceptDataUseCase,
    getEtfLipStockCodes: GetMarketHkEtfLipStockCodeUseCase,
    getEtfStockData: GetMarketHkEtfLipStockDataUseCase,
    getNewsMarkingData: GetNewsMarkingDataUseCase,
    getNewsRelatedStockData: GetNewsRelatedStockDataUseCase,
    appSettingsHandler: AppSettingsHandler,
    private val persistentUiState: PersistentUiStateDataSource,
    private val volatileUiStateHandler: VolatileUiStateHandler,
) : ViewModel() {

    /* ------------------------------------------------------------------------------------------ */
    /* General */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp().stateIn(
        viewModelScope, SharingStarted.Eagerly, true
    )

    /**
     * The initial value is read from persistentUiState with a false fallback, so collectors see
     * the stored state before the flow itself emits; Eagerly keeps it collected for the
     * ViewModel's lifetime.
     */
    val isMarketHomeHkMarketAnalysisExpanded = persistentUiState.isMarketHomeHkMarketAnalysisExpanded
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            persistentUiState.getIsMarketHomeHkMarketAnalysisExpanded(
                defaultValue = false
            )
        )

    /* ------------------------------------------------------------------------------------------ */
    /* Market Today */
    val marketTodayDataResult: RestartableStateFlow<ApiResult<List<IndexListData>>> =
        getMarketHkIndexData(
            applicationContext,
            ConfigurationUtils.HK.currentQuoteType,
            listOf("HSIS.HSI", "HSIS.TEH", "HSIS.CEI", "HSIS.CCI"),
        ).restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(200),
            ApiResult.Loading
        )

    /**
     * IntRange is inclusive, so 0..5 covers six positions; the type is nullable and the flow is
     * handed to emitStockRankingData as is.
     */
    private val stockRankingDataRange = MutableStateFlow<IntRange?>(0..5)

    /**
     * Because a StateFlow ignores a value equal to its current one, setting the same sorting again
     * does not re-fetch the ranking codes.
     */
    private val stockRankingSortingStateFlow =
        MutableStateFlow<QuoteseDataSorting>(QuoteseDataSorting.ByPerChange.Descending)

    /**
     * transformLatest cancels a code fetch that is still running whenever the sorting changes, so
     * only the newest sorting's codes are emitted.
     */
    private val stockRankingStockCodes = stockRankingSortingStateFlow.transformLatest {
        emitRankingStockCodes(applicationContext, getRankingStockCode, it)
    }.restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(0), ApiResult.Loading)

    /**
     * Sets the sorting inside a launched coroutine and returns that Job; the ranking pipeline then
     * re-fetches through stockRankingStockCodes.
     */
    fun updateStockRankingSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
        stockRankingSortingStateFlow.value = sorting
    }

    /**
     * Not restarted in refresh(); it re-runs only when stockRankingStockCodes emits a new result,
     * which cancels the previous data fetch.
     */
    val stockRankingDataResult = stockRankingStockCodes.transformLatest { stockCodesDataResult ->
        emitStockRankingData(stockCodesDataResult, applicationContext, getRankingStockData, stockRankingDataRange)
    }.restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(300),
        ApiResult.Loading
    )

    /* ------------------------------------------------------------------------------------------ */
    /* IPO */
    val ipoUiState: RestartableStateFlow<IPOUiState> = MarketHKViewModelIpoFlow(getMarketHkIpoListingData(applicationContext))
        .restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(200),
            IPOUiState.Loading
        )

    /* ------------------------------------------------------------------------------------------ */
    /* Market Analysis */
    val marketAnalysisData = MarketHKViewModelAnalysisFlow(
        getMarketHkAnalysisData(
            applicationContext,
            quotationRight = ConfigurationUtils.currentQuotationRight.hkRight
        )
    ).restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(500),
        MarketAnalysisUiState.Loading
    )

    /* ------------------------------------------------------------------------------------------ */
    /* Sector Overview */
    private val sectorOverviewRange = MutableStateFlow<IntRange?>(0 .. 2)

    /**
     * Leading-industry codes (isLeadingIndustry = true), kept separate from the down list by its
     * own subscriberName.
     */
    private val sectorOverviewUpStockCode = getSectorOverviewStockCode(
        applicationContext,
        quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
        isLeadingIndustry = true,
        size = 3,
        subscriberName = "market_home_hk_sector_up_stock_codes"
    ).restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(200),
        ApiResult.Loading
    )

    /**
     * Uses plain stateIn, so it cannot be restarted directly; refresh() restarts
     * sectorOverviewUpStockCode and this flow follows when that emits again.
     */
    val sectorOverviewUpData = MarketHKViewModelSectorOverviewUpFlow(
        sectorOverviewUpStockCode.transformLatest { marketIndustryDataResult ->
            emitSectorUpStockData(marketIndustryDataResult, applicationContext, getMarketHkSectorOverviewData, sectorOverviewRange)
        }
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(300),
        SectorOverviewUiState.Loading
    )

    /**
     * Mirror of the up-codes flow with isLeadingIndustry = false and its own subscriberName.
     */
    private val sectorOverviewDownStockCode = getSectorOverviewStockCode(
        applicationContext,
        quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
        isLeadingIndustry = false,
        size = 3,
        subscriberName = "market_home_hk_sector_down_stock_codes"
    ).restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(200),
        ApiResult.Loading
    )

    /**
     * Same shape as sectorOverviewUpData, fed by the down codes and the shared
     * sectorOverviewRange.
     */
    val sectorOverviewDownData = MarketHKViewModelSectorOverviewDownFlow(
        sectorOverviewDownStockCode.transformLatest { marketIndustryDataResult ->
            emitSectorDownStockData(marketIndustryDataResult, applicationContext, getMarketHkSectorOverviewData, sectorOverviewRange)
        }
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(300),
        SectorOverviewUiState.Loading
    )

    /* ------------------------------------------------------------------------------------------ */
    /* Hot Concept */
    private val sectors = getSectorsListUseCase(3).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ApiResult.Loading
    )

    /**
     * Stays active for one second after the last subscriber leaves, longer than most sections
     * here.
     */
    val hotConceptData: RestartableStateFlow<HotConceptUiState> = MarketHKViewModelHotConceptFlow(
        sectors.transformLatest { sectorsResult: ApiResult<List<FormattedSectorData>> ->
            emitHotConceptStockData(sectorsResult, applicationContext, getMarketHkHotConceptData)
        }
    ).restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(1_000),
        HotConceptUiState.Loading,
    )

    /* ------------------------------------------------------------------------------------------ */
    /* ETF */

    /** Static list of assets for the selected hot ETF/LIP tab. */
    private val _etfJsonAssetData = MutableStateFlow<List<ETfStaticAssetData>>(emptyList())
    /**
     * Starts empty and only changes inside updateSelectedEtfTab, so it stays empty at first even
     * though the tab begins at HOT_ETF.
     */
    val etfJsonAssetData: StateFlow<List<ETfStaticAssetData>> = _etfJsonAssetData.asStateFlow()

    /**
     * Starts at HOT_ETF; choosing the tab that is already selected does not emit, so no new code
     * fetch is started.
     */
    private val _selectedEtfTab = MutableStateFlow(MarketEtfTab.HOT_ETF)
    private val selectedEtfTab = _selectedEtfTab.asStateFlow()

    /**
     * Internal and mutable; 0..5 covers six positions.
     */
    internal val etfActiveDataRange = MutableStateFlow<IntRange?>(0..5)

    /**
     * The helper receives the ViewModel itself rather than single flows; a tab switch cancels any
     * code fetch still running for the old tab.
     */
    private val etfStockCodes =
        selectedEtfTab.transformLatest { selectedEtfTab ->
            emitEtfLipStockCodes(getEtfLipStockCodes, this@MarketHKViewModel, selectedEtfTab)
        }.restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(1_000),
            ApiResult.Loading
        )

    /**
     * Re-runs for every new code result from etfStockCodes, cancelling the data fetch for the
     * previous codes.
     */
    val etfUiState = etfStockCodes.transformLatest { etfStockCodesDataResult ->
        emitEtfLipStockData(getEtfStockData, this@MarketHKViewModel, etfStockCodesDataResult)
    }.restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(200),
        initialValue = ApiResult.Loading
    )

    /**
     * Updates the tab first, which starts the code pipeline, then copies the static asset list for
     * that tab.
     */
    fun updateSelectedEtfTab(newTab: MarketEtfTab): Job = viewModelScope.launch {
        _selectedEtfTab.update { newTab }

        // Reads the current EtfJson snapshot; a null at any step of value, data or the tab's list
        // gives emptyList(), and later changes to EtfJson are not copied here.
        _etfJsonAssetData.update {
            when(newTab) {
                MarketEtfTab.HOT_ETF -> {
                    EtfJson.etfJsonData.value?.data?.hotEtf
                }
                MarketEtfTab.LEVERAGE_INVERSED_PRODUCT -> {
                    EtfJson.etfJsonData.value?.data?.hotLip
                }
            } ?: emptyList()
        }
    }

    /**
     * The last clicked ETF is written to the injected handler instead of being held in this
     * ViewModel; null is passed through unchanged.
     */
    fun updateSelectedEtf(etfClickable: EtfClickable?): Job = viewModelScope.launch {
        volatileUiStateHandler.lastEtfClickable.update { etfClickable }
    }

    /**
     * Same as updateSelectedEtf, but for the leverage and inverse product list.
     */
    fun updateSelectedLip(lipClickable: EtfClickable?): Job = viewModelScope.launch {
        volatileUiStateHandler.lastLipClickable.update { lipClickable }
    }

    /* ------------------------------------------------------------------------------------------ */
    /* News */
    internal val _newsRange = MutableStateFlow(5)
    val newsRange = _newsRange.asStateFlow()

    /**
     * The request language comes from the app locale at construction; a locale change is not seen
     * by this flow until a new ViewModel is created.
     */
    val fullNewsData: RestartableStateFlow<List<MarketNewsData>> =
        MarketHKViewModelFullNewsFlow(
            getNewsMarkingData(NewsUtil.getRequestLanguage(applicationContext.getCurrentAppLocale(), false))
        ).restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(200), emptyList())

    /**
     * Derived from fullNewsData through emitNewsRange, which gets the ViewModel and the full list;
     * a new news list cancels the previous block.
     */
    val newsUiState = MarketHKViewModelNewsUiStateFlow(
        fullNewsData.transformLatest { data -> emitNewsRange(this@MarketHKViewModel, data) }
    ).restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(300), NewsUiState.Loading)

    /**
     * Not restarted by refresh(); it follows fullNewsData and re-fetches related stock prices
     * whenever the news list changes.
     */
    val newsRelatedStockData: StateFlow<ApiResult<Map<StockCode, Double?>>> = fullNewsData.transformLatest { data ->
        emitNewsRelatedStocks(getNewsRelatedStockData, data)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(100), ApiResult.Loading)

    /**
     * Adds five per call, for example 5 to 10 to 15 after two calls.
     */
    fun increaseNewsRange() = viewModelScope.launch {
        _newsRange.update { it + 5 }
    }

    /**
     * Sets the range back to five whatever its current value is.
     */
    fun resetNewsRange() = viewModelScope.launch {
        _newsRange.update { 5 }
    }

    /* ------------------------------------------------------------------------------------------ */
    /* Public Functions */

    fun refresh(): Job = viewModelScope.launch {
        marketTodayDataResult.restart()
        stockRankingStockCodes.restart()
        ipoUiState.restart()
        marketAnalysisData.restart()
        sectorOverviewUpStockCode.restart()
        sectorOverviewDownStockCode.restart()
        hotConceptData.restart()
        etfStockCodes.restart()
        resetNewsRange()
        fullNewsData.restart()
    }

    /**
     * The write happens in a coroutine; isMarketHomeHkMarketAnalysisExpanded reflects it once
     * persistentUiState emits the new value.
     */
    fun updateIsMarketHomeHkMarketAnalysisExpanded(isExpanded: Boolean) {
        viewModelScope.launch {
            persistentUiState.setIsMarketHomeHkMarketAnalysisExpanded(isExpanded)
        }
    }

    companion object {
        /**
         * Default sorting for HK ETF LIP. Descending by turnover.
         */
        internal val DEFAULT_ETF_LIP_SORTING = QuoteseDataSorting.ByTurnover.Descending
    }
}
