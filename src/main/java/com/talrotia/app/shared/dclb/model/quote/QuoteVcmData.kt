/*
 * Parses VCM records into QuoteVcmData, either from a string of '#'-separated records with
 * '|'-separated fields or from a VcmTriggerQueue. Parsed records are deduplicated by sequence
 * number and sorted latest start first; the first item with a true indicator becomes the active
 * one.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.nsscore.context.storage.model.VcmTriggerQueue
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class QuoteVcmData(
    val items: List<QuoteVcmItemData> = emptyList(),
) {
    val activeItem: QuoteVcmItemData?
        get() = items.firstOrNull { it.indicator == true }

    /**
     * Compares with ==, so any item equal to the active one is left out of history, not only that
     * same instance.
     */
    val historyItems: List<QuoteVcmItemData>
        get() = items.filterNot { it == activeItem }

    val isActive: Boolean
        get() = items.any { it.indicator == true }
}

private val vcmTimezone = TimeZone.getTimeZone("GMT+08:00")

private val vcmDateFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA).apply {
    timeZone = vcmTimezone
}


fun String.formatQuoteVcmData(): QuoteVcmData {
    val list = split("#").mapNotNull { it.formatQuoteVcmItemData() }
    val map = hashMapOf<String, QuoteVcmItemData>()
    for (item in list) {
        // A later record with the same sequence number replaces the earlier one; records with an
        // empty sequence number are dropped.
        if (!item.seqNumber.isNullOrEmpty()) {
            map[item.seqNumber] = item
        }
    }
    return QuoteVcmData(
        // Latest start time first
        items = map.values.sortedWith { o1, o2 ->
            val date1 = o1.startTime?.let { vcmDateFormat.parse(it) }
            val date2 = o2.startTime?.let { vcmDateFormat.parse(it) }
            // Arguments are swapped to sort in descending order; compareValues ranks null lowest,
            // so items without a start time go last.
            return@sortedWith compareValues(date2, date1)
        }
    )
}

private fun String.formatQuoteVcmItemData(): QuoteVcmItemData? {
    return try {
        val fields = this.split("|")
        // Fields 0 to 5 are required; field 6 is optional, and without it the indicator is false.
        if (fields.size < 6) {
            return null
        }
        // This parse only checks the start time's format: a malformed time throws, and the catch
        // drops the record.
        fields.getOrNull(1)?.let { vcmDateFormat.parse(it) }
        QuoteVcmItemData(
            seqNumber = fields.getOrNull(0) ?: throw Exception("Null seqNumber"),
            startTime = fields.getOrNull(1),
            endTime = fields.getOrNull(2),
            refPrice = fields.getOrNull(3)?.toDoubleOrNull(),
            lowerPriceLimit = fields.getOrNull(4)?.toDoubleOrNull(),
            upperPriceLimit = fields.getOrNull(5)?.toDoubleOrNull(),
            indicator = fields.getOrNull(6) == "1",
            isValid = true
        )
    } catch (e: Throwable) {
        null
    }
}

/**
 * Queue records are neither deduplicated nor sorted here, and every item has isValid set to false.
 */
fun VcmTriggerQueue.toQuoteVcmData(): QuoteVcmData {
    return QuoteVcmData(
        items = records.map { data ->
            QuoteVcmItemData(
                seqNumber = data.seqNo.toString(),
                startTime = data.startTime,
                endTime = data.endTime,
                refPrice = data.referencePrice,
                lowerPriceLimit = data.lowerPriceLimit,
                upperPriceLimit = data.upperPriceLimit,
                indicator = data.indicator,
                isValid = false,
            )
        }
    )
}
