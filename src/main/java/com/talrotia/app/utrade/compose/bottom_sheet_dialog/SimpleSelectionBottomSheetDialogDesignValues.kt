/*
 * Holds the dp sizes for a simple selection bottom sheet: its row height, the padding on each side
 * of the content and the divider thickness, each with a default.
 */
package com.talrotia.app.utrade.compose.bottom_sheet_dialog

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SimpleSelectionBottomSheetDialogDesignValues(
    val contentRowHeight: Dp = 56.dp,
    val contentTopPadding: Dp = 6.dp,
    val contentBottomPadding: Dp = 6.dp,
    val contentStartPadding: Dp = 12.dp,
    val contentEndPadding: Dp = 12.dp,
    val dividerHeight: Dp = 1.dp,
)
