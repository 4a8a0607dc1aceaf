/*
 * Asks the gateway whether the given client version may run and turns the answer into a
 * CheckClientVersionStatus flow on the IO dispatcher. Every request carries the fixed channel
 * constant along with the caller's version and imei. Both a responded error and a successful
 * response are mapped through parseStatus. The flow therefore emits at most one status, and none
 * when the code is missing or unlisted. Transport errors are thrown inside the flow and handed to
 * asApiResult.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.general.CheckClientVersion
import com.talrotia.app.utrade.shared.api.gateway.general.CheckClientVersionRequestParameter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCheckClientVersionUseCase @Inject constructor() {

    operator fun invoke(clientVersion: String, imei: String): Flow<ApiResult<CheckClientVersionStatus>> {
        return flow {
            when (
                val result = CheckClientVersion.sendRequest(
                    CheckClientVersionRequestParameter(CLIENT_CHANNEL, clientVersion, imei)
                )
            ) {
                is GatewayApi.Result.RespondedError -> {
                    // A responded error still carries a status code, so statuses such as a forced
                    // update can arrive this way.
                    val respondedErrorStatus = parseStatus(result.errorCode)
                    respondedErrorStatus?.let { emit(it) }
                }
                is GatewayApi.Result.Error -> {
                    throw result.toDefaultException()
                }
                is GatewayApi.Result.Success -> {
                    val responseErrorCode = result.data.errorCode
                    val responseReturnCode = result.data.returnCode
                    // errorCode takes precedence: when it is non-empty but not a listed code,
                    // returnCode is not consulted and nothing is emitted.
                    if (!responseErrorCode.isNullOrEmpty()) {
                        val checkClientVersionStatus = parseStatus(responseErrorCode)
                        checkClientVersionStatus?.let { emit(it) }
                    } else if (!responseReturnCode.isNullOrEmpty()) {
                        val checkClientVersionStatus = parseStatus(responseReturnCode)
                        checkClientVersionStatus?.let { emit(it) }
                    }
                }
            }
        }.asApiResult().flowOn(Dispatchers.IO)
    }

    companion object {
        private const val CLIENT_CHANNEL = "ANP"

        /**
         * Matching ignores case, so rtn00005 also gives ForceUpdate. Null, empty or unlisted codes
         * give null, which the callers above treat as no status to emit.
         */
        fun parseStatus(code: String?): CheckClientVersionStatus? {
            return when {
                code.isNullOrEmpty() -> {
                    null
                }
                code.equals("RTN00000", ignoreCase = true) -> {
                    CheckClientVersionStatus.Approved
                }
                code.equals("RTN00005", ignoreCase = true) -> {
                    CheckClientVersionStatus.ForceUpdate
                }
                code.equals("RTN00006", ignoreCase = true) -> {
                    CheckClientVersionStatus.NewVersionAvailable
                }
                code.equals("RTN00008", ignoreCase = true) -> {
                    CheckClientVersionStatus.AppTermination
                }
                code.equals("RTN00009", ignoreCase = true) -> {
                    CheckClientVersionStatus.UnwantedOsVersion
                }
                else -> {
                    null
                }
            }
        }
    }
}
