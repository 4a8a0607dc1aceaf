package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.MarketAdrData
import com.talrotia.app.shared.dclb.model.MarketDtdcData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.quote.formatQuoteVcmData
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.shared.quotese.getName
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.toLocalDateTime
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketAdrEntry
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketDtdcEntry
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketEtfEntry
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkStockEntry
import com.talrotia.app.utrade.util.formatHkStockCodeOrNull

import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone

import kotlinx.datetime.LocalDateTime

/**
 * Fixed UTC+8 offset used as the default zone by toDateFormat, so parsed text is read as UTC+8
 * wall-clock time unless the caller passes another zone.
 */
private val defaultTimeZone: TimeZone = TimeZone.getTimeZone("GMT+08:00")

/**
 * Each call returns a new SimpleDateFormat that uses the receiver as its pattern, so callers share
 * no formatter state. An invalid pattern throws here, and the callers below catch it with
 * runCatching.
 */
fun String.toDateFormat(
    locale: Locale = Locale.CHINA,
    timeZone: TimeZone = defaultTimeZone,
): SimpleDateFormat {
    val format = SimpleDateFormat(this, locale)
    format.timeZone = timeZone
    return format
}

/**
 * Returns epoch millis for the receiver read with pattern in UTC+8, or null if the pattern is
 * invalid or the text does not match it.
 */
fun String.toUnixMillis(pattern: String): Long? = runCatching {
    pattern.toDateFormat().parse(this)?.time
}.getOrNull()

/**
 * Goes through epoch millis, so the text is first read as UTC+8 and then re-expressed in
 * DEFAULT_TIMEZONE; the wall-clock fields shift whenever that zone is not UTC+8.
 */
fun String.toLocalDateTime(pattern: String): LocalDateTime? = runCatching {
    toUnixMillis(pattern)?.toLocalDateTime(DEFAULT_TIMEZONE)
}.getOrNull()

// A missing name in the requested language yields null; an empty one falls back to English, then the other Chinese name.
fun getName(appLocale: AppLocale, tcName: String?, scName: String?, engName: String?): String? =
    when (appLocale) {
        // The fallback stops at null: scName "" with engName null gives null and never reaches
        // tcName, while scName "" with engName "ABC" gives "ABC".
        AppLocale.SC -> scName?.ifEmpty { engName }?.ifEmpty { tcName }
        // English has no fallback, so a null or empty engName is returned as it is.
        AppLocale.EN -> engName
        AppLocale.TC -> tcName?.ifEmpty { engName }?.ifEmpty { scName }
    }

/**
 * Each handled case compares a single field and uses sortedWith, which is stable, so rows with
 * equal keys keep their input order. nullsLast only moves null rows. A null field inside a row is
 * ordered by compareBy itself, so it comes first when ascending and last when descending.
 */
fun List<StockDataNew>.sortedBy(sorting: QuoteseDataSorting): List<StockDataNew> =
    when (sorting) {
        is QuoteseDataSorting.ByCode -> sortedWith(
            nullsLast(
                if (sorting.isSortDescending) compareByDescending<StockDataNew> { it.stockCode }
                else compareBy<StockDataNew> { it.stockCode }
            )
        )
        is QuoteseDataSorting.ByName -> sortedWith(
            nullsLast(
                if (sorting.isSortDescending) compareByDescending<StockDataNew> { it.name }
                else compareBy<StockDataNew> { it.name }
            )
        )
        is QuoteseDataSorting.ByChange -> sortedWith(
            nullsLast(
                if (sorting.isSortDescending) compareByDescending<StockDataNew> { it.change }
                else compareBy<StockDataNew> { it.change }
            )
        )
        is QuoteseDataSorting.ByPerChange -> sortedWith(
            nullsLast(
                if (sorting.isSortDescending) compareByDescending<StockDataNew> { it.percentChange }
                else compareBy<StockDataNew> { it.percentChange }
            )
        )
        is QuoteseDataSorting.ByNominal -> sortedWith(
            nullsLast(
                if (sorting.isSortDescending) compareByDescending<StockDataNew> { it.nominal }
                else compareBy<StockDataNew> { it.nominal }
            )
        )
        is QuoteseDataSorting.ByTurnover -> sortedWith(
            nullsLast(
                if (sorting.isSortDescending) compareByDescending<StockDataNew> { it.turnover }
                else compareBy<StockDataNew> { it.turnover }
            )
        )
        is QuoteseDataSorting.ByVolume,
        is QuoteseDataSorting.ByTurnoverCurrency,
        is QuoteseDataSorting.By52WeekHigh,
        is QuoteseDataSorting.By52WeekLow,
        is QuoteseDataSorting.ByShortSell -> this
        else -> this
    }

/**
 * Any exception while building the row yields null instead of propagating. isSuspended is true
 * only for the exact string "1". isVcmStatusOn is null when D_VcmTrigger is null.
 */
fun MarketHkStockEntry.toStockData(
    appLocale: AppLocale,
    stockCode: StockCode,
    isListedToday: Boolean?,
): StockDataNew? = runCatching {
    StockDataNew(
        stockCode = stockCode,
        name = getName(appLocale, s_NameTChi, s_NameSChi, s_NameEng),
        nominal = QOD_Nominal?.toDoubleOrNull(),
        close = D_Close?.toDoubleOrNull(),
        percentChange = QOD_PercentChange?.toDoubleOrNull(),
        change = QOD_Change?.toDoubleOrNull(),
        high = QOD_High?.toDoubleOrNull(),
        low = QOD_Low?.toDoubleOrNull(),
        w52High = QOS_52WkHigh?.toDoubleOrNull(),
        w52Low = QOS_52WkLow?.toDoubleOrNull(),
        mthHigh = S_1mthHigh?.toDoubleOrNull(),
        mthLow = S_1mthLow?.toDoubleOrNull(),
        isSuspended = E_StkSuspendReminder == "1",
        isVcmStatusOn = D_VcmTrigger?.formatQuoteVcmData()?.isActive,
        eventStatus = E_EventRemindar,
        isListedToday = isListedToday,
    )
}.getOrNull()

/**
 * Same mapping as the HK stock entry, except that this one sets turnover and leaves close unset.
 */
fun MarketEtfEntry.toStockData(
    appLocale: AppLocale,
    stockCode: StockCode,
    isListedToday: Boolean?,
): StockDataNew? = runCatching {
    StockDataNew(
        stockCode = stockCode,
        name = getName(appLocale, s_NameTChi, s_NameSChi, s_NameEng),
        nominal = QOD_Nominal?.toDoubleOrNull(),
        percentChange = QOD_PercentChange?.toDoubleOrNull(),
        change = QOD_Change?.toDoubleOrNull(),
        high = QOD_High?.toDoubleOrNull(),
        low = QOD_Low?.toDoubleOrNull(),
        w52High = QOS_52WkHigh?.toDoubleOrNull(),
        w52Low = QOS_52WkLow?.toDoubleOrNull(),
        mthHigh = S_1mthHigh?.toDoubleOrNull(),
        mthLow = S_1mthLow?.toDoubleOrNull(),
        turnover = QOD_Turnover?.toDoubleOrNull(),
        isSuspended = E_StkSuspendReminder == "1",
        isVcmStatusOn = D_VcmTrigger?.formatQuoteVcmData()?.isActive,
        eventStatus = E_EventRemindar,
        isListedToday = isListedToday,
    )
}.getOrNull()

fun MarketAdrEntry.toMarketAdrData(
    appLocale: AppLocale,
    stockCode: StockCode,
): MarketAdrData? {
    // Entries without an HK-formattable s_Code are dropped, but the result uses the passed
    // stockCode, not s_Code.
    val code = s_Code ?: return null
    if (code.formatHkStockCodeOrNull() == null) return null
    // name comes from the entry's own getName(appLocale) extension, not from the four-argument
    // getName above.
    return MarketAdrData(
        stockCode = stockCode,
        name = getName(appLocale),
        nominal = QOD_Nominal?.toDoubleOrNull(),
        percentChange = QOD_PercentChange?.toDoubleOrNull(),
        close = D_Close?.toDoubleOrNull(),
        adrCloseHkd = S_ADRCloseHKD?.toDoubleOrNull(),
        adrPercentChange = S_ADRPerChg?.toDoubleOrNull(),
        premium = S_Premium?.toDoubleOrNull(),
    )
}

fun MarketDtdcEntry.toMarketDtdcData(
    appLocale: AppLocale,
    stockCode: StockCode,
): MarketDtdcData? {
    // Same rule as the ADR mapping: a missing or unformattable s_Code yields null.
    val code = s_Code ?: return null
    if (code.formatHkStockCodeOrNull() == null) return null
    return MarketDtdcData(
        stockCode = stockCode,
        name = getName(appLocale),
        nominal = QOD_Nominal?.toDoubleOrNull(),
        percentChange = QOD_PercentChange?.toDoubleOrNull(),
        change = QOD_Change?.toDoubleOrNull(),
        close = D_Close?.toDoubleOrNull(),
        percentPremium = QOD_DTDC_PercentPremium?.toDoubleOrNull(),
    )
}

/**
 * Builds the code list and the market list for a request, with Shanghai codes first and then
 * Shenzhen codes. Each code keeps only the text after its last dot ("X.123" gives "123"), and a
 * code without a dot is kept whole. split always returns at least one element, so the ?: branch is
 * not reached.
 */
internal fun formatAShareCodeToExchangeForRequest(
    shaCodeList: Set<String>,
    szaCodeList: Set<String>,
): Pair<List<String>, List<String>> {
    // A Kotlin mutable set keeps insertion order, but it collapses a repeated suffix, while
    // markets still gets one entry for each input code.
    val codes = mutableSetOf<String>()
    val markets = LinkedList<String>()
    shaCodeList.forEach {
        codes.add(it.split(Regex("\\.")).lastOrNull() ?: it)
        markets.add("SHA")
    }
    szaCodeList.forEach {
        codes.add(it.split(Regex("\\.")).lastOrNull() ?: it)
        markets.add("SZA")
    }
    return codes.toList() to markets
}

/**
 * Removes only a leading "US."; any other code string is returned unchanged.
 */
fun StockCode.stringInDisplayFormat(): String = string.removePrefix("US.")
/**
 * Clamps the range to the list bounds and returns a copy. For a list of 5, 3..10 gives the items
 * at indices 3 and 4, and -2..1 gives the items at 0 and 1.
 */
fun <T> List<T>.sliceOrMin(indices: IntRange): List<T> {
    // A reversed range such as 4..2 counts as empty, so it returns an empty list.
    if (indices.isEmpty()) return emptyList()
    return subList(
        indices.start.coerceAtLeast(0),
        (indices.endInclusive + 1).coerceAtMost(size),
    ).toList()
}
