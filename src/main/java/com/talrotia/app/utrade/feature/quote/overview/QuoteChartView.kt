/*
 * Shows a quote's price chart card: a header row with a title, an interval dropdown and a
 * full-screen button, then a fixed-height chart with a loading overlay. The interval and the chart
 * data arrive as Compose State objects. Clicks go back to the caller through the two callbacks, so
 * nothing here changes the interval. The chart's update callback keeps the code and interval of
 * the last data it pushed, and uses them to choose between giving the adapter a fresh data set and
 * updating the current one.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.background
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DropdownText
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.button.UnrestrictedIconButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.chart.small.TalroTiaChartView
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.painter
import com.talrotia.app.utrade.util.invoke
import com.talrotia.chart.library.data.config.Interval

/**
 * The uiState default is a remembered Loading state that nothing in this function changes, so a
 * caller that omits it gets the loading overlay over a chart with no data.
 */
@Composable
fun QuoteChartView(
    modifier: Modifier,
    onChartIntervalClick: () -> Unit,
    onFullScreenChartClicked: () -> Unit,
    interval: State<Interval>,
    uiState: State<QuoteChartDataUiState> = remember { mutableStateOf(QuoteChartDataUiState.Loading) }
) {
    // These are remembered across recompositions and both start null, and they decide which
    // adapter call is made. For example, once code "A" on MIN_5 has been pushed, a new Success for
    // "A" on MIN_5 goes through updateData, while a switch to DAY or to code "B" goes through
    // setData.
    var lastRequestedCode: String? by remember { mutableStateOf(null) }
    var lastRequestedInterval: Interval? by remember { mutableStateOf(null) }
    Column(
        modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = SR.strings.trade_place_order_chart_title(),
                modifier = Modifier.weight(1f),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
            )
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                DropdownText(
                    Modifier,
                    onChartIntervalClick,
                    when (interval.value) {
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
                )
                // The fixed 20dp size keeps the button inside the 48dp header row.
                UnrestrictedIconButton(
                    onClick = onFullScreenChartClicked,
                    modifier = Modifier.size(20.dp),
                ) {
                    Icon(
                        painter = SR.images.fullscreen_line.painter(),
                        contentDescription = "full chart",
                        tint = SR.colors.icon_primary()
                    )
                }
            }
        }
        //chart
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .height(220.dp),
            contentAlignment = Alignment.TopStart
        ) {

            // The update callback reads uiState and interval at call time and must return the
            // adapter it received. Any state other than Success yields null data, and the branches
            // below pass that null on to the adapter unchanged.
            TalroTiaChartView(
                modifier = Modifier.fillMaxSize(),
                update = { dataAdapter ->
                    val data =
                        (uiState.value as? QuoteChartDataUiState.Success)?.data?.also {
                            // Writes the interval's time pattern into the data object itself
                            // before the adapter gets it, so the time labels follow the selected
                            // interval.
                            it.dateFormat = interval.value.displayTimePattern
                        }
                    val currentRequestCode = data?.code
                    val currentRequestInterval = data?.interval

                    if (lastRequestedCode == currentRequestCode && lastRequestedInterval == currentRequestInterval)
                        dataAdapter.updateData {
                            // The lambda gets the adapter's current data and returns the new data
                            // paired with a flag that says whether both carry the same code.
                            data to (it?.code == data?.code) // only update if the same code
                        }
                    else {
                        dataAdapter.setData(
                            data,
                            lastRequestedCode != currentRequestCode || lastRequestedInterval != currentRequestInterval
                        )
                    }

                    lastRequestedCode = currentRequestCode
                    lastRequestedInterval = currentRequestInterval

                    dataAdapter
                }
            )

            // Drawn after the chart inside the Box, so the half-transparent block lies over the
            // chart while still letting it show through.
            if (uiState.value is QuoteChartDataUiState.Loading) {
                LoadingBlock(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            SR.colors.surface_secondary()
                                .copy(alpha = 0.5f)
                        )
                )
            }
        }
    }
}

@Preview
@Composable
private fun _P_QuoteChartView() {
    UtradeTheme {
    }
}
