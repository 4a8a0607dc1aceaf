/*
 * Keeps chart data, display times, previous close and highlight in one ChartLayerData and passes
 * each change on to the registered observers. Setters write into chartLayerData, which calls back
 * onRefreshData or onRefreshHighlightValue, and those callbacks forward to every observer. The
 * observers list is the state shared by all methods. Setters for data, display times and highlight
 * also ask observers to reset the cross afterwards. Subclasses can replace chartLayerData with a
 * more specific type.
 */
package com.talrotia.chart.library.main.layer_chart.adapter

import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.LogUtil
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.model.HighlightValue

abstract class ChartDataAdapterBase<OBSERVER: ChartDataAdapterBase.IDataObserver> : IObservable<OBSERVER>(), ChartLayerData.ChartLayerDataCallback {
    private val logBuilder = LogUtil.Builder(this)

    override val observers = arrayListOf<OBSERVER>()

    /**
     * The instance registers this adapter as its callback, so refreshes it triggers come back
     * through onRefreshData and onRefreshHighlightValue. When a subclass overrides this property,
     * every access goes through the override.
     */
    internal open val chartLayerData = ChartLayerData(callback = this)

    // The listener works on a copy; the chart data is only replaced when the returned data differs
    fun updateData(listener: DataUpdateListener) {
        val pair = listener.onDataUpdate(chartLayerData.chartData?.copy())
        logBuilder.tag("update_data").d("data comparison: ${chartLayerData.chartData.hashCode()} -> ${pair.first.hashCode()}")
        // Replacement is decided by equality, so null to null is skipped.
        if (chartLayerData.chartData != pair.first)
            // isStreamingUpdate is true only on this path; setData and reset pass false.
            chartLayerData.setChartData(pair.first, isStreamingUpdate = true, forceRefresh = pair.second)
    }

    fun interface DataUpdateListener {
        fun onDataUpdate(chartDataContainer: ChartDataContainer?) : Pair<ChartDataContainer?, Boolean>
    }

    /**
     * isResetRange is set before the data is applied, so the flag is already in place when
     * setChartData runs.
     */
    fun setData(data: ChartDataContainer?, isResetRange: Boolean, forceRefresh: Boolean = true) {
        chartLayerData.isResetRange = isResetRange
        chartLayerData.setChartData(data, isStreamingUpdate = false, forceRefresh)
        resetCross()
    }

    fun setDisplayTimeList(displayTimeList: List<DisplayTime>, forceRefresh: Boolean = true) {
        // Any new display time list always requests a range reset.
        chartLayerData.isResetRange = true
        chartLayerData.setDisplayTimeList(displayTimeList, forceRefresh)
        resetCross()
    }

    fun getDisplayTimeList(): List<DisplayTime> {
        // toMutableList returns a new list, so changes made by the caller do not reach
        // chartLayerData's list.
        return chartLayerData.displayTimeList.toMutableList()
    }

    fun setTiStates(states: List<State>, forceRefresh: Boolean = true) {
        chartLayerData.setStates(states, forceRefresh)
        observers.forEach {
            it.resetCross()
        }
    }

    fun setPreviousClose(previousClose: Double, forceRefresh: Boolean = true) {
        // The value is stored even when forceRefresh is false. Observers only hear of it when
        // forceRefresh is true.
        chartLayerData.previousClose = previousClose
        if (forceRefresh)
            observers.forEach {
                it.refreshPreviousClose()
            }
    }

    @Throws(InterruptedException::class)
    fun setHighlightValue(highlightValue: HighlightValue?, forceRefresh: Boolean = true) {
        chartLayerData.setHighlightValue(highlightValue, forceRefresh)
        resetCross()
    }

    fun resetCross() {
        observers.forEach {
            it.resetCross()
        }
    }

    fun resetRange() {
        observers.forEach {
            it.resetRange()
        }
    }

    @Throws(InterruptedException::class)
    open fun reset() {
        // The data is cleared without forcing a refresh. The calls after it pass true.
        // isResetRange is left as it was.
        chartLayerData.setChartData(null, isStreamingUpdate = false, forceRefresh = false)
        chartLayerData.setDisplayTimeList(listOf(), true)
        // NaN goes through setPreviousClose, so observers get refreshPreviousClose as well.
        setPreviousClose(Double.NaN, true)
        chartLayerData.setHighlightValue(null, true)
        resetCross()
    }

    fun refreshData() {
        chartLayerData.refreshData(false)
    }

    @Throws(InterruptedException::class)
    fun refreshHighlightValue() {
        chartLayerData.refreshHighlightValue()
    }

    fun repaintAllLayers() {
        observers.forEach { it.repaintAllLayers() }
    }

    override fun onRefreshData(isStreamingUpdate: Boolean) {
        // Every data refresh reaches observers with isStopFling set to true, whatever kind of
        // update it is.
        observers.forEach { it.refreshChartData(isStreamingUpdate, true) }
    }

    override fun onRefreshHighlightValue() {
        observers.forEach { it.refreshHighlightValue() }
    }

    interface IDataObserver : IObserver {
        fun refreshChartData(isStreamingUpdate: Boolean, isStopFling: Boolean)
        fun refreshPreviousClose()
        fun refreshHighlightValue()
        fun repaintAllLayers()
        fun resetCross()
        fun resetRange()
    }
}
