/*
 * Helpers that draw a line across the whole chart content area at a given pixel position, either
 * top to bottom or left to right, using the caller's paint.
 */
package com.talrotia.chart.library.main.drawer

import android.graphics.Canvas
import android.graphics.Paint

import com.talrotia.chart.library.main.model.ChartLayoutModel

/**
 * Draw vertical line on chart layer canvas
 *
 */
fun drawVerticalLine(canvas: Canvas, pX: Float, layoutModel: ChartLayoutModel, linePaint: Paint) {
    val contentModel = layoutModel.chartContentModel
    val startX = pX
    // Runs from the content top to bottom, so the line stays within the plot area at the given x.
    val startY = contentModel.top
    val endX = pX
    val endY = contentModel.bottom
    canvas.drawLine(startX, startY, endX, endY, linePaint)
}

/**
 * Draw horizontal line on chart layer canvas
 *
 */
fun drawHorizontalLine(canvas: Canvas, pY: Float, layoutModel: ChartLayoutModel, linePaint: Paint) {
    val contentModel = layoutModel.chartContentModel
    // Runs from the content left edge to its right edge at the fixed y.
    val startX = contentModel.left
    val startY = pY
    val endX = contentModel.right
    val endY = pY
    canvas.drawLine(startX, startY, endX, endY, linePaint)
}
