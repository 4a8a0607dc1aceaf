/*
 * Backs the trade home screen by turning stored UI toggles, account info, portfolio holdings and a
 * derived cash list into flows that the UI collects. Account info and holdings are fetched only if
 * the session is logged in when the ViewModel is built. A session-expired gateway error from
 * either fetch sets the shared dialog flag. Holdings are re-sorted whenever the sorting flow
 * changes, and refresh restarts both fetches. The update methods write to persistent UI state, and
 * the new values reach the UI through the eagerly started flows that read that state.
 */
package com.talrotia.app.utrade.feature.home

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.quotese.HomeTradePortfolioDataSorting
import com.talrotia.app.utrade.data.domain.trade.GetTradeAccountInfoDataUseCase
import com.talrotia.app.utrade.data.domain.trade.GetTradePortfolioHoldingDataUseCase
import com.talrotia.app.utrade.datastore.PersistentUiStateDataSource
import com.talrotia.app.utrade.feature.trade.cash_overview.CashOverviewData
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfoResponseData
import com.talrotia.app.utrade.shared.api.gateway.trade.CashPositionData
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.comparisons.nullsLast

@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getAccountInfoData: GetTradeAccountInfoDataUseCase,
    getTradePortfolioData: GetTradePortfolioHoldingDataUseCase,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
    private val persistentUiState: PersistentUiStateDataSource,
) : ViewModel() {
    /**
     * Starts eagerly and reports true until the settings flow emits its first value.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> =
        appSettingsHandler.isPriceUpDownGreenUp().stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * The initial value is read synchronously from persistent state when the ViewModel is built,
     * so the UI never shows a placeholder before the stored flow emits.
     */
    val isPortfolioExpanded: StateFlow<Boolean> =
        persistentUiState.isHomePortfolioExpanded
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = persistentUiState.getIsHomePortfolioExpanded(false),
            )

    /**
     * This follows the same pattern as the other toggles, but the getter is passed true here
     * rather than false.
     */
    val isPortfolioPersonalInformationMasked: StateFlow<Boolean> =
        persistentUiState.isHomePortfolioPersonalInformationMasked
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = persistentUiState.getIsHomePortfolioPersonalInformationMasked(true),
            )

    val isQuickLinksExpanded: StateFlow<Boolean> =
        persistentUiState.isHomeQuickLinksExpanded
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = persistentUiState.getIsHomeQuickLinksExpanded(false),
            )

    /**
     * This follows the same pattern with 0 as the argument, and it holds whatever index was last
     * written through updateWatchedStocksTabIndex.
     */
    val watchedStocksTabIndex: StateFlow<Int> =
        persistentUiState.homeWatchedStocksTabIndex
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = persistentUiState.getHomeWatchedStocksTabIndex(0),
            )

    /**
     * Written only through setShowSessionExpiredDialog, which both API streams call on a
     * session-expired error.
     */
    private val _isShowSessionExpiredDialog: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val isShowSessionExpiredDialog: StateFlow<Boolean> =
        _isShowSessionExpiredDialog.asStateFlow()

    /**
     * Null means the user has not picked a sorting yet; sortedBy then keeps the holdings in their
     * original order.
     */
    private val _sorting: MutableStateFlow<HomeTradePortfolioDataSorting?> =
        MutableStateFlow(null)
    val sorting: StateFlow<HomeTradePortfolioDataSorting?> = _sorting.asStateFlow()

    /**
     * The logged-in branch is chosen once, when the ViewModel is built. WhileSubscribed(200) keeps
     * the upstream running for 200 ms after the last collector leaves, so a quick resubscription
     * reuses the current value instead of starting over.
     */
    val accountInfoApiResult: RestartableStateFlow<ApiResult<AccountInfoResponseData>> =
        if (loginSessionHandler.isLoggedIn) {
            getAccountInfoData(
                sessionId = loginSessionHandler.sessionId,
                isUseCnDomain = loginSessionHandler.isUseCnDomain,
            )
        } else {
            // When logged out, a single Error is emitted instead of making a request.
            flowOf(ApiResult.Error())
        }.onEach { apiResult: ApiResult<AccountInfoResponseData> ->
            if (apiResult is ApiResult.Error &&
                apiResult.exception is GatewayException.SessionExpiredException
            ) {
                // This launches a separate coroutine, so the flag changes shortly after this
                // result is emitted, not before it.
                setShowSessionExpiredDialog(true)
            }
        }.restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 200L,
            ),
            initialValue = ApiResult.Loading,
        )

    /**
     * transformLatest cancels the previous sorting collection each time a new result arrives.
     * Because sorting is a StateFlow, each new result is sorted right away with the current choice
     * and then again after every later change. The upstream is kept alive for 500 ms after the
     * last collector leaves.
     */
    val tradePortfolioApiResult: RestartableStateFlow<ApiResult<List<TradePortfolioData>>> =
        if (loginSessionHandler.isLoggedIn) {
            // The quotation right is read once, at construction time.
            getTradePortfolioData(
                context = applicationContext,
                quotationRight = ConfigurationUtils.getCurrentQuotationRight(),
                isUseCnDomain = loginSessionHandler.isUseCnDomain,
                sessionId = loginSessionHandler.sessionId,
                exchangeCode = "",
            )
        } else {
            flowOf(ApiResult.Error())
        }.onEach { apiResult: ApiResult<List<TradePortfolioData>> ->
            if (apiResult is ApiResult.Error &&
                apiResult.exception is GatewayException.SessionExpiredException
            ) {
                setShowSessionExpiredDialog(true)
            }
        }.transformLatest { apiResult: ApiResult<List<TradePortfolioData>> ->
            // Re-sort the latest portfolio result whenever the sorting changes.
            emitAll(
                this@HomeViewModel.sorting.map { sorting: HomeTradePortfolioDataSorting? ->
                    if (apiResult is ApiResult.Success) {
                        // Only a Success is rebuilt: its list is sorted, and its timeTag and
                        // connectionTag are carried over unchanged.
                        ApiResult.Success(
                            data = apiResult.data.sortedBy(sorting),
                            timeTag = apiResult.timeTag,
                            connectionTag = apiResult.connectionTag,
                        )
                    } else {
                        // Loading and Error pass through unsorted.
                        apiResult
                    }
                },
            )
        }.restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 500L,
            ),
            initialValue = ApiResult.Loading,
        )

    /**
     * This is a plain Flow, not a StateFlow, so each collector runs its own map over
     * accountInfoApiResult. A null cashPositions list becomes an empty list. Entries with a null
     * or empty currency are dropped.
     */
    val cashOverviewApiResult: Flow<ApiResult<List<CashOverviewData>>> =
        accountInfoApiResult.map { apiResult: ApiResult<AccountInfoResponseData> ->
            when (apiResult) {
                is ApiResult.Loading -> apiResult
                is ApiResult.Error -> apiResult
                is ApiResult.Success -> ApiResult.Success(
                    data = apiResult.data.cashPositions
                        ?.mapNotNull { data: CashPositionData ->
                            val currency: String = data.currency?.takeIf { it.isNotEmpty() }
                                ?: return@mapNotNull null
                            // A missing, unparsable or NaN amount becomes null while the entry is
                            // kept. For example, "12.5" gives 12.5 and "abc" gives null. "NaN"
                            // parses to Double.NaN, which the takeIf turns into null.
                            val amount: Double? = data.amount
                                ?.toDoubleOrNull()
                                ?.takeIf { !it.isNaN() }
                            CashOverviewData(
                                currency = currency,
                                amount = amount,
                            )
                        }
                        .orEmpty(),
                    timeTag = apiResult.timeTag,
                    connectionTag = apiResult.connectionTag,
                )
            }
        }

    /**
     * Both restarts run in order in one coroutine, account info first. Callers can join the
     * returned Job.
     */
    fun refresh(): Job = viewModelScope.launch {
        accountInfoApiResult.restart()
        tradePortfolioApiResult.restart()
    }

    /**
     * This only writes to storage; isPortfolioExpanded changes when the persistent flow emits the
     * stored value.
     */
    fun updateIsPortfolioExpanded(isExpanded: Boolean) {
        viewModelScope.launch {
            persistentUiState.setIsHomePortfolioExpanded(isExpanded)
        }
    }

    /**
     * Same write-then-observe path as above, for isPortfolioPersonalInformationMasked.
     */
    fun updateIsPortfolioPersonalInformationMasked(isMasked: Boolean) {
        viewModelScope.launch {
            persistentUiState.setIsHomePortfolioPersonalInformationMasked(isMasked)
        }
    }

    /**
     * Same write-then-observe path, for isQuickLinksExpanded.
     */
    fun updateIsQuickLinksExpanded(isExpanded: Boolean) {
        viewModelScope.launch {
            persistentUiState.setIsHomeQuickLinksExpanded(isExpanded)
        }
    }

    /**
     * Same write-then-observe path, for watchedStocksTabIndex.
     */
    fun updateWatchedStocksTabIndex(index: Int) {
        viewModelScope.launch {
            persistentUiState.setHomeWatchedStocksTabIndex(index)
        }
    }

    /**
     * The value is set inside a launched coroutine, so callers that need to see the new value must
     * join the returned Job.
     */
    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean): Job = viewModelScope.launch {
        _isShowSessionExpiredDialog.value = isShowSessionExpiredDialog
    }

    /**
     * The first selection is stored as given. Each later selection goes through
     * switchToOrInvertUobCustomized, starting from the current value.
     */
    fun updateSorting(sorting: HomeTradePortfolioDataSorting): Job = viewModelScope.launch {
        _sorting.value =
            _sorting.value.let { current: HomeTradePortfolioDataSorting? ->
                if (current == null) {
                    sorting
                } else {
                    current.switchToOrInvertUobCustomized(sorting, null)
                }
            }
    }
}

/**
 * Picks the key from the sorting subtype; null and any other subtype give an unsorted copy of the
 * list. sortedWith is stable, so items with equal keys keep their input order. Null keys always go
 * last: keys [3, null, 1] sort to [1, 3, null] ascending and to [3, 1, null] descending.
 */
fun Iterable<TradePortfolioData>.sortedBy(sorting: HomeTradePortfolioDataSorting?): List<TradePortfolioData> =
    when (sorting) {
        is HomeTradePortfolioDataSorting.ByCode -> sortedByDirection(sorting.isSortDescending) { it.stockCode }
        is HomeTradePortfolioDataSorting.ByName -> sortedByDirection(sorting.isSortDescending) { it.stockName }
        is HomeTradePortfolioDataSorting.ByMarketValue -> sortedByDirection(sorting.isSortDescending) { it.marketValue }
        is HomeTradePortfolioDataSorting.ByStockOnHand -> sortedByDirection(sorting.isSortDescending) { it.stockOnHand }
        is HomeTradePortfolioDataSorting.ByNominal -> sortedByDirection(sorting.isSortDescending) { it.nominal }
        else -> toList()
    }

// Sorts by the selected value, ascending or descending.
private inline fun <T, R : Comparable<R>> Iterable<T>.sortedByDirection(
    isSortDescending: Boolean,
    crossinline selector: (T) -> R?,
): List<T> = sortedWith(
    compareBy(
        nullsLast(if (isSortDescending) reverseOrder<R>() else naturalOrder<R>())
    ) { item: T -> selector(item) }
)
