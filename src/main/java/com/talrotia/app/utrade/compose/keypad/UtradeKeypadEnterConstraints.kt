/*
 * Constrains the lower end-column cell to hGuidelineEnd at its start and vGuidelineCenter at its
 * top, with the parent's end and bottom on the other two sides. It is the only cell here that
 * reaches both the parent's end and its bottom.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * End-column cell. It runs from vGuidelineCenter down to the parent's bottom, sitting below
 * UtradeKeypadDeleteConstraints in the same column.
 */
internal class UtradeKeypadEnterConstraints(
    val hGuidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    val vGuidelineCenter: ConstraintLayoutBaseScope.HorizontalAnchor
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            start.linkTo(hGuidelineEnd, margin = 1.5.dp)
            // With vGuidelineCenter at 120dp, this top sits at 121.5dp, while the delete cell
            // above it ends at 118.5dp.
            top.linkTo(vGuidelineCenter, margin = 1.5.dp)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
