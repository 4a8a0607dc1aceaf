/*
 * Builds the legend text for the parabolic SAR indicator. The SAR data sits in a TiDataWrapper,
 * and getLineInfoList turns its single sarLine into an info entry. getLineColor supplies the dot
 * color from the chart style, and createSingleLineInfo writes the label for the value at
 * dataIndex.
 */
package com.talrotia.chart.library.main.drawer.ti.main_ti.sar

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.SARTiData
import com.talrotia.chart.library.data.config.ti.model.key.SARKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.SARState
import com.talrotia.chart.library.main.drawer.ti.MainTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiInfoDrawerBase

import java.util.LinkedList

internal class SARTiInfoLayerDrawer(context: Context, state: SARState) :
    MainTiInfoDrawer<SARState, SARKey, SARTiData>(context, state) {

    override val drawerData = TiDataWrapper(SARTiData())

    override fun getLineColor(key: SARKey): Int? {
        // If any level of the style chain is missing, this returns null, so no color is given
        // instead of a default.
        val sar = chartStyle?.technicalIndicatorStyle
            ?.mainChartTiStyle
            ?.sar ?: return null
        return when (key) {
            SARKey.SAR -> sar.parabolicSarDotColor
        }
    }

    override fun getLineInfoList(data: SARTiData): LinkedList<TiInfoDrawerBase.InternalInfo<SARKey>> {
        // listOfNotNull drops the entry when createInternalInfo returns null, so the list holds
        // zero or one element.
        return LinkedList(
            listOfNotNull(
                createInternalInfo(SARKey.SAR, data.sarLine)
            )
        )
    }

    override fun createSingleLineInfo(line: TiLine): String {
        // An empty value returns an empty string before any label is built.
        val value = getValue(line, dataIndex)
            .takeIf { it.isNotEmpty() } ?: return ""
        // If the key is not a SARKey, the safe cast gives null and the result is an empty string.
        // Otherwise the result is "SAR: " followed by the value.
        return when (line.lineKey as? SARKey) {
            SARKey.SAR -> "SAR: "
            else -> null
        }?.plus(value) ?: ""
    }
}
