/*
 * Lazy list item that shows the quotation access-right remarks text in a remark bar; the item
 * scope is not used.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar

internal class QuotationAccessRightRemarkItem(
    private val quotationAccessRightRemarks: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        QuotationAccessRightRemarkBar(quotationAccessRightRemarks)
    }
    
}
