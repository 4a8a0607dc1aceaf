/*
 * Backs a stock quote screen. It holds the selected stock code and derives the quote data and the
 * US market status from it with flatMapLatest, so each code change cancels the previous request.
 * For a logged-in HK user with the RTSS right and a positive remaining quote count, it fetches
 * real-time quotes and writes the returned count back into the login session, this model's count
 * flow and the status chip. Otherwise it fetches basic quotes. The session's rtssQuoteCount is
 * state shared with the rest of the app, read both when building requests and at construction.
 */
package com.talrotia.app.utrade.feature.quote

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetUsMarketStatusUseCase
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.data.domain.chart.GetChartDataUseCase
import com.talrotia.app.utrade.data.domain.quote.GetQuoteBasicDataUseCase
import com.talrotia.app.utrade.data.domain.quote.GetQuoteHkBasicDataRtssUseCase
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Created through the assisted Factory, so the caller supplies DefaultValues at creation while
 * Hilt injects the remaining dependencies.
 */
@HiltViewModel(assistedFactory = QuoteViewModel.Factory::class)
class QuoteViewModel @AssistedInject constructor(
    @param:ApplicationContext private val applicationContext: Context,
    loginSessionHandler: LoginSessionHandler,
    private val formatStockCode: FormatStockCodeUseCase,
    getQuoteBasicData: GetQuoteBasicDataUseCase,
    getQuoteBasicRtssData: GetQuoteHkBasicDataRtssUseCase,
    getUsMarketStatus: GetUsMarketStatusUseCase,
    private val getQuoteChartData: GetChartDataUseCase,
    private val watchlistHandler: WatchlistHandler,
    appSettingsHandler: AppSettingsHandler,
    @Assisted val defaultValues: Factory.DefaultValues,
) : ViewModel() {
    companion object {
        /**
         * Identifies this screen's chart subscription when it is passed to
         * getQuoteChartData.unsubscribe.
         */
        private const val CHART_SUBSCRIBER_NAME = "quote_small_chart_data"
    }

    @AssistedFactory
    interface Factory {
        fun create(defaultValues: DefaultValues): QuoteViewModel

        /**
         * code is nullable, so the screen can be opened without a preselected stock.
         */
        data class DefaultValues(val code: String?)
    }

    /**
     * Eagerly collected so the colour setting is ready before the UI subscribes; true is shown
     * until the settings flow emits.
     */
    val isPriceUpDownGreenUp = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * The formatted default code may be null; the derived flows then fall into their non-A, non-HK
     * and non-US branches.
     */
    private val _stockCode = MutableStateFlow(formatStockCode(defaultValues.code))
    val stockCode = _stockCode.asStateFlow()

    /**
     * Computed once from the session count at construction and null when there is no stock code;
     * later changes come only through updateQuotationStatusChipStyle.
     */
    private val _quotationStatusChipStyle = MutableStateFlow<QuotationStatusChipStyle?>(
        _stockCode.value?.stockMarket?.let {
            getStatusChipStyleOfCurrentRights(
                stockMarket = it,
                hkRtssQuoteCount = loginSessionHandler.current?.rtssQuoteCount
            )
        }
    )
    val quotationStatusChipStyle: StateFlow<QuotationStatusChipStyle?> =
        _quotationStatusChipStyle.asStateFlow()
    /**
     * Starts from the session's remaining real-time quote count and is replaced after each
     * successful RTSS response.
     */
    private val _currentQuoteCount: MutableStateFlow<String?> =
        MutableStateFlow(loginSessionHandler.current?.rtssQuoteCount)
    public val currentQuoteCount: StateFlow<String?> = _currentQuoteCount.asStateFlow()

    private val _isShowQuoteCountRunOutDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isShowQuoteCountRunOutDialog: StateFlow<Boolean> =
        _isShowQuoteCountRunOutDialog.asStateFlow()

    /**
     * WhileSubscribed(100) stops the upstream 100 ms after the last collector leaves, and Loading
     * is shown until the first result arrives. Because StateFlow emits only distinct values,
     * re-selecting an equal code does not refetch; refreshData restarts the flow instead.
     */
    val quoteDataResult: RestartableStateFlow<ApiResult<QuoteBasicData>> = stockCode
        .flatMapLatest {
            when {
                // A-share quotes are only available after login
                it?.stockMarket?.let { stockMarket -> with(stockMarket) { isA() } } == true &&
                    !loginSessionHandler.isLoggedIn -> flowOf(ApiResult.Error())

                // The HK real-time path needs all three conditions: HK market, an active login and
                // the RTSS HK right in the current quotation rights.
                StockMarket.HK == it?.stockMarket && loginSessionHandler.isLoggedIn &&
                    HKQuoteType.RTSS == ConfigurationUtils.getCurrentQuotationRight().hkRight -> {
                    val rtssQuoteCount = loginSessionHandler.current?.rtssQuoteCount
                    val rtssQuoteCountInt = rtssQuoteCount?.toIntOrNull()
                    // The count arrives as a string. "5" parses to 5 and takes the real-time path,
                    // while "0", "abc" or null fail the check and fall back to basic quotes.
                    val isPreCheck = rtssQuoteCount != null &&
                        rtssQuoteCountInt != null &&
                        rtssQuoteCountInt > 0
                    if (isPreCheck) {
                        // Each real-time quote consumes one from the session's remaining quote count
                        getQuoteBasicRtssData(
                            appLocale = getCurrentAppLocale(applicationContext),
                            userId = loginSessionHandler.current?.umsLoginSession?.umsUserId,
                            sessionId = loginSessionHandler.current?.umsLoginSession?.timestamp,
                            code = it,
                            remainingQuoteCount = rtssQuoteCount,
                        ).onEach { data ->
                            if (data is ApiResult.Success) {
                                // Responses without a count leave the session, the count flow and
                                // the chip unchanged.
                                val remainingQuoteCount = data.successData?.remainingQuoteCount
                                remainingQuoteCount?.let {
                                    // The dialog appears only when this request used the last
                                    // quote: the session still holds "1" and the server returns
                                    // "0". This check must run before the session is overwritten
                                    // below, or the old value would already read "0".
                                    if (loginSessionHandler.current?.rtssQuoteCount == "1" && remainingQuoteCount == "0") {
                                        updateShowQuoteCountRunOutDialog(true)
                                    }
                                    // Writing the count back into the session means the next RTSS
                                    // request sends the updated remaining count.
                                    loginSessionHandler.current?.rtssQuoteCount =
                                        remainingQuoteCount
                                    updateCurrentQuoteCount(remainingQuoteCount)
                                    updateQuotationStatusChipStyle(
                                        quotationStatusChipStyle = QuotationStatusChipStyle.fromQuotationRightHkWithQuoteCount(
                                            right = HKQuoteType.RTSS,
                                            quoteCount = remainingQuoteCount
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // No quote count left: fall back to delayed quotes
                        getQuoteBasicData(
                            context = applicationContext,
                            quotationRight = ConfigurationUtils.getCurrentQuotationRight(),
                            sessionId = loginSessionHandler.sessionId,
                            stockCode = it,
                            isUseCnDomain = loginSessionHandler.isUseCnDomain
                        ).onEach { data ->
                            if (data is ApiResult.Success) {
                                // A successful fallback response marks the chip as delayed (DLSS)
                                // with no count.
                                updateQuotationStatusChipStyle(
                                    quotationStatusChipStyle = QuotationStatusChipStyle.fromQuotationRightHkWithQuoteCount(
                                        right = HKQuoteType.DLSS,
                                        quoteCount = null
                                    )
                                )
                            }
                        }
                    }
                }

                else -> getQuoteBasicData(
                    context = applicationContext,
                    quotationRight = ConfigurationUtils.getCurrentQuotationRight(),
                    sessionId = loginSessionHandler.sessionId,
                    stockCode = it,
                    isUseCnDomain = loginSessionHandler.isUseCnDomain
                )
            }
        }
        .restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(100),
            initialValue = ApiResult.Loading
        )


    /**
     * Non-US codes emit an error that the map below turns into UNKNOWN, as does any failed or
     * empty status response.
     */
    val usMarketStatus: RestartableStateFlow<UsMarketStatus> = stockCode
        .flatMapLatest {
            if (it?.stockMarket == StockMarket.US) getUsMarketStatus(
                context = applicationContext,
                quotationRight = ConfigurationUtils.getCurrentQuotationRight().usRight,
                subscriberName = "quote_us_market_status",
            )
            else flowOf(ApiResult.Error())
        }
        .map { it.successData ?: UsMarketStatus.UNKNOWN }
        .restartableStateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(300),
            initialValue = UsMarketStatus.UNKNOWN
        )

    /**
     * Restarts both derived flows so they fetch again for the current code.
     */
    fun refreshData() = viewModelScope.launch {
        quoteDataResult.restart()
        usMarketStatus.restart()
    }

    /**
     * Setting the code switches both derived flows to the new stock through flatMapLatest.
     */
    fun updateStockCode(stockCode: StockCode) = viewModelScope.launch {
        _stockCode.value = stockCode
    }

    /**
     * A code that formats to null is ignored, and the call then returns null instead of a Job.
     */
    fun updateStockCode(code: String) = formatStockCode(code)?.let { updateStockCode(it) }

    fun updateQuotationStatusChipStyle(quotationStatusChipStyle: QuotationStatusChipStyle) =
        viewModelScope.launch {
            _quotationStatusChipStyle.value = quotationStatusChipStyle
        }

    /**
     * Builds the chip from the rights configuration alone, without any network data.
     */
    private fun getStatusChipStyleOfCurrentRights(
        stockMarket: StockMarket,
        hkRtssQuoteCount: String?
    ): QuotationStatusChipStyle {
        // With HK and a count of "0", the chip shows DLSS. A null or unparsable count, or a count
        // such as "3", uses the configured HK type with that count.
        return when (stockMarket) {
            StockMarket.HK -> {
                val isProvideDlssForNoneQuoteCount =
                    hkRtssQuoteCount?.toIntOrNull() == 0
                if (isProvideDlssForNoneQuoteCount) QuotationStatusChipStyle.fromQuotationRightHkWithQuoteCount(
                    right = HKQuoteType.DLSS,
                    quoteCount = null
                )
                else QuotationStatusChipStyle.fromQuotationRightHkWithQuoteCount(
                    right = ConfigurationUtils.HK.currentQuoteType,
                    quoteCount = hkRtssQuoteCount
                )
            }

            // SH and SZ share the SZ quotation type.
            StockMarket.SH, StockMarket.SZ -> {
                QuotationStatusChipStyle.Companion.fromQuotationRightSz(
                    ConfigurationUtils.SZ.currentQuoteType
                )
            }

            StockMarket.US -> {
                QuotationStatusChipStyle.Companion.fromQuotationRightUs(
                    ConfigurationUtils.US.currentQuoteType,
                )
            }
        }
    }

    /**
     * Called from the RTSS success handler with the count the server returned.
     */
    internal fun updateCurrentQuoteCount(quoteCount: String) = viewModelScope.launch {
        _currentQuoteCount.value = quoteCount
    }

    /**
     * The UI calls this with false to dismiss the run-out dialog.
     */
    fun updateShowQuoteCountRunOutDialog(isShowQuoteCountRunOutDialog: Boolean) = viewModelScope.launch {
        _isShowQuoteCountRunOutDialog.value = isShowQuoteCountRunOutDialog
    }

    @Throws(
        WatchlistDataSource.WatchlistOperationException.StockCodeExistedException::class,
        WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException::class
    )
    /**
     * The watchlist exceptions propagate to the caller. Each market goes to its own handler
     * method, always with the server request format of the code.
     */
    suspend fun addToWatchlist(stockCode: StockCode) {
        when (stockCode.stockMarket) {
            StockMarket.HK -> watchlistHandler.addToWatchlistHk(stockCode.stringInServerRequestFormat)
            StockMarket.SH, StockMarket.SZ -> watchlistHandler.addToWatchlistA(stockCode.stringInServerRequestFormat)
            StockMarket.US -> watchlistHandler.addToWatchlistUs(stockCode.stringInServerRequestFormat)
        }
    }

    fun unsubscribeChartData() = viewModelScope.launch {
        // With no stock code selected there is nothing to unsubscribe.
        val stockCode = stockCode.value ?: return@launch

        // The quotation right is read at call time, so it reflects any change since the chart was
        // subscribed.
        val currentQuotationRight = ConfigurationUtils.getCurrentQuotationRight()
        getQuoteChartData.unsubscribe(
            quotationRight = currentQuotationRight,
            code = stockCode,
            subscriberName = CHART_SUBSCRIBER_NAME,
        )
    }
}
