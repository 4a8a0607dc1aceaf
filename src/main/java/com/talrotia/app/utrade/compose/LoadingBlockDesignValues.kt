package com.talrotia.app.utrade.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A data container holding layout constants for the [LoadingBlock] composable.
 *
 * @property loadingBlockTopPadding The vertical space applied to the top edge (default: 8.dp).
 * @property loadingBlockBottomPadding The vertical space applied to the bottom edge (default: 8.dp).
 * @property loadingBlockStartPadding The horizontal space applied to the start edge (default: 8.dp).
 * @property loadingBlockEndPadding The horizontal space applied to the end edge (default: 8.dp).
 * @property loadingBlockHeight The vertical size of the loading area (default: 75.dp).
 * @property fullHeight Computes the total vertical footprint of the component,
 * accounting for top and bottom padding.
 */

class LoadingBlockDesignValues {
    /**
     * LoadingBlock applies these paddings outside its fixed height, so the top and bottom values
     * add to the space taken rather than shrinking the loading area.
     */
    val loadingBlockTopPadding = 8.dp
    val loadingBlockBottomPadding = 8.dp
    val loadingBlockStartPadding = 8.dp
    val loadingBlockEndPadding = 8.dp

    /**
     * With the defaults, fullHeight is 75 + 8 + 8 = 91.dp; start and end padding do not affect it.
     */
    val loadingBlockHeight = 75.dp

    /**
     * Total height: [loadingBlockHeight] plus [loadingBlockTopPadding] and [loadingBlockBottomPadding]
     */
    val fullHeight: Dp
        get() = loadingBlockHeight + loadingBlockTopPadding + loadingBlockBottomPadding
}
