/*
 * Shows a chart name and two labels through a FutureLabelLayerDrawer. Assigning either chartName
 * or labels rebuilds the drawer's whole ChartLabelData from both current values and repaints. The
 * starting values are field initializers, which skip the setters, so no label data reaches the
 * drawer until one of the properties is assigned.
 */
package com.talrotia.chart.library.main.layer_chart.layers.future

import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.FutureLabelLayerDrawer
import com.talrotia.chart.library.main.layer_chart.layers.DrawerLayerViewBase

class FutureLabelLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayerViewBase<FutureLabelLayerDrawer>(context, attrs, defStyleAttr) {
    init {
        drawer = FutureLabelLayerDrawer(context)
    }

    var chartName: String = ""
        set(value) {
            field = value
            refreshLabel()
        }
    var labels: Pair<String, String> = Pair("", "")
        set(value) {
            field = value
            refreshLabel()
        }

    // First label belongs to the "default" data set, second to the "index" data set
    private fun refreshLabel() {
        // A new two-entry list is built on every call, so setting both properties one after
        // another repaints twice.
        drawer.drawerData = FutureLabelLayerDrawer.ChartLabelData(
                chartName,
                arrayListOf(
                    FutureLabelLayerDrawer.FutureLabel(
                        labels.first,
                        "default"
                    ),
                    FutureLabelLayerDrawer.FutureLabel(
                        labels.second,
                        "index"
                    )
                )
            )
        repaintChart()
    }
}
