/*
 * Draws the main price series in the form chosen by shape: candlesticks, bars, a close-price line
 * or a gradient-filled area. config reports the value range the series needs for the current x
 * mapping. It uses the complete value records for candles and bars, but only close prices for line
 * and area. postSetChartStyle replaces colours and paints. draw clips to the chart and hands the
 * data to the matching DrawTool routine.
 */
package com.talrotia.chart.library.main.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.tools.ChartMapper
import com.talrotia.chart.library.main.tools.DrawTool
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.RangeTool
import com.talrotia.chart.library.main.tools.ValueRange

class BarLayerDrawer(private val context: Context) :
    DataLayerDrawer<List<OriginalChartValues>>(context) {

    /**
     * Each draw passes the drawing helpers a copy made with toList, or a mapped list of closes,
     * rather than this list itself.
     */
    override var drawerData: List<OriginalChartValues> = arrayListOf()

    /**
     * Stays 1 for candlesticks even after a style is applied; the style's line width only reaches
     * linePaint.
     */
    private val lineWidth = 1.0F

    /**
     * These colours, and the bar colours below, are used until a style with a main chart section
     * is applied.
     */
    private var candleUpColor = Color.BLUE
    private var candleDownColor = Color.RED

    private var barUpColor = Color.BLUE
    private var barDownColor = Color.RED

    private var linePaint: Paint = PaintTool.LinePaintBuilder.build(context) {
        setColor(Color.WHITE)
        setStrokeWidth(lineWidth)
    }

    /**
     * Null unless the style supplies areaBorderColor; the area drawing then receives null for the
     * border.
     */
    private var areaBorderPaint: Paint? = null
    private var fillAreaDrawable: GradientDrawable? = null

    var shape: Shape = Shape.CANDLE_STICK

    override fun postSetChartStyle(chartStyle: ChartStyle) {
        val mainChartStyle = chartStyle.mainChartStyle
        // Without a main chart style, all colours and paints keep their previous values.
        if (mainChartStyle != null) {
            this.candleUpColor = mainChartStyle.candleUpColor
            this.candleDownColor = mainChartStyle.candleDownColor

            this.barUpColor = mainChartStyle.barUpColor
            this.barDownColor = mainChartStyle.barDownColor

            this.linePaint = PaintTool.LinePaintBuilder.build(context) {
                setColor(mainChartStyle.lineColor.color)
                setPathEffect(mainChartStyle.lineColor.effect)
                setStrokeWidth(mainChartStyle.lineColor.lineWidth)
            }

            // Rebuilt or cleared on every style change, so an old border does not survive a style
            // that omits it.
            this.areaBorderPaint = mainChartStyle.areaBorderColor?.let {
                PaintTool.LinePaintBuilder.build(context) {
                    setColor(it.color)
                    setPathEffect(it.effect)
                    setStrokeWidth(it.lineWidth)
                }
            }

            this.fillAreaDrawable = DrawTool.createGradientDrawable(mainChartStyle.areaColor)
        }
    }

    override fun config(xMapper: NumberAxisMapper): ValueRange {
        // Must match the drawing branch below so the axis range covers exactly what gets drawn.
        return when (shape) {
            Shape.CANDLE_STICK, Shape.BAR -> {
                RangeTool.calculateOriginalChartValueRange(xMapper, drawerData)
            }

            Shape.LINE, Shape.AREA -> {
                RangeTool.calculateNumberRange(xMapper, drawerData.map { it.close })
            }
        }
    }

    override fun draw(
        canvas: Canvas,
        layoutModel: ChartLayoutModel,
        mappers: ChartMapper
    ) {
        clipChart(canvas, layoutModel) {
            when (shape) {
                Shape.CANDLE_STICK -> {
                    DrawTool.drawCandleStickShape(
                        context,
                        canvas,
                        mappers,
                        drawerData.toList(),
                        lineWidth,
                        candleUpColor,
                        candleDownColor
                    )
                }

                Shape.BAR -> {
                    DrawTool.drawBarShape(
                        context,
                        canvas,
                        mappers,
                        drawerData.toList(),
                        barUpColor,
                        barDownColor
                    )
                }

                Shape.LINE -> {
                    DrawTool.drawLineShape(
                        canvas,
                        mappers,
                        drawerData.map { it.close },
                        linePaint
                    )
                }

                Shape.AREA -> {
                    DrawTool.drawGradientAreaShape(
                        context,
                        canvas,
                        mappers,
                        drawerData.map { it.close },
                        linePaint.color,
                        areaBorderPaint,
                        fillAreaDrawable?.also { d ->
                            d.bounds = mappers.createBounds()
                        }
                    )
                }
            }
        }
    }

}
