/*
 * Builds the info text for the fast STC lines, one entry per line, and picks each line's color
 * from the chart style. The entries list the K line first and then D. Each label puts the state's
 * period in front of the formatted value, and the D line also ends in " STC".
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.stc.fast

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.STCFastTiData
import com.talrotia.chart.library.data.config.ti.model.key.STCFastKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState
import com.talrotia.chart.library.main.drawer.ti.SubTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiInfoDrawerBase

import java.util.LinkedList

class STCFastTiInfoLayerDrawer(context: Context, state: STCFastState) :
    SubTiInfoDrawer<STCFastState, STCFastKey, STCFastTiData>(context, state) {

    override val drawerData: TiDataWrapper<STCFastKey, STCFastTiData> = TiDataWrapper(STCFastTiData())


    /**
     * Three decimal places with thousands grouping.
     */
    override var numberFormat: String = "#,##0.000"

    /**
     * Returns null when there is no STC style, so neither line gets a color.
     */
    override fun getLineColor(key: STCFastKey): Int? {
        val stcStyle = chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.stc ?: return null
        return when (key) {
            STCFastKey.K -> stcStyle.kColor
            STCFastKey.D -> stcStyle.dColor
        }
    }

    /**
     * listOfNotNull drops any entry that createInternalInfo did not build, which keeps K before D.
     */
    override fun getLineInfoList(data: STCFastTiData): LinkedList<TiInfoDrawerBase.InternalInfo<STCFastKey>> {
        val line = LinkedList(
            listOfNotNull(
                createInternalInfo(key = STCFastKey.K, line = data.kLine),
                createInternalInfo(key = STCFastKey.D, line = data.dLine),
            )
        )
        return line
    }

    /**
     * With timePeriodK 14 and a value of "52.300", the K text is "14%K: 52.300". With timePeriodD
     * 3, the D text reads "3%D: 52.300 STC". An empty value or a key other than K or D yields "".
     */
    override fun createSingleLineInfo(line: TiLine): String {
        return getValue(line, dataIndex).let { value ->
            value.takeIf { it.isNotEmpty() }?.let { text ->
                val prefix = when (line.lineKey) {
                    STCFastKey.K -> "${state.timePeriodK}%K: "
                    STCFastKey.D -> "${state.timePeriodD}%D: "
                    else -> null
                }
                prefix?.let { "$prefix$text${if (line.lineKey == STCFastKey.D) " STC" else ""}" }
            }
        } ?: ""
    }
}
