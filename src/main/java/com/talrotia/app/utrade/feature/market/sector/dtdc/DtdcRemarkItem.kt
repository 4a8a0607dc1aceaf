/*
 * Shows a remark inside a lazy list item by passing the text unchanged to
 * QuotationAccessRightRemarkBar.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar

@Composable
fun LazyItemScope.DtdcRemarkItem(text: String) {
    QuotationAccessRightRemarkBar(text)
}
