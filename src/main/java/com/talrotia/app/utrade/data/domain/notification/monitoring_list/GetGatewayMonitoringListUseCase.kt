/*
 * Fetches the stock codes on a monitoring list for a uid and pid from the gateway and exposes them
 * as a Flow of ApiResult<List<String>>. Each emission is paired with the local time it was
 * produced. toApiResultFlowWithLocalProcessedTime then uses that time along with the
 * Snapshot.RealTime tag. All of the work runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.notification.monitoring_list

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list.SearchMonitoringListServlet
import com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list.SearchMonitoringListServletRequestParameter
import com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list.SearchMonitoringListServletResponseData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

class GetGatewayMonitoringListUseCase @Inject constructor() {
    operator fun invoke(uid: String?, pid: String): Flow<ApiResult<List<String>>> {
        return flow<Pair<List<String>, LocalDateTime>> {
            val result = SearchMonitoringListServlet.sendRequest(
                SearchMonitoringListServletRequestParameter(
                    uid = uid, pid = pid
                )
            )
            // RespondedError is matched first and yields an empty list instead of a failure, while
            // any other error is thrown as its default exception and ends the flow.
            when (result) {
                is Gateway2Api.Result.RespondedError -> emit(Pair(emptyList(), LocalDateTime.getNow()))
                is Gateway2Api.Result.Error -> throw result.toDefaultException()
                is Gateway2Api.Result.Success -> {
                    // Entries without a stock code are dropped, and a null dataList gives an empty
                    // list, so the emitted list is never null.
                    val stockCodeList =
                        (result.data as SearchMonitoringListServletResponseData).dataList?.mapNotNull { it.stockCode }
                            ?: emptyList()
                    emit(Pair(stockCodeList, LocalDateTime.getNow()))
                }
            }
        }.toApiResultFlowWithLocalProcessedTime(
            ApiResult.ConnectionTag.Snapshot.RealTime
        ).flowOn(Dispatchers.IO)
    }
}
