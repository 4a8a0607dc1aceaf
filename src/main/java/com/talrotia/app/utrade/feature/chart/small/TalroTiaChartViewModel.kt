/*
 * Holds the small chart's settings as state flows for the composable to read. These are a layout
 * manager whose chart style depends on an app setting, a fixed layout config, an empty data
 * adapter and a touch adapter. The touch adapter is built from the initial data adapter and layout
 * manager instances, which ties the three together.
 */
package com.talrotia.app.utrade.feature.chart.small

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
class TalroTiaChartViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    appSettingsHandler: AppSettingsHandler
) : ViewModel() {
    // Chart Settings
    val layoutManager: MutableStateFlow<ChartLayoutManager> = MutableStateFlow(
        ChartLayoutManager(
            chartStyle = UtradeChartStyle.getDefaultChartStyle(appSettingsHandler.isPriceUpDownGreenUp_2())
        )
    )

    /**
     * Uses a left Y axis, right-aligned labels, no vertical grid lines and 40 bars shown by
     * default.
     */
    val layoutConfig: MutableStateFlow<ChartLayoutConfig> = MutableStateFlow(
        ChartLayoutConfig.Builder()
            .setUseLeftYAxis(true)
            .setUseRightTextAlign(true)
            .setShowVerticalGridLine(false)
            .setDefaultDisplayBarSize(40)
            .build()
    )

    val dataAdapter: MutableStateFlow<ChartDataAdapter> = MutableStateFlow(
        ChartDataAdapter(),
    )

    /**
     * This must stay declared after dataAdapter and layoutManager, because property initializers
     * run in order and reading their values earlier would hit uninitialized fields.
     */
    val touchAdapter: MutableStateFlow<ChartTouchAdapter> = MutableStateFlow(
        ChartTouchAdapter(
            context = applicationContext,
            dataAdapter = dataAdapter.value,
            layoutManager = layoutManager.value
        ).apply {
            // Enables touch and zoom, snaps the touch cross to bars and hides it when the finger
            // lifts.
            this.isTouchable = true
            this.isZoomable = true
            this.magnetStyle = MagnetStyle.SnappingStyle.BarSnapping()
            this.crossInteractionStyle =
                ChartTouchAdapter.CrossInteractionStyle.DisappearOnRelease
        }
    )
}
