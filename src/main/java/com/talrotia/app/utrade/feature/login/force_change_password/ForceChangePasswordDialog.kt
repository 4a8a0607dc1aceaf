/*
 * Shows the forced password change screen in a full-custom-width modal dialog that back press and
 * outside taps cannot close. The dialog sizes a rounded, bordered card from the display's pixel
 * dimensions and hands the callbacks, session id and domain flag to ForceChangePasswordScreen,
 * which is left to trigger dismissal through the callbacks it receives.
 */
package com.talrotia.app.utrade.feature.login.force_change_password

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun ForceChangePasswordDialog(
    onDismissRequest: () -> Unit,
    onSessionExpired: () -> Unit,
    onSuccess: () -> Unit,
    sessionId: String?,
    isUseCnDomain: Boolean,
) {
    // With usePlatformDefaultWidth off, the card's own size below decides the width instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = {
            onDismissRequest()
        },
        properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
    ) {
        val density = LocalDensity.current
        val context = LocalContext.current
        val displayMetrics = context.resources.displayMetrics
        // Sizes come from the whole display, not the window: a 1080x2400 px display gives a
        // 972x1440 px card, which at density 3 is 324x480 dp.
        val heightPx = displayMetrics.heightPixels * 0.60f
        val widthPx = displayMetrics.widthPixels * 0.90f
        val heightDp = density.run { heightPx.toDp() }
        val widthDp = density.run { widthPx.toDp() }

        // Clipping to the same 16 dp shape as the card keeps the content inside the rounded
        // corners.
        Card(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .size(
                        width = widthDp,
                        height = heightDp
                    ),
            shape = RoundedCornerShape(16.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = SR.colors.surface_primary(),
                    contentColor = SR.colors.surface_primary(),
                ),
            border = BorderStroke(width = 1.dp, color = SR.colors.border_tertiary())
        ) {
            // Arguments are positional and in a different order from this function's parameters,
            // so they must follow the screen's own parameter order.
            ForceChangePasswordScreen(
                onSessionExpired,
                onDismissRequest,
                onSuccess,
                isUseCnDomain,
                sessionId
            )
        }
    }
}
