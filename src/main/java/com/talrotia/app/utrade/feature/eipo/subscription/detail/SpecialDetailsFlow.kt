/*
 * Maps each EIPO id onto the details request flow. The app locale, session id and domain choice
 * are read from the view model's context and session handler at the moment each id arrives, not
 * once up front.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData
import com.talrotia.app.utrade.data.domain.eipo.GetEipoDetailsDataUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Loads the EIPO details for the latest id; a missing or empty id yields an error result.
 */
class SpecialDetailsFlow(
    private val getEipoData: GetEipoDetailsDataUseCase,
    private val viewModel: EipoSubscriptionInputViewModel,
) : suspend (FlowCollector<ApiResult<EipoDetailData>>, String?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<ApiResult<EipoDetailData>>, id: String?) {
        // An empty string is treated like null, so no request is sent; collectors instead see a
        // single ApiResult.Error built with its default arguments.
        if (!id.isNullOrEmpty()) {
            flowCollector.emitAll(
                getEipoData.invoke(
                    getCurrentAppLocale(viewModel.context),
                    id,
                    viewModel.loginSessionHandler.getSessionId(),
                    viewModel.loginSessionHandler.isUseCnDomain()
                )
            )
        } else
            flowCollector.emitAll(flowOf(ApiResult.Error()))
    }
}
