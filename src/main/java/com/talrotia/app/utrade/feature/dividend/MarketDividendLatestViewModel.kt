/*
 * Holds the selected dividend market and pages dividend data for it; each new selection cancels
 * the previous market's paging stream and starts one from the use case.
 */
package com.talrotia.app.utrade.feature.dividend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.talrotia.app.utrade.data.domain.market.dividend.GetMarketDividendLatestPagingDataUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MarketDividendLatestViewModel @Inject constructor(
    getDividendPagingData: GetMarketDividendLatestPagingDataUseCase,
) : ViewModel() {

    private val _selectedMarket = MutableStateFlow(DividendMarket.HK)

    val selectedMarket = _selectedMarket.asStateFlow()

    /**
     * cachedIn keeps loaded pages in viewModelScope so a new collector reuses them instead of
     * reloading.
     */
    val pagingData = _selectedMarket
        .flatMapLatest { getDividendPagingData(it) }
        .distinctUntilChanged()
        .cachedIn(viewModelScope)


    /**
     * Reselecting the current market emits nothing, as StateFlow drops equal values.
     */
    fun updateSelectedMarket(market: DividendMarket) = viewModelScope.launch {
        _selectedMarket.update { market }
    }

}
