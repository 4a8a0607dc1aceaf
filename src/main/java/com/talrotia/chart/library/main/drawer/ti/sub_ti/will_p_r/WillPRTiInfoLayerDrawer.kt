/*
 * Supplies the legend text and colors for the WILL line and its SMA line. getLineInfoList gathers
 * entries for both lines, and getLineColor maps each key to the willPR style color, or null when
 * no style is set. createSingleLineInfo joins a label prefix to the line's value at dataIndex and
 * returns an empty string whenever either part is missing.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.will_p_r

import android.content.Context
import com.talrotia.chart.library.data.config.ti.model.data.WILLPRTiData
import com.talrotia.chart.library.data.config.ti.model.key.WILLPRKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState
import com.talrotia.chart.library.main.drawer.ti.SubTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiInfoDrawerBase
import java.util.LinkedList

class WillPRTiInfoLayerDrawer(context: Context, state: WillPRState) : SubTiInfoDrawer<WillPRState, WILLPRKey, WILLPRTiData>(context, state) {
    override val drawerData: TiDataWrapper<WILLPRKey, WILLPRTiData> = TiDataWrapper(WILLPRTiData())
    /**
     * This is a pattern with thousands grouping and three decimal places.
     */
    override var numberFormat = "#,##0.000"

    override fun getLineColor(key: WILLPRKey): Int? {
        val willPRStyle = chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.willPR ?: return null
        return when (key) {

            WILLPRKey.WILL -> {
                willPRStyle.color
            }
            WILLPRKey.SMA -> {
                willPRStyle.smaColor
            }
        }
    }

    override fun getLineInfoList(data: WILLPRTiData): LinkedList<TiInfoDrawerBase.InternalInfo<WILLPRKey>> {
        return LinkedList(data.run {
            // listOfNotNull drops lines for which createInternalInfo returns null, so the list
            // holds zero to two entries, with WILL before SMA.
            listOfNotNull(
                    createInternalInfo(WILLPRKey.WILL, willLine),
                    createInternalInfo(WILLPRKey.SMA, smaLine)
            )
        })
    }

    override fun createSingleLineInfo(line: TiLine): String {
        // An empty value gives an empty label, so a prefix never appears on its own.
        val value = getValue(line, dataIndex).takeIf { it.isNotEmpty() } ?: return ""
        var prefix: String? = null
        prefix = when (line.lineKey) {
            // With timePeriod 14 this gives "14 WILL %R: ".
            WILLPRKey.WILL -> {
                "${state.timePeriod} WILL %R: "
            }
            WILLPRKey.SMA -> {
                // A hidden SMA leaves the prefix null, and the method then returns "".
                if (state.isShowSMA) {
                    "${state.timePeriodSMA}-SMA: "
                } else {
                    null
                }
            }
            else -> null
        }
        var drawString: String? = null
        // Prefix and value are joined directly, for example "14 WILL %R: " followed by the
        // formatted value.
        drawString = prefix?.let { "$prefix${value}" }
        return drawString ?: ""
    }


}
