/*
 * Base for calls to the MobileInfoServlet endpoint on the gateway2 domain. A subclass fixes only
 * its request parameter type, while the URL and response decoding are shared. Responses are
 * decoded as MobileInfoServletResponseData through DecodeAllNestedStringElementsSerializer.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import kotlinx.serialization.DeserializationStrategy

abstract class MobileInfoServlet<
        REQUEST : MobileInfoServletRequestParameter,
        > : Gateway2Api<REQUEST, MobileInfoServletResponseData>() {

    override val baseUrl: String
        get() {
            // The getter rebuilds this on every read, so the domain follows the build variant
            // current at request time.
            return "${UtradeSharedModuleBuildVariant.current.gateway2ApiDomain}MessageManager/MobileInfoServlet"
        }


    override val responseJsonDeserializer: DeserializationStrategy<MobileInfoServletResponseData> =
        _responseJsonDeserializer

    companion object {
        /**
         * Built once in the companion and shared by every subclass, so each endpoint object reuses
         * the same wrapped serializer.
         */
        private val _responseJsonDeserializer: DeserializationStrategy<MobileInfoServletResponseData> =
            DecodeAllNestedStringElementsSerializer(MobileInfoServletResponseData.serializer())
    }
}
