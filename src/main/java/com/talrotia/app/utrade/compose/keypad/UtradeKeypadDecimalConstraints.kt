/*
 * Places the bottom-band cell from hGuidelineCenter to hGuidelineEnd, flush with the parent's
 * bottom. It sits directly under UtradeKeypad3Constraints and beside UtradeKeypad0Constraints.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class UtradeKeypadDecimalConstraints(
    val hGuidelineCenter: ConstraintLayoutBaseScope.VerticalAnchor,
    val vGuidelineBottom: ConstraintLayoutBaseScope.HorizontalAnchor,
    val hGuidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // Matches the 1.5dp that UtradeKeypad0Constraints leaves at the end of its cell on
            // hGuidelineCenter, giving a 3dp gap between the two bottom cells.
            start.linkTo(hGuidelineCenter, margin = 1.5.dp)
            top.linkTo(vGuidelineBottom, margin = 1.5.dp)
            end.linkTo(hGuidelineEnd, margin = 1.5.dp)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
