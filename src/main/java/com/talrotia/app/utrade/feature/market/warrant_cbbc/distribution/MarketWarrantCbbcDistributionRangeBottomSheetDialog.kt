/*
 * Shows a modal bottom sheet that lists distribution spread values as rows and puts a check icon
 * on the row whose index equals selectedIndex. A cancel button comes from CustomBottomSheetDialog.
 * Tapping a row reports its index, hides the sheet through the shared SheetState and then calls
 * onDismissRequest. The caller holds the selection and must pass the new selectedIndex back for
 * the check to move. RangeItem draws each row at ITEM_HEIGHT, which the list height also uses.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.CustomBottomSheetDialog
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatInt
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sets each row's height and feeds the list height sum, so changing it resizes both together.
 */
private val ITEM_HEIGHT = 56.dp

/**
 * The state skips the partially expanded stop, so the sheet opens fully. A caller can pass its own
 * state and scope to control hiding from outside.
 */
@Composable
fun MarketWarrantCbbcDistributionRangeBottomSheetDialog(
    onDismissRequest: () -> Unit,
    onSelectedRangeIndex: (Int) -> Unit,
    ranges: List<MarketWarrantCbbcDistributionSpread>,
    selectedIndex: Int,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scope: CoroutineScope = rememberCoroutineScope()
) {
    CustomBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        state = state,
        scope = scope,
        buttonTextNegative = SR.strings.popup_menu_default_button_cancel(),
    ) {
        // The height is one ITEM_HEIGHT plus its half-dp divider per range, e.g. 4 ranges give
        // 226dp, and an empty list gives zero height.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height((ITEM_HEIGHT + .5.dp) * ranges.size)
                .background(SR.colors.surface_primary()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The index is the position in ranges. A selectedIndex outside 0 until ranges.size,
            // such as -1, checks no row.
            itemsIndexed(ranges) { index, range ->
                RangeItem(
                    text = range.value.formatInt(),
                    selected = index == selectedIndex,
                    onClick = {
                        // Report the selection, hide the sheet, then dismiss once hiding completes
                        scope.launch {
                            // The index is reported before the hide animation starts, so the
                            // caller sees the choice even if hiding is cut short.
                            onSelectedRangeIndex(index)
                            // hide suspends until the sheet's hide animation ends.
                            state.hide()
                        }.invokeOnCompletion {
                            // invokeOnCompletion also runs on cancellation or failure, so the
                            // dialog is dismissed even when hide does not finish normally.
                            onDismissRequest()
                        }
                    }
                )
                // A divider follows every row, including the last, which is why the list height
                // adds half a dp per range.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = .5.dp,
                    color = SR.colors.border_primary()
                )
            }
        }
    }
}

@Composable
fun RangeItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(ITEM_HEIGHT)
            .background(SR.colors.surface_primary())
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24dp box stays even when the row is not selected, so the text starts at the same x
        // in every row.
        Box(
            Modifier.size(24.dp)
        ) {
            if (selected) {
                DefaultIcon(
                    modifier = Modifier.fillMaxSize(),
                    imageVector = SR.images.check_line.imageVector(),
                )
            }
        }
        // weight(1f) gives the text all the width left after the icon box and padding.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(8.dp),
            text = text,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
