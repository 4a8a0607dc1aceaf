/*
 * Registers or updates notification settings for a device and reports success through a callback
 * instead of a return value.
 */
package com.talrotia.app.utrade.data.domain.notification

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import com.talrotia.app.utrade.shared.api.gateway2.notification.MobileInfoServletRegistration
import com.talrotia.app.utrade.shared.api.gateway2.notification.MobileInfoServletRegistrationRequestParameter
import javax.inject.Inject

class PostGatewayNotificationRegistrationUseCase @Inject constructor() {
    suspend operator fun invoke(
        product: String?,
        token: String?,
        uid: String?,
        messageTypeId: List<String>,
        isOn: Boolean,
        lang: String?,
        callback: (success: Boolean) -> Unit
    ) {
        // Ids are sent comma-joined, and status repeats the single flag once per id in the same
        // order; for example, ids ["A","B"] with isOn true give "A,B" and "on,on".
        val result = MobileInfoServletRegistration.sendRequest(
            MobileInfoServletRegistrationRequestParameter(
                product = product,
                token = token,
                uid = uid,
                messageTypeId = messageTypeId.joinToString(","),
                status = messageTypeId.joinToString(",") { if (isOn) "on" else "off" },
                lang = lang,
            )
        )
        // The callback runs in the calling coroutine after the request finishes, and gets false on
        // an error result.
        when (result) {
            is Gateway2Api.Result.Error -> callback(false)
            is Gateway2Api.Result.Success -> callback(true)
        }
    }
}
