/*
 * Converts a row carrying a code and field 313 into a code plus a list of dated entries, each
 * holding two optional numbers. Malformed pieces become null fields rather than errors, and a
 * missing field 313 gives an empty list.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.shared.quotese.QuoteseF1_S_Code
import com.talrotia.app.shared.quotese.QuoteseF313_S_HistoryMarketTurnoverAnalysis
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char

class TurnoverHistoryData(

    val code: String?,

    val entries: List<Entry>

) {

    class Entry(

        val date: LocalDate?,

        val d1: Double?,

        val d2: Double?

    ) {

        companion object {

            /**
             * Reads dates as year, month and day joined by hyphens. It is built once, on first
             * use, and then shared by every entry.
             */
            val LOCAL_DATE_FORMAT: DateTimeFormat<LocalDate> by lazy {
                LocalDate.Format {
                    year()
                    char('-')
                    monthNumber()
                    char('-')
                    dayOfMonth()
                }
            }

        }

    }

}

/**
 * Field 313 holds one entry a day, "|"-separated, each a date and its values, e.g.
 * "2024-01-02;1200.5,300|2024-01-03;1100,250".
 */
fun <T> T.toTurnoverHistoryData()
        where T : QuoteseF1_S_Code,
              T : QuoteseF313_S_HistoryMarketTurnoverAnalysis = TurnoverHistoryData(
    code = s_Code,
    entries = s_HistoryMarketTurnoverAnalysis?.split('|')?.map {

        // Each "|" piece yields one entry, so an empty but non-null field gives a single entry
        // whose values are all null. For example, "2024-01-03;abc" gives a date with d1 and d2
        // null.
        val idx0List = it.split(';')

        // An empty date part, or text that does not fit LOCAL_DATE_FORMAT, leaves the date null
        // instead of throwing.
        val localDate = idx0List.getOrNull(0)?.takeIf { it.isNotEmpty() }?.let {
            TurnoverHistoryData.Entry.LOCAL_DATE_FORMAT.parseOrNull(it)
        }

        // The plain let that follows runs even when the value part is absent, so both vals are
        // always assigned, null in that case.
        val firstValue: Double?
        val secondValue: Double?

        idx0List.getOrNull(1)
            ?.let { it.split(',') }
            .let { idx1List ->

                firstValue = idx1List?.getOrNull(0)?.toDoubleOrNull()
                secondValue = idx1List?.getOrNull(1)?.toDoubleOrNull()

            }
        TurnoverHistoryData.Entry(
            date = localDate,
            d1 = firstValue,
            d2 = secondValue
        )
    } ?: emptyList()


)
