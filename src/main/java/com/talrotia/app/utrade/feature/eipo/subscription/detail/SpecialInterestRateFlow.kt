/*
 * Chooses, per non-null loan financing type, between a one-shot NaN and a rate stream recomputed
 * from the view model's UI state.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Emits NaN when no loan applies, otherwise the interest rate derived from the latest UI state.
 */
class SpecialInterestRateFlow(private val viewModel: EipoSubscriptionInputViewModel) : suspend (FlowCollector<Double?>, LoanFinancingType) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Double?>, type: LoanFinancingType) {
        when (type) {
            LoanFinancingType.NA, LoanFinancingType.NO_LOAN_REQUIRED -> {
                flowCollector.emitAll(flowOf(Double.NaN))
            }
            else -> {
                // transformLatest cancels the rate computation for a superseded UI state, so a
                // stale rate never follows a newer one.
                flowCollector.emitAll(viewModel.uiState.transformLatest(InterestRateStateFlow(viewModel)))
            }
        }
    }
}
