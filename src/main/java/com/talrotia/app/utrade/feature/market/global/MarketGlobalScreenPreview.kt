/*
 * Previews the whole global market screen with a navigation controller remembered across the
 * preview's recompositions.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Composable
@Preview
fun MarketGlobalScreenPreview() {
    MarketGlobalScreen(
        navController = rememberNavController(),
    )
}
