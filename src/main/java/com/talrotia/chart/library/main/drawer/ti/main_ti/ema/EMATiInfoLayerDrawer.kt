/*
 * Builds the text labels and colours for the info row of up to four EMA lines. getLineInfoList
 * turns the data's four lines into info entries in order EMA1 to EMA4. getLineColor takes each
 * line's colour from the ema part of the chart style. createSingleLineInfo formats one line as its
 * period, then the suffix, then its value at dataIndex. It gives an empty string when the line is
 * hidden in the state, has no period, or has no value.
 */
package com.talrotia.chart.library.main.drawer.ti.main_ti.ema

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.EMATiData
import com.talrotia.chart.library.data.config.ti.model.key.EMAKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.EMAState
import com.talrotia.chart.library.main.drawer.ti.MainTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiInfoDrawerBase

import java.util.LinkedList

@Suppress("WeakerAccess", "MemberVisibilityCanBePrivate")
class EMATiInfoLayerDrawer(
    context: Context,
    state: EMAState,
) : MainTiInfoDrawer<EMAState, EMAKey, EMATiData>(context, state) {

    /**
     * Placed between the period and the value, so an EMA1 line with period 12 and value "105.3"
     * reads "12-EMA: 105.3".
     */
    companion object {
        // Common Fields
        private const val suffix = "-EMA: "
    }

    // Data
    final override val drawerData = TiDataWrapper(EMATiData())

    // Override - Common Function
    override fun getLineColor(key: EMAKey): Int? = chartStyle
        ?.technicalIndicatorStyle?.mainChartTiStyle?.ema
        ?.let {
            // This when covers all four keys with no else, so a new EMAKey needs its own branch
            // here; if any part of the style chain is null, the whole result is null.
            when (key) {
                EMAKey.EMA1 -> it.movingAverageLineColor1
                EMAKey.EMA2 -> it.movingAverageLineColor2
                EMAKey.EMA3 -> it.movingAverageLineColor3
                EMAKey.EMA4 -> it.movingAverageLineColor4
            }
        }

    override fun getLineInfoList(data: EMATiData): LinkedList<TiInfoDrawerBase.InternalInfo<EMAKey>> {
        return data.run {
            // listOfNotNull drops any line for which createInternalInfo returns null, and the rest
            // keep the order EMA1 to EMA4.
            LinkedList(
                listOfNotNull(
                    createInternalInfo(EMAKey.EMA1, line1),
                    createInternalInfo(EMAKey.EMA2, line2),
                    createInternalInfo(EMAKey.EMA3, line3),
                    createInternalInfo(EMAKey.EMA4, line4)
                )
            )
        }
    }

    override fun createSingleLineInfo(line: TiLine): String {
        val value = getValue(line, dataIndex)
        // A line with no value at dataIndex gets no label at all, whatever its period is.
        if (value.isEmpty()) return ""
        return when (line.lineKey as? EMAKey) {
            EMAKey.EMA1 -> {
                // If the line is hidden or has no period, the elvis returns "" from the whole
                // function, so the suffix and the value are never added.
                val period = if (state.isShowLine1) state.timePeriod1 else null
                period?.toString() ?: return ""
            }
            EMAKey.EMA2 -> {
                val period = if (state.isShowLine2) state.timePeriod2 else null
                period?.toString() ?: return ""
            }
            EMAKey.EMA3 -> {
                val period = if (state.isShowLine3) state.timePeriod3 else null
                period?.toString() ?: return ""
            }
            EMAKey.EMA4 -> {
                val period = if (state.isShowLine4) state.timePeriod4 else null
                period?.toString() ?: return ""
            }
            else -> return ""
        } + suffix +
                value
    }
}
