/*
 * Builds the legend text for the slow STC indicator, with one entry for the K line and one for the
 * D line. Colours come from the STC sub-chart style. getLineInfoList pairs each key with its line,
 * and createSingleLineInfo turns a line's value at dataIndex into a labelled string.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.stc.slow

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.STCSlowTiData
import com.talrotia.chart.library.data.config.ti.model.key.STCSlowKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState
import com.talrotia.chart.library.main.drawer.ti.SubTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import java.util.LinkedList

internal class STCSlowTiInfoLayerDrawer(
    context: Context,
    state: STCSlowState
) : SubTiInfoDrawer<STCSlowState, STCSlowKey, STCSlowTiData>(context, state) {
    override val drawerData = TiDataWrapper(STCSlowTiData())

    /**
     * This pattern groups thousands and keeps exactly three decimals, so under DecimalFormat rules
     * 1234.5 reads 1,234.500.
     */
    override var numberFormat = "#,##0.000"

    /**
     * Yields null when any link of the style chain is missing; the when is an exhaustive
     * expression, so K and D are the only keys.
     */
    override fun getLineColor(key: STCSlowKey) = chartStyle
        ?.technicalIndicatorStyle
        ?.subChartTiStyle
        ?.stc
        ?.run {
            when (key) {
                STCSlowKey.K -> kColor
                STCSlowKey.D -> dColor
            }
        }

    /**
     * listOfNotNull drops any key whose createInternalInfo result is null, so the list holds zero
     * to two entries, with K before D.
     */
    override fun getLineInfoList(data: STCSlowTiData) = LinkedList(
        listOfNotNull(
            createInternalInfo(STCSlowKey.K, data.kLine),
            createInternalInfo(STCSlowKey.D, data.dLine)
        )
    )

    override fun createSingleLineInfo(line: TiLine): String {
        // An empty value for the current dataIndex yields an empty string rather than a bare label
        // prefix.
        val value = getValue(line, dataIndex).takeIf { it.isNotEmpty() } ?: return ""
        return when (line.lineKey) {
            // With timePeriodK 14 and value 0.512 this gives "14%SK: 0.512"; the D line with
            // timePeriodD 3 gives "3%SD: 0.480 STC(Slow)".
            STCSlowKey.K -> "${state.timePeriodK}%SK: "
            STCSlowKey.D -> "${state.timePeriodD}%SD: "
            else -> null
        }?.let {
            "$it$value${if (line.lineKey == STCSlowKey.D) " STC(Slow)" else ""}"
        } ?: ""
    }
}
