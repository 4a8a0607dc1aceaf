/*
 * Holds seven composable lambdas, each created once when this object initializes, that render the
 * search auto-complete screen, its result list and a single result item with fixed sample data and
 * no-op callbacks. Each is made by composableLambdaInstance with a constant integer key and the
 * tracking flag set to false. Each is then cast to Function2<Composer, Int, Unit>, which is why
 * unchecked-cast warnings are suppressed for the file.
 */
@file:Suppress("UNCHECKED_CAST")

package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

object `ComposableSingletons$SearchAutoCompleteScreenKt` {
    /**
     * Shows only the star-line image from the shared resources through DefaultIcon.
     */
    internal val lambda_1 = composableLambdaInstance(1196731443, false) @Composable {
        DefaultIcon(
            imageVector(SR.images.star_line)
        )
    } as Function2<Composer, Int, Unit>

    internal val lambda_2 =
        composableLambdaInstance(-1324810374, false) @Composable {
            // Uses the after-login tab list with US preselected in remembered state, and a Success
            // state whose four results repeat the same TSLA entry three times.
            InternalSearchAutoCompleteScreen(
                Modifier.fillMaxSize(), {}, {}, SearchAutoCompleteTab.tabsAfterLogin,
                remember { mutableStateOf(SearchAutoCompleteTab.US) },
                rememberCoroutineScope(), SearchResultState.Success(
                    listOf(
                        SearchResult("GraniteShares ETF Trust GraniteShares 2x Long TSLA Daily ETF", "TSLR"),
                        SearchResult("Tesla Motors", "TSLA"),
                        SearchResult("Tesla Motors", "TSLA"),
                        SearchResult("Tesla Motors", "TSLA")
                    )
                )
            )
        } as Function2<Composer, Int, Unit>

    internal val lambda_3 = composableLambdaInstance(913683405, false) @Composable {
        // Uses the before-login tab list with HK preselected and the Loading state, so no results
        // are passed in.
        InternalSearchAutoCompleteScreen(
            Modifier.fillMaxSize(), {}, {}, SearchAutoCompleteTab.tabsBeforeLogin,
            remember { mutableStateOf(SearchAutoCompleteTab.HK) },
            rememberCoroutineScope(), SearchResultState.Loading
        )
    } as Function2<Composer, Int, Unit>

    internal val lambda_4 = composableLambdaInstance(-1262942994, false) @Composable {
        // Both trailing lists are empty, so the list has nothing to show.
        SearchResultList(
            Modifier.fillMaxSize(), {}, {}, emptyList(), emptyList()
        )
    } as Function2<Composer, Int, Unit>

    internal val lambda_5 = composableLambdaInstance(-902044738, false) @Composable {
        // Only the second list holds items, four in total; the first list stays empty.
        SearchResultList(
            Modifier.fillMaxSize(), {}, {}, emptyList(),
            listOf(
                SearchResult("Tesla Motors", "TSLA"),
                SearchResult("Tesla Motors", "TSLA"),
                SearchResult("Tesla Motors", "TSLA"),
                SearchResult("Tesla Motors", "TSLA")
            )
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Differs from lambda_7 only in the final Boolean, false here and true there.
     */
    internal val lambda_6 = composableLambdaInstance(1738181081, false) @Composable {
        SearchResultItem( Modifier, { }, {}, SearchResult("Tesla Motors", "TSLA"), false )
    } as Function2<Composer, Int, Unit>

    internal val lambda_7 = composableLambdaInstance(1938488371, false) @Composable {
        SearchResultItem(
            Modifier, {}, {}, SearchResult("Tesla Motors", "TSLA"), true
        )
    } as Function2<Composer, Int, Unit>
}
