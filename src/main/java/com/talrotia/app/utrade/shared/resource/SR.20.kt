package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * R is used unqualified and has no import, so the generated resource class must sit in this same
 * package. Moving this file or changing the resource namespace breaks every entry below.
 */
object SR {

    /**
     * Each property wraps an Android string id as a StringResource for shared code. Property names
     * match the resource names, so a rename must change both the strings XML and this line, or the
     * build fails.
     */
    object strings : ResourceContainer<StringResource> {
        //Login tfa hint
        val login_tfa_token_no_token_software = StringResource(R.string.login_tfa_token_no_token_software)
        val login_tfa_token_beforeexpiry = StringResource(R.string.login_tfa_token_beforeexpiry)
        val login_tfa_token_afterexpiry = StringResource(R.string.login_tfa_token_afterexpiry)
        val login_tfa_token_invalidOTP = StringResource(R.string.login_tfa_token_invalidOTP)

        //Login tfa error
        val login_tfa_token_error_default = StringResource(R.string.login_tfa_token_error_default)
        /**
         * The number is part of the resource name. Supporting another code takes both a new string
         * resource and a new entry here.
         */
        val login_tfa_token_error_10000 = StringResource(R.string.login_tfa_token_error_10000)
        val login_tfa_token_error_10001 = StringResource(R.string.login_tfa_token_error_10001)


        /**
         * The suffix in these names is the interval length in minutes, so minute_60 is the
         * one-hour label.
         */
        val chart_interval_minute_1 = StringResource(R.string.chart_interval_minute_1)
        val chart_interval_minute_3 = StringResource(R.string.chart_interval_minute_3)
        val chart_interval_minute_5 = StringResource(R.string.chart_interval_minute_5)
        val chart_interval_minute_15 = StringResource(R.string.chart_interval_minute_15)
        val chart_interval_minute_30 = StringResource(R.string.chart_interval_minute_30)
        val chart_interval_minute_60 = StringResource(R.string.chart_interval_minute_60)
        val chart_interval_day = StringResource(R.string.chart_interval_day)
        val chart_interval_week = StringResource(R.string.chart_interval_week)
        val chart_interval_month = StringResource(R.string.chart_interval_month)

        val chart_setting_shape = StringResource(R.string.chart_setting_shape)
        val chart_setting_technical_indicators = StringResource(R.string.chart_setting_technical_indicators)
        val chart_setting_technical_indicators_main_title = StringResource(R.string.chart_setting_technical_indicators_main_title)

        val chart_setting_technical_indicators_sub_title = StringResource(R.string.chart_setting_technical_indicators_sub_title)

        val chart_setting_setup = StringResource(R.string.chart_setting_setup)
        val chart_setting_setup_reset = StringResource(R.string.chart_setting_setup_reset)

        val chart_OHLC_open = StringResource(R.string.chart_OHLC_open)
        val chart_OHLC_high = StringResource(R.string.chart_OHLC_high)
        val chart_OHLC_low = StringResource(R.string.chart_OHLC_low)
        val chart_OHLC_close = StringResource(R.string.chart_OHLC_close)

        val chart_alert_maxTI_selected = StringResource(R.string.chart_alert_maxTI_selected)

        val chart_quote_change = StringResource(R.string.chart_quote_change)
        val chart_quote_perchange = StringResource(R.string.chart_quote_perchange)
        val chart_quote_open = StringResource(R.string.chart_quote_open)
        val chart_quote_high = StringResource(R.string.chart_quote_high)
        val chart_quote_low = StringResource(R.string.chart_quote_low)
        val chart_quote_preclose = StringResource(R.string.chart_quote_preclose)
        val chart_quote_qty = StringResource(R.string.chart_quote_qty)
        val chart_quote_turnover = StringResource(R.string.chart_quote_turnover)
        val chart_quote_transno = StringResource(R.string.chart_quote_transno)
        val chart_quote_volume = StringResource(R.string.chart_quote_volume)
        val chart_quote_mthHigh = StringResource(R.string.chart_quote_mthHigh)
        val chart_quote_mthLow = StringResource(R.string.chart_quote_mthLow)
        val chart_quote_52wkHigh = StringResource(R.string.chart_quote_52wkHigh)
        val chart_quote_52wkLow = StringResource(R.string.chart_quote_52wkLow)

        val chart_quote_button = StringResource(R.string.chart_quote_button)

        val price_alert_header = StringResource(R.string.price_alert_header)
        val price_alert_type = StringResource(R.string.price_alert_type)
        val price_alert_nominal = StringResource(R.string.price_alert_nominal)
        val price_alert_change = StringResource(R.string.price_alert_change)
        val price_alert_per_change = StringResource(R.string.price_alert_per_change)
        val price_alert_bid = StringResource(R.string.price_alert_bid)
        val price_alert_ask = StringResource(R.string.price_alert_ask)

    }

}
