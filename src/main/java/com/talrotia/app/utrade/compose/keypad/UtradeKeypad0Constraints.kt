/*
 * Places a keypad cell in the bottom band, running from the parent's start edge to
 * hGuidelineCenter. That is the same width that UtradeKeypad1Constraints and
 * UtradeKeypad2Constraints cover together.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class UtradeKeypad0Constraints(
    val vGuidelineBottom: ConstraintLayoutBaseScope.HorizontalAnchor,
    val hGuidelineCenter: ConstraintLayoutBaseScope.VerticalAnchor
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            start.linkTo(parent.start)
            top.linkTo(vGuidelineBottom, margin = 1.5.dp)
            // With hGuidelineCenter at 200dp, this edge stops at 198.5dp, which leaves 3dp before
            // the cell from UtradeKeypadDecimalConstraints starts at 201.5dp.
            end.linkTo(hGuidelineCenter, margin = 1.5.dp)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
