/*
 * Looks up the display name of one stock and exposes it as a StateFlow. The stock code comes from
 * the assisted factory, and the init block picks the HK or US name lookup by market.
 */
package com.talrotia.app.utrade.feature.home

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.data.domain.GetHkStockNameUseCase
import com.talrotia.app.utrade.data.domain.GetUsStockNameUseCase

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel(assistedFactory = IqPortfolioEditDialogViewModel.Factory::class)
class IqPortfolioEditDialogViewModel @AssistedInject constructor(
    @ApplicationContext context: Context,
    @Assisted private val stockCode: StockCode,
    getHkStockName: GetHkStockNameUseCase,
    getUsStockName: GetUsStockNameUseCase,
) : ViewModel() {
    /**
     * Null until the lookup emits. It stays null if the result has no success data or no entry for
     * this code.
     */
    val stockName: StateFlow<String?>

    init {
        // Both use cases take the app locale and a one-element code list. The result map is keyed
        // by that same server-format string. Any other market gets a single error result, so the
        // name stays null.
        val stockNameFetch: Flow<ApiResult<Map<String, String?>>> = when (stockCode.stockMarket) {
            StockMarket.HK -> getHkStockName(
                getCurrentAppLocale(context),
                listOf(stockCode.stringInServerRequestFormat),
            )
            StockMarket.US -> getUsStockName(
                getCurrentAppLocale(context),
                listOf(stockCode.stringInServerRequestFormat),
            )
            else -> flowOf(ApiResult.Error())
        }

        // Eagerly starts collecting in viewModelScope when the view model is built, even before
        // the UI subscribes.
        stockName = stockNameFetch
            .map { it.successData?.get(stockCode.stringInServerRequestFormat) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Hilt calls create with the stock code for each dialog instance.
     */
    @AssistedFactory
    interface Factory {
        fun create(stockCode: StockCode): IqPortfolioEditDialogViewModel
    }
}
