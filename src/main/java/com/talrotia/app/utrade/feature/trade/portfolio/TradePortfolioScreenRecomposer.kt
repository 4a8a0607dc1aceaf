/*
 * Captures the portfolio screen's callbacks, context, tab, selection, remarks and three API
 * results, so that recomposeTradePortfolioScreen can be called again with them. On each call it
 * also passes on the Composer and the change flags it receives. The results and the sell-all
 * callback are held with star projections, so their type arguments are not checked here.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.api.ApiResult

// Re-runs the portfolio screen composition with the captured arguments.
internal class TradePortfolioScreenRecomposer(
    private val modifier: Modifier,
    private val onItemClick: (TradePortfolioSelectedStockCode?) -> Unit,
    private val onRefresh: () -> Unit,
    private val onTabSelected: (TradePortfolioTab) -> Unit,
    private val onDetailClick: (TradePortfolioSelectedStockCode) -> Unit,
    private val onSellAllClick: Function3<*, *, *, Unit>,
    private val context: Context,
    private val result: ApiResult<*>,
    private val isPriceUpDownGreenUp: Boolean,
    private val tab: TradePortfolioTab,
    private val result1: ApiResult<*>,
    private val remarks: String,
    private val code: TradePortfolioSelectedStockCode?,
    private val result2: ApiResult<*>,
    private val isExpanded: Boolean,
    private val mask1: Int,
    private val mask2: Int,
    private val mask3: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The argument order must match recomposeTradePortfolioScreen. The three results share one
        // type, as do the three mask ints, so swapping any of them would still compile.
        recomposeTradePortfolioScreen(modifier, onItemClick, onRefresh, onTabSelected, onDetailClick, onSellAllClick, context, result, isPriceUpDownGreenUp, tab, result1, remarks, code, result2, isExpanded, mask1, mask2, mask3, composer, changed)
    }
    
}
