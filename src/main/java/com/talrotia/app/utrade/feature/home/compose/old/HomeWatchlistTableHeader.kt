/*
 * Draws a two-row, three-column header for a watchlist table, where each cell reports a requested
 * sort back to the caller. HomeWatchlistTableHeader splits the unit width into three columns and
 * places two HomeWatchlistHeaderItem cells in each. Each cell's selected flag comes from the type
 * of the current sorting, and its arrow direction from isSortDescending. Clicks leave only through
 * onSortClick and the header holds no state, so the caller must pass the new sorting back in
 * before the highlight or arrow changes.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.ui.unit.times
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

@Deprecated("Use the one from table composer for single soruce of truth")
@Composable
fun HomeWatchlistTableHeader(
    onSortClick: (sorting: QuoteseDataSorting) -> Unit,
    unit: Dp,
    modifier: Modifier = Modifier,
    sorting: QuoteseDataSorting? = null,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // The column widths add up to exactly unit, and the 32 dp of horizontal padding comes on top
    // of that. With unit = 360.dp the columns are 150, 120 and 90 dp wide.
    Row(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The three columns share the unit width as 5/12, 4/12 and 3/12.
        Column(
            modifier = Modifier.width(width = 5 * unit / 12f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every sortable cell reports the Descending variant of its own sort, whatever the
            // current sorting is. All cells read the same isSortDescending, but it only changes
            // the arrow of the selected cell.
            HomeWatchlistHeaderItem(
                style = style,
                text = SR.strings.home_watchlist_name(),
                descending = sorting?.isSortDescending == true,
                selected = sorting is QuoteseDataSorting.ByName,
                onClick = {
                    onSortClick(QuoteseDataSorting.ByName.Descending)
                },
            )
            HomeWatchlistHeaderItem(
                style = style,
                text = SR.strings.home_watchlist_code(),
                descending = sorting?.isSortDescending == true,
                selected = sorting is QuoteseDataSorting.ByCode,
                onClick = {
                    onSortClick(QuoteseDataSorting.ByCode.Descending)
                },
            )
        }
        Column(
            modifier = Modifier.width(width = unit * 4 / 12f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            HomeWatchlistHeaderItem(
                style = style,
                text = SR.strings.home_watchlist_nominal(),
                descending = sorting?.isSortDescending == true,
                selected = sorting is QuoteseDataSorting.ByNominal,
                onClick = {
                    onSortClick(QuoteseDataSorting.ByNominal.Descending)
                },
            )
            // With onClick null this cell cannot be clicked and gets a 16 dp spacer instead of an
            // arrow, so its text lines up with the nominal cell above it in this End-aligned
            // column.
            HomeWatchlistHeaderItem(
                style = style,
                text = SR.strings.home_watchlist_low_high(),
                onClick = null,
            )
        }
        Column(
            modifier = Modifier.width(width = 3 * unit / 12f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            HomeWatchlistHeaderItem(
                style = style,
                text = SR.strings.home_watchlist_percent_change(),
                descending = sorting?.isSortDescending == true,
                selected = sorting is QuoteseDataSorting.ByPerChange,
                onClick = {
                    onSortClick(QuoteseDataSorting.ByPerChange.Descending)
                },
            )
            HomeWatchlistHeaderItem(
                style = style,
                text = SR.strings.home_watchlist_change(),
                descending = sorting?.isSortDescending == true,
                selected = sorting is QuoteseDataSorting.ByChange,
                onClick = {
                    onSortClick(QuoteseDataSorting.ByChange.Descending)
                },
            )
        }
    }
}

/**
 * Renders one header cell as a single-line label followed by a 16 dp trailing slot. A null onClick
 * turns off clicking and fills the slot with empty space instead of an arrow.
 */
@Composable
private fun HomeWatchlistHeaderItem(
    onClick: (() -> Unit)? = null,
    text: String,
    modifier: Modifier = Modifier,
    descending: Boolean = true,
    selected: Boolean = false,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    Row(
        modifier = modifier
            .clickable(enabled = onClick != null, onClick = { onClick?.invoke() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier,
            color = if (selected) SR.colors.uob_red() else SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
            maxLines = 1,
            style = style,
        )
        if (onClick != null) {
            DefaultIcon(
                imageVector = if (selected && !descending) {
                    SR.images.arrow_up_s_fill.imageVector()
                } else {
                    SR.images.arrow_down_s_fill.imageVector()
                },
                modifier = Modifier.size(size = 16.dp),
                tint = if (selected) SR.colors.uob_red() else Color.Unspecified,
            )
        } else {
            // The spacer matches the icon's 16 dp size, so cells without an arrow keep the same
            // width and height as cells with one.
            Spacer(
                modifier = Modifier.size(size = 16.dp),
            )
        }
    }
}

@Preview
@Composable
private fun _P_HomeWatchlistGridHeader() {
    // This preview only shows the theme background behind an empty full-size column.
    UtradeTheme {
        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
        }
    }
}

@Preview
@Composable
private fun _P_HomeWatchlistHeader() {
    UtradeTheme {
        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // Sorting is left at null here, so no cell is selected and every sortable cell shows
            // an untinted down arrow.
            HomeWatchlistTableHeader(onSortClick = {}, unit = 360.dp)
        }
    }
}
