/*
 * When invoked, sets the shared selected-tab state to the tab this instance was built with.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.runtime.MutableState

class SelectSearchTab(
    private val selectedTab: MutableState<SearchAutoCompleteTab>,
    private val tab: SearchAutoCompleteTab
) {
    suspend operator fun invoke() {
        selectedTab.value = tab
    }
}
