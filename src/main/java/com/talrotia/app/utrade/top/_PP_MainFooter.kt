/*
 * Single-flag preview input for the main footer, used by the provider above.
 */
package com.talrotia.app.utrade.top

data class _PP_MainFooter(
    val isLoggedIn: Boolean
)
