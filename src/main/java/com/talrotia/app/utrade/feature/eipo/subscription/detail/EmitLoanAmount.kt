/*
 * Maps each selected quantity-amount entry to a loan amount for the given financing type and
 * detail state.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

private suspend fun EipoSubscriptionInputViewModel.emitLoanAmount(
    collector: FlowCollector<Double>,
    state: ApiResult<EipoDetailData>,
    type: LoanFinancingType,
) {
    // loanAmountSelected supplies the transform, and a newer selection cancels work still running
    // for the previous one.
    collector.emitAll(selectedQuantityAmountData.transformLatest(loanAmountSelected(this, state, type)))
}
