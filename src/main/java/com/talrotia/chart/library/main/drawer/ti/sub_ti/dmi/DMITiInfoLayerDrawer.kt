/*
 * Builds the legend text for a DMI sub-chart. getLineColor looks up each key's color in the chart
 * style, and getLineInfoList collects info entries for +DI, -DI, ADX and ADXR in that fixed order.
 * createSingleLineInfo labels the value at dataIndex for one line. ADXR text appears only when
 * state.isShowADXR is set.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.dmi

import android.content.Context
import com.talrotia.chart.library.data.config.ti.model.data.DMITiData
import com.talrotia.chart.library.data.config.ti.model.key.DMIKey
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.DMIState
import com.talrotia.chart.library.main.drawer.ti.SubTiInfoDrawer
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiInfoDrawerBase
import java.util.LinkedList

internal class DMITiInfoLayerDrawer(context: Context, state: DMIState) :
    SubTiInfoDrawer<DMIState, DMIKey, DMITiData>(context, state) {
    /**
     * Formats values with thousands grouping and three decimals, so 1234.5 is shown as
     * "1,234.500".
     */
    override var numberFormat: String = "#,##0.000"
    override val drawerData: TiDataWrapper<DMIKey, DMITiData> =
        TiDataWrapper(DMITiData())

    /**
     * Returns null if any level of the style chain is missing, so no key gets a color until the
     * DMI style is set.
     */
    override fun getLineColor(key: DMIKey): Int? =
        chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.dmi?.let {
            when (key) {
                DMIKey.POSITIVE_DI -> it.positiveColor
                DMIKey.NEGATIVE_DI -> it.negativeColor
                DMIKey.ADX -> it.adxLineColor
                DMIKey.ADXR -> it.adxrLineColor
            }
        }

    /**
     * listOfNotNull drops any entry that createInternalInfo returns as null, so the list can hold
     * fewer than four items.
     */
    override fun getLineInfoList(data: DMITiData): LinkedList<TiInfoDrawerBase.InternalInfo<DMIKey>> {
        return LinkedList(
            listOfNotNull(
                createInternalInfo(DMIKey.POSITIVE_DI, data.positiveDiLine),
                createInternalInfo(DMIKey.NEGATIVE_DI, data.negativeDiLine),
                createInternalInfo(DMIKey.ADX, data.adxLine),
                createInternalInfo(DMIKey.ADXR, data.adxrLine)
            )
        )
    }

    override fun createSingleLineInfo(line: TiLine): String {
        // An empty value gives "" for every key, so no label is shown without a number.
        return getValue(line, dataIndex).takeIf {
            it.isNotEmpty()
        }?.let { value ->
            when (line.lineKey as? DMIKey) {
                DMIKey.POSITIVE_DI -> "+DI: $value"
                DMIKey.NEGATIVE_DI -> "-DI: $value"
                DMIKey.ADX -> "ADX: $value"
                // A hidden ADXR turns into null here and then into "" through the elvis below.
                DMIKey.ADXR -> value.takeIf { state.isShowADXR }?.let { "ADXR: $it" }
                else -> null
            }
        } ?: ""
    }
}
