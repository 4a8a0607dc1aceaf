/*
 * Loads the signed-in user's portfolio holdings for a selected HK or US page, fetches quotes for
 * them, and exposes sorted quote results, a summary, the US market status and a quotation-rights
 * remark as flows for the home screen. Control starts at selectedPage: it drives the holdings
 * fetch, which feeds the quote fetch, whose result is re-sorted whenever the sorting state changes
 * and is then summarised. Nothing is fetched for a page until updateSelectedPage sets one; a null
 * page or a logged-out session yields Error or UNKNOWN values instead. refresh restarts the
 * holdings and market-status flows, and updateSorting merges a new sort choice with the current
 * one.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import dagger.hilt.android.lifecycle.HiltViewModel
import com.talrotia.app.utrade.data.domain.UsMarketStatus.Companion.getString
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioStockData
import com.talrotia.app.shared.quotese.QuoteseDataSorting

import kotlin.collections.sortedWith
import kotlin.comparisons.nullsLast
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.data.domain.watchlist.FormatIQPortfolioSummaryUseCase
import com.talrotia.app.utrade.data.domain.watchlist.GetIQPortfolioHKStockDataUseCase
import com.talrotia.app.utrade.data.domain.watchlist.GetIQPortfolioUSStockDataUseCase
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Returns a new list ordered by the column the sorting names, in its direction; a null sorting, or
 * any other subtype, gives a copy in input order.
 */
fun Iterable<IqPortfolioStockData>.sortedBy(sorting: QuoteseDataSorting?): List<IqPortfolioStockData> {
    return when (sorting) {
        is QuoteseDataSorting.ByCode -> sortedByDirection(sorting.isSortDescending) { it.stockCode }
        is QuoteseDataSorting.ByName -> sortedByDirection(sorting.isSortDescending) { it.name }
        is QuoteseDataSorting.ByNominal -> sortedByDirection(sorting.isSortDescending) { it.nominal }
        is QuoteseDataSorting.ByChange -> sortedByDirection(sorting.isSortDescending) { it.change }
        is QuoteseDataSorting.ByPerChange -> {
            sortedByDirection(sorting.isSortDescending) { it.percentChange }
        }

        else -> toList()
    }
}

/**
 * Example with keys 3, null, 1: ascending gives 1, 3, null and descending gives 3, 1, null.
 */
private inline fun <T : Any, R : Comparable<R>> Iterable<T>.sortedByDirection(
    isSortDescending: Boolean,
    crossinline selector: (T) -> R?
): List<T> {
    // sortedWith is stable, so items with equal keys keep their input order.
    // Null keys come last in both directions.
    return sortedWith(
        compareBy(
            nullsLast(if (isSortDescending) reverseOrder<R>() else naturalOrder<R>())
        ) { item: T -> selector(item) }
    )
}

@HiltViewModel
class HomeWatchlistPortfolioViewModel @Inject constructor(
    @param:ApplicationContext
    applicationContext: Context,
    getPortfolioHkStockData: GetIQPortfolioHKStockDataUseCase,
    getPortfolioUsStockData: GetIQPortfolioUSStockDataUseCase,
    getUsMarketStatus: GetUsMarketStatusUseCase,
    watchlistHandler: WatchlistHandler,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
    formatIQPortfolioSummary: FormatIQPortfolioSummaryUseCase,
) : ViewModel() {

    /**
     * Shared eagerly so the colour setting has a value before any screen collects it; it reads
     * true until the settings flow first emits.
     */
    private val isPriceUpDownGreenUp = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            true
        )

    fun isPriceUpDownGreenUp() = isPriceUpDownGreenUp

    /**
     * The page every data flow below keys off; it stays null until updateSelectedPage is called.
     */
    private val selectedPage =
        MutableStateFlow<UserWatchlistType.IqPortfolio?>(null)

    /**
     * A null sorting means the quotes keep the order the quote use case returned.
     */
    private val _sorting = MutableStateFlow<QuoteseDataSorting?>(null)
    val sorting = _sorting.asStateFlow()

    /**
     * Holdings for the selected page; transformLatest cancels an in-flight fetch when the page
     * changes, so the old page's list is not emitted after the switch. It is shared with an empty
     * list as its initial value, and its upstream stays active for 100 ms after the last collector
     * leaves, so a quick re-collection reuses the running fetch.
     */
    private val iqPortfolioData = selectedPage.transformLatest {
        emitAll(
            if (it != null) {
                // Login is checked only when a page value arrives, not on each emission of the
                // portfolio flow.
                if (!loginSessionHandler.isLoggedIn()) {
                    flowOf(ApiResult.Error())
                } else {
                    watchlistHandler.getIqPortfolio(
                        it,
                        loginSessionHandler.uid,
                        loginSessionHandler.token
                    )
                }
            } else {
                flowOf(ApiResult.Error())
            }
        )
    }.map {
        // Errors and Loading both become an empty list, so downstream sees a failed fetch the same
        // way as an empty portfolio.
        it.successData ?: listOf()
    }.restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(100),
        listOf()
    )

    /**
     * Each new holdings list restarts a quote fetch for the current page, using a tag built from
     * the market and the page index; a US page with index 2, for example, gives
     * home_iq_portfolio_us_2. Each quote result is then paired with the sorting StateFlow, which
     * replays its current value. The result is therefore sorted at once and sorted again on later
     * sort changes without a new fetch.
     */
    val homeIQPortfolioStockDataUiState = iqPortfolioData.transformLatest { portfolioData ->
        emitAll(selectedPage.transformLatest {
            emitAll(
                if (it == null) {
                    // A null page gives an Error with no exception rather than Loading.
                    flowOf(ApiResult.Error())
                } else if (it is UserWatchlistType.IqPortfolio.IqPortfolioUs) {
                    getPortfolioUsStockData.invoke(
                        applicationContext,
                        ConfigurationUtils.currentQuotationRight.usRight,
                        portfolioData,
                        "home_iq_portfolio_us_${it.index}",
                    )
                } else {
                    // Every non-null page that is not the US type, HK included, goes to the HK use
                    // case.
                    getPortfolioHkStockData.invoke(
                        applicationContext,
                        ConfigurationUtils.currentQuotationRight.hkRight,
                        portfolioData,
                        "home_iq_portfolio_hk_${it.index}",
                    )
                }
            )
        })
    }.flatMapLatest { quoteDataResult ->
        sorting.map { sorting ->
            when (quoteDataResult) {
                is ApiResult.Error -> ApiResult.Error(quoteDataResult.exception)
                // Loading and Error pass through unchanged. Only success data is reordered, and it
                // keeps its time and connection tags.
                ApiResult.Loading -> ApiResult.Loading
                is ApiResult.Success -> {
                    ApiResult.Success(
                        quoteDataResult.data.sortedBy(sorting),
                        timeTag = quoteDataResult.timeTag,
                        connectionTag = quoteDataResult.connectionTag,
                    )
                }
            }
        }
    }.restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(200),
        ApiResult.Loading
    )

    /**
     * Summary of the sorted quote result; transformLatest drops an unfinished summary when a newer
     * result arrives. An Error is re-emitted without its exception.
     */
    val homeIQPortfolioSummaryUiState = homeIQPortfolioStockDataUiState
        .transformLatest { result ->
            emitAll(
                flow {
                    when (result) {
                        is ApiResult.Error -> emit(ApiResult.Error())
                        ApiResult.Loading -> emit(ApiResult.Loading)
                        // The use case reports the summary as its own result flow.
                        is ApiResult.Success -> emitAll(formatIQPortfolioSummary.invoke(result.data))
                    }
                }
            )
        }
        .restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(200),
            ApiResult.Loading
        )

    /**
     * Status matters only for US pages: HK or null pages, logged-out sessions and failed status
     * fetches all give UNKNOWN.
     */
    private val usMarketStatus = selectedPage
        .transformLatest {
            emitAll(
                if ((it != null) && (it is UserWatchlistType.IqPortfolio.IqPortfolioUs)) {
                    if (!loginSessionHandler.isLoggedIn()) {
                        flowOf(UsMarketStatus.UNKNOWN)
                    } else {
                        getUsMarketStatus(
                            applicationContext,
                            ConfigurationUtils.currentQuotationRight.usRight,
                            "watchlist_us_market_status",
                        ).map { it.successData ?: UsMarketStatus.UNKNOWN }
                    }
                } else {
                    flowOf(UsMarketStatus.UNKNOWN)
                }
            )
        }
        .restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(200),
            UsMarketStatus.UNKNOWN
        )

    /**
     * The remark is non-null only when the result's connection tag is Streaming, and its wording
     * depends on the market. It is a plain combine, not shared, so each collector runs its own
     * combination.
     */
    val quotationAccessRightRemarks =
        combine(selectedPage, homeIQPortfolioStockDataUiState, usMarketStatus) { page, result, usMarketStatus ->
            val resultConnectionTag = result.successConnectionTag ?: return@combine null
            // Resolved for every page, though only the US branch puts it into the remark.
            val usMarketStatusStringRes = usMarketStatus.getString(applicationContext)
            when (page) {
                is UserWatchlistType.IqPortfolio.IqPortfolioHk -> {
                    when (resultConnectionTag) {
                        ApiResult.ConnectionTag.Streaming -> QuotationAccessRightRemark.Home.IqPortfolio.HkStreaming.stringDesc.toString(applicationContext)
                        else -> null
                    }
                }

                is UserWatchlistType.IqPortfolio.IqPortfolioUs -> {
                    when (resultConnectionTag) {
                        ApiResult.ConnectionTag.Streaming -> QuotationAccessRightRemark.Home.IqPortfolio.UsStreaming.getStringDesc(usMarketStatusStringRes).toString(applicationContext)
                        else -> null
                    }
                }

                else -> null
            }
        }

    /**
     * The quote and summary flows are built on the holdings flow, so they follow any new holdings
     * list the restart produces.
     */
    fun refresh() = viewModelScope.launch {
        iqPortfolioData.restart()
        usMarketStatus.restart()
    }

    /**
     * MutableStateFlow does not re-emit an equal value, so selecting the current page again
     * triggers no new fetch.
     */
    fun updateSelectedPage(newPage: UserWatchlistType.IqPortfolio?) = viewModelScope.launch {
        selectedPage.update { oldPage ->
            newPage
        }
    }

    /**
     * With no sorting stored, the new one is used as given. Otherwise the stored sorting's own
     * method combines it with the new choice, and a null from that method also falls back to the
     * new sorting.
     */
    fun updateSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
        val oldSorting = _sorting.value
        _sorting.value =
            oldSorting?.switchToOrInvertUobCustomized(sorting, sorting)
                ?: sorting
    }
}
