package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

fun EipoSubscriptionInputViewModel.depositAmountByQuantity(
    state: ApiResult<EipoDetailData>,
    type: LoanFinancingType
): Flow<Double> {
    val data = selectedQuantityAmountData
    // flatMapLatest cancels the loan-driven flow on each new selection, so only the latest
    // quantity emits.
    return data.flatMapLatest { selectedData ->
        depositAmountByLoan(state, selectedData, type)
    }
}
