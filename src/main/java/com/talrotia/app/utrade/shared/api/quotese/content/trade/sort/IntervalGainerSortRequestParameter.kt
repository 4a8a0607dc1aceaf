/*
 * Builds a category 1 sort request in which the caller sets the sort field, window and custom
 * fields; isDescending becomes "D" or "A", and by default 20 rows are asked for from offset 0.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

data class IntervalGainerSortRequestParameter(
    val isDescending: Boolean,
    override val sortFieldID: String,
    override val from: Int = 0,
    override val size: Int = 20,
    override val customFields: List<String>,
) : CommonSortRequestParameter(
    reqID = 6,
    category = "1",
    sortFieldID = sortFieldID,
    sort = if (isDescending) "D" else "A",
    from = from,
    size = size,
    orders = listOf(),
    filters = listOf(),
    customCodes = listOf(),
    customFields = customFields
)
