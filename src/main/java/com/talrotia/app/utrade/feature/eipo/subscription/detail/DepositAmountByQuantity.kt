/*
 * Turns the latest selected quantity data into a deposit amount flow by chaining it through
 * depositAmountByLoan.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

fun EipoSubscriptionInputViewModel.depositAmountByQuantity(
    state: ApiResult<EipoDetailData>,
    type: LoanFinancingType
): Flow<Double> {
    // flatMapLatest cancels the previous loan-based flow whenever a new selection arrives.
    return selectedQuantityAmountData.flatMapLatest { selectedData ->
        depositAmountByLoan(state, selectedData, type)
    }
}
