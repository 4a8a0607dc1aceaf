/*
 * Checks that restartableStateIn turns a cold flow into a state whose restart() collects the
 * upstream once more and publishes the new value.
 */
package com.talrotia.app.shared.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class RestartableFlowTest {

    @Test
    fun `restart collects the upstream again and updates the state`() = runBlocking {
        // One thread: the state is subscribed to restarts before its first value is seen.
        val scope = CoroutineScope(coroutineContext + Job())
        // Counts upstream collections, and each collection emits the new count, so the value 2 can
        // only come from a second collection.
        var collections = 0
        val state = flow { emit(++collections) }
            .restartableStateIn(scope, SharingStarted.Eagerly, 0)
        withTimeout(5_000) { state.first { it == 1 } }

        state.restart()
        withTimeout(5_000) { state.first { it == 2 } }
        // Exactly 2, so a restart collects the upstream once and not more.
        assertEquals(2, collections)
        scope.cancel()
    }
}
