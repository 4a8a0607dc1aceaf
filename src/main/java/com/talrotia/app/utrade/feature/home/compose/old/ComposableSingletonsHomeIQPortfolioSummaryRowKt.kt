/*
 * Holds two composable lambdas kept as single shared instances: lambda2 opens a BoxWithConstraints
 * and passes it lambda1, which draws HomeIQPortfolioSummaryRow with no total gain.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeIQPortfolioSummaryRowKt {
    /**
     * maxWidth comes from the BoxWithConstraintsScope receiver, so this lambda only works as
     * content of a BoxWithConstraints, as lambda2 uses it.
     */
    @Suppress("ktlint:standard:function-naming")
    val lambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
        HomeIQPortfolioSummaryRow(totalGain = null, rowWidthDp = maxWidth)
    }

    // Sizes the summary row to the width available in the enclosing box.
    @Suppress("ktlint:standard:function-naming")
    val lambda2: @Composable () -> Unit = {
        BoxWithConstraints(content = lambda1)
    }
}
