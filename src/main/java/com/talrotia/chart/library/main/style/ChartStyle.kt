/*
 * Bundles a key with five optional style groups into an immutable ChartStyle, assembled through
 * Builder. A Builder can be seeded from an existing ChartStyle. Each group then has a setter that
 * takes a ready object and overloads that build it from parts, and the last call for a group wins.
 * The companion build runs a configuration block on a fresh Builder and returns the result, so a
 * caller can derive a style from another and replace only some groups.
 */
package com.talrotia.chart.library.main.style

import android.graphics.drawable.Drawable
import com.talrotia.chart.library.main.style.component.BaseStyle
import com.talrotia.chart.library.main.style.component.BorderStyle
import com.talrotia.chart.library.main.style.component.CrossValueStyle
import com.talrotia.chart.library.main.style.component.FutureChartStyle
import com.talrotia.chart.library.main.style.component.HighLowIndicatorStyle
import com.talrotia.chart.library.main.style.component.LineStyle
import com.talrotia.chart.library.main.style.component.MainChartStyle
import com.talrotia.chart.library.main.style.component.MainChartTiStyle
import com.talrotia.chart.library.main.style.component.SubChartTiStyle
import com.talrotia.chart.library.main.style.component.TechnicalIndicatorStyle
import com.talrotia.chart.library.main.style.component.TextStyle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChartStyle(
    @Expose
    @SerializedName("key")
    val key: String,
    val baseStyle: BaseStyle?,
    val mainChartStyle: MainChartStyle?,
    val crossValueStyle: CrossValueStyle?,
    val futureChartStyle: FutureChartStyle?,
    val technicalIndicatorStyle: TechnicalIndicatorStyle?,
) {
    /**
     * The key is always the one passed here; a seed's key is ignored. The builder takes the seed's
     * group objects themselves, not copies, and groups stay null without a seed.
     */
    class Builder(private val key: String, other: ChartStyle? = null) {
        private var baseStyle: BaseStyle? = null
        private var mainChartStyle: MainChartStyle? = null
        private var crossValueStyle: CrossValueStyle? = null
        private var futureChartStyle: FutureChartStyle? = null
        private var technicalIndicatorStyle: TechnicalIndicatorStyle? = null

        /**
         * Seeding runs before any setter can be called, so later setters override the copied
         * groups, and groups not set keep the seed's values.
         */
        init {
            other?.let {
                baseStyle = it.baseStyle
                mainChartStyle = it.mainChartStyle
                crossValueStyle = it.crossValueStyle
                futureChartStyle = it.futureChartStyle
                technicalIndicatorStyle = it.technicalIndicatorStyle
            }
        }

        fun baseStyle(style: BaseStyle) = apply {
            baseStyle = style
        }

        /**
         * Builds a fresh BaseStyle from every argument, replacing any seeded BaseStyle outright
         * instead of merging into it.
         */
        fun baseStyle(
            backgroundColor: Int,
            chartAreaBackgroundColor: Int,
            borderStyle: BorderStyle?,
            gridLineColor: LineStyle,
            xAxisTextStyle: TextStyle,
            yAxisTextStyle: TextStyle,
            previousCloseColor: LineStyle,
            highLowIndicatorStyle: HighLowIndicatorStyle,
            scrollingIndicatorColor: Int,
            watermarkDrawable: Drawable?,
        ) = apply {
            baseStyle = BaseStyle(
                backgroundColor = backgroundColor,
                chartAreaBackgroundColor = chartAreaBackgroundColor,
                borderStyle = borderStyle,
                gridLineColor = gridLineColor,
                xAxisTextStyle = xAxisTextStyle,
                yAxisTextStyle = yAxisTextStyle,
                previousCloseColor = previousCloseColor,
                highLowIndicatorStyle = highLowIndicatorStyle,
                scrollingIndicatorColor = scrollingIndicatorColor,
                watermarkDrawable = watermarkDrawable,
            )
        }

        fun mainChartStyle(style: MainChartStyle) = apply {
            mainChartStyle = style
        }

        fun mainChartStyle(
            candleUpColor: Int,
            candleDownColor: Int,
            barUpColor: Int,
            barDownColor: Int,
            lineColor: LineStyle,
            areaColor: List<Int>,
            areaBorderColor: LineStyle?,
        ) = apply {
            mainChartStyle = MainChartStyle(
                candleUpColor = candleUpColor,
                candleDownColor = candleDownColor,
                barUpColor = barUpColor,
                barDownColor = barDownColor,
                lineColor = lineColor,
                areaColor = areaColor,
                areaBorderColor = areaBorderColor,
            )
        }

        fun crossValueStyle(style: CrossValueStyle) = apply {
            crossValueStyle = style
        }

        fun crossValueStyle(
            textStyle: TextStyle,
            lineStyle: LineStyle,
        ) = apply {
            crossValueStyle = CrossValueStyle(
                textStyle = textStyle,
                lineStyle = lineStyle,
            )
        }

        /**
         * Builds the TextStyle inline from a color, an optional background and an optional border,
         * then pairs it with lineStyle, so callers need not construct a TextStyle first.
         */
        fun crossValueStyle(
            textColor: Int,
            backgroundColor: Int?,
            borderStyle: BorderStyle?,
            lineStyle: LineStyle,
        ) = apply {
            crossValueStyle = CrossValueStyle(
                textStyle = TextStyle(
                    textColor = textColor,
                    backgroundColor = backgroundColor,
                    borderStyle = borderStyle,
                ),
                lineStyle = lineStyle,
            )
        }

        fun futureChartStyle(style: FutureChartStyle) = apply {
            futureChartStyle = style
        }

        fun futureChartStyle(
            futureColor: Int,
            indexColor: Int,
            zeroLineColor: Int,
            labelColor: Int,
        ) = apply {
            futureChartStyle = FutureChartStyle(
                futureColor = futureColor,
                indexColor = indexColor,
                zeroLineColor = zeroLineColor,
                labelColor = labelColor,
            )
        }

        fun technicalIndicatorStyle(style: TechnicalIndicatorStyle) = apply {
            technicalIndicatorStyle = style
        }

        fun technicalIndicatorStyle(
            mainChartTiStyle: MainChartTiStyle,
            subChartTiStyle: SubChartTiStyle,
        ) = apply {
            // This overload leaves out infoBoxBackgroundColor, so that field takes
            // TechnicalIndicatorStyle's own default, which may differ from passing null to the
            // three-argument overload.
            technicalIndicatorStyle = TechnicalIndicatorStyle(
                mainChartTiStyle = mainChartTiStyle,
                subChartTiStyle = subChartTiStyle,
            )
        }

        fun technicalIndicatorStyle(
            infoBoxBackgroundColor: Int?,
            mainChartTiStyle: MainChartTiStyle,
            subChartTiStyle: SubChartTiStyle,
        ) = apply {
            technicalIndicatorStyle = TechnicalIndicatorStyle(
                infoBoxBackgroundColor = infoBoxBackgroundColor,
                mainChartTiStyle = mainChartTiStyle,
                subChartTiStyle = subChartTiStyle,
            )
        }

        /**
         * Can be called more than once; each call makes a new ChartStyle from the current fields,
         * and later setter calls only reassign builder fields, leaving styles already built
         * unchanged.
         */
        fun build(): ChartStyle = ChartStyle(
            key = key,
            baseStyle = baseStyle,
            mainChartStyle = mainChartStyle,
            crossValueStyle = crossValueStyle,
            futureChartStyle = futureChartStyle,
            technicalIndicatorStyle = technicalIndicatorStyle,
        )
    }

    companion object {
        /**
         * The block runs with the Builder as receiver, so setters are called unqualified. For
         * example, build("dark", other = light) { baseStyle(myBase) } gives a ChartStyle keyed
         * "dark" with myBase and the other four groups taken from light.
         */
        fun build(
            key: String,
            other: ChartStyle? = null,
            block: Builder.() -> Unit,
        ) = Builder(key = key, other = other).apply(block).build()
    }
}
