/*
 * Supplies horizontal crosshair values taken from technical-indicator lines. FreeStyle returns the
 * default. For a snapping style, getTIData collects every indicator line value at the touched
 * index, across all data entries and states. These values are either returned as is, which yields
 * one value per line, or narrowed through the base class's calculateSnapDistance when isFreeStyle
 * is set. BarSnapping never uses indicator values.
 */
package com.talrotia.chart.library.main.drawer.cross_value

import android.content.Context

import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.model.MagnetStyle

class TiCrossValueLayerDrawer(context: Context) : CrossValueLayerDrawerBase(context) {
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
                dataList = dataList,
                states = states,
                defaultValue = defaultValue,
                yPixelMapper = toPixel
            )
        }
    }

    private fun internalHandleSnapping(
        magnetStyle: MagnetStyle.SnappingStyle,
        currentIndex: Int,
        touchY: Float?,
        dataList: List<InternalChartData>,
        states: List<State>,
        defaultValue: Double,
        yPixelMapper: (Double) -> Float
    ): List<Double> {
        // isFreeStyle chooses between snapping to the nearest candidate and returning every
        // candidate.
        return when {
            // With BarSnapping the default is kept and no indicator value is considered.
            magnetStyle.isFreeStyle -> when (magnetStyle) {
                is MagnetStyle.SnappingStyle.BarSnapping -> listOf(defaultValue)
                else -> {
                    val nearest = calculateSnapDistance(
                        getTIData(currentIndex, dataList, states),
                        touchY,
                        magnetStyle.snapOffset,
                        yPixelMapper
                    )
                    // When calculateSnapDistance returns null, the default value is used.
                    listOf(nearest ?: defaultValue)
                }
            }

            else -> when (magnetStyle) {
                is MagnetStyle.SnappingStyle.BarSnapping -> listOf(Double.NaN)
                else -> getTIData(
                    currentIndex,
                    dataList,
                    states
                )
            }
        }
    }

    /**
     * Lines without a value at currentIndex, null lines, and states without indicator data are
     * dropped. The result can therefore be empty, and its length follows the number of matching
     * lines, not the number of states.
     */
    private fun getTIData(
        currentIndex: Int,
        dataList: List<InternalChartData>,
        states: List<State>
    ): List<Double> = dataList.map { data ->
        states.mapNotNull { state ->
            data.getTiData(state)?.getLineList()?.mapNotNull { tiLine ->
                tiLine?.dataList?.getOrNull(currentIndex)?.value
            }
        }.flatten()
    }.flatten()
}
