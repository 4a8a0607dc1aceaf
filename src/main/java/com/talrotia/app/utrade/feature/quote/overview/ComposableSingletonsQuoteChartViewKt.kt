/*
 * Holds two stored composable lambdas for the quote chart. The first draws a 20 dp fullscreen icon
 * with the default icon tint. The second shows QuoteChartView with empty click handlers and a
 * remembered interval state.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

import com.talrotia.chart.library.data.config.Interval

internal object ComposableSingletonsQuoteChartViewKt {
    /**
     * Takes no parameters and reads only resources, so one instance can be reused wherever the
     * fullscreen icon is needed.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        DefaultIcon(
            SR.images.fullscreen_line.imageVector(),
            Modifier.size(20.dp),
            tint = SR.colors.icon_default.invoke()
        )
    }

    /**
     * Both click callbacks are empty, so tapping the interval or fullscreen controls does nothing
     * here.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        val interval = remember {
            // remember keeps the same MutableState across recompositions. The interval therefore
            // starts at MIN_5 only on first composition, and a later change made through the state
            // survives redraws.
            mutableStateOf(Interval.MIN_5)
        }

        QuoteChartView(
            modifier = Modifier,
            onChartIntervalClick = {},
            onFullScreenChartClicked = {},
            interval = interval
        )
    }
}
