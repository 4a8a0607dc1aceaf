/*
 * Turns a nullable buy/sell signal rating into a display model: a title, its text color and a list
 * of gradient colors. fromBuySellRatioRanking maps the rating to a level from 1 to 10. Levels 1 to
 * 5 get the unfavourable title and down color, 6 to 10 the favourable title and up color. The
 * level also sets how many shades of the matching gradient go into colorList.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import com.talrotia.app.utrade.shared.api.chartse.BuySellSignalRating
import com.talrotia.app.utrade.shared.resource.SR
import kotlinx.serialization.Serializable

@Serializable
data class CapitalFlowAnalysisProgressData(
    val title: String,
    @ColorInt val titleTextColor: Int,
    @ColorInt val colorList: List<Int>
) {
    companion object {

        fun fromBuySellRatioRanking(
            context: Context,
            buySellSignalRating: BuySellSignalRating?
        ): CapitalFlowAnalysisProgressData? {
            // For index up to 5 this takes the first index red shades; above 5 it takes the first
            // index minus 5 green shades, so 7 gives green_1 and green_2. getOrNull keeps an index
            // above 10 from throwing, and an index of 0 or less yields an empty list.
            fun getColorResList(@IntRange(from = 1, to = 10) index: Int): List<Int> {
                val resList = listOf(
                    SR.colors.gradation_red_1.getColor(context),
                    SR.colors.gradation_red_2.getColor(context),
                    SR.colors.gradation_red_3.getColor(context),
                    SR.colors.gradation_red_4.getColor(context),
                    SR.colors.gradation_red_5.getColor(context),
                    SR.colors.gradation_green_1.getColor(context),
                    SR.colors.gradation_green_2.getColor(context),
                    SR.colors.gradation_green_3.getColor(context),
                    SR.colors.gradation_green_4.getColor(context),
                    SR.colors.gradation_green_5.getColor(context)
                )
                return mutableListOf<Int>().apply {
                    if (index <= 5) {
                        for (i in 0 until index) {
                            resList.getOrNull(i)
                                ?.let { add(it) }
                        }
                    } else {
                        for (i in 0 until index - 5) {
                            resList.getOrNull(i + 5)
                                ?.let { add(it) }
                        }
                    }
                }
            }

            // The five bearish ratings map to levels 1 to 5 and the five bullish ratings to 6 to
            // 10. A null rating or any other value returns null from the whole function instead of
            // building a model.
            val bullishSignal = when (buySellSignalRating) {
                BuySellSignalRating.KEY_BEARISH_52 -> 1
                BuySellSignalRating.KEY_BEARISH_55 -> 2
                BuySellSignalRating.KEY_BEARISH_60 -> 3
                BuySellSignalRating.KEY_BEARISH_65 -> 4
                BuySellSignalRating.KEY_BEARISH_70 -> 5
                BuySellSignalRating.KEY_BULLISH_52 -> 6
                BuySellSignalRating.KEY_BULLISH_55 -> 7
                BuySellSignalRating.KEY_BULLISH_60 -> 8
                BuySellSignalRating.KEY_BULLISH_65 -> 9
                BuySellSignalRating.KEY_BULLISH_70 -> 10
                else -> return null
            }

            val titleAndColor = if (bullishSignal <= 5) {
                SR.strings.capital_flow_unfavourable.getString(context) to SR.colors.text_down.getColor(
                    context
                )
            } else {
                SR.strings.capital_flow_favourable.getString(context) to SR.colors.text_up.getColor(
                    context
                )
            }

            return CapitalFlowAnalysisProgressData(
                title = titleAndColor.first,
                titleTextColor = titleAndColor.second,
                colorList = getColorResList(bullishSignal)
            )
        }

    }

    /**
     * Each field is taken from other when other is non-null; because the fields are non-nullable,
     * a non-null other wins on every field. A null other gives a plain copy of this.
     */
    fun copyWithNewProperties(other: CapitalFlowAnalysisProgressData?): CapitalFlowAnalysisProgressData {
        return CapitalFlowAnalysisProgressData(
            title = other?.title ?: this.title,
            titleTextColor = other?.titleTextColor ?: this.titleTextColor,
            colorList = other?.colorList ?: this.colorList
        )
    }
}
