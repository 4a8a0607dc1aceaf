/*
 * Defines the IPO Enquiry gateway call. It pairs IpoEnquiryRequestParameter with
 * IpoEnquiryResponseData, builds the URL from the build variant's trade domain, and wraps the
 * generated response serializer once for all instances.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

/**
 * IPO Enquiry
 */
class IpoEnquiry(
    private val isUseCnDomain: Boolean = false
) : GatewayApi<IpoEnquiryRequestParameter, IpoEnquiryResponseData>() {

    companion object {
        private val _responseJsonDeserializer: DeserializationStrategy<IpoEnquiryResponseData> =
            DecodeAllNestedStringElementsSerializer(IpoEnquiryResponseData.serializer())
    }

    /**
     * The getter runs on every read, so a change to UtradeSharedModuleBuildVariant.current takes
     * effect on the next request.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "IPOEnquiry"

    /**
     * Points at the companion's single wrapped serializer, not a new one per instance.
     */
    override val responseJsonDeserializer: DeserializationStrategy<IpoEnquiryResponseData> = _responseJsonDeserializer
}
