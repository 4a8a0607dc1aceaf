/*
 * Keeps the state of a stock chart screen. The selected stock code and interval live in two
 * MutableStateFlows, and the stock name, chart data and quote data streams are all derived from
 * them with transformLatest. Chart shape and the active indicator lists are copied from
 * ChartSettingsHandler. Until updateStockCode runs, the code is null, so every derived stream
 * yields ApiResult.Error instead of fetching. refresh restarts the derived streams, and
 * unsubscribeChartData releases the chart subscription for the current code.
 */
package com.talrotia.app.utrade.feature.chart

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.FullChartStockData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.GetStockNameUseCase
import com.talrotia.app.utrade.data.domain.chart.GetChartDataUseCase
import com.talrotia.app.utrade.data.domain.chart.GetChartHkStockDataUseCase
import com.talrotia.app.utrade.feature.chart.settings.ChartSettingsHandler
import com.talrotia.app.utrade.feature.chart.settings.ChartShape
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.config.Interval
import com.talrotia.chart.library.data.config.ti.options.states.MainTiState
import com.talrotia.chart.library.data.config.ti.options.states.SubTiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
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
class ChartViewModel @Inject constructor(
    @param:ApplicationContext private val applicationContext: Context,
    private val getChartData: GetChartDataUseCase,
    getStockName: GetStockNameUseCase,
    getChartQuoteData: GetChartHkStockDataUseCase,
    private val formatStockCode: FormatStockCodeUseCase,
    loginSessionHandler: LoginSessionHandler,
    chartSettingsHandler: ChartSettingsHandler,
) : ViewModel() {
    /**
     * Shared eagerly, so a value exists before the UI collects. It reads CANDLE until the
     * handler's first emission.
     */
    val chartShape: StateFlow<ChartShape> = chartSettingsHandler.chartShape
        .stateIn(viewModelScope, SharingStarted.Eagerly, ChartShape.CANDLE)

    /**
     * Null until updateStockCode is called. The derived streams below treat null as "nothing to
     * fetch" and emit Error.
     */
    private val _stockCode = MutableStateFlow<StockCode?>(null)
    val stockCode: StateFlow<StockCode?> = _stockCode.asStateFlow()
    /**
     * transformLatest cancels the previous name lookup whenever the code changes.
     * distinctUntilChanged drops repeated equal names. WhileSubscribed(100) stops the upstream 100
     * ms after the last collector leaves, and the initial value is null.
     */
    val stockName: RestartableStateFlow<String?> = stockCode.transformLatest { stockCode ->
        emitAll(
            stockCode?.let {
                // The locale, session id and domain flag are read once per code emission. A later
                // change to them does not trigger a new lookup by itself.
                getStockName(
                    applicationContext.getCurrentAppLocale(),
                    it,
                    loginSessionHandler.getSessionId(),
                    loginSessionHandler.isUseCnDomain()
                )
            } ?: flowOf(ApiResult.Error())
        )
    }.map { it.successData }
        .distinctUntilChanged()
        .restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(100), null)

    /**
     * DAY is used until updateInterval is called.
     */
    private val _interval = MutableStateFlow(Interval.DAY)
    val interval: StateFlow<Interval> = _interval.asStateFlow()

    /**
     * Only states with isActive set are kept. The list is empty until the handler first emits.
     */
    val activeMainTi: StateFlow<List<MainTiState>> = chartSettingsHandler.mainTi
        .map { it.filter { it.isActive } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val activeSubTi: StateFlow<List<SubTiState>> = chartSettingsHandler.subTi
        .map { it.filter { it.isActive } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Null or A-share (SH/SZ) codes yield Error without fetching. For other markets, transformLatest cancels
     * the previous stream on each interval change, so only one chart subscription per code and
     * interval is collected at a time.
     */
    val chartDataApiResult: RestartableStateFlow<ApiResult<ChartDataContainer>> = stockCode.transformLatest { stockCode ->
        emitAll(
            if (stockCode == null || with(StockMarket.US) { stockCode.stockMarket.isA() }) {
                flowOf(ApiResult.Error())
            } else {
                // This inner transformLatest restarts getChartData on each interval change while
                // the code stays the same. A new code cancels the outer block, and with it this
                // inner collection.
                interval.transformLatest { interval ->
                    emitAll(
                        getChartData(
                            applicationContext,
                            ConfigurationUtils.getCurrentQuotationRight(),
                            loginSessionHandler.getChartUid(),
                            loginSessionHandler.getChartToken(),
                            stockCode,
                            interval,
                            false,
                            loginSessionHandler.isLoggedIn(),
                            CHART_SUBSCRIBER_NAME
                        )
                    )
                }
            })
    }.restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(300),
        ApiResult.Loading
    )

    /**
     * Only HK codes fetch quote data, and only the hkRight part of the quotation right is passed.
     * Every other market, and a null code, yields Error.
     */
    internal val chartQuoteDataApiResult: RestartableStateFlow<ApiResult<FullChartStockData>> = stockCode.transformLatest { stockCode ->
        emitAll(
            if (stockCode == null || stockCode.stockMarket != StockMarket.HK) {
                flowOf(ApiResult.Error())
            } else {
                getChartQuoteData(
                    applicationContext,
                    ConfigurationUtils.getCurrentQuotationRight().hkRight,
                    stockCode,
                    CHART_QUOTE_SUBSCRIBER_NAME
                )
            }
        )
    }.restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(500),
        ApiResult.Loading
    )

    /**
     * Only the three streams built from stockCode are restarted. Shape and indicator flows are
     * left as they are.
     */
    fun refresh(): Job = viewModelScope.launch {
        stockName.restart()
        chartDataApiResult.restart()
        chartQuoteDataApiResult.restart()
    }

    fun updateStockCode(code: String): Job = viewModelScope.launch {
        // The raw input is formatted before it is stored. MutableStateFlow ignores a value equal
        // to the current one, so re-entering a code that formats to the same StockCode does not
        // re-run the fetches.
        _stockCode.update { formatStockCode(code) }
    }

    fun updateInterval(interval: Interval): Job = viewModelScope.launch {
        // Setting the interval that is already current emits nothing, so getChartData is not
        // called again.
        _interval.update { interval }
    }

    /**
     * Reads the code at the moment the coroutine runs, and does nothing when it is null. Only the
     * CHART_SUBSCRIBER_NAME subscription is targeted; the quote subscription is left alone.
     */
    fun unsubscribeChartData(): Job = viewModelScope.launch {
        stockCode.value?.let { stockCode ->
            getChartData.unsubscribe(
                ConfigurationUtils.getCurrentQuotationRight(),
                stockCode,
                CHART_SUBSCRIBER_NAME
            )
        }
    }

    /**
     * The two names differ so the chart and quote subscriptions for one code stay apart.
     */
    companion object {
        private const val CHART_SUBSCRIBER_NAME = "full_chart_data"
        private const val CHART_QUOTE_SUBSCRIBER_NAME = "full_chart_quote_data"
    }
}
