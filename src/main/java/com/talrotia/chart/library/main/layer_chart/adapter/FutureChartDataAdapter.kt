/*
 * Adapter for future charts that uses FutureChartLayerData and observers that can also react to
 * the night-market flag, and that clears the future premium values on reset.
 */
package com.talrotia.chart.library.main.layer_chart.adapter

import com.talrotia.chart.library.main.layer_chart.FutureChartLayerData

class FutureChartDataAdapter : ChartDataAdapterBase<FutureChartDataAdapter.IDataObserver>() {

    override val chartLayerData = FutureChartLayerData(callback = this)

    fun setNightMarketChart(isNightMarketChart: Boolean) {
        this.chartLayerData.isNightMarketChart = isNightMarketChart
        observers.forEach {
            it.refreshIsNightMarketChart()
        }
    }

    @Throws(InterruptedException::class)
    override fun reset() {
        super.reset()
        // This runs after the base reset has finished.
        this.chartLayerData.futurePremiumValues.clear()
    }

    interface IDataObserver : ChartDataAdapterBase.IDataObserver {
        fun refreshIsNightMarketChart()
    }
}
