/*
 * Builds the text info for the OBV sub-chart. There is a single OBV entry whose color comes from
 * the OBV style. Its label gets a weighted marker when the state uses weighted closing prices.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.obv

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.OBVTiData
import com.talrotia.chart.library.data.config.ti.model.key.OBVKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.OBVState
import com.talrotia.chart.library.main.drawer.ti.SubTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiInfoDrawerBase

import java.util.LinkedList

class OBVTiInfoLayerDrawer(
    context: Context,
    state: OBVState
) : SubTiInfoDrawer<OBVState, OBVKey, OBVTiData>(context, state) {

    override val drawerData: TiDataWrapper<OBVKey, OBVTiData> =
        TiDataWrapper(OBVTiData())


    /**
     * This pattern groups thousands and has no fraction digits.
     */
    override var numberFormat: String = "#,##0"

    override fun getLineColor(key: OBVKey): Int? {
        // Returns null when any step of the style chain is missing.
        return chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.obv?.let {
            when(key) {
                OBVKey.OBV -> it.color
            }
        }
    }

    override fun getLineInfoList(data: OBVTiData): LinkedList<TiInfoDrawerBase.InternalInfo<OBVKey>> {
        // listOfNotNull drops the entry if createInternalInfo returns null, which leaves the list
        // empty.
        return LinkedList(
            listOfNotNull(
                createInternalInfo(OBVKey.OBV, data.obvLine),
            )
        )
    }

    override fun createSingleLineInfo(line: TiLine): String {
        // A null or empty value at the current data index gives an empty string instead of a
        // label.
        val value = getValue(line, dataIndex).takeIf { it.orEmpty().isNotEmpty() }
        if (value != null) {
            return when (line.lineKey as? OBVKey) {
                OBVKey.OBV -> "OBV${if (state.isUseWeightedClosingPrice) "(Weighted)" else ""}: $value"
                else -> ""
            }
        }
        return ""
    }
}
