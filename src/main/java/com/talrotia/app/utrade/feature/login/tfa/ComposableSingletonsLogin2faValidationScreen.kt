/*
 * Holds reusable composable lambdas that preview the two-factor validation screen. The first
 * renders the token field's placeholder text. The next six come in pairs, one for each of TOKEN,
 * EMAIL and SMS: the first lambda of a pair draws the screen at a fixed size with no-op callbacks
 * and an empty remembered input, and the second shows that lambda inside a full-width dialog.
 * Because the fields are vars that a dialog lambda reads each time it runs, reassigning a screen
 * lambda changes what its dialog shows.
 */
package com.talrotia.app.utrade.feature.login.tfa

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.tfa.Login2faType

object `ComposableSingletons$Login2faValidationScreenKt` {

    /**
     * Secondary-colored 13sp placeholder with negative letter spacing, so the characters sit
     * slightly closer than the font default.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            text = SR.strings.login_tfa_placeholder_token(),
            color = SR.colors.text_secondary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = -0.4.sp
        )
    }

    // Sample screen sized to 90% of the display width and 40% of its height.
    internal var lambda_2: @Composable () -> Unit = {
        val size = with(LocalDensity.current) {
            val displayMetrics = LocalContext.current.resources.displayMetrics
            // Pixels are scaled before toDp divides by density, so a 1080 by 2400 px display at
            // density 3 gives 972/3 = 324 dp wide and 960/3 = 320 dp high.
            DpSize((displayMetrics.widthPixels * 0.9f).toDp(), (displayMetrics.heightPixels * 0.4f).toDp())
        }
        Login2faValidationScreen(
            Modifier.size(size),
            {},
            {},
            {},
            {},
            Login2faType.TOKEN,
            remember { mutableStateOf("") }
        )
    }

    /**
     * Turning off the platform default width lets the dialog use the explicit size computed in
     * lambda_2 instead of the platform's narrower default.
     */
    internal var lambda_3: @Composable () -> Unit = {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(usePlatformDefaultWidth = false),
            content = lambda_2
        )
    }

    /**
     * Same sizing and no-op wiring as lambda_2, but for the EMAIL type.
     */
    internal var lambda_4: @Composable () -> Unit = {
        val size = with(LocalDensity.current) {
            val displayMetrics = LocalContext.current.resources.displayMetrics
            DpSize((displayMetrics.widthPixels * 0.9f).toDp(), (displayMetrics.heightPixels * 0.4f).toDp())
        }
        Login2faValidationScreen(
            Modifier.size(size),
            {},
            {},
            {},
            {},
            Login2faType.EMAIL,
            remember { mutableStateOf("") }
        )
    }

    /**
     * Dialog wrapper for the EMAIL screen, read from lambda_4 when this lambda runs.
     */
    internal var lambda_5: @Composable () -> Unit = {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(usePlatformDefaultWidth = false),
            content = lambda_4
        )
    }

    /**
     * Same as lambda_2 for the SMS type.
     */
    internal var lambda_6: @Composable () -> Unit = {
        val size = with(LocalDensity.current) {
            val displayMetrics = LocalContext.current.resources.displayMetrics
            DpSize((displayMetrics.widthPixels * 0.9f).toDp(), (displayMetrics.heightPixels * 0.4f).toDp())
        }
        Login2faValidationScreen(
            Modifier.size(size),
            {},
            {},
            {},
            {},
            Login2faType.SMS,
            remember { mutableStateOf("") }
        )
    }

    /**
     * Dialog wrapper for the SMS screen in lambda_6.
     */
    internal var lambda_7: @Composable () -> Unit = {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(usePlatformDefaultWidth = false),
            content = lambda_6
        )
    }
}
