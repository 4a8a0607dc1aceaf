/*
 * Builds the legend text for up to four simple moving averages. getLineInfoList makes an entry for
 * each of line1 to line4 that createInternalInfo accepts, and getLineColor maps each key to its
 * style color. createSingleLineInfo labels the value at dataIndex with that line's time period.
 * Labels depend on the same SMAState show flags that SMATiLayerDrawer checks.
 */
package com.talrotia.chart.library.main.drawer.ti.main_ti.sma

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.SMATiData
import com.talrotia.chart.library.data.config.ti.model.key.SMAKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import com.talrotia.chart.library.main.drawer.ti.MainTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiInfoDrawerBase

import java.util.LinkedList

internal class SMATiInfoLayerDrawer(context: Context, state: SMAState) :
    MainTiInfoDrawer<SMAState, SMAKey, SMATiData>(context, state) {

    companion object {
        /**
         * Goes after the period, so a period of 20 gives the label "20-SMA: ".
         */
        private const val suffix = "-SMA: "
    }

    override val drawerData = TiDataWrapper(SMATiData())

    override fun getLineColor(key: SMAKey): Int? {
        // A missing style at any level returns null instead of a color.
        val sma = chartStyle?.technicalIndicatorStyle
            ?.mainChartTiStyle
            ?.sma ?: return null
        return when (key) {
            SMAKey.SMA1 -> sma.movingAverageLineColor1
            SMAKey.SMA2 -> sma.movingAverageLineColor2
            SMAKey.SMA3 -> sma.movingAverageLineColor3
            SMAKey.SMA4 -> sma.movingAverageLineColor4
        }
    }

    override fun getLineInfoList(data: SMATiData): LinkedList<TiInfoDrawerBase.InternalInfo<SMAKey>> {
        // Entries keep the order SMA1 to SMA4. Null entries are dropped, so a missing line leaves
        // no gap.
        return LinkedList(
            listOfNotNull(
                createInternalInfo(SMAKey.SMA1, data.line1),
                createInternalInfo(SMAKey.SMA2, data.line2),
                createInternalInfo(SMAKey.SMA3, data.line3),
                createInternalInfo(SMAKey.SMA4, data.line4)
            )
        )
    }

    override fun createSingleLineInfo(line: TiLine): String {
        val value = getValue(line, dataIndex)
            .takeIf { it.isNotEmpty() } ?: return ""
        // A hidden line, or a key that is not an SMAKey, gives a null prefix, and the whole result
        // becomes an empty string.
        val prefix = when (line.lineKey as? SMAKey) {
            SMAKey.SMA1 -> if (state.isShowLine1) "${state.timePeriod1}" else null
            SMAKey.SMA2 -> if (state.isShowLine2) "${state.timePeriod2}" else null
            SMAKey.SMA3 -> if (state.isShowLine3) "${state.timePeriod3}" else null
            SMAKey.SMA4 -> if (state.isShowLine4) "${state.timePeriod4}" else null
            else -> null
        }?.takeIf { it.isNotEmpty() }
        // For example, with isShowLine2 true, timePeriod2 of 50 and value "1.23", SMA2 gives
        // "50-SMA: 1.23".
        return prefix?.plus(suffix)?.plus(value) ?: ""
    }

}
