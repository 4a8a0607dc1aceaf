/*
 * Holds one composable lambda, built once on first access of the object, that renders
 * MarketAnalysisExpandedColumn with fixed sample data. composableLambdaInstance wraps the block
 * under its own key, and the result is cast to a plain (Composer, Int) -> Unit, so callers can
 * invoke it like any composable function type.
 */
package com.talrotia.app.utrade.feature.market.common.compose.market_analysis

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.talrotia.app.utrade.feature.market.hk.MarketAnalysisData

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$MarketAnalysisExpandedColumnKt` {
    /**
     * State: Success (Default)
     */
    @Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 1085604547,
            tracked = false,
            block = @Composable {
                // The eleven positional values are the same ones used by the Success singletons in
                // `ComposableSingletons$MarketAnalysisKt`, so the expanded column and the list
                // version render identical figures.
                MarketAnalysisExpandedColumn(
                    marketAnalysisData = MarketAnalysisData(
                        583.0,
                        301.0,
                        800.0,
                        684.0,
                        70.0,
                        135.0,
                        35.0,
                        65.0,
                        19.25,
                        19.25,
                        -1.63E9,
                    ),
                )
            },
        ) as (Composer, Int) -> Unit
}
