/*
 * Holds fixed composable bodies for a pre-listing IPO list. Two are whole list items: an
 * empty-data block and the upcoming-IPO remark bar. Five more each draw one cell of a
 * MarketIpoPreListingData row inside a ColumnScope. As object vals, each is built once and reused.
 */
package com.talrotia.app.utrade.feature.ipo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeDoubleLinedName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValue
import com.talrotia.app.utrade.feature.market.hk.MarketIpoPreListingData
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.getString

/**
 * ComposableSingletons file for [IpoPreListingScreen]
 *  */
object ComposableSingletonsIpoPreListingScreen {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        EmptyDataBlock()
    }
    /**
     * The upcoming-IPO text is used here for the pre-listing screen.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        QuotationAccessRightRemarkBar(QuotationAccessRightRemark.Market.Inner.Ipo.UpComing.stringDesc.getString())
    }
    /**
     * it.name goes straight into the cell with no "--" fallback, unlike the cells below.
     */
    internal val `lambda-3`: @Composable ColumnScope.(MarketIpoPreListingData) -> Unit = {
        DataCellLargeDoubleLinedName(it.name)
    }
    /**
     * A null firstPostingDate becomes "--", so the cell always gets a non-null string.
     */
    internal val `lambda-4`: @Composable ColumnScope.(MarketIpoPreListingData) -> Unit = {
        DataCellSmallValue(
            text = it.firstPostingDate ?: "--"
        )
    }
    /**
     * A null board is shown as "--".
     */
    internal val `lambda-5`: @Composable ColumnScope.(MarketIpoPreListingData) -> Unit = {
        DataCellSmallValue(
            text = it.board ?: "--"
        )
    }
    /**
     * A null latestPostingDate is shown as "--".
     */
    internal val `lambda-6`: @Composable ColumnScope.(MarketIpoPreListingData) -> Unit = {
        DataCellSmallValue(
            text = it.latestPostingDate ?: "--"
        )
    }
    /**
     * A null listStatus is shown as "--", the last of the per-row cells.
     */
    internal val `lambda-7`: @Composable ColumnScope.(MarketIpoPreListingData) -> Unit = {
        DataCellSmallValue(
            text = it.listStatus ?: "--"
        )
    }
}
