/*
 * Computes the chart's drawing rectangle from the outer layer bounds and a layout config, leaving
 * a Y-axis strip on one side and an X-axis band at the bottom. Constructing the model or assigning
 * chartLayoutConfig recomputes that rectangle, writes it into the content LayoutModel and passes
 * it to the optional callback. The axis getters are derived on every read from the layer and
 * content models. Their values therefore track the latest set calls, so the layer bounds should be
 * set before the config is assigned.
 */
package com.talrotia.chart.library.main.model

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.absoluteValue

/**
 * [ChartLayoutModel] holds the layout of the chart layer, its content area and axes
 */
class ChartLayoutModel(
    private val _layerModel: LayoutModel = LayoutModel(),
    private val _chartContentModel: LayoutModel = LayoutModel(),
    private val _yAxisValueContainer: YAxisValueContainer = YAxisValueContainer(),
    private val callback: ((RectF) -> Unit)? = null
) {

    /**
     * Assigning a config always triggers a recompute, even when the new config equals the old one.
     */
    internal var chartLayoutConfig: ChartLayoutConfig = ChartLayoutConfig.Builder().build()
        set(config) {
            field = config
            refreshChartContentLayout(config)
        }

    /**
     * Runs once with whatever bounds the passed models hold, so the callback can fire during
     * construction.
     */
    init {
        refreshChartContentLayout(chartLayoutConfig)
    }


    /** 繪圖區域的容器 */
    internal val layerModel: LayoutModel
        get() = _layerModel

    /** 真正繪製(K棒、線圖)的範圍大小 */
    internal val chartContentModel: LayoutModel
        get() = _chartContentModel

    /** Y軸的item value */
    internal val yAxisValueContainer: YAxisValueContainer
        get() = _yAxisValueContainer

    private fun refreshChartContentLayout(chartLayoutConfig: ChartLayoutConfig) {
        val density = Resources.getSystem().displayMetrics.density
        // The left edge moves right only for a visible, non-transparent left Y axis: with width
        // 1000 and widthPercent 0.9 the left edge is 100.
        val chartLeft = if (chartLayoutConfig.isUseLeftYAxis && !chartLayoutConfig.isUseTransparentAxis && chartLayoutConfig.isShowYAxis) {
            layerModel.width * (1 - chartLayoutConfig.widthPercent)
        } else {
            0f
        }

        // Vertical limits come from the content model's current bounds, not from the layer.
        val chartTop = chartContentModel.top

        val chartRight = if (!chartLayoutConfig.isUseLeftYAxis && !chartLayoutConfig.isUseTransparentAxis && chartLayoutConfig.isShowYAxis) {
            layerModel.width * chartLayoutConfig.widthPercent
        } else {
            layerModel.width
        }

        // Subtracts an X-axis band of at least 50 px, less one dp, then clamps so bottom is never
        // above top: height 400, heightPercent 0.9 gives 40, raised to 50; density 2 leaves 48, so
        // bottom 400 becomes 352.
        val chartBottom = (chartContentModel.bottom -
                if (chartLayoutConfig.isShowXAxis) {
                    (chartContentModel.height * (1f - chartLayoutConfig.heightPercent))
                        .coerceAtLeast(50f) - density
                } else 0f)
            .coerceAtLeast(chartTop)

        // The same RectF instance is stored and handed to the callback.
        RectF(chartLeft, chartTop, chartRight, chartBottom).also {
            chartContentModel.set(it)
            callback?.invoke(it)
        }
    }

    /** X軸的item value的高度 */
    internal val xAxisHeight: Float
        get() = chartLayoutConfig.let {
            // Unlike the content bottom, this uses the layer height and subtracts no dp.
            if (it.isShowXAxis) {
                (layerModel.height * (1f - it.heightPercent)).coerceAtLeast(50f)
            } else 0f
        }

    /** Y軸的item value的高度 */
    internal val yAxisHeight: Float
        get() = (yAxisBottom - yAxisTop).absoluteValue

    /** Y軸的item value的寬度 */
    internal val yAxisWidth: Float
        get() = chartLayoutConfig.let {
            if (it.isShowYAxis) {
                layerModel.width * (1 - it.widthPercent)
            } else 0f
        }

    /**
     * A left axis starts at 0 rather than at layerModel.left; a right axis ends at the layer's
     * right edge.
     */
    internal val yAxisStart: Float
        get() = if (chartLayoutConfig.isUseLeftYAxis) 0f else layerModel.right - yAxisWidth

    internal val yAxisEnd: Float
        get() = yAxisStart + yAxisWidth

    /**
     * A transparent axis spans only the content rectangle vertically; otherwise it spans the whole
     * layer.
     */
    internal val yAxisTop: Float
        get() = (if (chartLayoutConfig.isUseTransparentAxis) chartContentModel else layerModel).top

    internal val yAxisBottom: Float
        get() = (if (chartLayoutConfig.isUseTransparentAxis) chartContentModel else layerModel).bottom

    internal val infoWidthOffset: Float
        get() = chartLayoutConfig.infoWidthOffset

    internal val axisHeightOffset: Float
        get() = chartLayoutConfig.axisHeightOffset

    data class LayoutModel(
        private var _left: Float = 0f,
        private var _top: Float = 0f,
        private var _right: Float = 0f,
        private var _bottom: Float = 0f
    ) {

        internal val left: Float
            get() = _left

        internal val top: Float
            get() = _top

        internal val right: Float
            get() = _right

        internal val bottom: Float
            get() = _bottom

        internal fun set(left: Float, top: Float, right: Float, bottom: Float) {
            _left = left
            _top = top
            _right = right
            _bottom = bottom
        }

        internal fun set(rect: RectF) {
            set(rect.left, rect.top, rect.right, rect.bottom)
        }

        /**
         * Computed as right minus left through a new RectF on each read, so it is negative if
         * right is less than left.
         */
        internal val width: Float
            get() = rectF.width()

        internal val height: Float
            get() = rectF.height()

        internal val rectF: RectF
            get() = RectF(left, top, right, bottom)

        internal val rect: Rect
            get() = Rect().also {
                // roundOut floors left and top and ceils right and bottom, so the integer Rect
                // fully covers the float bounds.
                rectF.roundOut(it)
            }
    }
}
