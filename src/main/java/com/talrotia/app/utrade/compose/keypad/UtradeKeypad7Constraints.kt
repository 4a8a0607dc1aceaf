/*
 * Places one keypad element in a ConstraintLayout by linking its edges to the parent start and the
 * given anchors, then stretching it to fill the box they bound. The instance acts as a
 * ConstrainScope function for constrainAs.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Fills the cell between the parent start/hGuidelineStart and vGuidelineCenter/vGuidelineBottom. */
internal class UtradeKeypad7Constraints(
    private val vGuidelineCenter: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val hGuidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val vGuidelineBottom: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Only the start edge has no margin, so the cell sits flush with the parent's start while
        // its other three edges stay 1.5.dp inside their anchors.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(vGuidelineCenter, margin = 1.5.dp)
        constrainAs.end.linkTo(hGuidelineStart, margin = 1.5.dp)
        constrainAs.bottom.linkTo(vGuidelineBottom, margin = 1.5.dp)
        // If hGuidelineStart is 100 dp from the parent start, the filled width is 100 − 1.5 = 98.5
        // dp.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
