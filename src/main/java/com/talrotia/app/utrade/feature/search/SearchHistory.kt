/*
 * Renders the search-history panel: a header with a title and, in default search mode only, a
 * screener link, followed by a body chosen from the history state. SearchHistory hands its state
 * to a when branch. Loading shows LoadingBlock, an error falls back to the same message as an
 * empty list, and success lays the queries out as chips with a clear-history action below. Click
 * callbacks pass down unchanged from the caller, and no composable here keeps state beyond the
 * remembered per-item click lambdas. The preview functions render each state, and a lone chip,
 * inside UtradeTheme.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.datastore.SearchHistoryItem
import com.talrotia.app.utrade.datastore.searchHistoryItem
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * The state defaults to Loading, so a caller that omits it sees the loading block. Background is
 * applied before padding, so the 8dp inset sits inside the coloured area.
 */
@Composable
fun SearchHistory(
    modifier: Modifier = Modifier,
    onScreenerClick: () -> Unit,
    onItemClick: (SearchHistoryItem) -> Unit,
    onClearHistory: () -> Unit,
    searchMode: SearchMode,
    state: SearchHistoryState = SearchHistoryState.Loading
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SearchHeader(
            onScreenerClick = onScreenerClick,
            searchMode = searchMode
        )
        // The Error branch adds 8dp of top padding to the empty block's own 16dp, giving 24dp in
        // total. An empty Success list gets only the 16dp.
        when (state) {
            is SearchHistoryState.Loading -> LoadingBlock()
            is SearchHistoryState.Error -> SearchHistoryEmptyBlock(
                modifier = Modifier.padding(top = 8.dp),
            )
            is SearchHistoryState.Success -> SearchHistoryContent(
                onItemClick = onItemClick,
                onClearHistory = onClearHistory,
                dataList = state.dataList,
            )
        }
    }
}

@Composable
private fun SearchHeader(
    onScreenerClick: () -> Unit,
    searchMode: SearchMode,
    modifier: Modifier = Modifier,
) {
    // The title's weight(1f) takes all the width left over, which pushes the screener link to the
    // row's end.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = SR.strings.search_search_history(),
            modifier = Modifier.weight(1f),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
        )

        // In any mode other than DEFAULT, the header shows only the title.
        if (searchMode == SearchMode.DEFAULT) {
            Row(
                modifier = Modifier.clickable(onClick = onScreenerClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DefaultIcon(
                    SR.images.filter_line.imageVector(),
                    Modifier.padding(end = 8.dp).size(18.dp),
                    tint = SR.colors.icon_default()
                )
                Text(
                    text = SR.strings.search_screener(),
                    color = SR.colors.text_primary(),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 13.sp,
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SearchHistoryContent(
    modifier: Modifier = Modifier,
    onItemClick: (SearchHistoryItem) -> Unit,
    onClearHistory: () -> Unit,
    dataList: List<SearchHistoryItem>,
) {
    // An empty list shows the no-history message and omits the clear-history action, since there
    // is nothing to clear.
    if (dataList.isEmpty()) {
        SearchHistoryEmptyBlock(modifier = modifier)
    } else {
        // maxLines = 2 caps the chips at two rows, so chips that would wrap onto a third row are
        // not shown. Every item is still iterated.
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            maxLines = 2,
        ) {
            dataList.forEach { item ->
                val onClick = remember(onItemClick, item) { { onItemClick(item) } }
                SearchHistoryChip(
                    onClick = onClick,
                    query = item.query
                )
            }
        }

        // This Row is emitted into the caller's Column after the FlowRow, so it stacks below the
        // chips with that Column's 8dp spacing. The modifier parameter is not applied here.
        // Because clickable comes before padding, the touch area includes the padding.
        Row(
            modifier = Modifier
                .clickable(onClick = onClearHistory)
                .padding(horizontal = 2.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            DefaultIcon(
                SR.images.delete_bin_line.imageVector(),
                Modifier.size(17.dp),
                tint = SR.colors.iconav_icon_default()
            )
            Text(
                text = SR.strings.search_clear_search_history(),
                color = SR.colors.text_secondary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
            )
        }
    }
}

@Composable
private fun SearchHistoryEmptyBlock(modifier: Modifier = Modifier) {
    // The 16dp top padding is appended after whatever modifier the caller passes. For example, the
    // Error branch's 8dp combines with it.
    Text(
        text = SR.strings.search_no_search_history(),
        modifier = modifier.padding(top = 16.dp),
        color = SR.colors.text_secondary(),
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 16.sp,
    )
}

@Composable
internal fun SearchHistoryChip(modifier: Modifier = Modifier, onClick: () -> Unit, query: String) {
    // The border colour equals the container colour, so the outline blends into the chip fill.
    // maxLines = 1 keeps a long query on a single line.
    AssistChip(
        onClick = onClick,
        label = {
            Text(
                text = query,
                color = SR.colors.text_primary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp,
                maxLines = 1,
            )
        },
        modifier = modifier,
        colors = AssistChipDefaults.assistChipColors(
            containerColor = SR.colors.surface_value_input(),
        ),
        border = AssistChipDefaults.assistChipBorder(
            enabled = true,
            borderColor = SR.colors.surface_value_input()
        ),
    )
}

/**
 * Preview of the loading state in default mode.
 */
@Preview(showBackground = true)
@Composable
fun _P_SearchHistory() {
    UtradeTheme {
        SearchHistory(
            onScreenerClick = { },
            onItemClick = { },
            onClearHistory = { },
            searchMode = SearchMode.DEFAULT,
            state = SearchHistoryState.Loading,
        )
    }
}

/**
 * Preview of the error state, which shows the no-history message.
 */
@Preview(showBackground = true)
@Composable
fun _P_SearchHistory2() {
    UtradeTheme {
        SearchHistory(
            onScreenerClick = { },
            onItemClick = { },
            onClearHistory = { },
            searchMode = SearchMode.DEFAULT,
            state = SearchHistoryState.Error(),
        )
    }
}

/**
 * Preview of the success state with two queries, which shows two chips and the clear-history
 * action.
 */
@Preview(showBackground = true)
@Composable
fun _P_SearchHistory3() {
    UtradeTheme {
        SearchHistory(
            onScreenerClick = { },
            onItemClick = { },
            onClearHistory = { },
            searchMode = SearchMode.DEFAULT,
            state = SearchHistoryState.Success(
                listOf(
                    searchHistoryItem { query = "HSI" },
                    searchHistoryItem { query = "XIAOMITECH" },
                ),
            ),
        )
    }
}

/**
 * Preview of a single chip on its own, outside the panel.
 */
@Preview(showBackground = true)
@Composable
fun _P_SearchHistoryChip() {
    UtradeTheme {
        SearchHistoryChip(
            onClick = { },
            query = "HSI"
        )
    }
}
