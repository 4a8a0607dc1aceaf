/*
 * Sends a language-change request for push notifications through MobileInfoServletChangeLanguage,
 * passing product, token, uid and lang unchanged, nulls included.
 */
package com.talrotia.app.utrade.data.domain.notification

import com.talrotia.app.utrade.shared.api.gateway2.notification.MobileInfoServletChangeLanguage
import com.talrotia.app.utrade.shared.api.gateway2.notification.MobileInfoServletChangeLanguageRequestParameter
import javax.inject.Inject

class PostGatewayNotificationChangeLanguageUseCase @Inject constructor() {
    suspend operator fun invoke(product: String?, token: String?, uid: String?, lang: String?) {
        // The servlet's result is discarded, so callers get no success or failure signal.
        MobileInfoServletChangeLanguage.sendRequest(
            MobileInfoServletChangeLanguageRequestParameter(product, token, uid, lang)
        )
    }
}
