/*
 * Renders a price-ladder view of capital flow: each price row shows AMS turnover, a pair of
 * horizontal bars and non-AMS turnover, with a remark bar and a legend below. The screen entry
 * point forwards the observed stock code and refresh flag into the view model, then collects its
 * chart result, current nominal price and remark text and hands them to Content. Content scans the
 * rows once to find the unique AMS and non-AMS maxima and the highest total turnover, then passes
 * these flags and that shared scale to TransChartRow for every row. TransChartRow splits the row
 * width into three value columns and one chart column, and sizes both bars through
 * calculateBarWidth against the shared maximum.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTransChartData
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.invoke

@Composable
fun QuoteCapitalFlowTransChartScreen(
    modifier: Modifier = Modifier,
    isRefreshing: State<Boolean>,
    stockCode: State<StockCode>,
    viewModel: QuoteCapitalFlowTransChartViewModel = hiltViewModel(),
) {
    // Keyed on the State object itself, so the collector keeps running while only the held code
    // changes; snapshotFlow emits each new distinct value, which is pushed into the view model.
    LaunchedEffect(stockCode) {
        snapshotFlow { stockCode.value }.collect { viewModel.updateSelectedCode(it) }
    }
    LaunchedEffect(isRefreshing) {
        // snapshotFlow only emits when the value changes, so refresh runs once on each switch to
        // true and is not repeated while the flag stays true.
        snapshotFlow { isRefreshing.value }.collect { if (it) viewModel.refresh() }
    }
    val uiState by viewModel.capitalFlowTransChartUiState.collectAsStateWithLifecycle()
    val currentNominal by viewModel.currentNominal.collectAsStateWithLifecycle()
    // Starts at null, so the remark bar gets null until the view model's flow first emits.
    val quotationAccessRightRemarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(
        null
    )
    Content(
        modifier = modifier,
        nominal = currentNominal,
        result = uiState,
        quotationAccessRightRemarks = quotationAccessRightRemarks
    )
}

@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    nominal: Double,
    result: ApiResult<List<CapitalFlowTransChartData>> = ApiResult.Loading,
    quotationAccessRightRemarks: String? = null
) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Captured once here so every row shares the same total width for its column maths.
        val rowWidth = maxWidth
        // Any result without success data, such as an error, yields an empty list and therefore no
        // price rows.
        val list = result.successData ?: listOf()

        // Find the row with the highest AMS / non-AMS turnover; the flag is cleared when the highest value is shared
        var amsHighIndex = -1
        var amsHasOnlyHigh = false
        var amsHigh = Double.MIN_VALUE
        var nonAmsHighIndex = -1
        var nonAmsHasOnlyHigh = false
        var nonAmsHigh = Double.MIN_VALUE
        // Example: AMS values 5, 8, 8 leave the index at 1, and the tie at index 2 clears the
        // flag, so no row gets the max styling; for 8, 8, 9 the later 9 sets the flag again at
        // index 2. Null and NaN values are skipped.
        list.forEachIndexed { index, data ->
            data.amsTurnover?.takeUnless { it.isNaN() }?.let {
                if (it > amsHigh) {
                    amsHigh = it
                    amsHighIndex = index
                    amsHasOnlyHigh = true
                } else if (it == amsHigh) {
                    amsHasOnlyHigh = false
                }
            }
            data.nonAmsTurnover?.takeUnless { it.isNaN() }?.let {
                if (it > nonAmsHigh) {
                    nonAmsHigh = it
                    nonAmsHighIndex = index
                    nonAmsHasOnlyHigh = true
                } else if (it == nonAmsHigh) {
                    nonAmsHasOnlyHigh = false
                }
            }
        }

        // This one value is the common scale for every row's bars; it is NaN when no row has a
        // usable total, and calculateBarWidth then gives zero-width bars.
        val highestTurnover =
            list.map { it.getTotalTurnover() }.filterNot { it.isNaN() }.maxOrNull() ?: Double.NaN
        // Built once and shared by all rows rather than rebuilt inside each row.
        val style = LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )
        Column(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // While loading, a single fixed item replaces the rows, so a stale list is not
                // shown.
                if (result == ApiResult.Loading) {
                    item(content = ComposableSingletons.lambda_1)
                } else {
                    // Rows are keyed by price, so each price is expected to appear at most once in
                    // the list.
                    itemsIndexed(items = list, key = { _, it -> it.price }) { index, data ->
                        TransChartRow(
                            data = data,
                            highestTurnover = highestTurnover,
                            rowWidth = rowWidth,
                            style = style,
                            isNominal = data.price == nominal,
                            isAmsMax = amsHasOnlyHigh && index == amsHighIndex,
                            isNonAmsMax = nonAmsHasOnlyHigh && index == nonAmsHighIndex
                        )
                    }
                }
            }
            // Uses the same surface colour as the legend background below it, so the two read as
            // one footer.
            QuotationAccessRightRemarkBar(
                s = quotationAccessRightRemarks,
                color = SR.colors.surface_tertiary_1()
            )
            BottomLegends()
        }
    }
}


@Composable
private fun BottomLegends(modifier: Modifier = Modifier) {
    val style = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    BoxWithConstraints(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .fillMaxWidth()
            .padding(
                vertical = 4.dp,
                horizontal = 16.dp,
            )
    ) {
        // Each of the four legend items is capped at a quarter of the inner width so that none of
        // the labels can take over the row.
        val itemWidth = maxWidth / 4
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BottomLegendItem(
                text = SR.strings.capital_flow_ams(),
                icon = ComposableSingletons.lambda_2,
                modifier = Modifier.widthIn(max = itemWidth),
                style = style
            )
            BottomLegendItem(
                text = SR.strings.capital_flow_nonams(),
                icon = ComposableSingletons.lambda_3,
                modifier = Modifier.widthIn(max = itemWidth),
                style = style
            )
            BottomLegendItem(
                text = SR.strings.capital_flow_mostact(),
                icon = ComposableSingletons.lambda_4,
                modifier = Modifier.widthIn(max = itemWidth),
                style = style
            )
            BottomLegendItem(
                text = SR.strings.capital_flow_cur_nominal(),
                icon = ComposableSingletons.lambda_5,
                modifier = Modifier.widthIn(max = itemWidth),
                style = style
            )
        }
    }
}

@Composable
private fun RowScope.BottomLegendItem(
    text: String,
    icon: @Composable (RowScope.() -> Unit),
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
) {
    // The icon and label sit 4dp apart, and the label is limited to one line.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        icon()
        AutoWidthText(
            text = text,
            style = style,
            fontSizeRange = FontSizeRange(1.sp, 13.sp),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            maxLines = 1,
            color = SR.colors.text_primary()
        )
    }
}

@Composable
internal fun TransChartRow(
    modifier: Modifier = Modifier,
    data: CapitalFlowTransChartData,
    highestTurnover: Double = Double.NaN,
    rowWidth: Dp,
    style: TextStyle = LocalTextStyle.current,
    isNominal: Boolean = false,
    isAmsMax: Boolean = false,
    isNonAmsMax: Boolean = false,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Subtracts the 16dp padding on both sides and the three 4dp gaps between the four
        // children. Example: a 360dp row leaves 316dp, giving a 145.36dp chart column and three
        // 56.88dp value columns, which together use all 316dp (0.46 + 3 × 0.18 = 1).
        val remainingWidth = rowWidth - 16.dp * 2 - 4.dp * 3
        val tableMaxChartWidth = 0.46f * remainingWidth
        val tableValueWidth = remainingWidth * 0.18f

        AutoWidthText(
            text = data.price.formatComma3Dp(),
            style = style,
            fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
            fontWeight = if (isNominal) FontWeight.Bold else FontWeight.SemiBold,
            letterSpacing = -0.4.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            color = SR.colors.text_primary(),
            modifier = Modifier
                .run { if (isNominal) background(SR.colors.chart_line_grey()) else this }
                .width(tableValueWidth)
        )
        AutoWidthText(
            text = data.amsTurnover?.formatComma()?.ifEmpty { null } ?: "0",
            style = style,
            fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
            fontWeight = FontWeight.SemiBold,
            letterSpacing = -0.4.sp,
            textAlign = TextAlign.End,
            maxLines = 1,
            color = SR.colors.text_up(),
            modifier = Modifier.width(tableValueWidth)
        )
        // The max width caps the bar pair at the chart column even when the widths below still add
        // up to more.
        Row(
            modifier = Modifier
                .widthIn(max = tableMaxChartWidth),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When both bars together overflow the chart width, the longer one is shortened to fit
            val (amsBar, nonAmsBar) = {
                val amsWidth =
                    calculateBarWidth(data.amsTurnover, highestTurnover, tableMaxChartWidth)
                val nonAmsWidth =
                    calculateBarWidth(data.nonAmsTurnover, highestTurnover, tableMaxChartWidth)
                if (amsWidth + nonAmsWidth > tableMaxChartWidth) {
                    // Example with a 100dp column: AMS 80dp and non-AMS 40dp sum to 120dp, so AMS
                    // is cut to 60dp and non-AMS keeps 40dp. Equal widths are left as they are.
                    if (amsWidth > nonAmsWidth) {
                        tableMaxChartWidth - nonAmsWidth to nonAmsWidth
                    } else if (nonAmsWidth > amsWidth) {
                        amsWidth to tableMaxChartWidth - amsWidth
                    } else
                        amsWidth to nonAmsWidth
                } else
                    amsWidth to nonAmsWidth
            }()
            // The AMS bar uses the _5 shade only for the row holding the unique AMS maximum, and
            // the _3 shade otherwise.
            Box(
                modifier = Modifier
                    .background(
                        if (isAmsMax) SR.colors.gradation_green_5()
                        else SR.colors.gradation_green_3()
                    )
                    .width(amsBar)
                    .height(16.dp)
            )
            // The non-AMS bar follows the same rule with the red shades and the non-AMS maximum
            // flag.
            Box(
                modifier = Modifier
                    .background(
                        if (isNonAmsMax) SR.colors.gradation_red_5()
                        else SR.colors.gradation_red_3()
                    )
                    .width(nonAmsBar)
                    .height(16.dp)
            )
        }
        AutoWidthText(
            text = data.nonAmsTurnover?.formatComma()?.ifEmpty { null } ?: "0",
            style = style,
            fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
            fontWeight = FontWeight.SemiBold,
            letterSpacing = -0.4.sp,
            textAlign = TextAlign.Start,
            maxLines = 1,
            color = SR.colors.text_down(),
            modifier = Modifier.width(tableValueWidth)
        )
    }
}

private fun calculateBarWidth(turnover: Double?, maxTurnover: Double, barWidth: Dp): Dp {
    // A null or NaN turnover, or a NaN maximum, fails the require, and getOrNull then turns that
    // failure into a zero width.
    return runCatching {
        require(turnover != null && !turnover.isNaN() && !maxTurnover.isNaN())
        turnover / maxTurnover
    }.map {
        // Any positive ratio is raised to at least 5%, so a small turnover still shows a visible
        // bar; zero or a negative ratio gives no bar. Example: 10,000 against a maximum of 400,000
        // is 0.025, raised to 0.05, which is 5dp of a 100dp column.
        if (it > 0) maxOf(0.05, it) else 0.0
    }.getOrNull().let { it ?: 0.0 }.toFloat().times(barWidth).coerceAtMost(barWidth)
}

@Preview
@Composable
private fun _P_Content() = UtradeTheme {
    // A nominal of 0.0 matches none of the sample prices, so no row is highlighted in this
    // preview.
    Content(
        nominal = 0.0,
        result = ApiResult.Success(PreviewData.buildCapitalFlowTransChartList())
    )
}

@Preview
@Composable
private fun _P_TransChartRow() = UtradeTheme {
    val data = PreviewData.buildCapitalFlowTransChartList()
    BoxWithConstraints {
        TransChartRow(
            data = data.first(),
            highestTurnover = data.map { it.getTotalTurnover() }.filterNot { it.isNaN() }.max(),
            rowWidth = maxWidth,
        )
    }
}

// Sample rows for the previews: prices around a nominal of 340.2, each with AMS and non-AMS turnover.
private object PreviewData {
    /**
     * The middle row's price of 340.2 is the one a matching nominal would highlight.
     */
    fun buildCapitalFlowTransChartList() = listOf(
        CapitalFlowTransChartData(340.4, 125600.0, 34000.0),
        CapitalFlowTransChartData(340.2, 767800.0, 78000.0),
        CapitalFlowTransChartData(340.0, 98200.0, 356000.0),
    )
}
