/*
 * Builds the US market home screen state from flows held in viewModelScope: index quotes, a
 * five-stock ranking, the three leading and three lagging industries, and news. The ranking and
 * both industry sections work in two stages: a first flow fetches a code list, and transformLatest
 * turns each successful list into a second data request, cancelling the previous one. Error and
 * Loading from the first stage are forwarded as fresh values. The UI changes the inputs (sorting,
 * news count) through the public functions, and refresh restarts the first-stage flows and the
 * news source.
 */
package com.talrotia.app.utrade.feature.market.us

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.dclb.model.MarketIndustryData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.news.NewsData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.global_index.GetGlobalIndexDataUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewDataUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsIndustryOverviewStockCodeUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingDataUseCase
import com.talrotia.app.utrade.data.domain.market.us.GetMarketUsRankingStockCodeUseCase
import com.talrotia.app.utrade.data.domain.news.GetNewsUsDataUseCase
import com.talrotia.app.utrade.feature.global_index.GlobalIndexCode
import com.talrotia.app.utrade.feature.global_index.GlobalIndexField
import com.talrotia.app.utrade.feature.market.common.compose.sector_overview.SectorOverviewUiState
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsStockRankingSortType
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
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
 * Use cases are only called while properties are initialised, so they are not kept as fields;
 * applicationContext is kept because locale lookups and data requests inside the flow lambdas read
 * it later.
 */
@HiltViewModel
class MarketUSViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getGlobalIndexData: GetGlobalIndexDataUseCase,
    getStockRankingStockCodes: GetMarketUsRankingStockCodeUseCase,
    getStockRankingData: GetMarketUsRankingDataUseCase,
    getSectorOverviewStockCode: GetMarketUsIndustryOverviewStockCodeUseCase,
    getSectorOverviewData: GetMarketUsIndustryOverviewDataUseCase,
    getUsNewsData: GetNewsUsDataUseCase,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler
) : ViewModel() {

    /**
     * Eager start gives readers a value at once; true is used until the settings flow emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> =
        appSettingsHandler.isPriceUpDownGreenUp()
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = true)

    /**
     * The code list is fixed when the view model is built: logged in gives only the IXIC code,
     * otherwise the pre-login market code list. refresh only calls restart on this object, so it
     * does not recompute the codes.
     */
    val usMarketTodayData: RestartableStateFlow<ApiResult<List<IndexListData>>> =
        getGlobalIndexData(
            codes = if (loginSessionHandler.isLoggedIn()) listOf(GlobalIndexCode.IXIC.code)
            else GlobalIndexCode.marketCodesBeforeLogin.map { it.code },
            fields = GlobalIndexField.requestFields
        ).restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(100L),
            initialValue = ApiResult.Loading
        )

    /**
     * Starts as percentage change, descending; every new value re-requests the ranking codes in
     * stockRankingStockCodes.
     */
    private val stockRankingSortingStateFlow =
        MutableStateFlow<QuoteseDataSorting>(QuoteseDataSorting.ByPerChange.Descending)
    /**
     * Passed to the ranking data request as activeDataRange; no function here changes it.
     */
    private val stockRankingDataRange = MutableStateFlow<IntRange?>(0..5)

    /**
     * For each sorting, only the first sort field id for the current app locale is used and five
     * codes are requested. The quotation right is read inside the lambda, so each sorting change
     * picks up its current value; a newer sorting cancels the older request.
     */
    private val stockRankingStockCodes: RestartableStateFlow<ApiResult<List<StockCode>>> =
        stockRankingSortingStateFlow.transformLatest { sorting ->
            emitAll(
                getStockRankingStockCodes(
                    ConfigurationUtils.currentQuotationRight.usRight,
                    UsStockRankingSortType.UsStockRankingAll(
                        sortFieldID = sorting.getSortFieldIds(applicationContext.getCurrentAppLocale())
                            .first(),
                        sort = sorting.sortOrder,
                        size = 5
                    ),
                    subscriberName = "market_home_us_ranking_codes"
                )
            )
        }.restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(200L),
            initialValue = ApiResult.Loading
        )
    /**
     * Second stage of the ranking: a Success code list starts a data request for those codes. An
     * Error is replaced by a new Error() without the original exception. After a sorting change
     * this emits Loading, then the new data once the codes arrive.
     */
    val stockRankingDataResult: RestartableStateFlow<ApiResult<List<StockDataNew>>> =
        stockRankingStockCodes.transformLatest { result ->
            emitAll(
                when (result) {
                    is ApiResult.Success -> getStockRankingData(
                        context = applicationContext,
                        quotationRight = ConfigurationUtils.currentQuotationRight.usRight,
                        codes = result.data,
                        activeDataRange = stockRankingDataRange,
                        subscriberName = "market_home_us_stock_ranking_data"
                    )

                    is ApiResult.Error -> flowOf(ApiResult.Error())
                    // Forwarding Loading replaces the old ranking with a loading state while new
                    // codes are fetched.
                    ApiResult.Loading -> flowOf(ApiResult.Loading)
                }
            )
        }.restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(300L),
            initialValue = ApiResult.Loading
        )

    /**
     * Leading industries, three of them; the use case is called once, so the quotation right is
     * the one current at construction.
     */
    private val sectorOverviewUpStockCode: RestartableStateFlow<ApiResult<List<MarketIndustryData>>> =
        getSectorOverviewStockCode(
            quotationRight = ConfigurationUtils.currentQuotationRight.usRight,
            isLeadingIndustry = true,
            size = 3
        ).restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(200L),
            initialValue = ApiResult.Loading
        )
    /**
     * Shared by both industry data requests, so it must be initialised before the two UI states
     * that read it.
     */
    private val sectorOverviewRange = MutableStateFlow<IntRange?>(0..2)
    /**
     * Uses plain stateIn, so it has no restart of its own; refresh reaches it by restarting
     * sectorOverviewUpStockCode.
     */
    val sectorOverviewUpUiState: StateFlow<SectorOverviewUiState> =
        sectorOverviewUpStockCode.transformLatest { codesResult ->
            emitAll(
                when (codesResult) {
                    is ApiResult.Success -> getSectorOverviewData(
                        context = applicationContext,
                        quotationRight = ConfigurationUtils.currentQuotationRight.usRight,
                        industryDataList = codesResult.data,
                        activeDataRange = sectorOverviewRange,
                        subscriberName = "market_home_us_sector_up_stock_data"
                    )

                    is ApiResult.Error -> flowOf(ApiResult.Error())
                    // Passed through so the section shows loading while the industry codes reload.
                    ApiResult.Loading -> flowOf(ApiResult.Loading)
                }
            )
        }.map { result ->
            when (result) {
                is ApiResult.Error -> SectorOverviewUiState.Error(result.exception)
                // Only Error from the data stage carries an exception; Error from the code stage
                // arrives here with none.
                ApiResult.Loading -> SectorOverviewUiState.Loading
                is ApiResult.Success -> {
                    // An empty industry list is shown as an error, so the UI never gets an empty
                    // Success.
                    if (result.data.isEmpty()) SectorOverviewUiState.Error()
                    else SectorOverviewUiState.Success(data = result.data, time = result.successLocalDateTime)
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(300L),
            initialValue = SectorOverviewUiState.Loading
        )

    /**
     * Same request as the leading list, but with isLeadingIndustry false.
     */
    private val sectorOverviewDownStockCode: RestartableStateFlow<ApiResult<List<MarketIndustryData>>> =
        getSectorOverviewStockCode(
            quotationRight = ConfigurationUtils.currentQuotationRight.usRight,
            isLeadingIndustry = false,
            size = 3
        ).restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(200L),
            initialValue = ApiResult.Loading
        )
    /**
     * Mirrors sectorOverviewUpUiState, with a different source flow and subscriberName.
     */
    val sectorOverviewDownUiState: StateFlow<SectorOverviewUiState> =
        sectorOverviewDownStockCode.transformLatest { codesResult ->
            emitAll(
                when (codesResult) {
                    is ApiResult.Success -> getSectorOverviewData(
                        context = applicationContext,
                        quotationRight = ConfigurationUtils.currentQuotationRight.usRight,
                        industryDataList = codesResult.data,
                        activeDataRange = sectorOverviewRange,
                        subscriberName = "market_home_us_sector_down_stock_data"
                    )

                    is ApiResult.Error -> flowOf(ApiResult.Error())
                    // Passed through as for the leading list.
                    ApiResult.Loading -> flowOf(ApiResult.Loading)
                }
            )
        }.map { result ->
            when (result) {
                is ApiResult.Error -> SectorOverviewUiState.Error(result.exception)
                // Same mapping as the leading list.
                ApiResult.Loading -> SectorOverviewUiState.Loading
                is ApiResult.Success -> {
                    // An empty lagging list is shown as an error.
                    if (result.data.isEmpty()) SectorOverviewUiState.Error()
                    else SectorOverviewUiState.Success(data = result.data, time = result.successLocalDateTime)
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(300L),
            initialValue = SectorOverviewUiState.Loading
        )

    /**
     * Number of news items shown; it starts at 5 and only the functions below change it.
     */
    private val _newsRange = MutableStateFlow(5)
    /**
     * Read-only view, so the count changes only through increaseNewsRange and resetNewsRange.
     */
    val newsRange: StateFlow<Int> = _newsRange.asStateFlow()
    /**
     * Loading and failures both become an empty list, so news never reaches the UI as an error.
     * The locale is read once, at construction.
     */
    val fullNewsData: RestartableStateFlow<List<NewsData>> =
        getUsNewsData(applicationContext.getCurrentAppLocale())
            .map { it.successData.orEmpty() }
            .restartableStateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(200L),
                initialValue = emptyList()
            )

    // Newest news first, limited to the current news range
    val usNewsUiState: RestartableStateFlow<ApiResult<List<NewsData>>> =
        fullNewsData.transformLatest { news ->
            emitAll(_newsRange.transformLatest {
                // The inner transformLatest recomputes on every range change without refetching.
                // With 12 items and range 15, subList(0, 12) returns all of them; with range 10 it
                // returns the newest 10. Because fullNewsData starts as emptyList, collectors see
                // Success(empty) almost at once rather than Loading.
                emit(
                    ApiResult.Success(news.sortedByDescending { it.timestamp }
                        .subList(0, news.size.coerceAtMost(it)))
                )
            })
        }.restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(300L),
            initialValue = ApiResult.Loading
        )

    /**
     * Runs in a new coroutine and restarts only the first-stage flows; the ranking and industry
     * data flows restart through their transformLatest.
     */
    fun refresh() = viewModelScope.launch {
        usMarketTodayData.restart()
        stockRankingStockCodes.restart()
        sectorOverviewUpStockCode.restart()
        sectorOverviewDownStockCode.restart()
        // Launches its own coroutine, so the news count is reset separately from the restart that
        // follows.
        resetNewsRange()
        fullNewsData.restart()
    }

    /**
     * StateFlow ignores a value equal to the current one, so choosing the same sorting again sends
     * no new request.
     */
    fun updateStockRankingSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
        stockRankingSortingStateFlow.value = sorting
    }

    fun increaseNewsRange() = viewModelScope.launch {
        // Adds 5 per call: 5, then 10, then 15.
        _newsRange.update { _newsRange.value + 5 }
    }

    fun resetNewsRange() = viewModelScope.launch {
        // If the count is already 5, the StateFlow emits nothing and the news list is not
        // recomputed.
        _newsRange.update { 5 }
    }
}
