/*
 * Fills each {name} placeholder in a parent route with the matching value from actualArguments,
 * giving a concrete route and deep-link URI. For example, tab={tab} with tab mapped to us becomes
 * tab=us, and a key that is absent becomes empty.
 */
package com.talrotia.app.utrade.navigation

sealed class NavTargetArgument(
    val parentRoute: String,
    val actualArguments: Map<String, String> = emptyMap(),
) {
    open val route: String by lazy {
        parentRoute.replace(PARAM_REGEX) {
            actualArguments[it.groupValues[1]] ?: ""
        }
    }
    open val deepLinkUri: String by lazy { "${NavTarget.DEEP_LINK_BASE_URI}/$route" }

    companion object {
        private val PARAM_REGEX = Regex("""\{(\w+?)\}""")
    }
}
