/*
 * Picks the auto-complete or default search screen from isInAutoCompleteMode and passes each only
 * the inputs it uses. Auto-complete gets item clicks, the tabs and the query, and the default
 * screen gets screener, history and item clicks plus searchMode.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.datastore.SearchHistoryItem

@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,

    // common
    onScreenerClick: () -> Unit,
    onHistoryItemClick: (SearchHistoryItem) -> Unit,
    onItemClick: (String) -> Unit,
    searchMode: SearchMode,

    // auto complete search
    tabs: List<SearchAutoCompleteTab>,
    isInAutoCompleteMode: State<Boolean>,
    selectedTab: MutableState<SearchAutoCompleteTab>,
    searchQuery: String,
) {
    when {
        // Reading .value here makes a change to the flag recompose and swap screens; selectedTab
        // is passed as MutableState so the child can change it.
        isInAutoCompleteMode.value -> {
            SearchAutoCompleteScreen(
                modifier = modifier,
                onItemClick = onItemClick,
                tabs = tabs,
                selectedTab = selectedTab,
                searchQuery = searchQuery,
            )
        }

        else -> {
            SearchDefaultScreen(
                modifier = modifier,
                onScreenerClick = onScreenerClick,
                onHistoryItemClick = onHistoryItemClick,
                onItemClick = onItemClick,
                searchMode = searchMode,
            )
        }
    }
}
