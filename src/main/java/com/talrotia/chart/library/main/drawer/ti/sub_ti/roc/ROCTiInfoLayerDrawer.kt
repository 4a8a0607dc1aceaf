/*
 * Builds the text legend for a ROC indicator subchart. getLineInfoList turns the one ROC line into
 * info entries, getLineColor picks each entry's colour from the chart style, and
 * createSingleLineInfo formats the line's value at the current dataIndex with the period in front.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.roc

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.ROCTiData
import com.talrotia.chart.library.data.config.ti.model.key.ROCKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.ROCState
import com.talrotia.chart.library.main.drawer.ti.SubTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper

import java.util.LinkedList

import kotlin.collections.listOfNotNull

internal class ROCTiInfoLayerDrawer(context: Context, state: ROCState) :
    SubTiInfoDrawer<ROCState, ROCKey, ROCTiData>(context, state) {

    override val drawerData = TiDataWrapper(ROCTiData())

    override var numberFormat = "#,##0.000"

    /**
     * Returns null when any level of the style chain is missing.
     */
    override fun getLineColor(key: ROCKey): Int? =
        chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.roc?.let { rocStyle ->
            when (key) {
                ROCKey.ROC -> rocStyle.color
            }
        }

    override fun getLineInfoList(data: ROCTiData) = listOfNotNull(
        createInternalInfo(ROCKey.ROC, data.rocLine)
    ).let { LinkedList(it) }

    override fun createSingleLineInfo(line: TiLine): String {
        // A null or empty value yields an empty label instead of a bare prefix.
        val value = getValue(line, dataIndex)
            ?.takeIf { it.isNotEmpty() } ?: return ""
        // A key that is not a ROCKey lands in the null branch and also gives "". For example,
        // timePeriod 12 and value "1.234" give "12 ROC: 1.234".
        return when (line.lineKey as? ROCKey) {
            ROCKey.ROC -> "${state.timePeriod} ROC: $value"
            null -> null
        } ?: ""
    }
}
