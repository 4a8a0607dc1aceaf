/*
 * Creates the chart objects the full chart view reads and exposes each as a MutableStateFlow: a
 * layout manager, separate layout configs for the main chart and the sub panels, a data adapter
 * and a touch adapter. The touch adapter is built from the current values of the dataAdapter and
 * layoutManager flows, so those two properties must stay declared above it for their values to
 * exist during initialization.
 */
package com.talrotia.app.utrade.feature.chart.full

import android.content.Context

import androidx.lifecycle.ViewModel

import com.talrotia.app.utrade.data.chart.UtradeChartStyle
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.chart.library.main.layer_chart.adapter.ChartDataAdapter
import com.talrotia.chart.library.main.layer_chart.adapter.ChartLayoutManager
import com.talrotia.chart.library.main.layer_chart.adapter.ChartTouchAdapter
import com.talrotia.chart.library.main.model.ChartLayoutConfig
import com.talrotia.chart.library.main.model.MagnetStyle

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class TalroTiaFullChartViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    appSettingsHandler: AppSettingsHandler
) : ViewModel() {

    /**
     * The up/down colour setting is read once, at view model creation, to pick the default chart
     * style.
     */
    val layoutManager = MutableStateFlow(
        ChartLayoutManager(
            UtradeChartStyle.getDefaultChartStyle(
                appSettingsHandler.isPriceUpDownGreenUp_2()
            )
        )
    )

    val mainChartLayoutConfig = MutableStateFlow(
        value = ChartLayoutConfig.Builder()
            .setWidthPercent(.92f)
            .setUseLeftYAxis(true)
            .setUseRightTextAlign(true)
            .setShowVerticalGridLine(false)
            .setDefaultDisplayBarSize(40)
            .build()
    )

    /**
     * Identical to the main config except that it hides the X axis and the indicator info drawn
     * inside the chart.
     */
    val subTiChartLayoutConfig = MutableStateFlow(
        value = ChartLayoutConfig.Builder()
            .setWidthPercent(.92f)
            .setUseLeftYAxis(true)
            .setUseRightTextAlign(true)
            .setShowVerticalGridLine(false)
            .setShowXAxis(false)
            .setShowTiInfoInsideChart(false)
            .setDefaultDisplayBarSize(40)
            .build()
    )

    val dataAdapter = MutableStateFlow(ChartDataAdapter())

    /**
     * Takes the adapter and manager objects current at construction; assigning a new value to
     * either flow later does not change what this touch adapter holds.
     */
    val touchAdapter = MutableStateFlow(
        value = ChartTouchAdapter(
            applicationContext,
            dataAdapter.value,
            layoutManager.value,
        ).apply {
            // Touch and zoom are on, the crosshair snaps to bars, and it disappears when the
            // finger lifts.
            isTouchable = true
            isZoomable = true
            magnetStyle = MagnetStyle.SnappingStyle.BarSnapping()
            crossInteractionStyle = ChartTouchAdapter.CrossInteractionStyle.DisappearOnRelease
        }
    )

}
