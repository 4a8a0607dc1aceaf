/*
 * Holds two fixed composable lambdas that draw the sorting content and one sorting row with fixed
 * sample data. Neither keeps state, and neither passes a click to anything.
 */
package com.talrotia.app.utrade.compose.sorting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object `ComposableSingletons$UtradeSortingDialogKt` {

    /**
     * Every listed option is a Descending variant, and the selected column ByPerChange.Descending
     * is also one of the listed items.
     */
    internal val lambda_1: @Composable () -> Unit = {
        UtradeSortingContent(
            selectedColumn = QuoteseDataSorting.ByPerChange.Descending,
            items = listOf(
                QuoteseDataSorting.ByName.Descending,
                QuoteseDataSorting.ByCode.Descending,
                QuoteseDataSorting.ByNominal.Descending,
                QuoteseDataSorting.ByChange.Descending,
                QuoteseDataSorting.ByPerChange.Descending,
            ),
            modifier = Modifier
                .background(SR.colors.surface_primary())
        )
    }
    /**
     * The click handler is empty, so tapping this row does nothing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        RowItem(onItemClick = {},
            text = "順序",
            Modifier.fillMaxWidth())
    }
}
