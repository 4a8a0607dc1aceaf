/*
 * Places the third top-row cell, and works as a function over ConstrainScope so it fits where a
 * ConstraintLayout child's constraint block is expected. It links only to the guidelines passed in
 * and to the parent's top, and it holds no other state.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Top-row cell between hGuidelineCenter and hGuidelineEnd. Its start shares hGuidelineCenter with
 * UtradeKeypad2Constraints, so the gap between them is 3dp.
 */
internal class UtradeKeypad3Constraints(
    val hGuidelineCenter: ConstraintLayoutBaseScope.VerticalAnchor,
    val hGuidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    val vGuidelineTop: ConstraintLayoutBaseScope.HorizontalAnchor
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            start.linkTo(hGuidelineCenter, margin = 1.5.dp)
            top.linkTo(parent.top)
            // UtradeKeypadDeleteConstraints also starts at hGuidelineEnd with its own 1.5dp, so
            // this column and the end column are 3dp apart.
            end.linkTo(hGuidelineEnd, margin = 1.5.dp)
            bottom.linkTo(vGuidelineTop, margin = 1.5.dp)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
