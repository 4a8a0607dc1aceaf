/*
 * Sort request whose id, category, field, order and filters come from the caller, while paging is
 * fixed at offset 0, size 2000.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

class QuoteWarrantCbbcSortRequestParameter(
    override val reqID: Int,
    override val category: String,
    override val sortFieldID: String,
    override val sort: String,
    override val filters: List<String>,
) : CommonSortRequestParameter(reqID, category, sortFieldID, sort, 0, 2000, emptyList(), filters, emptyList(), emptyList())
