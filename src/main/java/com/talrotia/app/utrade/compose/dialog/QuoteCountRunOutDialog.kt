/*
 * Shows a single-button notice using the quote_rtss_quotecount_message string, and includes a
 * themed preview of that notice.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun QuoteCountRunOutDialog(
    onDismissRequest: () -> Unit,
) {
    // Only buttonRight is set, and it has no onClick, so onDismissRequest is the only callback the
    // caller passes in.
    UtradeMessageDialog(
        onDismissRequest = onDismissRequest,
        message = SR.strings.quote_rtss_quotecount_message(),
        buttonRight = DialogButton(
            text = SR.strings.action_confirm(),
        ),
    )
}

/**
 * The preview wraps the dialog in UtradeTheme so it renders with the app styling, and its empty
 * lambda makes dismissal do nothing.
 */
@Composable
@Preview
private fun _P_QuoteCountRunOutDialog() {
    UtradeTheme {
        QuoteCountRunOutDialog(onDismissRequest = {})
    }
}
