/*
 * Captures a view's on-screen visibility once, at construction, and uses it to turn screen y
 * coordinates into distances from the view's top edge. Later layout or scroll changes are not
 * reflected.
 */
package com.talrotia.chart.library.main.model

import android.graphics.Rect
import android.view.View
import kotlin.math.abs

class ViewVisibleRect(view: View) {
    private val localRect = Rect()
    private val globalRect = Rect()
    private val height: Int
    private val state: State

    init {
        view.run {
            val measured = measuredHeight
            val isLocalVisible = getLocalVisibleRect(localRect)
            val isGlobalVisible = getGlobalVisibleRect(globalRect)
            // Falls back to the larger of the local and global visible heights when measuredHeight
            // equals View.NO_ID.
            this@ViewVisibleRect.height = measured.takeIf { it != View.NO_ID } ?: localRect.height().coerceAtLeast(globalRect.height())
            state = if (isLocalVisible && isGlobalVisible) {
                when {
                    localRect.height() == height -> State.VisibleState.FullyVisibleState
                    // A local top of zero means the view's top edge is on screen and its lower
                    // part is clipped.
                    localRect.top == 0 -> State.VisibleState.UpperVisibleState
                    else -> State.VisibleState.LowerVisibleState
                }
            } else {
                State.InvisibleState
            }
        }
    }

    fun getRelativeValue(y: Float) = when (state) {
        is State.VisibleState.FullyVisibleState, State.VisibleState.LowerVisibleState -> abs(y - (globalRect.bottom - height))
        is State.VisibleState.UpperVisibleState -> abs(y - globalRect.top)
        State.InvisibleState -> null
    }

    val globalRange
        get() = globalRect.run { top.toFloat()..bottom.toFloat() }

    private sealed interface State {
        sealed interface VisibleState : State {
            object FullyVisibleState : VisibleState
            object UpperVisibleState : VisibleState
            object LowerVisibleState : VisibleState
        }

        object InvisibleState : State
    }
}
