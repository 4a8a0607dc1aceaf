/*
 * Tells whether a listing date falls on the current trade date, and returns null when the trade
 * date or listing date is missing or the listing date cannot be parsed. Both overloads take the
 * first value of tradeDateHKToday and parse the listing date as MM/dd/yyyy. They then compare the
 * two instants by calendar day in GMT+08:00. One overload takes the date string directly, and the
 * other reads it from a map field.
 */
package com.talrotia.app.utrade.data.domain.quote

import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.utrade.data.domain.toDateFormat
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class CheckListedTodayUseCase @Inject constructor(
  private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
) {
  suspend operator fun invoke(listDate: String?): Boolean? {
    // firstOrNull suspends until the first value arrives or the flow completes, and an empty flow
    // gives null.
    val tradeDate = quoteseResourceDataRepository.tradeDateHKToday.firstOrNull() ?: return null
    val listDate = listDate?.ifEmpty { null } ?: return null
    // A string that is not in MM/dd/yyyy form is caught here and yields null instead of throwing.
    return runCatching { dateFormat.parse(listDate)?.time }.getOrNull()?.let { listDateTime ->
      return getCalendar(listDateTime).isSameDay(getCalendar(tradeDate))
    }
  }

  suspend operator fun invoke(map: Map<String, *>?): Boolean? {
    val tradeDate = quoteseResourceDataRepository.tradeDateHKToday.firstOrNull() ?: return null
    val listDate = (map?.get("217".toDclFieldKey()) as? String?)?.ifEmpty { null } ?: return null
    return runCatching { dateFormat.parse(listDate)?.time }.getOrNull()?.let { listDateTime ->
      return getCalendar(listDateTime).isSameDay(getCalendar(tradeDate))
    }
  }

  companion object {
    private val timeZone: TimeZone by lazy {
      TimeZone.getTimeZone("GMT+08:00")
    }

    /**
     * Compares the year, month and day-of-year fields; both calendars come from getCalendar, so
     * they share the GMT+08:00 zone.
     */
    private fun Calendar.isSameDay(cal2: Calendar) =
      get(Calendar.DAY_OF_YEAR) == cal2[Calendar.DAY_OF_YEAR] &&
              get(Calendar.MONTH) == cal2[Calendar.MONTH] &&
              get(Calendar.YEAR) == cal2[Calendar.YEAR]

    private val locale = Locale.CHINA
    /**
     * Parsing uses the same timeZone as the calendars, so a listing date's midnight falls on that
     * same calendar day.
     */
    private val dateFormat = "MM/dd/yyyy".toDateFormat(
      locale,
      timeZone,
    )

    /**
     * @param timeInMillis the milliseconds to construct the calendar
     * @return [Calendar] instance with given [timeInMillis]
     */
    private fun getCalendar(
      timeInMillis: Long = System.currentTimeMillis(),
    ): Calendar {
      // Each call builds a new Calendar, so the two sides of a comparison never share mutable
      // state.
      return Calendar.getInstance(timeZone, locale).apply {
        this.timeInMillis = timeInMillis
      }
    }
  }
}
