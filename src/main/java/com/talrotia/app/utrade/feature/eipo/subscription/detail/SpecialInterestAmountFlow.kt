/*
 * Chooses, per loan financing type, between a constant NaN and a live interest amount stream. The
 * type here is nullable, and null falls to the else branch and follows the UI state.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Emits NaN when no loan applies, otherwise the interest amount derived from the latest UI state.
 */
class SpecialInterestAmountFlow(private val viewModel: EipoSubscriptionInputViewModel) : suspend (FlowCollector<Double?>, LoanFinancingType?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Double?>, type: LoanFinancingType?) {
        when (type) {
            LoanFinancingType.NA, LoanFinancingType.NO_LOAN_REQUIRED -> {
                flowCollector.emitAll(flowOf(Double.NaN))
            }
            else -> {
                // transformLatest cancels the work for a superseded UI state, so only the newest
                // state yields an amount.
                flowCollector.emitAll(viewModel.uiState.transformLatest(InterestAmountStateFlow(viewModel)))
            }
        }
    }
}
