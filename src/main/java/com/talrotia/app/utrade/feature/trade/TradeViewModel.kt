/*
 * Hilt-injected view model that passes a code string, which may be null, to the injected
 * FormatStockCodeUseCase and returns its StockCode result unchanged.
 */
package com.talrotia.app.utrade.feature.trade

import androidx.lifecycle.ViewModel
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TradeViewModel @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
) : ViewModel() {

    fun formatCode(code: String?): StockCode? = formatStockCode(code)
}
