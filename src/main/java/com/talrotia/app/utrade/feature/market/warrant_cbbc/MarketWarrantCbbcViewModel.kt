/*
 * Holds the underlying code for the warrant/CBBC screen as a read-only StateFlow seeded with
 * "HSIS.HSI". updateUnderlyingCode replaces it after resolving a newly entered code in the
 * viewModelScope.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.utrade.data.domain.CheckSpecialCodeUseCase
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MarketWarrantCbbcViewModel @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
    private val checkSpecialCode: CheckSpecialCodeUseCase,
) : ViewModel() {

    private val _underlyingCode = MutableStateFlow("HSIS.HSI")
    val underlyingCode: StateFlow<String> = _underlyingCode.asStateFlow()

    /**
     * Each call launches its own coroutine and none cancels an earlier one, so when calls overlap,
     * the last one to finish sets the value.
     */
    fun updateUnderlyingCode(code: String): Job = viewModelScope.launch {
        // Falls back to the entered code when no special underlying code is found
        val underlyingCode = formatStockCode(code)?.stringInServerRequestFormat.let {
            checkSpecialCode.getUnderlyingCode(it)
        } ?: code
        _underlyingCode.update { underlyingCode }
    }
}
