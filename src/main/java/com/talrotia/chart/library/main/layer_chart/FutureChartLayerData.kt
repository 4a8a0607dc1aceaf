/*
 * Keeps a futures chart layer's data and derives one premium value for each display time. Changing
 * isNightMarketChart or previousClose, or calling refreshData, recomputes futurePremiumValues and
 * then notifies callback.onRefreshData. refreshData first re-filters the chart data to
 * displayTimeList, so the premium pass reads the filtered points. In night-market mode the premium
 * is the futures close minus previousClose. Otherwise it is the futures close minus the "index"
 * series close at the same time key, with gaps filled from earlier values.
 */
package com.talrotia.chart.library.main.layer_chart

import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.model.HighlightValue
import com.talrotia.chart.library.main.style.ChartStyle
import kotlinx.coroutines.runBlocking

class FutureChartLayerData(
    override var internalChartData: ChartDataContainer? = null,
    override var internalDisplayTimeList: List<DisplayTime> = ArrayList(),
    override var isResetRange: Boolean = true,
    override var internalStates: List<State> = ArrayList(),
    override var internalPreviousClose: Double = Double.NaN,
    override var chartStyle: ChartStyle? = null,
    override var internalHighlightValue: HighlightValue? = null,
    internalIsNightMarketChart: Boolean = false,
    override var callback: ChartLayerData.ChartLayerDataCallback
) : ChartLayerData(
    internalChartData,
    internalDisplayTimeList,
    isResetRange,
    internalStates,
    internalPreviousClose,
    chartStyle,
    internalHighlightValue,
    callback
) {

    /**
     * The constructor value only seeds the field and does not go through the setter, so
     * construction triggers no refresh.
     */
    var isNightMarketChart = internalIsNightMarketChart
        set(value) {
            field = value
            // Passes false because a mode change is not a streaming update; the refresh recomputes
            // premiums for the new mode.
            refreshData(false)
        }

    /**
     * Holds one premium for each displayTimeList entry, in the same order, after a completed pass;
     * it stays empty until then.
     */
    val futurePremiumValues: ArrayList<Double> = ArrayList()

    override fun refreshData(isStreamingUpdate: Boolean) {
        // Be careful for ANR
        chartData?.let { data ->
            runBlocking {
                // Filtering must finish before the premium pass, which reads filteredChartData;
                // runBlocking holds the calling thread until both steps are done.
                data.refreshFilteredList(displayTimeList)
                refreshFuturePremiumValues()
            }
        }

        // The callback fires even when chartData is null and nothing was recomputed.
        callback.onRefreshData(isStreamingUpdate)
    }

    override var previousClose: Double
        get() = super.previousClose
        set(value) {
            super.previousClose = value
            // Premiums depend on previousClose in both modes, so they are recomputed before
            // listeners are told; no re-filtering is needed.
            refreshFuturePremiumValues()
            callback.onRefreshData(false)
        }

    private fun refreshFuturePremiumValues() {
        val premiumList = mutableListOf<Double>()
        // Without a "default" pair or its filtered data the pass is skipped, and
        // futurePremiumValues keeps its old contents.
        chartData?.getChartDataPair("default")?.filteredChartData?.let { futureChartData ->
            val futureLastRealKey = futureChartData.keys.takeIf { it.size > 1 }?.getOrNull(futureChartData.lastRealDataIndex) ?: 0L
            // Double.MIN_VALUE marks that no premium has been computed yet
            var premium = Double.MIN_VALUE
            // -1.0 marks that no close has been seen yet
            var lastFutureClose = -1.0
            var lastIndexClose = -1.0
            displayTimeList.forEachIndexed { _, displayTime ->
                val futureChartValues = futureChartData.getData(displayTime.timeKey)?.takeUnless { it.isPlaceholder }
                val premiumRaw = when {
                    // Keys after the last real futures point get 0.0. With fewer than two keys, or
                    // an out-of-range index, the cutoff is 0L, so every positive key gets 0.0.
                    displayTime.timeKey > futureLastRealKey -> 0.0
                    isNightMarketChart -> {
                        when {
                            // A missing futures point or a NaN previousClose repeats the previous
                            // premium, or gives 0.0 before the first one.
                            futureChartValues == null || previousClose.isNaN() -> if (premium == Double.MIN_VALUE) 0.0 else premium
                            else -> {
                                lastFutureClose = futureChartValues.close
                                lastFutureClose - previousClose
                            }
                        }
                    }
                    else -> {
                        val indexChartData = chartData?.getChartDataPair("index")?.filteredChartData
                        val indexChartValues = indexChartData?.getData(displayTime.timeKey)?.takeUnless { it.isPlaceholder }
                        when {
                            // Example: a futures close of 100.0 and an index close of 98.0 give
                            // 2.0, and both closes are kept for later gaps.
                            futureChartValues != null && indexChartValues != null -> {
                                lastFutureClose = futureChartValues.close
                                lastIndexClose = indexChartValues.close
                                lastFutureClose - lastIndexClose
                            }
                            futureChartValues == null -> when {
                                indexChartValues == null -> if (premium == Double.MIN_VALUE) 0.0 else premium
                                else -> {
                                    lastIndexClose = indexChartValues.close
                                    when {
                                        (lastFutureClose == -1.0 || lastFutureClose == 0.0) && premium == Double.MIN_VALUE -> 0.0
                                        // Example: after a futures close of 100.0, a step with
                                        // only an index close of 99.0 gives 1.0.
                                        lastFutureClose != -1.0 && lastFutureClose != 0.0 -> lastFutureClose - lastIndexClose
                                        else -> premium
                                    }
                                }
                            }
                            else -> {
                                lastFutureClose = futureChartValues.close
                                when {
                                    // When no index close has been seen yet, previousClose is used
                                    // as the index level; futures 101.0 against 99.5 gives 1.5.
                                    lastIndexClose == -1.0 -> {
                                        lastIndexClose = previousClose
                                        lastFutureClose - lastIndexClose
                                    }
                                    // An index close of 0.0 is not subtracted; the previous
                                    // premium, or 0.0, is repeated instead.
                                    lastIndexClose == 0.0 -> if (premium == Double.MIN_VALUE) 0.0 else premium
                                    else -> lastFutureClose - lastIndexClose
                                }
                            }
                        }
                    }
                }
                // Each step's result becomes the carried value for the next display time.
                premium = premiumRaw
                premiumList.add(premiumRaw)
            }
            // The list is only overwritten after the whole pass completes.
            futurePremiumValues.clear()
            futurePremiumValues.addAll(premiumList)
        }
    }
}
