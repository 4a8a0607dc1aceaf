/*
 * Asks the gateway to switch a session's language by sending the app locale as a one-letter code,
 * and passes an empty response callback, so the outcome is not acted on.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.general.SwitchLanguage
import com.talrotia.app.utrade.shared.api.gateway.general.SwitchLanguageRequestParameter
import javax.inject.Inject

class PostGatewaySwitchLanguageUseCase @Inject constructor() {
    operator fun invoke(
        appLocale: AppLocale,
        sessionId: String,
        isUseCnDomain: Boolean
    ) {
        SwitchLanguage(isUseCnDomain)
            .sendRequest(
                requestData = SwitchLanguageRequestParameter(
                    sessionId = sessionId,
                    lang = when(appLocale) {
                        AppLocale.TC -> "B"
                        AppLocale.SC -> "G"
                        AppLocale.EN -> "E"
                    }
                )
            ) {}
    }
}
