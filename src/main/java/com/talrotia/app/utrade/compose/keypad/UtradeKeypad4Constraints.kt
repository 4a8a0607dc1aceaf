/*
 * Places the cell in the first column of the second row, between vGuidelineTop and
 * vGuidelineCenter. Vertically it takes 1.5dp off both guidelines, so it sits 3dp below
 * UtradeKeypad1Constraints.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class UtradeKeypad4Constraints(
    val vGuidelineTop: ConstraintLayoutBaseScope.HorizontalAnchor,
    val hGuidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    val vGuidelineCenter: ConstraintLayoutBaseScope.HorizontalAnchor
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            start.linkTo(parent.start)
            top.linkTo(vGuidelineTop, margin = 1.5.dp)
            // It ends at hGuidelineStart, like UtradeKeypad1Constraints above it, so the two cells are
            // the same width.
            end.linkTo(hGuidelineStart, margin = 1.5.dp)
            // With vGuidelineTop at 60dp and vGuidelineCenter at 120dp, the height resolves to 60
            // minus the two 1.5dp margins, giving 57dp.
            bottom.linkTo(vGuidelineCenter, margin = 1.5.dp)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
