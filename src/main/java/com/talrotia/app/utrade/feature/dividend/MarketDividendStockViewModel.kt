/*
 * Exposes dividend stock data for a selected stock code and market as UI state. Both selections
 * feed a nested transformLatest chain, so changing either one cancels the fetch in progress and
 * starts one for the latest pair. Results from the use case are mapped to Loading, Error or
 * Success and shared as a restartable state flow.
 */
package com.talrotia.app.utrade.feature.dividend

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.market.dividend.GetMarketDividendStockDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MarketDividendStockViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getDividendStockData: GetMarketDividendStockDataUseCase,
) : ViewModel() {
    private val _selectedCode = MutableStateFlow("1")
    val selectedCode = _selectedCode.asStateFlow()

    private val _selectedMarket = MutableStateFlow(DividendMarket.HK)
    val selectedMarket = _selectedMarket.asStateFlow()

    /**
     * Changing the code restarts the whole inner chain, while changing only the market restarts
     * just the use-case call. Either way the app locale is read again. The upstream stays active
     * for 200 ms after the last subscriber leaves, and Loading is the value until the first result
     * arrives.
     */
    val dividendStockUiState: RestartableStateFlow<DividendStockUiState> =
        _selectedCode.transformLatest { selectedCode ->
            emitAll(
                _selectedMarket.transformLatest { selectedMarket ->
                    emitAll(
                        getDividendStockData(
                            getCurrentAppLocale(applicationContext),
                            selectedMarket,
                            selectedCode
                        )
                    )
                }
            )
        }.map { result ->
            when (result) {
                is ApiResult.Loading -> DividendStockUiState.Loading
                is ApiResult.Error -> DividendStockUiState.Error()
                is ApiResult.Success -> DividendStockUiState.Success(result.data)
            }
        }.restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(200),
            DividendStockUiState.Loading,
        )

    /**
     * Calls restart on the shared flow and leaves the code and market selections untouched.
     */
    fun refresh(): Job = viewModelScope.launch {
        dividendStockUiState.restart()
    }

    /**
     * A StateFlow does not emit a value equal to its current one, so setting the same code again
     * starts no new fetch; refresh is the way to fetch again.
     */
    fun updateSelectedCode(code: String): Job = viewModelScope.launch {
        _selectedCode.update { code }
    }

    fun updateSelectedMarket(market: DividendMarket): Job = viewModelScope.launch {
        _selectedMarket.update { market }
    }
}
