/*
 * Registers the search destination in the navigation graph. It reads the route arguments to decide
 * which market tabs are offered, installs a search bar in the app header and renders the search
 * screen below it. The header's text value, the focus flag and the selected tab are state shared
 * by the header's SearchBar and SearchScreen, so typing, picking a history entry and switching
 * tabs all act on the same values. Choosing a result first records it in search history, then
 * either opens the quote page or pops back with the result.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.datastore.SearchHistoryDataSource
import com.talrotia.app.utrade.datastore.SearchHistoryItem
import com.talrotia.app.utrade.navigation.navigateToQuote
import com.talrotia.app.utrade.navigation.navigateToStockScreener
import com.talrotia.app.utrade.navigation.setStockSearchResult
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.SearchHeaderState
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import kotlinx.coroutines.runBlocking

// A-share codes: digits only, at most six.
private val ASHARE_CODE_FORMAT_REGEX = Regex("^\\d{0,6}$")

/**
 * The count range starts at zero, so an empty field passes and the user can clear it. For example,
 * "60051" matches, while "6005191" (seven digits) and "AB" do not.
 */
private fun String.isAshareFormatted(): Boolean = ASHARE_CODE_FORMAT_REGEX.matches(this)

internal fun NavGraphBuilder.searchGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
    searchHistory: SearchHistoryDataSource,
) {
    composable(
        route = UtradeNavTarget.Search.Main.route,
        arguments = UtradeNavTarget.Search.Main.arguments,
        deepLinks = UtradeNavTarget.Search.Main.deepLinks,
    ) { backStackEntry ->
        appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = false)

        val navController = appState.navController
        // If the arguments bundle exists but lacks the key, this defaults to true. If there is no
        // bundle at all, it is false, and a chosen result is handed back rather than opening a
        // quote.
        val landToQuote =
            backStackEntry.arguments?.getBoolean("landToQuote", true) ?: false
        val marketTab = SearchAutoCompleteTab.fromMarketArgument(
            backStackEntry.arguments?.getString("market")
        )
        // Falls back to DEFAULT when the argument is absent or fromKey yields null.
        val searchMode = SearchMode.fromKey(backStackEntry.arguments?.getString("searchMode", ""))
            ?: SearchMode.DEFAULT

        // An A-share market argument while logged out offers only the HK tab. With no market
        // argument, the full tab set depends on login state. The handler is queried on each
        // composition.
        val autoCompleteTabs = when (marketTab) {
            SearchAutoCompleteTab.HK -> listOf(SearchAutoCompleteTab.HK)
            SearchAutoCompleteTab.ASHARE ->
                listOf(
                    if (loginSessionHandler.isLoggedIn()) SearchAutoCompleteTab.ASHARE else SearchAutoCompleteTab.HK
                )

            SearchAutoCompleteTab.US -> listOf(SearchAutoCompleteTab.US)
            null ->
                if (loginSessionHandler.isLoggedIn()) {
                    SearchAutoCompleteTab.tabsAfterLogin
                } else {
                    SearchAutoCompleteTab.tabsBeforeLogin
                }
        }

        val focusRequester = remember { FocusRequester() }
        var isFocused by rememberSaveable { mutableStateOf(false) }
        // The text uses plain remember while the focus flag uses rememberSaveable, so only focus
        // survives a saved-state restore.
        var searchBarTextField by remember { mutableStateOf(TextFieldValue()) }
        // Wraps the focus flag as a State for SearchScreen, so autocomplete mode follows the
        // header field's focus.
        val currentIsFocused = remember { derivedStateOf { isFocused } }
        // Starts on the first offered tab. first() requires the tab list to be non-empty.
        val selectedSearchTab = remember { mutableStateOf(autoCompleteTabs.first()) }

        // Reassigned on every recomposition of this destination, so the header lambdas always
        // capture the current state objects.
        appState.headerState.value = SearchHeaderState(
            content = { _ ->
                SearchBar(
                    query = searchBarTextField,
                    onQueryChange = {
                        // The A-share tab only accepts code-formatted input.
                        if (selectedSearchTab.value == SearchAutoCompleteTab.ASHARE && !it.text.isAshareFormatted()) {
                            // A rejected edit leaves the previous value in place. For example,
                            // typing a letter on the A-share tab changes nothing.
                            return@SearchBar
                        }
                        searchBarTextField = it
                    },
                    onFocusChanged = {
                        isFocused = it
                    },
                    focusRequester = focusRequester,
                    keyboardType = when (selectedSearchTab.value) {
                        // The keyboard follows the selected tab, matching the digit-only filter
                        // above for A-shares.
                        SearchAutoCompleteTab.HK, SearchAutoCompleteTab.US -> KeyboardType.Text
                        SearchAutoCompleteTab.ASHARE -> KeyboardType.Number
                    },
                )
            },
            navigationIcon = {
                IconButton(onClick = {
                    appState.navController.popBackStack()
                }) {
                    Icon(
                        painter = painterResource(id = SR.images.icon_back.drawableResId),
                        contentDescription = "Back Arrow",
                        modifier = Modifier.size(24.dp),
                        tint = SR.colors.text_brand_default(),
                    )
                }
            },
        )

        // The same selectedSearchTab object is passed in, so a tab change made on the screen also
        // switches the header's keyboard and input filter.
        SearchScreen(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .fillMaxSize(),
            onScreenerClick = {
                navController.popBackStack()
                navController.navigateToStockScreener()
            },
            onHistoryItemClick = {
                val tab = when (it.market) {
                    // Unknown markets map to HK. The line after this block then keeps the mapped
                    // tab only if it is offered, else the first tab; for example, an A-share
                    // history entry while logged out selects HK. The restored query gets its
                    // cursor placed at the end.
                    SearchHistoryItem.Market.Market_HK -> SearchAutoCompleteTab.HK
                    SearchHistoryItem.Market.Market_A -> SearchAutoCompleteTab.ASHARE
                    SearchHistoryItem.Market.Market_US -> SearchAutoCompleteTab.US
                    else -> SearchAutoCompleteTab.HK
                }
                selectedSearchTab.value = autoCompleteTabs.firstOrNull { it == tab } ?: autoCompleteTabs.first()
                searchBarTextField = TextFieldValue(it.query, TextRange(it.query.length))
                focusRequester.requestFocus()
            },
            onItemClick = { query ->
                val stockCode = searchBarTextField.text
                val selectedTab = selectedSearchTab.value
                runBlocking {
                    // runBlocking holds the calling thread until the write completes, so history
                    // is stored before navigation starts. It records the typed field text, not the
                    // clicked query, tagged with the current tab's market.
                    searchHistory.addSearchHistory(
                        stockCode,
                        when (selectedTab) {
                            SearchAutoCompleteTab.HK -> SearchHistoryItem.Market.Market_HK
                            SearchAutoCompleteTab.ASHARE -> SearchHistoryItem.Market.Market_A
                            SearchAutoCompleteTab.US -> SearchHistoryItem.Market.Market_US
                        }
                    )
                }
                if (landToQuote) {
                    // Pops the search entry before pushing the quote, so back from the quote skips
                    // this screen.
                    navController.popBackStack()
                    navController.navigateToQuote(query)
                } else {
                    // The result is set while the search entry is still current, and only then is
                    // the entry popped.
                    navController.setStockSearchResult(query)
                    navController.popBackStack()
                }
            },
            searchMode = searchMode,
            tabs = autoCompleteTabs,
            isInAutoCompleteMode = currentIsFocused,
            selectedTab = selectedSearchTab,
            searchQuery = searchBarTextField.text,
        )
    }
}
