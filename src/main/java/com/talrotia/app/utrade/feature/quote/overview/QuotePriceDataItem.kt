/*
 * Wraps QuotePriceDataBlock as a lazy list item, drawn on the surface_primary color from SR.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

class QuotePriceDataItem(
    private val stockCode: StockCode?,
    private val quoteDataResult: ApiResult<QuoteBasicData>,
) {

    @Composable
    fun LazyItemScope.invoke() {
        // The whole ApiResult is forwarded rather than an unwrapped value, so the block receives
        // the result itself and not just its data; stockCode may be null here.
        QuotePriceDataBlock(
            modifier = Modifier.background(SR.colors.surface_primary()),
            code = stockCode,
            quoteDataResult = quoteDataResult,
        )
    }
}
