package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails

/*
 * Groups the app's resources, such as the font and image resource containers.
 */
object SR {
    /**
     * Font container. Each entry wraps an Android R.font id, so every name here must match a font
     * file in this module's res/font folder, or the file fails to compile. The object's properties
     * are set up in declaration order the first time `fonts` is accessed.
     */
    object fonts : ResourceContainer<FontResource> {
        /**
         * ResourceContainer requires this member. Each container object holds its own instance,
         * created with no arguments when the object first initializes.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()
        /**
         * The property name and the R.font name are the same for every font here. Renaming a font
         * file means changing the R.font reference. The property name can stay as it is.
         */
        val inter_medium: FontResource = FontResource(R.font.inter_medium)
        val inter_light: FontResource = FontResource(R.font.inter_light)
        val inter_thin: FontResource = FontResource(R.font.inter_thin)
        val inter_bold: FontResource = FontResource(R.font.inter_bold)
        val inter_regular: FontResource = FontResource(R.font.inter_regular)
        val inter_extrabold: FontResource = FontResource(R.font.inter_extrabold)
        val inter_extralight: FontResource = FontResource(R.font.inter_extralight)
        val inter_black: FontResource = FontResource(R.font.inter_black)
        val inter_semibold: FontResource = FontResource(R.font.inter_semibold)

        /**
         * This list must name every font property above exactly once. A font added above but left
         * out here can still be used by name, but code that walks values() will skip it. The
         * entries follow declaration order. Because this is a function calling listOf, each call
         * builds a new list; with the nine fonts above, its size is 9. A caller that iterates
         * often should keep the result instead of calling again.
         */
        override fun values(): List<FontResource> = listOf(
            inter_medium,
            inter_light,
            inter_thin,
            inter_bold,
            inter_regular,
            inter_extrabold,
            inter_extralight,
            inter_black,
            inter_semibold,
        )
    }

    /**
     * Image container, built the same way as `fonts` but with R.drawable ids. Each property is
     * created once, when `images` is first accessed. The drawables are referenced by id here, and
     * ImageResource does the loading.
     */
    object images : ResourceContainer<ImageResource> {
        /**
         * Required by ResourceContainer, as in `fonts`; this is a separate instance owned by the
         * image container.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()
        /**
         * The property name matches the drawable name here. Where the two differ only by case
         * (edda_flag_CNY, icIpofeeCalculatorOff, backIconUp, ic_progressAnalysis), the drawable
         * side is all lowercase, because Android resource names allow only lowercase letters,
         * digits and underscores.
         */
        val questionnaire_line: ImageResource = ImageResource(R.drawable.questionnaire_line)
        val message_2_line: ImageResource = ImageResource(R.drawable.message_2_line)
        val small_logo: ImageResource = ImageResource(R.drawable.small_logo)
        val circle_flag_united_states: ImageResource =
            ImageResource(R.drawable.circle_flag_united_states)
        val information_line: ImageResource = ImageResource(R.drawable.information_line)
        val zoom_in_line: ImageResource = ImageResource(R.drawable.zoom_in_line)
        val swap_box_line: ImageResource = ImageResource(R.drawable.swap_box_line)
        val map_pin_2_line: ImageResource = ImageResource(R.drawable.map_pin_2_line)
        /**
         * checkbox_fill_1 points to its own drawable, separate from checkbox_fill below. Each one
         * needs its own entry in values().
         */
        val checkbox_fill_1: ImageResource = ImageResource(R.drawable.checkbox_fill_1)
        val rank_number: ImageResource = ImageResource(R.drawable.rank_number)
        val arrow_up_line: ImageResource = ImageResource(R.drawable.arrow_up_line)
        val close_circle_line: ImageResource = ImageResource(R.drawable.close_circle_line)
        val ic_hkidr: ImageResource = ImageResource(R.drawable.ic_hkidr)
        val add_box_line: ImageResource = ImageResource(R.drawable.add_box_line)
        val team_line: ImageResource = ImageResource(R.drawable.team_line)
        val cash_edda_check: ImageResource = ImageResource(R.drawable.cash_edda_check)
        val circle_commodities_gold: ImageResource =
            ImageResource(R.drawable.circle_commodities_gold)
        val cash_icon_close: ImageResource = ImageResource(R.drawable.cash_icon_close)
        val earth_line: ImageResource = ImageResource(R.drawable.earth_line)
        val icon_charttype_line: ImageResource = ImageResource(R.drawable.icon_charttype_line)
        val facebook_circle_line: ImageResource = ImageResource(R.drawable.facebook_circle_line)
        val utrade_splashscreen_logo: ImageResource =
            ImageResource(R.drawable.utrade_splashscreen_logo)
        val notification_4_line: ImageResource = ImageResource(R.drawable.notification_4_line)
        val human_male_board_poll: ImageResource = ImageResource(R.drawable.human_male_board_poll)
        val cash_icon_reject: ImageResource = ImageResource(R.drawable.cash_icon_reject)
        val calculator_line: ImageResource = ImageResource(R.drawable.calculator_line)
        val face_id: ImageResource = ImageResource(R.drawable.face_id)
        val quote_overlay_financials: ImageResource =
            ImageResource(R.drawable.quote_overlay_financials)
        val filter_line: ImageResource = ImageResource(R.drawable.filter_line)
        val promotion: ImageResource = ImageResource(R.drawable.promotion)
        val arrow_up_s_line: ImageResource = ImageResource(R.drawable.arrow_up_s_line)
        val arrow_down_s_fill: ImageResource = ImageResource(R.drawable.arrow_down_s_fill)
        val apps_line: ImageResource = ImageResource(R.drawable.apps_line)
        val circle_flag_australia: ImageResource =
            ImageResource(R.drawable.circle_flag_australia)
        val more_2_line: ImageResource = ImageResource(R.drawable.more_2_line)
        val hand_coin_line: ImageResource = ImageResource(R.drawable.hand_coin_line)
        val circle_flag_switzerland: ImageResource =
            ImageResource(R.drawable.circle_flag_switzerland)
        val checkbox_fill: ImageResource = ImageResource(R.drawable.checkbox_fill)
        val utrade: ImageResource = ImageResource(R.drawable.utrade)
        val circle_flag_china: ImageResource = ImageResource(R.drawable.circle_flag_china)
        val mail_line: ImageResource = ImageResource(R.drawable.mail_line)
        val login_box_fill: ImageResource = ImageResource(R.drawable.login_box_fill)
        val bar_chart_box_line: ImageResource = ImageResource(R.drawable.bar_chart_box_line)
        val blank: ImageResource = ImageResource(R.drawable.blank)
        val wallet_3_line: ImageResource = ImageResource(R.drawable.wallet_3_line)
        val briefcase_line: ImageResource = ImageResource(R.drawable.briefcase_line)
        val cash_icon_edda: ImageResource = ImageResource(R.drawable.cash_icon_edda)
        val add_box_fill: ImageResource = ImageResource(R.drawable.add_box_fill)
        val alarm_warning_line: ImageResource = ImageResource(R.drawable.alarm_warning_line)
        val eye_off_line: ImageResource = ImageResource(R.drawable.eye_off_line)
        val earth_fill: ImageResource = ImageResource(R.drawable.earth_fill)
        val funds_line: ImageResource = ImageResource(R.drawable.funds_line)
        val vip_crown_2_line_3: ImageResource =
            ImageResource(R.drawable.vip_crown_2_line_3)
        val vip_crown_2_line_2: ImageResource =
            ImageResource(R.drawable.vip_crown_2_line_2)
        /**
         * The property keeps the uppercase suffix, but the drawable is edda_flag_cny. To find the
         * file on disk, search for the lowercase name. Renaming this property does not rename the
         * drawable.
         */
        val edda_flag_CNY: ImageResource = ImageResource(R.drawable.edda_flag_cny)
        val instagram: ImageResource = ImageResource(R.drawable.instagram)
        val pie_chart_line: ImageResource = ImageResource(R.drawable.pie_chart_line)
        val time_line: ImageResource = ImageResource(R.drawable.time_line)
        val favorite_24px: ImageResource = ImageResource(R.drawable.favorite_24px)
        val background_dark: ImageResource = ImageResource(R.drawable.background_dark)
        val information_fill: ImageResource = ImageResource(R.drawable.information_fill)
        val vip_crown_2_line_1: ImageResource =
            ImageResource(R.drawable.vip_crown_2_line_1)
        val question_line: ImageResource = ImageResource(R.drawable.question_line)
        val cash_icon_other: ImageResource = ImageResource(R.drawable.cash_icon_other)
        val close_line: ImageResource = ImageResource(R.drawable.close_line)
        val agent: ImageResource = ImageResource(R.drawable.agent)
        /**
         * The drawable is edda_flag_hkd in lowercase. The property name and the drawable name have
         * to be changed separately.
         */
        val edda_flag_HKD: ImageResource = ImageResource(R.drawable.edda_flag_hkd)
        val ic_twotone_sort: ImageResource = ImageResource(R.drawable.ic_twotone_sort)
        val create_24px: ImageResource = ImageResource(R.drawable.create_24px)
        val money_dollar_circle_line: ImageResource =
            ImageResource(R.drawable.money_dollar_circle_line)
        /**
         * question_line_1 is a separate drawable from question_line above, not an alias for it.
         * Removing one leaves the other working.
         */
        val question_line_1: ImageResource = ImageResource(R.drawable.question_line_1)
        val bank_line: ImageResource = ImageResource(R.drawable.bank_line)
        val mask_letters: ImageResource = ImageResource(R.drawable.mask_letters)
        val share_forward_2_line: ImageResource =
            ImageResource(R.drawable.share_forward_2_line)
        val reorder_24px: ImageResource = ImageResource(R.drawable.reorder_24px)
        val mail_fill: ImageResource = ImageResource(R.drawable.mail_fill)
        val line_chart_line_down: ImageResource =
            ImageResource(R.drawable.line_chart_line_down)
        val icon_charttype_bar: ImageResource = ImageResource(R.drawable.icon_charttype_bar)
        val cash_icon_tick: ImageResource = ImageResource(R.drawable.cash_icon_tick)
        val login_box_line: ImageResource = ImageResource(R.drawable.login_box_line)
        val circle_flag_hong_kong: ImageResource =
            ImageResource(R.drawable.circle_flag_hong_kong)
        val lock_line: ImageResource = ImageResource(R.drawable.lock_line)
        val wallet_3_fill: ImageResource = ImageResource(R.drawable.wallet_3_fill)
        val phone_line: ImageResource = ImageResource(R.drawable.phone_line)
        val market_depth: ImageResource = ImageResource(R.drawable.market_depth)
        val down_chart: ImageResource = ImageResource(R.drawable.down_chart)
        val checkbox_blank_line: ImageResource =
            ImageResource(R.drawable.checkbox_blank_line)
        val circle_flag_malaysia: ImageResource =
            ImageResource(R.drawable.circle_flag_malaysia)
        val quote_range_indicator: ImageResource =
            ImageResource(R.drawable.quote_range_indicator)
        /**
         * The camel-case property maps to the lowercase drawable icipofeecalculatoroff. Its "On"
         * counterpart further down is a separate drawable, and values() must list both.
         */
        val icIpofeeCalculatorOff: ImageResource =
            ImageResource(R.drawable.icipofeecalculatoroff)
        val arrow_up_s_fill: ImageResource = ImageResource(R.drawable.arrow_up_s_fill)
        val arrow_down_s_line: ImageResource =
            ImageResource(R.drawable.arrow_down_s_line)
        val circle_flag_new_zealand: ImageResource =
            ImageResource(R.drawable.circle_flag_new_zealand)
        val circle_commodities_silver: ImageResource =
            ImageResource(R.drawable.circle_commodities_silver)
        val add_watch_list: ImageResource = ImageResource(R.drawable.add_watch_list)
        val quote_overlay_company_score: ImageResource =
            ImageResource(R.drawable.quote_overlay_company_score)
        val news: ImageResource = ImageResource(R.drawable.news)
        val settings_3_line: ImageResource = ImageResource(R.drawable.settings_3_line)
        val subtract_line: ImageResource = ImageResource(R.drawable.subtract_line)
        val cash_icon_info: ImageResource = ImageResource(R.drawable.cash_icon_info)
        val shield_flash_line: ImageResource = ImageResource(R.drawable.shield_flash_line)
        val circle_flag_united_kingdom: ImageResource =
            ImageResource(R.drawable.circle_flag_united_kingdom)
        val function_line: ImageResource = ImageResource(R.drawable.function_line)
        val user_3_line: ImageResource = ImageResource(R.drawable.user_3_line)
        val eye_line: ImageResource = ImageResource(R.drawable.eye_line)
        val star_line: ImageResource = ImageResource(R.drawable.star_line)
        val sound_module_line: ImageResource = ImageResource(R.drawable.sound_module_line)
        val exchange_dollar_line: ImageResource =
            ImageResource(R.drawable.exchange_dollar_line)
        val line_chart_line_up: ImageResource =
            ImageResource(R.drawable.line_chart_line_up)
        val telegram_line: ImageResource = ImageResource(R.drawable.telegram_line)
        val menu_line: ImageResource = ImageResource(R.drawable.menu_line)
        val quote_overlay_broker_queue: ImageResource =
            ImageResource(R.drawable.quote_overlay_broker_queue)
        val add_circle_line: ImageResource = ImageResource(R.drawable.add_circle_line)
        val briefcase_4_fill: ImageResource = ImageResource(R.drawable.briefcase_4_fill)
        val check_line: ImageResource = ImageResource(R.drawable.check_line)
        val delete_bin_line: ImageResource = ImageResource(R.drawable.delete_bin_line)
        val facebook: ImageResource = ImageResource(R.drawable.facebook)
        val coin_line: ImageResource = ImageResource(R.drawable.coin_line)
        val wechat: ImageResource = ImageResource(R.drawable.wechat)
        val home_4_line: ImageResource = ImageResource(R.drawable.home_4_line)
        val arrow_down_line2_cropped: ImageResource =
            ImageResource(R.drawable.arrow_down_line2_cropped)
        val error_warning_line: ImageResource = ImageResource(R.drawable.error_warning_line)
        val alarm_line: ImageResource = ImageResource(R.drawable.alarm_line)
        val background_light: ImageResource = ImageResource(R.drawable.background_light)
        val star_s_fill: ImageResource = ImageResource(R.drawable.star_s_fill)
        val circle_flag_canada: ImageResource =
            ImageResource(R.drawable.circle_flag_canada)
        val favorite_border_24px: ImageResource =
            ImageResource(R.drawable.favorite_border_24px)
        val compass_fill: ImageResource = ImageResource(R.drawable.compass_fill)
        val mingcute_safe_alert_line: ImageResource =
            ImageResource(R.drawable.mingcute_safe_alert_line)
        val up_chart: ImageResource = ImageResource(R.drawable.up_chart)
        val file_chart_line: ImageResource = ImageResource(R.drawable.file_chart_line)
        val loop_right_line: ImageResource = ImageResource(R.drawable.loop_right_line)
        val youtube: ImageResource = ImageResource(R.drawable.youtube)
        val gift_line: ImageResource = ImageResource(R.drawable.gift_line)
        val article_fill: ImageResource = ImageResource(R.drawable.article_fill)
        val circle_flag_thailand: ImageResource =
            ImageResource(R.drawable.circle_flag_thailand)
        val circle_flag_singapore: ImageResource =
            ImageResource(R.drawable.circle_flag_singapore)
        val fullscreen_exit_line: ImageResource =
            ImageResource(R.drawable.fullscreen_exit_line)
        val quote_overlay_comparison: ImageResource =
            ImageResource(R.drawable.quote_overlay_comparison)
        val indeterminate_circle_fill: ImageResource =
            ImageResource(R.drawable.indeterminate_circle_fill)
        val download_line: ImageResource = ImageResource(R.drawable.download_line)
        val more_line: ImageResource = ImageResource(R.drawable.more_line)
        val flashlight_line: ImageResource = ImageResource(R.drawable.flashlight_line)
        val arrow_down_line: ImageResource = ImageResource(R.drawable.arrow_down_line)
        val logout_box_r_line: ImageResource =
            ImageResource(R.drawable.logout_box_r_line)
        val quote_overlay_about: ImageResource =
            ImageResource(R.drawable.quote_overlay_about)
        val quote_overlay_analyst_rating: ImageResource =
            ImageResource(R.drawable.quote_overlay_analyst_rating)
        val list_check: ImageResource = ImageResource(R.drawable.list_check)
        val checkbox_indeterminate_fill: ImageResource =
            ImageResource(R.drawable.checkbox_indeterminate_fill)
        val briefcase_4_line: ImageResource = ImageResource(R.drawable.briefcase_4_line)
        val human: ImageResource = ImageResource(R.drawable.human)
        val circle_flag_european_union: ImageResource =
            ImageResource(R.drawable.circle_flag_european_union)
        val user_settings_line: ImageResource =
            ImageResource(R.drawable.user_settings_line)
        val compass_3_line: ImageResource = ImageResource(R.drawable.compass_3_line)
        /**
         * The drawable is backiconup in lowercase. Only the property keeps the camel case.
         */
        val backIconUp: ImageResource = ImageResource(R.drawable.backiconup)
        val utrade_splashscreen_background: ImageResource =
            ImageResource(R.drawable.utrade_splashscreen_background)
        val circle_flag_japan: ImageResource =
            ImageResource(R.drawable.circle_flag_japan)
        /**
         * checkbox_blank_line_1 and checkbox_blank_line are separate drawables, each with its own
         * entry.
         */
        val checkbox_blank_line_1: ImageResource =
            ImageResource(R.drawable.checkbox_blank_line_1)
        val quote_overlay_news: ImageResource =
            ImageResource(R.drawable.quote_overlay_news)
        /**
         * The pair to icIpofeeCalculatorOff; the drawable is icipofeecalculatoron. Adding or
         * removing one of the pair leaves the other as it is.
         */
        val icIpofeeCalculatorOn: ImageResource =
            ImageResource(R.drawable.icipofeecalculatoron)
        val coin_fill: ImageResource = ImageResource(R.drawable.coin_fill)
        val key_2_line: ImageResource = ImageResource(R.drawable.key_2_line)
        val search_line: ImageResource = ImageResource(R.drawable.search_line)
        val lock_2_line: ImageResource = ImageResource(R.drawable.lock_2_line)
        val swap_line: ImageResource = ImageResource(R.drawable.swap_line)
        val arrow_right_s_line: ImageResource =
            ImageResource(R.drawable.arrow_right_s_line)
        val etf_expand_select: ImageResource =
            ImageResource(R.drawable.etf_expand_select)
        val fullscreen_line: ImageResource = ImageResource(R.drawable.fullscreen_line)
        /**
         * Only the property name is mixed case. The drawable is ic_progressanalysis.
         */
        val ic_progressAnalysis: ImageResource =
            ImageResource(R.drawable.ic_progressanalysis)
        val arrow_left_s_line: ImageResource =
            ImageResource(R.drawable.arrow_left_s_line)
        val icon_charttype_candlestick: ImageResource =
            ImageResource(R.drawable.icon_charttype_candlestick)
        val file_chart_fill: ImageResource = ImageResource(R.drawable.file_chart_fill)
        val table_2: ImageResource = ImageResource(R.drawable.table_2)
        val add_line: ImageResource = ImageResource(R.drawable.add_line)
        val vip_crown_2_line: ImageResource = ImageResource(R.drawable.vip_crown_2_line)
        val cash_icon_help: ImageResource = ImageResource(R.drawable.cash_icon_help)
        val arrow_right_s_line_lite: ImageResource =
            ImageResource(R.drawable.arrow_right_s_line_lite)
        val article_line: ImageResource = ImageResource(R.drawable.article_line)
        val notification_4_line_red_dot: ImageResource =
            ImageResource(R.drawable.notification_4_line_red_dot)
        val more_fill: ImageResource = ImageResource(R.drawable.more_fill)
        val home_4_fill: ImageResource = ImageResource(R.drawable.home_4_fill)
        val edit_line: ImageResource = ImageResource(R.drawable.edit_line)
        val arrow_up_line2_cropped: ImageResource =
            ImageResource(R.drawable.arrow_up_line2_cropped)
        val alarm_fill: ImageResource = ImageResource(R.drawable.alarm_fill)
        val pages_line: ImageResource = ImageResource(R.drawable.pages_line)
        val fingerprint_line: ImageResource = ImageResource(R.drawable.fingerprint_line)
        val compass_line: ImageResource = ImageResource(R.drawable.compass_line)

        /**
         * This list must contain every image property above exactly once, in declaration order. An
         * image declared above but missing here still works by name, but code that iterates
         * values() will not see it. listOf does not remove duplicates, so naming an entry twice
         * would return it twice. Each call builds a new list, so keep the result rather than
         * calling this in a loop.
         */
        override fun values(): List<ImageResource> = listOf(
            questionnaire_line,
            message_2_line,
            small_logo,
            circle_flag_united_states,
            information_line,
            zoom_in_line,
            swap_box_line,
            map_pin_2_line,
            checkbox_fill_1,
            rank_number,
            arrow_up_line,
            close_circle_line,
            ic_hkidr,
            add_box_line,
            team_line,
            cash_edda_check,
            circle_commodities_gold,
            cash_icon_close,
            earth_line,
            icon_charttype_line,
            facebook_circle_line,
            utrade_splashscreen_logo,
            notification_4_line,
            human_male_board_poll,
            cash_icon_reject,
            calculator_line,
            face_id,
            quote_overlay_financials,
            filter_line,
            promotion,
            arrow_up_s_line,
            arrow_down_s_fill,
            apps_line,
            circle_flag_australia,
            more_2_line,
            hand_coin_line,
            circle_flag_switzerland,
            checkbox_fill,
            utrade,
            circle_flag_china,
            mail_line,
            login_box_fill,
            bar_chart_box_line,
            blank,
            wallet_3_line,
            briefcase_line,
            cash_icon_edda,
            add_box_fill,
            alarm_warning_line,
            eye_off_line,
            earth_fill,
            funds_line,
            vip_crown_2_line_3,
            vip_crown_2_line_2,
            edda_flag_CNY,
            instagram,
            pie_chart_line,
            time_line,
            favorite_24px,
            background_dark,
            information_fill,
            vip_crown_2_line_1,
            question_line,
            cash_icon_other,
            close_line,
            agent,
            edda_flag_HKD,
            ic_twotone_sort,
            create_24px,
            money_dollar_circle_line,
            question_line_1,
            bank_line,
            mask_letters,
            share_forward_2_line,
            reorder_24px,
            mail_fill,
            line_chart_line_down,
            icon_charttype_bar,
            cash_icon_tick,
            login_box_line,
            circle_flag_hong_kong,
            lock_line,
            wallet_3_fill,
            phone_line,
            market_depth,
            down_chart,
            checkbox_blank_line,
            circle_flag_malaysia,
            quote_range_indicator,
            icIpofeeCalculatorOff,
            arrow_up_s_fill,
            arrow_down_s_line,
            circle_flag_new_zealand,
            circle_commodities_silver,
            add_watch_list,
            quote_overlay_company_score,
            news,
            settings_3_line,
            subtract_line,
            cash_icon_info,
            shield_flash_line,
            circle_flag_united_kingdom,
            function_line,
            user_3_line,
            eye_line,
            star_line,
            sound_module_line,
            exchange_dollar_line,
            line_chart_line_up,
            telegram_line,
            menu_line,
            quote_overlay_broker_queue,
            add_circle_line,
            briefcase_4_fill,
            check_line,
            delete_bin_line,
            facebook,
            coin_line,
            wechat,
            home_4_line,
            arrow_down_line2_cropped,
            error_warning_line,
            alarm_line,
            background_light,
            star_s_fill,
            circle_flag_canada,
            favorite_border_24px,
            compass_fill,
            mingcute_safe_alert_line,
            up_chart,
            file_chart_line,
            loop_right_line,
            youtube,
            gift_line,
            article_fill,
            circle_flag_thailand,
            circle_flag_singapore,
            fullscreen_exit_line,
            quote_overlay_comparison,
            indeterminate_circle_fill,
            download_line,
            more_line,
            flashlight_line,
            arrow_down_line,
            logout_box_r_line,
            quote_overlay_about,
            quote_overlay_analyst_rating,
            list_check,
            checkbox_indeterminate_fill,
            briefcase_4_line,
            human,
            circle_flag_european_union,
            user_settings_line,
            compass_3_line,
            backIconUp,
            utrade_splashscreen_background,
            circle_flag_japan,
            checkbox_blank_line_1,
            quote_overlay_news,
            icIpofeeCalculatorOn,
            coin_fill,
            key_2_line,
            search_line,
            lock_2_line,
            swap_line,
            arrow_right_s_line,
            etf_expand_select,
            fullscreen_line,
            ic_progressAnalysis,
            arrow_left_s_line,
            icon_charttype_candlestick,
            file_chart_fill,
            table_2,
            add_line,
            vip_crown_2_line,
            cash_icon_help,
            arrow_right_s_line_lite,
            article_line,
            notification_4_line_red_dot,
            more_fill,
            home_4_fill,
            edit_line,
            arrow_up_line2_cropped,
            alarm_fill,
            pages_line,
            fingerprint_line,
            compass_line,
        )
    }
}
