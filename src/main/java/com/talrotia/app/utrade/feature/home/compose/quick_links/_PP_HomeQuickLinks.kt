/*
 * Carries the single expansion flag a quick-links preview uses.
 */
package com.talrotia.app.utrade.feature.home.compose.quick_links

data class _PP_HomeQuickLinks(
    val isExpanded: Boolean,
)
