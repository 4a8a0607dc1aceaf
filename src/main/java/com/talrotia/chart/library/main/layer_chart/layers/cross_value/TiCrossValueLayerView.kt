/*
 * A cross-value layer view whose own code only assigns a TiCrossValueLayerDrawer built from its
 * context. The init block runs once the CrossValueLayerViewBase constructor has finished, so the
 * drawer is set on a constructed base.
 */
package com.talrotia.chart.library.main.layer_chart.layers.cross_value

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.main.drawer.cross_value.TiCrossValueLayerDrawer

/**
 * TiCrossValueLayerView
 * @see [CrossValueLayerViewBase]
 * @see [TiCrossValueLayerDrawer]
 */
class TiCrossValueLayerView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CrossValueLayerViewBase<TiCrossValueLayerDrawer>(context, attrs, defStyleAttr) {

    init {
        drawer = TiCrossValueLayerDrawer(context)
    }
}
