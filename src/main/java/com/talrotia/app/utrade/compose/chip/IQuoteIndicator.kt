/*
 * Quote indicator chips that each supply three SR color resource ids and a composable label. The
 * four high/low classes pick between text_up and text_down from their isGreenUp flag. The objects
 * carry fixed styling and a fixed localized label, while EventReminderData carries caller-supplied
 * text and an optional click callback. Consumers read the three color ids and call getString from
 * inside composition. Adding a chip means adding another implementation here with its own colors
 * and string.
 */
package com.talrotia.app.utrade.compose.chip

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * In every implementation, backgroundColor is surface_tertiary_1 and borderColor equals textColor.
 * Chips therefore differ only in their accent color and label.
 */
interface IQuoteIndicator {
    /**
     * These properties hold the resourceId of an SR color entry rather than a color value.
     */
    val backgroundColor: Int
    val borderColor: Int
    val textColor: Int
    @Composable
    fun getString(): String
    /**
     * For high markers, isGreenUp selects the up color. For example, Week52HighIndicatorData(true)
     * uses text_up for border and text, and Week52HighIndicatorData(false) uses text_down.
     */
    data class Week52HighIndicatorData(
        private val isGreenUp: Boolean
    ) : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int =
            if (isGreenUp) SR.colors.text_up.resourceId else SR.colors.text_down.resourceId
        override val textColor: Int =
            if (isGreenUp) SR.colors.text_up.resourceId else SR.colors.text_down.resourceId

        @Composable
        override fun getString(): String = SR.strings.quote_indicator_nhigh()
    }

    /**
     * This mirrors the high variant: isGreenUp true yields text_down and false yields text_up. A
     * 52-week low therefore always takes the opposite color to a 52-week high with the same flag.
     */
    data class Week52LowIndicatorData(
        private val isGreenUp: Boolean
    ) : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int =
            if (isGreenUp) SR.colors.text_down.resourceId else SR.colors.text_up.resourceId
        override val textColor: Int =
            if (isGreenUp) SR.colors.text_down.resourceId else SR.colors.text_up.resourceId

        @Composable
        override fun getString(): String = SR.strings.quote_indicator_nlow()
    }

    /**
     * This uses the same isGreenUp mapping as Week52HighIndicatorData, differing only in its short
     * one-month label.
     */
    data class MonthHighIndicatorData(
        private val isGreenUp: Boolean
    ) : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int =
            if (isGreenUp) SR.colors.text_up.resourceId else SR.colors.text_down.resourceId
        override val textColor: Int =
            if (isGreenUp) SR.colors.text_up.resourceId else SR.colors.text_down.resourceId

        @Composable
        override fun getString(): String = SR.strings.quote_indicator_1mh_short()
    }

    /**
     * This uses the same inverted mapping as Week52LowIndicatorData, with the short one-month low
     * label.
     */
    data class MonthLowIndicatorData(
        private val isGreenUp: Boolean
    ) : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int =
            if (isGreenUp) SR.colors.text_down.resourceId else SR.colors.text_up.resourceId
        override val textColor: Int =
            if (isGreenUp) SR.colors.text_down.resourceId else SR.colors.text_up.resourceId

        @Composable
        override fun getString(): String = SR.strings.quote_indicator_1ml_short()
    }

    /**
     * This is a singleton with the same blue styling as FinancialStatusIndicatorDataShort. Only
     * the string resource differs, so choosing between them is purely a label-length decision.
     */
    data object FinancialStatusIndicatorData : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int = SR.colors.accent_blue.resourceId
        override val textColor: Int = SR.colors.accent_blue.resourceId

        @Composable
        override fun getString(): String =  SR.strings.event_reminder_us_financial_status()
    }

    /**
     * This shares its orange styling with ListedTodayIndicatorDataShort. Only the label resource
     * differs.
     */
    data object ListedTodayIndicatorData : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int = SR.colors.accent_orange.resourceId
        override val textColor: Int = SR.colors.accent_orange.resourceId

        @Composable
        override fun getString(): String =  SR.strings.event_reminder_a_new_listing()
    }

    data object FinancialStatusIndicatorDataShort : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int = SR.colors.accent_blue.resourceId
        override val textColor: Int = SR.colors.accent_blue.resourceId

        @Composable
        override fun getString(): String =  SR.strings.event_reminder_us_financial_status_short()
    }

    data object ListedTodayIndicatorDataShort : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int = SR.colors.accent_orange.resourceId
        override val textColor: Int = SR.colors.accent_orange.resourceId

        @Composable
        override fun getString(): String =  SR.strings.event_reminder_a_new_listing_short()
    }

    /**
     * The label is the caller's text returned unchanged, with no resource lookup. Because this is
     * a data class, equality compares text and onClick. Two reminders with the same text but
     * different lambda instances are usually not equal, which matters wherever chips are compared
     * or used as keys.
     */
    data class EventReminderData(
        private val text: String,
        val onClick: (() -> Unit)? = null
    ) : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        /**
         * Border and text both use event_reminder_default_background_color, so the chip has one
         * accent like the others.
         */
        override val borderColor: Int = SR.colors.event_reminder_default_background_color.resourceId
        override val textColor: Int = SR.colors.event_reminder_default_background_color.resourceId

        @Composable
        override fun getString(): String = text
    }

    /**
     * CasIndicatorData, PosIndicatorData and VcmIndicatorData all use neutral text_primary styling
     * and differ only in their short label.
     */
    data object CasIndicatorData : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int = SR.colors.text_primary.resourceId
        override val textColor: Int = SR.colors.text_primary.resourceId

        @Composable
        override fun getString(): String = SR.strings.quote_indicator_cas_short()
    }

    /**
     * SuspendIndicatorData is the only chip styled with accent_brand_secondary.
     */
    data object SuspendIndicatorData : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int = SR.colors.accent_brand_secondary.resourceId
        override val textColor: Int = SR.colors.accent_brand_secondary.resourceId

        @Composable
        override fun getString(): String = SR.strings.quote_indicator_suspend()
    }

    data object PosIndicatorData : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int = SR.colors.text_primary.resourceId
        override val textColor: Int = SR.colors.text_primary.resourceId

        @Composable
        override fun getString(): String = SR.strings.quote_indicator_pos_short()
    }

    data object VcmIndicatorData : IQuoteIndicator {
        override val backgroundColor: Int = SR.colors.surface_tertiary_1.resourceId
        override val borderColor: Int = SR.colors.text_primary.resourceId
        override val textColor: Int = SR.colors.text_primary.resourceId

        @Composable
        override fun getString(): String = SR.strings.quote_indicator_vcm_short()
    }
}
