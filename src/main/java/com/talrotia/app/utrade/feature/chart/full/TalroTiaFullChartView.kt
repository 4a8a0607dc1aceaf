package com.talrotia.app.utrade.feature.chart.full

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.feature.chart.small.TalroTiaChartView

/**
 * Composable value rather than a function; renders TalroTiaChartView across the full width at a fixed
 * 160dp height.
 */
val TalroTiaFullChartLambda: (@Composable () -> Unit) = {
    TalroTiaChartView(
        // Uses the data adapter as it is
        { it },
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
    )
}
