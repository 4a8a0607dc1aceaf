/*
 * Two previews of the token app download dialog with every callback a no-op: one shows the
 * agreement with an empty revision date, the other hides it and passes a fixed date.
 */
package com.talrotia.app.utrade.feature.login.tfa

import androidx.compose.runtime.Composable

object `ComposableSingletons$UtradeTokenAppDownloadDialogKt` {

    /**
     * Agreement shown, so the empty revision date is what gets rendered.
     */
    internal var lambda_1: @Composable () -> Unit = {
        UtradeTokenAppDownloadDialog(
            onDownload = { Unit },
            onSwitchToExistingToken = { Unit },
            onConfirmAgreement = {},
            onShowAgreementChanged = { Unit },
            showAgreement = true,
            revisionDate = ""
        )
    }

    /**
     * Agreement hidden, with a date filled in.
     */
    internal var lambda_2: @Composable () -> Unit = {
        UtradeTokenAppDownloadDialog(
            onDownload = { Unit },
            onSwitchToExistingToken = { Unit },
            onConfirmAgreement = {},
            onShowAgreementChanged = { Unit },
            showAgreement = false,
            revisionDate = "2024/09/11"
        )
    }
}
