/*
 * Exposes the data source's UAT trade account list as observable state. A private mutable flow
 * holds the last list read from the data source, and a derived state flow turns a null list into
 * an empty one for collectors. Calling refresh reloads the source, waits for that load, then
 * stores the new read, which then reaches collectors.
 */
package com.talrotia.app.utrade.feature.login

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.utrade.shared.api.extras.UatTradeAccountDataSource
import com.talrotia.app.utrade.shared.api.extras.UatTradeAccountInfo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UatQuickLoginViewModel @Inject constructor() : ViewModel() {
    // The data source's list as last read: when the view model is built and after each refresh.
    private val loadedAccounts = MutableStateFlow(UatTradeAccountDataSource.getUatAccounts())

    /**
     * A null list becomes empty.
     */
    val accounts: StateFlow<List<UatTradeAccountInfo>> = loadedAccounts
        .map { it ?: emptyList() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptyList()
        )

    /**
     * The launched Job is returned so a caller can wait for the refresh or cancel it; clearing the
     * view model cancels it with viewModelScope.
     */
    fun refresh(): Job = viewModelScope.launch {
        // Joining makes the read below see the reloaded list rather than whatever the source held
        // before the load finished.
        UatTradeAccountDataSource.loadUatAccounts().join()
        // A MutableStateFlow ignores a value equal to its current one, so an unchanged list causes
        // no new emission.
        loadedAccounts.value = UatTradeAccountDataSource.getUatAccounts()
    }
}
