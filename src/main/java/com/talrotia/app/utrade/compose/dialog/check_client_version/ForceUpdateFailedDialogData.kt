/*
 * Carries a failure message and whether closing it should exit the app.
 */
package com.talrotia.app.utrade.compose.dialog.check_client_version

data class ForceUpdateFailedDialogData(
    val message: String,
    val isExitApp: Boolean = true,
)
