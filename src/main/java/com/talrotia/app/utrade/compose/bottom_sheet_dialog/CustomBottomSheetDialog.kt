/*
 * Shows a modal bottom sheet that stacks caller content above a divider and an optional row of up
 * to two buttons, using the project's surface, border and accent colours. The same sheet state and
 * coroutine scope drive both the sheet and the negative button, which animates the sheet closed
 * before reporting the dismissal. The positive button only calls the confirm callback and leaves
 * closing to the caller. A small rounded bar serves as the default drag handle.
 */
package com.talrotia.app.utrade.compose.bottom_sheet_dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Passing null for buttonTextNegative hides the negative button, and passing null for
 * onConfirmRequest hides the positive one, so its text is then unused; with both hidden the padded
 * row still takes space.
 */
@Composable
fun CustomBottomSheetDialog(
    onDismissRequest: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    onConfirmRequest: (() -> Unit)? = null,
    buttonTextNegative: String? = null,
    buttonTextPositive: String = SR.strings.popup_menu_default_button_done.invoke(),
    dragHandle: @Composable () -> Unit = { CustomDragHandle() },
    content: @Composable ColumnScope.() -> Unit,
) {
    // A swipe down or an outside tap calls onDismissRequest directly, without the hide step the
    // negative button uses.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = state,
        containerColor = SR.colors.surface_primary.invoke(),
        contentColor = contentColorFor(SR.colors.surface_primary.invoke()),
        dragHandle = dragHandle,
    ) {
        // The vertical padding sits inside the sheet, so content starts 16dp below the drag
        // handle.
        Column(Modifier.padding(vertical = 16.dp)) {
            content()
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary.invoke(),
            )
            // Each button has weight 1f, so two buttons split the width equally with a 4dp gap,
            // while a single button fills the row.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp),
            ) {
                if (buttonTextNegative != null) {
                    RoundedTextButton(
                        text = buttonTextNegative,
                        style = ButtonStyle.LIGHT,
                        onClick = {
                            // Hide the sheet first, then dismiss once it is no longer visible
                            scope.launch { state.hide() }.invokeOnCompletion {
                                // The completion handler also runs if the hide job is cancelled or
                                // fails, so this check stops a dismissal while the sheet is still
                                // showing.
                                if (!state.isVisible) {
                                    onDismissRequest()
                                }
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                }

                // Unlike the negative button, this one does not hide the sheet; onConfirmRequest
                // must dismiss it if needed.
                if (onConfirmRequest != null) {
                    RoundedTextButton(
                        text = buttonTextPositive,
                        style = ButtonStyle.DARK,
                        onClick = onConfirmRequest,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                }
            }
        }
    }
}
/**
 * Draws the default drag handle: a 36 by 4 dp bar, rounded by the theme's extraLarge shape.
 */
@Composable
fun CustomDragHandle(
    modifier: Modifier = Modifier,
    width: Dp = 36.dp,
    height: Dp = 4.dp,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    color: Color = SR.colors.accent_secondary.invoke(),
) {
    // The padding is applied before the shape, so it adds space around the bar without enlarging
    // the coloured area.
    Surface(
        modifier = modifier
            .padding(top = 8.dp, bottom = 4.dp)
            .semantics { contentDescription = "DragHandle" },
        shape = shape,
        color = color,
    ) {
        // The Surface takes its size from this Box, so width and height set the visible bar.
        Box(Modifier.size(width = width, height = height))
    }
}
