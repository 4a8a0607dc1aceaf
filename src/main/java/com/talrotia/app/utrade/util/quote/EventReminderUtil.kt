/*
 * Turns a raw event string from a quote into the reminder indicator. getEventReminderData routes
 * to the Hong Kong or A-share parser, each returning text plus a dividend flag, then drops empty
 * text and attaches the dividend click handler only when flagged. Hong Kong events need exactly
 * three pipe-separated fields, of which the day count and event key are read; a literal HK_IPO is
 * shown as a new listing.
 */
package com.talrotia.app.utrade.util.quote

import android.content.Context

import com.talrotia.app.utrade.compose.chip.IQuoteIndicator
import com.talrotia.app.utrade.shared.resource.SR

object EventReminderUtil {
    private const val KEY_HK_IPO = "HK_IPO"

    @JvmStatic
    fun getEventReminderData(
        context: Context,
        isHK: Boolean,
        event: String?,
        isShort: Boolean,
        onDividendClick: (() -> Unit)?,
    ): IQuoteIndicator.EventReminderData? = (if (isHK) getEventReminderHK(context, event, isShort)
    else getEventReminderA(context, event, isShort))
        ?.takeIf { !it.string.isNullOrEmpty() }
        ?.let { input ->
            IQuoteIndicator.EventReminderData(
                text = input.string ?: return null,
                onClick = if (input.isDividend) onDividendClick else null,
            )
        }

    @JvmStatic
    fun getEventReminderHK(
        context: Context,
        event: String?,
        isShort: Boolean,
    ) = if (isShort) getEventReminderHKShort(context, event) else getEventReminderHKFull(context, event)

    /**
     * get event reminder full
     */
    @Suppress("ReturnCount")
    @JvmStatic
    fun getEventReminderHKFull(
        context: Context,
        event: String?,
    ): EventReminderTempData? {
        event ?: return null
        if (event.isEmpty()) return null
        // The IPO check is case-insensitive and runs before splitting, so hk_ipo also matches.
        if (event.equals(KEY_HK_IPO, ignoreCase = true)) return EventReminderTempData(SR.strings.event_reminder_a_new_listing.getString(context), false)
        var day = HKEventReminder.INVALID.id
        var eventType = HKEventReminder.INVALID
        runCatching {
            // Anything other than exactly three fields leaves day and eventType INVALID, which the
            // check below turns into null.
            event.split("|").takeIf { it.size == 3 }
        }.getOrNull()?.let { splits ->
            day = splits[0].takeUnless { it.isEmpty() } ?: HKEventReminder.INVALID.id
            // An unknown key, whether the lookup throws or returns null, falls back to INVALID.
            eventType = runCatching { HKEventReminder.fromKey(splits[1]) }.getOrNull() ?: HKEventReminder.INVALID
        }
        if (day == HKEventReminder.INVALID.id || eventType == HKEventReminder.INVALID) return null
        // A non-numeric day such as abc passes the INVALID check but returns null here.
        val daysAsInt = day.toIntOrNull() ?: return null
        val result =
            when {
                // Example: 3|key|x gives daysAsInt 3, so the day-unit format is filled with "3"
                // and the event's short text; 1 and 0 use the next and today strings, and any
                // negative count the latest string.
                daysAsInt >= 2 -> {
                    val eventText = eventType.getShortString(context)
                    val format = context.getString(SR.strings.event_reminder_hk_day_unit.resourceId)
                    String.format(format, daysAsInt.toString(), eventText)
                }

                daysAsInt == 1 -> eventType.getNextString(context)
                daysAsInt == 0 -> eventType.getTodayString(context)
                else -> eventType.getLatestString(context)
            }
        // Only a dividend announcement is flagged, so only it can become clickable.
        return EventReminderTempData(result, eventType == HKEventReminder.DIVIDEND_ANNOUNCEMENT)
    }

    /**
     * get event reminder short
     * @see [getEventReminderHKFull]
     */
    @JvmStatic
    fun getEventReminderHKShort(
        context: Context,
        event: String?,
    ): EventReminderTempData? {
        event ?: return null
        if (event.isEmpty()) return null
        if (event.equals(KEY_HK_IPO, ignoreCase = true)) return EventReminderTempData(SR.strings.event_reminder_a_new_listing_short.getString(context), false)
        var eventType = HKEventReminder.INVALID
        runCatching {
            event.split("|").takeIf { it.size == 3 }
        }.getOrNull()?.let { splits ->
            eventType = runCatching { HKEventReminder.fromKey(splits[1]) }.getOrNull() ?: HKEventReminder.INVALID
        }
        // Unlike the full variant, the day field is ignored and a failed parse still returns
        // INVALID's short string rather than null; the dividend flag is always false here.
        return EventReminderTempData(eventType.getShortString(context), false)
    }

    /**
     * Resolves the A-share event reminder for the given event code.
     */
    @JvmStatic
    fun getEventReminderA(
        context: Context,
        event: String?,
        isShort: Boolean,
    ): EventReminderTempData? {
        event ?: return null
        if (event.isEmpty()) return null
        return AShareEventReminder.fromKey(event)?.run {
            EventReminderTempData(string = getString(context = context, isShort = isShort), isDividend = isDividend)
        }
    }

    data class EventReminderTempData(
        val string: String?,
        val isDividend: Boolean = false,
    )
}
