/*
 * Holds one chart layer's inputs: data container, display times, indicator states, previous close,
 * style and highlight value. Each setter stores its value and recomputes only when forceRefresh is
 * true. refreshData computes the ti data of every data pair concurrently from the active states,
 * then rebuilds the filtered list for the display times, notifies the callback and finally
 * rebuilds the highlight containers. refreshHighlightValue derives those containers from the
 * default chart's filtered data.
 */
package com.talrotia.chart.library.main.layer_chart

import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.data.config.ti.model.data.TiDataFormatter
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.drawer.HighlightLayerDrawer
import com.talrotia.chart.library.main.model.HighlightValue
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.HighlightTool

import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

open class ChartLayerData(
    protected open var internalChartData: ChartDataContainer? = null,
    protected open var internalDisplayTimeList: List<DisplayTime> = mutableListOf(),
    open var isResetRange: Boolean = true,
    protected open var internalStates: List<State> = mutableListOf(),
    protected open var internalPreviousClose: Double = Double.NaN,
    open var chartStyle: ChartStyle? = null,
    protected open var internalHighlightValue: HighlightValue? = null,
    open var callback: ChartLayerDataCallback,
) {
    /**
     * Rebuilt by refreshHighlightValue. It is left empty when there is no highlight value or no
     * filtered data.
     */
    internal var highlightContainers: LinkedList<List<HighlightLayerDrawer.InternalHighlightDataContainer>> = LinkedList()

    val chartData: ChartDataContainer?
        get() = internalChartData

    /**
     * With forceRefresh false, nothing is recomputed and isStreamingUpdate is ignored. It only
     * reaches refreshData and onRefreshData.
     */
    fun setChartData(chartData: ChartDataContainer?, isStreamingUpdate: Boolean, forceRefresh: Boolean) {
        this.internalChartData = chartData

        if (forceRefresh) {
            refreshData(isStreamingUpdate)
        }
    }

    /**
     * Each read returns a fresh mutable copy, so a caller editing it cannot change the stored
     * list.
     */
    val displayTimeList: List<DisplayTime>
        get() = internalDisplayTimeList.toMutableList()

    fun setDisplayTimeList(displayTimeList: List<DisplayTime>, forceRefresh: Boolean) {
        this.internalDisplayTimeList = displayTimeList

        if (forceRefresh) {
            refreshData(false)
        }
    }

    val states: List<State>
        get() = internalStates

    fun setStates(states: List<State>, forceRefresh: Boolean) {
        this.internalStates = states

        if (forceRefresh) {
            refreshData(false)
        }
    }

    /**
     * Setting this only stores the value. No refresh or callback follows.
     */
    open var previousClose: Double
        get() = internalPreviousClose
        set(value) {
            internalPreviousClose = value
        }

    val highlightValue: HighlightValue?
        get() = internalHighlightValue

    fun setHighlightValue(highlightValue: HighlightValue?, forceRefresh: Boolean) {
        this.internalHighlightValue = highlightValue

        if (forceRefresh) {
            refreshHighlightValue()
        }
    }

    /**
     * Blocks the calling thread until every ti calculation and the refilter finish. With no chart
     * data it skips the work but still fires both callbacks.
     */
    open fun refreshData(isStreamingUpdate: Boolean) {
        internalChartData?.let { chartData ->
            runBlocking {
                // A launched job completes only after its child launches, so join waits for every
                // pair's ti data before filtering runs.
                launch {
                    for (pair in chartData.dataPairList.values) {
                        launch {
                            pair.chartData?.let {
                                // The calculation runs on Dispatchers.Default, and its result is
                                // assigned back inside the runBlocking coroutine.
                                it.tiDataMap = withContext(Dispatchers.Default) {
                                    // Only states with isActive true feed the calculation. For
                                    // example, three states with one inactive pass two.
                                    TiDataFormatter.calculateTiData(pair.chartData, states.filter { it.isActive })
                                }
                            }
                        }
                    }
                }.join()

                // Runs after the ti data is set, so the filtered list reflects the new values.
                chartData.refreshFilteredList(
                    displayTimeList = displayTimeList
                )
            }
        }

        callback.onRefreshData(isStreamingUpdate)

        // The filtered data may have changed, so the highlight containers are derived again.
        refreshHighlightValue()
    }

    fun refreshHighlightValue() {
        // This empties the existing list object, so any holder of the old reference sees it empty
        // before it is replaced.
        highlightContainers.clear()

        // An empty list results if the highlight value, the chart data, its default chart data or
        // the filtered data is null.
        val containers = highlightValue?.let { highlightValue ->
            internalChartData?.let { chartData ->
                chartData.defaultChartData?.filteredChartData?.let { filteredChartData ->
                    HighlightTool.generateHighlightContainers(
                        highlightValue = highlightValue,
                        chartData = filteredChartData,
                        interval = chartData.interval,
                        timeZoneType = chartData.timeZoneType
                    )
                }
            }
        } ?: listOf()

        highlightContainers = LinkedList(containers)

        callback.onRefreshHighlightValue()
    }

    /**
     * The copy holds the same object references as this one, including the callback, so the data
     * container and lists are shared rather than duplicated.
     */
    fun clone(): ChartLayerData {
        return ChartLayerData(
            internalChartData = this.internalChartData,
            internalDisplayTimeList = this.internalDisplayTimeList,
            isResetRange = this.isResetRange,
            internalStates = this.internalStates,
            internalPreviousClose = this.previousClose,
            chartStyle = this.chartStyle,
            internalHighlightValue = this.internalHighlightValue,
            callback = callback
        )
    }

    interface ChartLayerDataCallback {
        fun onRefreshData(isStreamingUpdate: Boolean)
        fun onRefreshHighlightValue()
    }
}
