/*
 * Shows a list of items in a modal bottom sheet and lets the user pick one, marking the row whose
 * item equals the current selection with a check icon. SimpleSelectionBottomSheetDialog wraps
 * CustomBottomSheetDialog, draws the optional header, then a lazy column of SimpleSelectionItemRow
 * entries with dividers between them. The caller's SheetState and coroutine scope are shared by
 * the sheet and every row, so a tap can hide the sheet before onDismissRequest runs.
 */
package com.talrotia.app.utrade.compose.bottom_sheet_dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Selection is matched with ==, so every item equal to selectedItem gets the check mark, and a
 * null selectedItem checks no non-null item.
 */
@Composable
fun <T> SimpleSelectionBottomSheetDialog(
    onDismissRequest: () -> Unit,
    onItemSelected: (T) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    selectedItem: T? = null,
    items: List<T>,
    values: SimpleSelectionBottomSheetDialogDesignValues = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(),
    header: @Composable (() -> Unit) = {},
    rowContent: @Composable RowScope.(T) -> Unit
) {
    CustomBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        scope = scope,
        state = state,
    ) {
        header()
        // The user can scroll the list only when the sheet state has an expanded state.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(SR.colors.surface_primary()),
            verticalArrangement = Arrangement.Top,
            userScrollEnabled = state.hasExpandedState
        ) {
            itemsIndexed(items) { index, item ->
                SimpleSelectionItemRow(
                    onClick = {
                        // Report the selection, hide the sheet, then dismiss once the job completes
                        scope.launch {
                            onItemSelected(item)
                            // hide() suspends until the sheet is hidden; invokeOnCompletion also
                            // fires if the job is cancelled, so onDismissRequest runs even when
                            // hiding is interrupted.
                            state.hide()
                        }.invokeOnCompletion { onDismissRequest() }
                    },
                    selected = selectedItem == item,
                    values = values,
                ) {
                    rowContent(item)
                }
                // Dividers go only between rows: with 3 items, indices 0 and 1 get one, giving two
                // dividers, and an empty list draws nothing.
                if (index != items.size - 1)
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = values.dividerHeight,
                        color = SR.colors.border_primary()
                    )
            }
        }
    }
}

/**
 * Because clickable comes before padding, the whole fixed-height row, padding included, is the
 * touch target, while padding only insets the content.
 */
@Composable
fun SimpleSelectionItemRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean = false,
    values: SimpleSelectionBottomSheetDialogDesignValues = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(),
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .height(values.contentRowHeight)
            .clickable(onClick = onClick)
            .padding(
                start = values.contentStartPadding,
                top = values.contentTopPadding,
                end = values.contentEndPadding,
                bottom = values.contentBottomPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24dp slot is kept even when not selected, so content lines up at the same start
        // position in every row.
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (selected)
                DefaultIcon(
                    imageVector = SR.images.check_line.imageVector(),
                    modifier = Modifier.fillMaxSize()
                )
        }
        // Caller content follows the check slot in the row's RowScope, centered vertically.
        content()
    }
}
