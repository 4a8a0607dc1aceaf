/*
 * Sends a request through DeleteMonitoringListServlet to delete the given stock codes for uid and
 * pid, and reports the outcome as a Flow of ApiResult<Boolean>. The cold flow does this work only
 * when it is collected. It runs upstream on Dispatchers.IO and passes its single emission through
 * toApiResultFlowWithLocalProcessedTime, tagged as a real-time snapshot.
 */
package com.talrotia.app.utrade.data.domain.notification.monitoring_list

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list.DeleteMonitoringListServlet
import com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list.DeleteMonitoringListServletRequestParameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime
import javax.inject.Inject

class PostDeleteGatewayMonitoringListUseCase @Inject constructor() {
  operator fun invoke(
    uid: String?,
    pid: String,
    stockCodes: List<String>,
  ): Flow<ApiResult<Boolean>> = flow {
    // An empty list fails fast: the exception is thrown before any request is sent.
    if (stockCodes.isEmpty()) {
      throw Exception("Empty stockCodes")
    }

    when (
      val deleteMonitoringListServletResult =
        DeleteMonitoringListServlet.sendRequest(
          DeleteMonitoringListServletRequestParameter(
            uid,
            pid,
            stockCodes,
          ),
        )
    ) {
      is Gateway2Api.Result.Error -> {
        // An Error result ends the flow with an exception, so nothing is emitted.
        throw deleteMonitoringListServletResult.toDefaultException()
      }

      is Gateway2Api.Result.Success -> {}
    }

    // This line is reached only after a Success result, and it emits true paired with the current
    // local time.
    emit(true to LocalDateTime.getNow())
  }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Snapshot.RealTime)
    .flowOn(Dispatchers.IO)
}
