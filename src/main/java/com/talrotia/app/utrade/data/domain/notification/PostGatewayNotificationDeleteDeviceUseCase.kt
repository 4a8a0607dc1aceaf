/*
 * Asks the gateway to delete the device registration for a token and reports the outcome as a Flow
 * of ApiResult<Boolean>, with the request run on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.notification

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import com.talrotia.app.utrade.shared.api.gateway2.notification.DeleteDeviceServlet
import com.talrotia.app.utrade.shared.api.gateway2.notification.DeleteDeviceServletRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PostGatewayNotificationDeleteDeviceUseCase @Inject constructor() {
    operator fun invoke(token: String?): Flow<ApiResult<Boolean>> {
        return flow<Boolean> {
            val result = DeleteDeviceServlet.sendRequest(
                DeleteDeviceServletRequestParameter(token)
            )
            // A gateway Error is emitted as false rather than thrown, so asApiResult receives an
            // ordinary value instead of a failure.
            when (result) {
                is Gateway2Api.Result.Error -> emit(false)
                is Gateway2Api.Result.Success -> emit(true)
            }
        }.asApiResult()
            .flowOn(Dispatchers.IO)
    }
}
