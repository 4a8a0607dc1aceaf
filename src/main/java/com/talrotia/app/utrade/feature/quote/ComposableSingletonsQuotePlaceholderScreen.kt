/*
 * Holds one shared composable that shows QuotePlaceholderScreen with the comparison overlay image,
 * a fixed test tag and an empty back action.
 */
package com.talrotia.app.utrade.feature.quote

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.talrotia.app.utrade.shared.resource.SR

object `ComposableSingletons$QuotePlaceholderScreenKt` {
    internal val lambda_1: @Composable () -> Unit = {
        QuotePlaceholderScreen(
            onBack = {},
            image = painterResource(SR.images.quote_overlay_comparison.drawableResId),
            testTag = "quote_comparison_placeholder",
        )
    }
}
