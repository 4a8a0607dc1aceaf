/*
 * Constraint block for the name column: it takes 40% of the parent's width, is centred vertically
 * and starts at the end of layoutStart, which must be a sibling in the same ConstraintLayout.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PortfolioItemNameConstraints(
    private val layoutStart: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.percent(0.4f)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(layoutStart.end)
    }
}
