/*
 * Previous-close layer for futures: a PreviousCloseLayerView with a FuturePreviousCloseLayerDrawer
 * put in at construction, which also receives the night-market flag.
 */
package com.talrotia.chart.library.main.layer_chart.layers.future

import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.future.FuturePreviousCloseLayerDrawer
import com.talrotia.chart.library.main.layer_chart.interfaces.INightMarketChart
import com.talrotia.chart.library.main.layer_chart.layers.PreviousCloseLayerView

class FuturePreviousCloseLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PreviousCloseLayerView(context, attrs, defStyleAttr), INightMarketChart {
    init {
        drawer = FuturePreviousCloseLayerDrawer(context)
    }

    /**
     * If drawer isn't that type, the as? cast makes this do nothing; no repaint is asked for here.
     */
    override fun refreshIsNightMarketChart(isNightMarketChart: Boolean) {
        (drawer as? FuturePreviousCloseLayerDrawer)?.isNightMarketChart = isNightMarketChart
    }
}
