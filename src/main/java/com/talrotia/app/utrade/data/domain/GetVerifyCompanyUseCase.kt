/*
 * Asks the UMS service whether a company code is supported, emitting loading first and then either
 * the request's error or a Boolean success, all on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.utrade.shared.api.ums.UmsApi
import com.talrotia.app.utrade.shared.api.ums.login.VerifyCompany
import com.talrotia.app.utrade.shared.api.ums.login.VerifyCompanyRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetVerifyCompanyUseCase @Inject constructor() {
    operator fun invoke(
        company: String
    ): Flow<ApiResult<Boolean>> = apiResultFlow {
        emitLoading()
        when(val result = VerifyCompany.sendRequest(VerifyCompanyRequestParameter(company))) {
            is UmsApi.Result.Error -> {
                emitError(result.toDefaultException())
            }
            is UmsApi.Result.Success -> {
                val status = result.data.status
                val mobile = result.data.mobile
                // A company counts as supported when either the status or the mobile flag equals
                // "T", and any other value makes it unsupported.
                val isSupported = status == "T" || mobile == "T"
                emitSuccess(isSupported)
            }
        }
    }.flowOn(Dispatchers.IO)
}
