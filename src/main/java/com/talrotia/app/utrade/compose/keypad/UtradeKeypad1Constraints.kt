/*
 * Places the top-left keypad cell between the parent's top and start edges and the guidelines
 * hGuidelineStart and vGuidelineTop. The edges that sit on the parent get no margin, so the cell
 * lies flush there.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class UtradeKeypad1Constraints(
    val hGuidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    val vGuidelineTop: ConstraintLayoutBaseScope.HorizontalAnchor
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(hGuidelineStart, margin = 1.5.dp)
            bottom.linkTo(vGuidelineTop, margin = 1.5.dp)
            // fillToConstraints sizes the cell to the space between its linked anchors minus the
            // margins. With hGuidelineStart at 100dp, the width comes out as 100 minus 1.5, so
            // 98.5dp.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
