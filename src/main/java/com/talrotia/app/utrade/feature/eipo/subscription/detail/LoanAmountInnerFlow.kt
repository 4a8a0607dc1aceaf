package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoQuantityAmountData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Transform applied to the latest input value.
 * Converts each Double input into a flow of Double?,
 * which emits values based on the calculation of [loanAmountUpdateFlow].
 *
 * @see loanAmountUpdateFlow
 */
class LoanAmountInnerFlow(
    private val state: ApiResult<*>,
    private val selectedData: EipoQuantityAmountData,
    private val viewModel: EipoSubscriptionInputViewModel,
    private val type: LoanFinancingType,
) : suspend (FlowCollector<Double?>, Double) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Double?>, it: Double) {
        // Each input value runs the calculation inside its own flow, so the outer transformLatest
        // can cancel it partway when a newer value arrives.
        flowCollector.emitAll(flow { loanAmountUpdateFlow(state, selectedData, viewModel, type, it) })
    }
}
