/*
 * Wraps an Android text Paint with optional background and per-side border paints, so chart labels
 * can be measured, sized to fit and drawn inside a decorated box. Each adjust method first resets
 * the text size from a default. It then picks the value with the widest or tallest bounds and
 * shrinks a copy of the paint in small steps until that value fits. The size found is written back
 * into the shared text paint, so getTextRect, drawText and later measurements reflect the latest
 * adjustment. setTextStyle replaces the decoration paints that drawBackground uses.
 */
package com.talrotia.chart.library.main.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue

import com.talrotia.chart.library.main.model.YAxisValue
import com.talrotia.chart.library.main.style.component.LineStyle
import com.talrotia.chart.library.main.style.component.TextStyle

object TextTool {
    class TextPaint(private val context: Context, textColor: Int = Color.BLACK, defaultSize: Float = 12f) {
        /**
         * The decrement used by the fitting loops is 0.2 sp converted to pixels with the device's
         * display metrics, so its pixel size depends on screen density.
         */
        private val step = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0.2f, context.resources.displayMetrics)
        private val textPaint = PaintTool.createTextPaint(context, textColor, true, defaultSize)
        private var storedTextSize = textPaint.textSize
        /**
         * Reads come straight from the paint, so a size left by an adjust method shows here too.
         * The setter writes both the paint and storedTextSize.
         */
        var textSize: Float
            get() = textPaint.textSize
            set(value) {
                storedTextSize = value
                textPaint.textSize = value
            }
        /**
         * A null decoration paint means drawBackground skips that part.
         */
        private var backgroundPaint: Paint? = null
        private var leftBorderPaint: Paint? = null
        private var topBorderPaint: Paint? = null
        private var rightBorderPaint: Paint? = null
        private var bottomBorderPaint: Paint? = null

        /**
         * The TextRect is built from the current paint, so it reflects the size left by the last
         * setter or adjust call.
         */
        fun getTextRect(s: String) = TextRect(s, textPaint)

        /**
         * The text color changes only for a non-null style. A null style clears every decoration
         * but keeps the current color. With a style, any missing background or border side also
         * becomes null, so a new style replaces the old one rather than merging with it.
         */
        fun setTextStyle(textStyle: TextStyle?) {
            if (textStyle != null) {
                textPaint.color = textStyle.textColor
                backgroundPaint = textStyle.backgroundColor?.let { PaintTool.createFillPaint(it) }
                leftBorderPaint = textStyle.borderStyle?.left?.let(::createLinePaint)
                topBorderPaint = textStyle.borderStyle?.top?.let(::createLinePaint)
                rightBorderPaint = textStyle.borderStyle?.right?.let(::createLinePaint)
                bottomBorderPaint = textStyle.borderStyle?.bottom?.let(::createLinePaint)
            }
            else {
                backgroundPaint = null
                leftBorderPaint = null
                topBorderPaint = null
                rightBorderPaint = null
                bottomBorderPaint = null
            }
        }

        fun setTextColor(textColor: Int) {
            textPaint.color = textColor
        }

        /**
         * Returns null for a null style. Otherwise it builds a line paint from the style's color,
         * path effect and stroke width.
         */
        private fun createLinePaint(style: LineStyle?) = style?.let {
            PaintTool.LinePaintBuilder.build(context) {
                setColor(style.color)
                setPathEffect(style.effect)
                setStrokeWidth(style.lineWidth)
            }
        }

        /**
         * y is the baseline, as with Canvas.drawText, so most glyphs sit above it.
         */
        fun drawText(canvas: Canvas, x: Float, y: Float, s: String) = canvas.drawText(s, x, y, textPaint)

        // Each part is drawn independently; a failure in one does not skip the others.
        fun drawBackground(canvas: Canvas, rectF: RectF): Result<Unit?> {
            runCatching {
                backgroundPaint?.let { canvas.drawRect(rectF, it) }
            }
            runCatching {
                leftBorderPaint?.let { canvas.drawLine(rectF.left, rectF.top, rectF.left, rectF.bottom, it) }
            }
            runCatching {
                topBorderPaint?.let { canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.top, it) }
            }
            runCatching {
                rightBorderPaint?.let { canvas.drawLine(rectF.right, rectF.top, rectF.right, rectF.bottom, it) }
            }
            // Only the bottom border's outcome is returned. Failures in the background or the
            // other three sides are caught and dropped.
            return runCatching {
                bottomBorderPaint?.let { canvas.drawLine(rectF.left, rectF.bottom, rectF.right, rectF.bottom, it) }
            }
        }

        /**
         * Builds a box centred horizontally on pX, with pY as the lower text edge, padded by
         * offset on every side. Example: pX 100, pY 50, halfWidth 20, height 10 and offset 8 give
         * RectF(72, 32, 128, 58).
         */
        fun drawBackground(canvas: Canvas, pX: Float, pY: Float, rect: TextRect, offset: Float = 8f) {
            drawBackground(canvas, RectF(pX - rect.halfWidth - offset, pY - rect.height - offset, pX + rect.halfWidth + offset, pY + offset))
        }

        /**
         * The size is reset before the empty check, so an empty list returns null but still leaves
         * the paint at the default size.
         */
        fun adjustTextSizeByHeight(height: Float, values: List<String>, defaultSize: Float = 12f): TextRect? {
            textPaint.textSize = DrawTool.toSP(defaultSize, context)
            if (values.isNotEmpty()) {
                var longestValue = values[0]
                val rect = Rect()
                textPaint.measureTextBounds(longestValue, rect)
                var longestValueHeight = rect.height()
                // The strict comparison keeps the earliest value on ties. For a single value the
                // range 1..0 is empty, so values[0] is used.
                for (i in 1..values.lastIndex) {
                    textPaint.measureTextBounds(values[i], rect)
                    val curValueHeight = rect.height()
                    if (longestValueHeight < curValueHeight) {
                        longestValue = values[i]
                        longestValueHeight = curValueHeight
                    }
                }
                // If fitting fails, the reset default size stays in place. The returned TextRect
                // uses whatever size the paint ends with.
                runCatching {
                    calculateTextHeight(longestValue, height, Rect(), textPaint)
                }.getOrNull()?.let {
                    textPaint.textSize = it
                }
                return TextRect(longestValue, textPaint)
            } else return null
        }

        // Shrinks the text size step by step until the text fits the given height.
        private fun calculateTextHeight(text: String, height: Float, rect: Rect, textPaint: Paint): Float {
            // Measuring on a copy leaves the shared paint untouched until the caller writes the
            // returned size back.
            val curTextPaint = Paint(textPaint)
            var textSize = curTextPaint.textSize
            curTextPaint.measureTextBounds(text, rect)
            var textHeight = rect.height()
            // The text must measure at most height minus 5 pixels, so with height 40 the loop runs
            // until the bounds height is 35 or less. Once the size drops below 1 the loop stops,
            // so text that never fits yields a size up to one step under 1.
            while (textHeight > height - 5f && textSize >= 1f) {
                textSize -= step
                curTextPaint.textSize = textSize
                curTextPaint.measureTextBounds(text, rect)
                textHeight = rect.height()
            }
            return textSize
        }

        /**
         * Follows the same flow as adjustTextSizeByHeight, but compares bounds widths and fits
         * against width.
         */
        fun adjustTextSizeByWidth(width: Float, values: List<String>, defaultSize: Float = 12f) : TextRect? {
            textPaint.textSize = DrawTool.toSP(defaultSize, context)
            if (values.isNotEmpty()) {
                var longestValue = values[0]
                val rect = Rect()
                textPaint.measureTextBounds(longestValue, rect)
                var longestValueWidth = rect.width()
                for (i in 1..values.lastIndex) {
                    textPaint.measureTextBounds(values[i], rect)
                    val curValueWidth = rect.width()
                    if (longestValueWidth < curValueWidth) {
                        longestValue = values[i]
                        longestValueWidth = curValueWidth
                    }
                }
                runCatching {
                    calculateTextWidth(longestValue, width, Rect(), textPaint)
                }.getOrNull()?.let {
                    textPaint.textSize = it
                }
                return TextRect(longestValue, textPaint)
            }
            return null
        }

        /**
         * Works like adjustTextSizeByWidth, but measures each YAxisValue's text and returns a
         * TextRect for the chosen text.
         */
        fun adjustYAxisTextSizeByWidth(width: Float, values: List<YAxisValue>, defaultSize: Float = 12f) : TextRect? {
            textPaint.textSize = DrawTool.toSP(defaultSize, context)
            if (values.isNotEmpty()) {
                var longestValue = values[0]
                val rect = Rect()
                textPaint.measureTextBounds(longestValue.text, rect)
                var longestValueWidth = rect.width()
                for (i in 1..values.lastIndex) {
                    textPaint.measureTextBounds(values[i].text, rect)
                    val curValueWidth = rect.width()
                    if (longestValueWidth < curValueWidth) {
                        longestValue = values[i]
                        longestValueWidth = curValueWidth
                    }
                }
                val longestValueText = longestValue.text ?: values[0].text
                runCatching {
                    calculateTextWidth(longestValueText, width, Rect(), textPaint)
                }.getOrNull()?.let {
                    textPaint.textSize = it
                }
                return TextRect(longestValueText, textPaint)
            }
            return null
        }

        /**
         * Picks the widest text the same way as adjustYAxisTextSizeByWidth, then shrinks until it
         * meets both the width and the maxHeight limits.
         */
        fun adjustYAxisTextSizeByDimension(width: Float, maxHeight: Float, values: List<YAxisValue>, defaultSize: Float = 12f) : TextRect? {
            textPaint.textSize = DrawTool.toSP(defaultSize, context)
            if (values.isNotEmpty()) {
                var longestValue = values[0]
                val rect = Rect()
                textPaint.measureTextBounds(longestValue.text, rect)
                var longestValueWidth = rect.width()
                for (i in 1..values.lastIndex) {
                    textPaint.measureTextBounds(values[i].text, rect)
                    val curValueWidth = rect.width()
                    if (longestValueWidth < curValueWidth) {
                        longestValue = values[i]
                        longestValueWidth = curValueWidth
                    }
                }
                val longestValueText = longestValue.text ?: values[0].text
                runCatching {
                    calculateTextDimension(longestValueText, width, maxHeight, Rect(), textPaint)
                }.getOrNull()?.let {
                    textPaint.textSize = it
                }
                return TextRect(longestValueText, textPaint)
            }
            return null
        }

        // Shrinks the text size step by step until the text fits the given width.
        private fun calculateTextWidth(text: String, width: Float, rect: Rect, textPaint: Paint): Float {
            val curTextPaint = Paint(textPaint)
            var textSize = curTextPaint.textSize
            curTextPaint.measureTextBounds(text, rect)
            var textWidth = rect.width()
            // Keeps 15 pixels of slack: with width 100 the loop continues while the bounds width
            // is over 85.
            while (textWidth > width - 15f && textSize >= 1f) {
                textSize -= step
                curTextPaint.textSize = textSize
                curTextPaint.measureTextBounds(text, rect)
                textWidth = rect.width()
            }
            return textSize
        }

        // Shrinks the text size step by step until the text fits both the width and the maximum height.
        private fun calculateTextDimension(
            text: String,
            width: Float,
            maxHeight: Float,
            rect: Rect,
            textPaint: Paint
        ): Float {
            val curTextPaint = Paint(textPaint)
            var textSize = curTextPaint.textSize
            curTextPaint.measureTextBounds(text, rect)
            var textWidth = rect.width()
            var textHeight = rect.height()
            // Either limit alone keeps the loop going. The height is compared with maxHeight
            // directly, without the slack used for width.
            while ((textWidth > width - 15f || textHeight > maxHeight) && textSize >= 1f) {
                textSize -= step
                curTextPaint.textSize = textSize
                curTextPaint.measureTextBounds(text, rect)
                textWidth = rect.width()
                textHeight = rect.height()
            }
            return textSize
        }

        /**
         * The constructor passes the size through PaintTool.createTextPaint, so textSize is set
         * again afterwards to match this instance exactly. The copy shares the same decoration
         * Paint objects. setTextStyle assigns new ones rather than mutating them, so restyling one
         * instance leaves the other's decorations as they were.
         */
        fun copy() = TextPaint(context, textPaint.color, textPaint.textSize).also {
            it.textSize = this.textSize
            it.backgroundPaint = this.backgroundPaint
            it.leftBorderPaint = this.leftBorderPaint
            it.topBorderPaint = this.topBorderPaint
            it.rightBorderPaint = this.rightBorderPaint
            it.bottomBorderPaint = this.bottomBorderPaint
        }

        /**
         * Any failure is returned inside the Result instead of thrown.
         */
        fun getTextBounds(text: String, bounds: Rect) = runCatching {
            textPaint.getTextBounds(text, 0, text.length, bounds)
        }

        /**
         * Any exception from getTextBounds is swallowed, so callers read the Rect without knowing
         * whether the measurement succeeded.
         */
        private fun Paint.measureTextBounds(text: String, bounds: Rect) = runCatching {
            getTextBounds(text, 0, text.length, bounds)
        }
    }
}
