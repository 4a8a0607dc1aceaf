/*
 * Keeps two composable lambdas: lambda1 draws HomeWatchlistTableHeader with no sort selected, and
 * lambda2 draws a single HomeWatchlistHeaderItem labelled with a localized string from SR.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object ComposableSingletonsHomeWatchlistTableHeaderKt {
    @Suppress("ktlint:standard:function-naming")
    val lambda1: @Composable () -> Unit = {
        val sortingState =
            remember {
                // remember keeps this state across recompositions; it starts null, meaning no
                // sort, and because onSortChanged ignores its input the value stays null.
                mutableStateOf<QuoteseDataSorting?>(
                    null,
                )
            }
        BoxWithConstraints {
            // rowWidthDp takes maxWidth from the enclosing BoxWithConstraints, so the header width
            // follows its parent's constraints.
            HomeWatchlistTableHeader(
                onSortChanged = { },
                rowWidthDp = maxWidth,
                sortingState = sortingState.value,
            )
        }
    }

    /**
     * onSort is empty, so tapping this item changes nothing.
     */
    @Suppress("ktlint:standard:function-naming")
    val lambda2: @Composable () -> Unit = {
        HomeWatchlistHeaderItem(
            onSort = { },
            labelText = SR.strings.market_hk_index_constituent_name(),
        )
    }
}
