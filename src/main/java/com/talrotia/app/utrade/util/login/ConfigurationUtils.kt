/*
 * Holds quote permission state for four markets as singleton objects that share one interface,
 * each with a default and a mutable current type. QuotationRight snapshots the HK, US and SZ
 * current types, but not SH. The top-level reset restores all four markets, optionally setting SH
 * and SZ to CCOG. Through their own resets it also clears the US trade flag and the SH web
 * streaming flag.
 */
package com.talrotia.app.utrade.util.login

object ConfigurationUtils {
    /**
     * quoteType defaults to an alias whose getter and setter go straight to currentQuoteType, so
     * implementers only store currentQuoteType.
     */
    interface IConfiguration<T> {
        val defaultQuoteType: T
        var currentQuoteType: T
        var quoteType: T
            get() = currentQuoteType
            set(value) { currentQuoteType = value }
        fun reset(quoteType: T? = null)
    }

    data class QuotationRight(
        val hkRight: HK.HKQuoteType,
        val usRight: US.USQuoteType,
        val aRight: SZ.SZQuoteType
    )

    object HK : IConfiguration<HK.HKQuoteType> {
        override val defaultQuoteType: HKQuoteType = HKQuoteType.DLSS
        override var currentQuoteType: HKQuoteType = defaultQuoteType
        /**
         * Only MobileLevy and Streaming carry true for streaming. The JvmName keeps the function's
         * JVM name apart from the property getter isStreamingRight().
         */
        enum class HKQuoteType(val isStreamingRight: Boolean = false) {
            DLSS(false), RTSS(false),
            MobileLevy(true), Streaming(true);
            @JvmName("isStreamingRightNow") fun isStreamingRight(): Boolean = isStreamingRight
        }
        /**
         * Writes through the quoteType alias, which updates currentQuoteType; a null argument
         * falls back to DLSS.
         */
        override fun reset(quoteType: HKQuoteType?) {
            HK.quoteType = quoteType ?: HKQuoteType.DLSS
        }
    }

    object US : IConfiguration<US.USQuoteType> {
        override val defaultQuoteType: USQuoteType = USQuoteType.DLSS
        override var currentQuoteType: USQuoteType = defaultQuoteType
        enum class USQuoteType(val isStreamingRight: Boolean = false) {
            DLSS(false), Streaming(true);
            @JvmName("isStreamingRightNow") fun isStreamingRight(): Boolean = isStreamingRight
        }

        var isAllowUSTrade: Boolean = false

        /**
         * Also clears isAllowUSTrade, so trade permission must be granted again after every reset.
         */
        override fun reset(quoteType: USQuoteType?) {
            currentQuoteType = quoteType ?: USQuoteType.DLSS
            isAllowUSTrade = false
        }
    }

    object SZ : IConfiguration<SZ.SZQuoteType> {
        override val defaultQuoteType: SZQuoteType = SZQuoteType.None
        override var currentQuoteType: SZQuoteType = defaultQuoteType
        enum class SZQuoteType {
            None, CCOG
        }
        override fun reset(quoteType: SZQuoteType?) {
            currentQuoteType = quoteType ?: SZQuoteType.None
        }
    }

    object SH : IConfiguration<SH.SHQuoteType> {
        override val defaultQuoteType: SHQuoteType = SHQuoteType.None
        override var currentQuoteType: SHQuoteType = defaultQuoteType
        enum class SHQuoteType {
            None, CCOG
        }
        override fun reset(quoteType: SHQuoteType?) {
            currentQuoteType = quoteType ?: SHQuoteType.None
            // Clears the web streaming flag along with the quote type.
            isSHWebStreaming = false
        }
        var isSHWebStreaming: Boolean = false
    }

    /**
     * Builds a new snapshot on each call; the property below delegates here, so every read
     * reflects the current state.
     */
    fun getCurrentQuotationRight() = QuotationRight(HK.currentQuoteType, US.currentQuoteType, SZ.currentQuoteType)
    val currentQuotationRight: QuotationRight
        @JvmName("currentQuotationRight") get() = getCurrentQuotationRight()

    /**
     * Example: reset(true) leaves HK at DLSS, SH and SZ at CCOG, and US at DLSS with trading
     * disallowed; reset() puts SH and SZ at None.
     */
    fun reset(needCCOG: Boolean = false) {
        HK.reset()
        SH.reset(if (needCCOG) SH.SHQuoteType.CCOG else SH.SHQuoteType.None)
        SZ.reset(if (needCCOG) SZ.SZQuoteType.CCOG else SZ.SZQuoteType.None)
        US.reset()
    }
}
