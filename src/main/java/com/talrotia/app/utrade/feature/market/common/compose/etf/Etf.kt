/*
 * Adds a market ETF section to a lazy list: a header with a "more" action, then a tab row over a
 * horizontal pager with one page per MarketEtfTab entry. The pager's current page selects the tab
 * and is reported through onTabChanged, so the caller can load data for that tab. Every page shows
 * the same tags and uiState through EtfContent. Chip clicks also carry whether they came from the
 * first page.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.shared.quotese.model.EtfClickable
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.compose.SectionHeaderMoreButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Emits three items in this order: the header, the tab and pager block, and an empty item. uiState
 * starts as Loading unless the caller passes a result.
 */
fun LazyListScope.etf(
    onMoreClick: () -> Unit,
    onChipClick: (Boolean, EtfClickable) -> Unit,
    onItemClick: (StockDataNew) -> Unit,
    onTabChanged: (MarketEtfTab) -> Unit,
    tags: List<ETfStaticAssetData>,
    uiState: ApiResult<List<StockDataNew>> = ApiResult.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    item {
        SectionHeader(
            title = SR.strings.market_hk_etf.invoke(),
            modifier = Modifier.background(
                SR.colors.surface_primary.invoke()
            ),
            actions = {
                SectionHeaderMoreButton(
                    onClick = onMoreClick,
                )
            }
        )
    }
    item {
        EtfTab(
            modifier = Modifier,
            onChipClick = onChipClick,
            onItemClick = onItemClick,
            onTabChanged = onTabChanged,
            tags = tags,
            uiState = uiState,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        )
    }
    item {  }
}

/**
 * The pager's page count comes from tabs.size, and tabs defaults to all MarketEtfTab entries.
 * onTabChanged maps a page index through MarketEtfTab.entries rather than tabs. Any tabs list
 * passed in must therefore keep that order and be no longer than entries.
 */
@Composable
private fun EtfTab(
    modifier: Modifier = Modifier,
    onChipClick: (Boolean, EtfClickable) -> Unit,
    onItemClick: (StockDataNew) -> Unit,
    onTabChanged: (MarketEtfTab) -> Unit,
    tabs: List<MarketEtfTab> = MarketEtfTab.entries,
    state: PagerState = rememberPagerState { tabs.size },
    scope: CoroutineScope = rememberCoroutineScope(),
    tags: List<ETfStaticAssetData> = listOf(),
    uiState: ApiResult<List<StockDataNew>> = ApiResult.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // The effect is keyed on the PagerState, so it restarts only when a different state object is
    // given. snapshotFlow emits the starting page first, then each new page after a swipe or tab
    // click. onTabChanged therefore fires for page 0 on first composition as well.
    LaunchedEffect(state) {
        snapshotFlow { state.currentPage }
            .collect { page ->
                onTabChanged(MarketEtfTab.entries[page])
            }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrimaryTabRow(
            selectedTabIndex = state.currentPage,
            tabStyle = PrimaryTabStyle.LIGHT,
            scrollable = false,
        ) {
            // scrollToPage is a suspend call, so it runs in the remembered scope and moves the
            // pager without animation. Tab selection reads state.currentPage, so the highlighted
            // tab updates once the pager has moved.
            tabs.forEachIndexed { index, tab ->
                PrimaryTabText(
                    text = stringResource(tab.titleTextId),
                    selected = state.currentPage == index,
                    tabStyle = PrimaryTabStyle.LIGHT,
                    onClick = { scope.launch { state.scrollToPage(index) } },
                )
            }
        }
        // Pages do not keep data of their own: each one renders the caller's current uiState. The
        // chip callback's flag is true only on page 0. For example, a chip tapped on page 1 calls
        // onChipClick(false, chip).
        HorizontalPager(
            state = state,
            modifier = Modifier.wrapContentHeight(),
        ) { page ->
            EtfContent(
                modifier = Modifier.fillMaxWidth(),
                onChipClick = { onChipClick(page == 0, it) },
                onItemClick = onItemClick,
                tags = tags,
                result = uiState,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
        }
    }
}

@PreviewLightDark
@Composable
fun _P_Etf() {
    UtradeTheme {
        LazyColumn() {
            etf(
                onMoreClick = {},
                onChipClick = { _, _ -> },
                onItemClick = {},
                onTabChanged = {},
                tags = listOf(
                    ETfStaticAssetData("SPRT", "iShares S&P Smallcap 600"),
                    ETfStaticAssetData("EMAX", "iShares MSCI Emrging Market"),
                    ETfStaticAssetData("SWD2", "LUSD SWAP Outstanding Units"),
                    ETfStaticAssetData("3155", "iShares MSCI Emrging Market"),
                ),
            )
        }
    }
}
