/*
 * Measures a string's bounds once, using its own copy of the paint, and converts a target y into
 * the baseline y that puts the text's top, middle, baseline or bottom there.
 */
package com.talrotia.chart.library.main.tools

import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect

data class TextRect(val text: String, private val _textPaint: Paint) {
    /**
     * The copy keeps later changes to the caller's paint from altering these bounds.
     */
    val textPaint = Paint(_textPaint)

    private val rect = Rect()

    init {
        textPaint.getTextBounds(text, 0, text.length, rect)
    }

    val top: Float get() = rect.top.toFloat()
    val bottom: Float get() = rect.bottom.toFloat()
    val width: Float get() = rect.width().toFloat()
    val height: Float get() = rect.height().toFloat()

    val halfWidth: Float get() = width / 2f
    val halfHeight: Float get() = height / 2f

    /**
     * Bounds are relative to the baseline, so rect.top is negative for text above it. With top -20
     * and height 25, TOP gives y+20, MIDDLE gives y+7.5 and BOTTOM gives y-5.
     */
    fun getDrawCoordinate(x: Float, y: Float, align: VerticalTextAlign = VerticalTextAlign.MIDDLE) =
        PointF(
            x,
            when (align) {
                VerticalTextAlign.TOP -> y - rect.top
                VerticalTextAlign.MIDDLE -> y - rect.top - halfHeight
                VerticalTextAlign.BASELINE -> y
                VerticalTextAlign.BOTTOM -> y - (height + rect.top)
            }
        )

    enum class VerticalTextAlign {
        TOP, MIDDLE, BASELINE, BOTTOM
    }
}
