/*
 * Three composables show the client-version dialogs through UtradeMessageDialog, and all of them
 * use the same version-check title. The force-update and new-version dialogs open the market only
 * when ClientVersionHandler reports it installed. If the market is missing or opening it throws,
 * they write a ForceUpdateFailedDialogData into the shared MutableState, which
 * ForceUpdateFailedDialogModal watches to show a follow-up dialog. Both dialogs then call
 * onDismissRequest, so the first dialog closes while the follow-up, if any, appears. The forced
 * path marks failures to exit the app, while the optional path lets the user keep going.
 */
package com.talrotia.app.utrade.compose.dialog.check_client_version

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.client_version.ClientVersionHandler
import com.talrotia.app.utrade.util.invoke

@Composable
fun ForceUpdateDialogModal(
    onDismissRequest: () -> Unit,
    context: Context,
    forceUpdateFailedDialogMessage: MutableState<ForceUpdateFailedDialogData?>,
) {
    UtradeMessageDialog(
        onDismissRequest = onDismissRequest,
        title = SR.strings.check_client_version_title(),
        message = SR.strings.check_client_version_code_N(),
        buttonRight = DialogButton(
            text = SR.strings.action_update(),
            onClick = {
                // For Market is exist
                if (ClientVersionHandler.isMarketAppInstalled(context)) {
                    // runCatching sends any exception from goToMarket to onFailure instead of
                    // letting it escape the click handler.
                    runCatching {
                        ClientVersionHandler.goToMarket(context)
                    }.onSuccess {
                        // The app exits only after the market launch returned normally, so the
                        // user cannot keep using the outdated version.
                        ClientVersionHandler.exitApplication()
                    }.onFailure {
                        // Force exit
                        forceUpdateFailedDialogMessage.value = ForceUpdateFailedDialogData(
                            message = SR.strings.check_client_version_android_launch_market_failed.getString(context),
                            isExitApp = true,
                        )
                    }
                } else {
                    // isExitApp true makes the follow-up dialog's close button exit as well, so a
                    // forced update never ends with the app still running.
                    forceUpdateFailedDialogMessage.value = ForceUpdateFailedDialogData(
                        message = SR.strings.check_client_version_android_market_not_found.getString(context),
                        isExitApp = true,
                    )
                }
                onDismissRequest()
            },
        )
    )
}

@Composable
fun NewVersionAvailableDialogModal(
    onDismissRequest: () -> Unit,
    context: Context,
    forceUpdateFailedDialogMessage: MutableState<ForceUpdateFailedDialogData?>,
) {
    UtradeMessageDialog(
        onDismissRequest = onDismissRequest,
        title = SR.strings.check_client_version_title(),
        message = SR.strings.check_client_version_code_D(),
        buttonLeft = DialogButton(
            text = SR.strings.action_cancel(),
        ),
        buttonRight = DialogButton(
            text = SR.strings.action_confirm(),
            onClick = {
                // For Market is exist
                if (ClientVersionHandler.isMarketAppInstalled(context)) {
                    // There is no onSuccess here because this update is optional, so after a
                    // successful market launch the app stays open.
                    runCatching {
                        ClientVersionHandler.goToMarket(context)
                    }.onFailure {
                        // isExitApp false means closing the failure dialog leaves the app running.
                        forceUpdateFailedDialogMessage.value = ForceUpdateFailedDialogData(
                            message = SR.strings.check_client_version_android_launch_market_failed.getString(context),
                            isExitApp = false,
                        )
                    }
                } else {
                    forceUpdateFailedDialogMessage.value = ForceUpdateFailedDialogData(
                        message = SR.strings.check_client_version_android_market_not_found.getString(context),
                        isExitApp = false,
                    )
                }
                onDismissRequest()
            }
        )
    )
}

@Composable
fun AppTerminateDialogModal(
    onDismissRequest: () -> Unit,
    isAppTermination: Boolean,
) {
    // Both messages lead to the same close button, which always calls exitApplication before
    // dismissing.
    UtradeMessageDialog(
        onDismissRequest = onDismissRequest,
        title = SR.strings.check_client_version_title(),
        message = if (isAppTermination) {
            // When isAppTermination is true, the termination text is shown, and when it is false,
            // the unsupported-OS text is shown.
            SR.strings.check_client_version_app_termination()
        } else {
            SR.strings.check_client_version_os_unsupported()
        },
        buttonRight = DialogButton(
            text = SR.strings.check_client_version_close(),
            onClick = {
                ClientVersionHandler.exitApplication()
                onDismissRequest()
            },
        )
    )
}
