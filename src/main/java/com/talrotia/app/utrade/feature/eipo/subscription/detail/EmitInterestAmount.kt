/*
 * Streams interest amounts, recomputed from fixed detail data and amount each time the view
 * model's interest rate changes.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

private suspend fun EipoSubscriptionInputViewModel.emitInterestAmount(
    collector: FlowCollector<Double>,
    amount: Double,
    data: EipoDetailData,
) {
    // transformLatest cancels the block still running for an older rate, so only the newest rate's
    // amounts are forwarded.
    collector.emitAll(
        interestRate.transformLatest { rate ->
            emitAll(flow(interestAmountBlock(data, rate, amount)))
        },
    )
}
