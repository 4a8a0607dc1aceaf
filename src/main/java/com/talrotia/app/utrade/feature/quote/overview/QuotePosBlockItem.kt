/*
 * Shows the POS block for an HK quote as a lazy list item by mapping fields of one
 * QuoteHKBasicData onto QuotePosBlock, spaced 8 dp from the item above.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.utrade.feature.quote.overview.enhancement.PosCasDirection
import com.talrotia.app.utrade.feature.quote.overview.enhancement.QuotePosBlock

class QuotePosBlockItem(private val data: QuoteHKBasicData) {

    @Composable
    fun LazyItemScope.invoke() {
        val modifier = Modifier.padding(top = 8.dp)
        // Unlike the CAS item, which gets a single reference price range, this block gets separate
        // bid and ask limit pairs. A null direction key gives a null direction without calling
        // fromKey.
        QuotePosBlock(
            direction = data.posCasDirection?.let { PosCasDirection.fromKey(it) },
            balanceQty = data.posCasBalanceQty,
            refPrice = data.posRefPrice,
            bidPriceLowerLimit = data.posBidLowerPrice,
            bidPriceUpperLimit = data.posBidUpperPrice,
            askPriceLowerLimit = data.posAskLowerPrice,
            askPriceUpperLimit = data.posAskUpperPrice,
            modifier = modifier,
        )
    }
}
