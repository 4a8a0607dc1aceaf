package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting

/**
 * Fetches one page of up to 2000 rows from offset 0. Only the first locale-specific sort field is
 * sent, and an empty list makes first() throw.
 */
data class HkIndexConstituentSortRequestParameter(
    val appLocale: AppLocale,
    val categoryType: Category,
    val sorting: QuoteseDataSorting = QuoteseDataSorting.ByTurnover.Descending
) : CommonSortRequestParameter(
    wlType = 3,
    wlCode = categoryType.key,
    sortFieldID = sorting.getSortFieldIds(appLocale).first(),
    sortOrder = sorting.sortOrder,
    from = 0,
    size = 2000,
    filters = listOf(),
    fieldFilters = listOf(),
    mustFieldFilter_1_X = listOf(),
    customFields = listOf()
) {
    /**
     * Each key is sent unchanged as wlCode.
     */
    enum class Category(val key: String) {
        HSIS_HSI("HSIS.HSI"),
        HSIS_TEH("HSIS.TEH"),
        HSIS_CEI("HSIS.CEI"),
        HSIS_CCI("HSIS.CCI");
    }
}
