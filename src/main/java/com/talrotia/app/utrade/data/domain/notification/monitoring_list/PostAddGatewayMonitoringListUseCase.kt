/*
 * Adds stock codes to a monitoring list for a uid and pid on the gateway and exposes the outcome
 * as a Flow of ApiResult<Boolean> tagged Snapshot.RealTime, run on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.notification.monitoring_list

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list.AddMonitoringListServlet
import com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list.AddMonitoringListServletRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

class PostAddGatewayMonitoringListUseCase @Inject constructor() {
    operator fun invoke(
        uid: String?,
        pid: String,
        stockCodes: List<String>,
    ): Flow<ApiResult<Boolean>> {
        return flow<Pair<Boolean, LocalDateTime>> {
            // An empty list fails the flow before any request is sent, because the exception is
            // thrown inside the flow body.
            if (stockCodes.isEmpty()) throw Exception("Empty stockCodes")
            val result = AddMonitoringListServlet.sendRequest(
                AddMonitoringListServletRequestParameter(
                    uid = uid, pid = pid, stockCodes = stockCodes
                )
            )
            // Success always emits true paired with the local time, and errors are thrown instead,
            // so false is never emitted.
            when (result) {
                is Gateway2Api.Result.Error -> throw result.toDefaultException()
                is Gateway2Api.Result.Success -> {
                    emit(Pair(true, LocalDateTime.getNow()))
                }
            }
        }.toApiResultFlowWithLocalProcessedTime(
            ApiResult.ConnectionTag.Snapshot.RealTime
        ).flowOn(Dispatchers.IO)
    }
}
