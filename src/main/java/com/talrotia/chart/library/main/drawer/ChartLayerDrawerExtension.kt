package com.talrotia.chart.library.main.drawer

import android.graphics.Canvas
import android.graphics.Paint

import com.talrotia.chart.library.main.model.ChartLayoutModel

/**
 * Draw vertical line on chart layer canvas
 *
 */
fun Canvas.drawVerticalLine(pX: Float, layoutModel: ChartLayoutModel, linePaint: Paint) {
    // The line spans only the content area's height, not the whole layer.
    val contentModel = layoutModel.chartContentModel
    val startX = pX
    val startY = contentModel.top
    val endX = pX
    val endY = contentModel.bottom
    this.drawLine(startX, startY, endX, endY, linePaint)
}

/**
 * Draw horizontal line on chart layer canvas
 *
 */
fun Canvas.drawHorizontalLine(pY: Float, layoutModel: ChartLayoutModel, linePaint: Paint) {
    val contentModel = layoutModel.chartContentModel
    // The line spans only the content area's width, not the whole layer.
    val startX = contentModel.left
    val startY = pY
    val endX = contentModel.right
    val endY = pY
    this.drawLine(startX, startY, endX, endY, linePaint)
}
