/*
 * Enumerates A-share event codes, each pairing a lookup id with a short and a full string resource
 * and a dividend flag; the companion resolves an entry from its id by linear search, and getString
 * picks which of the two resources to load.
 */
package com.talrotia.app.utrade.util.quote

import android.content.Context

import androidx.annotation.StringRes

import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.shared.util.enumResolverUsingLinearSearch
import com.talrotia.app.utrade.shared.resource.SR

/**
 * isDividend defaults to false and is set only on the three ex-date entries; EventReminderUtil
 * uses it to decide whether the indicator gets a click handler.
 */
internal enum class AShareEventReminder(
    val id: String,
    @StringRes val shortStringRes: Int,
    @StringRes val fullStringRes: Int,
    val isDividend: Boolean = false,
) {
    NEW_LISTING(
        "N",
        SR.strings.event_reminder_a_new_listing_short.resourceId,
        SR.strings.event_reminder_a_new_listing.resourceId,
    ),
    EX_DATE_1(
        "XR",
        SR.strings.event_reminder_a_ex_date1_short.resourceId,
        SR.strings.event_reminder_a_ex_date1.resourceId,
        isDividend = true,
    ),
    EX_DATE_2(
        "XD",
        SR.strings.event_reminder_a_ex_date2_short.resourceId,
        SR.strings.event_reminder_a_ex_date2.resourceId,
        isDividend = true,
    ),
    EX_DATE_3(
        "DR",
        SR.strings.event_reminder_a_ex_date3_short.resourceId,
        SR.strings.event_reminder_a_ex_date3.resourceId,
        isDividend = true,
    ),
    TRANSFER(
        "PT",
        SR.strings.event_reminder_a_transfer_short.resourceId,
        SR.strings.event_reminder_a_transfer.resourceId,
    ),
    /**
     * The four risk entries share the same two string resources, so they differ only in their id.
     */
    RISK_1(
        "S*ST",
        SR.strings.event_reminder_a_risk_short.resourceId,
        SR.strings.event_reminder_a_risk.resourceId,
    ),
    RISK_2(
        "SST",
        SR.strings.event_reminder_a_risk_short.resourceId,
        SR.strings.event_reminder_a_risk.resourceId,
    ),
    RISK_3(
        "*ST",
        SR.strings.event_reminder_a_risk_short.resourceId,
        SR.strings.event_reminder_a_risk.resourceId,
    ),
    RISK_4(
        "ST",
        SR.strings.event_reminder_a_risk_short.resourceId,
        SR.strings.event_reminder_a_risk.resourceId,
    ),
    REFORMING(
        "S",
        SR.strings.event_reminder_a_reforming_short.resourceId,
        SR.strings.event_reminder_a_reforming.resourceId,
    ),
    NEW_RISK(
        "NST",
        SR.strings.event_reminder_a_new_risk_short.resourceId,
        SR.strings.event_reminder_a_new_risk.resourceId,
    ),
    DELIST(
        "退市",
        SR.strings.event_reminder_a_delist_short.resourceId,
        SR.strings.event_reminder_a_delist.resourceId,
    )
    ;

    /**
     * isShort selects shortStringRes, otherwise fullStringRes, and the text is loaded through the
     * given context's resources.
     */
    fun getString(
        context: Context,
        isShort: Boolean,
    ) = context.getString(if (isShort) shortStringRes else fullStringRes)

    /**
     * EventReminderUtil calls fromKey from this resolver with a safe call, so an id that resolves
     * to nothing yields no reminder there.
     */
    companion object : EnumResolver<String, AShareEventReminder> by enumResolverUsingLinearSearch(AShareEventReminder::id)
}
