/*
 * Builds a flow that first emits a placeholder map for four fixed connect codes, then requests
 * quota data for those codes and emits the same map again after handing each returned entry to
 * updateWith on the matching placeholder. An error response is thrown rather than emitted.
 * asApiResult then wraps the flow's output, and flowOn runs the request and mapping on the IO
 * dispatcher.
 */
package com.talrotia.app.utrade.data.domain.market.shsz

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.StockConnectQuotaData
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.stock_connect.QuoteQuotaDL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetMarketStockConnectQuotaDataUseCase @Inject constructor() {
    operator fun invoke(): Flow<ApiResult<Map<String, StockConnectQuotaData>>> = flow {

        val codes = hkConnectShCodes
            .plus(hkConnectSzCodes)
        // Emit empty entries for every code before the quota request completes
        val currentMap = codes
            .associateWith { StockConnectQuotaData(it) }
        emit(currentMap)

        val requestParam = MultiCodeQuoteseRequestParameter(
            codes
        )
        // Throwing here ends the flow after the placeholder emission and leaves the failure to
        // asApiResult.
        when (val response = QuoteQuotaDL.sendRequest(requestParam)) {
            is HttpApi.Result.Error -> throw response.toDefaultException()
            is HttpApi.Result.Success -> {
                response.data
                    .entries
                    .mapNotNull {
                        // Entries with a null or empty s_Code are dropped. A turnover that isn't
                        // numeric text, such as "abc", becomes null, and returned codes absent
                        // from currentMap are ignored.
                        StockConnectQuotaData(
                            code = it.s_Code?.ifEmpty { null} ?: return@mapNotNull null,
                            turnover = it.QOD_Turnover?.toDoubleOrNull(),
                        )
                    }
                    .forEach { s ->
                        currentMap[s.code]
                            ?.updateWith(s)
                    }
                // The same map instance is emitted twice, so this emission carries whatever
                // updateWith did to its entries.
                emit(currentMap)
            }
        }
    }.asApiResult().flowOn(Dispatchers.IO)

    companion object {
        private const val CODE_HBT = "HSIS.HBT"
        private const val CODE_HST = "HSIS.HST"
        private const val CODE_KBT = "HSIS.KBT"
        private const val CODE_KST = "HSIS.KST"
        // invoke concatenates both lists, which fixes the request and the map to these four codes.
        private val hkConnectShCodes = listOf(CODE_HBT, CODE_HST)
        private val hkConnectSzCodes = listOf(CODE_KBT, CODE_KST)
    }
}
