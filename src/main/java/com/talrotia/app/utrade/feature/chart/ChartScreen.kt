/*
 * Shows a landscape-only full-screen stock chart whose stock, interval, chart shape and indicators
 * come from ChartViewModel flows, with an OHLC header filled from the crosshair and an optional
 * quote panel. ChartScreen ties the view model to the screen: it passes changes of the shared code
 * state to the view model, calls refresh and unsubscribe on lifecycle events, and writes the
 * header state into AppState. It then hands the collected state to ChartView, which owns purely
 * local UI state: the crosshair values, whether the quote panel is open, and the code and interval
 * last sent to the chart adapter.
 */
package com.talrotia.app.utrade.feature.chart

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.FullChartStockData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.DropdownText
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.button.UnrestrictedIconButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.feature.chart.full.TalroTiaFullChartView
import com.talrotia.app.utrade.feature.chart.settings.ChartShape
import com.talrotia.app.utrade.feature.talrotia_chart.ChartIntervalBottomSheetDialog
import com.talrotia.app.utrade.navigation.navigateToChartSetting
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.FullChartHeaderState
import com.talrotia.app.utrade.util.LockScreenLandscape
import com.talrotia.app.utrade.util.SetSystemUiController
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.painter
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.Interval
import com.talrotia.chart.library.data.config.ti.options.states.MainTiState
import com.talrotia.chart.library.data.config.ti.options.states.SubTiState
import com.talrotia.chart.library.main.layer_chart.adapter.ChartDataAdapter
import com.talrotia.chart.library.main.layer_chart.adapter.ChartDataAdapterBase
import com.talrotia.chart.library.main.layer_chart.chart_view.ChartCrossValueSelectedListener

/**
 * Entry composable: it forwards external code changes to the view model, ties data refresh to the
 * lifecycle, publishes the header and passes everything else to ChartView. The effects placed
 * above the portrait check run in every orientation; everything after it runs only in landscape.
 */
@Composable
internal fun ChartScreen(
    modifier: Modifier = Modifier,
    onSearchClick: () -> Unit,
    appState: AppState,
    code: MutableState<String>,
    showQuote: Boolean = true,
    viewModel: ChartViewModel = hiltViewModel()
) {
    SetSystemUiController(isStatusBarsVisible = false, isNavigationBarsVisible = false)
    LockScreenLandscape()
    // The effect is keyed on the MutableState object, not its value, so it starts once.
    // snapshotFlow emits the current value first and then each distinct new value, so
    // updateStockCode runs at launch and again on every change of code.value.
    LaunchedEffect(code) {
        snapshotFlow { code.value }
            .collect { newStockCode ->
                viewModel.updateStockCode(newStockCode)
            }
    }
    // Right after the landscape lock the configuration can still report portrait. In that case
    // composition stops here and nothing else is drawn, the lifecycle observer included, until a
    // landscape recomposition.
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) return
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is re-registered if the owner changes and is
    // always removed on dispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // addObserver replays events up to the current state, so on an already resumed
                // screen ON_RESUME arrives at once and this refresh runs right after the observer
                // is added.
                Lifecycle.Event.ON_RESUME -> viewModel.refresh()
                Lifecycle.Event.ON_STOP -> viewModel.unsubscribeChartData()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val stockCode by viewModel.stockCode.collectAsStateWithLifecycle()
    val stockName by viewModel.stockName.collectAsStateWithLifecycle()
    // A null stock code shows as an empty string in the header.
    val stockCodeDisplay = stockCode?.stringInDisplayFormat() ?: ""
    // Remembered per appState so the back lambda keeps its identity across recompositions;
    // onRefresh below is recreated on each pass.
    val onBack: () -> Unit = remember(appState) { { appState.navController.popBackStack() } }
    val onRefresh: () -> Unit = { viewModel.refresh() }
    val headerState = FullChartHeaderState(
        stockName = stockName.orEmpty(),
        stockCode = stockCodeDisplay,
        onBackClick = onBack,
        onRefreshClick = onRefresh,
        onSearchClick = onSearchClick
    )
    // Written on every recomposition, so the shared header always holds the latest name, display
    // code and callbacks.
    appState.headerState.value = headerState

    val chartShape by viewModel.chartShape.collectAsStateWithLifecycle()
    val mainTi by viewModel.activeMainTi.collectAsStateWithLifecycle()
    val subTi by viewModel.activeSubTi.collectAsStateWithLifecycle()
    // Interval and chart data are kept as State objects instead of delegated values, so ChartView
    // can key remember on the stable State and read .value only when the chart's update lambda
    // runs.
    val interval = viewModel.interval.collectAsStateWithLifecycle()
    val chartDataResult = viewModel.chartDataApiResult.collectAsStateWithLifecycle()
    val chartQuoteDataResult by viewModel.chartQuoteDataApiResult.collectAsStateWithLifecycle()

    // Local flag: the interval button sets it to true and dismissing the sheet sets it to false.
    val showIntervalBottomSheet = remember { mutableStateOf(false) }
    if (showIntervalBottomSheet.value) {
        // The sheet offers eight intervals; MIN_3 is not among them, although the title-bar label
        // has text for it.
        ChartIntervalBottomSheetDialog(
            onDismissRequest = remember { { showIntervalBottomSheet.value = false } },
            intervals = listOf(
                Interval.MIN_1,
                Interval.MIN_5,
                Interval.MIN_15,
                Interval.MIN_30,
                Interval.MIN_60,
                Interval.DAY,
                Interval.WEEK,
                Interval.MONTH
            ),
            selectedInterval = interval.value,
            onIntervalSelected = { viewModel.updateInterval(it) }
        )
    }

    ChartView(
        modifier = modifier,
        onIntervalClick = remember { { showIntervalBottomSheet.value = true } },
        onSettingClick = remember(appState) {
            { appState.navController.navigateToChartSetting() }
        },
        onCloseClick = remember(appState) { { appState.navController.popBackStack() } },
        code = stockCode,
        chartData = chartDataResult,
        quoteResult = chartQuoteDataResult,
        shape = chartShape,
        mainTis = mainTi,
        subTis = subTi,
        interval = interval,
        showQuote = showQuote
    )
}

/**
 * Lays out a title bar, an OHLC header row and a body row holding the chart plus an optional quote
 * panel. The header and body rows both split 0.85/0.15. Because Row weights are relative, the 0.85
 * child takes the full width when the quote part is absent.
 */
@Composable
private fun ChartView(
    modifier: Modifier = Modifier,
    onIntervalClick: () -> Unit,
    onSettingClick: () -> Unit,
    onCloseClick: () -> Unit,
    code: StockCode?,
    shape: ChartShape,
    mainTis: List<MainTiState>,
    subTis: List<SubTiState>,
    interval: State<Interval>,
    chartData: State<ApiResult<ChartDataContainer>> = remember { mutableStateOf(ApiResult.Loading) },
    quoteResult: ApiResult<FullChartStockData> = ApiResult.Loading,
    showQuote: Boolean = true
) {
    // Font padding is switched on explicitly, and the same style is passed to every text here and
    // to the quote panel.
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    )

    // Remember the code and interval last handed to the chart adapter, so the update lambda can
    // tell a new series from a refresh of the current one.
    var currentCode by remember { mutableStateOf<String?>(null) }
    var currentInterval by remember { mutableStateOf<Interval?>(null) }

    // Track crosshair cross-value selection for OHLC display
    val crossValue = remember { mutableStateOf<OriginalChartValues?>(null) }
    // Formatted time of the crosshair point; null shows as "--".
    val crossTimeString = remember { mutableStateOf<String?>(null) }

    // Quote availability: only HK stocks with streaming right
    val isAvailableQuote = remember(code) {
        // Computed again only when code changes. A change in the streaming right alone does not
        // update this flag until the code changes too. A null code or any market other than HK
        // gives false.
        mutableStateOf(
            code?.stockMarket == StockMarket.HK &&
                    ConfigurationUtils.currentQuotationRight.hkRight.isStreamingRight
        )
    }
    // Quote panel expanded state (defaults to expanded)
    val isSlideQuoteUp = remember { mutableStateOf(true) }
    Column(
        modifier = modifier.background(SR.colors.surface_primary()).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = SR.strings.trade_place_order_chart_title(),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
                style = textStyle
            )

            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The interval label is read from interval.value on each recomposition, so it
                // follows the view model after a selection in the sheet.
                DropdownText(
                    Modifier,
                    onIntervalClick,
                    value = when (interval.value) {
                        Interval.MIN_1 -> SR.strings.chart_interval_minute_1()
                        Interval.MIN_3 -> SR.strings.chart_interval_minute_3()
                        Interval.MIN_5 -> SR.strings.chart_interval_minute_5()
                        Interval.MIN_15 -> SR.strings.chart_interval_minute_15()
                        Interval.MIN_30 -> SR.strings.chart_interval_minute_30()
                        Interval.MIN_60 -> SR.strings.chart_interval_minute_60()
                        Interval.DAY -> SR.strings.chart_interval_day()
                        Interval.WEEK -> SR.strings.chart_interval_week()
                        Interval.MONTH -> SR.strings.chart_interval_month()
                    }
                )
                // Settings opens the chart setting route through the nav controller; close pops
                // the back stack, the same as the header's back action.
                UnrestrictedIconButton(
                    content = {
                        DefaultIcon(
                            modifier = Modifier.size(14.dp),
                            painter = SR.images.setting_line.painter(),
                            contentDescription = null,
                            tint = SR.colors.icon_default()
                        )
                    },
                    modifier = Modifier.size(20.dp),
                    onClick = onSettingClick
                )
                UnrestrictedIconButton(
                    content = {
                        DefaultIcon(
                            modifier = Modifier.size(12.dp),
                            painter = SR.images.close_circle_line.painter(),
                            contentDescription = null,
                            tint = SR.colors.icon_default()
                        )
                    },
                    modifier = Modifier.size(20.dp),
                    onClick = onCloseClick
                )
            }
        }

        // OHLC header row (crossValue display) + Quote toggle button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Crosshair readout: time first, then open, high, low and close from the selected
            // point.
            Row(
                modifier = Modifier.fillMaxHeight().weight(0.85f),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.alignByBaseline().padding(start = 4.dp, end = 16.dp),
                    text = crossTimeString.value ?: "--",
                    color = SR.colors.text_secondary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 16.sp,
                    textAlign = TextAlign.Start,
                    style = textStyle
                )
                // NaN prices are treated as missing, so ChartOhlcItem shows "--" for them just as
                // for a null value.
                ChartOhlcItem(
                    content = SR.strings.chart_OHLC_open(),
                    stockValue = crossValue.value?.open?.takeIf { !it.isNaN() }
                        ?.formatNumbersByMarket(code)
                )
                ChartOhlcItem(
                    content = SR.strings.chart_OHLC_high(),
                    stockValue = crossValue.value?.high?.takeIf { !it.isNaN() }
                        ?.formatNumbersByMarket(code)
                )
                ChartOhlcItem(
                    content = SR.strings.chart_OHLC_low(),
                    stockValue = crossValue.value?.low?.takeIf { !it.isNaN() }
                        ?.formatNumbersByMarket(code)
                )
                ChartOhlcItem(
                    content = SR.strings.chart_OHLC_close(),
                    stockValue = crossValue.value?.close?.takeIf { !it.isNaN() }
                        ?.formatNumbersByMarket(code)
                )
            }
            // Quote toggle button (only shown when quote is available)
            if (isAvailableQuote.value) {
                // The toggle takes the same 0.15 weight as the quote panel below, so they line up.
                // A tap flips the panel state, and the arrow points up while the panel is open.
                Row(
                    modifier = Modifier
                        .background(SR.colors.surface_secondary())
                        .fillMaxHeight()
                        .weight(0.15f)
                        .clickable { isSlideQuoteUp.value = !isSlideQuoteUp.value }
                        .padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = SR.strings.chart_quote_button(),
                        color = SR.colors.text_invert(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        textAlign = TextAlign.Start,
                        style = textStyle
                    )
                    DefaultIcon(
                        modifier = Modifier.size(14.dp),
                        painter = (if (isSlideQuoteUp.value) SR.images.arrow_up_s_line else SR.images.arrow_down_s_line).painter(),
                        tint = SR.colors.icon_default()
                    )
                }
            }
        }

        // Chart body + Quote panel (side by side)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Chart view
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.85f),
                contentAlignment = Alignment.TopStart
            ) {
                // The update lambda is remembered on two stable State objects and so is created
                // once. It reads the current chart data and interval at each call.
                TalroTiaFullChartView(
                    modifier = Modifier.fillMaxSize(),
                    update = remember(chartData, interval) {
                        { adapter: ChartDataAdapter ->
                            val chartDataValue = chartData.value.successData
                            // successData is null unless the result is a success, so loading or
                            // error results give a null code here.
                            val newCode = chartDataValue?.code
                            val newInterval = interval.value
                            // A full reset happens when the code or the interval differs from the
                            // last update. Example: first call with interval DAY and no data yet:
                            // currentInterval null differs from DAY, so setData(null, reset).
                            // Later calls with the same null code and DAY go to updateData. When
                            // data for a code arrives, null differs from that code, so setData
                            // runs again with the range reset.
                            if (currentCode != newCode || currentInterval != newInterval) {
                                (adapter as ChartDataAdapterBase<*>).setData(
                                    data = chartDataValue,
                                    isResetRange = currentCode != newCode || currentInterval != newInterval
                                )
                            } else {
                                // Same series: the new data is paired with whether the adapter's
                                // previous data has the same code as the new data.
                                adapter.updateData { oldData ->
                                    chartDataValue to (oldData?.code == chartDataValue?.code)
                                }
                            }

                            // Recorded after every update, whichever branch ran, so the next call
                            // compares against what the adapter now holds.
                            currentCode = newCode
                            currentInterval = newInterval
                            adapter
                        }
                    },
                    listener = ChartCrossValueSelectedListener { _, interval, _, data, tzType ->
                        // Update OHLC header from crosshair selection
                        crossValue.value = data
                        // Daily, weekly and monthly intervals show the date only; shorter ones add
                        // hours and minutes. Any failure while formatting leaves null, so the
                        // header shows "--" instead of crashing.
                        crossTimeString.value = runCatching {
                            tzType
                                .getSimpleDateFormat(if (interval.isDayWeekMonth) "dd/MM/yyyy" else "dd/MM/yyyy HH:mm")
                                .format(data?.time)
                        }.getOrNull()
                    },
                    shape = shape,
                    activeMainTi = mainTis,
                    activeSubTi = subTis
                )

                // The overlay is drawn after the chart in the Box, so it covers it with a
                // half-transparent layer, only while the result is Loading. Error and success
                // results show the chart without it.
                if (chartData.value is ApiResult.Loading)
                    LoadingBlock(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(SR.colors.surface_secondary().copy(alpha = 0.5F))
                    )
            }

            // Quote panel (only shown when available and expanded)
            if (isAvailableQuote.value && isSlideQuoteUp.value) {
                // The panel appears only when quotes are available and the toggle is open.
                // Otherwise the chart Box takes the whole row width.
                ChartQuotePanel(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(0.15f),
                    result = quoteResult,
                    isUpDownColor = showQuote,
                    textStyle = textStyle
                )
            }
        }
    }
}

/**
 * One header item: a label with a trailing colon, then the value, both aligned on the text
 * baseline. The default style is rebuilt from LocalTextStyle at the call site.
 */
@Composable
private fun ChartOhlcItem(
    content: String,
    stockValue: String?,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    Row(
        modifier = modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.alignByBaseline(),
            text = "$content:",
            color = SR.colors.text_secondary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start,
            style = textStyle
        )
        // A null or empty value shows as "--".
        Text(
            modifier = Modifier.alignByBaseline(),
            text = if (stockValue.isNullOrEmpty()) "--" else stockValue,
            color = SR.colors.text_secondary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start,
            style = textStyle
        )
    }
}

@Preview
@Composable
private fun _P_ChartView() {
    UtradeTheme {
    }
}
