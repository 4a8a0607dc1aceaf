/*
 * Produces the MACD sub-chart's text row: getLineInfoList wraps MACD1, MACD2 and DIFF into info
 * entries in that order, createSingleLineInfo writes one line's value at dataIndex behind a header
 * naming its period setting, and getLineColor picks each key's colour from the chart style.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.macd

import android.content.Context
import com.talrotia.chart.library.data.config.ti.model.data.MACDTiData
import com.talrotia.chart.library.data.config.ti.model.key.MACDKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.MACDState
import com.talrotia.chart.library.main.drawer.ti.SubTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import java.util.LinkedList

class MACDTiInfoLayerDrawer(context: Context, state: MACDState) :
    SubTiInfoDrawer<MACDState, MACDKey, MACDTiData>(
        context, state
    ) {

    /**
     * Null when any level of the style chain is missing; DIFF takes the style's text colour rather
     * than a line colour.
     */
    override fun getLineColor(key: MACDKey): Int? {
        val macd = chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.macd ?: return null
        val color = when (key) {
            MACDKey.MACD1 -> macd.line1Color
            MACDKey.MACD2 -> macd.line2Color
            MACDKey.DIFF -> macd.diffTextColor
        }
        return color
    }

    override val drawerData = TiDataWrapper(MACDTiData())

    override fun getLineInfoList(data: MACDTiData) = LinkedList(
        listOfNotNull(
            createInternalInfo(MACDKey.MACD1, data.macdLine1),
            createInternalInfo(MACDKey.MACD2, data.macdLine2),
            createInternalInfo(MACDKey.DIFF, data.diffLine)
        )
    )

    override fun createSingleLineInfo(line: TiLine): String {
        val value = getValue(line, dataIndex).takeIf { it.isNotEmpty() }
        return value?.let {
            // Unlike KDJ there are no show flags: any known key with a non-empty value gets text,
            // e.g. timePeriod1 12 and value 0.01234 give "12 MACD1: 0.01234".
            val header = when (line.lineKey) {
                MACDKey.MACD1 -> "${state.timePeriod1} MACD1: "
                MACDKey.MACD2 -> "${state.timePeriod2} MACD2: "
                MACDKey.DIFF -> "${state.diff} DIFF: "
                else -> null
            }
            header?.let {
                it + value
            }
        }.orEmpty()
    }

    /**
     * Five decimals, two more than the KDJ info row uses.
     */
    override var numberFormat = "#,##0.00000"
}
