/*
 * Constraint block for the value column: it stretches from the end of layoutEnd to the parent's
 * end, so it takes whatever width is left, and it is centred vertically.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PortfolioItemValueConstraints(
    private val layoutEnd: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(layoutEnd.end)
        scope.end.linkTo(scope.parent.end)
    }
}
