/*
 * Holds two fixed composable item bodies for a lazy list: one shows a loading block, the other a
 * bar with the trade portfolio access-right remark text.
 */
package com.talrotia.app.utrade.feature.home.compose.watched_stocks.portfolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.getString

internal object ComposableSingletonsHomePortfolioKt {

    val lambda1: @Composable LazyItemScope.() -> Unit = {
        LoadingBlock()
    }

    /**
     * The remark text is looked up each time this item composes.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        QuotationAccessRightRemarkBar(QuotationAccessRightRemark.Home.TradePortfolio.stringDesc.getString())
    }
}
