/*
 * Background layer: it builds its BackgroundLayerDrawer once at construction with the default
 * watermark drawable, and has no data or refresh methods of its own.
 */
package com.talrotia.chart.library.main.layer_chart.layers

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.talrotia.chart.library.main.R
import com.talrotia.chart.library.main.drawer.BackgroundLayerDrawer

// 這個是背景圖層
@SuppressLint("ViewConstructor")
internal class BackgroundLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayerViewBase<BackgroundLayerDrawer>(context, attrs, defStyleAttr) {

    init {
        // ContextCompat.getDrawable may return null, so the drawer can receive a null drawable; it
        // is loaded once for each view instance.
        drawer = BackgroundLayerDrawer(
            context, ContextCompat.getDrawable(
                context,
                R.drawable.ic_talrotia_watermark_default
            )
        )
    }
}
