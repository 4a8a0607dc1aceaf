/*
 * Provides four preview parameter values, each pairing two Int-to-Int functions that add a fixed
 * offset to their argument, so a preview can be rendered once per pair.
 */
package com.talrotia.app.utrade.compose.pie_chart

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_LineLabelledPieChart_capitalFlow :
    PreviewParameterProvider<_PP_LineLabelledPieChart_capitalFlow> {

    /**
     * For input 0 the pairs give (1, 2), (1, 3), (4, 1) and (10, 1), so the second function gives
     * the larger result in the first two pairs and the first function in the last two.
     */
    override val values: Sequence<_PP_LineLabelledPieChart_capitalFlow> =
        sequenceOf(
            _PP_LineLabelledPieChart_capitalFlow(
                weightProvider1 = {it  + 1},
                weightProvider2 = {it + 2},
            ),
            _PP_LineLabelledPieChart_capitalFlow(
                weightProvider1 = {it + 1},
                weightProvider2 = {it + 3},
            ),
            _PP_LineLabelledPieChart_capitalFlow(
                weightProvider1 = {it + 4},
                weightProvider2 = {it + 1},
            ),
            _PP_LineLabelledPieChart_capitalFlow(
                weightProvider1 = {it + 10},
                weightProvider2 = {it + 1},
            ),
        )
}
