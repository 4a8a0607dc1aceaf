/*
 * Builds a sort request for the members of one index category, asking for up to 2000 rows from
 * offset 0, with no filters, orders or custom fields.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting

/**
 * Only the first id from getSortFieldIds is sent, and an empty list makes first() throw while the
 * object is built.
 */
data class HkIndexConstituentSortRequestParameter(
    val appLocale: AppLocale,
    val categoryType: Category,
    val sorting: QuoteseDataSorting = QuoteseDataSorting.ByTurnover.Descending
) : CommonSortRequestParameter(
    reqID = 3,
    category = categoryType.key,
    sortFieldID = sorting.getSortFieldIds(appLocale).first(),
    sort = sorting.sortOrder,
    from = 0,
    size = 2000,
    orders = listOf(),
    filters = listOf(),
    customCodes = listOf(),
    customFields = listOf()
) {
    /**
     * Each key is sent unchanged as category.
     */
    enum class Category(val key: String) {
        HSIS_HSI("HSIS.HSI"),
        HSIS_TEH("HSIS.TEH"),
        HSIS_CEI("HSIS.CEI"),
        HSIS_CCI("HSIS.CCI");
    }
}
