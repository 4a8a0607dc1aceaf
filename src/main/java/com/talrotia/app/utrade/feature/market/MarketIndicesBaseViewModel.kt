/*
 * Holds the shared state for the index list screens: the price colour setting, a restartable
 * stream of index data and a remark text derived from that stream. The data flow starts as Loading
 * and is driven by the use case; refreshData restarts it, and the remark follows every new result.
 */
package com.talrotia.app.utrade.feature.market

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.IndexListDataBase
import com.talrotia.app.utrade.data.domain.market.hk.GetMarketHkIndicesDataUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class MarketIndicesBaseViewModel(
    applicationContext: Context,
    getMarketIndicesData: GetMarketHkIndicesDataUseCase,
    isLocalIndex: Boolean,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {
    /**
     * Shared eagerly, so the setting is collected from construction on and reads true until the
     * settings flow emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> =
        appSettingsHandler.isPriceUpDownGreenUp().stateIn(viewModelScope, SharingStarted.Eagerly, true)


    /**
     * The HK quotation right is read once when the view model is built; a later change is not seen
     * until the flow is created again.
     */
    val indexDataApiResult: RestartableStateFlow<ApiResult<List<IndexListDataBase>>> = getMarketIndicesData(
        context = applicationContext,
        quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
        isLocalIndex = isLocalIndex,
    ).restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(300),
        initialValue = ApiResult.Loading,
    )

    val quotationAccessRightRemarks: Flow<String?> = indexDataApiResult.map {
        // Any result without a success connection tag, such as Loading, gives a null remark.
        it.successConnectionTag?.let { tag ->
            val timestamp = QuoteseApi.createApiResponseTimestamp(
                it.successLocalDateTime,
                it.successTimeZone
            ).orEmpty()
            when (tag) {
                ApiResult.ConnectionTag.Streaming -> {
                    QuotationAccessRightRemark.Market.Inner.Indices.Hk.Streaming.stringDesc
                        .toString(applicationContext)
                }

                ApiResult.ConnectionTag.Snapshot.Delayed -> {
                    QuotationAccessRightRemark.Market.Inner.Indices.Hk.DLSS.getStringDesc(timestamp)
                        .toString(applicationContext)
                }

                // A real-time snapshot shows no remark.
                ApiResult.ConnectionTag.Snapshot.RealTime -> {
                    null
                }
            }
        }
    }

    /**
     * Runs the restart in viewModelScope and returns its Job, so a caller can wait for it or
     * cancel it.
     */
    fun refreshData(): Job = viewModelScope.launch {
        indexDataApiResult.restart()
    }
}
