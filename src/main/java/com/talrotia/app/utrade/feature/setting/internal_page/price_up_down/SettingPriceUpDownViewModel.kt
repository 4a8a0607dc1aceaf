/*
 * Exposes the handler's price up/down green-up setting as a flow and writes changes back to it in
 * the view model's coroutine scope.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.price_up_down

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.utrade.util.settings.AppSettingsHandler

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
public class SettingPriceUpDownViewModel @Inject constructor(
    private val appSettingsHandler: AppSettingsHandler,
) : ViewModel() {
    public val isPriceUpDownGreenUp: Flow<Boolean> = appSettingsHandler.isPriceUpDownGreenUp()

    /**
     * Runs in viewModelScope, so the write is cancelled if the view model is cleared first; the
     * returned Job lets a caller await or cancel it.
     */
    public fun setPriceUpDownGreenUp(isPriceUpDownGreenUp: Boolean): Job =
        viewModelScope.launch {
            appSettingsHandler.setPriceUpDownGreenUp(isPriceUpDownGreenUp)
        }
}
