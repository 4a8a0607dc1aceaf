/*
 * Builds the info text for the Bollinger Bands indicator. It maps each band key to a color from
 * the chart style and collects the lower, middle and upper lines into info entries. It then
 * renders one labelled value per line, taken at the current data index.
 */
package com.talrotia.chart.library.main.drawer.ti.main_ti.bb

import android.content.Context

import com.talrotia.chart.library.data.config.ti.model.data.BBTiData
import com.talrotia.chart.library.data.config.ti.model.key.BBKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.BBState
import com.talrotia.chart.library.main.drawer.ti.MainTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiInfoDrawerBase

import java.util.LinkedList

internal class BBTiInfoLayerDrawer(context: Context, state: BBState) :
    MainTiInfoDrawer<BBState, BBKey, BBTiData>(context, state) {

    override val drawerData: TiDataWrapper<BBKey, BBTiData> = TiDataWrapper(BBTiData())

    /**
     * Upper and lower bands share one color. The result is null when the chart style or any part
     * of its chain down to bb is missing.
     */
    override fun getLineColor(key: BBKey) = chartStyle?.technicalIndicatorStyle?.mainChartTiStyle?.bb?.let {
        when (key) {
            BBKey.UPPER, BBKey.LOWER -> it.bollingerBandsUpperLowerBandsColor
            BBKey.MIDDLE -> it.bollingerBandsMiddleLineColor
        }
    }

    /**
     * Entries keep the order lower, middle, upper. Any null result of createInternalInfo is
     * dropped, so the list can hold fewer than three entries.
     */
    override fun getLineInfoList(data: BBTiData) = LinkedList<TiInfoDrawerBase.InternalInfo<BBKey>>(
        listOfNotNull(
            createInternalInfo(BBKey.LOWER, data.lowerLine),
            createInternalInfo(BBKey.MIDDLE, data.middleLine),
            createInternalInfo(BBKey.UPPER, data.upperLine),
        )
    )

    override fun createSingleLineInfo(line: TiLine): String {
        val result = getValue(line, dataIndex)
        // A line with no value at dataIndex produces no text at all, rather than a bare label.
        if (result.isEmpty()) return ""
        // A key that is not a BBKey gets no label and yields an empty string. For example, an
        // UPPER line whose value string is "12.5" becomes "Upper BB: 12.5".
        val title = when (line.lineKey as? BBKey) {
            BBKey.UPPER -> "Upper BB: "
            BBKey.MIDDLE -> "Middle BB: "
            BBKey.LOWER -> "Lower BB: "
            else -> null
        } ?: return ""
        return "$title$result"
    }
}
