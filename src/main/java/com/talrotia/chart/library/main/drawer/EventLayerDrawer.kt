/*
 * Draws event markers near the bottom of the chart content area, one for each event key that
 * matches a data key in the visible x range. Callers first set the data and the events. draw then
 * uses calculateInternalEvents to turn matching keys into data indices, and the x mapper turns
 * those indices into pixel positions. Each marker is either a filled circle or a drawable. The two
 * paints are shared and recoloured for each marker. setSelectedKey reports the matching event's
 * IDs to the listener, and eventHeight reports how much vertical space the markers need.
 */
package com.talrotia.chart.library.main.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.main.model.ChartEvent
import com.talrotia.chart.library.main.model.ChartEventRes
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.PaintTool

internal class EventLayerDrawer(context: Context): LayerDrawer(context) {

    /**
     * Called from setSelectedKey with the IDs of the selected event, or null.
     */
    var eventLayerDrawerListener: EventLayerDrawerListener? = null

    companion object {
        private const val fixedSize = 4f
    }

    private var chartData: ChartDataContainer? = null
    private var event: List<ChartEvent>? = null
    private var lastSelectedEventContainer: List<String>? = null

    private var key: Long? = null

    /**
     * The fixed marker diameter, converted once from dp to pixels.
     */
    private val fixedSizeDP = DrawTool.toDP(fixedSize, context)

    private val borderPaint = PaintTool.LinePaintBuilder.build(context)

    private val fillPaint = PaintTool.createFillPaint(Color.TRANSPARENT)

    fun setData(data: ChartDataContainer?) {
        chartData = data
    }

    fun setEvent(event: List<ChartEvent>?) {
        this.event = event
    }

    fun setSelectedKey(key: Long?) {
        this.key = key
        // Takes the first event whose key equals the given key. A null key never matches, so the
        // listener then receives null.
        val list = event?.firstOrNull { key != null && it.key == key }?.eventContainer?.eventIDs

        this.lastSelectedEventContainer = list
        eventLayerDrawerListener?.onEventSelected(list)
    }

    private data class InternalEventWrapper(
        val index: Int,
        val timeKey: Long,
        val res: ChartEventRes
    )

    /**
     * Collects the events whose key matches one of the data keys in the visible x range
     */
    private fun calculateInternalEvents(mappers: ChartMapper): List<InternalEventWrapper> {
        /**
         * Returns nothing unless both the data and the events are set.
         */
        val filteredChartData = chartData?.defaultChartData?.filteredChartData ?: return emptyList()
        val event = event
        if (event.isNullOrEmpty()) {
            return emptyList()
        }
        val firstIndex: Int
        val lastIndex: Int
        val valueRange = mappers.xMapper.valueRange

        when {
            // An empty or inverted visible range gives no events.
            valueRange.maxValue.toDouble() <= valueRange.minValue.toDouble() -> { return emptyList() }
            else -> {
                // Example: a visible range of 2.3 to 7.8 gives firstIndex 2 and lastIndex 8,
                // capped at the key count, so the keys at indices 2 to 7 are checked.
                firstIndex = valueRange.minValue.toDouble().toInt().coerceAtLeast(0)
                lastIndex = (valueRange.maxValue.toDouble().toInt() + 1).coerceAtMost(filteredChartData.keys.size)
            }
        }


        if (firstIndex >= lastIndex) {
            return emptyList()
        }
        val result = mutableListOf<InternalEventWrapper>()
        /**
         * Keys inside the visible window. Position i - firstIndex in this list maps back to data
         * index i.
         */
        val inflateKeys = filteredChartData.keys.subList(firstIndex, lastIndex)

        for (i in firstIndex..lastIndex) {
            // getOrNull returns null past the end of the window, and no event key is equal to
            // null.
            val res = event.filter { it.key == inflateKeys.getOrNull(i - firstIndex) }
            res.forEach {
                // Keeps the data index so the marker is placed by its position in the data, not by
                // its key value.
                result.add(InternalEventWrapper(i, it.key, it.res))
            }
        }

        return result
    }

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        // Nothing is drawn until events have been set.
        event ?: return

        clipChart(canvas, layoutModel) {
            val radius = eventIconRadius
            // The marker radius is half the width of one x unit from DrawTool, capped at the fixed
            // icon radius, so markers shrink when bars get narrow.
            val width = DrawTool.getBarWidth(mappers.xMapper, 1f)

            val actualHeight = width / 2

            val height = actualHeight.coerceAtMost(radius)

            val bottom = layoutModel.chartContentModel.bottom
            // Markers are centred one icon radius plus 5 pixels above the content bottom. For
            // example, a bottom of 500 with a 6px radius gives cy 489.
            val top = bottom - radius
            val cy = top - 5

            // Groups the wrappers by event key, and only the first event in each group is drawn.
            val resMap = calculateInternalEvents(mappers).groupBy { it.timeKey }

            val fullResMap = resMap.values.filter { it.isNotEmpty() }

            fullResMap.forEach { res ->
                val firstWrapper = res.first()
                // Converts the data index, not the key, into an x pixel position.
                val point = mappers.xMapper.toPixel(firstWrapper.index)

                when(firstWrapper.res) {
                    is ChartEventRes.ChartEventColor -> {
                        internalDrawColor(canvas = canvas, x = point, cy = cy, radius = height, solidColor = firstWrapper.res.solidColor, borderColor = firstWrapper.res.borderColor)
                    }

                    is ChartEventRes.ChartEventDrawable -> {
                        internalDrawDrawable(canvas = canvas, x = point, cy = cy, radius = height, drawable = firstWrapper.res.drawable)
                    }
                }
            }
        }
    }

    private fun internalDrawColor(canvas: Canvas, x: Float, cy: Float, radius: Float, solidColor: Int, borderColor: Int?) {
        // The shared fill paint takes this marker's color, and the border circle is drawn only
        // when a border color is given.
        fillPaint.color = solidColor
        canvas.drawCircle(x, cy, radius,fillPaint)

        if (borderColor != null) {
            borderPaint.color = borderColor
            canvas.drawCircle(x, cy, radius, borderPaint)
        }
    }

    private fun internalDrawDrawable(canvas: Canvas, x: Float, cy: Float, radius: Float, drawable: Drawable) {
        // The circle's bounding square is rounded outward to whole pixels before it becomes the
        // drawable's bounds.
        val rect = RectF(x - radius, cy - radius, x + radius, cy + radius)
        val rounded = Rect()
        rect.roundOut(rounded)
        drawable.bounds = rounded
        drawable.draw(canvas)
    }

    val eventHeight: Float
        get() {
            // Equal to the fixed marker size in pixels when there are events, and 0 otherwise.
            return eventIconRadius * 2
        }

    private val eventIconRadius: Float
        get() {
            // The radius is half the fixed pixel size when there are events, and 0 otherwise.
            val isEventNotEmpty = event.isNullOrEmpty().not()

            return if (isEventNotEmpty) fixedSizeDP / 2 else 0f
        }

    interface EventLayerDrawerListener {
        /**
         * Receives the matching event's IDs, or null when no event matches.
         */
        fun onEventSelected(eventContainer: List<String>?)
    }
}
