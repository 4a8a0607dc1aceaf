/*
 * Keeps the latest indicator data keyed by State and builds one info drawer for each entry in
 * `states`, in the same order. Each rebuild gives a drawer any data stored under its state, plus
 * the current chart style and number format. Because both `states` and `setData` trigger a
 * rebuild, they can be set in either order. The result reflects both once the second one is set.
 * `draw` first makes all drawers share the smallest text size they report, then stacks them top to
 * bottom, each advancing the Y position by the height it used. Every access to the drawer list is
 * synchronized on the list itself.
 */
package com.talrotia.chart.library.main.drawer.ti

import android.content.Context
import android.graphics.Canvas

import com.talrotia.chart.library.data.config.ti.model.data.BBTiData
import com.talrotia.chart.library.data.config.ti.model.data.DMITiData
import com.talrotia.chart.library.data.config.ti.model.data.EMATiData
import com.talrotia.chart.library.data.config.ti.model.data.KDJTiData
import com.talrotia.chart.library.data.config.ti.model.data.MACDTiData
import com.talrotia.chart.library.data.config.ti.model.data.OBVTiData
import com.talrotia.chart.library.data.config.ti.model.data.ROCTiData
import com.talrotia.chart.library.data.config.ti.model.data.RSITiData
import com.talrotia.chart.library.data.config.ti.model.data.SARTiData
import com.talrotia.chart.library.data.config.ti.model.data.SMATiData
import com.talrotia.chart.library.data.config.ti.model.data.STCFastTiData
import com.talrotia.chart.library.data.config.ti.model.data.STCSlowTiData
import com.talrotia.chart.library.data.config.ti.model.data.TiData
import com.talrotia.chart.library.data.config.ti.model.data.VOLTiData
import com.talrotia.chart.library.data.config.ti.model.data.WILLPRTiData
import com.talrotia.chart.library.data.config.ti.model.data.WMATiData
import com.talrotia.chart.library.data.config.ti.options.states.BBState
import com.talrotia.chart.library.data.config.ti.options.states.DMIState
import com.talrotia.chart.library.data.config.ti.options.states.EMAState
import com.talrotia.chart.library.data.config.ti.options.states.KDJState
import com.talrotia.chart.library.data.config.ti.options.states.MACDState
import com.talrotia.chart.library.data.config.ti.options.states.OBVState
import com.talrotia.chart.library.data.config.ti.options.states.ROCState
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.data.config.ti.options.states.SARState
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.data.config.ti.options.states.WMAState
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState
import com.talrotia.chart.library.main.drawer.PlotLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.main_ti.bb.BBTiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.main_ti.ema.EMATiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.main_ti.sar.SARTiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.main_ti.sma.SMATiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.main_ti.wma.WMATiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.sub_ti.dmi.DMITiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.sub_ti.kdj.KDJTiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.sub_ti.macd.MACDTiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.sub_ti.obv.OBVTiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.sub_ti.roc.ROCTiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.sub_ti.rsi.RSITiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.sub_ti.stc.fast.STCFastTiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.sub_ti.stc.slow.STCSlowTiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.sub_ti.vol.VOLTiInfoLayerDrawer
import com.talrotia.chart.library.main.drawer.ti.sub_ti.will_p_r.WillPRTiInfoLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper

class TiInfoLayerDrawer(private val context: Context) : PlotLayerDrawer<Map<State, TiData<*>>>(context) {
    /**
     * Outlives individual drawers so that a rebuild after a `states` change can reattach data to
     * the new drawers. Lookups go by the State object, so matching depends on State's equals and
     * hashCode.
     */
    private val internalTiData = HashMap<State, TiData<*>>()

    /**
     * Order matches `states` and sets the vertical stacking order in `draw`. Always accessed under
     * `synchronized(drawers)`.
     */
    private val drawers = ArrayList<TiInfoDrawerBase<*, *, *>>()

    /**
     * Assigning this discards every drawer and creates fresh ones. Anything pushed only to old
     * drawers, such as the value from `setIndex`, has to be set again afterwards.
     */
    var states: List<State> = listOf()
        set(value) {
            field = value
            arrangeDrawers()
        }

    /**
     * Stored here so that drawers created by later rebuilds receive it too. Setting it also
     * updates the drawers that already exist.
     */
    var numberFormat: String = "#,##0.000"
        set(value) {
            field = value

            synchronized(drawers) {
                // MACD, OBV and VOL drawers never receive this format. The same exclusion is
                // repeated in `arrangeDrawers`, so the two places must be kept in step.
                drawers.filterNot { it is MACDTiInfoLayerDrawer || it is OBVTiInfoLayerDrawer || it is VOLTiInfoLayerDrawer }.forEach {
                    it.numberFormat = value
                }
            }
        }

    /**
     * Exposes the internal map itself rather than a copy, so later `setData` calls show through
     * this property.
     */
    override val drawerData: Map<State, TiData<*>>
        get() = internalTiData

    /**
     * After the base class handles the style, it is forwarded to existing drawers. Drawers built
     * later pick up `chartStyle` during `arrangeDrawers`.
     */
    override fun postSetChartStyle(chartStyle: ChartStyle) {
        super.postSetChartStyle(chartStyle)
        synchronized(drawers) {
            drawers.forEach {
                it.chartStyle = chartStyle
            }
        }
    }


    /**
     * For each state, the drawer class is chosen by the state's subtype. Data is attached only
     * when the map holds an entry for that state of the matching data type; otherwise the drawer
     * starts empty. For example, a BBState mapped to RSITiData gets no data. The `when` is an
     * expression with no else branch, so it compiles only while these branches cover every State
     * subtype. A new State subtype needs a branch here.
     */
    private fun arrangeDrawers() = synchronized(drawers) {
        drawers.clear()
        states.forEach {
            val drawer = when (it) {
                is BBState -> {
                    BBTiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is BBTiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is EMAState -> {
                    EMATiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is EMATiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is SARState -> {
                    SARTiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is SARTiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is SMAState -> {
                    SMATiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is SMATiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is WMAState -> {
                    WMATiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is WMATiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is DMIState -> {
                    DMITiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is DMITiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is KDJState -> {
                    KDJTiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is KDJTiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is MACDState -> {
                    MACDTiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is MACDTiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is OBVState -> {
                    OBVTiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is OBVTiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is ROCState -> {
                    ROCTiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is ROCTiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is RSIState -> {
                    RSITiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is RSITiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is STCFastState -> {
                    STCFastTiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is STCFastTiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is STCSlowState -> {
                    STCSlowTiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is STCSlowTiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is VOLState -> {
                    VOLTiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is VOLTiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }

                is WillPRState -> {
                    WillPRTiInfoLayerDrawer(context, it).also { drawer ->
                        internalTiData[it]?.let { data ->
                            if (data is WILLPRTiData) {
                                drawer.setData(data)
                            }
                        }
                    }
                }
            }

            // Uses whatever style the base class currently holds, so a drawer created before any
            // style is set gets the base default.
            drawer.chartStyle = chartStyle
            // Same MACD, OBV and VOL exclusion as in the `numberFormat` setter.
            if (drawer !is MACDTiInfoLayerDrawer && drawer !is OBVTiInfoLayerDrawer && drawer !is VOLTiInfoLayerDrawer) {
                drawer.numberFormat = numberFormat
            }
            drawers.add(drawer)
        }
    }

    /**
     * Applies the index only to the drawers that exist now. A later rebuild creates drawers that
     * do not have it.
     */
    fun setIndex(index: Int) = synchronized(drawers) {
        drawers.forEach {
            it.index = index
        }
    }

    /**
     * Replaces rather than merges: any state absent from `data` loses its earlier data. The
     * rebuild is required because drawers get their data only when they are created.
     */
    fun setData(data: Map<State, TiData<*>>) {
        internalTiData.clear()
        internalTiData.putAll(data)

        arrangeDrawers()
    }

    override fun draw(canvas: Canvas, layoutModel: ChartLayoutModel, mappers: ChartMapper) {
        synchronized(drawers) {
            // Each drawer reports a text size for the available width, and the smallest one is
            // applied to all. For example, 12, 10 and 11 give 10 for every row. With no drawers,
            // `minOrNull` is null and no size is set.
            drawers.map { it.adjustWidth(layoutModel) }.minOrNull()?.let { textSize ->
                drawers.forEach {
                    it.setTextSize(textSize)
                }
            }
            // Rows start at the top of the chart content when info is shown inside the chart,
            // otherwise at the top of this layer.
            var currentDrawY = if (layoutModel.chartLayoutConfig.isShowTiInfoInsideChart) {
                layoutModel.chartContentModel.top
            } else {
                layoutModel.layerModel.top
            }
            drawers.forEach {
                // Each drawer returns the height it used. Adding it to the Y position places the
                // next drawer directly below.
                currentDrawY += it.draw(canvas, layoutModel, currentDrawY)
            }
        }
    }

    /**
     * Sums each drawer's `layerHeight` in Double, then converts to Float. With no drawers the
     * result is 0. This reads `layerHeight`, not the heights returned by `draw`.
     */
    fun calculateTiInfoLayerHeight(): Float = synchronized(drawers) { drawers.sumOf { it.layerHeight.toDouble() }.toFloat() }
}
