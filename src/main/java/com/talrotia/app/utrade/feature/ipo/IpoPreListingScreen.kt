/*
 * Shows pre-listing IPO data from IpoViewModel as a scrollable table with a pinned header row and
 * one row per entry. It shows a loading block until the sorted list first arrives. Column layout
 * and sortable headers come from preListingTableComposer, whose sort clicks go back to
 * viewModel.updateSorting. Each new sorted list or sorting value recomposes the table.
 */
package com.talrotia.app.utrade.feature.ipo

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.quotese.PreListingIpoDataSorting
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.feature.market.hk.MarketIpoPreListingData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The opt-in is needed for stickyHeader, which keeps the header row pinned at the top while the
 * rows scroll under it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IpoPreListingScreen(
    viewModel: IpoViewModel,
    modifier: Modifier = Modifier,
) {
    // The initial value is null, so null means no list has been collected yet, not an empty
    // result.
    val preListingData by viewModel.sortedPreListingData.collectAsStateWithLifecycle(null)
    val preListingDataSorting by viewModel.preListingDataSorting.collectAsStateWithLifecycle()
    // Only null triggers the loading block and early return; an empty list still draws the header
    // and the empty-list item.
    val items = preListingData ?: run {
        LoadingBlock()
        return
    }

    // BoxWithConstraints supplies the maxWidth that the table composer splits into column widths.
    BoxWithConstraints(modifier = modifier.fillMaxSize().background(SR.colors.surface_primary())) {
        val tableComposer = preListingTableComposer(
            preListingData ?: emptyList(), preListingDataSorting, viewModel::updateSorting
        )
        val state = rememberLazyListState()

        LazyColumn(modifier = Modifier, state = state) {
            stickyHeader {
                tableComposer.HeaderRow()
            }

            if (items.isEmpty()) {
                item(content = ComposableSingletonsIpoPreListingScreen.`lambda-1`)
            } else {
                // Each row becomes its own lazy item holding the row for that index and a divider
                // under it, so the last row also gets a divider.
                repeat(items.size) {
                    item {
                        tableComposer.ContentRow(it)
                        tableComposer.Divider()
                    }
                }
            }
            // The trailing item is added after the rows, whether or not the list is empty.
            item(content = ComposableSingletonsIpoPreListingScreen.`lambda-2`)
        }
    }
}

/**
 * All column widths add up to twelve twelfths of maxWidth. On a 360dp width the columns get 135dp,
 * 120dp and 105dp.
 */
@Composable
private fun BoxWithConstraintsScope.preListingTableComposer(
    list: List<MarketIpoPreListingData>,
    currentSorting: PreListingIpoDataSorting?,
    onSortClick: ((PreListingIpoDataSorting) -> Unit)?
) = DataTableComposer.create(list, maxWidth) { width ->
    // Column widths are twelfths of the available width
    addSimpleDataColumn(width = width * 4.5f / 12) { // Company Name
        addField({ SR.strings.upcomingIPO_companyName() }, content = ComposableSingletonsIpoPreListingScreen.`lambda-3`)
    }
    addSimpleDataColumn(width = width * 4f / 12, alignment = Alignment.End) { // Application Date, Board
        val isDescending = currentSorting?.isSortDescending == true
        // The sort direction is read from the current sorting whichever column it belongs to, and
        // isSortActive marks the active column. A click always asks for the Descending variant.
        addField(
            fieldNameProducer = { SR.strings.upcomingIPO_applicationDate() },
            isSortActive = currentSorting is PreListingIpoDataSorting.ByFirstPostingDate,
            onSortClick = { onSortClick?.invoke(PreListingIpoDataSorting.ByFirstPostingDate.Descending) },
            isSortDescending = isDescending,
            content = ComposableSingletonsIpoPreListingScreen.`lambda-4`
        )
        addField({ SR.strings.upcomingIPO_board() }, content = ComposableSingletonsIpoPreListingScreen.`lambda-5`)
    }
    addSimpleDataColumn(width = width * 3.5f / 12, alignment = Alignment.End) { // Last Update, Status
        val isDescending = currentSorting?.isSortDescending == true
        // The same pattern as the application date column applies here. The header is active only
        // when the current sorting is ByLatestPostingDate, and a click requests
        // ByLatestPostingDate.Descending.
        addField(
            fieldNameProducer = { SR.strings.upcomingIPO_lastUpdate() },
            isSortActive = currentSorting is PreListingIpoDataSorting.ByLatestPostingDate,
            onSortClick = { onSortClick?.invoke(PreListingIpoDataSorting.ByLatestPostingDate.Descending) },
            isSortDescending = isDescending,
            content = ComposableSingletonsIpoPreListingScreen.`lambda-6`
        )
        // Status has no sort handler, so its header only shows its label.
        addField({ SR.strings.upcomingIPO_status() }, content = ComposableSingletonsIpoPreListingScreen.`lambda-7`)
    }
}
