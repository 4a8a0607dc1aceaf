/*
 * Shows a modal dialog with a centred title above a scrolling list of bordered rows, one row for
 * each WatchlistOperationAction, and a tap on a row runs that action's onClick. The caller owns
 * visibility: the dialog only reports back press or an outside tap through onDismissRequest and
 * never hides itself. WatchlistOperationItem draws each row and can also be used alone. Both share
 * the same surface and border colours and single-line, ellipsized semibold text.
 */
package com.talrotia.app.utrade.feature.watchlist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The card's width comes from the display width rather than the dialog's content. Its height
 * follows the title and rows.
 */
@Composable
internal fun WatchlistOperationDialog(
    onDismissRequest: () -> Unit,
    title: String,
    actions: List<WatchlistOperationAction>,
) {
    // usePlatformDefaultWidth = false lets the computed card width apply instead of the platform's
    // default dialog width. Back press and outside taps only call onDismissRequest, so the caller
    // must stop composing this dialog for it to close.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The card takes 55% of the screen width
        val screenWidthPx = LocalContext.current.resources.displayMetrics.widthPixels
        // displayMetrics gives raw pixels, so the 55% share is converted with the current density;
        // for example, 1080 px × 0.55 = 594 px, which is 216 dp at density 2.75.
        val cardWidth = LocalDensity.current.run {
            (screenWidthPx * 0.55f).toDp()
        }
        Card(
            modifier = Modifier
                .width(cardWidth)
                .wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = SR.colors.surface_primary()),
            border = BorderStroke(1.dp, SR.colors.surface_invert()),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // PlatformTextStyle(true) keeps font padding included on Android, matching the
                    // rows below. A long title is cut to one line with an ellipsis.
                    Text(
                        text = title,
                        color = SR.colors.text_primary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = LocalTextStyle.current.copy(
                            platformStyle = PlatformTextStyle(true),
                        ),
                    )
                }
                // Only visible rows are composed, and the list scrolls when the actions need more
                // room; an empty list leaves just the title.
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Rows are keyed by position, so duplicate titles are allowed, as in the
                    // preview.
                    items(actions) { action ->
                        WatchlistOperationItem(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = action.onClick,
                            title = action.title,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The default style copies the caller's LocalTextStyle with font padding included. The colour,
 * size, weight and alignment passed to Text below override the matching values in that style.
 */
@Composable
internal fun WatchlistOperationItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(true),
    ),
) {
    // One shape serves both clip and border, so the background, ripple and outline all share the
    // same rounded corners.
    val itemShape = RoundedCornerShape(8.dp)
    // Modifier order matters: clipping before background rounds the fill, and clickable sits
    // before padding so the whole padded row is the touch target and its ripple stays inside the
    // clip.
    Box(
        modifier = modifier
            .clip(itemShape)
            .background(color = SR.colors.surface_primary())
            .border(
                width = 1.dp,
                color = SR.colors.surface_invert(),
                shape = itemShape,
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 4.dp),
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = title,
            color = SR.colors.text_primary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = style,
        )
    }
}

/**
 * Repeated entries make the list long enough to show scrolling inside the fixed-width card.
 */
@Preview
@Composable
private fun _P_WatchlistOperationDialog() {
    UtradeTheme {
        WatchlistOperationDialog(
            onDismissRequest = {},
            title = SR.strings.hk_push_alert(),
            actions = listOf(
                WatchlistOperationAction(
                    title = SR.strings.hk_watchlists(),
                    onClick = {},
                ), WatchlistOperationAction(
                    title = SR.strings.hk_alerts_notifcations(),
                    onClick = {},
                ), WatchlistOperationAction(
                    title = SR.strings.hk_send_stock_alerts_recipient(),
                    onClick = {},
                ), WatchlistOperationAction(
                    title = SR.strings.hk_view_stock_search_history(),
                    onClick = {},
                ), WatchlistOperationAction(
                    title = SR.strings.hk_view_stock_search_history(),
                    onClick = {},
                ), WatchlistOperationAction(
                    title = SR.strings.hk_view_stock_search_history(),
                    onClick = {},
                ), WatchlistOperationAction(
                    title = SR.strings.hk_view_stock_search_history(),
                    onClick = {},
                ), WatchlistOperationAction(
                    title = SR.strings.hk_view_stock_search_history(),
                    onClick = {},
                ), WatchlistOperationAction(
                    title = SR.strings.hk_view_stock_search_history(),
                    onClick = {},
                )
            ),
        )
    }
}

/**
 * The row is previewed without the theme wrapper, so it uses whatever colours SR resolves outside
 * UtradeTheme.
 */
@Preview
@Composable
private fun _P_WatchlistOperationItem() {
    WatchlistOperationItem(
        onClick = {},
        title = SR.strings.watchlist_hk(),
    )
}
