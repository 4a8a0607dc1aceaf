/*
 * Supplies the global market screen with forex and commodities quote results and a remark tied to
 * their response time. Each result is a restartable state flow that starts as Loading and runs its
 * use case over the fixed option lists. The remark is recomputed from both results whenever either
 * one changes. refresh restarts both results.
 */
package com.talrotia.app.utrade.feature.market.global

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.util.latestOrNull
import com.talrotia.app.utrade.data.domain.market.GetMarketCommoditiesDataUseCase
import com.talrotia.app.utrade.data.domain.market.GetMarketForexDataUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class MarketGlobalViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getForexData: GetMarketForexDataUseCase,
    getCommoditiesData: GetMarketCommoditiesDataUseCase
) : ViewModel() {
    /**
     * Shared with SharingStarted.WhileSubscribed(100), so the upstream is only kept running while
     * collected, stopping 100 ms after the last collector leaves.
     */
    val forexApiResult: RestartableStateFlow<ApiResult<List<MarketForexData>>> = getForexData(MarketForexOptions.options).restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(stopTimeoutMillis = 100),
        ApiResult.Loading
    )

    val commoditiesApiResult: RestartableStateFlow<ApiResult<List<MarketCommoditiesData>>> = getCommoditiesData(MarketCommoditiesOptions.options).restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(stopTimeoutMillis = 100),
        ApiResult.Loading
    )

    /**
     * listOfNotNull drops a result with no success timestamp, for example one still Loading, so
     * latestOrNull gets zero, one or two values. A null from createApiResponseTimestamp falls back
     * to an empty string in the remark. Because both inputs are state flows with initial values,
     * combine can emit without waiting for a request to finish.
     */
    val quotationAccessRightRemarks: Flow<String> =
        combine(forexApiResult, commoditiesApiResult) { forexResult, commoditiesResult ->
            latestOrNull(
                listOfNotNull(
                    forexResult.successZonedLocalDateTime,
                    commoditiesResult.successZonedLocalDateTime
                )
            )
        }.map { apiResponseTimestamp ->
            QuotationAccessRightRemark.Market.General.Global.getStringDesc(QuoteseApi.createApiResponseTimestamp(apiResponseTimestamp) ?: "")
                .toString(applicationContext)
        }

    /**
     * Restarts forex first, then commodities. The returned Job lets the caller wait on or cancel
     * the restart.
     */
    fun refresh(): Job = viewModelScope.launch {
        forexApiResult.restart()
        commoditiesApiResult.restart()
    }
}
