/*
 * Shows the CAS block for an HK quote as a lazy list item, passing fields of one QuoteHKBasicData
 * straight to QuoteCasBlock with 8 dp of space above it.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.utrade.feature.quote.overview.enhancement.PosCasDirection
import com.talrotia.app.utrade.feature.quote.overview.enhancement.QuoteCasBlock

class QuoteCasBlockItem(private val data: QuoteHKBasicData) {

    @Composable
    fun LazyItemScope.invoke() {
        val modifier = Modifier.padding(top = 8.dp)
        // A missing direction key skips PosCasDirection.fromKey and yields a null direction;
        // direction and balance come from the same fields QuotePosBlockItem uses.
        QuoteCasBlock(
            direction = data.posCasDirection?.let { PosCasDirection.fromKey(it) },
            balanceQty = data.posCasBalanceQty,
            refPrice = data.casRefPrice,
            referencePriceLowerLimit = data.casRefPriceLowerLimit,
            referencePriceUpperLimit = data.casRefPriceUpperLimit,
            modifier = modifier,
        )
    }
}
