package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData
import com.talrotia.app.shared.dclb.model.eipo.EipoQuantityAmountData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Calculates deposit amount based on loan amount and handling fee.
 */
fun depositAmountFlow(
    state: ApiResult<EipoDetailData>,
    selectedData: EipoQuantityAmountData?,
    type: LoanFinancingType,
    loanAmount: Double
): Flow<Double> = flow {
    // 1️⃣ handlingFee
    val handlingFee = state.successData?.handlingFee?.takeUnless(Double::isNaN) ?: 0.0

    // 2️⃣ base deposit from selected data
    var deposit = selectedData?.amount?.takeUnless(Double::isNaN) ?: 0.0

    // 3️⃣ subtract loan amount logic
    when (type) {
        // NA and NO_LOAN_REQUIRED ignore loanAmount, so the deposit is the full selected amount
        // plus fee.
        LoanFinancingType.NA,
        LoanFinancingType.NO_LOAN_REQUIRED -> { /* do nothing */ }

        else -> if (!loanAmount.isNaN()) {
            // A NaN loan is skipped. Example: 10000 - 9000 + 100 fee = 1100.
            deposit -= loanAmount
        }
    }

    // 4️⃣ emit final result
    emit(deposit + handlingFee)
}
