/*
 * Shows the stocks of one IqPortfolio watchlist on the home screen, either as a grid of tiles or
 * as a list of rows, under a sortable header and above a quotation remark bar. The page composable
 * reads the view model's stock list, sort order, colour preference, summary and remark flows, and
 * passes plain values down to the two views. Header sort taps go back through updateSorting, and
 * the shared refreshing state triggers refresh when it turns true. The stock list arrives as an
 * ApiResult, so each view chooses loading, empty or data content from it, and each list row works
 * out its own cost, market value and profit or loss from the holding fields.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioStockData
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.chip.QuoteStatusContainer
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType

/**
 * Entry point for one portfolio page. The parent shares isRefreshing as a State, receives each
 * successful summary through onRetrievedSummaryData, and chooses grid or list with isGridView. The
 * view model comes from Hilt by default, so callers usually leave that parameter unset.
 */
@Composable
fun HomeWatchlistIQPortfolioPage(
    modifier: Modifier = Modifier,
    onItemClick: (IqPortfolioStockData) -> Unit,
    onRetrievedSummaryData: (IQPortfolioSummaryData) -> Unit,
    isRefreshing: State<Boolean>,
    portfolio: UserWatchlistType.IqPortfolio,
    isGridView: Boolean,
    viewModel: HomeWatchlistPortfolioViewModel = hiltViewModel(),
) {
    val refreshing = isRefreshing
    // The effect is keyed on the State object itself, not on its value, so one collector stays
    // alive while the value changes and restarts only if a different State is passed in.
    // snapshotFlow emits only when the value changes, so each switch to true calls refresh once
    // and a switch to false does nothing.
    LaunchedEffect(key1 = refreshing) {
        snapshotFlow { refreshing.value }.collect {
            if (it) {
                viewModel.refresh()
            }
        }
    }
    // This runs on every recomposition of this composable, not once, and it passes the portfolio
    // to the view model before any of the flows below are read.
    viewModel.updateSelectedPage(portfolio)

    // This flag is passed to every getUpDownColor call, so it decides which colour rises and falls
    // get in both views.
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp().collectAsStateWithLifecycle()

    // The same ApiResult drives both the grid and the list, so loading and error handling stay
    // alike in both views.
    val result by viewModel.homeIQPortfolioStockDataUiState.collectAsStateWithLifecycle()

    val sorting by viewModel.sorting.collectAsStateWithLifecycle()

    // The portfolio's summary (market value, profit/loss) goes up to the home screen's summary row.
    val summary by viewModel.homeIQPortfolioSummaryUiState.collectAsStateWithLifecycle()
    // The effect reruns whenever a new summary value arrives. While successData is null, on
    // loading or error, the callback is not called, so the parent only ever receives success
    // values.
    LaunchedEffect(summary) {
        summary.successData?.let(onRetrievedSummaryData)
    }

    // The flow has no current value of its own, so the state starts at null and the remark bar is
    // given null until the first emission arrives.
    val remark by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)

    // BoxWithConstraints supplies maxWidth. The grid branch passes it explicitly, and the list
    // branch reads it from its BoxWithConstraintsScope receiver; both then hand it to
    // HomeWatchlistTableHeader as unit.
    BoxWithConstraints(modifier = modifier.fillMaxWidth().background(SR.colors.surface_primary())) {
        if (isGridView) {
            IqPortfolioView(
                onSortingChange = { viewModel.updateSorting(it) },
                onItemClick = onItemClick,
                maxWidth = maxWidth,
                sorting = sorting,
                remark = remark,
                result = result,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
        } else {
            IqPortfolioList(
                modifier = Modifier.fillMaxWidth(),
                onItemClick = onItemClick,
                onSortingChange = { viewModel.updateSorting(it) },
                sorting = sorting,
                remark = remark,
                result = result,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
        }
    }
}

/**
 * Grid layout: the header, a divider, the grid and then the remark bar. The grid handles loading
 * and error inside itself, so the remark bar here is always drawn exactly once, at the end.
 */
@Composable
private fun IqPortfolioView(
    onSortingChange: (QuoteseDataSorting) -> Unit,
    onItemClick: (IqPortfolioStockData) -> Unit,
    maxWidth: Dp,
    sorting: QuoteseDataSorting?,
    remark: String?,
    modifier: Modifier = Modifier,
    result: ApiResult<List<IqPortfolioStockData>> = ApiResult.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HomeWatchlistTableHeader(
            onSortClick = onSortingChange,
            unit = maxWidth,
            sorting = sorting,
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = SR.colors.border_primary()
        )

        IQPortfolioGrid(
            onItemClick = onItemClick,
            result = result,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        )
        QuotationAccessRightRemarkBar(s = remark)
    }
}

/**
 * List layout, written as an extension on BoxWithConstraintsScope so that it can read the box's
 * maxWidth. Rows are emitted with forEach in a plain Column rather than a lazy list, so every row
 * is composed at once, in the order the view model supplies.
 */
@Composable
private fun BoxWithConstraintsScope.IqPortfolioList(
    modifier: Modifier = Modifier,
    onItemClick: (IqPortfolioStockData) -> Unit,
    onSortingChange: (QuoteseDataSorting) -> Unit,
    sorting: QuoteseDataSorting?,
    remark: String?,
    result: ApiResult<List<IqPortfolioStockData>> = ApiResult.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HomeWatchlistTableHeader(
            modifier = Modifier.fillMaxWidth(),
            onSortClick = onSortingChange,
            unit = this@IqPortfolioList.maxWidth,
            sorting = sorting,
        )

        // Null data shows the loading block, or an empty block on error, and returns early. The
        // remark bar is drawn here as well because the early return skips the one at the end.
        val data = result.successData

        if (data == null) {
            // Only an Error shows the empty block. Loading, or any other result without data,
            // shows the loading block.
            if (result is ApiResult.Error) EmptyDataBlock() else LoadingBlock()
            QuotationAccessRightRemarkBar(s = remark)
            return
        }

        // An empty success list shows the empty block, but unlike the null case it falls through
        // to the remark bar at the end.
        if (data.isEmpty()) {
            EmptyDataBlock()
        } else {
            data.forEach {
                IQPortfolioRowItem(
                    data = it,
                    onClick = { onItemClick(it) },
                    isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                )
                // A divider follows every row, the last one included, so the list always ends with
                // a line above the remark bar.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = SR.colors.border_primary()
                )
            }
        }

        QuotationAccessRightRemarkBar(s = remark)
    }
}

/**
 * Tile layout for the grid view. One text style with font padding kept is built once here and
 * shared by every tile through ItemContent.
 */
@Composable
private fun IQPortfolioGrid(
    modifier: Modifier = Modifier,
    onItemClick: (IqPortfolioStockData) -> Unit,
    result: ApiResult<List<IqPortfolioStockData>> = ApiResult.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true,
        )
    )

    // Loading is matched as an object, while Error and Success are matched by type because they
    // carry data.
    when (result) {
        ApiResult.Loading -> {
            LoadingBlock()
        }
        is ApiResult.Error -> {
            // The error block gets a fixed 75dp height so the grid area does not collapse when
            // there is no data.
            EmptyDataBlock(modifier.fillMaxWidth().height(75.dp))
        }
        is ApiResult.Success<List<IqPortfolioStockData>> -> {
            val itemHeight = 105
            // Row count is size / 3 + 1 under integer division. For example, 7 stocks give 7 / 3 +
            // 1 = 3 rows and a height of 3 * (105 + 8) + 8 = 347dp. An empty list still gives 1
            // row, or 121dp, and shows no empty block.
            val bestDataSize = (result.data.size) / 3 + 1
            val itemSpacing = 8
            // The grid does not scroll, so its height is fixed from the row count
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = modifier.background(SR.colors.surface_primary()).fillMaxWidth()
                    .height(height = (bestDataSize * (itemHeight + itemSpacing) + itemSpacing).dp),
                contentPadding = PaddingValues(all = itemSpacing.dp),
                verticalArrangement = Arrangement.spacedBy(itemSpacing.dp),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp),
                userScrollEnabled = false,
            ) {
                // ItemContent is given the whole list, and the value it returns is invoked with
                // this grid item scope and the tile index, so each tile picks its own stock by
                // index.
                items(result.data.size) {
                    ItemContent(
                        items = result.data,
                        isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                        textStyle = textStyle,
                        onItemClick = onItemClick
                    )(this, it)
                }
            }
        }
    }
}

/**
 * A public row for one stock. The top line has three weighted columns for name and code, price and
 * range, and change. A holding block is added below only when the stock has a usable share count.
 */
@Composable
fun IQPortfolioRowItem(
    onClick: () -> Unit,
    data: IqPortfolioStockData,
    modifier: Modifier = Modifier,
    isPriceUpDownGreenUp: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true,
        )
    )
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(0.4167f),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = data.name ?: "--",
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle,
                )
                Row(
                    modifier = modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = data.stockCode.stringInDisplayFormat(),
                        color = SR.colors.text_ticker(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle,
                    )

                    // Each nullable flag is compared with true, so a null flag counts as off. The
                    // reminder list fills the rest of the code row through the container's weight.
                    val reminders = QuoteIndicatorUtil.createQuoteAndEventReminders(
                        context = context,
                        isListedToday = data.isListedToday == true,
                        isSuspended = data.isSuspended == true,
                        isVcmStatusOn = data.isVcmStatusOn == true,
                        isFinStatusOn = data.isFinStatus == true,
                        high = data.high,
                        w52High = data.w52High,
                        mthHigh = data.mthHigh,
                        low = data.low,
                        w52Low = data.w52Low,
                        mthLow = data.mthLow,
                        eventStatus = data.eventStatus,
                        isGreenUp = isPriceUpDownGreenUp,
                    )
                    QuoteStatusContainer(
                        modifier = Modifier.padding(start = 4.dp).weight(1.0f),
                        list = reminders,
                    )
                }
            }
            Column(
                modifier = Modifier.weight(0.3333f),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.End,
            ) {
                // The nominal price is formatted according to the stock code's market, and a null
                // nominal shows "--".
                AutoWidthText(
                    text = data.nominal?.formatNumbersByMarket(data.stockCode, true) ?: "--",
                    fontSizeRange = FontSizeRange(min = 1.sp, max = 16.sp, step = 1.sp),
                    color = SR.colors.text_primary(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = textStyle,
                )

                // Low and high are each formatted to three decimals on their own, so either side
                // can be missing independently of the other.
                val low = data.low?.let { it.formatComma3Dp() }
                val high = data.high?.let { it.formatComma3Dp() }
                AutoWidthText(
                    text = when {
                        // Both missing gives a single "--". Only one missing keeps the separator,
                        // so a null high with a low of 10 shows the formatted low, then " - --".
                        low == null && high == null -> "--"
                        low != null && high == null -> "$low - --"
                        low == null && high != null -> "-- - $high"
                        else -> "$low - $high"
                    },
                    fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                    color = SR.colors.text_primary(),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = textStyle,
                )
            }
            Column(
                modifier = Modifier.weight(0.25f),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.End,
            ) {
                // The percent change is signed to two decimals with a percent sign added. Its
                // colour follows the sign of percentChange and the green-up preference.
                AutoWidthText(
                    text = data.percentChange?.let { it.formatSignedComma2Dp() }?.addPercent() ?: "--",
                    fontSizeRange = FontSizeRange(min = 1.sp, max = 16.sp, step = 1.sp),
                    color = getUpDownColor(data.percentChange, isPriceUpDownGreenUp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = textStyle,
                )
                // The absolute change is coloured from percentChange as well, not from change, so
                // both lines in this column always share one colour.
                AutoWidthText(
                    text = data.change?.let { it.formatSignedComma3Dp() } ?: "--",
                    fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                    color = getUpDownColor(data.percentChange, isPriceUpDownGreenUp),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = textStyle,
                )
            }
        }

        // The holding block shows only when shares is non-null, not NaN and nonzero, so 0.5 shares
        // shows too.
        if (data.holdingShares != null && data.holdingShares?.isNaN() != true && data.holdingShares != 0.0) {
            // Each missing input is turned into a thrown exception by the elvis operator and
            // caught at once, so a missing average price makes cost null instead of failing the
            // row.
            val cost: Double? = try {
                (data.holdingShares ?: throw Exception()) * (data.avgPrice ?: throw Exception())
            } catch (e: Throwable) {
                null
            }
            // Market value needs both the share count and the nominal price. Without a nominal
            // price it is null and shows "--".
            val marketValue: Double? = try {
                (data.holdingShares ?: throw Exception()) * (data.nominal ?: throw Exception())
            } catch (e: Throwable) {
                null
            }
            // For example, 1,000 shares at an average of 10 cost 10,000, and at a nominal of 12
            // they are worth 12,000. With a fee of 50, profit or loss is 12,000 - 10,000 - 50 =
            // 1,950. A null fee counts as 0, but a null cost or market value makes the result
            // null.
            val profitLoss: Double? = try {
                this.let {
                    (marketValue ?: throw Exception()) - (cost ?: throw Exception()) - (data.handlingFee ?: 0.0)
                }
            } catch (e: Throwable) {
                null
            }
            // Percentage is taken against cost, so 1,950 / 10,000 * 100 = 19.5. A zero cost (no
            // average price) gives null rather than an infinite percentage.
            val profitLossPercentage: Double? = try {
                (profitLoss ?: throw Exception()) / (cost?.takeIf { it != 0.0 } ?: throw Exception()) * 100
            } catch (e: Throwable) {
                null
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The holding block is split 0.6 to 0.4. The left side holds profit or loss and
                // market value, and the right side holds average price and shares.
                Column(
                    modifier = Modifier.weight(0.6f),
                    verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = SR.strings.watchlist_portfolio_PL(),
                            modifier = Modifier.weight(0.25f),
                            color = SR.colors.text_primary(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = textStyle,
                        )

                        // The amount and its percentage are joined with no space, as
                        // amount(percent), for example 1,950 with 19.5% inside the brackets.
                        // Either part falls back to "--" on its own, and the colour follows the
                        // percentage, not the amount.
                        AutoWidthText(
                            modifier = Modifier.weight(0.75f),
                            text = "${profitLoss?.let { it.formatSignedComma3Dp() } ?: "--"}" +
                                    "(${profitLossPercentage?.let { it.formatSignedComma2Dp() }?.addPercent() ?: "--"})",
                            fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                            color = getUpDownColor(profitLossPercentage, isPriceUpDownGreenUp),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            style = textStyle,
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = SR.strings.watchlist_portfolio_MV(),
                            modifier = Modifier.weight(0.25f),
                            color = SR.colors.text_primary(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = textStyle,
                        )
                        AutoWidthText(
                            modifier = Modifier.weight(0.75f),
                            text = marketValue?.let { it.formatComma3Dp() } ?: "--",
                            fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                            color = SR.colors.text_primary(),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            style = textStyle,
                        )
                    }
                }

                // The right-hand labels take only their natural width, and each value takes the
                // remaining space through its weight of 1 and is right-aligned.
                Column(
                    modifier = Modifier.weight(0.4f),
                    verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = SR.strings.watchlist_portfolio_avgPrice(),
                            color = SR.colors.text_primary(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = textStyle,
                        )
                        AutoWidthText(
                            modifier = Modifier.weight(1f),
                            text = data.avgPrice?.let { it.formatComma3Dp() } ?: "--",
                            fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                            color = SR.colors.text_primary(),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            style = textStyle,
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = SR.strings.watchlist_portfolio_shares(),
                            color = SR.colors.text_primary(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = textStyle,
                        )
                        // The share count is formatted with comma grouping only, so the fractional
                        // holdings that pass the check above also appear here.
                        AutoWidthText(
                            modifier = Modifier.weight(1f),
                            text = data.holdingShares?.let { it.formatComma() } ?: "--",
                            fontSizeRange = FontSizeRange(min = 1.sp, max = 13.sp, step = 1.sp),
                            color = SR.colors.text_primary(),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            style = textStyle,
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun _P_IQPortfolioRowItem() {
    UtradeTheme(darkTheme = false) {
    }
}
