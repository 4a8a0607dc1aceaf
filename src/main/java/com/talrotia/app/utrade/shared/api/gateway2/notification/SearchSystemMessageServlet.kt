/*
 * Defines a POST endpoint that sends a SearchSystemMessageServletRequestParameter and decodes the
 * reply as GatewayNotificationResponseData. Its URL joins the current build variant's gateway2
 * domain with a fixed path.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import kotlinx.serialization.DeserializationStrategy

object SearchSystemMessageServlet : Gateway2Api<SearchSystemMessageServletRequestParameter, GatewayNotificationResponseData>(HttpApi.HttpMethod.POST) {
    /**
     * This is a getter, so the domain is looked up from UtradeSharedModuleBuildVariant.current
     * each time the URL is read.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.gateway2ApiDomain}MessageManager/SearchSystemMessageServlet"
    /**
     * The serializer is created once, when the object is initialised.
     */
    override val responseJsonDeserializer: DeserializationStrategy<GatewayNotificationResponseData> =
        GatewayNotificationResponseData.serializer()
}
