package com.talrotia.app.shared.util

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.ranges.LongRange
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

object DateTimeUtil {

    /**
     * One start-of-day per calendar day in timeZone, both ends inclusive; empty when last falls on
     * an earlier day.
     */
    fun getUnixMillisOfStartOfDaysInRange(
        timeRange: LongRange,
        timeZone: TimeZone
    ): List<Long> {
        var instant = timeRange.first.toInstant().atStartOfDay(timeZone)
        val instantEnd = timeRange.last.toInstant().atStartOfDay(timeZone)

        val startOfDaysUnixMillis = mutableListOf<Long>()
        while (instant.daysUntil(instantEnd, timeZone) >= 0) {
            startOfDaysUnixMillis.add(instant.toEpochMilliseconds())
            instant = instant.plus(1, DateTimeUnit.DAY, timeZone)
        }
        return startOfDaysUnixMillis
    }

    fun addMonthsToMonthAndYear(
        month: Int, //1~12
        year: Int,  //0~n
        addedMonths: Int,
    ): Pair<Int, Int> {
        require(addedMonths >= 0)

        // Zero-based month count, e.g. month 11 of year 5 plus 3 gives 13, so month 2 of year 6.
        val newMonthAndYear = month + addedMonths - 1
        val newMonth = newMonthAndYear % 12 + 1
        val newYear = newMonthAndYear / 12 + year

        return newMonth to newYear
    }


    fun getMonthsBetweenMonthAndYears(
        month1: Int, //1~12
        year1: Int,  //0~n
        month2: Int, //1~12
        year2: Int,  //0~n
    ): Int {
        // Signed: month 11 of year 5 to month 2 of year 6 is 3; an earlier second date gives a
        // negative.
        val monthsDiff = (month2 - month1) + (year2 - year1) * 12
        return monthsDiff
    }

    fun isMonthAndYearBeforeTarget(
        month: Int, //1~12
        year: Int,  //0~n
        targetMonth: Int, //1~12
        targetYear: Int,  //0~n
    ): Boolean {
        // Strict, so an equal month and year returns false.
        return year < targetYear || (year == targetYear && month < targetMonth)
    }
}

/**
 * Default timezone (GMT+8) for date/time operations.
 */
val DEFAULT_TIMEZONE: TimeZone = TimeZone.of("GMT+8")

// ============================================================================
// Unix Epoch MilliSecond ↔ DateTime Conversions
// ============================================================================

/**
 * Converts a Unix epoch milliseconds (Long) to [Instant].
 */
fun Long.toInstant(): Instant = Instant.fromEpochMilliseconds(this)

/**
 * Converts a Unix epoch milliseconds (Long) to [LocalDateTime] in the specified timezone.
 * Defaults to [DEFAULT_TIMEZONE] if not specified.
 */
fun Long.toLocalDateTime(timeZone: TimeZone = DEFAULT_TIMEZONE): LocalDateTime =
    Instant.fromEpochMilliseconds(this).toLocalDateTime(timeZone)

/**
 * Extracts Unix epoch milliseconds (Long) from an [Instant].
 */
fun Instant.toUnixMillis(): Long = toEpochMilliseconds()

/**
 * Converts a Unix epoch milliseconds (Long) to [LocalDate] in the specified timezone.
 * Defaults to [DEFAULT_TIMEZONE] if not specified.
 */
fun Long.toLocalDate(timeZone: TimeZone = DEFAULT_TIMEZONE): LocalDate =
    toLocalDateTime(timeZone).toLocalDate()

/**
 * Converts a [LocalDateTime] to Unix epoch milliseconds (Long) using the specified timezone.
 */
fun LocalDateTime.toUnixMillis(timeZone: TimeZone): Long =
    toInstant(timeZone).toEpochMilliseconds()

/**
 * Converts a [LocalDateTime] to [LocalDate].
 * Returns the date portion of the datetime.
 */
fun LocalDateTime.toLocalDate(): LocalDate =
    LocalDate(year, month, dayOfMonth)

/**
 * This resolves the stored wall-clock time in its own zone. The collection helpers compare values
 * by it, so items in different zones are ordered by the moment they denote, not by their clock
 * fields.
 */
fun ZonedLocalDateTime.toInstant() = localDateTime.toInstant(timeZone)

/**
 * This only pairs the value with a zone. The date and time fields are kept as they are, not
 * converted.
 */
fun LocalDateTime.toZonedLocalDateTime(timeZone: TimeZone): ZonedLocalDateTime =
    ZonedLocalDateTime(this, timeZone)

// ============================================================================
// Current Time Extensions
// ============================================================================

/**
 * Gets the current time as Unix epoch milliseconds (Long).
 */
fun Long.Companion.getNow(): Long =
    Clock.System.now().toEpochMilliseconds()

/** The same as [getNow], read as a property. */
val Long.Companion.now: Long
    @JvmName("now") get() = getNow()

/**
 * Gets the current time as [Instant].
 */
fun Instant.Companion.getNow(): Instant =
    Clock.System.now()

/**
 * Gets the current time as [LocalDateTime] in the specified timezone.
 * Defaults to [DEFAULT_TIMEZONE] if not specified.
 */
fun LocalDateTime.Companion.getNow(timeZone: TimeZone = DEFAULT_TIMEZONE): LocalDateTime =
    Clock.System.now().toLocalDateTime(timeZone)

// ============================================================================
// DateTime Arithmetic Functions
// ============================================================================

// --- Instant arithmetic ---

/** Adds milliseconds to this [Instant]. */
fun Instant.addMilliSeconds(milliSeconds: Int): Instant = this + milliSeconds.milliseconds

/** Adds seconds to this [Instant]. */
fun Instant.addSeconds(seconds: Int): Instant = this + seconds.seconds

/** Adds minutes to this [Instant]. */
fun Instant.addMinutes(minutes: Int): Instant = this + minutes.minutes

/** Adds hours to this [Instant]. */
fun Instant.addHours(hours: Int): Instant = this + hours.hours

/** Adds days to this [Instant] using the specified timezone for calendar-aware arithmetic. */
fun Instant.addDays(days: Int, timeZone: TimeZone): Instant = plus(days, DateTimeUnit.DAY, timeZone)

/** Adds months to this [Instant] using the specified timezone for calendar-aware arithmetic. */
fun Instant.addMonths(months: Int, timeZone: TimeZone): Instant = plus(months, DateTimeUnit.MONTH, timeZone)

/** Adds years to this [Instant] using the specified timezone for calendar-aware arithmetic. */
fun Instant.addYears(years: Int, timeZone: TimeZone): Instant = plus(years, DateTimeUnit.YEAR, timeZone)

// --- LocalDateTime arithmetic ---

/** Adds milliseconds to this [LocalDateTime] in the specified timezone. */
fun LocalDateTime.addMilliSeconds(milliSeconds: Int, timeZone: TimeZone): Instant =
    toInstant(timeZone).addMilliSeconds(milliSeconds)

/** Adds seconds to this [LocalDateTime] in the specified timezone. */
fun LocalDateTime.addSeconds(seconds: Int, timeZone: TimeZone): Instant =
    toInstant(timeZone).addSeconds(seconds)

/** Adds minutes to this [LocalDateTime] in the specified timezone. */
fun LocalDateTime.addMinutes(minutes: Int, timeZone: TimeZone): Instant =
    toInstant(timeZone).addMinutes(minutes)

/** Adds hours to this [LocalDateTime] in the specified timezone. */
fun LocalDateTime.addHours(hours: Int, timeZone: TimeZone): Instant =
    toInstant(timeZone).addHours(hours)

/** Adds days to this [LocalDateTime] in the specified timezone. */
fun LocalDateTime.addDays(days: Int, timeZone: TimeZone): Instant =
    toInstant(timeZone).addDays(days, timeZone)

/** Adds months to this [LocalDateTime] in the specified timezone. */
fun LocalDateTime.addMonths(months: Int, timeZone: TimeZone): Instant =
    toInstant(timeZone).addMonths(months, timeZone)

/** Adds years to this [LocalDateTime] in the specified timezone. */
fun LocalDateTime.addYears(years: Int, timeZone: TimeZone): Instant =
    toInstant(timeZone).addYears(years, timeZone)

// ============================================================================
// Day Boundary Functions
// ============================================================================

/** Returns the start of the day (midnight 00:00:00) for this [Instant] in the specified timezone. */
fun Instant.atStartOfDay(timeZone: TimeZone): Instant =
    toLocalDateTime(timeZone).atStartOfDay().toInstant(timeZone)

/** Returns the start of the day (midnight 00:00:00) for this [LocalDateTime]. */
fun LocalDateTime.atStartOfDay(): LocalDateTime =
    LocalDateTime(year, monthNumber, dayOfMonth, 0, 0, 0, 0)

/** Returns the end of the day (23:59:59.999999999) for this [Instant] in the specified timezone. */
fun Instant.atEndOfDay(timeZone: TimeZone): Instant =
    toLocalDateTime(timeZone).atEndOfDay().toInstant(timeZone)

/** Returns the end of the day (23:59:59.999999999) for this [LocalDateTime]. */
fun LocalDateTime.atEndOfDay(): LocalDateTime =
    LocalDateTime(year, monthNumber, dayOfMonth, 23, 59, 59, 999999999)

// ============================================================================
// Collection Helper Functions
// ============================================================================

/** Returns the earliest [Instant] from this collection, or null if empty. */
fun Iterable<Instant>.earliestOrNull(): Instant? = minOrNull()

/** Returns the earliest [ZonedLocalDateTime] from this collection, compared by instant, or null if empty. */
@JvmName("earliestZonedOrNull")
fun Iterable<ZonedLocalDateTime>.earliestOrNull() = minByOrNull { it.toInstant() }

/** Returns the latest [Instant] from this collection, or null if empty. */
fun Iterable<Instant>.latestOrNull(): Instant? = maxOrNull()

/** Returns the latest [ZonedLocalDateTime] from this collection, compared by instant, or null if empty. */
@JvmName("latestZonedOrNull")
fun Iterable<ZonedLocalDateTime>.latestOrNull() = maxByOrNull { it.toInstant() }

/** The same as [latestOrNull] on [zonedLocalDateTimes], in call form. */
@JvmName("latestZonedOrNullOf")
fun latestOrNull(zonedLocalDateTimes: Iterable<ZonedLocalDateTime>) = zonedLocalDateTimes.latestOrNull()

/** The same as [latestOrNull]. */
fun Iterable<ZonedLocalDateTime>.latestOrNull_2() = latestOrNull()

// ============================================================================
// Month and Year Extraction
// ============================================================================

/** Extracts the month number and year as a [Pair] from this [Instant] in the specified timezone.
 *  @return A Pair of (month number, year). */
fun Instant.getMonthAndYear(timeZone: TimeZone): Pair<Int, Int> =
    toLocalDateTime(timeZone).getMonthAndYear()

/** Extracts the month number and year as a [Pair] from this [LocalDateTime].
 *  @return A Pair of (month number, year). */
fun LocalDateTime.getMonthAndYear(): Pair<Int, Int> =
    Pair(monthNumber, year)

// ============================================================================
// Format Patterns
// ============================================================================

// --- Date Formats ---

/** Date format: yyyy/MM/dd (e.g., "2024/01/15") */
val LOCAL_DATE_FORMAT_yyyy_MM_dd: DateTimeFormat<LocalDate> by lazy {
    // The year is zero-padded to at least four digits and month and day to two. Equal-length
    // strings in this format therefore sort in date order.
    LocalDate.Format {
        year()
        char('/')
        monthNumber()
        char('/')
        dayOfMonth()
    }
}

/** Date format: dd/MM/yyyy (e.g., "15/01/2024") */
val LOCAL_DATE_FORMAT_dd_MM_yyyy: DateTimeFormat<LocalDate> by lazy {
    // Day comes first, so "01/02/2024" here means 1 February. It must not be parsed with the
    // yyyy/MM/dd or MM/dd layouts.
    LocalDate.Format {
        dayOfMonth()
        char('/')
        monthNumber()
        char('/')
        year()
    }
}

/** Date format: MM/dd (e.g., "01/15") */
val LOCAL_DATE_FORMAT_MM_dd: DateTimeFormat<LocalDate> by lazy {
    // There is no year field, so the same text is produced for that day in every year.
    LocalDate.Format {
        monthNumber()
        char('/')
        dayOfMonth()
    }
}

// --- DateTime Formats ---

/** DateTime format: dd/MM/yyyy HH:mm (e.g., "15/01/2024 14:30") */
val LOCAL_DATE_TIME_FORMAT_dd_MM_yyyy_HH_mm: DateTimeFormat<LocalDateTime> by lazy {
    // Seconds and fractions are omitted, so parsing with this format yields a time whose seconds
    // are zero.
    LocalDateTime.Format {
        dayOfMonth()
        char('/')
        monthNumber()
        char('/')
        year()
        char(' ')
        hour()
        char(':')
        minute()
    }
}

/** DateTime format: yyyyMMddHHmmss (e.g., "20240115143025") */
val LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss: DateTimeFormat<LocalDateTime> by lazy {
    // There are no separators, so fields can only be told apart by fixed width. The year is padded
    // to four digits and the other fields to two, which always gives 14 characters, e.g.
    // "20240115143025".
    LocalDateTime.Format {
        year()
        monthNumber()
        dayOfMonth()
        hour()
        minute()
        second()
    }
}

// --- Format Extension Functions ---

/**
 * Formats a [LocalDate] using a string pattern.
 * Supports: yyyy (4-digit year), MM (2-digit month), dd (2-digit day)
 */
fun LocalDate.format(formatPattern: String): String {
    // The same replacement scheme handles only the date tokens. Any "HH", "mm" or "ss" in the
    // pattern are left untouched, and the year is written without padding.
    return formatPattern
        .replace("yyyy", year.toString())
        .replace("MM", monthNumber.toString().padStart(2, '0'))
        .replace("dd", dayOfMonth.toString().padStart(2, '0'))
}

/**
 * Formats a [LocalDateTime] using a string pattern.
 * Supports: yyyy (4-digit year), MM (2-digit month), dd (2-digit day),
 *           HH (2-digit hour), mm (2-digit minute), ss (2-digit second)
 */
fun LocalDateTime.format(formatPattern: String): String {
    // Tokens are replaced in sequence and case-sensitively, so "MM" (month) and "mm" (minute)
    // never collide. The inserted digits contain no letters, so a later step cannot rewrite them.
    // For 2024-01-05 09:03:07, "yyyy/MM/dd HH:mm:ss" gives "2024/01/05 09:03:07". The year is not
    // padded, and unsupported tokens such as "yy" or "M" stay as literal text.
    return formatPattern
        .replace("yyyy", year.toString())
        .replace("MM", monthNumber.toString().padStart(2, '0'))
        .replace("dd", dayOfMonth.toString().padStart(2, '0'))
        .replace("HH", hour.toString().padStart(2, '0'))
        .replace("mm", minute.toString().padStart(2, '0'))
        .replace("ss", second.toString().padStart(2, '0'))
}
