/*
 * Turns each loan amount from the view model into an interest rate, looked up from the detail
 * state's interest table and basic rate.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

private suspend fun EipoSubscriptionInputViewModel.emitInterestRate(
    collector: FlowCollector<Double>,
    state: ApiResult<EipoDetailData>,
) {
    // A newer loan amount drops any unfinished computation for the previous one.
    collector.emitAll(
        loanAmount.transformLatest { amount ->
            emitAll(
                flow {
                    val successData = state.successData
                    // When successData is null, the table is empty and the basic rate is null.
                    val interestTable = successData?.interestTable.orEmpty()
                    val basicRate = successData?.basicIntRate
                    // A null result is emitted as NaN, so collectors must test for NaN rather than
                    // null.
                    emit(
                        calculateInterestRate(
                            amount,
                            interestTable,
                            basicRate,
                        ) ?: Double.NaN,
                    )
                },
            )
        },
    )
}
