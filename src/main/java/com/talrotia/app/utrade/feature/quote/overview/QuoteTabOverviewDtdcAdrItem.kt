/*
 * Builds the content lambda for a lazy list item that stacks an optional DTDC row and an optional
 * ADR row in one column with 2dp gaps. Each row appears only when its flag is true, so with both
 * flags false the item is an empty tinted strip. The first padding sits outside the background, so
 * the 8dp top gap stays untinted. The green-up preference is the colour switch for both rows.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.shared.dclb.model.quote.QuoteDtdcData
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.utrade.feature.quote.overview.enhancement.QuoteAdrRow
import com.talrotia.app.utrade.feature.quote.overview.enhancement.QuoteDtdcRow
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/** List item content with the optional DTDC and ADR rows. */
internal fun QuoteTabOverviewDtdcAdrItem(
    isDtdc: Boolean,
    onChangeStockCode: (String) -> Unit,
    dtdcDataApiResult: ApiResult<QuoteDtdcData>,
    isPriceUpDownGreenUp: Boolean,
    isAdr: Boolean,
    basicData: QuoteBasicData?,
    quoteDataResult: ApiResult<QuoteBasicData>
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .background(SR.colors.surface_tertiary_1())
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (isDtdc) {
            // The raw ApiResult is passed through, so QuoteDtdcRow handles loading and failure
            // itself, and a tapped code goes straight to onChangeStockCode.
            QuoteDtdcRow(
                onItemClick = onChangeStockCode,
                result = dtdcDataApiResult,
                invertColors = isPriceUpDownGreenUp
            )
        }
        if (isAdr) {
            // Only HK basic data carries ADR fields. The safe cast gives null for other or missing
            // data, so the row gets null close and change values.
            val hkBasicData = basicData as? QuoteHKBasicData
            // showCurrency is false only when the quote result's connection tag is Streaming.
            QuoteAdrRow(
                adrClose = hkBasicData?.adrClose,
                adrChangePercent = hkBasicData?.adrChangePercent,
                // ADR data is marked as delayed unless the quote comes from streaming
                showCurrency = quoteDataResult.successConnectionTag != ApiResult.ConnectionTag.Streaming,
                colored = isPriceUpDownGreenUp
            )
        }
    }
}
