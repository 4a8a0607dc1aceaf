/*
 * Renders a dividend page for one selected stock: a header bar with the stock code and name, and
 * below it a pull-to-refresh list of dividend announcements. MarketDividendStockPage collects the
 * selected code, selected market and UI state from the view model, and reads stock data only when
 * the state is Success. Each list entry goes to DividendLatestItem, which lays out its date fields
 * through InternalRowItem. The market decides how the code is shown and which fields appear: US
 * rows leave out the financial year and show the record date, while other markets show the
 * financial year and a from/to book-closed range.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.dclb.model.MarketDividendData
import com.talrotia.app.shared.dclb.model.MarketDividendStockData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatHkStockCodeOrNull
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

@Composable
fun MarketDividendStockPage(
    modifier: Modifier = Modifier,
    onSearchClick: () -> Unit,
    onItemClick: (String) -> Unit,
    model: MarketDividendStockViewModel = hiltViewModel(),
) {
    // These three flows are collected with the lifecycle, so collection pauses while the screen is
    // below STARTED, and each new value recomposes the page.
    val selectedCode by model.selectedCode.collectAsStateWithLifecycle()
    val selectedMarket by model.selectedMarket.collectAsStateWithLifecycle()
    val uiState by model.dividendStockUiState.collectAsStateWithLifecycle()
    // Any state other than Success gives null data, so the header falls back to selectedCode with
    // an empty name and the list gets no entries.
    val successState = uiState as? DividendStockUiState.Success
    val data: MarketDividendStockData? = successState?.data
    // The header bar keeps its natural height, and the refresh box's weight(1f) gives the list all
    // the remaining height of this Column.
    Column(
        modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // region SearchBar
        val code = data?.code ?: selectedCode
        // US codes are letter tickers and are kept as given. An HK code that cannot be formatted
        // shows as an empty code, and a tap passes "" to onItemClick.
        val displayCode = if (selectedMarket == DividendMarket.US) code else code.formatHkStockCodeOrNull() ?: ""
        // Keyed on both onItemClick and displayCode, so the same lambda instance is reused across
        // recompositions and is rebuilt only when the callback or the shown code changes. A stale
        // key would tap through with an old code.
        val onClick = remember(onItemClick, displayCode) {
            {
                onItemClick(displayCode)
            }
        }
        DividendStockSearchBar(
            modifier = Modifier.fillMaxWidth(),
            onSearchClick = onSearchClick,
            onItemClick = onClick,
            code = displayCode,
            name = data?.name ?: "",
        )
        // endregion

        UtradePullToRefreshBox(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onRefresh = {
                model.refresh()
            }
        ) {
            // A null data, or a state other than Success, becomes an empty list, so the branches
            // below never see null. Pulling down calls model.refresh(), and the page then redraws
            // from whatever state the view model emits.
            val dataList = data?.dataList ?: emptyList()
            LazyColumn(
                Modifier
                    .background(SR.colors.surface_tertiary_1())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // While loading, a single empty item is emitted, so the list stays blank instead
                // of showing old rows. When the state is not Loading and the list is empty, no
                // item is emitted at all.
                if (uiState == DividendStockUiState.Loading) {
                    item {
                        // do nothing
                    }
                } else if (dataList.isNotEmpty()) {
                    // Every entry, the last one included, is followed by a 1 dp divider in the
                    // border colour.
                    items(dataList.size) { index ->
                        val dividend = dataList[index]
                        DividendLatestItem(
                            market = selectedMarket,
                            data = dividend
                        )
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = SR.colors.border_primary()
                        )
                    }
                    // This trailing empty item is added only after a non-empty list.
                    item {
                        // empty place (bottom space)
                    }
                }
            }
        }
    }
}


/**
 * Design-time preview of the header bar with fixed code and name strings and no view model.
 */
@Preview
@Composable
private fun _P_DividendStockSearchBar() {
    UtradeTheme {
        DividendStockSearchBar(
            modifier = Modifier.fillMaxWidth(),
            onSearchClick = {},
            onItemClick = {},
            code = "0700",
            name = "Tencent"
        )
    }
}

/**
 * Draws the header: a bordered code box, the stock name on one line with an ellipsis, and a right
 * arrow.
 */
@Composable
private fun DividendStockSearchBar(
    modifier: Modifier,
    onSearchClick: () -> Unit,
    onItemClick: () -> Unit,
    code: String,
    name: String,
) {
    // The whole row is clickable and calls onItemClick. The code box below has its own clickable,
    // so a tap on the box goes to onSearchClick instead.
    Row(
        modifier
            .background(SR.colors.surface_secondary())
            .fillMaxWidth()
            .clickable(onClick = onItemClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(SR.colors.surface_primary())
                .border(1.dp, SR.colors.border_primary(), RoundedCornerShape(4.dp))
                .clickable(onClick = onSearchClick),
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                text = code,
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                maxLines = 1,
            )
        }
        // Turns Android font padding back on for the name text only. The code box text above keeps
        // the current style.
        val defaultTextStyle = LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = name,
            style = defaultTextStyle,
            color = SR.colors.text_primary(),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            lineHeight = 22.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        DefaultIcon(
            SR.images.arrow_right_s_line.painter(),
            modifier = Modifier
                .padding(start = 8.dp)
                .size(22.dp),
            tint = SR.colors.icon_default(),
        )
    }
}

/**
 * Preview with the US market, so finYear is not drawn, fromDate and toDate are unused, and the
 * book-closed row shows recordDate "2024-04-04".
 */
@Preview
@Composable
private fun _P_DividendLatestItem() {
    UtradeTheme {
        DividendLatestItem(
            modifier = Modifier.fillMaxWidth(),
            market = DividendMarket.US,
            data = MarketDividendData(
                code = "AAPL",
                particular = "item: particular",
                annDate = "2024-01-01",
                finYear = "2024",
                exDate = "2024-02-02",
                payDate = "2024-03-03",
                recordDate = "2024-04-04",
                fromDate = "2024-05-05",
                toDate = "2024-06-06",
            )
        )
    }
}

/**
 * Lays out one dividend entry in four rows: the particular text, then announcement date with
 * financial year, then ex-date with payable date, then the book-closed row. Each date that is null
 * or empty shows as "--".
 */
@Composable
private fun DividendLatestItem(
    modifier: Modifier = Modifier,
    market: DividendMarket,
    data: MarketDividendData
) {
    Column(
        modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val defaultTextStyle = LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )
        // A null particular shows as an empty line. With maxLines 1 and the default overflow,
        // longer text is clipped, not ellipsized.
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .fillMaxWidth(),
            text = data.particular ?: "",
            color = SR.colors.text_primary(),
            style = defaultTextStyle,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
            maxLines = 1,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            InternalRowItem(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .weight(1f),
                label = SR.strings.market_dividend_latest_field_anno_date(),
                value = data.annDate?.takeIf { it.isNotEmpty() } ?: "--",
            )
            // For US, a weighted empty Box takes the place of the financial year, so the
            // announcement-date cell stays at half width and lines up with the ex-date column
            // below.
            when (market) {
                DividendMarket.US -> {
                    // does not show finYear (blank place)
                    Box(modifier = Modifier.weight(1f))
                }
                else -> {
                    // show finYear
                    InternalRowItem(
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .weight(1f),
                        label = SR.strings.market_dividend_latest_field_financial_year(),
                        value = data.finYear?.takeIf { it.isNotEmpty() } ?: "--",
                    )
                }
            }

        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            InternalRowItem(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .weight(1f),
                label = SR.strings.market_dividend_latest_field_ex_date(),
                value = data.exDate?.takeIf { it.isNotEmpty() } ?: "--",
            )
            InternalRowItem(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .weight(1f),
                label = SR.strings.market_dividend_latest_field_payable(),
                value = data.payDate?.takeIf { it.isNotEmpty() } ?: "--",
            )
        }
        // Both branches use the same label, so only the value depends on the market.
        val secondLabel: String
        val secondValue: String
        when (market) {
            DividendMarket.US -> {
                secondLabel = SR.strings.market_dividend_latest_field_book_closed()
                // US entries show the single record date, so "2024-04-04" stays as it is and an
                // empty string becomes "--".
                secondValue = data.recordDate?.takeIf { it.isNotEmpty() } ?: "--"
            }
            else -> {
                secondLabel = SR.strings.market_dividend_latest_field_book_closed()
                val fromDate = data.fromDate?.takeIf { it.isNotEmpty() } ?: "--"
                val toDate = data.toDate?.takeIf { it.isNotEmpty() } ?: "--"
                // Each end falls back separately, so fromDate "2024-05-05" with a null toDate
                // gives "2024-05-05 - --", and both missing give "-- - --".
                secondValue = "$fromDate - $toDate"
            }
        }
        // This row spans the full width, so Start alignment overrides InternalRowItem's End
        // default and keeps the value next to its label.
        InternalRowItem(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .fillMaxWidth(),
            label = secondLabel,
            value = secondValue,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Puts a label on the left and a value that fills the rest of the row. By default the value aligns
 * to the End, so values in the half-width cells sit against the right edge.
 */
@Composable
private fun InternalRowItem(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    textAlign: TextAlign = TextAlign.End
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val defaultTextStyle = LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )
        // The label has no weight, so Row measures it first and the weighted value gets only the
        // width left over. The font range given runs from 1 sp to 16 sp in 1 sp steps.
        AutoWidthText(
            modifier = Modifier,
            text = label,
            fontSizeRange = FontSizeRange(min = 1.sp, max = 16.sp, step = 1.sp),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = defaultTextStyle,
        )
        // No maxLines is set here, so a long value wraps onto more lines and makes its row taller.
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
