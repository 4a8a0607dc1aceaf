/*
 * Places one keypad element in a ConstraintLayout by linking its four edges to the given anchors,
 * each 1.5.dp inside, and stretching it to fill that box. Because the class is itself a
 * ConstrainScope function, an instance can be passed straight to constrainAs.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Fills the cell between hGuidelineStart/hGuidelineCenter and vGuidelineTop/vGuidelineCenter. */
internal class UtradeKeypad5Constraints(
    private val hGuidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val vGuidelineTop: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val hGuidelineCenter: ConstraintLayoutBaseScope.VerticalAnchor,
    private val vGuidelineCenter: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(hGuidelineStart, margin = 1.5.dp)
        constrainAs.top.linkTo(vGuidelineTop, margin = 1.5.dp)
        constrainAs.end.linkTo(hGuidelineCenter, margin = 1.5.dp)
        constrainAs.bottom.linkTo(vGuidelineCenter, margin = 1.5.dp)
        // fillToConstraints makes the width the span between the start and end anchors minus both
        // margins, so anchors 100 dp apart give 97 dp.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
