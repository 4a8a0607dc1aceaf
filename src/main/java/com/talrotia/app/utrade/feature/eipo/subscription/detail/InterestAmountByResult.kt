/*
 * Maps each emitted loan amount to an interest amount flow using the detail data taken from one
 * ApiResult.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

fun EipoSubscriptionInputViewModel.interestAmountByResult(
    result: ApiResult<EipoDetailData>
): Flow<Double> {
    val data = result.successData
    // Each new loan amount cancels the previous inner interest flow.
    return loanAmount.flatMapLatest { amount ->
        interestAmountByLoan(data, amount)
    }
}
