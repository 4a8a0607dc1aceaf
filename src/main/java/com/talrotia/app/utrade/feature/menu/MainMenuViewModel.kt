package com.talrotia.app.utrade.feature.menu

import androidx.lifecycle.ViewModel
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * Keeps which sub menus are open in the app-wide volatile UI state, so they stay open when the
 * menu is left and opened again (until the app is closed).
 */
@HiltViewModel
class MainMenuViewModel @Inject constructor(
    private val volatileUiStateHandler: VolatileUiStateHandler,
) : ViewModel() {
    val expandedMenuItems: StateFlow<Set<String>> = volatileUiStateHandler.expandedMenuItems.asStateFlow()

    /** Opens [element]'s sub menu, or closes it when it is open. */
    fun addExpandedMenuItem(element: MenuElement) {
        volatileUiStateHandler.expandedMenuItems.update { ids ->
            if (element.id in ids) ids - element.id else ids + element.id
        }
    }
}
