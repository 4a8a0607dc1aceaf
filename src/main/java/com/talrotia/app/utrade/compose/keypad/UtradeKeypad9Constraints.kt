/*
 * Positions one keypad element in a ConstraintLayout by tying its start, top, end and bottom to
 * the given anchors, each with a 1.5.dp margin. The element then stretches to fill what remains,
 * and the class serves directly as the block for constrainAs.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Fills the cell between hGuidelineCenter/hGuidelineEnd and vGuidelineCenter/vGuidelineBottom. */
internal class UtradeKeypad9Constraints(
    private val hGuidelineCenter: ConstraintLayoutBaseScope.VerticalAnchor,
    private val vGuidelineCenter: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val hGuidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    private val vGuidelineBottom: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(hGuidelineCenter, margin = 1.5.dp)
        constrainAs.top.linkTo(vGuidelineCenter, margin = 1.5.dp)
        constrainAs.end.linkTo(hGuidelineEnd, margin = 1.5.dp)
        constrainAs.bottom.linkTo(vGuidelineBottom, margin = 1.5.dp)
        // Both dimensions take their size only from the linked edges, so moving an anchor resizes
        // the cell rather than shifting it.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
