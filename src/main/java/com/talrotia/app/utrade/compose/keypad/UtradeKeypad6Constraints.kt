/*
 * Positions one keypad element inside a ConstraintLayout by linking its start, top, end and bottom
 * to the supplied anchors with a 1.5.dp margin each. The element is then sized to fill the space
 * those links leave, and the instance works directly as a constrainAs block.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Fills the cell between hGuidelineCenter/hGuidelineEnd and vGuidelineTop/vGuidelineCenter. */
internal class UtradeKeypad6Constraints(
    private val hGuidelineCenter: ConstraintLayoutBaseScope.VerticalAnchor,
    private val vGuidelineTop: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val hGuidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    private val vGuidelineCenter: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(hGuidelineCenter, margin = 1.5.dp)
        constrainAs.top.linkTo(vGuidelineTop, margin = 1.5.dp)
        constrainAs.end.linkTo(hGuidelineEnd, margin = 1.5.dp)
        // An element below that links its top to the same vGuidelineCenter with the same margin
        // sits 3 dp below this one.
        constrainAs.bottom.linkTo(vGuidelineCenter, margin = 1.5.dp)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
