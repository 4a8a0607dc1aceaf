/*
 * Parses a pipe-separated list of Long values and picks single days out of it by position for each
 * market. formatRawData returns null if any part is not a Long, and the pickers return null when
 * the list is too short.
 */
package com.talrotia.app.shared.quotese.string_resource.component

object TradeDayFormatter {

    fun formatRawData(string: String): List<Long>? {
        return runCatching { string.split('|').map { it.toLong() } }.getOrNull()
    }

    fun getTradeDayTodayHk(tradeDays: List<Long>): Long? {
        // With six or more entries, the sixth from the end is chosen, so size 11 gives index 5. A
        // one-entry list returns that entry, and sizes 2 to 5 give null.
        return if (tradeDays.size >= 6) {
            tradeDays.getOrNull(tradeDays.size - 6)
        } else if (tradeDays.size == 1) {
            tradeDays.getOrNull(0)
        } else null
    }

    fun getTradeDayLastHk(tradeDays: List<Long>): Long? {
        // This is always index 4, so with ten entries it matches the today pick, and with eleven
        // it is the entry before it.
        return if (tradeDays.size >= 5) {
            tradeDays.getOrNull(4)
        } else if (tradeDays.size == 1) {
            tradeDays.getOrNull(0)
        } else null
    }

    fun getTradeDayTodaySh(tradeDays: List<Long>): Long? {
        return if (tradeDays.size >= 6) {
            tradeDays.getOrNull(tradeDays.size - 6)
        } else null
    }

    fun getTradeDayTodaySz(tradeDays: List<Long>): Long? {
        return if (tradeDays.size >= 6) {
            tradeDays.getOrNull(tradeDays.size - 6)
        } else null
    }

    fun getTradeDayTodayUs(tradeDays: List<Long>): Long? {
        return if (tradeDays.size >= 6) {
            tradeDays.getOrNull(tradeDays.size - 6)
        } else null
    }
}
