package com.talrotia.app.utrade.compose

@Suppress("ktlint:standard:function-naming")
private class StockListEditorRowsChanged(
    private val onRowsChanged: (List<StockItemEntity>) -> Unit,
) : (List<StockItemEntity>) -> Unit {
    /**
     * Passes the new row list on to onRowsChanged unchanged.
     */
    override fun invoke(p1: List<StockItemEntity>) {
        onRowsChanged(p1)
    }
}
