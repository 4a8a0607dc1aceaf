/*
 * Holds one reused composable lambda that previews the change password screen with fixed account
 * text and three password fields. On each pass that is not skipped, it remembers a no-op back
 * callback and three mutable text states. It then hands them to InternalScreen inside optional
 * trace events. The states survive recomposition, so text typed in the preview is kept.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_password

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$SettingChangePasswordScreenKt` {
    // Preview content of the change password screen with sample account data.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            key = -2038677288,
            tracked = false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-2038677288, changed, -1, "com.talrotia.app.utrade.feature.setting.internal_page.change_password.ComposableSingletons\$SettingChangePasswordScreenKt.lambda-1.<anonymous> (SettingChangePasswordScreen.kt:524)")
                }
                // Each value sits in its own keyed replace group so its remembered slot stays
                // stable. rememberedValue returns Composer.Empty only before the slot is filled,
                // so each value is created once.
                composer.startReplaceGroup(1297299134)
                var onBack = composer.rememberedValue()
                if (onBack == Composer.Empty) {
                    // Storing the lambda means InternalScreen gets the same instance on every
                    // recomposition.
                    onBack = {}
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1297303548)
                var oldPassword = composer.rememberedValue()
                if (oldPassword == Composer.Empty) {
                    // The old password field starts with "12", while the new and confirm fields
                    // below start empty.
                    oldPassword = mutableStateOf("12")
                    composer.updateRememberedValue(oldPassword)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1297305370)
                var newPassword = composer.rememberedValue()
                if (newPassword == Composer.Empty) {
                    newPassword = mutableStateOf("")
                    composer.updateRememberedValue(newPassword)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1297307354)
                var confirmNewPassword = composer.rememberedValue()
                if (confirmNewPassword == Composer.Empty) {
                    confirmNewPassword = mutableStateOf("")
                    composer.updateRememberedValue(confirmNewPassword)
                }
                composer.endReplaceGroup()
                // The arguments are null, the back callback, three account strings, the three
                // states, the composer and fixed flags. The casts restore types lost because
                // remembered values come back as Any?.
                InternalScreen(
                    null,
                    onBack as () -> Unit,
                    "sampleuser3",
                    "000000-000A",
                    "TESTING A/C-3",
                    oldPassword as MutableState<String>,
                    newPassword as MutableState<String>,
                    confirmNewPassword as MutableState<String>,
                    composer,
                    14380464,
                    1,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only when nothing changed and the composer is skipping, so the content
                // already shown is kept.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
