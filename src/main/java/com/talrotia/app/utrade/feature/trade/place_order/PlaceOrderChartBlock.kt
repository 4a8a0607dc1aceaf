/*
 * Renders a collapsible chart section for the place-order screen: a header row that toggles
 * expansion and, when expanded, shows the current interval label, above a body that animates its
 * height and hosts the chart. Expansion lives in a caller-supplied MutableState, so the header
 * click and the arrow button flip the same flag. Chart data flows from chartState into the chart
 * view's update lambda, which compares the incoming Success data's code and interval with what it
 * last pushed and chooses between merging and replacing. A translucent loading overlay covers the
 * chart while chartState is Loading.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.DropdownText
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.button.RotatingArrowButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.chart.small.TalroTiaChartView
import com.talrotia.app.utrade.feature.quote.overview.QuoteChartDataUiState
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.chart.library.data.config.Interval
import com.talrotia.chart.library.main.layer_chart.adapter.ChartDataAdapter

/**
 * The default chartState is a remembered Loading state that nothing here changes, so a caller that
 * omits it gets a chart with no data under a permanent loading overlay. The default expandedState
 * starts collapsed.
 */
@Composable
@Suppress("UnusedPrivateMember", "ReusedModifierInstance")
fun PlaceOrderChartBlock(
    modifier: Modifier = Modifier,
    onChartIntervalClick: () -> Unit,
    code: StockCode?,
    interval: State<Interval>,
    chartState: State<QuoteChartDataUiState> = remember { mutableStateOf(QuoteChartDataUiState.Loading) },
    expandedState: MutableState<Boolean> = remember { mutableStateOf(false) },
) {
    // These survive recomposition and collapsing, because they are remembered outside the expanded
    // branch. They record what the chart last received, so the adapter can tell a refresh from a
    // switch. Both start as null, so the first Success always goes to setData, since its interval
    // is never null.
    var selectedCode by remember { mutableStateOf<String?>(null) }
    var selectedInterval by remember { mutableStateOf<Interval?>(null) }
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clickable comes before the padding, so the tappable area includes the 16dp and 12dp
        // padding around the header content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expandedState.value = !expandedState.value }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight lets this inner row take all the width left over, so the arrow button keeps
            // its fixed 24dp size at the right edge.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title's weight pushes the interval dropdown to the right end of the inner
                // row.
                Text(
                    text = SR.strings.trade_place_order_chart_title(),
                    modifier = Modifier.weight(1f),
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                )
                // The interval label appears only while expanded. Tapping it calls
                // onChartIntervalClick; this composable never changes the interval itself.
                if (expandedState.value) {
                    DropdownText(
                        modifier = Modifier,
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
                        },
                        onClick = onChartIntervalClick,
                    )
                }
            }
            // The arrow points up while expanded and toggles the same flag as the header row.
            RotatingArrowButton(
                isPointingUp = expandedState.value,
                modifier = Modifier.size(24.dp),
                onClick = {
                    expandedState.value = !expandedState.value
                },
            )
        }
        // animateContentSize eases the height change over 300ms when the chart appears or
        // disappears. Collapsed, this column is only its 4dp top padding tall.
        Column(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = LinearOutSlowInEasing, // 順暢的減速起步
                    ),
                ),
        ) {
            // Collapsing removes the chart view from composition, while the remembered
            // selectedCode and selectedInterval outside this branch keep their values.
            if (expandedState.value) {
                Column {
                    // The chart and the loading overlay are stacked in one fixed 180dp box.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(180.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // A null code leaves the 180dp box blank, with no overlay even while
                        // loading. The chart content itself comes from chartState, not from code.
                        code?.let {
                            // The lambda is remembered against the State objects, not their
                            // values, and reads chartState.value each time the chart view calls
                            // it.
                            TalroTiaChartView(
                                update = remember(chartState, interval) {
                                    { adapter: ChartDataAdapter ->
                                        val chartData = (chartState.value as? QuoteChartDataUiState.Success)?.data
                                        val chartCode = chartData?.code
                                        val currentInterval = chartData?.interval
                                        // Same stock and interval: merge into the existing data instead of replacing it
                                        if (selectedCode == chartCode && selectedInterval == currentInterval) {
                                            // The callback returns the new data paired with
                                            // whether the adapter's current container already
                                            // holds the same code.
                                            adapter.updateData { container ->
                                                chartData to (container?.code == chartData?.code)
                                            }
                                        } else {
                                            // This branch runs only when code or interval differs,
                                            // so the flag is always true here. For example, the
                                            // first Success for 00700 at MIN_1 compares against
                                            // null and calls setData. A later Loading gives null
                                            // and null, which differs again, so it calls
                                            // setData(null, true) and resets both records to null.
                                            // The next Success then calls setData again rather
                                            // than merging.
                                            adapter.setData(
                                                chartData,
                                                selectedCode != chartCode || selectedInterval != currentInterval,
                                            )
                                        }
                                        // These are recorded after the push so that the next call
                                        // compares against the data just sent.
                                        selectedCode = chartCode
                                        selectedInterval = currentInterval
                                        // The same adapter instance is handed back to the chart
                                        // view.
                                        adapter
                                    }
                                },
                                modifier = Modifier.fillMaxSize(),
                            )
                            // Drawn after the chart inside the Box, the overlay sits on top with a
                            // half-transparent secondary surface.
                            if (chartState.value is QuoteChartDataUiState.Loading) {
                                LoadingBlock(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(SR.colors.surface_secondary().copy(alpha = .5f)),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun _P_PlaceOrderChartBlock_empty_code() {
    UtradeTheme {
        // With a null code and the default collapsed state, only the header renders.
        PlaceOrderChartBlock(
            onChartIntervalClick = {},
            code = null,
            interval = remember { mutableStateOf(Interval.MIN_1) },
        )
    }
}

@Preview
@Composable
private fun _P_PlaceOrderChartBlock_Collapsed() {
    UtradeTheme {
        // Collapsed with a real code, the body stays at its 4dp padding and the dropdown is
        // hidden.
        PlaceOrderChartBlock(
            onChartIntervalClick = {},
            code = StockCode("00700", StockMarket.HK),
            interval = remember { mutableStateOf(Interval.MIN_1) },
            expandedState = remember { mutableStateOf(false) },
        )
    }
}

@Preview
@Composable
private fun _P_PlaceOrderChartBlock_Expanded() {
    UtradeTheme {
        // Expanded with the default chartState, this shows the dropdown and an empty chart covered
        // by the loading overlay.
        PlaceOrderChartBlock(
            onChartIntervalClick = {},
            code = StockCode("00700", StockMarket.HK),
            interval = remember { mutableStateOf(Interval.MIN_1) },
            expandedState = remember { mutableStateOf(true) },
        )
    }
}
