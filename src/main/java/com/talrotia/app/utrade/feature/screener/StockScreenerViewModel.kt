/*
 * Connects the screener screen to the strategy and watchlist handlers. Each strategy edit is
 * launched in viewModelScope and wrapped in runCatching, so both failed input checks and handler
 * exceptions reach the caller's onFailed, while successes are logged and reported through
 * onSuccess. The strategy JSON is instead read synchronously by blocking on the first flow
 * emission.
 */
package com.talrotia.app.utrade.feature.screener

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

/**
 * Tag attached to every AndroidLogger message from this class.
 */
private const val TAG = "StockScreenerViewModel"

@HiltViewModel
class StockScreenerViewModel @Inject constructor(
    internal val stockScreenerHandler: StockScreenerHandler,
    private val watchlistHandler: WatchlistHandler
) : ViewModel() {

    fun getStrategyJson(): String {
        // Blocks the calling thread until getStrategiesJson emits once; first() throws
        // NoSuchElementException if the flow completes without emitting.
        return runBlocking {
            stockScreenerHandler.getStrategiesJson().first()
        }
    }

    fun addNewStrategy(
        strategyName: String,
        strategyInfo: String?,
        onSuccess: () -> Unit,
        onFailed: (Throwable?) -> Unit
    ) = viewModelScope.launch {
        runCatching {
            // A null or empty strategyInfo throws a message-less Exception, so onFailed gets that
            // exception; strategyName is not checked here.
            if (strategyInfo.isNullOrEmpty()) {
                throw Exception()
            }
            stockScreenerHandler.addStrategy(strategyName, strategyInfo)
        }.onSuccess {
            AndroidLogger.log("addNewStrategy success $strategyName -> $strategyInfo", TAG)
            onSuccess.invoke()
        }.onFailure {
            AndroidLogger.log("addNewStrategy failed", TAG)
            onFailed.invoke(it)
        }

    }

    fun updateStrategy(
        strategyName: String?,
        strategyInfo: String?,
        onSuccess: () -> Unit,
        onFailed: (Throwable?) -> Unit
    ) = viewModelScope.launch {
        runCatching {
            // Unlike addNewStrategy, both name and info are validated, and either one null or
            // empty skips the handler call.
            if(strategyName.isNullOrEmpty()){
                throw Exception()
            }
            if(strategyInfo.isNullOrEmpty()){
                throw Exception()
            }
            stockScreenerHandler.updateStrategy(strategyName, strategyInfo)
        }.onSuccess {
            AndroidLogger.log("updateStrategy success $strategyName -> $strategyInfo", TAG)
            onSuccess.invoke()
        }.onFailure {
            AndroidLogger.log("updateStrategy failed", TAG)
            onFailed.invoke(it)
        }


    }

    fun renameStrategy(
        oldName: String,
        newName: String,
        onSuccess: () -> Unit,
        onFailed: (Throwable?) -> Unit
    ) = viewModelScope.launch {
        runCatching {
            // No input check here, so empty names reach the handler and only its own exceptions
            // route to onFailed.
            stockScreenerHandler.renameStrategy(oldName, newName)
        }.onSuccess {
            AndroidLogger.log("renameStrategy success $oldName -> $newName", TAG)
            onSuccess.invoke()
        }.onFailure {
            AndroidLogger.log("renameStrategy failed", TAG)
            onFailed.invoke(it)
        }
    }


    fun removeStrategy(
        strategyName: String?,
        onSuccess: () -> Unit,
        onFailed: (Throwable?) -> Unit
    ) = viewModelScope.launch {
        runCatching {
            if(strategyName.isNullOrEmpty()){
                throw Exception()
            }
            stockScreenerHandler.removeStrategy(strategyName)
        }.onSuccess {
            AndroidLogger.log("removeStrategy success $strategyName", TAG)
            onSuccess.invoke()
        }.onFailure {
            AndroidLogger.log("removeStrategy failed", TAG)
            onFailed.invoke(it)
        }
    }

    suspend fun addToWatchlist(codes: List<String>) {
        // An empty list returns without calling the handler; otherwise all codes go to
        // addToWatchlistHk.
        if(codes.isEmpty()){
            return
        }
        watchlistHandler.addToWatchlistHk(codes)
    }

}
