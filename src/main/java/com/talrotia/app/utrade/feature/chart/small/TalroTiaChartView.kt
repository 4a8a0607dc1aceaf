/*
 * Shows the small chart in Compose by hosting a LayerChartView inside an AndroidView, wiring in
 * the layout manager, layout config and both adapters that an injected view model holds. Every
 * setting is applied once, when the view is created. Later update passes only swap in the data
 * adapter that the caller's update function returns.
 */
package com.talrotia.app.utrade.feature.chart.small

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.chart.settings.ChartShape
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.main.layer_chart.adapter.ChartDataAdapter
import com.talrotia.chart.library.main.layer_chart.chart_view.LayerChartView

@Composable
fun TalroTiaChartView(
    update: (ChartDataAdapter) -> (ChartDataAdapter),
    modifier: Modifier = Modifier,
    shape: ChartShape = ChartShape.CANDLE,
    model: TalroTiaChartViewModel = hiltViewModel()
) {
    val density = LocalDensity.current
    // These values are collected with the lifecycle and stay current across recomposition, but the
    // factory below reads them only once.
    val layoutManager by model.layoutManager.collectAsStateWithLifecycle()
    val layoutConfig by model.layoutConfig.collectAsStateWithLifecycle()
    val dataAdapter by model.dataAdapter.collectAsStateWithLifecycle()
    val touchAdapter by model.touchAdapter.collectAsStateWithLifecycle()

    // The factory runs once for each view instance. The update block runs after it and again on
    // each recomposition, passing the model's current data adapter through the caller's function.
    AndroidView(
        factory = { context ->
            LayerChartView(context).apply {
                // This mapping lives only in the factory, so a different shape passed after
                // creation does not reach an existing view.
                setShape(when(shape) {
                    ChartShape.LINE -> Shape.LINE
                    ChartShape.CANDLE -> Shape.CANDLE_STICK
                    ChartShape.BAR -> Shape.BAR
                })
                setDrawHighLowValues(false)
                setRowSize(5)
                // The offset is converted with the current density: at a density of 2.0 it becomes
                // 16 px.
                setVerticalOffset(with(density) { 8.dp.toPx() })
                setChartLayoutConfig(layoutConfig)
                chartLayoutManager = layoutManager
                chartDataAdapter = dataAdapter
                chartTouchAdapter = touchAdapter
            }
        },
        modifier = modifier,
        update = { view -> view.chartDataAdapter = update(dataAdapter) },
    )
}

/**
 * Previews the chart in light and dark themes with an identity update, full width and a height of
 * 160 dp.
 */
@PreviewLightDark
@Composable
private fun _P_TalroTiaChartView() {
    UtradeTheme {
        TalroTiaChartView(
            update = { it },
            modifier = Modifier.fillMaxWidth().height(160.dp),
        )
    }
}
