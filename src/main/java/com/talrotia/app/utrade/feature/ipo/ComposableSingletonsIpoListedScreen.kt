/*
 * Holds two fixed composable bodies for lazy-list items: an empty-data block and a remark bar with
 * the listed-IPO access-right text. As object vals, each is built once and the same instance is
 * returned on every read.
 */
package com.talrotia.app.utrade.feature.ipo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.getString

/**
 * ComposableSingletons file for [IpoListedScreen]
 *  */
object ComposableSingletonsIpoListedScreen {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        EmptyDataBlock()
    }
    /**
     * The remark text is looked up each time this body runs, not once when the object is created.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        QuotationAccessRightRemarkBar(QuotationAccessRightRemark.Market.Inner.Ipo.Listed.stringDesc.getString())
    }
}
