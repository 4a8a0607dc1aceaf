/*
 * Defines the StockInfo gateway call. Its URL follows the current build variant and the
 * constructor flag, and responses are decoded into TradeStockInfoResponseData through a
 * DecodeAllNestedStringElementsSerializer wrapper.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.DecodeAllNestedStringElementsSerializer
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import kotlinx.serialization.DeserializationStrategy

/**
 * @param isUseCnDomain Boolean = false
 */
class StockInfo(
    private val isUseCnDomain: Boolean = false,
) : GatewayApi<TradeStockInfoRequestParameter, TradeStockInfoResponseData>() {

    /**
     * Recomputed on every read, so it follows UtradeSharedModuleBuildVariant.current at call time;
     * "StockInfo" is appended directly, with no separator added.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.getTradeApiDomain(isUseCnDomain) + "StockInfo"

    companion object {
        /**
         * Created once and shared by every StockInfo instance.
         */
        private val _responseJsonDeserializer =
            DecodeAllNestedStringElementsSerializer(TradeStockInfoResponseData.serializer())
    }

    override val responseJsonDeserializer: DeserializationStrategy<TradeStockInfoResponseData>
        get() = _responseJsonDeserializer

}
