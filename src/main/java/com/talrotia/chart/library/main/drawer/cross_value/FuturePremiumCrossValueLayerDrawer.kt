/*
 * Supplies the horizontal crosshair value for a future-premium series whose values the caller
 * stores in futurePremiumValues, indexed by bar. FreeStyle returns the supplied default unchanged.
 * A snapping style reads the entry at the touched index. When isFreeStyle is set, that entry is
 * passed to the base class's calculateSnapDistance, otherwise it is returned directly.
 */
package com.talrotia.chart.library.main.drawer.cross_value

import android.content.Context

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.model.MagnetStyle

class FuturePremiumCrossValueLayerDrawer(context: Context) : CrossValueLayerDrawerBase(context) {
    /**
     * One value per bar, looked up by the same index that calculateHorizontalCrossValue receives;
     * an empty list makes every snapping lookup NaN.
     */
    var futurePremiumValues: List<Double> = emptyList()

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
            MagnetStyle.FreeStyle -> listOf(defaultValue)
            is MagnetStyle.SnappingStyle -> internalHandleSnapping(
                magnetStyle = style,
                currentIndex = index,
                touchY = touchY,
                defaultValue = defaultValue,
                yPixelMapper = toPixel
            )
        }
    }

    private fun internalHandleSnapping(
        magnetStyle: MagnetStyle.SnappingStyle,
        currentIndex: Int,
        touchY: Float?,
        defaultValue: Double,
        yPixelMapper: (Double) -> Float
    ): List<Double> {
        // An index outside the list gives NaN instead of throwing, and
        // HorizontalCrossValueLayerDrawer's drawLine and drawLabel skip NaN values.
        val snapValue = futurePremiumValues.getOrNull(currentIndex) ?: Double.NaN
        return when {
            magnetStyle.isFreeStyle -> {
                val nearest = calculateSnapDistance(
                    listOf(snapValue),
                    touchY,
                    magnetStyle.snapOffset,
                    yPixelMapper
                )
                // When calculateSnapDistance returns null, the crosshair keeps the default value.
                listOf(nearest ?: defaultValue)
            }
            else -> listOf(snapValue)
        }
    }
}
