/*
 * Maps Hong Kong event reminder ids to optional string resources for four display variants: short,
 * next, today and latest. Each getter loads its text through the given Context only when the entry
 * defines that resource, and otherwise returns null. The companion resolves an entry from its id.
 */
package com.talrotia.app.utrade.util.quote

import android.content.Context
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.shared.resource.SR

/**
 * Every resource parameter is optional, so an entry can leave out any variant it has no text for.
 */
enum class HKEventReminder(
    val id: String,
    val shortStringRes: Int? = null,
    val nextStringRes: Int? = null,
    val todayStringRes: Int? = null,
    val latestStringRes: Int? = null
) {
    EX_DATE(
        "1",
        SR.strings.event_reminder_hk_ex_date_short.resourceId,
        SR.strings.event_reminder_hk_ex_date_next.resourceId,
        SR.strings.event_reminder_hk_ex_date_today.resourceId,
        null
    ),
    /**
     * Has no next or latest text, so getNextString and getLatestString return null for this entry.
     */
    PAYABLE(
        "2",
        SR.strings.event_reminder_hk_payable_short.resourceId,
        null,
        SR.strings.event_reminder_hk_payable_today.resourceId,
        null
    ),
    DIVIDEND_ANNOUNCEMENT(
        "3",
        SR.strings.event_reminder_hk_dividend_announcement_short.resourceId,
        null,
        null,
        SR.strings.event_reminder_hk_dividend_announcement_latest.resourceId
    ),
    RESULT_ANNOUNCEMENT(
        "4",
        SR.strings.event_reminder_hk_result_announcement_short.resourceId,
        SR.strings.event_reminder_hk_result_announcement_next.resourceId,
        SR.strings.event_reminder_hk_result_announcement_today.resourceId,
        SR.strings.event_reminder_hk_result_announcement_latest.resourceId
    ),

    /**
     * Has no resources, so all four getters return null for it.
     */
    INVALID("100");

    fun getShortString(context: Context) = shortStringRes?.let { context.getString(it) }
    fun getNextString(context: Context) = nextStringRes?.let { context.getString(it) }
    fun getTodayString(context: Context) = todayStringRes?.let { context.getString(it) }
    fun getLatestString(context: Context) = latestStringRes?.let { context.getString(it) }

    // Resolves an entry by its id with a linear search; null when no entry matches.
    companion object : EnumResolver<String, HKEventReminder> by object : EnumResolver<String, HKEventReminder> {
        /**
         * fromKey("100") returns INVALID, but an unknown key such as "9" returns null rather than
         * INVALID.
         */
        override fun fromKey(key: String) = entries.find { it.id == key}
    }
}
