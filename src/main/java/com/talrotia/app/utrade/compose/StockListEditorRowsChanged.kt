/*
 * Wraps a rows callback and forwards each list to it unchanged.
 */
package com.talrotia.app.utrade.compose

@Suppress("ktlint:standard:function-naming")
internal class StockListEditorRowsChanged<T>(
    private val onRowsChanged: (List<T>) -> Unit,
) : (List<T>) -> Unit {
    override fun invoke(rows: List<T>) {
        onRowsChanged(rows)
    }
}
