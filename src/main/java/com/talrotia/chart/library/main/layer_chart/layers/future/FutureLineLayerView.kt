/*
 * Line layer for the "default" data set: FutureLineLayerViewBase hands that set's close values to
 * the FutureLineLayerDrawer created at construction.
 */
package com.talrotia.chart.library.main.layer_chart.layers.future

import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.future.FutureLineLayerDrawer

class FutureLineLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FutureLineLayerViewBase<FutureLineLayerDrawer>(context, attrs, defStyleAttr) {
    override val refreshDataKey: String = "default"

    init {
        drawer = FutureLineLayerDrawer(context)
    }
}
