/*
 * Backs a sector hot-concept screen by loading a sector list once and then, for each successful
 * list, fetching detail stock data under the current sorting. The sector result and the sorting
 * feed nested transformLatest stages, so a new value of either cancels the running detail fetch
 * and starts another. The combined result is exposed as a restartable state flow that refresh and
 * updateSorting both restart. A remark text is derived from each result's connection tag, and the
 * price colour preference is exposed beside it.
 */
package com.talrotia.app.utrade.feature.market.sector.hot_concept

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.domain.FormattedSectorData
import com.talrotia.app.utrade.data.domain.GetMarketHkHotConceptDetailDataUseCase
import com.talrotia.app.utrade.data.domain.GetMarketHkSectorsListUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MarketSectorHotConceptViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getSectorsListUseCase: GetMarketHkSectorsListUseCase,
    getMarketHkHotConceptDetailData: GetMarketHkHotConceptDetailDataUseCase,
    appSettingsHandler: AppSettingsHandler,
) : ViewModel() {

    companion object {
        /**
         * Starting value of the sorting, and the fallback whenever updateSorting gets a null
         * result.
         */
        private val DEFAULT_SORTING: QuoteseDataSorting.ByPerChange.Descending =
            QuoteseDataSorting.ByPerChange.Descending
    }

    /**
     * Collected eagerly with true as the value shown until the settings flow emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    private val _sorting = MutableStateFlow<QuoteseDataSorting>(DEFAULT_SORTING)
    val sorting = _sorting.asStateFlow()

    /**
     * Started eagerly, so the sector request runs when the ViewModel is built, even with no
     * subscriber, and readers see Loading until it answers.
     */
    private val sectors: StateFlow<ApiResult<List<FormattedSectorData>>> =
        getSectorsListUseCase()
            .stateIn(viewModelScope, SharingStarted.Eagerly, ApiResult.Loading)

    /**
     * WhileSubscribed(1000) keeps the upstream running for one second after the last subscriber
     * leaves, so a brief unsubscribe does not cancel and refetch it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val contentData: RestartableStateFlow<ApiResult<Map<FormattedSectorData, List<StockDataNew>>>> =
        sectors
            .transformLatest { sectorsResult ->
                emitAll(
                    when (sectorsResult) {
                        is ApiResult.Success -> {
                            // This list is captured here and reused for every sorting change until
                            // a new sector result arrives.
                            val sectors = sectorsResult.data

                            // The inner transformLatest drops the in-flight detail fetch for the
                            // old sorting when a new sorting is emitted.
                            sorting
                                .transformLatest { sorting ->
                                    emitAll(
                                        getMarketHkHotConceptDetailData(
                                            applicationContext, ConfigurationUtils.HK.currentQuoteType,
                                            sorting, sectors, "market_hk_sector_lv2_hot_stock_data"
                                        )
                                    )
                                }
                        }

                        is ApiResult.Error -> flowOf(ApiResult.Error())
                        // An error drops its contents and is re-emitted as a new empty Error,
                        // while Loading passes through unchanged.
                        ApiResult.Loading -> flowOf(ApiResult.Loading)
                    }
                )
            }
            .restartableStateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(1000),
                ApiResult.Loading,
            )

    /**
     * Launched in viewModelScope, so the restart is tied to this ViewModel's lifetime.
     */
    fun refresh() = viewModelScope.launch { contentData.restart() }

    val quotationAccessRightRemarks =
        contentData.map {
            // Results with no success connection tag give a null remark, and a missing timestamp
            // becomes an empty string.
            it.successConnectionTag?.let { tag ->
                val timestamp = QuoteseApi.createApiResponseTimestamp(
                    it.successLocalDateTime,
                    it.successTimeZone
                ).orEmpty()
                // Delayed snapshots get a remark carrying the timestamp, real-time snapshots get
                // none, and streaming gets a fixed remark without a timestamp.
                when (tag) {
                    ApiResult.ConnectionTag.Snapshot.Delayed ->
                        QuotationAccessRightRemark.Market.Inner.Sector.Hk1.DLSS
                            .getStringDesc(timestamp).toString(applicationContext)

                    ApiResult.ConnectionTag.Snapshot.RealTime -> null

                    ApiResult.ConnectionTag.Streaming ->
                        QuotationAccessRightRemark.Market.Inner.Sector.Hk1.Streaming
                            .stringDesc.toString(applicationContext)
                }
            }
        }

    /**
     * The current sorting and the requested one go through switchToOrInvertUobCustomized, a null
     * result resets to DEFAULT_SORTING, and the content flow is then restarted.
     */
    fun updateSorting(sorting: QuoteseDataSorting) = viewModelScope.launch {
        _sorting.value =
            _sorting.value.switchToOrInvertUobCustomized(sorting, DEFAULT_SORTING)
                ?: DEFAULT_SORTING
        contentData.restart()
    }
}
