/*
 * Holds the state of the place-order trading screen as StateFlows: the chosen market and A-share
 * sub-market, the stock code search text and popup, the selected stock, the order fields and the
 * good-till date, plus quote, chart and search results derived from them. The selected stock code
 * is the hub. The quote and chart flows switch to it with flatMapLatest, so each change cancels
 * the old request and starts one for the new code. Each public update method launches a coroutine
 * on viewModelScope that writes one private MutableStateFlow, while the resetUserInputData
 * overloads rewrite the whole group together when the market or stock changes. Spread lookups read
 * a table collected eagerly from the resource repository; HK spread adjustments return the
 * unchanged price until that table arrives.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import android.content.Context

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.mutableStateIn
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.chart.GetChartDataUseCase
import com.talrotia.app.utrade.data.domain.search.GetSearchAutoCompleteDataUseCase
import com.talrotia.app.utrade.data.domain.trade.FormatSpreadUseCase
import com.talrotia.app.utrade.data.domain.trade.GetTradeHkStockDataRtssUseCase
import com.talrotia.app.utrade.data.domain.trade.GetTradeStockDataUseCase
import com.talrotia.app.utrade.data.domain.trade.SpreadRequest
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.feature.quote.overview.QuoteChartDataUiState
import com.talrotia.app.utrade.feature.trade.data.TradeAOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import com.talrotia.app.utrade.feature.trade.data.TradeOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeUsOrderType
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderAMarket
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.chart.library.data.config.Interval

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 交易子頁面: 落單
 */
@HiltViewModel(assistedFactory = TradePlaceOrderViewModel.Factory::class)
class TradePlaceOrderViewModel @AssistedInject constructor(
    @param:ApplicationContext internal val applicationContext: Context,
    quoteseResourceDataRepository: QuoteseResourceDataRepository,
    getStockData: GetTradeStockDataUseCase,
    getStockRtssData: GetTradeHkStockDataRtssUseCase,
    getQuoteChartData: GetChartDataUseCase,
    internal val formatStockCode: FormatStockCodeUseCase,
    private val formatSpread: FormatSpreadUseCase,
    internal val getSearchResult: GetSearchAutoCompleteDataUseCase,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
    @Assisted val defaultValues: Factory.DefaultValues,
) : ViewModel() {

    /**
     * Assisted-injection factory: the screen supplies DefaultValues at creation, while Hilt
     * supplies the rest of the constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            defaultValues: DefaultValues,
        ): TradePlaceOrderViewModel

        /**
         * Seeds the initial order fields. orderType is used only as the starting value; each
         * resetUserInputData overload picks hkOrderType, aOrderType or usOrderType by market
         * instead, while orderCondition, triggerPrice and stopPrice are restored as given on every
         * reset.
         */
        data class DefaultValues(
            val stockCode: StockCode?,
            val orderPrice: Double?,
            val orderQuantity: Int?,
            val triggerPrice: Double?,
            val stopPrice: Double?,
            val orderType: TradeOrderType,
            val hkOrderType: TradeHkOrderType,
            val aOrderType: TradeAOrderType,
            val usOrderType: TradeUsOrderType,
            val orderCondition: TradeOrderCondition,
        )
    }

    companion object {
        // chart data.
        private const val CHART_SUBSCRIBER_NAME = "place_order_chart_data"

        /**
         * Returns a new calendar set to midnight today in GMT+08:00, a fresh instance per call, so
         * a caller can step it forward without affecting others.
         */
        private fun getCalendar() = java.util.Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"), Locale.CHINA)
            .apply {
                // 歸零時間
                set(java.util.Calendar.HOUR_OF_DAY, 0)
                set(java.util.Calendar.MINUTE, 0)
                set(java.util.Calendar.SECOND, 0)
                set(java.util.Calendar.MILLISECOND, 0)
            }

        /**
         * Formats in the same GMT+08:00 zone as getCalendar, so a midnight instant prints as that
         * calendar's day rather than shifting with the device zone.
         */
        private val goodTilDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.CHINA).apply { timeZone = TimeZone.getTimeZone("GMT+08:00") }
    }

    /**
     * Collected eagerly so the colour preference is ready before the UI subscribes; true is
     * exposed until the settings source first emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler
        .isPriceUpDownGreenUp()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = true,
        )

    // <editor-folder desc="* shared state">

    private val _selectedMarket: MutableStateFlow<PlaceOrderMarket> = MutableStateFlow(
        when (defaultValues.stockCode?.stockMarket) {
            // A null code falls back to HK. SH and SZ both map to the single A-share tab; the
            // SH/SZ choice used for searching lives separately in selectedAMarket, which starts at
            // SHA whatever the default code's market is.
            StockMarket.HK -> PlaceOrderMarket.HK
            StockMarket.SH, StockMarket.SZ -> PlaceOrderMarket.ASHARE
            StockMarket.US -> PlaceOrderMarket.US
            else -> PlaceOrderMarket.HK
        }
    )
    val selectedMarket: StateFlow<PlaceOrderMarket> = _selectedMarket.asStateFlow()
    private val _selectedAMarket: MutableStateFlow<PlaceOrderAMarket> = MutableStateFlow(PlaceOrderAMarket.SHA)
    val selectedAMarket: StateFlow<PlaceOrderAMarket> = _selectedAMarket.asStateFlow()
    /**
     * Search text starts as the default code in gateway request format, or empty when there is
     * none.
     */
    private val _stockCodeQuery: MutableStateFlow<TextFieldValue> = MutableStateFlow(
        TextFieldValue(defaultValues.stockCode?.stringInGatewayRequestFormat ?: "")
    )
    val stockCodeQuery: StateFlow<TextFieldValue> = _stockCodeQuery.asStateFlow()
    private val _isShowSearchResultPopup: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isShowSearchResultPopup: StateFlow<Boolean> = _isShowSearchResultPopup.asStateFlow()
    /**
     * The popup flag and the query are combined into one value, and distinctUntilChanged drops
     * repeats of it. flatMapLatest cancels an unfinished search when a newer value arrives. The
     * upstream stays active for 300 ms after the last collector leaves, so a brief unsubscribe
     * does not restart it.
     */
    val searchResultUiState: RestartableStateFlow<PlaceOrderSearchResultUiState> =
        PlaceOrderStateFlow(
            combine(
                isShowSearchResultPopup,
                stockCodeQuery,
                ::searchResultUiState,
            )
                .distinctUntilChanged()
                .flatMapLatest { searchText -> searchResultFlow(searchText, this) }
        )
            .restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(300),
                initialValue = PlaceOrderSearchResultUiState.Loading,
            )
    /**
     * The code the quote and chart flows switch on; it is written only by the resetUserInputData
     * overloads.
     */
    private val _selectedStockCode: MutableStateFlow<StockCode?> = MutableStateFlow(defaultValues.stockCode)
    val selectedStockCode: StateFlow<StockCode?> = _selectedStockCode.asStateFlow()
    /**
     * Seeded from the rights computed for the initial market and the current session's RTSS quote
     * count; updateQuotationStatusChipStyle can also overwrite it directly.
     */
    private val _quotationStatusChipStyle: MutableStateFlow<QuotationStatusChipStyle> = ChipStyleFlow(selectedMarket, this, loginSessionHandler)
        .mutableStateIn(
            viewModelScope,
            getStatusChipStyleOfCurrentRights(
                market = _selectedMarket.value,
                hkRtssQuoteCount = loginSessionHandler.current?.rtssQuoteCount,
            ),
        )
    val quotationStatusChipStyle: StateFlow<QuotationStatusChipStyle> = _quotationStatusChipStyle.asStateFlow()
    private val _isShowQuoteCountRunOutDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isShowQuoteCountRunOutDialog: StateFlow<Boolean> = _isShowQuoteCountRunOutDialog.asStateFlow()
    /**
     * Each newly selected code cancels the previous quote request via flatMapLatest.
     * WhileSubscribed() with no timeout stops the upstream as soon as the last collector leaves,
     * unlike the 300 ms grace given to the search and chart flows.
     */
    val stockQuoteData: RestartableStateFlow<ApiResult<TradeStockQuoteData>> =
        selectedStockCode
            .flatMapLatest { code ->
                stockQuoteDataFlow(code, this, loginSessionHandler, getStockRtssData, getStockData)
            }
            .restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = ApiResult.Loading,
            )
    /**
     * Chart interval, DAY by default; updateInterval writes it.
     */
    private val _interval = MutableStateFlow<Interval>(Interval.DAY)
    val interval: StateFlow<Interval> = _interval.asStateFlow()
    /**
     * Chart data follows selectedStockCode the same way as the quote, with a 300 ms grace before
     * stopping.
     */
    val chartDataUiState: RestartableStateFlow<QuoteChartDataUiState> =
        ChartStateFlow(
            selectedStockCode.flatMapLatest { code ->
                chartDataFlow(code, this, getQuoteChartData, loginSessionHandler)
            }
        )
            .restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(300),
                initialValue = QuoteChartDataUiState.Loading,
            )
    /**
     * Order inputs start from DefaultValues and are null when no value is set.
     */
    private val _orderPrice = MutableStateFlow(defaultValues.orderPrice)
    val orderPrice: StateFlow<Double?> = _orderPrice.asStateFlow()
    private val _orderQuantity = MutableStateFlow(defaultValues.orderQuantity)
    val orderQuantity: StateFlow<Int?> = _orderQuantity.asStateFlow()
    private val _orderType = MutableStateFlow(defaultValues.orderType)
    val orderType: StateFlow<TradeOrderType> = _orderType.asStateFlow()
    private val _orderCondition = MutableStateFlow(defaultValues.orderCondition)
    val orderCondition: StateFlow<TradeOrderCondition> = _orderCondition.asStateFlow()
    private val _orderTriggerPrice = MutableStateFlow(defaultValues.triggerPrice)
    val orderTriggerPrice: StateFlow<Double?> = _orderTriggerPrice.asStateFlow()
    private val _orderStopPrice = MutableStateFlow(defaultValues.stopPrice)
    val orderStopPrice: StateFlow<Double?> = _orderStopPrice.asStateFlow()
    /**
     * Fourteen selectable good-till dates, computed once when the view model is built; the first
     * one (tomorrow) is the default, and every reset returns to it.
     */
    val goodTillDates: List<String> = getGoodTilDates(interval = 14)
    private val _goodTilDate = MutableStateFlow<String?>(goodTillDates.firstOrNull())
    val goodTilDate: StateFlow<String?> = _goodTilDate.asStateFlow()
    /**
     * Maps a spread type id to an ordered table of upper price limit to spread. It is null until
     * the repository first emits, and it is collected eagerly so lookups have data even without a
     * UI subscriber.
     */
    private val spreadTable: StateFlow<Map<String, LinkedHashMap<Double, Double>>?> =
        quoteseResourceDataRepository
            .spreadTable
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null,
            )

    // </editor-folder>

    // <editor-folder desc="* common function">

    fun refresh() = viewModelScope.launch {
        // Only the quote and chart flows are restarted; the search results are left as they are.
        stockQuoteData.restart()
        chartDataUiState.restart()
    }

    /**
     * Changes only the A-share sub-market used when a search is confirmed; unlike
     * resetUserInputData(aMarket), it leaves the selected stock and order fields alone.
     */
    fun updateSelectedAMarket(selectedAMarket: PlaceOrderAMarket) = viewModelScope.launch {
        _selectedAMarket.update { selectedAMarket }
    }

    fun updateStockCodeQuery(stockCodeQuery: TextFieldValue) = viewModelScope.launch {
        _stockCodeQuery.update { stockCodeQuery }
    }

    fun setShowSearchResultPopup(isShowSearchResultPopup: Boolean) = viewModelScope.launch {
        _isShowSearchResultPopup.update { isShowSearchResultPopup }
    }

    /**
     * Turns raw text into a StockCode through the formatter and hands it to the StockCode
     * overload, which resets the order fields around the result.
     */
    fun updateSelectedStockCode(code: String?) =
        updateSelectedStockCode(
            code = formatStockCode.invoke(
                code = code,
            )
        )

    /**
     * Selecting a stock goes through resetUserInputData, so price and quantity are cleared and
     * order type, condition, trigger, stop and good-till date return to the defaults for the new
     * market. A null code resets to an empty HK form.
     */
    fun updateSelectedStockCode(code: StockCode?) = viewModelScope.launch {
        resetUserInputData(stockCode = code)
    }

    fun confirmSearchCode(selectedCode: String?) = viewModelScope.launch {
        when (selectedMarket.value) {
            PlaceOrderMarket.HK,
            PlaceOrderMarket.US, -> {
                // HK and US text goes through the formatter, with an empty string turned into null
                // first.
                updateSelectedStockCode(selectedCode?.takeIf { it.isNotEmpty() })
            }
            PlaceOrderMarket.ASHARE -> {
                // A-share text is wrapped directly as a StockCode. Null or empty input does
                // nothing here, so the current selection stays.
                selectedCode
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { code ->
                        updateSelectedStockCode(
                            code = StockCode(
                                string = code,
                                stockMarket = when (selectedAMarket.value) {
                                    // The market comes from the sub-market toggle; for example,
                                    // text confirmed while SZA is chosen becomes an SZ code.
                                    PlaceOrderAMarket.SHA -> StockMarket.SH
                                    PlaceOrderAMarket.SZA -> StockMarket.SZ
                                },
                            )
                        )
                    }
            }
        }
    }

    /**
     * Each setter launches on viewModelScope and returns the Job; the write itself is a plain
     * StateFlow update.
     */
    fun updateQuotationStatusChipStyle(quotationStatusChipStyle: QuotationStatusChipStyle) = viewModelScope.launch {
        _quotationStatusChipStyle.update { quotationStatusChipStyle }
    }

    /**
     * Maps the market to a chip style. For HK, a count string that parses to 0 shows the delayed
     * DLSS right with no count. For example, "0" gives DLSS, "5" gives the current HK quote type
     * with "5", and null or non-numeric text also keeps the current type with the raw value.
     */
    internal fun getStatusChipStyleOfCurrentRights(market: PlaceOrderMarket, hkRtssQuoteCount: String?) = when (market) {
        PlaceOrderMarket.HK ->
            // 報價次數用完時以延時報價顯示
            if (hkRtssQuoteCount?.toIntOrNull() == 0) {
                QuotationStatusChipStyle.fromQuotationRightHkWithQuoteCount(
                    right = ConfigurationUtils.HK.HKQuoteType.DLSS,
                    quoteCount = null,
                )
            } else {
                QuotationStatusChipStyle.fromQuotationRightHkWithQuoteCount(
                    right = ConfigurationUtils.HK.currentQuoteType,
                    quoteCount = hkRtssQuoteCount,
                )
            }
        PlaceOrderMarket.US ->
            QuotationStatusChipStyle.fromQuotationRightUs(
                right = ConfigurationUtils.US.currentQuoteType,
            )
        // SH and SZ stocks alike use the SZ quote right for the chip.
        PlaceOrderMarket.ASHARE ->
            QuotationStatusChipStyle.fromQuotationRightSz(
                right = ConfigurationUtils.SZ.currentQuoteType,
            )
    }

    fun updateShowQuoteCountRunOutDialog(isShowQuoteCountRunOutDialog: Boolean) = viewModelScope.launch {
        _isShowQuoteCountRunOutDialog.update { isShowQuoteCountRunOutDialog }
    }

    fun updateInterval(interval: Interval) = viewModelScope.launch {
        _interval.update { interval }
    }

    fun updateOrderPrice(orderPrice: Double?) = viewModelScope.launch {
        _orderPrice.update { orderPrice }
    }

    fun updateOrderQuantity(orderQuantity: Int?) = viewModelScope.launch {
        _orderQuantity.update { orderQuantity }
    }

    fun updateOrderType(orderType: TradeOrderType) = viewModelScope.launch {
        _orderType.update { orderType }
    }

    fun updateOrderCondition(orderCondition: TradeOrderCondition) = viewModelScope.launch {
        _orderCondition.update { orderCondition }
    }

    fun updateOrderTriggerPrice(orderTriggerPrice: Double?) = viewModelScope.launch {
        _orderTriggerPrice.update { orderTriggerPrice }
    }

    fun updateOrderStopPrice(orderStopPrice: Double?) = viewModelScope.launch {
        _orderStopPrice.update { orderStopPrice }
    }

    fun updateGoodTilDate(goodTilDate: String?) = viewModelScope.launch {
        _goodTilDate.update { goodTilDate }
    }

    /**
     * Steps forward one day before each format, so the list starts tomorrow; with interval 14 it
     * holds the days from today+1 to today+14 as dd/MM/yyyy.
     */
    private fun getGoodTilDates(interval: Int) = buildList {
        getCalendar()
            .apply {
                // 明天
                repeat((0..<interval).count()) {
                    // Calendar.add carries across month and year ends; for example, 31/12 becomes
                    // 01/01 of the next year.
                    add(Calendar.DAY_OF_YEAR, 1)
                    add(goodTilDateFormat.format(timeInMillis))
                }
            }
    }

    /**
     * 獲取報價 的 價差
     * */
    fun findSpread(
        spreadTypeId: String,
        price: Double,
    ) = spreadTable.value
        ?.get(spreadTypeId)
        ?.let { spreads ->
            when {
                // Entries are scanned in insertion order, and the first whose key (upper limit)
                // exceeds the price gives the spread, so keys are expected in ascending order. For
                // example, with {1.0→0.01, 10.0→0.1}, price 0.5 gives 0.01 and 5.0 gives 0.1,
                // while 20.0 matches nothing and falls back to the last value, 0.1. Zero, infinite
                // and NaN prices skip the scan and return the first entry's key. The result is
                // null when the table or spreadTypeId is missing.
                price == 0.0 -> spreads.entries.firstOrNull()?.key
                price.isInfinite() -> spreads.entries.firstOrNull()?.key
                price.isNaN() -> spreads.entries.firstOrNull()?.key
                else -> spreads
                    .entries
                    .find { (maxLimit, _) -> price < maxLimit }
                    ?.value
                    ?: spreads.entries.lastOrNull()?.value
            }
        }

    fun addSpread(
        spreadRequest: SpreadRequest,
    ): Double {
        // HK requests need their spread table. If it has not loaded or lacks the type id, the
        // current price is returned unadjusted and the formatter is not called. Every other
        // request type gets a null map.
        val spreadMap = when (spreadRequest) {
            is SpreadRequest.HkSpreadRequest ->
                spreadTable
                    .value
                    ?.get(spreadRequest.spreadTypeId)
                    ?: return spreadRequest.currentPrice
            else -> null
        }
        return formatSpread.addSpread(spreadRequest, spreadMap)
    }

    fun subtractSpread(
        spreadRequest: SpreadRequest,
    ): Double {
        // Mirrors addSpread: the same table lookup and the same early return of the unchanged
        // price for HK requests.
        val spreadMap = when (spreadRequest) {
            is SpreadRequest.HkSpreadRequest ->
                spreadTable
                    .value
                    ?.get(spreadRequest.spreadTypeId)
                    ?: return spreadRequest.currentPrice
            else -> null
        }
        return formatSpread.subtractSpread(spreadRequest, spreadMap)
    }

    /**
     * 初始化用戶輸入狀態
     * */
    fun resetUserInputData(
        stockCode: StockCode? = null,
        price: Double? = null,
        quantity: Int? = null,
    ) {
        // A null stock delegates to the market overload, which clears the form to an empty HK
        // selection.
        if (stockCode == null) {
            return resetUserInputData(PlaceOrderMarket.HK)
        }

        // This when has no else, so it must list every StockMarket value; adding a market value
        // stops compilation here and in the order type mapping below.
        _selectedMarket.update {
            when (stockCode.stockMarket) {
                StockMarket.HK -> PlaceOrderMarket.HK
                StockMarket.SH, StockMarket.SZ -> PlaceOrderMarket.ASHARE
                StockMarket.US -> PlaceOrderMarket.US
            }
        }
        // The market is written before the code, so by the time collectors see the new code, the
        // market already matches it.
        _selectedStockCode.update { stockCode }
        // The search box is rewritten to the code's gateway format, so it shows the selection
        // rather than what was typed.
        _stockCodeQuery.update {
            TextFieldValue(
                text = stockCode.stringInGatewayRequestFormat,
            )
        }
        // Price and quantity take the caller's values, null by default, rather than DefaultValues.
        _orderPrice.update { price }
        _orderQuantity.update { quantity }
        _orderType.update {
            when (stockCode.stockMarket) {
                StockMarket.HK -> defaultValues.hkOrderType
                StockMarket.SH -> defaultValues.aOrderType
                StockMarket.SZ -> defaultValues.aOrderType
                StockMarket.US -> defaultValues.usOrderType
            }
        }
        // Condition, trigger and stop prices return to DefaultValues, and the good-till date
        // returns to the first listed date (tomorrow).
        _orderCondition.update { defaultValues.orderCondition }
        _orderTriggerPrice.update { defaultValues.triggerPrice }
        _orderStopPrice.update { defaultValues.stopPrice }
        _goodTilDate.update { goodTillDates.firstOrNull() }
    }

    fun resetUserInputData(
        market: PlaceOrderMarket,
    ) {
        // Clears the stock, search text, price and quantity. The selected code becomes null, and
        // the quote and chart flows receive that as their new code.
        _selectedMarket.update { market }
        _selectedStockCode.update { null }
        _stockCodeQuery.update {
            TextFieldValue(
                text = "",
            )
        }
        _orderPrice.update { null }
        _orderQuantity.update { null }
        _orderType.update {
            when (market) {
                PlaceOrderMarket.HK -> defaultValues.hkOrderType
                PlaceOrderMarket.US -> defaultValues.usOrderType
                PlaceOrderMarket.ASHARE -> defaultValues.aOrderType
            }
        }
        _orderCondition.update { defaultValues.orderCondition }
        _orderTriggerPrice.update { defaultValues.triggerPrice }
        _orderStopPrice.update { defaultValues.stopPrice }
        _goodTilDate.update { goodTillDates.firstOrNull() }
    }

    fun resetUserInputData(
        aMarket: PlaceOrderAMarket,
    ) {
        // Sets the sub-market and forces the A-share tab, then clears the form with aOrderType as
        // the order type, matching the ASHARE case of the market overload.
        _selectedAMarket.update { aMarket }
        _selectedMarket.update { PlaceOrderMarket.ASHARE }
        _selectedStockCode.update { null }
        _stockCodeQuery.update {
            TextFieldValue(
                text = "",
            )
        }
        _orderPrice.update { null }
        _orderQuantity.update { null }
        _orderType.update { defaultValues.aOrderType }
        _orderCondition.update { defaultValues.orderCondition }
        _orderTriggerPrice.update { defaultValues.triggerPrice }
        _orderStopPrice.update { defaultValues.stopPrice }
        _goodTilDate.update { goodTillDates.firstOrNull() }
    }

    // </editor-folder>
}
