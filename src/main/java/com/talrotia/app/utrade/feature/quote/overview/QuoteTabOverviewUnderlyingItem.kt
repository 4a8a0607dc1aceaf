/*
 * Builds the content lambda for a lazy list item that shows the underlying stock row in a column.
 * The column has an 8dp top gap, a tertiary surface background and 4dp vertical padding. The first
 * padding comes before the background, so the gap stays untinted, while the second padding is
 * inside it.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.quote.UnderlyingData
import com.talrotia.app.utrade.feature.quote.overview.enhancement.QuoteUnderlyingRow
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/** List item content showing the underlying stock row. */
internal fun QuoteTabOverviewUnderlyingItem(
    onChangeStockCode: (String) -> Unit,
    underlyingApiResult: ApiResult<UnderlyingData>,
    isPriceUpDownGreenUp: Boolean
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .background(SR.colors.surface_tertiary_1())
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The ApiResult is passed through unchanged, so QuoteUnderlyingRow decides what to show
        // while loading or on failure. Its clicks go straight to onChangeStockCode.
        QuoteUnderlyingRow(
            onClick = onChangeStockCode,
            result = underlyingApiResult,
            isColored = isPriceUpDownGreenUp
        )
    }
}
