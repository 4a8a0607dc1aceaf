/*
 * The route contract for every navigation target, plus the shared deep-link base URI.
 */
package com.talrotia.app.utrade.navigation

sealed interface NavTarget {
    val route: String

    companion object {
        const val DEEP_LINK_BASE_URI = "https://www.trading-app.example/app"
    }
}
