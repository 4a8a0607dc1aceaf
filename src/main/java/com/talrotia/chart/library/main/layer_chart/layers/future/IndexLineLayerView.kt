/*
 * Line layer for the "index" data set: FutureLineLayerViewBase supplies that set's close values to
 * an IndexLineLayerDrawer, the counterpart of FutureLineLayerView's "default" line.
 */
package com.talrotia.chart.library.main.layer_chart.layers.future

import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.future.IndexLineLayerDrawer

class IndexLineLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FutureLineLayerViewBase<IndexLineLayerDrawer>(context, attrs, defStyleAttr) {
    override val refreshDataKey: String = "index"

    init {
        drawer = IndexLineLayerDrawer(context)
    }
}
