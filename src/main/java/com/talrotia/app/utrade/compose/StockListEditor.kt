/*
 * Builds a list editor in Jetpack Compose that lets the user reorder stocks by dragging and remove
 * them, along with two row layouts and their previews. StockListEditor stacks three parts: an add
 * button that shows the row count against a limit, a lazy list with a fixed header item followed
 * by keyed rows, and a close button. It keeps no list of its own. Each drag move is reported as a
 * new list through onRowsChanged, and the screen only changes once the caller passes that list
 * back as rows. Each row's look comes from the content lambda, and WatchlistStockRow and
 * IqPortfolioStockRow are two such looks, each with a delete button, ticker, name and a drag
 * handle.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioData
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.button.UnrestrictedIconButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.invoke

import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Generic over the row type T, so rows are only ever moved or handed back, never inspected here.
 * getKey must give each row a distinct string, because it becomes the lazy-list key and Compose
 * rejects duplicate keys. maxCount only decides whether the add button is enabled; it does not
 * stop rows from being added by other means. The content lambda gets the drag interaction source,
 * the full current list, its own row and a callback that takes the list to publish after a delete.
 */
@Composable
fun <T> StockListEditor(
    rows: List<T>,
    onRowsChanged: (List<T>) -> Unit,
    onLaunchSearchScreen: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    maxCount: Int = 50,
    getKey: (T) -> String,
    content: @Composable ReorderableCollectionItemScope.(
        MutableInteractionSource,
        List<T>,
        T,
        onDeleteClick: (List<T>) -> Unit,
    ) -> Unit
) {
    // The list state is shared by the LazyColumn and the reorder state, so drag positions are
    // measured against the same scroll position the list is drawn with.
    val listState = rememberLazyListState()
    // Lazy indices count the header item at position 0, so one is subtracted to reach a position
    // in rows. Example: with rows [A, B, C], dragging C from lazy index 3 to lazy index 1 removes
    // rows[2] and inserts it at 0, giving [C, A, B].
    val reorderableLazyListState = rememberReorderableLazyListState(listState) { from, to ->
        // to.index is 1-based, rows.index is 0-based
        val revised = rows.toMutableList().apply { add(to.index - 1, removeAt(from.index - 1)) }
        // The callback only publishes the moved list; rows keeps its old order until the caller
        // recomposes with the new one.
        onRowsChanged(revised)
    }
    // The whole editor sits on the primary surface colour, while the list area below paints its
    // own secondary border colour.
    Column(
        modifier =
            modifier
                .background(SR.colors.surface_primary())
        ) {
            // Passing rows.size as the count keeps the label and the enabled state in step with
            // the list the caller last supplied.
            AddNewStockButton(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                count = rows.size,
                maxCount = maxCount,
                onClick = onLaunchSearchScreen
            )
            // weight(1f) makes the list take all the height left after the add button and the
            // close row, so those two stay in place while the list scrolls. The 1.dp side padding
            // lets the border colour show at both edges, and any gap a row leaves, such as the
            // bottom padding in the preview, shows it as a divider line.
            LazyColumn(
                modifier =
                    Modifier
                        .background(SR.colors.border_secondary())
                        .fillMaxWidth()
                        .weight(1f),
                state = listState,
                contentPadding = PaddingValues(horizontal = 1.dp),
            ) {
                // The header is added before the rows, which is why every row's lazy index is one
                // higher than its position in rows.
                item {
                    ListEditorHeader(reorderableLazyListState)
                }
                // Keying each item by getKey lets Compose follow a row as it moves, so its state
                // and drag animation stay attached to it rather than to its position.
                items(
                    items = rows,
                    key = getKey,
                ) {
                    // The index passed in is found with indexOf on rows, so it is a position in
                    // rows and not a lazy-list index. The same list and onRowsChanged are passed
                    // as both the state and its change handler.
                    ListEditorItem(
                        reorderableState = reorderableLazyListState,
                        state = rows,
                        getKey = getKey,
                        onStateChanged = onRowsChanged,
                        index = rows.indexOf(it),
                        content = content
                    )
                }
            }
            // Separates the scrolling list from the fixed close row at the bottom.
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
            // Inside the row, weight(1f) makes the single close button fill the width left after
            // its 4.dp end padding.
            Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()) {
                // The close button is always enabled, and it only calls onClose; it neither saves
                // nor discards rows itself.
                RoundedTextButton(
                    modifier = Modifier.padding(end = 4.dp).weight(1f),
                    text = SR.strings.popup_menu_default_button_close(),
                    style = ButtonStyle.LIGHT,
                    enabled = true,
                    onClick = onClose
                )
            }

    }
}

/** The fixed first item: a thin row no row can be dragged above. */
@Composable
private fun LazyItemScope.ListEditorHeader(reorderableState: ReorderableLazyListState) =
    StockListEditorDummyItem(reorderableState)(this)

/** The row of state[index], draggable by its key. */
@Composable
private fun <T> LazyItemScope.ListEditorItem(
    reorderableState: ReorderableLazyListState,
    state: List<T>,
    getKey: (T) -> Any,
    onStateChanged: (List<T>) -> Unit,
    index: Int,
    content: @Composable ReorderableCollectionItemScope.(MutableInteractionSource, List<T>, T, (List<T>) -> Unit) -> Unit,
) = StockListEditorItemContent(state, reorderableState, getKey, content, state, onStateChanged)(this, index)

/**
 * The add button shows the current count against the limit. Example: count 32 and maxCount 50
 * gives the label followed by " (32/50)" and an enabled button; at 50 of 50 the button is
 * disabled.
 */
@Composable
private fun AddNewStockButton(
    modifier: Modifier = Modifier,
    count: Int,
    maxCount: Int,
    onClick: () -> Unit
) {
    // Because the enabled check is count < maxCount, a count above the limit also disables the
    // button.
    RoundedTextButton(
        modifier = modifier.fillMaxWidth().height(48.dp),
        text = SR.strings.home_watchlist_add_new_stock() + " ($count/$maxCount)",
        style = ButtonStyle.LIGHT,
        enabled = count < maxCount,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        onClick = onClick
    )
}

/**
 * A single watchlist row, in this order: delete button, fixed-width ticker, name, drag handle. The
 * default style turns on font padding, matching the style that the editor preview builds.
 */
@Composable
fun WatchlistStockRow(
    modifier: Modifier = Modifier,
    data: WatchlistStockListEditorRowData,
    reorderButtonModifier: Modifier,
    onDeleteClick: () -> Unit,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    // heightIn sets a minimum of 44.dp, so a row can grow taller but never shorter. The background
    // is drawn before the padding, so it fills the padded area.
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .heightIn(min = 44.dp)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onDeleteClick takes no arguments; building the list without this row is left to whoever
        // supplies the callback.
        UnrestrictedIconButton(modifier = Modifier.size(24.dp), onClick = onDeleteClick) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
        }

        // The ticker gets a fixed 70.dp width, so tickers line up from row to row; longer codes
        // end in an ellipsis on one line.
        Text(
            text = data.stockCode.stringInDisplayFormat(),
            modifier = Modifier.width(70.dp),
            color = SR.colors.text_ticker(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )

        // A null or empty name shows as "--". With weight(1f), the name takes all the space the
        // fixed-size items leave.
        Text(
            modifier = Modifier.weight(1f),
            text = data.name?.takeIf { it.isNotEmpty() } ?: "--",
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )

        // The click handler is empty on purpose: dragging comes entirely from
        // reorderButtonModifier. With a plain Modifier, as in the row preview, the handle does
        // nothing.
        UnrestrictedIconButton(modifier = reorderButtonModifier.size(24.dp), onClick = {}) {
            Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
        }
    }
}

/**
 * A portfolio row with the same delete, ticker, name and handle layout as the watchlist row. It
 * adds a whole-row click and a box showing average price and share count. Unlike the watchlist
 * row, reorderButtonModifier has a default here, so the handle only drags when the caller supplies
 * a draggable-handle modifier.
 */
@Composable
fun IqPortfolioStockRow(
    onClick: () -> Unit,
    onDeleteClick: () -> Unit,
    data: IqPortfolioStockListEditorRowData,
    modifier: Modifier = Modifier,
    reorderButtonModifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
) {
    // The clickable comes after the background but before the padding, so the click target and its
    // ripple cover the whole row, padding included.
    Row(
        modifier = modifier
            .heightIn(min = 44.dp)
            .background(SR.colors.surface_primary())
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UnrestrictedIconButton(
            modifier = Modifier.size(24.dp),
            onClick = onDeleteClick
        ) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
        }
        // The ticker reads its code from portfolioData rather than from the row data itself.
        Text(
            modifier = Modifier.width(70.dp),
            text = data.portfolioData.stockCode.stringInDisplayFormat(),
            color = SR.colors.text_ticker(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )

        // This inner row takes the space between ticker and handle. It splits that space 55 to 45
        // between the name and the holdings box when the box is shown.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ifEmpty { null } turns an empty name into null, so both null and "" fall through to
            // "--".
            Text(
                modifier = Modifier.weight(.55f),
                text = data.name?.ifEmpty { null } ?: "--",
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style,
            )

            (runCatching { data.portfolioData.holdingShares?.toDouble() }.getOrNull() ?: -1.0).let { shareCount ->
                if (shareCount > 0) {
                    // The box shows only when holdingShares converts to a number above zero. A null
                    // value, a failed conversion (caught and turned into -1), zero or a negative
                    // count all hide it. The name then takes the whole inner row, because it is
                    // the only weighted child left.
                    Column(
                        modifier = Modifier
                            .weight(.45f)
                            .border(1.dp, SR.colors.border_primary(), RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 4.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = "${SR.strings.watchlist_portfolio_avgPrice()}:",
                                color = SR.colors.text_tertiary(),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = (-0.4).sp,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = style,
                            )
                            // A missing average price shows as "--"; otherwise formatComma3Dp
                            // formats it. Its weight lets it fill the space the label leaves, and
                            // it is aligned to the end.
                            AutoWidthText(
                                modifier = Modifier.weight(1f),
                                text =
                                    data
                                        .portfolioData
                                        .avgPrice
                                        ?.formatComma3Dp()
                                        ?: "--",
                                color = SR.colors.text_tertiary(),
                                fontWeight = FontWeight.Normal,
                                letterSpacing = (-0.4).sp,
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                style = style,
                                fontSizeRange = FontSizeRange(1.sp, 11.sp, 1.sp),
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = "${SR.strings.watchlist_portfolio_shares()}:",
                                color = SR.colors.text_tertiary(),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = (-0.4).sp,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = style,
                            )
                            // A null holdingShares shows as "--". Otherwise the lambda passed as
                            // overrideFormatting returns a fixed string for some values and null
                            // for the rest.
                            AutoWidthText(
                                modifier = Modifier.weight(1f),
                                text =
                                    data
                                        .portfolioData
                                        .holdingShares
                                        ?.let { shares -> formatLargeNumberEN(shares, DFORMAT_COMMA_2DP, overrideFormatting = {
                                            when {
                                                // NaN shows as a single dash, which is different
                                                // from the double dash used for a missing value.
                                                it.isNaN() -> "-"

                                                it == 0.0 -> "0"

                                                // Values below 10,000 are formatted with
                                                // DFORMAT_COMMA; for example, 1234.0 goes through
                                                // this branch. Values of 10,000 or more reach the
                                                // else branch and get null from the lambda.
                                                it < 10_000 -> DFORMAT_COMMA.format(it)

                                                else -> null
                                            }
                                        }) }
                                        ?: "--",
                                fontSizeRange = FontSizeRange(1.sp, 11.sp, 1.sp),
                                color = SR.colors.text_tertiary(),
                                fontWeight = FontWeight.Normal,
                                letterSpacing = (-0.4).sp,
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                style = style,
                            )
                        }
                    }
                }
            }
        }

        // As in the watchlist row, the handle's click is empty, and dragging comes only from the
        // modifier passed in.
        UnrestrictedIconButton(onClick = {}, modifier = reorderButtonModifier.size(24.dp)) {
            Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
        }
    }
}

/**
 * Previews the full editor with fifteen rows, enough to scroll, with drag and delete both wired
 * up.
 */
@DarkPreview
@Composable
fun _P_StockListEditor() {
    // The rows live in remembered state, and onRowsChanged writes back into it, so the preview
    // shows reorders and deletes the same way a real caller would.
    val rows = remember {
        mutableStateOf(
            listOf(
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00700", StockMarket.HK),
                    name = "Tencent",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("MSFT", StockMarket.US),
                    name = "Microsoft",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("TSLA", StockMarket.US),
                    name = "Tesla, Inc",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00000", StockMarket.HK),
                    name = "Name0",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00001", StockMarket.HK),
                    name = "Name1",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00002", StockMarket.HK),
                    name = "Name2",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00003", StockMarket.HK),
                    name = "Name3",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00004", StockMarket.HK),
                    name = "Name4",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00005", StockMarket.HK),
                    name = "Name5",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00006", StockMarket.HK),
                    name = "Name6",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00007", StockMarket.HK),
                    name = "Name7",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00008", StockMarket.HK),
                    name = "Name8",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00009", StockMarket.HK),
                    name = "Name9",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00010", StockMarket.HK),
                    name = "Name10",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00011", StockMarket.HK),
                    name = "Name11",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00012", StockMarket.HK),
                    name = "Name12",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00013", StockMarket.HK),
                    name = "Name13",
                ),
                WatchlistStockListEditorRowData(
                    stockCode = StockCode("00014", StockMarket.HK),
                    name = "Name14",
                ),
            )
        )
    }
    val textStyle =
        LocalTextStyle.current.copy(
            platformStyle =
                PlatformTextStyle(
                    includeFontPadding = true,
                )
        )
    // stringInFullFormat serves as the key. The delete callback builds a list of every row whose
    // stockCode differs from the clicked one, sized one smaller than all. Example: deleting MSFT
    // from fifteen rows publishes the other fourteen in their current order.
    StockListEditor(
        rows = rows.value,
        onRowsChanged = { rows.value = it },
        onLaunchSearchScreen = {},
        onClose = {},
        getKey = { it.stockCode.stringInFullFormat },
    ) { interactionSource, all, it, onClick ->
        WatchlistStockRow(
            modifier = Modifier.padding(bottom = 1.dp),
            data = it,
            reorderButtonModifier =
                Modifier.draggableHandle(
                    interactionSource = interactionSource,
                ),
            onDeleteClick = {
                onClick(buildList(all.size - 1) { all.forEach { row -> if (row.stockCode != it.stockCode) add(row) } })
            },
            style = textStyle
        )
    }
}

/**
 * Shows the add button at 32 of 50, so the label reads " (32/50)" after the text and the button is
 * enabled.
 */
@DarkPreview
@Composable
private fun _P_AddNewStockButton() {
    UtradeTheme {
        AddNewStockButton(
            count = 32,
            maxCount = 50,
            onClick = {}
        )
    }
}

/**
 * The handle gets a plain Modifier, so it is drawn but cannot drag.
 */
@DarkPreview
@Composable
fun _P_WatchlistStockRow() {
    UtradeTheme {
        WatchlistStockRow(
            data =
                WatchlistStockListEditorRowData(
                    stockCode =
                        StockCode(
                            string = "0700",
                            stockMarket = StockMarket.HK,
                        ),
                    name = "Tencent",
                ),
            onDeleteClick = {},
            reorderButtonModifier = Modifier
        )
    }
}

/**
 * Only stockCode is set on portfolioData, so whether the holdings box appears depends on what
 * IqPortfolioData gives holdingShares by default.
 */
@DarkPreview
@Composable
fun _P_IqPortfolioStockRow() {
    UtradeTheme {
        IqPortfolioStockRow(
            data =
                IqPortfolioStockListEditorRowData(
                    name = "Tencent",
                    portfolioData = IqPortfolioData(stockCode = StockCode("MSFT", StockMarket.US)),
                ),
            onClick = {},
            onDeleteClick = {}
        )
    }
}

/**
 * holdingShares is 0.0, which fails the above-zero check, so the holdings box is hidden and the
 * name, as the only weighted child, fills the inner row.
 */
@DarkPreview
@Composable
fun _P_IqPortfolioStockRow_empty_data() {
    UtradeTheme {
        IqPortfolioStockRow(
            data =
                IqPortfolioStockListEditorRowData(
                    name = "Tencent",
                    portfolioData =
                        IqPortfolioData(
                            stockCode = StockCode("MSFT", StockMarket.US),
                            holdingShares = 0.0,
                        ),
                ),
            onDeleteClick = {},
            onClick = {},
        )
    }
}
