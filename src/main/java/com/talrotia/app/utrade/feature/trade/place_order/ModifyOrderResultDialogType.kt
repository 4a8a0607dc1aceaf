/*
 * Models three order-modification outcomes as message dialog types: success carrying a reference
 * number, another result carrying an error code and message, or a bare failure.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import com.talrotia.app.utrade.compose.dialog.MessageDialogType

sealed interface ModifyOrderResultDialogType : MessageDialogType {
    data class ModifyOrderResultSuccess(
        val refNumber: String?
    ) : ModifyOrderResultDialogType

    data class ModifyOrderResultOther(
        val errorCode: String?,
        val errorMessage: String?
    ) : ModifyOrderResultDialogType

    data object ModifyOrderResultFailed : ModifyOrderResultDialogType
}
