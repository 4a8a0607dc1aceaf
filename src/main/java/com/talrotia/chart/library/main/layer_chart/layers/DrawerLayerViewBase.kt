/*
 * Base of every chart layer: a View that hands all painting to a drawer of type DRAWER, which each
 * subclass must assign in its init block. Changing the style or the info retriever schedules a
 * redraw. onDraw stays empty until a retriever is set.
 */
package com.talrotia.chart.library.main.layer_chart.layers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.talrotia.chart.library.main.LogUtil
import com.talrotia.chart.library.main.drawer.LayerDrawer
import com.talrotia.chart.library.main.layer_chart.ChartLayerInfoRetriever
import com.talrotia.chart.library.main.style.ChartStyle

// 所有圖層的父類
@SuppressLint("ViewConstructor")
abstract class DrawerLayerViewBase<DRAWER : LayerDrawer> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * It supplies the layout model and mapper to onDraw; assigning it, even to null, requests a
     * repaint.
     */
    var chartLayerInfoRetriever: ChartLayerInfoRetriever? = null
        set(value) {
            field = value
            repaintChart()
        }

    private val layerName: String = this::class.java.simpleName

    private fun getLogBuilder(): LogUtil.Builder {
        // The hash code is shown as unsigned hex, for example -1 becomes "ffffffff", to tell
        // instances apart in the log tag.
        return LogUtil.Builder("DrawerLayer_${layerName}@${hashCode().toUInt().toString(16)}")
    }

    /**
     * Any use before the subclass init assigns it throws UninitializedPropertyAccessException.
     */
    protected lateinit var drawer: DRAWER

    // 刷新圖表的風格、樣式
    fun refreshChartStyle(chartStyle: ChartStyle?) {
        drawer.chartStyle = chartStyle
        // The hook runs only for a non-null style and only after the drawer already holds it.
        chartStyle?.let { postSetChartStyle(it) }
        repaintChart()
    }

    /*
        繼承此類時，
        若需要有多的邏輯運算，在具已建立 ChartStyle 後執行功能，
        則需要覆寫此部分代碼
     */
    open fun postSetChartStyle(chartStyle: ChartStyle) {}

    // 請求重繪圖層，postInvalidate() 可在非 UI 執行緒呼叫
    open fun repaintChart() {
        postInvalidate()
    }

    // 繪製圖層
    override fun onDraw(canvas: Canvas) {
        // With no retriever set, the frame is left blank.
        val p = chartLayerInfoRetriever ?: return
        if (null != canvas) {
            getLogBuilder().d("onDraw")
            drawer.draw(canvas, p.chartLayoutModel, p.chartMapper)
        }
    }
}
