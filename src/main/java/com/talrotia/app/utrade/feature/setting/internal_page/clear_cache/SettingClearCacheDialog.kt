/*
 * Shows a confirmation dialog whose message counts down the seconds published by the view model.
 * The countdown starts when the dialog enters composition, and each button stops it before acting.
 * Cancel only dismisses the dialog. Restart clears the cache at once rather than waiting for the
 * timer to finish and clear it.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.clear_cache

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import dev.icerock.moko.resources.format

@Composable
fun SettingClearCacheDialog(
    onDismissRequest: () -> Unit,
    model: SettingClearCacheViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Keyed on Unit, this runs once per entry into composition, so the recompositions caused by
    // each tick do not restart the timer.
    LaunchedEffect(Unit) {
        model.startTimer()
    }
    UtradeMessageDialog(
        onDismissRequest = onDismissRequest,
        message = SR.strings.setting_clear_cache_message.format(model.remainingSeconds.collectAsStateWithLifecycle().value)
            .toString(context),
        buttonLeft = DialogButton(SR.strings.setting_clear_cache_button_cancel()) {
            model.cancelTimer()
            onDismissRequest()
        },
        buttonRight = DialogButton(SR.strings.setting_clear_cache_button_restart()){
            // Cancelling first stops the timer's onFinish from calling clearCache a second time.
            model.cancelTimer()
            model.clearCache()
            onDismissRequest()
        }
    )
}
