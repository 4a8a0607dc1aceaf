/*
 * Constrains a row element to fill the row's full height and the horizontal space between the
 * given reference's end and the parent's end.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TradeOrderBookRowLeftConstraints(
    private val layoutLeft: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Both dimensions fill to constraints, so the links below set the size and the content
        // does not.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
        // A 4 dp gap separates this element from the referenced one.
        scope.start.linkTo(layoutLeft.end, 4.dp)
    }
}
