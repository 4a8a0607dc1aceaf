/*
 * Constrains a row element to span from the parent's start up to the given reference's start,
 * vertically centered between the parent's top and bottom.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TradeOrderBookRowRightConstraints(
    private val layoutRight: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only the width fills to constraints; the height wraps the content, so linking top and
        // bottom centers the element vertically.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        // Ends 4 dp before the referenced element starts.
        scope.end.linkTo(layoutRight.start, 4.dp)
    }
}
