/*
 * Shows a modal sorting picker whose card is sized from the screen's pixel dimensions, with a
 * fixed title bar holding a title and a confirm label above a scrollable option list. The list
 * pins two direction rows in a sticky header, chosen from currentSorting.isSortDescending, and
 * adds one row per entry of availableSorting, marked when isSameType matches currentSorting. Every
 * row is drawn by RowItem, which tints its label and radio indicator with the red accent when
 * selected. The dialog holds no selection state of its own, so what appears selected always comes
 * from currentSorting as passed in.
 */
package com.talrotia.app.utrade.compose.sorting

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Back press and taps outside the card both call onDismissRequest, so the caller must stop showing
 * the dialog there.
 */
@Composable
fun UtradeSortingDialog(
    onDismissRequest: () -> Unit,
    onConfirmSorting: (QuoteseDataSorting) -> Unit,
    currentSorting: QuoteseDataSorting?,
    availableSorting: List<QuoteseDataSorting>
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        ),
    ) {
        val density = LocalDensity.current
        val context = LocalContext.current
        // displayMetrics reports the display in raw pixels, so the sizes below are converted to dp
        // through the current density.
        val metrix = context.resources.displayMetrics
        // Card is limited to 80% of the screen width and 60% of the screen height
        val availableSize = with(density) {
            // toDp divides pixels by density; for example a 1080 x 2400 px screen at density 2.75
            // gives 864 px / 2.75 ≈ 314 dp wide and 1440 px / 2.75 ≈ 524 dp tall.
            DpSize(
                (metrix.widthPixels * 0.8f).toDp(),
                (metrix.heightPixels * 0.6f).toDp()
            )
        }

        // Width is fixed at the computed value while height is only capped, so a short list gives
        // a shorter card.
        Card(
            modifier = Modifier
                .width(width = availableSize.width)
                .heightIn(max = availableSize.height),
            colors = CardDefaults.cardColors(
                contentColor = SR.colors.text_primary(),
            ),
        ) {
            Column(
                modifier = Modifier
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
            ) {
                // Both texts align themselves explicitly, so the box's TopStart alignment does not
                // affect their placement.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 48.dp)
                        .padding(
                            horizontal = 16.dp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center),
                        text = "排序",
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable {

                            },
                        text = SR.strings.action_confirm(),
                        color = SR.colors.uob_red(),
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                HorizontalDivider(
                    thickness = 2.dp,
                    color = SR.colors.border_tertiary(),
                )
                // weight(1f) gives the list the height left after the 48 dp bar and the divider,
                // within the card's height cap, so the list scrolls instead of pushing the title
                // bar out of the card.
                UtradeSortingContent(
                    sorting = currentSorting,
                    list = availableSorting,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f)
                )
            }
        }
    }
}

/**
 * The opt-in is required by stickyHeader, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun UtradeSortingContent(
    sorting: QuoteseDataSorting?,
    list: List<QuoteseDataSorting>,
    modifier: Modifier = Modifier,
) {

    LazyColumn(
        modifier = modifier
    ) {
        // The sticky header keeps both direction rows and their dividers pinned at the top while
        // the sorting options scroll beneath them.
        stickyHeader {
            // A null sorting leaves both direction rows unselected; otherwise exactly one of the
            // two is marked, according to isSortDescending.
            RowItem(
                onClick = { },
                text = "順序",
                selected = sorting != null && sorting.isSortDescending == false
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
            RowItem(
                onClick = { },
                text = "倒序",
                selected = sorting != null && sorting.isSortDescending == true
            )
            HorizontalDivider(
                thickness = 2.dp,
                color = SR.colors.border_tertiary()
            )
        }
        // Items are given no key, so each row is identified by its position in the list.
        items(
            list
        ) {
            // The label is picked by the subtype of each entry, while the selected state comes
            // from isSameType against the current sorting rather than from equality.
            RowItem(
                onClick = { },
                text = when (it) {
                    is QuoteseDataSorting.ByName -> "名稱"
                    is QuoteseDataSorting.ByCode -> "代碼"
                    is QuoteseDataSorting.ByNominal -> "按盤價"
                    is QuoteseDataSorting.ByChange -> "漲跌額"
                    is QuoteseDataSorting.ByPerChange -> "漲跌幅"
                    is QuoteseDataSorting.ByTurnover -> "成交額"
                    is QuoteseDataSorting.ByVolume -> "成交量"
                    else -> ""
                },
                selected = it.isSameType(sorting)
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
        }
    }

}

/**
 * The default style copies the surrounding text style with includeFontPadding switched on, keeping
 * the spacing of the 13 sp single-line label consistent.
 */
@Composable
private fun RowItem(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    )
) {
    // clickable comes before padding, so the padded area is part of the touch target.
    Row(
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the label take the remaining width and pushes the radio button to the
        // end of the row.
        Text(
            modifier = Modifier
                .weight(weight = 1f),
            text = text,
            color = if (selected == true) SR.colors.uob_red() else SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = style,
        )
        // With onClick set to null the radio button is only an indicator, and taps go to the row's
        // clickable.
        RadioButton(
            selected = selected,
            onClick = null,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = SR.colors.uob_red(),
                unselectedColor = SR.colors.text_primary()
            )
        )
    }
}

/**
 * Passing a null sorting previews the list with no row selected.
 */
@Preview
@Composable
private fun _P_UtradeSortingContent() {
    UtradeTheme {
        UtradeSortingContent(
            sorting = null,
            list = listOf(
                QuoteseDataSorting.ByName.Ascending,
                QuoteseDataSorting.ByCode.Ascending,
                QuoteseDataSorting.ByNominal.Ascending,
                QuoteseDataSorting.ByChange.Ascending,
                QuoteseDataSorting.ByPerChange.Ascending,
                QuoteseDataSorting.ByTurnover.Ascending,
                QuoteseDataSorting.ByVolume.Ascending,
            ),
        )
    }
}

/**
 * Previews a single row in its selected state, with the accent color and the SemiBold label.
 */
@Preview
@Composable
private fun _P_RowItem() {
    UtradeTheme {
        RowItem(
            onClick = { },
            text = "名稱",
            selected = true
        )
    }
}
