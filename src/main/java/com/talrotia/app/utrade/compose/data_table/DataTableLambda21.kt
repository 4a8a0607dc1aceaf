/*
 * Builds a scrollable preview table from the test list doubled. The table's width comes from the
 * enclosing constraints, and its height is a fixed value from calculateHeight. Inside a LazyColumn
 * it adds a pinned header, then a content row and a divider for each index.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.dclb.model.StockDataNew

object DataTableLambda21 {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        scope: BoxWithConstraintsScope,
    ) {
        // The right side still reads the outer testDataList, so n rows become 2n here.
        val testDataList = testDataList + testDataList
        val table = DataTableComposer.create<StockDataNew>(
            data = testDataList,
            optionalTotalWidthForADS = scope.maxWidth,
            onClick = {
            },
            alwaysNotHighlightedAllRowsState = true,
            highlightRowsAccordingToStateState = true,
            header = ComposableSingletonsDataTableKt.lambda27
        )
        // The fixed height bounds the list, so rows beyond it scroll inside the LazyColumn.
        LazyColumn(
            modifier = Modifier.height(
                table.calculateHeight(
                    heightSetter = DataTableHeight.ByRowsDisplayed(3.5f)
                )
            )
        ) {
            // stickyHeader needs the ExperimentalFoundationApi opt-in above, and it keeps the
            // header pinned while rows scroll.
            stickyHeader {
                table.HeaderRow()
            }
            val dataSize = testDataList.size
            for(i in 0 until dataSize) {
                item {
                    // Index i matches the position in the doubled list passed to create.
                    table.ContentRow(i)
                }
                if (i <= testDataList.size) {
                    item {
                        table.Divider()
                    }
                }
            }
        } // Close LazyColumn
    }
}
