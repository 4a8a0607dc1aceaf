/*
 * Emits one loan amount: the selected amount times the ratio from calculateMarginRatio, read as a
 * percentage.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData
import com.talrotia.app.shared.dclb.model.eipo.EipoQuantityAmountData

import kotlinx.coroutines.flow.FlowCollector

private suspend fun EipoSubscriptionInputViewModel.emitLoanAmountFlow(
    collector: FlowCollector<Double>,
    state: ApiResult<EipoDetailData>,
    selectedData: EipoQuantityAmountData?,
    type: LoanFinancingType,
    inputValue: Double,
) {
    val successData = state.successData
    val loanRatio = successData?.loanRatio ?: 0.0
    // A null or NaN amount becomes 0.0, and a missing loan ratio above also falls back to 0.0.
    val amount = selectedData?.amount.takeIf { it?.isNaN() == false } ?: 0.0

    // For example, an amount of 2,000,000 and a ratio of 40 give 2,000,000 × 40 / 100 = 800,000.
    collector.emit(
        amount * calculateMarginRatio(
            type,
            amount,
            inputValue,
            loanRatio,
        ) / 100.0,
    )
}
