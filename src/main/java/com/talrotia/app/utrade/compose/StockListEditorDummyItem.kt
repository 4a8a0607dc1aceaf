/*
 * Emits one fixed, non-draggable, full-width reorderable row that is 1 dp tall and has no content,
 * using the reorder state passed in at construction; a caller invokes it from a LazyItemScope.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.ReorderableItem

@Suppress("ktlint:standard:function-naming")
internal class StockListEditorDummyItem(
    private val reorderableLazyListState: ReorderableLazyListState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.ReorderableItem(
            state = reorderableLazyListState,
            key = "dummy",
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            enabled = false,
            content = {},
        )
    }
}
