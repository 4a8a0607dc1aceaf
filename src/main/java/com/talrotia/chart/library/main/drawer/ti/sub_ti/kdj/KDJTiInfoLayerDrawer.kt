/*
 * Produces the KDJ sub-chart's text row: getLineInfoList wraps K, D and J into info entries in
 * that order, createSingleLineInfo writes one line's value at dataIndex behind a period header,
 * and getLineColor picks each key's colour from the chart style.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.kdj

import android.content.Context
import com.talrotia.chart.library.data.config.ti.model.data.KDJTiData
import com.talrotia.chart.library.data.config.ti.model.key.KDJKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.KDJState
import com.talrotia.chart.library.main.drawer.ti.SubTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import java.util.LinkedList

class KDJTiInfoLayerDrawer(context: Context, state: KDJState) :
    SubTiInfoDrawer<KDJState, KDJKey, KDJTiData>(
        context, state
    ) {

    /**
     * Null when any level of the style chain is missing, so then no key gets a colour.
     */
    override fun getLineColor(key: KDJKey): Int? {
        val kdj = chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.kdj ?: return null
        val color = when (key) {
            KDJKey.K -> kdj.kColor
            KDJKey.D -> kdj.dColor
            KDJKey.J -> kdj.jColor
        }
        return color
    }

    override val drawerData = TiDataWrapper(KDJTiData())

    /**
     * listOfNotNull drops any entry that createInternalInfo returns as null.
     */
    override fun getLineInfoList(data: KDJTiData) = LinkedList(
        listOfNotNull(
            createInternalInfo(KDJKey.K, data.kLine),
            createInternalInfo(KDJKey.D, data.dLine),
            createInternalInfo(KDJKey.J, data.jLine)
        )
    )

    override fun createSingleLineInfo(line: TiLine): String {
        val value = getValue(line, dataIndex).takeIf { it.isNotEmpty() }
        return value?.let {
            val header = when (line.lineKey) {
                // With kDay 9 and value 81.234 this yields "9K: 81.234"; a hidden line, an unknown
                // key or an empty value all end as "" through orEmpty.
                KDJKey.K -> if (state.isShowK) "${state.kDay}K: " else null
                KDJKey.D -> if (state.isShowD) "${state.dDay}D: " else null
                KDJKey.J -> if (state.isShowJ) "J: " else null
                else -> null
            }
            header?.let {
                it + value
            }
        }.orEmpty()
    }

    /**
     * Pattern with grouping and exactly three decimals.
     */
    override var numberFormat = "#,##0.000"
}
