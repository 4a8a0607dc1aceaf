/*
 * Holds the state behind a quote overview tab, where a selected stock code and a chart interval
 * feed several request pipelines that the UI collects. Each pipeline starts from the stockCode
 * flow and uses flatMapLatest, so switching the code cancels the request for the old one. The DTDC
 * and underlying pipelines first derive a second code on the IO dispatcher, then request data with
 * it. Results arrive as ApiResult, and the chart and company-score results are mapped into their
 * own UI state types. Callers set the code and interval through the update methods and call
 * refresh to re-run the pipelines.
 */
package com.talrotia.app.utrade.feature.quote.overview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.QuoteDtdcData
import com.talrotia.app.shared.dclb.model.quote.UnderlyingData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.CheckSpecialCodeUseCase
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.chart.GetChartDataUseCase
import com.talrotia.app.utrade.data.domain.quote.GetQuoteCompanyScoreDataUseCase
import com.talrotia.app.utrade.data.domain.quote.GetQuoteDtdcDataUseCase
import com.talrotia.app.utrade.data.domain.quote.GetQuoteUnderlyingDataUseCase
import com.talrotia.app.utrade.util.LabCiUtil
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.chart.library.data.config.Interval
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Quote -Overview Tab
 */
@HiltViewModel
class QuoteTabOverviewViewModel
/**
 * Only applicationContext, formatStockCode and checkSpecialCode are kept as properties, because
 * they run later in update methods and flow lambdas; the other dependencies are read by the
 * property initializers below, some inside lambdas that capture them.
 */
@Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    loginSessionHandler: LoginSessionHandler,
    getQuoteChartData: GetChartDataUseCase,
    getQuoteDtdcData: GetQuoteDtdcDataUseCase,
    getQuoteUnderlyingData: GetQuoteUnderlyingDataUseCase,
    getQuoteCompanyScoreData: GetQuoteCompanyScoreDataUseCase,
    appSettingsHandler: AppSettingsHandler,
    private val formatStockCode: FormatStockCodeUseCase,
    private val checkSpecialCode: CheckSpecialCodeUseCase,
) : ViewModel() {
    // 漲跌顏色轉換
    val isPriceUpDownGreenUp = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // Null means no stock is selected yet; every pipeline below starts from this value.
    private val _stockCode = MutableStateFlow<StockCode?>(null)
    val stockCode: StateFlow<StockCode?> = _stockCode.asStateFlow()

    // Only the chart pipeline reads the interval, which starts at Interval.DAY.
    private val _interval = MutableStateFlow(Interval.DAY)
    val interval: StateFlow<Interval> = _interval.asStateFlow()

    //region Chart
    val chartDataUiState = stockCode.flatMapLatest { stockCode ->
        if (stockCode == null || with(stockCode.stockMarket) { isA() }) { // 沒報價
            // No request is made here, for example for a null code or for one whose market passes
            // isA(); the Error carries no exception.
            flowOf(ApiResult.Error())
        } else {
            // With nested flatMapLatest, an interval change restarts the chart request for the
            // same code, while a code change cancels the whole inner chain. Login data and the
            // quotation right are read each time a request starts.
            interval.flatMapLatest { interval ->
                getQuoteChartData(
                    context = applicationContext,
                    quotationRight = ConfigurationUtils.getCurrentQuotationRight(),
                    uid = loginSessionHandler.getChartUid(),
                    token = loginSessionHandler.getChartToken(),
                    code = stockCode,
                    interval = interval,
                    isToday = false,
                    isLoggedIn = loginSessionHandler.isLoggedIn(),
                    subscriberName = CHART_SUBSCRIBER_NAME,
                )
            }
        }
    }.map { chartResult ->
        when (chartResult) {
            is ApiResult.Success -> QuoteChartDataUiState.Success(chartResult.data)
            // Loading is a single object, so it is matched by equality rather than by type.
            ApiResult.Loading -> QuoteChartDataUiState.Loading
            is ApiResult.Error -> QuoteChartDataUiState.Error(chartResult.exception)
        }
    }.restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(300),
        QuoteChartDataUiState.Loading,
    )
    //endregion

    val dtdcCode = stockCode.flatMapLatest { stockCode ->
        flow {
            // The server-format string is mapped by getDtdcCode and then parsed back into a
            // StockCode, which may be null.
            emit(
                checkSpecialCode.getDtdcCode(
                    stockCode?.stringInServerRequestFormat,
                ).let { formatStockCode(it) },
            )
        }
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), null)

    //region DTDC
    val dtdcDataApiResult = dtdcCode.flatMapLatest { stockCode: StockCode? ->
        if (stockCode == null) {
            // dtdcCode starts at null, so the state goes from Loading to Error before the derived
            // code arrives and the real request begins.
            flowOf(ApiResult.Error())
        } else {
            // Only the HK part of the quotation right is passed, whatever the code's market.
            getQuoteDtdcData(
                context = applicationContext,
                quotationRight = ConfigurationUtils.getCurrentQuotationRight().hkRight,
                stockCode = stockCode,
            )
        }
    }.restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(300), ApiResult.Loading)
    //endregion

    val underlyingCode = stockCode.flatMapLatest { stockCode ->
        flow {
            // Unlike the DTDC path, the looked-up code stays a plain string and is not parsed.
            emit(
                checkSpecialCode.getUnderlyingCode(stockCode?.stringInServerRequestFormat),
            )
        }
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), null)

    //region Underlying
    val underlyingApiResult = underlyingCode.flatMapLatest { stockString ->
        if (stockString.isNullOrEmpty()) {
            // This covers the initial null of underlyingCode, a lookup that returns null, and an
            // empty string; in each case no request is sent.
            flowOf(ApiResult.Error())
        } else {
            getQuoteUnderlyingData(
                context = applicationContext,
                quotationRight = ConfigurationUtils.getCurrentQuotationRight().hkRight,
                code = stockString,
                subscriberName = "hk_quote_underlying",
            )
        }
    }.restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(300), ApiResult.Loading)
    //endregion

    //region Company Score Data
    val quoteCompanyScoreUiState =
        (if (loginSessionHandler.isLoggedIn().not()) flowOf(ApiResult.Error()) else {
            // The login check runs once, when this property is initialized. If the user was logged
            // out then, this state stays Error for the ViewModel's lifetime, even after refresh.
            stockCode.flatMapLatest { stockCode ->
                val isUsMarket =
                    stockCode?.stockMarket?.let { with(it) { isA() } } == true
                // The safe calls make a null code count as not passing isA(), so a null code still
                // reaches the request below with a null code string.
                if (isUsMarket) {
                    flowOf(ApiResult.Error())
                } else {
                    // A new token is generated from the application context on each request and
                    // sent with the current app locale.
                    getQuoteCompanyScoreData(
                        appLocale = getCurrentAppLocale(applicationContext),
                        code = stockCode?.stringInLabCiServerRequestFormat,
                        token = LabCiUtil.generateToken(applicationContext)
                    )
                }
            }
        }).map { result ->
            when (result) {
                is ApiResult.Success -> QuoteCompanyScoreUiState.Success(
                    data = result.data,
                    time = result.successLocalDateTime
                )

                // distinctUntilChanged below drops consecutive states that compare equal, so a
                // repeated identical result reaches collectors only once.
                ApiResult.Loading -> QuoteCompanyScoreUiState.Loading
                is ApiResult.Error -> QuoteCompanyScoreUiState.Error(result.exception)
            }
        }.distinctUntilChanged()
            .restartableStateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(400),
                QuoteCompanyScoreUiState.Loading,
            )
    //endregion

    //region is ADR
    val isAdr = stockCode.flatMapLatest { stockCode ->
        if (stockCode != null && stockCode.stockMarket == StockMarket.HK) {
            // Only HK codes are checked, and this lookup has no flowOn, unlike the code lookups
            // above.
            flow { emit(checkSpecialCode.isAdr(stockCode.stringInServerRequestFormat)) }
        } else {
            // Any other market, or no code, gives false without a lookup.
            flowOf(false)
        }
    }.restartableStateIn(viewModelScope, SharingStarted.WhileSubscribed(300), false)
    //endregion

    fun refresh() = viewModelScope.launch {
        // Each restartable state is restarted in turn inside one coroutine; dtdcCode and
        // underlyingCode are plain StateFlows and are not restarted here.
        chartDataUiState.restart()
        dtdcDataApiResult.restart()
        underlyingApiResult.restart()
        quoteCompanyScoreUiState.restart()
        isAdr.restart()
    }

    // A StateFlow ignores a value equal to its current one, so selecting the same code again
    // triggers no new requests; refresh is the way to re-run them.
    fun updateStockCode(stockCode: StockCode?) = viewModelScope.launch {
        _stockCode.update { stockCode }
    }

    // Whatever formatStockCode returns for the string, including null, replaces the current code.
    fun updateStockCode(code: String?) = viewModelScope.launch {
        _stockCode.update { formatStockCode(code) }
    }

    // Changing the interval re-requests only the chart.
    fun updateInterval(interval: Interval) = viewModelScope.launch { _interval.update { interval } }

    companion object {
        /**
         * The subscriber name is passed with every chart request from this ViewModel.
         */
        private const val CHART_SUBSCRIBER_NAME = "quote_small_chart_data"
    }
}
