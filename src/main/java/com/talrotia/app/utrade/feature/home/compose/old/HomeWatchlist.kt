/*
 * Builds a home-screen watchlist section: a row of market tabs above a horizontal pager whose
 * pages show either a plain watchlist or an IQ portfolio. The active tab index lives in
 * WatchlistViewModel, in one flow before login and another after it. Tab clicks, dialog picks and
 * settled swipes all write that index, and an effect scrolls the pager to match, so the view model
 * decides the visible page. For the HK and US tabs a picker dialog chooses which UserWatchlistType
 * entry the tab shows, and that choice sets the tab title, the page content and the edit button's
 * target.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioStockData
import com.talrotia.app.utrade.compose.tab.PrimaryTabIconButton
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.feature.home.WatchlistTabs
import com.talrotia.app.utrade.feature.home.WatchlistViewModel
import com.talrotia.app.utrade.feature.home.compose.watched_stocks.watchlist.HomeWatchlistTab
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Callers supply navigation and summary callbacks; isRefreshing is passed down unchanged to every
 * page. The default scope comes from rememberCoroutineScope, so work launched from the dialog is
 * cancelled when this composable leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Deprecated("migrate to the new variant")
@Composable
fun HomeWatchlist(
    onItemClick: (stock: StockCode) -> Unit,
    onNavigateToWatchlistEdit: (watchlistTab: WatchlistTabs) -> Unit,
    onNavigateToIQPortfolioEdit: (IQPortfolioTabKey: String) -> Unit,
    onChangePortfolioSummaryData: (IQPortfolioSummaryData?) -> Unit,
    isRefreshing: State<Boolean>,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
    viewModel: WatchlistViewModel = hiltViewModel(),
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // One grid/list flag is shared by the toggle button in the tab row and every pager page. It is
    // held with plain remember, so it resets to list view whenever this composable is recreated.
    val isGridView = remember {
        mutableStateOf(false)
    }
    // With HK streaming rights the level-2 list of HK watchlist types is offered, otherwise the
    // level-1 list; the US lists below are chosen the same way from the US rights.
    val watchListHK = if (ConfigurationUtils.currentQuotationRight.hkRight.isStreamingRight()) {
        UserWatchlistType.watchListHkLevel2
    } else {
        UserWatchlistType.watchListHkLevel1
    }
    // The list is the rememberSaveable key, so a change in quotation rights that swaps the list
    // resets the selection to its first entry instead of keeping an index into the other list.
    val selectedHkWatchlistIndex = rememberSaveable(watchListHK) { mutableIntStateOf(0) }
    val watchListUS = if (ConfigurationUtils.currentQuotationRight.usRight.isStreamingRight()) {
        UserWatchlistType.watchListUsLevel2
    } else {
        UserWatchlistType.watchListUsLevel1
    }
    val selectedUsWatchlistIndex = rememberSaveable(watchListUS) { mutableIntStateOf(0) }

    // Logged-in and logged-out users keep separate stored tab indices, each paired here with its
    // own updater. Switching isLoggedIn takes the other branch and so yields a different State
    // object, which restarts both LaunchedEffects below.
    val (watchlistWithIqPortfolioTabIndexState, updateWatchlistWithIqPortfolioTabIndex) =
        if (isLoggedIn) {
            viewModel.watchedStocksWatchlistAfterLoginTabIndex.collectAsStateWithLifecycle() to viewModel::updateWatchedStocksWatchlistAfterLoginTabIndex
        } else {
            viewModel.watchedStocksWatchlistBeforeLoginTabIndex.collectAsStateWithLifecycle() to viewModel::updateWatchedStocksWatchlistBeforeLoginTabIndex
        }

    // The page count and the meaning of each page index both come from this list, so the pager and
    // the tab row always agree on how many tabs there are.
    val tabs =
        if (isLoggedIn) HomeWatchlistTab.tabsAfterLogin
        else HomeWatchlistTab.tabsDefault

    // The pager opens on the stored index, so a returning user lands on the tab they last used
    // without a visible scroll.
    val pagerState =
        rememberPagerState(
            initialPage = watchlistWithIqPortfolioTabIndexState.value,
            pageCount = { tabs.size },
        )
    // Every change to the stored index, including the first value, scrolls the pager to that page
    // without animation. This is how tab clicks and dialog picks, which only write the index, move
    // the pager.
    LaunchedEffect(watchlistWithIqPortfolioTabIndexState) {
        snapshotFlow { watchlistWithIqPortfolioTabIndexState.value }
            .collect { page ->
                pagerState.scrollToPage(page)
            }
    }
    // A page reached by swiping is written back to the active tab index, so the tab row follows the
    // pager. The first emission is skipped so a login switch keeps its own stored index.
    LaunchedEffect(watchlistWithIqPortfolioTabIndexState) {
        // settledPage changes only once a swipe or scroll has come to rest, so dragging across
        // pages writes nothing until the user lets go.
        snapshotFlow { pagerState.settledPage }
            .drop(1)
            .collect { page ->
                updateWatchlistWithIqPortfolioTabIndex(page)
            }
    }

    // Show dialog
    val isShowingWatchlistPortfolioDialog =
        remember { mutableStateOf<Boolean?>(null) }
    // The dialog is shown only while the flag is non-null. As documented on HomeWatchlistTab,
    // false opens the HK picker and true opens the US picker, so any value other than true is read
    // as HK.
    if (isShowingWatchlistPortfolioDialog.value != null) {
        val isHK = isShowingWatchlistPortfolioDialog.value != true

        // The same dialog serves both markets; its page list and the entry shown as current are
        // picked by isHK.
        HomeWatchlistSelectDialog(
            onDismissRequest = {
                isShowingWatchlistPortfolioDialog.value = null
            },
            onItemSelect = {
                if (isHK) {
                    // indexOf returns -1 for an entry not in the list, and coerceAtLeast(0) turns
                    // that into the first entry, so the stored index always points at a real
                    // element.
                    selectedHkWatchlistIndex.intValue = watchListHK.indexOf(it).coerceAtLeast(0)
                } else {
                    selectedUsWatchlistIndex.intValue = watchListUS.indexOf(it).coerceAtLeast(0)
                }
                isShowingWatchlistPortfolioDialog.value = null
                scope.launch {
                    if (isHK) updateWatchlistWithIqPortfolioTabIndex(0)
                    else {
                        if (isLoggedIn) updateWatchlistWithIqPortfolioTabIndex(2)
                        else updateWatchlistWithIqPortfolioTabIndex(1)
                    }
                }
            },

            pages = if (isHK) watchListHK else watchListUS,
            type =
            if (isHK) selectedHkWatchlist(
                watchListHK,
                selectedHkWatchlistIndex
            )
            else selectedUsWatchlist(
                watchListUS,
                selectedUsWatchlistIndex
            ),
        )
    }

    // The tab row and the pager are stacked top to bottom and are driven by the same stored index.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tab control
        HomeWatchlistTab(
            tabIndex = watchlistWithIqPortfolioTabIndexState.value,
            tabIndexUpdater = updateWatchlistWithIqPortfolioTabIndex,

            selectedHkWatchlist = selectedHkWatchlist(
                watchListHK,
                selectedHkWatchlistIndex
            ),
            selectedUsWatchlist = selectedUsWatchlist(
                watchListUS,
                selectedUsWatchlistIndex
            ),
            tabStyle = style,
            enabledTabs = tabs,
            isShowingWatchlistPortfolioDialog = isShowingWatchlistPortfolioDialog,
            isGridView = isGridView,
            isLoggedIn = isLoggedIn,

            onNavigateToWatchlistEdit = onNavigateToWatchlistEdit,
            onNavigateToIQPortfolioEdit = onNavigateToIQPortfolioEdit,
        )
        // Page content
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            // Only the settled page may clear the summary, so a neighbouring page composed during a
            // drag leaves the shown portfolio summary alone.
            val onPageSummaryData: (IQPortfolioSummaryData?) -> Unit = { data ->
                if (page == pagerState.settledPage) onChangePortfolioSummaryData(data)
            }
            // Only pages 0 and 2 check whether their market's selection is an IQ portfolio. Every
            // other page index, including 1, always shows the plain watchlist for tabs[page].
            when (page) {
                0 -> {
                    // The selection is recomputed during composition from the saved index, so a
                    // pick in the dialog recomposes this page with the new type.
                    val selHkType = selectedHkWatchlist(watchListHK, selectedHkWatchlistIndex)
                    if (selHkType is UserWatchlistType.IqPortfolio) {
                        // IQ portfolio pages receive the unfiltered summary callback, so the
                        // summary they report reaches the caller even when the page is not the
                        // settled one.
                        HomeIqPortfolioPage(
                            onItemClick = onItemClick,
                            onChangePortfolioSummaryData = onChangePortfolioSummaryData,
                            isRefreshing = isRefreshing,
                            portfolio = selHkType,
                            isGridView = isGridView,
                        )
                    } else {
                        // Plain pages get the settled-page filter, so the null this page reports
                        // clears the summary only while the page is actually showing.
                        HomeWatchlistPage(
                            onItemClick = onItemClick,
                            isRefreshing = isRefreshing,
                            isGridView = isGridView,
                            tabs = tabs,
                            viewModel = viewModel,
                            onChangePortfolioSummaryData = onPageSummaryData,
                            page = page,
                        )
                    }
                }

                // Index 2 is the US tab only when logged in. When logged out, index 2 lies outside
                // the pager's range, so this branch is not reached.
                2 -> {
                    val selUsType = selectedUsWatchlist(watchListUS, selectedUsWatchlistIndex)
                    if (selUsType is UserWatchlistType.IqPortfolio) {
                        HomeIqPortfolioPage(
                            onItemClick = onItemClick,
                            onChangePortfolioSummaryData = onChangePortfolioSummaryData,
                            isRefreshing = isRefreshing,
                            portfolio = selUsType,
                            isGridView = isGridView,
                        )
                    } else {
                        HomeWatchlistPage(
                            onItemClick = onItemClick,
                            isRefreshing = isRefreshing,
                            isGridView = isGridView,
                            tabs = tabs,
                            viewModel = viewModel,
                            onChangePortfolioSummaryData = onPageSummaryData,
                            page = page,
                        )
                    }
                }

                else -> {
                    // Reached for every page other than 0 and 2; HomeWatchlistPage looks up the
                    // tab for the index itself.
                    HomeWatchlistPage(
                        onItemClick = onItemClick,
                        isRefreshing = isRefreshing,
                        isGridView = isGridView,
                        tabs = tabs,
                        viewModel = viewModel,
                        onChangePortfolioSummaryData = onPageSummaryData,
                        page = page,
                    )
                }
            }
        }
    }
}

/**
 * Falls back to the first entry when the index is out of range, and returns null only for an empty
 * list. For example, with three entries and a stored index of 5, getOrNull gives null and
 * firstOrNull gives the first entry.
 */
private fun selectedHkWatchlist(watchListHK: List<UserWatchlistType>, selectedHkWatchlistIndex: MutableIntState): UserWatchlistType? = watchListHK.getOrNull(selectedHkWatchlistIndex.intValue) ?: watchListHK.firstOrNull()

/**
 * Same fallback as the HK variant: an out-of-range index gives the first entry, and an empty list
 * gives null.
 */
private fun selectedUsWatchlist(watchListUS: List<UserWatchlistType>, selectedUsWatchlistIndex: MutableIntState): UserWatchlistType? = watchListUS.getOrNull(selectedUsWatchlistIndex.intValue) ?: watchListUS.firstOrNull()

/**
 * Renders the ordinary watchlist for one pager page and reports that no portfolio summary applies
 * to it.
 */
@Composable
private fun HomeWatchlistPage(
    onItemClick: (StockCode) -> Unit,
    isRefreshing: State<Boolean>,
    isGridView: MutableState<Boolean>,
    tabs: List<HomeWatchlistTab>,
    viewModel: WatchlistViewModel,
    onChangePortfolioSummaryData: (IQPortfolioSummaryData?) -> Unit,
    page: Int,
) {
    // The list reports whole StockDataNew rows; only their stockCode is passed on to the caller.
    val onClick = { stock: StockDataNew ->
        onItemClick(stock.stockCode)
    }
    // page comes from the pager, whose pageCount is tabs.size, so the index is always in range
    // here.
    val tab = tabs[page]
    val modifier = Modifier.fillMaxWidth()
    // The when has no else branch, so it must list every HomeWatchlistTab entry to compile. Each
    // market maps to its own model in the shared view model.
    val tabModel = when (tab) {
        HomeWatchlistTab.HK -> viewModel.hk1Model
        HomeWatchlistTab.ASHARE -> viewModel.a1Model
        HomeWatchlistTab.US -> viewModel.us1Model
    }
    // Reading isGridView.value here means toggling the flag recomposes this page.
    HomeWatchlistWatchlistPage(modifier, onClick, isRefreshing, isGridView.value, tabModel)
    /// When not IQ Portfolio
    onChangePortfolioSummaryData(null)
}

/**
 * Renders one IQ portfolio page. Rows are reported as IqPortfolioStockData and are reduced to
 * their stockCode for the shared item callback.
 */
@Composable
private fun HomeIqPortfolioPage(
    onItemClick: (StockCode) -> Unit,
    onChangePortfolioSummaryData: (IQPortfolioSummaryData?) -> Unit,
    isRefreshing: State<Boolean>,
    isGridView: MutableState<Boolean>,
    portfolio: UserWatchlistType.IqPortfolio,
) {
    val onClick = { stock: IqPortfolioStockData ->
        onItemClick(stock.stockCode)
    }
    val modifier = Modifier.fillMaxWidth()

    // The summary the portfolio page retrieves goes straight to the caller's callback, without the
    // settled-page check used for plain watchlist pages.
    HomeWatchlistIQPortfolioPage(
        modifier = modifier,
        onItemClick = onClick,
        onRetrievedSummaryData = onChangePortfolioSummaryData,
        isRefreshing = isRefreshing,
        portfolio = portfolio,
        isGridView = isGridView.value,
    )
}

/**
 * Draws the market tabs, followed by a grid/list toggle and an edit button. It reads the stored
 * tab index and writes changes through tabIndexUpdater, so it holds no selection of its own.
 */
@Composable
private fun HomeWatchlistTab(
    tabIndex: Int,
    tabIndexUpdater: (Int) -> Unit,

    selectedHkWatchlist: UserWatchlistType?,
    selectedUsWatchlist: UserWatchlistType?,

    tabStyle: PrimaryTabStyle,
    enabledTabs: List<HomeWatchlistTab>,

    // Dialog
    // False = HKWatchlistPortfolioDialog,
    // True = USWatchlistPortfolioDialog,
    // Null = Closed
    isShowingWatchlistPortfolioDialog: MutableState<Boolean?>,

    isGridView: MutableState<Boolean>,

    isLoggedIn: Boolean,

    // Navigation
    onNavigateToWatchlistEdit:
        (WatchlistTabs) -> Unit,
    onNavigateToIQPortfolioEdit: (String) -> Unit,
) {
    // The tab row takes all the width left over after the fixed-size icon group at the end.
    Row(
        modifier = Modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrimaryTabRow(
            selectedTabIndex = tabIndex,
            tabStyle = tabStyle,
            modifier = Modifier.weight(1f),
            tabs = {
                enabledTabs.forEachIndexed { index, tab ->
                    val isSelected = tabIndex == index
                    // HK and US tabs show the title of their selected watchlist; other tabs, or a
                    // missing selection, fall back to the tab's string resource.
                    val customText = when (tab) {
                        HomeWatchlistTab.HK -> selectedHkWatchlist?.getTitle()
                        HomeWatchlistTab.US -> selectedUsWatchlist?.getTitle()
                        else -> null
                    }
                    val text = customText ?: stringResource(tab.strResId)
                    // The dialog icon depends on the tab's ordinal in HomeWatchlistTab, not on its
                    // position in enabledTabs. Ordinal 0 opens the HK picker and ordinal 2 the US
                    // picker, and each appears only when that market has streaming rights.
                    val rightIconClick: (() -> Unit)? =
                        if (ConfigurationUtils.currentQuotationRight.hkRight.isStreamingRight() && tab.ordinal == 0) {
                            {
                                // false means the HK picker in the dialog flag's three states.
                                isShowingWatchlistPortfolioDialog.value = false
                            }
                        } else if (
                            ConfigurationUtils.currentQuotationRight.usRight.isStreamingRight() && tab.ordinal == 2
                        ) {
                            {
                                // true means the US picker in the dialog flag's three states.
                                isShowingWatchlistPortfolioDialog.value = true
                            }
                        } else {
                            null
                        }

                    // onIconClick is null when no picker applies to this tab.
                    PrimaryTabText(
                        text = text,
                        selected = isSelected,
                        tabStyle = tabStyle,
                        onIconClick = rightIconClick,
                        onClick = { tabIndexUpdater(index) },
                    )
                }
            },
        )
        // Edit Icon
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // LIST_CHECK
            val viewIcon =
                if (isGridView.value) SR.images.list_check.imageVector()
                else SR.images.function_line.imageVector()
            // Flips the shared flag. The icon shows the view you would switch to: list_check while
            // in grid view, function_line while in list view.
            PrimaryTabIconButton(
                imageVector = viewIcon,
                tabStyle = tabStyle,
                onClick = {
                    isGridView.value = !isGridView.value
                },
            )

            // SETTINGS_3_LINE
            val editIcon = SR.images.settings_3_line.imageVector()
            // The edit target depends on login state, the stored tab index and, for the HK and US
            // tabs, the selected watchlist. Any index not listed does nothing.
            PrimaryTabIconButton(
                imageVector = editIcon,
                tabStyle = tabStyle,
                onClick = {
                    if (isLoggedIn) {
                        // Logged in: index 0 is HK, 1 is the A-share watchlist and 2 is US.
                        when (tabIndex) {
                            0 -> {
                                // The selection is compared with == against each known type, so a
                                // null or unlisted selection falls through every branch and the
                                // button does nothing.
                                if (selectedHkWatchlist == UserWatchlistType.Watchlist.WatchlistHk) {
                                    onNavigateToWatchlistEdit(WatchlistTabs.HK)
                                } else {
                                    if (selectedHkWatchlist ==
                                        UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk1
                                    ) {
                                        // Each IQ portfolio is edited by its own key. Hk1 to Hk5
                                        // are checked one by one, and each match passes its own
                                        // key.
                                        onNavigateToIQPortfolioEdit(
                                            UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk1.key,
                                        )
                                    } else if (selectedHkWatchlist ==
                                        UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk2
                                    ) {
                                        onNavigateToIQPortfolioEdit(
                                            UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk2.key,
                                        )
                                    } else if (selectedHkWatchlist ==
                                        UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk3
                                    ) {
                                        onNavigateToIQPortfolioEdit(
                                            UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk3.key,
                                        )
                                    } else if (selectedHkWatchlist ==
                                        UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk4
                                    ) {
                                        onNavigateToIQPortfolioEdit(
                                            UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk4.key,
                                        )
                                    } else if (selectedHkWatchlist ==
                                        UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk5
                                    ) {
                                        onNavigateToIQPortfolioEdit(
                                            UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk5.key,
                                        )
                                    }
                                }
                            }

                            // The A-share tab has no selectable watchlist type, so it always opens
                            // its watchlist editor.
                            1 -> onNavigateToWatchlistEdit(WatchlistTabs.A)
                            2 -> {
                                // The US tab follows the same pattern as HK: the plain US
                                // watchlist opens the watchlist editor, and US IQ portfolios open
                                // the portfolio editor by key.
                                if (selectedUsWatchlist == UserWatchlistType.Watchlist.WatchlistUs) {
                                    onNavigateToWatchlistEdit(WatchlistTabs.US)
                                } else {
                                    if (selectedUsWatchlist ==
                                        UserWatchlistType.IqPortfolio.IqPortfolioUs.IqPortfolioUs1
                                    ) {
                                        // Us1 to Us5 are checked one by one, and each match passes
                                        // its own key.
                                        onNavigateToIQPortfolioEdit(
                                            UserWatchlistType.IqPortfolio.IqPortfolioUs.IqPortfolioUs1.key,
                                        )
                                    } else if (selectedUsWatchlist ==
                                        UserWatchlistType.IqPortfolio.IqPortfolioUs.IqPortfolioUs2
                                    ) {
                                        onNavigateToIQPortfolioEdit(
                                            UserWatchlistType.IqPortfolio.IqPortfolioUs.IqPortfolioUs2.key,
                                        )
                                    } else if (selectedUsWatchlist ==
                                        UserWatchlistType.IqPortfolio.IqPortfolioUs.IqPortfolioUs3
                                    ) {
                                        onNavigateToIQPortfolioEdit(
                                            UserWatchlistType.IqPortfolio.IqPortfolioUs.IqPortfolioUs3.key,
                                        )
                                    } else if (selectedUsWatchlist ==
                                        UserWatchlistType.IqPortfolio.IqPortfolioUs.IqPortfolioUs4
                                    ) {
                                        onNavigateToIQPortfolioEdit(
                                            UserWatchlistType.IqPortfolio.IqPortfolioUs.IqPortfolioUs4.key,
                                        )
                                    } else if (selectedUsWatchlist ==
                                        UserWatchlistType.IqPortfolio.IqPortfolioUs.IqPortfolioUs5
                                    ) {
                                        onNavigateToIQPortfolioEdit(
                                            UserWatchlistType.IqPortfolio.IqPortfolioUs.IqPortfolioUs5.key,
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Logged out, only indices 0 and 1 are handled, mapping to HK and US. Both
                        // always open the watchlist editor, whatever is selected in the picker.
                        when (tabIndex) {
                            0 -> onNavigateToWatchlistEdit(WatchlistTabs.HK)
                            1 -> onNavigateToWatchlistEdit(WatchlistTabs.US)
                        }
                    }
                },
            )
        }
    }
}
