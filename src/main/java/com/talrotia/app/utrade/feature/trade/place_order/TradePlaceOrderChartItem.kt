/*
 * Builds the chart row of the place-order list from state holders given at construction, followed
 * by a 1 dp full-width divider in the primary border colour. Touches on the chart switch the
 * list's user scrolling through the callback. The interval control only sets a flag in a shared
 * MutableState.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.feature.quote.overview.QuoteChartDataUiState
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.overridePointerInput
import com.talrotia.chart.library.data.config.Interval

internal class TradePlaceOrderChartItem(
    private val onChangeUserScrollEnabled: (Boolean) -> Unit,
    private val selectedStockCode: State<StockCode?>,
    private val interval: State<Interval>,
    private val chartDataUiState: State<QuoteChartDataUiState>,
    private val isChartExpandedState: MutableState<Boolean>,
    private val isShowingChartIntervalBottomSheetDialog: MutableState<Boolean>,
) {
    /**
     * Reading selectedStockCode.value here makes this call recompose when the code changes.
     * Interval, chart data and expanded state go down as holders, so the block reads them itself.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Touching the chart turns the list's user scrolling off, and lifting the finger turns it
        // back on. Both lambdas are remembered per callback.
        PlaceOrderChartBlock(
            modifier = Modifier.overridePointerInput(
                onDownEvent = remember(onChangeUserScrollEnabled) {
                    { onChangeUserScrollEnabled(false) }
                },
                onUpEvent = remember(onChangeUserScrollEnabled) {
                    { onChangeUserScrollEnabled(true) }
                },
            ),
            onChartIntervalClick = remember {
                {
                    // This is remembered without keys, so the same lambda is kept across
                    // recompositions. It only sets the flag to true; nothing here clears it.
                    isShowingChartIntervalBottomSheetDialog.value = true
                }
            },
            code = selectedStockCode.value,
            interval = interval,
            chartState = chartDataUiState,
            expandedState = isChartExpandedState,
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )
    }
}
