/*
 * Holds chart layout settings (sizing fractions, offsets, axis and grid visibility, TI info
 * placement, watermark, future label size) as an immutable value produced by a mutable Builder. A
 * Builder starts from fixed defaults or is seeded from another Builder or an existing config. Its
 * setters overwrite single fields and return the same instance for chaining, and build() copies
 * the fields into a new ChartLayoutConfig. The companion build functions chain these steps (seed,
 * run the caller's block on the Builder, then build), so anything set in the block wins over
 * seeded values. build() is the only step that alters a value on the way out: it forces the height
 * fraction to 1.0 when the X axis is hidden.
 */
package com.talrotia.chart.library.main.model

/**
 * As a data class, equality and copy() cover all seventeen properties. When the config comes from
 * Builder, heightPercent is the value after build() applied the X-axis rule, not necessarily what
 * was passed to setHeightPercent.
 */
data class ChartLayoutConfig(
    val isUseLeftYAxis: Boolean,
    val isUseRightTextAlign: Boolean,
    val isUseTransparentAxis: Boolean, // 是否使用透明坐标轴
    val widthPercent: Float,
    val heightPercent: Float,
    val defaultDisplayBarSize: Int,
    val infoWidthOffset: Float, // 为右边额外拓阔的宽度
    val axisHeightOffset: Float, // 为下方坐标轴调低原本所在的位置
    val isShowVerticalGridLine: Boolean,
    val isShowHorizontalGridLine: Boolean,
    val isShowXAxis: Boolean,
    val isShowYAxis: Boolean,
    val isShowOnlyMinMaxValueOnYAxis: Boolean, // 只显示数值轴的最大、最小值
    val isShowTiInfoOnlyWhenTouched: Boolean, // TI Info只在触碰时再显示
    val isShowTiInfoInsideChart: Boolean,
    val isShowWatermark: Boolean,
    val futureLabelSize: Float, // 未来日
) {

    class Builder {

        /**
         * Default sizing is width 0.88 and height 0.95. No setter checks ranges, so any Float,
         * including negatives or values above 1.0, is kept exactly as given.
         */
        private var widthPercent: Float = 0.88F
        private var heightPercent: Float = 0.95F
        private var defaultDisplayBarSize: Int = 50

        /**
         * All four grid-line and axis visibility flags default to shown.
         */
        private var isShowVerticalGridLine: Boolean = true
        private var isShowHorizontalGridLine: Boolean = true
        private var isShowXAxis: Boolean = true
        private var isShowYAxis: Boolean = true

        private var isShowTiInfoInsideChart: Boolean = true
        private var isShowWatermark: Boolean = true
        private var futureLabelSize: Float = 16F

        /**
         * These default to off or zero, so a plain Builder adds no extra right-side width and no
         * downward axis shift.
         */
        private var isUseLeftYAxis: Boolean = false
        private var isUseRightTextAlign: Boolean = false
        private var isUseTransparentAxis: Boolean = false
        private var infoWidthOffset: Float = 0F
        private var axisHeightOffset: Float = 0F

        /**
         * Both restricting display modes are off by default.
         */
        private var isShowOnlyMinMaxValueOnYAxis: Boolean = false
        private var isShowTiInfoOnlyWhenTouched: Boolean = false

        /**
         * Builder() with no arguments resolves to this constructor, which leaves every field at
         * its default.
         */
        constructor()

        /**
         * Copies all seventeen fields from another Builder, and a null builder leaves every field
         * at its default. Inside run, unqualified names read the source builder's private fields
         * while this@Builder targets the new instance, so the qualifier on each left-hand side is
         * what keeps the copy going in the right direction.
         */
        constructor(builder: Builder? = null) {
            builder?.run {
                this@Builder.isUseLeftYAxis = isUseLeftYAxis
                this@Builder.isUseRightTextAlign = isUseRightTextAlign
                this@Builder.isUseTransparentAxis = isUseTransparentAxis
                this@Builder.widthPercent = widthPercent
                this@Builder.heightPercent = heightPercent
                this@Builder.defaultDisplayBarSize = defaultDisplayBarSize
                this@Builder.infoWidthOffset = infoWidthOffset
                this@Builder.axisHeightOffset = axisHeightOffset
                this@Builder.isShowVerticalGridLine = isShowVerticalGridLine
                this@Builder.isShowHorizontalGridLine = isShowHorizontalGridLine
                this@Builder.isShowXAxis = isShowXAxis
                this@Builder.isShowYAxis = isShowYAxis
                this@Builder.isShowOnlyMinMaxValueOnYAxis = isShowOnlyMinMaxValueOnYAxis
                this@Builder.isShowTiInfoOnlyWhenTouched = isShowTiInfoOnlyWhenTouched
                this@Builder.isShowTiInfoInsideChart = isShowTiInfoInsideChart
                this@Builder.isShowWatermark = isShowWatermark
                this@Builder.futureLabelSize = futureLabelSize
            }
        }

        /**
         * Seeds from a finished config, and null means defaults. heightPercent is copied as
         * stored, so a config built with the X axis hidden brings 1.0 along. If the X axis is then
         * turned back on in the new Builder, the next build keeps 1.0 rather than 0.95.
         */
        constructor(config: ChartLayoutConfig? = null) {
            config?.run {
                this@Builder.isUseLeftYAxis = this.isUseLeftYAxis
                this@Builder.isUseRightTextAlign = this.isUseRightTextAlign
                this@Builder.isUseTransparentAxis = this.isUseTransparentAxis
                this@Builder.widthPercent = this.widthPercent
                this@Builder.heightPercent = this.heightPercent
                this@Builder.defaultDisplayBarSize = this.defaultDisplayBarSize
                this@Builder.infoWidthOffset = this.infoWidthOffset
                this@Builder.axisHeightOffset = this.axisHeightOffset
                this@Builder.isShowVerticalGridLine = this.isShowVerticalGridLine
                this@Builder.isShowHorizontalGridLine = this.isShowHorizontalGridLine
                this@Builder.isShowXAxis = this.isShowXAxis
                this@Builder.isShowYAxis = this.isShowYAxis
                this@Builder.isShowOnlyMinMaxValueOnYAxis = this.isShowOnlyMinMaxValueOnYAxis
                this@Builder.isShowTiInfoOnlyWhenTouched = this.isShowTiInfoOnlyWhenTouched
                this@Builder.isShowTiInfoInsideChart = this.isShowTiInfoInsideChart
                this@Builder.isShowWatermark = this.isShowWatermark
                this@Builder.futureLabelSize = this.futureLabelSize
            }
        }

        /**
         * Each setter writes one field and returns this so calls chain, e.g.
         * Builder().setShowXAxis(false).setWidthPercent(0.9F).build().
         */
        fun setUseLeftYAxis(isUseLeftYAxis: Boolean): Builder {
            this.isUseLeftYAxis = isUseLeftYAxis
            return this
        }

        fun setUseRightTextAlign(isUseRightTextAlign: Boolean): Builder {
            this.isUseRightTextAlign = isUseRightTextAlign
            return this
        }

        fun setUseTransparentAxis(isUseTransparentAxis: Boolean): Builder {
            this.isUseTransparentAxis = isUseTransparentAxis
            return this
        }

        fun setWidthPercent(percent: Float): Builder {
            this.widthPercent = percent
            return this
        }

        fun setHeightPercent(percent: Float): Builder {
            this.heightPercent = percent
            return this
        }

        fun setDefaultDisplayBarSize(defaultDisplayBarSize: Int): Builder {
            this.defaultDisplayBarSize = defaultDisplayBarSize
            return this
        }

        fun setInfoWidthOffset(infoWidthOffset: Float): Builder {
            this.infoWidthOffset = infoWidthOffset
            return this
        }

        fun setAxisHeightOffset(axisHeightOffset: Float): Builder {
            this.axisHeightOffset = axisHeightOffset
            return this
        }

        fun setShowVerticalGridLine(isShowVerticalGridLine: Boolean): Builder {
            this.isShowVerticalGridLine = isShowVerticalGridLine
            return this
        }

        fun setShowHorizontalGridLine(isShowHorizontalGridLine: Boolean): Builder {
            this.isShowHorizontalGridLine = isShowHorizontalGridLine
            return this
        }

        fun setShowXAxis(isShowXAxis: Boolean): Builder {
            this.isShowXAxis = isShowXAxis
            return this
        }

        fun setShowYAxis(isShowYAxis: Boolean): Builder {
            this.isShowYAxis = isShowYAxis
            return this
        }

        fun setShowOnlyMinMaxValueOnYAxis(isShowOnlyMinMaxValueOnYAxis: Boolean): Builder {
            this.isShowOnlyMinMaxValueOnYAxis = isShowOnlyMinMaxValueOnYAxis
            return this
        }

        fun setShowTiInfoOnlyWhenTouched(isShowTiInfoOnlyWhenTouched: Boolean): Builder {
            this.isShowTiInfoOnlyWhenTouched = isShowTiInfoOnlyWhenTouched
            return this
        }

        fun setShowTiInfoInsideChart(isShowTiInfoInsideChart: Boolean): Builder {
            this.isShowTiInfoInsideChart = isShowTiInfoInsideChart
            return this
        }

        fun setShowWatermark(isShowWatermark: Boolean): Builder {
            this.isShowWatermark = isShowWatermark
            return this
        }

        fun setFutureLabelSize(futureLabelSize: Float): Builder {
            this.futureLabelSize = futureLabelSize
            return this
        }

        /**
         * Takes a snapshot of the current fields without changing the Builder, so the same Builder
         * can be built again. Example: with heightPercent 0.95 and isShowXAxis false, the config
         * gets 1.0 while the Builder still holds 0.95. A later build with the X axis on then
         * yields 0.95 again.
         */
        fun build(): ChartLayoutConfig {
            // Without an X axis the chart takes the full height
            return ChartLayoutConfig(
                isUseLeftYAxis,
                isUseRightTextAlign,
                isUseTransparentAxis,
                widthPercent,
                if (isShowXAxis) heightPercent else 1.0F,
                defaultDisplayBarSize,
                infoWidthOffset,
                axisHeightOffset,
                isShowVerticalGridLine,
                isShowHorizontalGridLine,
                isShowXAxis,
                isShowYAxis,
                isShowOnlyMinMaxValueOnYAxis,
                isShowTiInfoOnlyWhenTouched,
                isShowTiInfoInsideChart,
                isShowWatermark,
                futureLabelSize
            )
        }
    }

    /**
     * Each entry point below creates a fresh Builder, so no Builder is shared between calls.
     */
    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit): ChartLayoutConfig {
            return Builder().apply(block).build()
        }

        /**
         * Works on a copy of builder, so changes made in block never reach the Builder passed in.
         * A null builder starts from defaults.
         */
        @JvmStatic
        fun build(builder: Builder?, block: Builder.() -> Unit): ChartLayoutConfig {
            return Builder(builder).apply(block).build()
        }

        /**
         * Derives a variant of an existing config: fields are copied from config, then block
         * overrides them. The given config itself stays unchanged because its properties are
         * read-only.
         */
        @JvmStatic
        fun build(config: ChartLayoutConfig?, block: Builder.() -> Unit): ChartLayoutConfig {
            return Builder(config).apply(block).build()
        }
    }
}
