/*
 * Captures fourteen detailScreen arguments so that the call can later run as a function of a
 * Composer and an Int, with the captured values fixed at construction.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.quotese.QuoteseDataSorting

// Forwards the captured arguments to detailScreen with the given composer
internal class DetailScreenLambda4(
    private val onBack: () -> Unit,
    private val onIndustryClick: (industryCode: String) -> Unit,
    private val onStockClick: QuotationStockRowItemNavigation,
    private val onRetry: () -> Unit,
    private val onSortChange: (QuoteseDataSorting) -> Unit,
    private val sorting: QuoteseDataSorting,
    private val name: String?,
    private val modifier: Modifier,
    private val state: IndustryAduiUiState,
    private val result: ApiResult,
    private val isEnabled: Boolean,
    private val index: Int,
    private val count: Int,
    private val position: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, integer: Int) {
        // The order must match detailScreen's parameters: index, count and position are all Int,
        // so swapping them would still compile but pass the wrong values.
        detailScreen(onBack, onIndustryClick, onStockClick, onRetry, onSortChange, sorting, name, modifier, state, result, isEnabled, index, count, position, composer, integer)
    }
}
