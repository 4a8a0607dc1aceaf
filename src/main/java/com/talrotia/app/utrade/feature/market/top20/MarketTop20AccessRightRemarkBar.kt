/*
 * Shows the quotation access-right remark bar as a lazy list item.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar

@Composable
internal fun LazyItemScope.MarketTop20AccessRightRemarkBar(
    quotationAccessRightRemarks: State<String?>,
) {
    // Reading value here makes this item recompose whenever the remark text changes, including to
    // null.
    QuotationAccessRightRemarkBar(
        quotationAccessRightRemarks.value,
    )
}
