/*
 * Checks the date helpers: the start-of-day instants across a range in a time zone, month and year
 * arithmetic, pattern formatting, parsing of fixed formats, and comparing zoned times by the
 * moment they stand for.
 */
package com.talrotia.app.shared.util

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateTimeUtilTest {
    /**
     * A fixed offset of eight hours, so no daylight-saving change moves the day starts.
     */
    private val hk = TimeZone.of("GMT+8")

    @Test
    fun `start of each day in a range, both ends included`() {
        // The range starts mid-afternoon, yet the list begins at that day's midnight. Each day the
        // range touches gives its start, three days here with the leap day included.
        val from = LocalDateTime(2024, 2, 28, 15, 0).toUnixMillis(hk)
        val to = LocalDateTime(2024, 3, 1, 0, 30).toUnixMillis(hk)

        val days = DateTimeUtil.getUnixMillisOfStartOfDaysInRange(from..to, hk)

        assertEquals(
            listOf(
                LocalDateTime(2024, 2, 28, 0, 0),
                LocalDateTime(2024, 2, 29, 0, 0),
                LocalDateTime(2024, 3, 1, 0, 0),
            ),
            days.map { it.toLocalDateTime(hk) },
        )
        // A reversed range yields no days rather than counting backward.
        assertTrue(DateTimeUtil.getUnixMillisOfStartOfDaysInRange(to..from, hk).isEmpty())
    }

    @Test
    fun `month arithmetic crosses year ends`() {
        // Month 11 plus 3 is 14, which wraps to month 2 of the next year.
        assertEquals(2 to 2024, DateTimeUtil.addMonthsToMonthAndYear(11, 2023, 3))
        // Adding zero keeps month 12; it is not wrapped to 0.
        assertEquals(12 to 2023, DateTimeUtil.addMonthsToMonthAndYear(12, 2023, 0))
        // The inverse of the first case: from month 11 of 2023 to month 2 of 2024 is 3 months.
        assertEquals(3, DateTimeUtil.getMonthsBetweenMonthAndYears(11, 2023, 2, 2024))
        // Strictly before: the same month and year is not before the target.
        assertFalse(DateTimeUtil.isMonthAndYearBeforeTarget(5, 2024, 5, 2024))
        assertTrue(DateTimeUtil.isMonthAndYearBeforeTarget(12, 2023, 1, 2024))
    }

    @Test
    fun `formats by pattern and parses fixed formats`() {
        val dateTime = LocalDateTime(2024, 1, 5, 9, 3, 7)
        // Each part is padded to its pattern width, so 1, 5, 9, 3 and 7 get leading zeros.
        assertEquals("2024/01/05 09:03:07", dateTime.format("yyyy/MM/dd HH:mm:ss"))
        assertEquals("20240105090307", LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss.format(dateTime))
        assertEquals(
            LocalDateTime(2024, 1, 15, 14, 30),
            LOCAL_DATE_TIME_FORMAT_dd_MM_yyyy_HH_mm.parse("15/01/2024 14:30"),
        )
    }

    @Test
    fun `latest and earliest zoned times compare the moments, not the clock fields`() {
        // 10:00 in Hong Kong is 02:00 UTC; 08:00 in London is later.
        val hongKong = ZonedLocalDateTime(LocalDateTime(2024, 1, 15, 10, 0), hk)
        val london = ZonedLocalDateTime(LocalDateTime(2024, 1, 15, 8, 0), TimeZone.of("Europe/London"))

        // London keeps UTC in winter, so its 08:00 is six hours after Hong Kong's moment and
        // counts as latest despite the smaller clock value.
        assertEquals(london, listOf(hongKong, london).latestOrNull())
        assertEquals(hongKong, listOf(hongKong, london).earliestOrNull())
        // atStartOfDay works in the given zone: 02:00 UTC is 10:00 at GMT+8, and that local day
        // starts at its own midnight.
        assertEquals(
            LocalDateTime(2024, 1, 15, 0, 0).toInstant(hk),
            hongKong.toInstant().atStartOfDay(hk),
        )
    }
}
