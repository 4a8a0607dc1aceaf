package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoQuantityAmountData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * For each selected quantity, switches to the latest input value and
 * emits the loan amount computed by [LoanAmountInnerFlow].
 */
class LoanAmountOuterFlow(
    private val viewModel: EipoSubscriptionInputViewModel,
    private val state: ApiResult<*>,
    private val type: LoanFinancingType,
) : suspend (FlowCollector<Double?>, EipoQuantityAmountData) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Double?>, selectedData: EipoQuantityAmountData) {
        // emitAll keeps forwarding amounts for this quantity until an enclosing transformLatest
        // cancels it; each new input value restarts the calculation below, so stale amounts are
        // never emitted.
        flowCollector.emitAll(viewModel.inputValue.transformLatest(LoanAmountInnerFlow(state, selectedData, viewModel, type)))
    }
}
