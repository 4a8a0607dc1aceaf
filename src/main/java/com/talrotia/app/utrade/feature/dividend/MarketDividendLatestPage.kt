/*
 * Shows a paged list of the latest dividend records for the market picked from a row of switches,
 * with pull to refresh and paging status rows. MarketDividendLatestPage reads selectedMarket and
 * pagingData from the view model. A tap on a switch calls updateSelectedMarket, and each change of
 * the selected market scrolls the list back to the top. DividendLatestItem draws each loaded
 * record, laying out its label and value pairs through InternalRowItem, and shows two fields
 * differently for the US market. Under the records the page adds at most one status row, chosen
 * from the refresh and append load states, and then always a footer.
 */
package com.talrotia.app.utrade.feature.dividend

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import com.talrotia.app.shared.dclb.model.MarketDividendData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * Top-level screen for the latest dividends. The caller gets only the tapped record's code through
 * onItemClick, and the view model is taken from Hilt unless one is passed in.
 */
@Composable
fun MarketDividendLatestPage(
    modifier: Modifier = Modifier,
    onItemClick: (code: String) -> Unit,
    model: MarketDividendLatestViewModel = hiltViewModel(),
) {
    // Kept as a State rather than a plain value. The LaunchedEffect below is keyed on this State
    // object, which stays the same across recompositions, so the effect starts once and
    // snapshotFlow reports each change of the market.
    val selectedMarket = model.selectedMarket.collectAsStateWithLifecycle()
    // Turns the view model's paging flow into items the LazyColumn can index. Indexing them also
    // drives the loading of later pages.
    val pagingData = model.pagingData.collectAsLazyPagingItems()
    val listState = rememberLazyListState()

    // snapshotFlow emits the current market as soon as collection starts, so scrollToItem(0) also
    // runs once when the page first appears. It then runs again on every later market change.
    LaunchedEffect(selectedMarket) {
        snapshotFlow { selectedMarket.value }
            .collect {
                // Without this, a newly picked market's list would open at the scroll offset left
                // over from the previous market.
                listState.scrollToItem(0)
            }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(SR.colors.surface_primary()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Adds one switch per DividendMarket entry, and weight(1f) gives each switch an equal
            // share of the row. The selected state is worked out by comparing the switch's entry
            // with the current market value.
            DividendMarket.entries.forEach { item ->
                DividendMarketSwitch(
                    modifier = Modifier.weight(1f),
                    market = item,
                    selected = selectedMarket.value == item,
                    onClick = { model.updateSelectedMarket(item) },
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )

        // weight(1f) gives the refreshable list all the height left after the switch row and the
        // divider. A pull calls refresh on the paging items, which reloads from the first page.
        UtradePullToRefreshBox(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onRefresh = {
                pagingData.refresh()
            }
        ) {
            // Takes the shared listState, so the market-change effect above can scroll this list.
            LazyColumn(
                modifier = Modifier
                    .background(SR.colors.surface_tertiary_1())
                    .fillMaxSize(),
                state = listState,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Rows are keyed by position, since loaded records may be equal or share a
                // hashCode. Rows still loading come back null from pagingData[index] and
                // render nothing.
                items(
                    count = pagingData.itemCount,
                    key = null,
                    contentType = pagingData.itemContentType { "DividendLatest" }
                ) { index ->
                    pagingData[index]?.let { data ->
                        DividendLatestItem(
                            market = selectedMarket.value,
                            data = data,
                            onClick = { onItemClick(data.code) },
                        )
                    }
                }

                when {
                    // Refresh
                    pagingData.loadState.refresh is LoadState.Loading -> item { loadingRefreshItem() }
                    // The refresh states are checked before the append states, and when takes only
                    // the first match. For example, if refresh is in Error while append is
                    // Loading, only the refresh error row is shown.
                    pagingData.loadState.refresh is LoadState.Error -> item { errorRefreshItem() }

                    // Append
                    pagingData.loadState.append is LoadState.Loading -> item { loadingAppendItem() }
                    // Gets the paging items so that a tap on this row can retry the failed page
                    // load.
                    pagingData.loadState.append is LoadState.Error -> item { errorAppendItem(pagingData) }
                }

                // Added after any status row, so it shows even when no records have loaded.
                item { footerItem() }
            }
        }

    }
}

/**
 * One record card, and the whole column is clickable. Any date field that is null or empty shows
 * "--". The market decides the second cell of the first date row and which dates fill the
 * book-closed line.
 */
@Composable
internal fun DividendLatestItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    market: DividendMarket,
    data: MarketDividendData,
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // PlatformTextStyle(true) turns font padding on. The same style is then passed to the name
        // and particular texts.
        val platformTextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true))

        // code + name
        Row(
            modifier = Modifier
                .background(SR.colors.surface_secondary())
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // code
            Text(
                text = data.code,
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
                maxLines = 1,
            )

            // name
            Text(
                modifier = Modifier
                    .padding(start = 8.dp),
                text = data.name.orEmpty(),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
                maxLines = 1,
                style = platformTextStyle,
                overflow = TextOverflow.Ellipsis,
            )

            // arrow icon
            DefaultIcon(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(16.dp),
                painter = SR.images.arrow_right_s_line.painter(),
                tint = SR.colors.icon_default(),
            )
        }

        // particular
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .fillMaxWidth(),
            text = data.particular.orEmpty(),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
            maxLines = 1,
            style = platformTextStyle,
        )

        // anno date + financial year
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // anno date
            InternalRowItem(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .weight(1f),
                label = SR.strings.market_dividend_latest_field_anno_date(),
                value = data.annDate?.takeIf { it.isNotEmpty() } ?: "--",
            )

            // For US, an empty Box with weight 1f fills the second half of the row. This keeps the
            // announcement date at half the width instead of letting it stretch across the whole
            // row.
            if (market == DividendMarket.US) {
                Box(modifier = Modifier.weight(1f))
            } else {
                // financial year
                InternalRowItem(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .weight(1f),
                    label = SR.strings.market_dividend_latest_field_financial_year(),
                    value = data.finYear?.takeIf { it.isNotEmpty() } ?: "--",
                )
            }
        }

        // ex date + payable
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // ex date
            InternalRowItem(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .weight(1f),
                label = SR.strings.market_dividend_latest_field_ex_date(),
                value = data.exDate?.takeIf { it.isNotEmpty() } ?: "--",
            )

            // payable
            InternalRowItem(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .weight(1f),
                label = SR.strings.market_dividend_latest_field_payable(),
                value = data.payDate?.takeIf { it.isNotEmpty() } ?: "--",
            )
        }

        // book closed
        InternalRowItem(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .fillMaxWidth(),
            label = SR.strings.market_dividend_latest_field_book_closed(),
            value = when (market) {
                // For US, book closed shows only the record date, or "--" if it is missing or
                // empty.
                DividendMarket.US -> {
                    data.recordDate?.takeIf { it.isNotEmpty() } ?: "--"
                }

                else -> {
                    // Other markets show a from–to range, and each end falls back on its own. For
                    // example, with fromDate "A" and toDate empty, the value is "A - --".
                    val from = data.fromDate?.takeIf { it.isNotEmpty() } ?: "--"
                    val to = data.toDate?.takeIf { it.isNotEmpty() } ?: "--"
                    "$from - $to"
                }
            },
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Shows a label followed by its value. The label goes through AutoWidthText with
 * FontSizeRange(1.sp, 16.sp, 1.sp), while the value keeps a fixed 16.sp size. The value is aligned
 * to the end by default, so values in a row line up on the right; the book-closed line passes
 * Start instead.
 */
@Composable
private fun InternalRowItem(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    textAlign: TextAlign = TextAlign.End,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val platformTextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true))
        // The label has no weight, so it is measured first and the value is given whatever width
        // is left.
        AutoWidthText(
            text = label,
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
            style = platformTextStyle
        )

        // weight(1f) lets the value fill the rest of the row. There is no maxLines here, so a long
        // value wraps instead of being cut off.
        Text(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            text = value,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            lineHeight = 20.sp,
        )
    }
}

/**
 * A bordered market tab. While selected, both the border and the title use uob_red; otherwise they
 * use the normal border and text colours.
 */
@Composable
private fun DividendMarketSwitch(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    market: DividendMarket,
    selected: Boolean,
) {
    val shape = RoundedCornerShape(8.dp)
    val borderColor = if (selected) SR.colors.uob_red() else SR.colors.border_primary()
    // The outer padding spaces the tabs apart and sits outside the touch area. clickable is
    // applied after clip, so its ripple stays within the rounded shape. The inner padding comes
    // after clickable, so taps on the padding still count.
    Box(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .background(SR.colors.surface_primary())
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The title is read from the market's titleStringRes. It is kept to one line and centred
        // across the full width of the tab.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            text = stringResource(market.titleStringRes),
            color = if (selected) SR.colors.uob_red() else SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            maxLines = 1,
        )
    }
}

// Preview name: the item with content, US market.
private const val WCUC = "With content, US"

/**
 * Draws one US record card inside the app theme.
 */
@Preview(WCUC)
@Composable
private fun _P_DividendLatestItem() = UtradeTheme {
    PreviewDividendLatestItemContent()
}

@Composable
private fun PreviewDividendLatestItemContent() {
    // The sample has no finYear or recordDate. Because the market is US, the financial year cell
    // is left blank and book closed shows "--".
    DividendLatestItem(
        modifier = Modifier.fillMaxWidth(),
        market = DividendMarket.US,
        data = MarketDividendData(
            code = "AAPL",
            name = "Apple Inc",
            particular = "item: particular",
            annDate = "2024-01-01",
            exDate = "2024-02-02",
            payDate = "2024-03-03",
        ),
        onClick = {},
    )
}

// region paging status rows

/** First page loading: a spinner centred in a full-width row. */
@Composable
private fun loadingRefreshItem() {
    // The 24.dp vertical padding gives the first-load spinner some room when the list has no
    // records yet.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = SR.colors.uob_red(),
        )
    }
}

/** First page failed: the network error message; pull to refresh loads again. */
@Composable
private fun errorRefreshItem() {
    // This row has no click handler; the only way to load again is the pull to refresh around the
    // list.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        text = SR.strings.network_error(),
        color = SR.colors.text_secondary(),
        fontSize = 14.sp,
        lineHeight = 18.sp,
        textAlign = TextAlign.Center,
    )
}

/** Next page loading: a small spinner under the loaded rows. */
@Composable
private fun loadingAppendItem() {
    // A smaller spinner with a thinner stroke and less padding than the first-load row, since it
    // sits under records that are already shown.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 2.dp,
            color = SR.colors.uob_red(),
        )
    }
}

/** Next page failed: the network error message; a tap retries the failed load. */
@Composable
private fun errorAppendItem(pagingData: LazyPagingItems<MarketDividendData>) {
    // clickable is placed before padding, so the whole padded row area responds to the retry tap.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { pagingData.retry() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        text = SR.strings.network_error(),
        color = SR.colors.text_secondary(),
        fontSize = 14.sp,
        lineHeight = 18.sp,
        textAlign = TextAlign.Center,
    )
}

/** Last row: the data source remark. */
@Composable
private fun footerItem() {
    // Added as the last item of every list, whatever the load state.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        text = SR.strings.remark_information_provided_by_talrotia(),
        color = SR.colors.text_secondary(),
        fontSize = 12.sp,
        lineHeight = 16.sp,
        textAlign = TextAlign.Start,
    )
}

// endregion
