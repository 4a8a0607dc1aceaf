/*
 * Draws a full-size chart as Android views: one main price chart plus, when sub indicators are
 * active, a scrollable stack with one indicator panel per sub state. Every view gets the same
 * layout manager, data adapter and touch adapter, all read from the Hilt view model's state flows.
 * Shape, layout config and indicator states are set only when a view is first created. After that,
 * recomposition only runs the caller's update lambda on the shared data adapter and assigns the
 * result to each view.
 */
package com.talrotia.app.utrade.feature.chart.full

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.chart.settings.ChartShape
import com.talrotia.app.utrade.feature.chart.small.TalroTiaChartView
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.data.config.ti.options.states.MainTiState
import com.talrotia.chart.library.data.config.ti.options.states.SubTiState
import com.talrotia.chart.library.main.layer_chart.adapter.ChartDataAdapter
import com.talrotia.chart.library.main.layer_chart.adapter.ChartDataAdapterBase
import com.talrotia.chart.library.main.layer_chart.chart_view.ChartCrossValueSelectedListener
import com.talrotia.chart.library.main.layer_chart.chart_view.LayerChartView
import com.talrotia.chart.library.main.layer_chart.chart_view.LayerTiChartView

@Composable
fun TalroTiaFullChartView(
    update: (ChartDataAdapter) -> ChartDataAdapter,
    modifier: Modifier = Modifier,
    listener: ChartCrossValueSelectedListener? = null,
    shape: ChartShape = ChartShape.CANDLE,
    activeMainTi: List<MainTiState> = emptyList(),
    activeSubTi: List<SubTiState> = emptyList(),
    model: TalroTiaFullChartViewModel = hiltViewModel(),
) {
    // The factories read these values only when a view is created, so a later emission reaches an
    // existing view only through the data adapter that update assigns.
    val layoutManager by model.layoutManager.collectAsStateWithLifecycle()
    val mainChartLayoutConfig by model.mainChartLayoutConfig.collectAsStateWithLifecycle()
    val subTiChartLayoutConfig by model.subTiChartLayoutConfig.collectAsStateWithLifecycle()
    val dataAdapter by model.dataAdapter.collectAsStateWithLifecycle()
    val touchAdapter by model.touchAdapter.collectAsStateWithLifecycle()

    // Keyed on Unit, so it runs once each time this composable enters composition; later changes
    // to activeMainTi, activeSubTi or listener are not pushed into the adapter or layout manager
    // from here. The cast requires the view model's adapter to be a ChartDataAdapterBase. Main and
    // sub states are joined into one list, main first.
    LaunchedEffect(Unit) {
        (dataAdapter as ChartDataAdapterBase<*>).setTiStates(activeMainTi + activeSubTi)
        layoutManager.chartCrossValueSelectedListener = listener
    }

    // BoxWithConstraints is used for its maxHeight, which sets each sub panel's height below.
    BoxWithConstraints(modifier) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // With no sub indicators the main chart fills the column. Otherwise it takes weight
            // 0.7 and the sub-panel column takes 0.3, so it gets 70% of the height.
            AndroidView(
                modifier = if (activeSubTi.isEmpty()) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier
                        .fillMaxWidth()
                        .weight(0.7f)
                },
                factory = { context ->
                    LayerChartView(context).apply {
                        // The ChartShape to library Shape mapping covers every case with no else,
                        // so a new ChartShape value must be added here. It is applied once, at
                        // creation.
                        setShape(
                            when (shape) {
                                ChartShape.LINE -> Shape.LINE
                                ChartShape.CANDLE -> Shape.CANDLE_STICK
                                ChartShape.BAR -> Shape.BAR
                            }
                        )
                        setDrawHighLowValues(false)
                        setRowSize(5)
                        setChartLayoutConfig(mainChartLayoutConfig)
                        states = activeMainTi
                        chartLayoutManager = layoutManager
                        chartDataAdapter = dataAdapter
                        chartTouchAdapter = touchAdapter
                    }
                },
                update = {
                    it.chartDataAdapter = update(dataAdapter)
                },
            )

            // Each panel is 0.3 of the box's maxHeight, but the column holding them gets only
            // weight 0.3 of the same height. Two panels, for example, need 0.6 of maxHeight and
            // must scroll; a single panel roughly fits.
            if (activeSubTi.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.3f)
                        .verticalScroll(rememberScrollState()),
                ) {
                    // Panels appear in list order, each showing one sub state while sharing the
                    // main chart's layout manager, data adapter and touch adapter.
                    for (activeState in activeSubTi) {
                        AndroidView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(this@BoxWithConstraints.maxHeight * 0.3f),
                            factory = { context ->
                                LayerTiChartView(context).apply {
                                    setChartLayoutConfig(subTiChartLayoutConfig)
                                    state = activeState
                                    chartLayoutManager = layoutManager
                                    chartDataAdapter = dataAdapter
                                    chartTouchAdapter = touchAdapter
                                }
                            },
                            update = {
                                it.chartDataAdapter = update(dataAdapter)
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the full chart inside the app theme with an update lambda that returns the data adapter
 * unchanged.
 */
@Composable
private fun _P_TalroTiaChartView() {
    UtradeTheme {
        TalroTiaFullChartView(update = { it })
    }
}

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
