/*
 * Picks the badge style shown for a market's quote permission. Each style pairs a color resource
 * id and an icon resource id from SR with a label that is read only during composition. The
 * companion factories take the Shanghai, Shenzhen, Hong Kong or US quote type and return one
 * style. The Small factories choose the short labels wherever a short one exists.
 */
package com.talrotia.app.utrade.compose.chip

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.app.utrade.util.login.ConfigurationUtils.SH.SHQuoteType
import com.talrotia.app.utrade.util.login.ConfigurationUtils.SZ.SZQuoteType
import com.talrotia.app.utrade.util.login.ConfigurationUtils.US.USQuoteType

/**
 * color and drawableRes hold resourceId values from SR, so they are ids to be resolved, not packed
 * colors or drawables.
 */
sealed class QuotationStatusChipStyle(val color: Int, val drawableRes: Int) {

    /**
     * Composable so each subclass can read its localized label from SR while the UI is being
     * composed.
     */
    @Composable
    abstract fun getText(): String

    data object DELAYED_15_MIN : QuotationStatusChipStyle(
        SR.colors.accent_brand_secondary.resourceId,
        SR.images.time_line.drawableResId,
    ) {
        @Composable
        override fun getText(): String =
            SR.strings.quotation_mode_badge_delayed_15min()
    }

    data object DELAYED_15_MIN_SMALL : QuotationStatusChipStyle(
        SR.colors.accent_brand_secondary.resourceId,
        SR.images.time_line.drawableResId,
    ) {
        @Composable
        override fun getText(): String =
            SR.strings.quotation_mode_badge_delayed_15min_short()
    }

    data object REAL_TIME : QuotationStatusChipStyle(
        SR.colors.accent_brand_blue.resourceId,
        SR.images.flashlight_line.drawableResId,
    ) {
        @Composable
        override fun getText(): String =
            SR.strings.quotation_mode_badge_real_time()
    }

    data object REAL_TIME_SMALL : QuotationStatusChipStyle(
        SR.colors.accent_brand_blue.resourceId,
        SR.images.flashlight_line.drawableResId,
    ) {
        @Composable
        override fun getText(): String =
            SR.strings.quotation_mode_badge_real_time_short()
    }

    /**
     * A data class rather than an object because it carries quoteCount; two instances with the
     * same count compare equal.
     */
    data class REAL_TIME_WITH_COUNT(val quoteCount: String?) : QuotationStatusChipStyle(
        SR.colors.accent_brand_blue.resourceId,
        SR.images.flashlight_line.drawableResId,
    ) {
        /**
         * For a count of "12" the label is the real-time text, a space, the click text, a space
         * and "12"; a null count ends it with "--" instead.
         */
        @Composable
        override fun getText(): String =
            buildString {
                append(SR.strings.quotation_mode_badge_real_time())
                append(" ")
                append(SR.strings.quotation_mode_badge_real_time_click())
                append(" ")
                append(quoteCount ?: "--")
            }
    }

    data object STREAMING : QuotationStatusChipStyle(
        SR.colors.accent_brand_blue.resourceId,
        SR.images.flashlight_line.drawableResId,
    ) {
        @Composable
        override fun getText(): String =
            SR.strings.quotation_mode_badge_streaming()
    }

    companion object {
        /**
         * The when has no else branch, so any new SHQuoteType value fails to compile until it is
         * mapped here.
         */
        fun fromQuotationRightSh(right: SHQuoteType) = when (right) {
            SHQuoteType.None -> DELAYED_15_MIN
            SHQuoteType.CCOG -> REAL_TIME
        }

        fun fromQuotationRightShSmall(right: SHQuoteType) = when (right) {
            SHQuoteType.None -> DELAYED_15_MIN_SMALL
            SHQuoteType.CCOG -> REAL_TIME_SMALL
        }

        /**
         * Shenzhen maps exactly like Shanghai: None means delayed, CCOG means real time.
         */
        fun fromQuotationRightSz(right: SZQuoteType) = when (right) {
            SZQuoteType.None -> DELAYED_15_MIN
            SZQuoteType.CCOG -> REAL_TIME
        }

        fun fromQuotationRightSzSmall(right: SZQuoteType) = when (right) {
            SZQuoteType.None -> DELAYED_15_MIN_SMALL
            SZQuoteType.CCOG -> REAL_TIME_SMALL
        }

        fun fromQuotationRightHk(right: HKQuoteType) = when (right) {
            HKQuoteType.DLSS -> DELAYED_15_MIN
            HKQuoteType.RTSS -> REAL_TIME
            // MobileLevy and Streaming share STREAMING, which has no small variant, so the Small
            // factories return it too.
            HKQuoteType.MobileLevy, HKQuoteType.Streaming -> STREAMING
        }

        fun fromQuotationRightHkSmall(right: HKQuoteType) = when (right) {
            HKQuoteType.DLSS -> DELAYED_15_MIN_SMALL
            HKQuoteType.RTSS -> REAL_TIME_SMALL
            HKQuoteType.MobileLevy, HKQuoteType.Streaming -> STREAMING
        }

        /**
         * Only RTSS uses the count. The count "007" is normalized to "7", and "abc" becomes null,
         * which shows as "--".
         */
        fun fromQuotationRightHkWithQuoteCount(
            right: HKQuoteType,
            quoteCount: String?,
        ) = when (right) {
            HKQuoteType.DLSS -> DELAYED_15_MIN
            // A missing or non-numeric count is passed on as null
            HKQuoteType.RTSS -> REAL_TIME_WITH_COUNT(quoteCount?.toIntOrNull()?.toString())
            HKQuoteType.MobileLevy, HKQuoteType.Streaming -> STREAMING
        }

        /**
         * US has no real-time case: DLSS maps to delayed and Streaming maps to STREAMING.
         */
        fun fromQuotationRightUs(right: USQuoteType) = when (right) {
            USQuoteType.DLSS -> DELAYED_15_MIN
            USQuoteType.Streaming -> STREAMING
        }

        fun fromQuotationRightUsSmall(right: USQuoteType) = when (right) {
            USQuoteType.DLSS -> DELAYED_15_MIN_SMALL
            USQuoteType.Streaming -> STREAMING
        }
    }
}
