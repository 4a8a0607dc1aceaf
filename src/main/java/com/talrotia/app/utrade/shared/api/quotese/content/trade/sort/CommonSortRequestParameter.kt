package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseRequestParameter

/**
 * Request Parameter for Common Sort API.
 *
 * @property reqID Request ID
 * @property category Category
 * @property sortFieldID Sort Field ID
 * @property sort Sort Order
 * @property from Offset
 * @property size Amount
 * @property orders List of Orders
 * @property filters List of Filters
 * @property customCodes List of Custom Codes
 * @property customFields List of Custom Fields
 */
open class CommonSortRequestParameter(
    open val reqID: Int,
    open val category: String,
    open val sortFieldID: String,
    open val sort: String,
    open val from: Int,
    open val size: Int,
    open val orders: List<String>,
    open val filters: List<String>,
    open val customCodes: List<String>,
    open val customFields: List<String>,
) : QuoteseRequestParameter() {
    /**
     * This is a getter, so the map is rebuilt on every read and reflects any subclass overrides of
     * the open properties.
     */
    override val parameters: Map<String, String>
        get() = buildMap(9) {
            put("reqID", reqID.toString())
            put("category", category)
            put("sortFieldID", sortFieldID)
            put("sort", sort)
            put("from", from.toString())
            put("size", this@CommonSortRequestParameter.size.toString())
            // Lists are joined with commas and nothing is escaped, so an item containing a comma
            // reaches the server as two items. An empty list still sends its key with an empty
            // value.
            put("orders", orders.joinToString(","))
            put("filters", filters.joinToString(","))
            put("customCodes", customCodes.joinToString(","))
            put("customFields", customFields.joinToString(","))
        }
}
