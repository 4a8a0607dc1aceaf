/*
 * Renders the previous-close row by forwarding the stored close, which may be null, together with
 * the text style to PreviousCloseRow.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal class PreviousCloseItem(
    private val close: Double?,
    private val textStyle: TextStyle,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PreviousCloseRow(
            previousClose = close,
            style = textStyle
        )
    }
}
