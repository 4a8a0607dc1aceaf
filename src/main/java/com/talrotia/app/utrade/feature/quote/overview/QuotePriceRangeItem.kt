/*
 * Shows today's price range indicator as a lazy list item, building a PriceRangeData from the
 * quote's low, high, open and nominal prices.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

class QuotePriceRangeItem(
    private val basicData: QuoteBasicData?,
    private val stockCode: StockCode,
    private val isPriceUpDownGreenUp: Boolean,
) {

    @Composable
    fun LazyItemScope.invoke() {
        val title = SR.strings.quote_overview_todays_range()
        // A null basicData makes every field null. Open fills side0, while nominal fills both
        // side1 and value.
        val data = PriceRangeData(
            low = basicData?.low,
            high = basicData?.high,
            side0 = basicData?.open,
            side1 = basicData?.nominal,
            value = basicData?.nominal,
        )
        // Background comes before padding, so the color also fills the 16 dp horizontal insets.
        QuotePriceDataRangeIndicator(
            code = stockCode,
            title = title,
            data = data,
            modifier = Modifier.background(SR.colors.surface_primary()).padding(horizontal = 16.dp),
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        )
    }
}
