/*
 * Renders one entry of the reorderable list: invoke picks the item at index, wraps it in a
 * StockListEditorRowItem and places that inside a ReorderableItem keyed by getKey. The item comes
 * from items, while the whole rows list and onRowsChanged are passed on to content.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.interaction.MutableInteractionSource
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

@Suppress("ktlint:standard:function-naming")
internal class StockListEditorItemContent<T>(
    private val items: List<T>,
    private val reorderableLazyListState: ReorderableLazyListState,
    private val getKey: (T) -> Any,
    private val content: @Composable() (ReorderableCollectionItemScope.(MutableInteractionSource, List<T>, T, (List<T>) -> Unit) -> Unit),
    private val rows: List<T>,
    private val onRowsChanged: (List<T>) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items, or this throws.
        val item = items[index]
        val rowItem = StockListEditorRowItem(content, rows, item, onRowsChanged)
        scope.ReorderableItem(
            reorderableLazyListState,
            getKey(item),
        ) {
            rowItem(this, it)
        }
    }
}
