/*
 * Dialog kinds for the enquiry flow: a fixed BCAN-checking failure, or a message whose title
 * defaults to null when omitted.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

import com.talrotia.app.utrade.compose.dialog.MessageDialogType

sealed interface EipoEnquiryMessageDialogType : MessageDialogType {
    data object BCANCheckingFailed : EipoEnquiryMessageDialogType

    data class DefaultMessageDialogType(
        val title: String? = null,
        val message: String?,
    ) : EipoEnquiryMessageDialogType
}
