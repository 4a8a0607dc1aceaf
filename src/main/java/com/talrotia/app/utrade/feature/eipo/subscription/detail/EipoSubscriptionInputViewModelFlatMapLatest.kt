package com.talrotia.app.utrade.feature.eipo.subscription.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Each new uiState value cancels the transform still running for the previous one, so only the
 * latest state reaches collector.
 */
class EipoSubscriptionInputViewModelFlatMapLatest(
    private val model: EipoSubscriptionInputViewModel,
) {
    // Re-subscribes to the UI state for the given loan financing type, dropping the previous subscription.
    suspend fun collect(
        collector: FlowCollector<EipoSubscriptionInputUiState>,
        type: LoanFinancingType,
    ) = collector.emitAll(model.uiState.transformLatest(model.inputViewModelDepositAmountFlatMapLatest(type)))
}
