/*
 * Shows a modal loading spinner, optionally with a message under it. LoadingDialog puts
 * LoadingIndicator inside a Compose Dialog. LoadingIndicator sizes a rounded card as a fraction of
 * the screen width and stacks the spinner above the text. The preview function wraps the dialog in
 * UtradeTheme on a full-size background.
 */
package com.talrotia.app.utrade.compose.dialog

import com.talrotia.app.utrade.compose.UtradeUiPreview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun LoadingDialog(message: String? = null) {
    // onDismissRequest does nothing, and back press and outside taps are turned off, so the user
    // cannot close it; the dialog only goes away when the caller stops composing LoadingDialog.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        LoadingIndicator(
            message = message
        )
    }
}

/**
 * Callers can also use this without the dialog, for example inline in a screen; the modifier
 * passed in is applied to the card before the width is set.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, message: String? = null) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Width comes from the real screen pixel width, not from the parent's constraints, so the card
    // stays the same size wherever it is placed.
    val displayMetrics = context.resources.displayMetrics
    // Wider card when a message is shown below the spinner
    val widthPercentage = if (message.isNullOrEmpty()) 0.3f else 0.6f
    // Example: a 1080 px wide screen with no message gives 1080 × 0.3 = 324 px, which is 108 dp at
    // density 3.0.
    val width = with(density) { (displayMetrics.widthPixels * widthPercentage).toDp() }
    Card(
        modifier = modifier
            .width(width)
            .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = SR.colors.surface_primary()
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = SR.colors.uob_red(),
                trackColor = SR.colors.uob_red().copy(0.3f)
            )
            // An empty string still gets the narrow 0.3 card but also adds an empty Text with its
            // top padding, because only null skips this block.
            message?.let {
                Text(
                    it,
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            }
        }
    }
}

@UtradeUiPreview
@Composable
fun _P_LoadingDialog(@PreviewParameter(_PPP_LoadingDialog::class) pp: _PP_LoadingDialog) {
    UtradeTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(20.dp),
            contentAlignment = Alignment.Center
        ) {
            // The message comes from the preview parameter provider, so each value it supplies
            // gets its own preview.
            LoadingDialog(pp.message)
        }
    }
}
