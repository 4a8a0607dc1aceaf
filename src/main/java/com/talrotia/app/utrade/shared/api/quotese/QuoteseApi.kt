/*
 * Sends quote-service HTTP requests and turns their text replies into times, zones and tables.
 * Subclasses bind the request and response types. sendRequest logs each call under a number from a
 * counter that all subclasses share, then returns the Result of sendHttpRequest unchanged. The
 * callback overloads run that call on an IO coroutine and report back on the main thread. The
 * companion parses timestamps in two fixed layouts, maps EST and EDT to fixed offsets and back,
 * and reads CSV lines through csvRowSplit, which parseCsvTable calls once per row.
 */
package com.talrotia.app.utrade.shared.api.quotese

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.components.AtomicInteger
import com.talrotia.app.shared.util.LOCAL_DATE_TIME_FORMAT_dd_MM_yyyy_HH_mm
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.utrade.shared.util.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format

/**
 * httpMethod defaults to POST and is passed to every sendHttpRequest call.
 */
abstract class QuoteseApi<REQUEST : QuoteseRequestParameter, RESPONSE : QuoteseResponseData<*, *>>(
    private val httpMethod: HttpApi.HttpMethod = HttpApi.HttpMethod.POST,
) : HttpApi<REQUEST, RESPONSE>() {
    suspend fun sendRequest(requestData: REQUEST): Result<RESPONSE> {
        // The number is taken before sending, so the outgoing log line and the result line that
        // follows share one #id even when calls from several threads interleave.
        val requestId = requestCount.addAndGet(1)
        "-----> Request #$requestId:\n${requestData}".log(TAG)

        // also only logs the outcome, so the caller receives exactly the Result that
        // sendHttpRequest produced.
        return sendHttpRequest(requestData, httpMethod).also {
            when (it) {
                is Result.ConnectionError -> "<----- Request #$requestId Connection Error: ${it.message}".log(TAG)
                is Result.SerializationError -> "<----- Request #$requestId Serialization Error: ${it.rawResponse}".log(TAG)
                is Result.Success -> "<----- Request #$requestId Successful".log(TAG)
            }
        }
    }

    /**
     * Returns at once, before the request is sent. Each call opens its own scope, so nothing here
     * cancels the work. A Result.Error calls onError when one is given and is otherwise dropped.
     */
    fun sendRequest(
        requestData: REQUEST,
        onError: (() -> Unit)? = null,
        onResponse: (RESPONSE) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = sendRequest(requestData)

            // Callbacks are delivered on the main thread
            withContext(Dispatchers.Main) {
                when (result) {
                    is Result.Error -> onError?.invoke()
                    is Result.Success -> onResponse(result.data)
                }
            }
        }
    }

    /**
     * Shorthand for callers that ignore failures; the named arguments select the overload that
     * takes onError and pass null for it.
     */
    fun sendRequest(
        requestData: REQUEST,
        onResponse: (RESPONSE) -> Unit,
    ) {
        sendRequest(
            requestData = requestData,
            onError = null,
            onResponse = onResponse,
        )
    }

    companion object {
        const val TAG = "QuoteApi"

        /**
         * Because it lives in the companion, one counter numbers requests across every QuoteseApi
         * subclass and instance.
         */
        val requestCount = AtomicInteger(0)

        // dd/MM/yyyy HH:mm
        private val TIMESTAMP_REGEX = Regex("^(?<day>\\d{2})/(?<month>\\d{2})/(?<year>\\d{4})\\s(?<hr24>\\d{2}):(?<min>\\d{2})\$")
        // dd/MM/yyyy HH:mm:ss followed by a US time zone abbreviation
        private val US_TIMESTAMP_REGEX = Regex("^(?<day>\\d{2})/(?<month>\\d{2})/(?<year>\\d{4})\\s(?<hr24>\\d{2}):(?<min>\\d{2}):(?<sec>\\d{2})\\s(?<tz>\\w+)$")

        /**
         * These are fixed offsets, not daylight-saving rules: the abbreviation in the timestamp
         * decides the offset, so EDT text is always read at UTC-04:00.
         */
        val TIMEZONE_EST = TimeZone.of("UTC-05:00")
        val TIMEZONE_EDT = TimeZone.of("UTC-04:00")

        val TIMEZONE_CHINESE = TimeZone.of("GMT+8")

        /**
         * Only the exact, case-sensitive words EST and EDT are recognised. Any other word yields
         * null, which makes convertUsTimestampToZonedLocalDateTime return null.
         */
        fun String.toUsTimeZone(): TimeZone? = when (this) {
            "EST" -> TIMEZONE_EST
            "EDT" -> TIMEZONE_EDT
            else -> null
        }

        /**
         * The inverse of toUsTimeZone, used when formatting; any zone other than the two fixed
         * offsets gives null.
         */
        fun TimeZone.toUsTimeZoneString(): String? = when (this) {
            TIMEZONE_EST -> "EST"
            TIMEZONE_EDT -> "EDT"
            else -> null
        }

        /**
         * Both anchors force the whole string to match, so surrounding text gives null. The digit
         * groups always parse as Int, but out-of-range values such as month 13 or hour 25 still
         * pass the regex and make the LocalDateTime constructor throw instead of returning null.
         * Seconds are left at zero.
         */
        fun convertChineseTimestampToLocalDateTime(timestamp: String): LocalDateTime? {
            val result = TIMESTAMP_REGEX.find(timestamp) ?: return null
            val year = result.groups["year"]?.value?.toIntOrNull() ?: return null
            val month = result.groups["month"]?.value?.toIntOrNull() ?: return null
            val day = result.groups["day"]?.value?.toIntOrNull() ?: return null
            val hr24 = result.groups["hr24"]?.value?.toIntOrNull() ?: return null
            val min = result.groups["min"]?.value?.toIntOrNull() ?: return null

            return LocalDateTime(
                year = year,
                monthNumber = month,
                dayOfMonth = day,
                hour = hr24,
                minute = min,
            )
        }

        /**
         * The rules match the Chinese parser, with an added seconds field and zone word. The zone
         * is checked first, so a string ending in PST returns null before any number is read.
         */
        fun convertUsTimestampToZonedLocalDateTime(timestamp: String): ZonedLocalDateTime? {
            val result = US_TIMESTAMP_REGEX.find(timestamp) ?: return null
            val zone = result.groups["tz"]?.value?.toUsTimeZone() ?: return null
            val year = result.groups["year"]?.value?.toIntOrNull() ?: return null
            val month = result.groups["month"]?.value?.toIntOrNull() ?: return null
            val day = result.groups["day"]?.value?.toIntOrNull() ?: return null
            val hr24 = result.groups["hr24"]?.value?.toIntOrNull() ?: return null
            val min = result.groups["min"]?.value?.toIntOrNull() ?: return null
            val sec = result.groups["sec"]?.value?.toIntOrNull() ?: return null

            val time = LocalDateTime(
                year = year,
                monthNumber = month,
                dayOfMonth = day,
                hour = hr24,
                minute = min,
                second = sec,
            )
            return ZonedLocalDateTime(
                localDateTime = time,
                timeZone = zone
            )
        }

        /**
         * Chinese request times carry no zone in their text; ChineseRequestTime supplies GMT+8.
         */
        fun parseChineseRequestTime(timestamp: String): ChineseRequestTime? {
            return convertChineseTimestampToLocalDateTime(timestamp)?.let { ChineseRequestTime(it) }
        }

        fun parseUsRequestTime(timestamp: String): UsRequestTime? {
            return convertUsTimestampToZonedLocalDateTime(timestamp)?.let { UsRequestTime(it.localDateTime, it.timeZone) }
        }

        /**
         * Positions 0, 1 and 2 become hk, sh and sz. A missing position, or one not in the
         * two-digit-field layout, becomes null without failing the others, and entries after the
         * third are ignored. A line with two entries leaves sz null.
         */
        fun parseMultiChineseMarketDateTime(line: String): MultiChineseMarketContentTime {
            val result = line.split(',')
            return MultiChineseMarketContentTime(
                hk = result.getOrNull(0)?.let(::convertChineseTimestampToLocalDateTime),
                sh = result.getOrNull(1)?.let(::convertChineseTimestampToLocalDateTime),
                sz = result.getOrNull(2)?.let(::convertChineseTimestampToLocalDateTime),
            )
        }

        fun parseUsContentTime(timestamp: String): UsContentTime? {
            return convertUsTimestampToZonedLocalDateTime(timestamp)?.let { UsContentTime(it.localDateTime, it.timeZone) }
        }

        /**
         * A null date or zone gives null. The two US offsets get a space and their abbreviation
         * appended. GMT+8 and every other zone get only the text produced by
         * LOCAL_DATE_TIME_FORMAT_dd_MM_yyyy_HH_mm.
         */
        fun createApiResponseTimestamp(localDateTime: LocalDateTime?, timeZone: TimeZone?): String? {
            if (localDateTime == null || timeZone == null) return null

            return when (timeZone) {
                TIMEZONE_EDT, TIMEZONE_EST -> {
                    localDateTime.format(LOCAL_DATE_TIME_FORMAT_dd_MM_yyyy_HH_mm) +
                            " ${timeZone.toUsTimeZoneString().orEmpty()}"
                }
                TIMEZONE_CHINESE -> {
                    localDateTime.format(LOCAL_DATE_TIME_FORMAT_dd_MM_yyyy_HH_mm)
                }
                else -> {
                    localDateTime.format(LOCAL_DATE_TIME_FORMAT_dd_MM_yyyy_HH_mm)
                }
            }
        }

        /**
         * A null argument passes two nulls on and so yields null.
         */
        fun createApiResponseTimestamp(zonedLocalDateTime: ZonedLocalDateTime?): String? {
            return createApiResponseTimestamp(zonedLocalDateTime?.localDateTime, zonedLocalDateTime?.timeZone)
        }

        /**
         * Returns null only when lines is empty; otherwise transform runs once per data row, in
         * row order.
         */
        fun <T> parseCsvTable(
            lines: List<String>,
            transform: (Map<String, String>) -> T,
        ): List<T>? {
            return parseCsvTable(lines)?.map(transform)
        }

        // First line is the header; each following line becomes a map of header item to cell value
        fun parseCsvTable(
            lines: List<String>,
        ): List<Map<String, String>>? {
            // With no header line there is no table, so the result is null; a header alone gives
            // an empty list.
            val headLine = lines.getOrNull(0) ?: return null
            val restLines = lines.subList(1, lines.size)
            val headItems = csvRowSplit(headLine)

            // Cells are matched to header names by position. A row shorter than the header leaves
            // its last keys absent, and a repeated header name keeps the later cell. For header
            // a,b and row 1,2 the map is {a=1, b=2}.
            return restLines.map {
                buildMap {
                    // A row with more cells than the header throws IndexOutOfBoundsException, and
                    // malformed quoting in any row throws IllegalStateException from csvRowSplit.
                    csvRowSplit(it).forEachIndexed { index, s ->
                        put(headItems[index], s)
                    }
                }
            }
        }
    }
}

/**
 * generateUsFilters places this, together with any extras, inside a single pair of brackets.
 */
private val BASE_US_FILTER = "451=NYSE|451=NASDAQ|451=ARCA|451=NYSE-M|451=BZX|451=IEX"

/**
 * Splits one row in a single left-to-right pass. cellStartIndex marks where the current cell's
 * text begins, and isInsideQuote decides whether commas are data. Doubled quotes collapse to one
 * quote in every cell. The input a,"b,""c""", yields three cells: a, then b,"c", then an empty
 * cell. An empty input yields an empty list.
 */
fun csvRowSplit(csv: String): List<String> {
    // verify the input
    require(!csv.contains('\n')) { "The CSV row must NOT contain new line characters." }
    // split the data
    return buildList {
        var isInsideQuote = false
        var cellStartIndex = 0
        var nextIndex = 0
        while (nextIndex < csv.length) {
            val c = csv[nextIndex]
            if (!isInsideQuote) {
                when (c) {
                    // start cell with escape mode, and move on
                    '"' -> {
                        isInsideQuote = true
                        // The opening quote itself is left out of the cell.
                        cellStartIndex = nextIndex + 1
                    }
                    // end of a normal cell, store the data
                    ',' -> {
                        // Unquoted cells also have doubled quotes collapsed.
                        add(csv.substring(cellStartIndex, nextIndex).replace("\"\"", "\""))
                        cellStartIndex = nextIndex + 1
                    }
                    else -> Unit
                }
            } else {
                when (c) {
                    // potential escape or end of escape mode
                    '"' -> {
                        // escape case, move two characters forward and continue the parsing of escape mode
                        if (csv.getOrNull(nextIndex + 1) == '"') {
                            // Together with the increment at the loop end, this skips both quotes
                            // of a doubled pair, so the second quote is never read as a closing
                            // one.
                            nextIndex++
                        } else {
                            // end of escape case, store the data and move forward by one character
                            add(csv.substring(cellStartIndex, nextIndex).replace("\"\"", "\""))
                            // if it is not the last character, verify the next character
                            if (nextIndex != csv.length - 1) {
                                // A closing quote must either end the row or be followed by a
                                // comma; input such as "a"b throws IllegalStateException.
                                check(csv.getOrNull(nextIndex + 1) == ',') { "Invalid CSV format - An escape ending double quote is not followed immediately by a comma." }
                                // Steps onto the comma so it is not read again as an unquoted
                                // separator, which would add an extra empty cell.
                                nextIndex++
                            }
                            // When the closing quote ends the row, this sets cellStartIndex to
                            // csv.length, so the final add below is skipped.
                            cellStartIndex = nextIndex + 1
                            isInsideQuote = false
                        }
                    }
                    else -> Unit
                }
            }
            nextIndex++
        }
        // An opening quote with no closing quote, such as "abc, throws rather than returning a
        // partial cell.
        check(!isInsideQuote) { "Invalid CSV format - Missing escape ending double quote." }
        // Adds the last cell, which no comma closed; it is skipped when the row ended with a comma
        // or a closing quote.
        if (cellStartIndex < csv.length) add(csv.substring(cellStartIndex).replace("\"\"", "\""))
        // A trailing comma leaves cellStartIndex at csv.length, so the empty last cell is added
        // here: a, gives [a, ""] and a lone comma gives two empty cells.
        if (csv.lastOrNull() == ',') add("")
    }
}

/**
 * filters always starts with BASE_US_FILTER, so the result is one string: extras ["X"] give "(" +
 * BASE_US_FILTER + "|X)".
 */
fun generateUsFilters(extraFilters: List<String> = emptyList()): List<String> {
    val filters = arrayListOf(BASE_US_FILTER)
    filters.addAll(extraFilters)
    return if (filters.isNotEmpty()) {
        listOf("(${filters.joinToString("|")})")
    } else {
        emptyList()
    }
}
