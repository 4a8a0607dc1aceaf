/*
 * Shows the quotation access-right remark text as a list item.
 */
package com.talrotia.app.utrade.feature.market.common.compose.index

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar

@Composable
internal fun LazyItemScope.IndexConstituentRemarkBar(
    quotationAccessRightRemarks: State<String>
) {
    // Reading value here makes this item recompose when the remark text changes.
    QuotationAccessRightRemarkBar(quotationAccessRightRemarks.value)
}
