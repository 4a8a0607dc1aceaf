/*
 * Builds Android Paint objects for fills, centred text and stroked lines, all anti-aliased except
 * text, where the caller chooses. Text size goes through DrawTool.toSP and line width through
 * DrawTool.toDP. LinePaintBuilder collects colour, width and path effect and creates a fresh Paint
 * on every build, so one builder can produce several independent paints.
 */
package com.talrotia.chart.library.main.tools

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PathEffect

internal object PaintTool {
    @JvmStatic
    fun createFillPaint(color: Int): Paint =
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            this.color = color
        }

    @JvmStatic
    fun createTextPaint(context: Context, color: Int, antiAlias: Boolean, size: Float): Paint =
        Paint().apply {
            isAntiAlias = antiAlias
            style = Paint.Style.FILL
            this.color = color
            textAlign = Paint.Align.CENTER
            textSize = DrawTool.toSP(size, context)
        }

    class LinePaintBuilder(context: Context) {

        private val context = context
        private var color: Int = Color.WHITE
        /**
         * Defaults to 1 passed through DrawTool.toDP, the same value setStrokeWidth uses for null.
         */
        private var strokeWidth: Float = DrawTool.toDP(1f, context)

        fun setColor(color: Int) =
            apply {
                this.color = color
            }

        fun setStrokeWidth(strokeWidth: Float?) =
            apply {
                // Width is given in the unit DrawTool.toDP converts from; null falls back to 1.
                this.strokeWidth = DrawTool.toDP(strokeWidth ?: 1f, context)
            }

        private var pathEffect: PathEffect? = null

        fun setPathEffect(pathEffect: PathEffect?) = apply {
            this.pathEffect = pathEffect
        }

        fun build(): Paint =
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = this@LinePaintBuilder.color
                strokeWidth = this@LinePaintBuilder.strokeWidth
                pathEffect = this@LinePaintBuilder.pathEffect
            }

        companion object {
            /**
             * Applies the block to a new builder before building, so unset properties keep their
             * defaults.
             */
            fun build(context: Context, block: LinePaintBuilder.() -> Unit): Paint {
                return LinePaintBuilder(context).apply(block).build()
            }

            fun build(context: Context): Paint {
                return LinePaintBuilder(context).build()
            }
        }
    }
}
