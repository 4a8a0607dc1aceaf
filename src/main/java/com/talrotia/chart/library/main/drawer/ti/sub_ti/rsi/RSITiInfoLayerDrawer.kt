/*
 * Builds the text legend for an RSI subchart with an optional SMA line. Entries come in RSI then
 * SMA order, each coloured from the RSI style, and each label shows the value at dataIndex with
 * its period.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.rsi

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.RSITiData
import com.talrotia.chart.library.data.config.ti.model.key.RSIKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.main.drawer.ti.SubTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper

import java.util.LinkedList

import kotlin.collections.listOfNotNull

internal class RSITiInfoLayerDrawer(context: Context, state: RSIState) :
    SubTiInfoDrawer<RSIState, RSIKey, RSITiData>(context, state) {

    override val drawerData = TiDataWrapper(RSITiData())

    override var numberFormat = "#,##0.000"

    override fun getLineColor(key: RSIKey): Int? =
        chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.rsi?.let { rsiStyle ->
            when (key) {
                RSIKey.RSI -> rsiStyle.color
                RSIKey.SMA -> rsiStyle.smaColor
            }
        }

    /**
     * listOfNotNull drops any entry that createInternalInfo returns as null, so the list can hold
     * zero, one or two items.
     */
    override fun getLineInfoList(data: RSITiData) = listOfNotNull(
        createInternalInfo(RSIKey.RSI, data.rsiLine),
        createInternalInfo(RSIKey.SMA, data.smaLine)
    ).let { LinkedList(it) }

    override fun createSingleLineInfo(line: TiLine): String {
        // A null or empty value returns "" before any key is checked.
        val value = getValue(line, dataIndex)
            ?.takeIf { it.isNotEmpty() } ?: return ""
        return when (line.lineKey as? RSIKey) {
            RSIKey.RSI -> "${state.timePeriod} RSI: $value"
            // The SMA label appears only when isShowSMA is set; otherwise the null falls through
            // to "". For example, timePeriodSMA 9 and value "55.100" give "9-SMA: 55.100".
            RSIKey.SMA -> value.takeIf { state.isShowSMA }
                ?.let { "${state.timePeriodSMA}-SMA: $value" }
            null -> null
        } ?: ""
    }
}
