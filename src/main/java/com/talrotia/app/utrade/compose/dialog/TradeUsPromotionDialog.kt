/*
 * Shows a promotion message with two buttons. The left button tries to open the phone dialer and
 * then closes the dialog, while the right button only confirms. The caller supplies the Context
 * that starts the dial Intent, and the preview passes LocalContext for it.
 */
package com.talrotia.app.utrade.compose.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun TradeUsPromotionDialog(
    context: Context,
    onDismissRequest: () -> Unit,
) {
    UtradeMessageDialog(
        onDismissRequest = onDismissRequest,
        message = SR.strings.trade_promote_us_trade_message(),
        buttonLeft = DialogButton(
            text = SR.strings.trade_promote_us_trade_btn_contact_us(),
            onClick = {
                runCatching {
                    // ACTION_DIAL only fills the number into a dialer and does not place the call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:00000000"))
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                    // Activity, for example an application context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // runCatching swallows any failure here, such as no app handling ACTION_DIAL,
                    // so onDismissRequest below still runs.
                    context.startActivity(intent)
                }
                onDismissRequest()
            },
        ),
        buttonRight = DialogButton(
            text = SR.strings.trade_promote_us_trade_btn_confirm(),
        ),
    )
}

@Composable
@Preview
private fun _P_TradeUsPromotionDialog() {
    UtradeTheme {
        TradeUsPromotionDialog(
            context = LocalContext.current,
            onDismissRequest = {},
        )
    }
}
