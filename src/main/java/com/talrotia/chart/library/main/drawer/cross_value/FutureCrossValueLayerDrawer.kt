/*
 * Chooses the horizontal crosshair values for this chart from the closing prices at the pressed
 * index. In FreeStyle the crosshair follows the touch value. A snapping style either marks every
 * series' close or, when its isFreeStyle flag is set, snaps the touch to the nearest close within
 * snapOffset pixels and keeps the touch value otherwise.
 */
package com.talrotia.chart.library.main.drawer.cross_value

import android.content.Context
import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.model.MagnetStyle

class FutureCrossValueLayerDrawer(context: Context) : CrossValueLayerDrawerBase(context) {

    override fun calculateHorizontalCrossValue(
        style: MagnetStyle,
        index: Int,
        touchY: Float?,
        dataList: List<InternalChartData>,
        states: List<State>,
        shape: Shape,
        defaultValue: Double,
        toPixel: (Double) -> Float
    ): List<Double> {
        return when (style) {
            // defaultValue is NaN when the touch is outside the visible area, and the base class
            // then filters it out.
            MagnetStyle.FreeStyle -> listOf(defaultValue)
            else -> internalHandleSnapping(
                style as MagnetStyle.SnappingStyle,
                index,
                touchY,
                dataList,
                defaultValue,
                toPixel
            )
        }
    }

    private fun internalHandleSnapping(
        magnetStyle: MagnetStyle.SnappingStyle,
        index: Int,
        touchY: Float?,
        dataList: List<InternalChartData>,
        defaultValue: Double,
        toPixel: (Double) -> Float
    ): List<Double> {
        // Series with no data or a NaN close at this index add nothing, so the list may be empty.
        return dataList.mapNotNull { it.getData(index)?.close }.filter { !it.isNaN() }.let {
            if (magnetStyle.isFreeStyle) {
                listOf(calculateSnapDistance(it, touchY, magnetStyle.snapOffset, toPixel) ?: defaultValue)
            } else {
                // One horizontal line per remaining series close.
                it
            }
        }
    }
}
