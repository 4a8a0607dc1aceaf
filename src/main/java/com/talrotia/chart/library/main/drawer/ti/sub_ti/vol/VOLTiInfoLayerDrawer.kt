/*
 * Builds the legend text for the volume indicator, which has a VOL line and an optional SMA line.
 * Values are formatted as whole numbers, and colours come from the vol sub-chart style. The SMA
 * entry carries a label only when state.isShowSMA is set.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.vol

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.VOLTiData
import com.talrotia.chart.library.data.config.ti.model.key.VOLKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.main.drawer.ti.SubTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import java.util.LinkedList

internal class VOLTiInfoLayerDrawer(
    context: Context,
    state: VOLState
) : SubTiInfoDrawer<VOLState, VOLKey, VOLTiData>(context, state) {
    override val drawerData = TiDataWrapper(VOLTiData())

    /**
     * No decimals: under DecimalFormat's default half-even rounding, 1234567.8 reads 1,234,568.
     */
    override var numberFormat = "#,##0"

    override fun getLineColor(key: VOLKey) = chartStyle
        ?.technicalIndicatorStyle
        ?.subChartTiStyle
        ?.vol
        ?.run {
            when (key) {
                // The volume line's legend colour is the style's upColor.
                VOLKey.VOL -> upColor
                VOLKey.SMA -> smaColor
            }
        }

    /**
     * Entries whose createInternalInfo result is null are dropped, leaving VOL before SMA.
     */
    override fun getLineInfoList(data: VOLTiData) = LinkedList(
        listOfNotNull(
            createInternalInfo(VOLKey.VOL, data.volLine),
            createInternalInfo(VOLKey.SMA, data.smaLine)
        )
    )

    override fun createSingleLineInfo(line: TiLine): String {
        val value = getValue(line, dataIndex).takeIf { it.isNotEmpty() } ?: return ""
        return when (line.lineKey) {
            // When isShowSMA is false the prefix is null and the SMA entry becomes "" even though
            // a value exists; with timePeriodSMA 5 it reads "5-SMA: 1,200".
            VOLKey.SMA -> if (state.isShowSMA) "${state.timePeriodSMA}-SMA: " else null
            VOLKey.VOL -> "VOL: "
            else -> null
        }?.let { "$it$value" } ?: ""
    }
}
