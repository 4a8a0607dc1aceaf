/*
 * Binds the CashInOutHistory endpoint to its request and response types for the gateway base,
 * supplying a URL and a response decoder.
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.model.edda.CashInOutHistoryStruct

import kotlinx.serialization.DeserializationStrategy

class CashInOutHistory(private val isUseCnDomain: Boolean = false) : GatewayApi<CashInOutHistoryRequestParameter, CashInOutHistoryStruct>() {
    /**
     * This is read through a getter, so the domain follows the current build variant and the flag
     * at each access. The name is appended with no separator.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "CashInOutHistory"

    override val responseJsonDeserializer: DeserializationStrategy<CashInOutHistoryStruct> = _responseJsonDeserializer

    companion object {
        private val _responseJsonDeserializer: DeserializationStrategy<CashInOutHistoryStruct> =
            DecodeAllNestedStringElementsSerializer(CashInOutHistoryStruct.serializer())
    }

}
