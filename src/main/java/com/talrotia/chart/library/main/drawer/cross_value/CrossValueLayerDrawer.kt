/*
 * Works out the horizontal crosshair values for a touched data index, based on a magnet style.
 * Free style returns the caller's default value unchanged. Snapping styles gather candidate prices
 * from bar OHLC data, from technical-indicator line values, or from both. A snapping style with
 * isFreeStyle set reduces its candidates to one value through calculateSnapDistance, using the
 * touch Y, the snap offset and the pixel converter, and falls back to the default. Without
 * isFreeStyle, every candidate is returned.
 */
package com.talrotia.chart.library.main.drawer.cross_value

import android.content.Context
import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.model.MagnetStyle

class CrossValueLayerDrawer(context: Context) : CrossValueLayerDrawerBase(context) {

    /**
     * A list is returned because snapping without isFreeStyle can yield many candidate lines,
     * while every other path yields exactly one value.
     */
    override fun calculateHorizontalCrossValue(
        style: MagnetStyle,
        index: Int,
        touchY: Float?,
        dataList: List<InternalChartData>,
        states: List<State>,
        shape: Shape, defaultValue: Double,
        toPixel: (values: Double) -> Float
    ): List<Double> {
        return when (style) {
            is MagnetStyle.FreeStyle -> {
                listOf(defaultValue)
            }

            is MagnetStyle.SnappingStyle -> {
                internalHandleSnapping(style, index, touchY, dataList, states, shape, defaultValue, toPixel)
            }
        }
    }

    private fun internalHandleSnapping(
        style: MagnetStyle.SnappingStyle,
        index: Int,
        touchY: Float?,
        dataList: List<InternalChartData>,
        states: List<State>,
        shape: Shape,
        defaultValue: Double,
        toPixel: (values: Double) -> Float
    ): List<Double> {
        // When isFreeStyle is set, the single value is whatever calculateSnapDistance picks from
        // the candidates. If it returns null, defaultValue is used instead. For example,
        // TISnapping with no indicator lines passes an empty list, and a null result gives back
        // defaultValue.
        return if (style.isFreeStyle) {
            listOf(
                when (style) {
                    is MagnetStyle.SnappingStyle.FullSnapping -> {
                        val barValues = getBarData(index, dataList, style.snapValues.toList(), shape)
                        val tiValues = getTIData(index, dataList, states)

                        val snappedValue = calculateSnapDistance(
                            barValues + tiValues,
                            touchY, style.snapOffset,
                            toPixel
                        )
                        snappedValue ?: defaultValue
                    }

                    is MagnetStyle.SnappingStyle.BarSnapping -> {
                        val barValues = getBarData(index, dataList, style.snapValues.toList(), shape)
                        val snappedValue = calculateSnapDistance(
                            barValues,
                            touchY, style.snapOffset,
                            toPixel
                        )
                        snappedValue ?: defaultValue
                    }

                    is MagnetStyle.SnappingStyle.TISnapping -> {
                        val tiValues = getTIData(index, dataList, states)
                        val snappedValue = calculateSnapDistance(
                            tiValues,
                            touchY, style.snapOffset,
                            toPixel
                        )
                        snappedValue ?: defaultValue
                    }
                }
            )
        } else {
            // Candidates are returned unfiltered, with no use of touchY or snapOffset. The list
            // may be empty when nothing has data at index. For FullSnapping, bar values come
            // before indicator values.
            when (style) {
                is MagnetStyle.SnappingStyle.FullSnapping -> {
                    val barValues = getBarData(index, dataList, style.snapValues.toList(), shape)
                    val tiValues = getTIData(index, dataList, states)

                    barValues + tiValues
                }

                is MagnetStyle.SnappingStyle.BarSnapping -> {
                    getBarData(index, dataList, style.snapValues.toList(), shape)
                }

                is MagnetStyle.SnappingStyle.TISnapping -> {
                    getTIData(index, dataList, states)
                }
            }
        }
    }

    /**
     * Each series that has data at index contributes one value per requested snap value, series by
     * series. Series whose getData returns null are skipped. For example, two candle series with
     * snapValues [HIGH, LOW] give [high1, low1, high2, low2].
     */
    private fun getBarData(
        index: Int,
        dataList: List<InternalChartData>,
        snapValues: List<MagnetStyle.SnappingStyle.SnapValue>,
        shape: Shape
    ): List<Double> {
        return dataList
            .mapNotNull { it.getData(index) }
            .map { data ->
                snapValues.map {
                    // This when has no else branch, so adding a Shape constant requires a new
                    // branch here.
                    when (shape) {
                        Shape.CANDLE_STICK,
                        Shape.BAR -> {
                            when (it) {
                                MagnetStyle.SnappingStyle.SnapValue.OPEN -> data.open
                                MagnetStyle.SnappingStyle.SnapValue.HIGH -> data.high
                                MagnetStyle.SnappingStyle.SnapValue.LOW -> data.low
                                MagnetStyle.SnappingStyle.SnapValue.CLOSE -> data.close
                            }
                        }

                        // For line and area shapes every snap value maps to close, so asking for
                        // OPEN and HIGH on a line chart returns close twice for each series.
                        Shape.LINE,
                        Shape.AREA -> {
                            data.close
                        }
                    }
                }
            }.flatten()
    }

    /**
     * For each series and each state, this collects the value at index from every line of that
     * state's indicator, ordered by series, then state, then line. States without indicator data,
     * null lines, indices past a line's end and null values are all dropped rather than replaced.
     */
    private fun getTIData(index: Int, dataList: List<InternalChartData>, states: List<State>): List<Double> {
        return dataList.map { chartData ->
            states
                .mapNotNull { state ->
                    chartData.getTiData(state)?.getLineList()?.mapNotNull { line ->
                        line?.dataList?.getOrNull(index)?.value
                    }
                }.flatten()
        }.flatten()
    }
}
