/*
 * Shows watchlist types in a modal bottom sheet, one clickable row for each entry in pages, with a
 * check mark beside the row equal to type. Tapping a row passes its item to onItemSelect. The
 * Cancel button first animates the shared sheet state to hidden and only then calls
 * onDismissRequest. InternalWatchlistSelectRow draws each 52dp row, and the preview renders one
 * selected row inside the app theme.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.ui.unit.times
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Selecting a row only calls onItemSelect and leaves the sheet open, so closing it after a choice
 * is up to the caller; swipe or outside-tap dismissal goes through ModalBottomSheet to
 * onDismissRequest directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeWatchlistSelectDialog(
    onDismissRequest: () -> Unit,
    onItemSelect: (UserWatchlistType) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    pages: List<UserWatchlistType>,
    type: UserWatchlistType?,
) {
    // No drag handle is drawn, and container and content colors are both surface_primary.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = SR.colors.surface_primary(),
        contentColor = SR.colors.surface_primary(),
        dragHandle = null,
    ) {
        // The list below gets a fixed height of pages.size times 53dp, so four pages give 212dp
        // and an empty list collapses to zero height instead of filling the sheet.
        Column(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row is 52dp tall plus a 1dp divider
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((pages.size) * (52.dp + 1.dp))
            ) {
                // remember keyed on onItemSelect and item keeps the same click lambda across
                // recompositions; selected uses equality, so a null type leaves every row
                // unchecked.
                items(pages) { item ->
                    InternalWatchlistSelectRow(
                        onClick = remember(onItemSelect, item) { { onItemSelect(item) } },
                        title = item.getTitle(),
                        selected = type == item
                    )
                    // This per-row divider is the extra 1dp counted in the list height.
                    HorizontalDivider(
                        modifier = Modifier,
                        thickness = 1.dp,
                        color = SR.colors.border_primary()
                    )
                }
            }

            // Separates the list from the Cancel button.
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
            RoundedTextButton(
                onClick = {
                    scope.launch { state.hide() }.invokeOnCompletion {
                        // invokeOnCompletion runs even if hide() was cancelled, for example by a
                        // new drag, so checking isVisible keeps onDismissRequest from firing while
                        // the sheet is still showing.
                        if (!state.isVisible) {
                            onDismissRequest()
                        }
                    }
                },
                text = SR.strings.action_cancel(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
            )
        }
    }
}




/**
 * Padding is applied before clickable, so the 8dp side margins lie outside the clickable area.
 */
@Composable
internal fun InternalWatchlistSelectRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    selected: Boolean,
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(horizontal = 8.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (selected) {
            DefaultIcon(
                painter = SR.images.check_line.painter(),
                modifier = Modifier.size(22.dp),
                tint = SR.colors.icon_default()
            )
        } else {
            // A blank 22dp spacer keeps titles aligned with those of checked rows.
            Spacer(Modifier.size(22.dp))
        }
        // weight(1f) lets the title take all width left after the icon slot.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
        )
    }

}


/**
 * Renders only the selected state with a fixed title.
 */
@Preview
@Composable
private fun _P_InternalWatchlistSelectRow() {
    UtradeTheme {
        InternalWatchlistSelectRow(
            onClick = {},
            title = "Watchlist",
            selected = true,
        )
    }
}
