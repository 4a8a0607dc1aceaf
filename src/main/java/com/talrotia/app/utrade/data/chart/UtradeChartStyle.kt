/*
 * Builds the light-theme ChartStyle for the chart library from fixed color tables.
 * getDefaultChartStyle is the only public entry point. It takes the base, cross-value and
 * main-chart indicator styles from private singletons, which are built once when each is first
 * used. It asks the main-chart and sub-chart indicator objects to build fresh styles for the
 * chosen up/down convention. The isGreenUp flag reaches only candle, bar, MACD and volume colors,
 * where it swaps each green/red pair; every other color is the same either way.
 */
package com.talrotia.app.utrade.data.chart

import android.graphics.Color
import android.graphics.DashPathEffect

import com.talrotia.chart.library.main.style.ChartStyle
import com.talrotia.chart.library.main.style.component.BB
import com.talrotia.chart.library.main.style.component.BaseStyle
import com.talrotia.chart.library.main.style.component.BorderStyle
import com.talrotia.chart.library.main.style.component.CrossValueStyle
import com.talrotia.chart.library.main.style.component.DMI
import com.talrotia.chart.library.main.style.component.EMA
import com.talrotia.chart.library.main.style.component.HighLowIndicatorStyle
import com.talrotia.chart.library.main.style.component.KDJ
import com.talrotia.chart.library.main.style.component.LineStyle
import com.talrotia.chart.library.main.style.component.MACD
import com.talrotia.chart.library.main.style.component.MainChartStyle
import com.talrotia.chart.library.main.style.component.MainChartTiStyle
import com.talrotia.chart.library.main.style.component.OBV
import com.talrotia.chart.library.main.style.component.ROC
import com.talrotia.chart.library.main.style.component.RSI
import com.talrotia.chart.library.main.style.component.SAR
import com.talrotia.chart.library.main.style.component.SMA
import com.talrotia.chart.library.main.style.component.STC
import com.talrotia.chart.library.main.style.component.SubChartTiStyle
import com.talrotia.chart.library.main.style.component.TextStyle
import com.talrotia.chart.library.main.style.component.VOL
import com.talrotia.chart.library.main.style.component.WMA
import com.talrotia.chart.library.main.style.component.WillPR

object UtradeChartStyle {

    /**
     * The same key is passed whichever isGreenUp value is given, so the key alone does not tell
     * the two color conventions apart.
     */
    private const val KEY_UTRADE_LIGHT = "key_style_utrade_light"

    @JvmStatic
    fun getDefaultChartStyle(isGreenUp: Boolean): ChartStyle {
        return ChartStyle.build(KEY_UTRADE_LIGHT) {
            baseStyle(UtradeBaseStyle.lightStyle)
            mainChartStyle(UtradeMainChartStyle.Light.getStyle(isGreenUp))
            crossValueStyle(UtradeCrossValueStyle.lightStyle)
            // Main-chart indicator styles come first and sub-chart indicator styles second.
            technicalIndicatorStyle(
                UtradeMainChartTiStyle.lightStyle,
                UtradeSubChartTiStyle.Light.getStyle(isGreenUp)
            )
        }
    }

    private object UtradeBaseStyle {
        /**
         * Arguments are positional, so their order must match the BaseStyle constructor. The
         * dashed line uses 15f drawn and 10f skipped, with a phase of 1f, as DashPathEffect
         * defines. The two high-low entries are identical. "#AA787878" follows Android's #AARRGGBB
         * form, so its first byte is alpha.
         */
        val lightStyle = BaseStyle(
            Color.rgb(255, 255, 255),         //bg color
            Color.rgb(255, 255, 255),         //bg color
            null,
            LineStyle(Color.argb(100, 204, 204, 204)),
            TextStyle(Color.rgb(138, 145, 151)),
            TextStyle(Color.rgb(138, 145, 151)),
            LineStyle(
                Color.parseColor("#F93838"),
                DashPathEffect(floatArrayOf(15f, 10f), 1f)
            ),  //dashed line
            HighLowIndicatorStyle(
                Color.rgb(0, 0, 0),
                TextStyle(
                    Color.rgb(255, 255, 255),
                    Color.rgb(0, 0, 0),
                    BorderStyle(
                        LineStyle(Color.RED),
                        LineStyle(Color.GREEN),
                        LineStyle(Color.CYAN),
                        LineStyle(Color.MAGENTA)
                    )
                ),
                Color.rgb(0, 0, 0),
                TextStyle(
                    Color.rgb(255, 255, 255),
                    Color.rgb(0, 0, 0),
                    BorderStyle(
                        LineStyle(Color.RED),
                        LineStyle(Color.GREEN),
                        LineStyle(Color.CYAN),
                        LineStyle(Color.MAGENTA)
                    )
                )
            ),                                                      //HL indicator
            Color.parseColor("#AA787878"),
            null
        )
    }

    /**
     * Each theme supplies a green/red pair for candles and bars, and the default methods below
     * decide which of the pair means up.
     */
    private interface UtradeMainChartStyle {
        val candleGreen: Int
        val candleRed: Int
        val barGreen: Int
        val barRed: Int
        val lineColor: LineStyle
        val areaColor: List<Int>
        val areaBorderColor: LineStyle

        /**
         * For example, isGreenUp = true gives candleGreen (#388E3C) for up candles, and false
         * gives candleRed (#D32F2F).
         */
        fun getCandleUpColor(isGreenUp: Boolean): Int = if (isGreenUp) candleGreen else candleRed

        /**
         * This mirrors getCandleUpColor, so the up and down colors differ whenever the two candle
         * colors differ.
         */
        fun getCandleDownColor(isGreenUp: Boolean): Int = if (isGreenUp) candleRed else candleGreen

        /**
         * In Light, barGreen and barRed are both rgb(0, 161, 189), so bar colors come out the same
         * for either isGreenUp value.
         */
        fun getBarUpColor(isGreenUp: Boolean): Int = if (isGreenUp) barGreen else barRed

        fun getBarDownColor(isGreenUp: Boolean): Int = if (isGreenUp) barRed else barGreen

        fun getStyle(isGreenUp: Boolean): MainChartStyle

        data object Light : UtradeMainChartStyle {
            override val candleGreen = Color.parseColor("#388E3C")
            override val candleRed = Color.parseColor("#D32F2F")
            override val barGreen = Color.rgb(0, 161, 189)
            override val barRed = Color.rgb(0, 161, 189)
            override val lineColor = LineStyle(Color.rgb(0, 161, 189))
            /**
             * Both entries share one RGB value and differ only in alpha, 180 and then 40, and are
             * handed to MainChartStyle in that order.
             */
            override val areaColor = listOf(Color.argb(180, 230, 246, 244), Color.argb(40, 230, 246, 244))
            override val areaBorderColor = LineStyle(Color.rgb(70, 153, 247), 4f)

            /**
             * Up colors are passed before down colors, matching the positional MainChartStyle
             * parameters.
             */
            override fun getStyle(isGreenUp: Boolean): MainChartStyle {
                return MainChartStyle(
                    getCandleUpColor(isGreenUp),
                    getCandleDownColor(isGreenUp),
                    getBarUpColor(isGreenUp),
                    getBarDownColor(isGreenUp),
                    lineColor,
                    areaColor,
                    areaBorderColor
                )
            }
        }
    }

    private object UtradeCrossValueStyle {
        /**
         * Both colors carry alpha 204 out of 255, about 80% opacity, while the line uses the same
         * RGB fully opaque.
         */
        val lightStyle = CrossValueStyle(
            TextStyle(
                Color.argb(204, 255, 255, 255),
                Color.argb(204, 35, 44, 57)
            ),
            LineStyle(Color.argb(255, 35, 44, 57))
        )
    }

    private object UtradeMainChartTiStyle {
        /**
         * None of these colors depend on isGreenUp. EMA, SMA and WMA take the same four colors in
         * the same order, so a given line position gets one color across all three indicators.
         */
        val lightStyle = MainChartTiStyle(
            BB(
                Color.rgb(16, 84, 169),
                Color.rgb(204, 0, 0)
            ),
            EMA(
                Color.rgb(204, 0, 0),
                Color.rgb(16, 84, 169),
                Color.rgb(244, 121, 32),
                Color.rgb(125, 168, 0)
            ),
            SAR(Color.rgb(125, 168, 0)),
            SMA(
                Color.rgb(204, 0, 0),
                Color.rgb(16, 84, 169),
                Color.rgb(244, 121, 32),
                Color.rgb(125, 168, 0)
            ),
            WMA(
                Color.rgb(204, 0, 0),
                Color.rgb(16, 84, 169),
                Color.rgb(244, 121, 32),
                Color.rgb(125, 168, 0)
            )
        )
    }

    /**
     * Indicators whose colors are fixed are exposed as vals, while MACD and VOL are functions
     * because their colors depend on isGreenUp.
     */
    private interface UtradeSubChartTiStyle {
        val dmi: DMI
        val green: Int
        val kdj: KDJ
        val obv: OBV
        val red: Int
        val roc: ROC
        val rsi: RSI
        val stc: STC
        val willPR: WillPR

        fun getMACD(isGreenUp: Boolean): MACD

        fun getStyle(isGreenUp: Boolean): SubChartTiStyle

        fun getVOL(isGreenUp: Boolean): VOL

        data object Light : UtradeSubChartTiStyle {
            override val stc = STC(
                Color.rgb(16, 84, 169),
                Color.rgb(204, 0, 0)
            )
            /**
             * The last three RSI colors are transparent, so whatever the library draws with them
             * does not show.
             */
            override val rsi = RSI(
                Color.rgb(16, 84, 169),
                Color.rgb(204, 0, 0),
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT
            )
            override val roc = ROC(
                Color.rgb(16, 84, 169),
                Color.BLACK
            )
            override val dmi = DMI(
                Color.rgb(16, 84, 169),
                Color.rgb(204, 0, 0),
                Color.rgb(244, 121, 32),
                Color.rgb(125, 168, 0)
            )
            override val obv = OBV(
                Color.rgb(16, 84, 169)
            )
            override val willPR = WillPR(
                Color.rgb(16, 84, 169),
                Color.rgb(204, 0, 0)
            )
            override val kdj = KDJ(
                Color.rgb(205, 57, 209),
                Color.rgb(29, 140, 252),
                Color.rgb(220, 168, 42)
            )
            /**
             * These match the candle colors in UtradeMainChartStyle.Light, so MACD and volume bars
             * use the same green/red as the candles.
             */
            override val green = Color.parseColor("#388E3C")
            override val red = Color.parseColor("#D32F2F")

            /**
             * The third and fourth arguments swap with isGreenUp. With true they are green then
             * red, and with false they are red then green.
             */
            override fun getMACD(isGreenUp: Boolean): MACD {
                return MACD(
                    Color.rgb(16, 84, 169),
                    Color.rgb(204, 0, 0),
                    if(isGreenUp) green else red,
                    if(isGreenUp) red else green,
                    Color.rgb(0, 0, 0)
                )
            }

            override fun getVOL(isGreenUp: Boolean): VOL {
                // This follows the same swap as getMACD. The third color is fixed at rgb(125, 168,
                // 0) whichever way isGreenUp is set.
                return VOL(if(isGreenUp) green else red, if(isGreenUp) red else green, Color.rgb(125, 168, 0))
            }

            override fun getStyle(isGreenUp: Boolean): SubChartTiStyle {
                // A new MACD and VOL are built on each call, while the other seven styles are the
                // shared vals, passed in the positional order the SubChartTiStyle constructor
                // expects.
                return SubChartTiStyle(dmi, kdj, getMACD(isGreenUp), obv, roc, rsi, stc, getVOL(isGreenUp), willPR)
            }
        }
    }
}
