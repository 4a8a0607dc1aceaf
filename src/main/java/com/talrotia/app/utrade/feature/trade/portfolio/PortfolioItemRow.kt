/*
 * Draws one portfolio row as a lazy list item and follows it with a 1 dp divider. The row's
 * selection key is built from its stock code and record index, and the row is expanded only when
 * that key equals selectedCode. Clicks go through PortfolioItemClickAction, so tapping the open
 * row reports null and collapses it, while tapping any other row reports that row's key. The
 * sell-all callback and the shared detail result pass unchanged to PortfolioItem.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.dclb.model.TradePortfolioDetailData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class PortfolioItemRow(
    private val items: List<TradePortfolioData>,
    private val selectedCode: TradePortfolioSelectedStockCode?,
    private val onSellAllClick: (StockCode, Double?, Int?) -> Unit,
    private val portfolioDetailResult: ApiResult<TradePortfolioDetailData>,
    private val isPriceUpDownGreenUp: Boolean,
    private val onItemClick: (TradePortfolioSelectedStockCode?) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index past the end of items throws.
        val itemData = items[index]
        val selectedStockCode = TradePortfolioSelectedStockCode(itemData.stockCode, itemData.recordIndex)
        // This is an equals comparison, so a null selectedCode leaves the row collapsed.
        val isExpanded = selectedCode == selectedStockCode
        PortfolioItem(
            data = itemData,
            showDetails = isExpanded,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            onClick = PortfolioItemClickAction(onItemClick, isExpanded, selectedStockCode),
            onItemClick = onSellAllClick,
            result = portfolioDetailResult,
        )
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = SR.colors.border_primary())
    }
    
}
