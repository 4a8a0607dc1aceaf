/*
 * Holds the shared horizontal mapper, the chart style and the cross-value listener, and pushes
 * changes in any of them to the layout observers. setXRange writes a new value range into xMapper
 * and notifies observers only when the range really changes. refreshXRange notifies them without
 * any check. Observers read the mapper themselves in updateMapper.
 */
package com.talrotia.chart.library.main.layer_chart.adapter

import com.talrotia.chart.library.main.LogUtil
import com.talrotia.chart.library.main.layer_chart.chart_view.ChartCrossValueSelectedListener
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.HorizontalMapper

class ChartLayoutManager(
    chartStyle: ChartStyle? = null
) : IObservable<ChartLayoutManager.ILayoutObserver>() {

    private val logBuilder = LogUtil.Builder(this)

    override val observers = arrayListOf<ILayoutObserver>()

    internal val xMapper = HorizontalMapper()

    /**
     * The setter passes the new value, including null, to every observer.
     */
    var chartStyle: ChartStyle? = chartStyle
        set(value) {
            field = value
            observers.forEach { it.updateStyle(value) }
        }

    var chartCrossValueSelectedListener: ChartCrossValueSelectedListener? = null
        set(value) {
            field = value
            // Observers get no argument here and read the listener from this manager themselves.
            observers.forEach { it.updateCrossValueCallbackListener() }
        }

    /**
     * Used when xMapper may have changed without going through setXRange. Every observer is told
     * to update, with no comparison.
     */
    internal fun refreshXRange() {
        val range = xMapper.valueRange
        logBuilder.tag("refreshXRange").d("${range.minValue.toDouble()} - ${range.maxValue.toDouble()}")
        observers.forEach {
            logBuilder.tag("refreshXRange").d("update view ${LogUtil.createTag(it)}")
            it.updateMapper()
        }
    }

    internal fun setXRange(start: Double, end: Double) {
        val range = xMapper.valueRange.range
        // Doubles are compared exactly. With range (0.0, 10.0), setXRange(0.0, 10.0) is dropped,
        // while setXRange(0.0, 10.5) updates the mapper and notifies every observer.
        if ((start != range.first) || (end != range.second)) {
            logBuilder.tag("setXRange")
                .d("update Range from (${range.first} -> ${range.second}) to ($start - $end)")
            xMapper.setValueRange(start, end)
            observers.forEach {
                logBuilder.tag("setXRange").d("update view ${LogUtil.createTag(it)}")
                it.updateMapper()
            }
        }
        else
            logBuilder.tag("setXRange").d("same range -> drop update $start - $end")
    }

    internal fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
        observers.forEach { it.internalRequestDisallowInterceptTouchEvent(disallow) }
    }

    interface ILayoutObserver : IObserver {
        fun updateStyle(chartStyle: ChartStyle?)
        fun updateCrossValueCallbackListener()
        fun updateMapper()
        fun internalRequestDisallowInterceptTouchEvent(disallow: Boolean)
    }
}
