/*
 * Constrains one keypad element in a ConstraintLayout by linking each of its four edges to a
 * supplied anchor with a 1.5.dp margin, then sizing it to fill the space between them. Passing an
 * instance to constrainAs applies all of this in one call.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Fills the cell between hGuidelineStart/hGuidelineCenter and vGuidelineCenter/vGuidelineBottom. */
internal class UtradeKeypad8Constraints(
    private val hGuidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val vGuidelineCenter: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val hGuidelineCenter: ConstraintLayoutBaseScope.VerticalAnchor,
    private val vGuidelineBottom: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(hGuidelineStart, margin = 1.5.dp)
        constrainAs.top.linkTo(vGuidelineCenter, margin = 1.5.dp)
        constrainAs.end.linkTo(hGuidelineCenter, margin = 1.5.dp)
        constrainAs.bottom.linkTo(vGuidelineBottom, margin = 1.5.dp)
        // The height fills from vGuidelineCenter to vGuidelineBottom less 1.5.dp at each end, so a
        // 60 dp band gives 57 dp.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
