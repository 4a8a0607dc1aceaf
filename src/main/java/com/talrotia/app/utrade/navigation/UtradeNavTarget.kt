package com.talrotia.app.utrade.navigation

/**
 * For example, [a, b] with "home" gives "home?a={a}&b={b}". An empty list gives "home?".
 */
fun List<String>.generateRoute(baseRoute: String): String {
    return listOf(
        baseRoute,
        joinToString("&") {
            "$it={$it}"
        }
    ).joinToString("?")
}

/**
 * Values are written with toString, so {id=5} gives "home?id=5".
 */
fun Map<String, Any>.generateRoute(baseRoute: String): String {
    return listOf(
        baseRoute,
        this.entries.joinToString("&") {
            "${it.key}=${it.value}"
        }
    ).joinToString("?")
}
