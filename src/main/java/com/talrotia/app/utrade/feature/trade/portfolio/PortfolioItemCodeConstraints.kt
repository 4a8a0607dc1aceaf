/*
 * Constraint block for the stock code column: it takes 35% of the parent's width, is centred
 * vertically and is pinned to the parent's start edge.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object PortfolioItemCodeConstraints : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.percent(0.35f)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
