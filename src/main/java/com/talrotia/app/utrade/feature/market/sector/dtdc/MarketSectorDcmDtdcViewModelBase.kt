/*
 * Holds the state shared by the dual-counter sector screens. Subclasses supply the stock-code
 * list, the quote data and a remark text, while this base keeps the sort order, the visible row
 * range, the colour setting and the exchange rate. The sort order feeds the subclass's code
 * lookup. refresh() and refreshExchangeRate() restart the content and rate flows on demand.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.MarketDtdcDataWrapper
import com.talrotia.app.shared.quotese.DtdcDataSorting
import com.talrotia.app.utrade.data.domain.DtdcStockCodeData
import com.talrotia.app.utrade.data.domain.GetMarketHkDtdcExchangeRateUseCase
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

abstract class MarketSectorDcmDtdcViewModelBase(
    getExchangeRate: GetMarketHkDtdcExchangeRateUseCase,
    appSettingsHandler: AppSettingsHandler
) : ViewModel() {
    companion object {
        private val DEFAULT_SORTING = DtdcDataSorting.ByHkCode.Ascending
    }

    /**
     * Collected eagerly so the value is ready before any screen subscribes; until the setting
     * first emits, it reads true.
     */
    val isPriceUpDownGreenUp = appSettingsHandler.isPriceUpDownGreenUp()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    private val _sorting = MutableStateFlow<DtdcDataSorting>(DEFAULT_SORTING)
    val sorting = _sorting.asStateFlow()
    /**
     * Null means no row range is set; subclasses pass this flow itself, not a snapshot, to their
     * data request.
     */
    val activeDataRange = MutableStateFlow<IntRange?>(null)

    abstract val stockCodes: StateFlow<List<DtdcStockCodeData>>
    abstract val contentData: RestartableStateFlow<ApiResult<List<MarketDtdcDataWrapper>>>
    abstract val remarkText: Flow<String?>

    suspend fun refresh() {
        contentData.restart()
    }

    /**
     * Stays shared for 200 ms after the last subscriber leaves and starts as Loading;
     * refreshExchangeRate() restarts it.
     */
    val exchangeRate = getExchangeRate().restartableStateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(200L),
        initialValue = ApiResult.Loading,
    )

    suspend fun refreshExchangeRate() {
        exchangeRate.restart()
    }
}
