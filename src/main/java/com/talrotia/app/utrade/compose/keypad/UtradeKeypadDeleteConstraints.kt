/*
 * Places the upper cell of the end column, from hGuidelineEnd to the parent's end and from the
 * parent's top down to vGuidelineCenter. It therefore spans both of the top two rows that the
 * other columns split into separate cells.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class UtradeKeypadDeleteConstraints(
    val hGuidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    val vGuidelineCenter: ConstraintLayoutBaseScope.HorizontalAnchor
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // Only the start and bottom edges carry margins, because the top and end edges sit
            // against the parent.
            start.linkTo(hGuidelineEnd, margin = 1.5.dp)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            // UtradeKeypadEnterConstraints also takes 1.5.dp from vGuidelineCenter, so the two end cells
            // are 3dp apart.
            bottom.linkTo(vGuidelineCenter, margin = 1.5.dp)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
