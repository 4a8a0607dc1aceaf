/*
 * Binds one item, the full rows list and the change callback into the caller's content lambda,
 * running that lambda with the reorderable item scope as its receiver.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import sh.calvin.reorderable.ReorderableCollectionItemScope

@Suppress("ktlint:standard:function-naming")
internal class StockListEditorRowItem<T>(
    private val content: @Composable() (ReorderableCollectionItemScope.(MutableInteractionSource, List<T>, T, (List<T>) -> Unit) -> Unit),
    private val rows: List<T>,
    private val item: T,
    private val onRowsChanged: (List<T>) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: ReorderableCollectionItemScope,
        isDragging: Boolean,
    ) {
        // Remembered so the same source survives recomposition of this row.
        val interactionSource = remember { MutableInteractionSource() }
        // A new wrapper is made only when the onRowsChanged instance changes.
        val onRowsChanged = remember(onRowsChanged) { StockListEditorRowsChanged(onRowsChanged) }
        content(scope, interactionSource, rows, item, onRowsChanged)
    }
}
