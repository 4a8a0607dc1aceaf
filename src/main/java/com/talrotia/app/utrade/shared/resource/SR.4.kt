package com.talrotia.app.utrade.shared.resource

import androidx.annotation.Keep
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * The nested objects are deliberately lowercase (images, strings), which breaks the usual class
 * naming rule, so that warning is silenced for this file only.
 */
@Suppress("ClassName")
@Keep
object SR {
    @Keep
    object images : ResourceContainer<ImageResource> {
       
        
        @Keep
         val quote_overlay_financials: ImageResource = ImageResource(R.drawable.quote_overlay_financials)
        @Keep
         val filter_line: ImageResource = ImageResource(R.drawable.filter_line)
        @Keep
         val promotion: ImageResource = ImageResource(R.drawable.promotion)
        @Keep
         val arrow_up_s_line: ImageResource = ImageResource(R.drawable.arrow_up_s_line)
        @Keep
         val arrow_down_s_fill: ImageResource = ImageResource(R.drawable.arrow_down_s_fill)
        @Keep
         val apps_line: ImageResource = ImageResource(R.drawable.apps_line)
        @Keep
         val circle_flag_australia: ImageResource = ImageResource(R.drawable.circle_flag_australia)
        @Keep
         val more_2_line: ImageResource = ImageResource(R.drawable.more_2_line)
        @Keep
         val hand_coin_line: ImageResource = ImageResource(R.drawable.hand_coin_line)
        @Keep
         val circle_flag_switzerland: ImageResource = ImageResource(R.drawable.circle_flag_switzerland)
        @Keep
         val checkbox_fill: ImageResource = ImageResource(R.drawable.checkbox_fill)
        @Keep
         val utrade: ImageResource = ImageResource(R.drawable.utrade)
        @Keep
         val circle_flag_china: ImageResource = ImageResource(R.drawable.circle_flag_china)
        @Keep
         val mail_line: ImageResource = ImageResource(R.drawable.mail_line)
        @Keep
         val login_box_fill: ImageResource = ImageResource(R.drawable.login_box_fill)
        @Keep
         val bar_chart_box_line: ImageResource = ImageResource(R.drawable.bar_chart_box_line)
        @Keep
         val blank: ImageResource = ImageResource(R.drawable.blank)
        @Keep
         val wallet_3_line: ImageResource = ImageResource(R.drawable.wallet_3_line)
        @Keep
         val briefcase_line: ImageResource = ImageResource(R.drawable.briefcase_line)
        @Keep
         val cash_icon_edda: ImageResource = ImageResource(R.drawable.cash_icon_edda)
        @Keep
         val add_box_fill: ImageResource = ImageResource(R.drawable.add_box_fill)
        @Keep
         val alarm_warning_line: ImageResource = ImageResource(R.drawable.alarm_warning_line)
        @Keep
         val eye_off_line: ImageResource = ImageResource(R.drawable.eye_off_line)
        @Keep
         val earth_fill: ImageResource = ImageResource(R.drawable.earth_fill)
        @Keep
         val funds_line: ImageResource = ImageResource(R.drawable.funds_line)
        @Keep
         val vip_crown_2_line_3: ImageResource = ImageResource(R.drawable.vip_crown_2_line_3)
        @Keep
         val vip_crown_2_line_2: ImageResource = ImageResource(R.drawable.vip_crown_2_line_2)
        /**
         * The Kotlin name keeps "CNY" uppercase, but Android resource names must be lowercase, so
         * the drawable is edda_flag_cny. Renaming either side on its own breaks the link.
         */
        @Keep
         val edda_flag_CNY: ImageResource = ImageResource(R.drawable.edda_flag_cny)
        @Keep
         val instagram: ImageResource = ImageResource(R.drawable.instagram)
        @Keep
         val pie_chart_line: ImageResource = ImageResource(R.drawable.pie_chart_line)
        @Keep
         val time_line: ImageResource = ImageResource(R.drawable.time_line)
        @Keep
         val favorite_24px: ImageResource = ImageResource(R.drawable.favorite_24px)
        @Keep
         val background_dark: ImageResource = ImageResource(R.drawable.background_dark)
        @Keep
         val information_fill: ImageResource = ImageResource(R.drawable.information_fill)
        @Keep
         val vip_crown_2_line_1: ImageResource = ImageResource(R.drawable.vip_crown_2_line_1)
        @Keep
         val question_line: ImageResource = ImageResource(R.drawable.question_line)
        @Keep
         val cash_icon_other: ImageResource = ImageResource(R.drawable.cash_icon_other)
        @Keep
         val close_line: ImageResource = ImageResource(R.drawable.close_line)
        @Keep
         val agent: ImageResource = ImageResource(R.drawable.agent)
        /**
         * Same case split as edda_flag_CNY: property edda_flag_HKD maps to drawable edda_flag_hkd.
         */
        @Keep
         val edda_flag_HKD: ImageResource = ImageResource(R.drawable.edda_flag_hkd)
        @Keep
         val ic_twotone_sort: ImageResource = ImageResource(R.drawable.ic_twotone_sort)
        @Keep
         val create_24px: ImageResource = ImageResource(R.drawable.create_24px)
        @Keep
         val money_dollar_circle_line: ImageResource = ImageResource(R.drawable.money_dollar_circle_line)
        /**
         * This is a separate drawable from question_line, not an alias. Both are listed in
         * values().
         */
        @Keep
         val question_line_1: ImageResource = ImageResource(R.drawable.question_line_1)
        @Keep
         val bank_line: ImageResource = ImageResource(R.drawable.bank_line)
        @Keep
         val mask_letters: ImageResource = ImageResource(R.drawable.mask_letters)
        @Keep
         val share_forward_2_line: ImageResource = ImageResource(R.drawable.share_forward_2_line)
        @Keep
         val reorder_24px: ImageResource = ImageResource(R.drawable.reorder_24px)
        @Keep
         val mail_fill: ImageResource = ImageResource(R.drawable.mail_fill)
        @Keep
         val line_chart_line_down: ImageResource = ImageResource(R.drawable.line_chart_line_down)
        @Keep
         val icon_charttype_bar: ImageResource = ImageResource(R.drawable.icon_charttype_bar)
        @Keep
         val cash_icon_tick: ImageResource = ImageResource(R.drawable.cash_icon_tick)
        @Keep
         val news: ImageResource = ImageResource(R.drawable.news)

        /**
         * Returns every image in this container, in this list's order rather than the order the
         * properties are declared. listOf builds a new list on each call, so cache the result if
         * it is read often.
         */
        override fun values(): List<ImageResource> {
            // Entries are property references, so a name that is renamed or deleted fails at
            // compile time here instead of silently dropping out.
            return listOf(
            SR.images.questionnaire_line,
            SR.images.message_2_line,
            SR.images.small_logo,
            SR.images.circle_flag_united_states,
            SR.images.information_line,
            SR.images.zoom_in_line,
            SR.images.swap_box_line,
            SR.images.map_pin_2_line,
            SR.images.checkbox_fill_1,
            SR.images.rank_number,
            SR.images.arrow_up_line,
            SR.images.close_circle_line,
            SR.images.ic_hkidr,
            SR.images.add_box_line,
            SR.images.team_line,
            SR.images.cash_edda_check,
            SR.images.circle_commodities_gold,
            SR.images.cash_icon_close,
            SR.images.earth_line,
            SR.images.icon_charttype_line,
            SR.images.facebook_circle_line,
            SR.images.utrade_splashscreen_logo,
            SR.images.notification_4_line,
            SR.images.human_male_board_poll,
            SR.images.cash_icon_reject,
            SR.images.calculator_line,
            SR.images.face_id,
            SR.images.quote_overlay_financials,
            SR.images.filter_line,
            SR.images.promotion,
            SR.images.arrow_up_s_line,
            SR.images.arrow_down_s_fill,
            SR.images.apps_line,
            SR.images.circle_flag_australia,
            SR.images.more_2_line,
            SR.images.hand_coin_line,
            SR.images.circle_flag_switzerland,
            SR.images.checkbox_fill,
            SR.images.utrade,
            SR.images.circle_flag_china,
            SR.images.mail_line,
            SR.images.login_box_fill,
            SR.images.bar_chart_box_line,
            SR.images.blank,
            SR.images.wallet_3_line,
            SR.images.briefcase_line,
            SR.images.cash_icon_edda,
            SR.images.add_box_fill,
            SR.images.alarm_warning_line,
            SR.images.eye_off_line,
            SR.images.earth_fill,
            SR.images.funds_line,
            SR.images.vip_crown_2_line_3,
            SR.images.vip_crown_2_line_2,
            SR.images.edda_flag_CNY,
            SR.images.instagram,
            SR.images.pie_chart_line,
            SR.images.time_line,
            SR.images.favorite_24px,
            SR.images.background_dark,
            SR.images.information_fill,
            SR.images.vip_crown_2_line_1,
            SR.images.question_line,
            SR.images.cash_icon_other,
            SR.images.close_line,
            SR.images.agent,
            SR.images.edda_flag_HKD,
            SR.images.ic_twotone_sort,
            SR.images.create_24px,
            SR.images.money_dollar_circle_line,
            SR.images.question_line_1,
            SR.images.bank_line,
            SR.images.mask_letters,
            SR.images.share_forward_2_line,
            SR.images.reorder_24px,
            SR.images.mail_fill,
            SR.images.line_chart_line_down,
            SR.images.icon_charttype_bar,
            SR.images.cash_icon_tick,
            SR.images.login_box_line,
            SR.images.circle_flag_hong_kong,
            SR.images.lock_line,
            SR.images.wallet_3_fill,
            SR.images.phone_line,
            SR.images.market_depth,
            SR.images.down_chart,
            SR.images.checkbox_blank_line,
            SR.images.circle_flag_malaysia,
            SR.images.quote_range_indicator,
            SR.images.icIpofeeCalculatorOff,
            SR.images.arrow_up_s_fill,
            SR.images.arrow_down_s_line,
            SR.images.circle_flag_new_zealand,
            SR.images.circle_commodities_silver,
            SR.images.add_watch_list,
            SR.images.quote_overlay_company_score,
            SR.images.news,
            SR.images.settings_3_line,
            SR.images.subtract_line,
            SR.images.cash_icon_info,
            SR.images.shield_flash_line,
            SR.images.circle_flag_united_kingdom,
            SR.images.function_line,
            SR.images.user_3_line,
            SR.images.eye_line,
            SR.images.star_line,
            SR.images.sound_module_line,
            SR.images.exchange_dollar_line,
            SR.images.line_chart_line_up,
            SR.images.telegram_line,
            SR.images.menu_line,
            SR.images.quote_overlay_broker_queue,
            SR.images.add_circle_line,
            SR.images.briefcase_4_fill,
            SR.images.check_line,
            SR.images.delete_bin_line,
            SR.images.facebook,
            SR.images.coin_line,
            SR.images.wechat,
            SR.images.home_4_line,
            SR.images.arrow_down_line2_cropped,
            SR.images.error_warning_line,
            SR.images.alarm_line,
            SR.images.background_light,
            SR.images.star_s_fill,
            SR.images.circle_flag_canada,
            SR.images.favorite_border_24px,
            SR.images.compass_fill,
            SR.images.mingcute_safe_alert_line,
            SR.images.up_chart,
            SR.images.file_chart_line,
            SR.images.loop_right_line,
            SR.images.youtube,
            SR.images.gift_line,
            SR.images.article_fill,
            SR.images.circle_flag_thailand,
            SR.images.circle_flag_singapore,
            SR.images.fullscreen_exit_line,
            SR.images.quote_overlay_comparison,
            SR.images.indeterminate_circle_fill,
            SR.images.download_line,
            SR.images.more_line,
            SR.images.flashlight_line,
            SR.images.arrow_down_line,
            SR.images.logout_box_r_line,
            SR.images.quote_overlay_about,
            SR.images.quote_overlay_analyst_rating,
            SR.images.list_check,
            SR.images.checkbox_indeterminate_fill,
            SR.images.briefcase_4_line,
            SR.images.human,
            SR.images.circle_flag_european_union,
            SR.images.user_settings_line,
            SR.images.compass_3_line,
            SR.images.backIconUp,
            SR.images.utrade_splashscreen_background,
            SR.images.circle_flag_japan,
            SR.images.checkbox_blank_line_1,
            SR.images.quote_overlay_news,
            SR.images.icIpofeeCalculatorOn,
            SR.images.coin_fill,
            SR.images.key_2_line,
            SR.images.search_line,
            SR.images.lock_2_line,
            SR.images.swap_line,
            SR.images.arrow_right_s_line,
            SR.images.etf_expand_select,
            SR.images.fullscreen_line,
            SR.images.ic_progressAnalysis,
            SR.images.arrow_left_s_line,
            SR.images.icon_charttype_candlestick,
            SR.images.file_chart_fill,
            SR.images.table_2,
            SR.images.add_line,
            SR.images.vip_crown_2_line,
            SR.images.cash_icon_help,
            SR.images.arrow_right_s_line_lite,
            SR.images.article_line,
            SR.images.notification_4_line_red_dot,
            SR.images.more_fill,
            SR.images.home_4_fill,
            SR.images.edit_line,
            SR.images.arrow_up_line2_cropped,
            SR.images.alarm_fill,
            SR.images.pages_line,
            SR.images.fingerprint_line,
            SR.images.compass_line
            )
        }
    }
    
    @Keep
    object strings : ResourceContainer<StringResource>
}
