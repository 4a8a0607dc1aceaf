/*
 * Shows stock search results for the order screen in a popup placed from an anchor's offset and
 * size. The public composable positions the popup and matches its width to the anchor. It hands
 * the UI state to a private lazy list, which draws one loading block while the state is Loading
 * and otherwise one InternalSearchResultItem row per result, each followed by a divider. A tap on
 * a row flows up as the chosen SearchResult and then as a dismiss request. Two previews show a
 * five-result list and the loading state.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.LoadingBlockDesignValues
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.search.SearchResult
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.collections.immutable.persistentListOf

@Composable
fun PlaceOrderSearchResultPopup(
    onDismissRequest: () -> Unit,
    onItemClick: (searchResult: SearchResult) -> Unit,
    anchorOffset: IntOffset,
    anchorSize: IntSize,
    isDismissDisabled: Boolean,
    state: PlaceOrderSearchResultUiState = PlaceOrderSearchResultUiState.Loading,
) {
    // The offset adds the anchor size to the anchor offset. Only outside taps are gated by
    // isDismissDisabled; other dismiss triggers left at their Popup defaults still call
    // onDismissRequest.
    Popup(
        offset = anchorOffset + anchorSize,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            dismissOnClickOutside = !isDismissDisabled,
        ),
    ) {
        // The anchor width comes in pixels and needs the current Density to become Dp.
        // defaultMinSize sits before width, so an anchor narrower than 160dp still yields a 160dp
        // box. With the previews' IntSize.Zero, the box is 160dp wide.
        with(LocalDensity.current) {
            val width = anchorSize.width.toDp()
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = 160.dp)
                    .width(width = width),
                contentAlignment = Alignment.TopStart,
            ) {
                // The item is reported before the dismiss request, so the caller sees the
                // selection while the popup is still open.
                PlaceOrderSearchAutoCompleteList(
                    onItemClick = {
                        onItemClick(it)
                        onDismissRequest()
                    },
                    state = state,
                )
            }
        }
    }
}

/**
 * Draws the scrollable result area and sizes its height from the state. The caller supplies the
 * click handler, which already includes dismissal.
 */
@Composable
private fun PlaceOrderSearchAutoCompleteList(
    modifier: Modifier = Modifier,
    onItemClick: (searchResult: SearchResult) -> Unit,
    state: PlaceOrderSearchResultUiState = PlaceOrderSearchResultUiState.Loading,
) {
    // These values are built fresh on each composition. The same instance drives both the fixed
    // height and the LoadingBlock, so the two stay in agreement.
    val loadingBlockValues = LoadingBlockDesignValues()
    val scrollState = rememberLazyListState()

    // Each row is at least 44dp tall, and the divider after it adds 1dp. The cap is therefore (44
    // + 1) × 3.5 = 157.5dp, so a half-visible fourth row shows that the list scrolls.
    val itemHeight = 44.dp
    val rowVisibleItem = 3.5f

    LazyColumn(
        state = scrollState,
        modifier = modifier
            .clip(shape = RoundedCornerShape(size = 8.dp))
            .background(color = SR.colors.surface_primary())
            .fillMaxWidth()
            .border(width = 1.dp, color = SR.colors.border_secondary(), shape = RoundedCornerShape(size = 8.dp))
            // the height constraint is built on top of the styled chain and appended to it
            .let { base ->
                base.then(
                    other = if (state == PlaceOrderSearchResultUiState.Loading) {
                        // While loading, the height is pinned to the loading block's full height
                        // rather than a range, so the popup does not resize as content arrives.
                        base.height(height = loadingBlockValues.fullHeight)
                    } else {
                        // With no results, the 44dp minimum still leaves one empty row of bordered
                        // surface.
                        base.heightIn(
                            min = itemHeight,
                            max = (itemHeight + 1.dp) * rowVisibleItem,
                        )
                    },
                )
            },
    ) {
        // Any state other than Success, Loading included, gives an empty list here. That list is
        // read only on the non-loading branch.
        val data = (state as? PlaceOrderSearchResultUiState.Success)?.data ?: emptyList()
        if (state == PlaceOrderSearchResultUiState.Loading) {
            item {
                LoadingBlock(values = loadingBlockValues)
            }
        } else {
            // The divider is emitted inside each item, so the last row also ends with a divider.
            items(
                count = data.size,
            ) { index ->
                val item = data[index]
                InternalSearchResultItem(
                    onClick = { onItemClick(item) },
                    result = item,
                )
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = SR.colors.border_primary(),
                    thickness = 1.dp,
                )
            }
        }
    }
}

/**
 * Lays out one result as a two-line tappable row: the display code above the stock name. It shares
 * the 44dp minimum used in the list height.
 */
@Composable
internal fun InternalSearchResultItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    result: SearchResult,
) {
    // Font padding is turned back on for both lines. The explicit size, weight and colour on each
    // Text still override this base style.
    val textStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp),
    ) {
        // The code line has no overflow setting, so a long code is clipped at the row edge instead
        // of ellipsized.
        Text(
            text = result.displayStockCode,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            color = SR.colors.text_ticker(),
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = textStyle,
        )
        // Long stock names end in an ellipsis on one line, which keeps every row at one height for
        // the list's height cap.
        Text(
            text = result.stockName,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = SR.colors.text_primary(),
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = textStyle,
        )
    }
}

@Preview
@Composable
private fun _P_PlaceOrderSearchResultPopup() {
    // Five results exceed the 3.5 visible rows, so this preview shows the scrolling cut-off. With
    // a zero anchor, the popup sits at the origin and takes its 160dp minimum width.
    UtradeTheme {
        PlaceOrderSearchResultPopup(
            onDismissRequest = {},
            onItemClick = {},
            anchorOffset = IntOffset.Zero,
            anchorSize = IntSize.Zero,
            isDismissDisabled = false,
            state = PlaceOrderSearchResultUiState.Success(
                data = persistentListOf(
                    SearchResult(
                        stockCode = "00001",
                        stockName = "CKHH",
                        displayStockCode = "1.HK",
                    ),
                    SearchResult(
                        stockCode = "00002",
                        stockName = "CLP",
                        displayStockCode = "2.HK",
                    ),
                    SearchResult(
                        stockCode = "00003",
                        stockName = "HKCG",
                        displayStockCode = "3.HK",
                    ),
                    SearchResult(
                        stockCode = "00005",
                        stockName = "HSBC HOLDINGS",
                        displayStockCode = "5.HK",
                    ),
                    SearchResult(
                        stockCode = "00006",
                        stockName = "PCCW",
                        displayStockCode = "6.HK",
                    ),
                ),
            ),
        )
    }
}

@Preview
@Composable
private fun _P_PlaceOrderSearchResultPopup_loading() {
    UtradeTheme {
        // Shows the fixed-height loading block in place of result rows.
        PlaceOrderSearchResultPopup(
            onDismissRequest = {},
            onItemClick = {},
            anchorOffset = IntOffset.Zero,
            anchorSize = IntSize.Zero,
            isDismissDisabled = false,
            state = PlaceOrderSearchResultUiState.Loading,
        )
    }
}
