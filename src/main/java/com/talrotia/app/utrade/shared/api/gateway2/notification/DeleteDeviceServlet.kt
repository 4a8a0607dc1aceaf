/*
 * Binds the MessageManager/DeleteDeviceServlet endpoint to its request and response types, giving
 * the Gateway2Api base the URL and decoder it needs.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api

import kotlinx.serialization.DeserializationStrategy

object DeleteDeviceServlet : Gateway2Api<DeleteDeviceServletRequestParameter, DeleteDeviceServletResponseData>() {

    /**
     * Computed on every access, so the domain follows whichever build variant is current at call
     * time.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.gateway2ApiDomain}MessageManager/DeleteDeviceServlet"

    override val responseJsonDeserializer: DeserializationStrategy<DeleteDeviceServletResponseData> =
        DecodeAllNestedStringElementsSerializer(DeleteDeviceServletResponseData.serializer())
}
