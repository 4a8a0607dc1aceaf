/*
 * Builds the search autocomplete panel: a row of market tabs above a list of matching stocks. The
 * public screen links a view model to the UI. It streams the selected tab and the query into
 * view-model collectors, collects the result state and favourite codes as lifecycle-aware state,
 * and hands them to a stateless inner screen. The selected tab is one MutableState shared by the
 * caller, the tab clicks and the watchlist add. In the list, a row tap sends the stock code to
 * onItemClick, and a star tap sends it down the add-to-watchlist path.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The caller owns the selected tab state and the query. The view model defaults to the
 * Hilt-provided instance for the current navigation scope.
 */
@Composable
fun SearchAutoCompleteScreen(
    modifier: Modifier = Modifier,
    onItemClick: (String) -> Unit,
    tabs: List<SearchAutoCompleteTab>,
    scope: CoroutineScope = rememberCoroutineScope(),
    selectedTab: MutableState<SearchAutoCompleteTab>,
    searchQuery: String = "",
    viewModel: SearchAutoCompleteViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    // The key is the MutableState object, not its value, so a tab change does not restart this
    // effect. snapshotFlow emits each new tab value to the collector instead. Only passing a
    // different state instance restarts it.
    LaunchedEffect(selectedTab) {
        snapshotFlow { selectedTab.value }
            .collect(SelectedTabCollector(viewModel))
    }

    // searchQuery is a plain value, not snapshot state, so this snapshotFlow emits once. Keying
    // the effect on the query restarts it, cancelling the old collection, so each new query
    // reaches the collector once.
    LaunchedEffect(searchQuery) {
        snapshotFlow { searchQuery }
            .collect(QueryCollector(viewModel))
    }

    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so these
    // states stop updating when the screen is in the background.
    val searchResultState by viewModel.searchResultUiState.collectAsStateWithLifecycle()
    val favoriteList by viewModel.favoriteStockList.collectAsStateWithLifecycle()

    // onSearch receives the stockCode of the row whose star was tapped, not the typed query.
    InternalSearchAutoCompleteScreen(
        modifier = modifier,
        searchResultState = searchResultState,
        favoriteList = favoriteList,
        tabs = tabs,
        selectedTab = selectedTab,
        scope = scope,
        onSearch = { query ->
            scope.launch {
                // Adds the code to the watchlist of the tab selected when the add runs, not when
                // this lambda was composed, so a tab changed since then is honoured.
                AddToWatchlistAction(viewModel, query, selectedTab, context)()
            }
        },
        onItemClick = onItemClick
    )
}

/**
 * This layout is stateless apart from the shared tab state, so previews can call it directly. With
 * the defaults it shows the Loading state and no favourites.
 */
@Composable
private fun InternalSearchAutoCompleteScreen(
    modifier: Modifier = Modifier,
    onItemClick: (String) -> Unit,
    onSearch: (String) -> Unit,
    tabs: List<SearchAutoCompleteTab>,
    selectedTab: MutableState<SearchAutoCompleteTab>,
    scope: CoroutineScope = rememberCoroutineScope(),
    searchResultState: SearchResultState = SearchResultState.Loading,
    favoriteList: List<String> = emptyList(),
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
    ) {
        val tabStyle = PrimaryTabStyle.LIGHT
        // indexOf returns -1 when the current tab is not in this tab list, for example tabs [A, B]
        // with C selected. The coerce turns that into 0, so the row is never given a negative
        // index.
        val selectedTabIndex = tabs.indexOf(selectedTab.value).coerceAtLeast(0)

        PrimaryTabRow(
            selectedTabIndex = selectedTabIndex,
            tabStyle = tabStyle,
            modifier = Modifier.fillMaxWidth(),
            false
        ) {
            tabs.forEach { tab ->
                PrimaryTabText(
                    text = stringResource(tab.titleTextId),
                    selected = selectedTab.value == tab,
                    tabStyle = tabStyle,
                    onClick = {
                        scope.launch {
                            // Writing the shared state recomposes this row and wakes the
                            // snapshotFlow in SearchAutoCompleteScreen, which forwards the new tab
                            // to the view model.
                            selectedTab.value = tab
                        }
                    }
                )
            }
        }

        // Only Loading shows the spinner block. Success supplies its dataList. Any other state
        // becomes an empty list, which shows the empty-result message.
        if (searchResultState is SearchResultState.Loading) {
            LoadingBlock()
        } else {
            // weight(1f) gives the list all the height the tab row leaves inside the full-size
            // Column.
            SearchResultList(
                modifier = Modifier.weight(1f),
                results = if (searchResultState is SearchResultState.Success) searchResultState.dataList else emptyList(),
                favorites = favoriteList,
                onSearch = onSearch,
                onItemClick = onItemClick
            )
        }
    }
}

@Composable
private fun SearchResultList(
    modifier: Modifier = Modifier,
    onItemClick: (String) -> Unit,
    onSearch: (String) -> Unit,
    favorites: List<String> = emptyList(),
    results: List<SearchResult>
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The empty message sits in a fixed 28 + 36 + 24 = 88dp box, centred.
        if (results.isEmpty()) {
            // Empty
            Box(Modifier.fillMaxWidth().height((28 + 36 + 24).dp)) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = SR.strings.search_result_empty(),
                    color = SR.colors.text_primary(),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 13.sp
                )
            }
        } else {
            SearchResultHeader(modifier = Modifier, count = results.size)

            // Result list
            val itemHeight = 48.dp
            val dividerHeight = 1.dp
            // The LazyColumn gets a fixed height of one 48dp row plus a 1dp divider per result, so
            // 3 results give 147dp. The 48dp must match the height set in SearchResultItem and the
            // divider's thickness. If either changes alone, rows are clipped or gaps appear.
            val totalHeight = (itemHeight + dividerHeight) * results.size

            LazyColumn(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .height(totalHeight),
                verticalArrangement = Arrangement.Top
            ) {
                // The favourite check matches on stockCode with a linear scan of favorites for
                // each row.
                items(results) { result ->
                    val isFavorite = favorites.contains(result.stockCode)

                    // A row tap sends stockCode to the caller's onItemClick. The item's own
                    // onItemClick is wired to onSearch, so only the star reaches the watchlist
                    // add.
                    SearchResultItem(
                        result = result,
                        onClick = { onItemClick(result.stockCode) },
                        isFavorite = isFavorite,
                        onItemClick = onSearch,
                    )
                    // Reuses dividerHeight so the drawn divider and the height sum above stay
                    // equal.
                    HorizontalDivider(thickness = dividerHeight, color = SR.colors.border_secondary())
                }
            }
        }
    }
}

@Composable
private fun SearchResultHeader(
    modifier: Modifier = Modifier,
    count: Int
) {
    Box(
        modifier = modifier
            .background(SR.colors.surface_tertiary_2())
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
    ) {
        // count is passed as a String, so the resource's placeholder must be %s; a %d would throw
        // IllegalFormatConversionException. The fixed Locale makes formatting independent of the
        // device locale.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = String.format(
                Locale.CHINA,
                SR.strings.search_result_nearest_number(),
                count.toString()
            ),
            color = SR.colors.text_invert(),
            fontSize = 13.sp,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp
        )
    }
}

/**
 * One 48dp result row. The default style keeps font padding on for both texts.
 */
@Composable
private fun SearchResultItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onItemClick: (String) -> Unit,
    result: SearchResult,
    isFavorite: Boolean,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Ticker
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Within the inner row, weights 0.25 and 0.85 split the width about 23% to the code
            // and 77% to the name (0.25/1.1 and 0.85/1.1). The inner row takes whatever the star
            // button leaves, or the full width for favourites.
            Text(
                modifier = Modifier.weight(0.25f),
                text = result.displayStockCode,
                color = SR.colors.text_ticker(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4f).sp,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style
            )

            // Company
            Text(
                modifier = Modifier.weight(0.85f),
                text = result.stockName,
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.4f).sp,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style
            )
        }

        // Only results not yet in the watchlist offer the star that adds them.
        if (!isFavorite) {
            // The star passes stockCode, not the displayStockCode shown on screen.
            IconButton(onClick = { onItemClick(result.stockCode) }) {
                DefaultIcon(SR.images.star_line.imageVector())
            }
        }
    }
}

/**
 * No searchResultState is given, so the default Loading applies and this preview shows the tabs
 * over the loading block.
 */
@WithSRPreviewLayer
@Composable
fun _P_InternalSearchAutoCompleteScreen_beforeLogin() {
    UtradeTheme {
        InternalSearchAutoCompleteScreen(
            tabs = SearchAutoCompleteTab.tabsBeforeLogin,
            selectedTab = remember { mutableStateOf(SearchAutoCompleteTab.HK) },
            onSearch = {},
            onItemClick = {}
        )
    }
}

@WithSRPreviewLayer
@Composable
fun _P_InternalSearchAutoCompleteScreen_afterLogin() {
    // Sets Loading and an empty favourite list explicitly, so it renders like the before-login
    // preview but with the after-login tabs and ASHARE selected.
    UtradeTheme {
        InternalSearchAutoCompleteScreen(
            tabs = SearchAutoCompleteTab.tabsAfterLogin,
            selectedTab = remember { mutableStateOf(SearchAutoCompleteTab.ASHARE) },
            onSearch = {},
            onItemClick = {},
            searchResultState = SearchResultState.Loading,
            favoriteList = listOf(),
        )
    }
}

/**
 * Renders the 88dp empty-result box.
 */
@WithSRPreviewLayer
@Composable
fun _P_SearchResultList() {
    UtradeTheme {
        SearchResultList(
            results = emptyList(),
            favorites = listOf(),
            onSearch = {},
            onItemClick = {}
        )
    }
}

/**
 * One result, so the header shows a count of 1 and the list is 49dp tall.
 */
@WithSRPreviewLayer
@Composable
fun _P_SearchResultList2() {
    UtradeTheme {
        SearchResultList(
            results = listOf(
                SearchResult(
                    stockCode = "STOCK_CODE",
                    stockName = "STOCK_NAME",
                    displayStockCode = "001"
                )
            ),
            favorites = listOf(),
            onSearch = {},
            onItemClick = {}
        )
    }
}

/**
 * isFavorite is true, so the row renders without the star button.
 */
@WithSRPreviewLayer
@Composable
fun _P_SearchResultItem() {
    UtradeTheme {
        SearchResultItem(
            result = SearchResult(
                stockCode = "STOCK_CODE",
                stockName = "STOCK_NAME",
                displayStockCode = "001"
            ),
            isFavorite = true,
            onClick = {},
            onItemClick = {}
        )
    }
}

/**
 * isFavorite is false, so the star button appears at the row's end.
 */
@WithSRPreviewLayer
@Composable
fun _P_SearchResultItem2() {
    UtradeTheme {
        SearchResultItem(
            result = SearchResult(
                stockCode = "STOCK_CODE",
                stockName = "STOCK_NAME",
                displayStockCode = "001"
            ),
            isFavorite = false,
            onClick = {},
            onItemClick = {}
        )
    }
}
