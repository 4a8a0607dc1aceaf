/*
 * Supplies preview data of eight interval labels, from one minute to monthly, each wrapped in an
 * item.
 */
package com.talrotia.app.utrade.feature.talrotia_chart

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class _PPP_IntervalItem: PreviewParameterProvider<_PP_IntervalItem> {
    override val values = listOf(
        "1 Minute", "5 Minute", "15 Minute", "30 Minute", "60 Minute", "Daily", "Weekly", "Monthly",
    )
        .mapIndexed { index: Int, text: String ->
            if (index == 0) {
                // Only index 0, "1 Minute", is marked selected, and the rest keep the default
                // false.
                _PP_IntervalItem(text, true)
            } else {
                _PP_IntervalItem(text)
            }
        }
        .asSequence()
}
