/*
 * Builds the info-row content for up to four weighted moving average lines, keyed WMA1 to WMA4.
 * Each line gets a color from the chart style, an entry in the info list and a label such as
 * "5-WMA: 12.34". The period and visibility for each label come from the WMAState passed in.
 */
package com.talrotia.chart.library.main.drawer.ti.main_ti.wma

import android.content.Context
import com.talrotia.chart.library.data.config.ti.model.data.WMATiData
import com.talrotia.chart.library.data.config.ti.model.key.WMAKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.WMAState
import com.talrotia.chart.library.main.drawer.ti.MainTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiInfoDrawerBase
import java.util.LinkedList
import kotlin.collections.listOfNotNull

internal class WMATiInfoLayerDrawer(
    context: Context,
    state: WMAState
) : MainTiInfoDrawer<WMAState, WMAKey, WMATiData>(context, state) {

    companion object {
        /**
         * Placed between the period and the value, so period 10 and value "3.5" give "10-WMA:
         * 3.5".
         */
        private const val suffix = "-WMA: "
    }

    override val drawerData = TiDataWrapper(WMATiData())


    override fun getLineColor(key: WMAKey): Int? {
        // When the chart style has no WMA entry, no color is returned for any key. Otherwise the
        // when covers all four keys, so every key maps to its own style color.
        val wma = chartStyle?.technicalIndicatorStyle?.mainChartTiStyle?.wma ?: return null
        return when (key) {
            WMAKey.WMA1 -> wma.movingAverageLineColor1
            WMAKey.WMA2 -> wma.movingAverageLineColor2
            WMAKey.WMA3 -> wma.movingAverageLineColor3
            WMAKey.WMA4 -> wma.movingAverageLineColor4
        }
    }

    override fun getLineInfoList(data: WMATiData): LinkedList<TiInfoDrawerBase.InternalInfo<WMAKey>> {
        // The order WMA1 to WMA4 is kept. Any line for which createInternalInfo returns null is
        // dropped, so the list can hold fewer than four entries.
        return LinkedList(
            listOfNotNull(
                createInternalInfo(WMAKey.WMA1, data.line1),
                createInternalInfo(WMAKey.WMA2, data.line2),
                createInternalInfo(WMAKey.WMA3, data.line3),
                createInternalInfo(WMAKey.WMA4, data.line4)
            )
        )
    }

    override fun createSingleLineInfo(line: TiLine): String {
        val text: String? = (line.lineKey as? WMAKey)?.let {
            // An empty value at the current dataIndex ends the lambda with null, which later
            // becomes an empty label.
            val value = getValue(line, dataIndex).takeIf { it.isNotEmpty() } ?: return@let null
            // Period label is only shown for lines that are enabled
            val num = when (it) {
                WMAKey.WMA1 -> if (state.isShowLine1) state.timePeriod1.toString() else null
                WMAKey.WMA2 -> if (state.isShowLine2) state.timePeriod2.toString() else null
                WMAKey.WMA3 -> if (state.isShowLine3) state.timePeriod3.toString() else null
                WMAKey.WMA4 -> if (state.isShowLine4) state.timePeriod4.toString() else null
            }
            // A null period, meaning the line is hidden, also yields null, and the return below
            // turns that into an empty string.
            num?.takeIf { it.isNotEmpty() }?.let { "$it${suffix}$value" }
        }
        return text ?: ""
    }
}
