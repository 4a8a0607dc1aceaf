package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * [androidx.constraintlayout.compose.ConstrainScope] block for the trailing panel of an expanded
 * portfolio row. It is 60 % of its parent's width, runs from the end of [layoutStart] to the
 * parent's end, and spans the parent's full height.
 */
internal class PortfolioItemStartConstraints(
    private val layoutStart: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The width is a fixed fraction. On a 400.dp parent, this panel is 240.dp wide whatever
        // [layoutStart] measures.
        scope.width = Dimension.percent(0.6f)
        // Linked to the parent's top and bottom, this panel fixes the vertical extent that a panel
        // aligned to it follows.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(layoutStart.end)
    }
}
