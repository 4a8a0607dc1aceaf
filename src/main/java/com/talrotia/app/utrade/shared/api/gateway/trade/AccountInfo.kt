/*
 * Defines the account-info gateway call. It ties AccountInfoRequestParameter to
 * AccountInfoResponseData, builds its URL from the build variant's trade domain, and decodes
 * replies through one shared wrapping deserializer.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi

class AccountInfo(private val isUseCnDomain: Boolean = false) : GatewayApi<AccountInfoRequestParameter, AccountInfoResponseData>() {
    /**
     * Read afresh on each access, so it follows the current build variant; the endpoint name is
     * appended with no separator.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "AccountInfo"

    override val responseJsonDeserializer: DeserializationStrategy<AccountInfoResponseData> =
        Companion._responseJsonDeserializer

    companion object {
        @OptIn(ExperimentalSerializationApi::class)
        private val _responseJsonDeserializer: DeserializationStrategy<AccountInfoResponseData> = DecodeAllNestedStringElementsSerializer(AccountInfoResponseData.serializer())
    }
}
