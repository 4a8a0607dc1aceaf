package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * [androidx.constraintlayout.compose.ConstrainScope] block for the leading panel of an expanded
 * portfolio row. It fills the space from the parent's start to 16.dp before the start of
 * [layoutRight], and is aligned top/bottom with [layoutRight].
 */
internal class PortfolioItemRightConstraints(
    private val layoutRight: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Width is set with `fillToConstraints`, so this panel takes whatever room is left between its
     * start and end links and shrinks as the other panel widens.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        // Top and bottom follow [layoutRight], not the parent, so this panel's height tracks that
        // panel.
        scope.top.linkTo(layoutRight.top)
        scope.bottom.linkTo(layoutRight.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(layoutRight.start, 16.dp)
    }
}
