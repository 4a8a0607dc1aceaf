/*
 * Builds the ordered list of indicator chips for a quote from trading-status flags, price
 * extremes, an event status and a financial-status flag. Both public builders run the same steps.
 * getHighLow compares the current high and low with the 52-week and monthly references,
 * EventReminderUtil turns the event status into at most one reminder, and addFinStatus appends the
 * financial-status chip last. createQuoteAndEventReminders lets the first active status flag
 * replace everything else, while the quote-page variant stacks every active status ahead of the
 * rest.
 */
package com.talrotia.app.utrade.util.quote

import android.content.Context
import com.talrotia.app.utrade.compose.chip.IQuoteIndicator

object QuoteIndicatorUtil {
    /**
     * The flags are checked in the order listed-today, suspended, isVcmStatusOn. The first one
     * that is true returns a single chip and skips the high/low, event and financial-status chips
     * entirely. For example, isSuspended and isVcmStatusOn both true gives only the suspend chip.
     */
    fun createQuoteAndEventReminders(
        context: Context,
        isListedToday: Boolean,
        isSuspended: Boolean,
        isVcmStatusOn: Boolean,
        isFinStatusOn: Boolean,
        high: Double? = null,
        w52High: Double? = null,
        mthHigh: Double? = null,
        low: Double? = null,
        w52Low: Double? = null,
        mthLow: Double? = null,
        eventStatus: String? = null,
        isHK: Boolean = true,
        countLimit: Boolean = false,
        isShort: Boolean = true,
        onDividendClick: (() -> Unit)? = null,
        isGreenUp: Boolean = true
    ): List<IQuoteIndicator> {
        return if (isListedToday) {
            listOf ( if (isShort) IQuoteIndicator.ListedTodayIndicatorDataShort else IQuoteIndicator.ListedTodayIndicatorData)
        } else if (isSuspended) {
            listOf(IQuoteIndicator.SuspendIndicatorData)
        } else if (isVcmStatusOn) {
            listOf(IQuoteIndicator.VcmIndicatorData)
        } else {
            val highLow = getHighLow(
                high=high,
                w52High = w52High,
                mthHigh = mthHigh,
                low = low,
                w52Low = w52Low,
                mthLow = mthLow,
                countLimit = countLimit,
                isGreenUp = isGreenUp
            )
            val eventReminder = EventReminderUtil.getEventReminderData(
                context = context,
                isHK = isHK,
                event = eventStatus,
                isShort = isShort,
                onDividendClick = onDividendClick
            )
            if (eventReminder == null) {
                // The financial-status chip is added in its short form here whatever isShort is,
                // and it sits after any event reminder.
                addFinStatus(highLow, isFinStatusOn, true)
            } else {
                addFinStatus(highLow+eventReminder,isFinStatusOn,true)
            }
        }
    }

    /**
     * Status flags do not short-circuit here. Every true flag adds its chip in the order
     * listed-today, suspended, isVcmStatusOn, isPosStatusOn, isCasStatusOn, followed by the
     * high/low chips, the event reminder and the full-length financial-status chip.
     */
    fun createQuoteAndEventRemindersForQuotePage(
        context: Context,
        isListedToday: Boolean,
        isSuspended: Boolean,
        isVcmStatusOn: Boolean,
        isCasStatusOn: Boolean,
        isPosStatusOn: Boolean,
        isFinStatusOn: Boolean,
        high: Double? = null,
        w52High: Double? = null,
        mthHigh: Double? = null,
        low: Double? = null,
        w52Low: Double? = null,
        mthLow: Double? = null,
        eventStatus: String? = null,
        isHK: Boolean = true,
        countLimit: Boolean = false,
        isShort: Boolean = true,
        onDividendClick: (() -> Unit)? = null,
        isGreenUp: Boolean = true
    ): List<IQuoteIndicator> {
        val list = mutableListOf<IQuoteIndicator>()
        if (isListedToday) {
            list.add( if (isShort) IQuoteIndicator.ListedTodayIndicatorDataShort else IQuoteIndicator.ListedTodayIndicatorData)
        }
        if (isSuspended) {
            list.add(IQuoteIndicator.SuspendIndicatorData)
        }
        if (isVcmStatusOn) {
            list.add(IQuoteIndicator.VcmIndicatorData)
        }
        if (isPosStatusOn) {
            list.add(IQuoteIndicator.PosIndicatorData)
        }
        if (isCasStatusOn) {
            list.add(IQuoteIndicator.CasIndicatorData)
        }
        val highLow = getHighLow(
            high=high,
            w52High = w52High,
            mthHigh = mthHigh,
            low = low,
            w52Low = w52Low,
            mthLow = mthLow,
            countLimit = countLimit,
            isGreenUp = isGreenUp
        )
        val eventReminder = EventReminderUtil.getEventReminderData(
            context = context,
            isHK = isHK,
            event = eventStatus,
            isShort = isShort,
            onDividendClick = onDividendClick
        )
        return if (eventReminder == null) {
            addFinStatus(list + highLow, isFinStatusOn, false)
        } else {
            addFinStatus(list + highLow + eventReminder, isFinStatusOn, false)
        }
    }

    /**
     * Returns zero to two chips, with the high before the low. For example, high 10 over w52High 9
     * and low 1 under w52Low 2 yields the 52-week high and 52-week low chips, or only the 52-week
     * high when countLimit is true.
     */
    private fun getHighLow(
        high: Double? = null,
        w52High: Double? = null,
        mthHigh: Double? = null,
        low: Double? = null,
        w52Low: Double? = null,
        mthLow: Double? = null,
        countLimit: Boolean = false,
        isGreenUp: Boolean = true
    ): List<IQuoteIndicator> {
        val list = mutableListOf<IQuoteIndicator>()
        getHigh(high, w52High, mthHigh, isGreenUp = isGreenUp)?.let { list.add(it) }
        // With countLimit, a high indicator suppresses the low one
        if (countLimit && list.isNotEmpty()) {
            return list
        }
        getLow(low, w52Low, mthLow, isGreenUp = isGreenUp)?.let { list.add(it) }
        return list
    }

    /**
     * The 52-week check wins, and the monthly check runs only when there is no new 52-week high.
     * For example, high 10, w52High 12 and mthHigh 9 give a month-high chip.
     */
    private fun getHigh(high: Double? = null, w52High: Double? = null, mthHigh: Double? = null, isGreenUp: Boolean = true): IQuoteIndicator? {
        return getW52High(high, w52High, isGreenUp) ?: getMthHigh(high, mthHigh, isGreenUp)
    }

    private fun getW52High(high: Double? = null, w52h: Double? = null, isGreenUp: Boolean = true) : IQuoteIndicator.Week52HighIndicatorData? {
        // A null or NaN on either side means no chip. The comparison is strict, so a high equal to
        // the 52-week reference does not count.
        return if (high?.takeUnless { it.isNaN() } != null && w52h?.takeUnless { it.isNaN() } != null && high > w52h) {
            IQuoteIndicator.Week52HighIndicatorData(isGreenUp)
        } else {
            null
        }
    }
    private fun getMthHigh(high: Double? = null, mthHigh: Double? = null, isGreenUp: Boolean = true): IQuoteIndicator.MonthHighIndicatorData? {
        return if (high?.takeUnless { it.isNaN() } != null && mthHigh?.takeUnless { it.isNaN() } != null && high > mthHigh) {
            IQuoteIndicator.MonthHighIndicatorData(isGreenUp)
        } else {
            null
        }
    }

    /**
     * Works like getHigh but for lows: a 52-week low takes precedence over a monthly low, and each
     * check uses a strict less-than with the same null and NaN guards.
     */
    private fun getLow(low: Double? = null, w52Low: Double? = null, mthLow: Double? = null, isGreenUp: Boolean = true): IQuoteIndicator? {
        return getW52Low(low, w52Low, isGreenUp) ?: getMthLow(low, mthLow, isGreenUp)
    }

    private fun getW52Low(low: Double? = null, w52Low: Double? = null, isGreenUp: Boolean = true): IQuoteIndicator.Week52LowIndicatorData? {
        return if (low?.takeUnless { it.isNaN() } != null && w52Low?.takeUnless { it.isNaN() } != null && low < w52Low) {
            IQuoteIndicator.Week52LowIndicatorData(isGreenUp)
        } else {
            null
        }
    }

    private fun getMthLow(low: Double? = null, mthLow: Double? = null, isGreenUp: Boolean = true): IQuoteIndicator.MonthLowIndicatorData? {
        return if (low?.takeUnless { it.isNaN() } != null && mthLow?.takeUnless { it.isNaN() } != null && low < mthLow) {
            IQuoteIndicator.MonthLowIndicatorData(isGreenUp)
        } else {
            null
        }
    }

    /**
     * Returns a new list with the chip appended last and leaves the input unchanged; with
     * isFinStatusOn false the given list is returned as is.
     */
    private fun addFinStatus(list: List<IQuoteIndicator>, isFinStatusOn: Boolean, isShort: Boolean): List<IQuoteIndicator> {
        return if (isFinStatusOn) {
            list + (if (isShort) IQuoteIndicator.FinancialStatusIndicatorDataShort else IQuoteIndicator.FinancialStatusIndicatorData)
        } else {
            list
        }
    }
}
