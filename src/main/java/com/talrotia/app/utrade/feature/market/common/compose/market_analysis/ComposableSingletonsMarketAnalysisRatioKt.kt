/*
 * Holds five composable lambdas that render MarketAnalysisRatio with different ratio lists. Three
 * take their lists from the getTemp…List helpers, one builds a single-entry list inline, and one
 * passes an empty list. Each lambda is created once under its own key and cast to (Composer, Int)
 * -> Unit.
 */
package com.talrotia.app.utrade.feature.market.common.compose.market_analysis

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import com.talrotia.app.utrade.feature.market.hk.MarketAnalysisRatio as AnalysisRatio
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$MarketAnalysisRatioKt` {
    /**
     * State: Success
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -1543061168,
            tracked = false,
            block = @Composable {
                // Uses the list from getTempAnalysisRatioList. lambda-2 and lambda-3 swap in
                // getTempWeekHighLowRatioList and getTempBullBearRatioList with the same
                // composable.
                MarketAnalysisRatio(
                    dataList = getTempAnalysisRatioList(),
                )
            },
        ) as (Composer, Int) -> Unit

    /**
     * State: Success Week High Low
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-2`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 347316053,
            tracked = false,
            block = @Composable {
                MarketAnalysisRatio(
                    dataList = getTempWeekHighLowRatioList(),
                )
            },
        ) as (Composer, Int) -> Unit

    /**
     * State: Success Bull Bear
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-3`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -1720529280,
            tracked = false,
            block = @Composable {
                MarketAnalysisRatio(
                    dataList = getTempBullBearRatioList(),
                )
            },
        ) as (Composer, Int) -> Unit

    /**
     * State: Success (Unchanged only)
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-4`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 1810782289,
            tracked = false,
            block = @Composable {
                // AnalysisRatio is the aliased data class, renamed so it does not clash with the
                // MarketAnalysisRatio composable called here. The single entry holds 301.0, a
                // color parsed with android.graphics.Color.parseColor (fully qualified because
                // Compose's Color is imported), Color.Black, and a label. The label is a localized
                // string obtained through the imported invoke, followed by a " %.0f" specifier,
                // which prints a number with no decimals, e.g. 301.0 as 301.
                MarketAnalysisRatio(
                    dataList = listOf(
                        AnalysisRatio(
                            301.0,
                            Color(android.graphics.Color.parseColor("#E1E5E8")),
                            Color.Black,
                            SR.strings.market_hk_market_analysis_no_change() + " %.0f",
                        ),
                    ),
                )
            },
        ) as (Composer, Int) -> Unit

    /**
     * State: Empty
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-5`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -528303053,
            tracked = false,
            block = @Composable {
                // Passes emptyList(), so MarketAnalysisRatio receives zero entries.
                MarketAnalysisRatio(
                    dataList = emptyList(),
                )
            },
        ) as (Composer, Int) -> Unit
}
