package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData
import com.talrotia.app.shared.dclb.model.eipo.EipoQuantityAmountData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Computes deposit amount based on EipoDetailData state, selected quantity,
 * loan amount, and financing loan type.
 * Reactively updates when loanAmount changes.
 */
fun EipoSubscriptionInputViewModel.depositAmountByLoan(
    state: ApiResult<EipoDetailData>,
    selectedData: EipoQuantityAmountData?,
    type: LoanFinancingType
): Flow<Double> {
    // 2️⃣ Loan amount flow
    val loanAmountFlow: Flow<Double> = loanAmount

    // 3️⃣ combine loanAmount flow into depositAmountFlow
    return loanAmountFlow.flatMapLatest { loan ->
        depositAmountFlow(state, selectedData, type, loan)
    }
}
