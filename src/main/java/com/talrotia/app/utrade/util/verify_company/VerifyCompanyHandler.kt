/*
 * Runs the company verification use case and exposes its latest outcome as a read-only boolean
 * state, which is false until a result arrives.
 */
package com.talrotia.app.utrade.util.verify_company

import android.content.Context
import com.talrotia.app.utrade.data.domain.GetVerifyCompanyUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate

class VerifyCompanyHandler(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val verifyCompany: GetVerifyCompanyUseCase
) {
    private val _verifyCompanyStatus = MutableStateFlow(false)

    val verifyCompanyStatus: StateFlow<Boolean> = _verifyCompanyStatus.asStateFlow()

    suspend fun postVerifyCompany() {
        // Suspends until the use case's flow completes.
        verifyCompany.invoke("uob").collect { result ->
            _verifyCompanyStatus.getAndUpdate {
                // Null or false successData both give false, so a later failed result clears an
                // earlier true.
                result.successData == true
            }
        }
    }

}
