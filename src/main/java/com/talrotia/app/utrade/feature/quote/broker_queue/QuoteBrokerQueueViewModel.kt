/*
 * Turns a settable stock code into a broker queue UI state and answers spread lookups from a
 * repository table. Each code set through updateStockCode cancels the previous use case flow
 * through flatMapLatest, and its ApiResult values map one to one onto UI states; refresh restarts
 * that shared flow. The spread table is collected eagerly so findSpread can read it synchronously,
 * and lookups return null until it arrives.
 */
package com.talrotia.app.utrade.feature.quote.broker_queue

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.data.domain.quote.GetQuoteBrokerQueueDataUseCase
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class QuoteBrokerQueueViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    quoteseResourceDataRepository: QuoteseResourceDataRepository,
    getBrokerQueueData: GetQuoteBrokerQueueDataUseCase
) : ViewModel() {

    /**
     * Starts null and is passed to the use case as is; setting a code equal to the current one
     * emits nothing, so it causes no reload.
     */
    private val _stockCode = MutableStateFlow<StockCode?>(null)
    val stockCode = _stockCode.asStateFlow()

    val quoteBrokerQueueUiState: RestartableStateFlow<QuoteBrokerQueueUiState>
    private val spreadTable: StateFlow<Map<String, LinkedHashMap<Double, Double>>?>

    fun refresh() = viewModelScope.launch {
        quoteBrokerQueueUiState.restart()
    }

    fun updateStockCode(stockCode: StockCode?) = viewModelScope.launch {
        _stockCode.update {
            stockCode
        }
    }


    init {
        // The quotation right is read anew for each emitted code. Upstream runs only while
        // collected and for 200 ms after the last subscriber leaves, and Loading is reported
        // before the first result.
        quoteBrokerQueueUiState = stockCode.flatMapLatest { stockCode ->
            getBrokerQueueData(
                applicationContext,
                quotationRight = ConfigurationUtils.currentQuotationRight.hkRight,
                stockCode = stockCode
            )
        }.map {
            when (it) {
                is ApiResult.Success -> QuoteBrokerQueueUiState.Success(it.data)
                is ApiResult.Error -> QuoteBrokerQueueUiState.Error(it.exception)
                is ApiResult.Loading -> QuoteBrokerQueueUiState.Loading
            }
        }.restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(200),
            QuoteBrokerQueueUiState.Loading
        )

        spreadTable = quoteseResourceDataRepository.spreadTable.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )
    }

    /**
     * Walks the rows in map insertion order and returns the value of the first key above price.
     * With rows 10 to 0.01 and 20 to 0.02, price 5 gives 0.01, 15 gives 0.02, and 25 finds no
     * match and gives the last value, 0.02. An unknown type id or a type with no rows gives null.
     */
    fun findSpread(spreadTypeId: String?, price: Double): Double? {
        val table = spreadTable.value ?: return null
        val typeSpread = table[spreadTypeId] ?: return null

        // 1. 处理特殊值 (0, INF, NaN) -> 返回表中第一行的键
        if (price == 0.0 || price.isInfinite() || price.isNaN()) {
            return typeSpread.entries.firstOrNull()?.key
        }

        // 2. 查找第一个满足 price < key 的项
        val match = typeSpread.entries.asSequence()
            .firstOrNull { price < it.key }

        // 3. 无匹配时取最后一行的价差
        return match?.value ?: typeSpread.values.lastOrNull()
    }
}
