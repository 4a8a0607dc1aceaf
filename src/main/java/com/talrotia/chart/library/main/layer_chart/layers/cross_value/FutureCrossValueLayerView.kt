/*
 * A cross-value layer view whose own code only installs a FutureCrossValueLayerDrawer built from
 * its context. Init runs after the CrossValueLayerViewBase constructor, so the base class is set
 * up before the drawer is assigned.
 */
package com.talrotia.chart.library.main.layer_chart.layers.cross_value

import android.content.Context
import android.util.AttributeSet

import com.talrotia.chart.library.main.drawer.cross_value.FutureCrossValueLayerDrawer

/**
 * FutureCrossValueLayerView
 * @see [CrossValueLayerViewBase]
 * @see [FutureCrossValueLayerDrawer]
 */
class FutureCrossValueLayerView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CrossValueLayerViewBase<FutureCrossValueLayerDrawer>(context, attrs, defStyleAttr) {

    init {
        drawer = FutureCrossValueLayerDrawer(context)
    }
}
