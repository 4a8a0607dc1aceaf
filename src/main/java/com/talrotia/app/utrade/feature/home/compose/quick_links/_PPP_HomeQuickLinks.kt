/*
 * Supplies two quick-links preview parameters, expanded first and then collapsed, matching both
 * branches of getLinks.
 */
package com.talrotia.app.utrade.feature.home.compose.quick_links

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_HomeQuickLinks :
    PreviewParameterProvider<_PP_HomeQuickLinks> {
    override val values: Sequence<_PP_HomeQuickLinks>
        = listOf(_PP_HomeQuickLinks(isExpanded = true), _PP_HomeQuickLinks(isExpanded = false)).asSequence()
}
