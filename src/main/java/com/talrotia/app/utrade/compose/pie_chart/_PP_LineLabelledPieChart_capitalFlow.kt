/*
 * Bundles two Int-to-Int functions into one preview parameter value.
 */
package com.talrotia.app.utrade.compose.pie_chart

data class _PP_LineLabelledPieChart_capitalFlow(
    val weightProvider1: (Int) -> Int,
    val weightProvider2: (Int) -> Int,
)
