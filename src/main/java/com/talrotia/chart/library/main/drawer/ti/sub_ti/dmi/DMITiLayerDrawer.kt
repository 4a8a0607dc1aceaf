/*
 * Works out the vertical value range for a DMI sub-chart and draws its lines. config builds the
 * range from the four lines in drawerData, leaving ADXR out when it is hidden. draw strokes each
 * non-null line in its style color inside clipChart. Both methods read the same dataWrapper, and
 * every line in draw reuses one Paint that is recolored before each stroke.
 */
package com.talrotia.chart.library.main.drawer.ti.sub_ti.dmi

import android.content.Context
import android.graphics.Canvas
import com.talrotia.chart.library.data.config.ti.model.data.DMITiData
import com.talrotia.chart.library.data.config.ti.model.key.DMIKey
import com.talrotia.chart.library.data.config.ti.options.states.DMIState
import com.talrotia.chart.library.main.drawer.ti.TiDataWrapper
import com.talrotia.chart.library.main.drawer.ti.TiLayerDrawer
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.RangeTool
import com.talrotia.chart.library.main.tools.ValueRange

class DMITiLayerDrawer(context: Context, state: DMIState) :
    TiLayerDrawer<DMIState, DMIKey, DMITiData>(context, state) {
    override val dataWrapper: TiDataWrapper<DMIKey, DMITiData> =
        TiDataWrapper(DMITiData())
    /**
     * This one Paint is shared by all lines, and draw sets its color before each line is stroked.
     */
    private val linePaint = PaintTool.LinePaintBuilder.build(context)
    override val drawerData: DMITiData
        get() = dataWrapper.data

    /**
     * A hidden ADXR is left out of the range so its values cannot stretch the axis.
     */
    override fun config(xMapper: NumberAxisMapper): ValueRange {
        val range = RangeTool.calculateTiDataRange(
            xMapper, listOfNotNull(
                drawerData.positiveDiLine,
                drawerData.negativeDiLine,
                drawerData.adxLine,
                drawerData.adxrLine?.takeIf { state.isShowADXR }
            )
        )
        // The lower bound is always 0.0 whatever minimum is found; a computed max of 42.5 gives
        // the range 0.0 to 42.5.
        return ValueRange(0.0, range.maxValue.toDouble())
    }

    override fun draw(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper,
    ) {
        // If the DMI style is missing, nothing is drawn.
        chartStyle?.technicalIndicatorStyle?.subChartTiStyle?.dmi?.let {
            clipChart(canvas, layoutModel) {
                drawerData.getLineList().filterNotNull().forEach { line ->
                    val color = when (line.lineKey as? DMIKey) {
                        DMIKey.POSITIVE_DI -> it.positiveColor
                        DMIKey.NEGATIVE_DI -> it.negativeColor
                        DMIKey.ADX -> it.adxLineColor
                        // A hidden ADXR gets a null color and is skipped at the color?.let below.
                        DMIKey.ADXR -> if (state.isShowADXR) it.adxrLineColor else null
                        // A line whose key is not a DMIKey also gets null and is not drawn.
                        null -> null
                    }
                    color?.let { c ->
                        DrawTool.drawLineShape(
                            canvas,
                            mappers,
                            line.dataList.map { d -> d.value },
                            linePaint.apply {
                                // This changes the shared linePaint itself, so its color stays set
                                // to the last line drawn.
                                this.color = c
                            }
                        )
                    }
                }
            }
        }
    }
}
