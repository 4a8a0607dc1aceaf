/*
 * Places the middle top-row cell between hGuidelineStart and hGuidelineCenter, with its top flush
 * against the parent. It takes 1.5dp off both side guidelines and the bottom one, so it stays 3dp
 * from each neighbour.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class UtradeKeypad2Constraints(
    val hGuidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    val hGuidelineCenter: ConstraintLayoutBaseScope.VerticalAnchor,
    val vGuidelineTop: ConstraintLayoutBaseScope.HorizontalAnchor
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            // Shares hGuidelineStart with UtradeKeypad1Constraints, whose end takes the matching
            // 1.5dp.
            start.linkTo(hGuidelineStart, margin = 1.5.dp)
            top.linkTo(parent.top)
            end.linkTo(hGuidelineCenter, margin = 1.5.dp)
            bottom.linkTo(vGuidelineTop, margin = 1.5.dp)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
