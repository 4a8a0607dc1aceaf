/*
 * Makes a flow restartable: a Unit signal flow is primed by onStart, and transformLatest
 * re-collects the upstream on each signal, cancelling the previous run. onRestart runs before
 * every run except the first. restartableStateIn shares such a flow as a StateFlow that keeps the
 * restart operation.
 */
package com.talrotia.app.shared.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

interface RestartableFlow<T>: Restartable, Flow<T>

fun <T> Flow<T>.asRestartableFlow(
    onRestart: (suspend () -> Unit)? = null
): RestartableFlow<T> = object : RestartableFlow<T> {
    /**
     * With no replay or buffer, restart() suspends until collectors take the signal, and a restart
     * with no collector is dropped.
     */
    private val msf = MutableSharedFlow<Unit>()
    private val wrappedFlow = msf.onStart { emit(Unit) }.transformLatest {
        // The initial emission starts the upstream without invoking onRestart
        if (isFirst) isFirst = false
        else onRestart?.invoke()
        emitAll(this@asRestartableFlow)
    }
    /**
     * This flag is shared by all collectors of this object, so only the very first collection
     * skips onRestart.
     */
    private var isFirst = true

    override suspend fun collect(collector: FlowCollector<T>) =
        wrappedFlow.collect(collector)

    override suspend fun restart() {
        msf.emit(Unit)
    }
}

fun <T> Flow<T>.restartableStateIn(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: T
): RestartableStateFlow<T> {
    val flow = asRestartableFlow()
    // A restart re-runs the one shared upstream, and the state keeps its last value until the new
    // run emits.
    return (flow.stateIn(scope, started, initialValue) as StateFlow<T>).let { sf ->
        object : RestartableStateFlow<T>, StateFlow<T> by sf {
            override suspend fun restart() = flow.restart()
        }
    }
}

/**
 * A convenience function for creating a "mutable" [StateFlow], that is, a flow that should have a set
 * default value but also can receive events from an upstream flow.
 */
fun <T> Flow<T>.mutableStateIn(
    scope: CoroutineScope,
    initialValue: T
): MutableStateFlow<T> =
    MutableStateFlow(initialValue).also { msf ->
        scope.launch {
            // Upstream values overwrite direct assignments for as long as scope is active.
            collect(msf)
        }
    }

/**
 * Prints A, B and C three times, with a restart message before the second and third rounds.
 * collect never returns because the signal flow never completes, so cancellation at one second
 * ends it.
 */
private fun RestartableFlowHandler_test1(): Job = runBlocking {
    flowOf("A", "B", "C")
        .asRestartableFlow()
        .run {
            val job = launch {
                collect(::println)
                println("!!!this is never printed!!!")
            }
            launch {
                delay(1000L)
                job.cancel()
            }
            launch {
                delay(200L)
                println("first restart")
                restart()
                delay(200L)
                println("second restart")
                restart()
            }
        }
}
