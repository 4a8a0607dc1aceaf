/*
 * Builds the dimension set for a simple selection bottom sheet dialog; a caller overrides any
 * value by name and keeps the defaults for the rest.
 */
package com.talrotia.app.utrade.compose.bottom_sheet_dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SimpleSelectionBottomSheetDialogDefaults {
    /**
     * Each argument goes unchanged into the design values object; the defaults give 56 dp rows, 6
     * dp top and bottom padding, 12 dp side padding and a 1 dp divider.
     */
    @Composable
    fun simpleSelectionBottomSheetDialogDesignValues(
        contentRowHeight: Dp = 56.dp,
        contentTopPadding: Dp = 6.dp,
        contentBottomPadding: Dp = 6.dp,
        contentStartPadding: Dp = 12.dp,
        contentEndPadding: Dp = 12.dp,
        dividerHeight: Dp = 1.dp,
    ): SimpleSelectionBottomSheetDialogDesignValues =
        SimpleSelectionBottomSheetDialogDesignValues(
            contentRowHeight = contentRowHeight,
            contentTopPadding = contentTopPadding,
            contentBottomPadding = contentBottomPadding,
            contentStartPadding = contentStartPadding,
            contentEndPadding = contentEndPadding,
            dividerHeight = dividerHeight,
        )
}
