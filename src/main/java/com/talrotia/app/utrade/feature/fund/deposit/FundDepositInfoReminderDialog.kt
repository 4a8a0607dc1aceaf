/*
 * Shows a modal deposit-method reminder as a rounded card holding a one-line title, a close button
 * and body text, with colours and strings read from SR. The dialog stays on screen for as long as
 * the caller keeps composing it, so onDismissRequest must hide it. Back press and outside taps are
 * turned off, so the close button is the only control here that calls that callback.
 */
package com.talrotia.app.utrade.feature.fund.deposit

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun FundDepositInfoReminderDialog(onDismissRequest: () -> Unit) {
    // Turning off usePlatformDefaultWidth drops the platform's fixed dialog width, so the card's
    // fillMaxWidth(0.9f) is measured against the whole window: a 360dp window gives a 324dp card.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(
        dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false
    )) {
        Card(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = SR.colors.surface_primary()
            ),
            border = BorderStroke(
                width = 1.dp, color = SR.colors.trade_edda_info_border()
            )
        ) {
            // The background comes before the padding, so the info colour also fills the 16dp
            // inset and covers the card's surface colour inside the border.
            Column(
                modifier = Modifier
                    .background(color = SR.colors.trade_edda_info_background())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the title all of the row width left after the 24dp close
                    // button. maxLines = 1 keeps a long title on a single line instead of wrapping
                    // it.
                    Text(
                        text = SR.strings.trade_deposit_method_info_title(),
                        modifier = Modifier.weight(1f),
                        color = SR.colors.trade_edda_info_text(),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        lineHeight = 28.sp,
                        maxLines = 1
                    )
                    // Reuses the dialog's dismiss callback, so tapping this button is the way the
                    // dialog gets closed.
                    IconButton(
                        modifier = Modifier.size(24.dp),
                        onClick = onDismissRequest,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Cancel")
                    }
                }
                // The 8dp top padding separates the body from the title row. The body has no line
                // limit, so longer text makes the card taller through wrapContentHeight.
                Text(
                    text = SR.strings.trade_deposit_method_info_content(),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    color = SR.colors.trade_edda_info_text(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp
                )
            }
        }
    }
}
