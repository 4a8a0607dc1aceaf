package com.talrotia.app.utrade.feature.market.sector.etf

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * [LazyItemScope] content for the access-right remarks bar item inside the ETF
 * [androidx.compose.foundation.lazy.LazyColumn].
 */
internal class SectorEtfAccessRightRow(
    private val remarks: androidx.compose.runtime.State<String?>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Reading remarks.value here makes this item recompose when the remark text changes.
        com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar(remarks.value)
    }
}
