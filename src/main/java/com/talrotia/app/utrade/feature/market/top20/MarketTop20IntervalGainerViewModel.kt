/*
 * Holds the state for an interval-gainer ranking screen. The selected interval and sort direction
 * drive a data request, and the latest result is turned into a remark string based on how the
 * quote was delivered. Changing the sort value cancels the running request and starts a new one.
 * Refreshing restarts the shared result flow with the current sort value.
 */
package com.talrotia.app.utrade.feature.market.top20

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.utrade.data.domain.GetMarketHkStockIntervalGainerDataUseCase
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MarketTop20IntervalGainerViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getMarketHkIntervalGainerData: GetMarketHkStockIntervalGainerDataUseCase,
    appSettingsHandler: AppSettingsHandler
) : ViewModel() {
    /**
     * Started eagerly, so the setting is collected before any UI subscribes. It reads true until
     * the handler emits.
     */
    val isPriceUpDownGreenUp: StateFlow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * The initial selection is the 5-minute interval in descending order.
     */
    private val _selectedInterval = MutableStateFlow(
        IntervalGainerSortData(
            interval = IntervalGainerInterval.MINUTES_5,
            isDescending = true
        )
    )

    val selectedInterval: StateFlow<IntervalGainerSortData> = _selectedInterval.asStateFlow()

    /**
     * flatMapLatest cancels the previous request flow whenever the selection changes. The
     * streaming right is read each time a request starts, so a change in rights applies only on
     * the next selection or restart. WhileSubscribed(200) keeps the upstream alive for 200 ms
     * after the last subscriber leaves, so a brief gap does not trigger a new fetch.
     */
    val intervalGainerDataResult: RestartableStateFlow<ApiResult<List<IntervalGainerData>>> = selectedInterval.flatMapLatest {
        getMarketHkIntervalGainerData(
            applicationContext,
            ConfigurationUtils.currentQuotationRight.hkRight.isStreamingRight,
            it.isDescending,
            it.interval.sortFieldID
        )
    }.restartableStateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(200),
        ApiResult.Loading
    )

    /**
     * Emits null whenever the result carries no successConnectionTag. A missing timestamp becomes
     * an empty string.
     */
    val quotationAccessRightRemarks: Flow<String?> = intervalGainerDataResult
        .map { result ->
            result.successConnectionTag?.let { tag ->
                val timestamp = QuoteseApi.createApiResponseTimestamp(
                    result.successLocalDateTime,
                    result.successTimeZone
                ).orEmpty()
                when (tag) {
                    ApiResult.ConnectionTag.Snapshot.Delayed -> {
                        QuotationAccessRightRemark.Market.Inner.TopMovers.Hk.DLSS.getStringDesc(
                            timestamp
                        )
                            .toString(applicationContext)
                    }

                    ApiResult.ConnectionTag.Snapshot.RealTime -> {
                        QuotationAccessRightRemark.Market.Inner.TopMovers.Hk.RTSS.getStringDesc(
                            timestamp
                        ).toString(applicationContext)
                    }

                    // The streaming remark uses a fixed text and ignores the timestamp.
                    ApiResult.ConnectionTag.Streaming -> {
                        QuotationAccessRightRemark.Market.Inner.TopMovers.Hk.Streaming.stringDesc
                            .toString(applicationContext)
                    }
                }
            }
        }

    fun updateSelectedInterval(sortData: IntervalGainerSortData) =
        viewModelScope.launch {
            // StateFlow skips a value equal to the current one, so reselecting the same sort data
            // does not refetch.
            _selectedInterval.update { sortData }
        }

    fun refreshData() =
        viewModelScope.launch {
            // Re-runs the upstream, fetching again for the current selection.
            intervalGainerDataResult.restart()
        }
}
