/*
 * Yields a loan amount per financing type: NA and NO_LOAN_REQUIRED give a single NaN, and other
 * types give a stream recomputed per UI state.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Emits NaN when no loan applies, otherwise the loan amount derived from the latest UI state.
 */
class SpecialLoanTypeFlow(private val viewModel: EipoSubscriptionInputViewModel) : suspend (FlowCollector<Double?>, LoanFinancingType) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Double?>, type: LoanFinancingType) {
        when (type) {
            LoanFinancingType.NA, LoanFinancingType.NO_LOAN_REQUIRED -> {
                flowCollector.emitAll(flowOf(Double.NaN))
            }
            else -> {
                // Unlike the rate and interest variants, the type is passed on to
                // LoanAmountStateFlow, so that computation receives the chosen financing type.
                flowCollector.emitAll(viewModel.uiState.transformLatest(LoanAmountStateFlow(viewModel, type)))
            }
        }
    }
}
