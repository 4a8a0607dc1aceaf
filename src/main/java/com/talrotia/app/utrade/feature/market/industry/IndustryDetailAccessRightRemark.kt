/*
 * Renders the access right remark as a lazy list item by handing the text, null included,
 * unchanged to QuotationAccessRightRemarkBar.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar

// Inner function for the access right remark item
@Composable
internal fun LazyItemScope.IndustryDetailAccessRightRemark(quotationAccessRightRemarks: String?) {
    QuotationAccessRightRemarkBar(quotationAccessRightRemarks)
}
