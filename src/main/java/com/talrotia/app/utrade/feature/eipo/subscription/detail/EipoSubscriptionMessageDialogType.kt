/*
 * The set of message dialogs the subscription input screen can show, as closed MessageDialogType
 * variants, so a when over them can be checked for exhaustiveness.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.utrade.compose.dialog.MessageDialogType

sealed interface EipoSubscriptionMessageDialogType : MessageDialogType {
    /**
     * Title defaults to null, but message has no default and must be passed, even when it is null.
     */
    data class Default(
        val title: String? = null,
        val message: String?,
    ) : EipoSubscriptionMessageDialogType

    data class ConfirmInput(
        val ipoId: String?,
        val quantity: String,
        val marginRatio: String,
    ) : EipoSubscriptionMessageDialogType

    data object InvalidInput : EipoSubscriptionMessageDialogType

    data object SubscriptionNotAllow : EipoSubscriptionMessageDialogType

    data class SubscriptionFailed(val message: String?) : EipoSubscriptionMessageDialogType

    data object SubscriptionSuccess : EipoSubscriptionMessageDialogType
}
