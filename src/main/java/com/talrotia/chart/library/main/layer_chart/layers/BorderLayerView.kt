/*
 * A chart layer view whose own code only picks its drawer: the init block, which runs after the
 * base class constructor, installs a BorderLayerDrawer made from the view's context.
 */
package com.talrotia.chart.library.main.layer_chart.layers

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.talrotia.chart.library.main.drawer.BorderLayerDrawer

// 這個是邊框圖層
@SuppressLint("ViewConstructor")
internal class BorderLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayerViewBase<BorderLayerDrawer>(context, attrs, defStyleAttr) {

    init {
        drawer = BorderLayerDrawer(context)
    }
}
