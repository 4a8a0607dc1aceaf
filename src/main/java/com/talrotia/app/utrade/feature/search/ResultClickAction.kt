/*
 * Click callback that passes the bound result's stock code to onItemClick.
 */
package com.talrotia.app.utrade.feature.search

class ResultClickAction(
    private val onItemClick: (String) -> Unit,
    private val item: SearchResult
) : () -> Unit {
    override fun invoke() {
        onItemClick(item.stockCode)
    }
}
