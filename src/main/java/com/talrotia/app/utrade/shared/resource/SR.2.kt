package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * SR groups shared resources by kind under nested objects, such as colors.
 */
object SR {
  /**
   * Each property wraps an Android R.color id and resolves no color by itself. The actual value is
   * looked up only when a ColorResource is resolved against a Context, so configuration-dependent
   * colors follow that Context rather than the moment this object was first loaded.
   */
  object colors : ResourceContainer<ColorResource> {
        /**
         * The numeric suffixes belong to the resource names and must match the R.color entries
         * exactly. Renaming only one side breaks compilation.
         */
        val gradation_green_3 = ColorResource(R.color.gradation_green_3)
        val gradation_green_4 = ColorResource(R.color.gradation_green_4)
        val gradation_green_5 = ColorResource(R.color.gradation_green_5)
        val gradation_green_6 = ColorResource(R.color.gradation_green_6)
        val gradation_red_1 = ColorResource(R.color.gradation_red_1)
        val gradation_red_2 = ColorResource(R.color.gradation_red_2)
        val gradation_red_3 = ColorResource(R.color.gradation_red_3)
        val gradation_red_4 = ColorResource(R.color.gradation_red_4)
        val gradation_red_5 = ColorResource(R.color.gradation_red_5)
        val gradation_red_6 = ColorResource(R.color.gradation_red_6)
        val gray_50 = ColorResource(R.color.gray_50)
        val gray_100 = ColorResource(R.color.gray_100)
        val gray_200 = ColorResource(R.color.gray_200)
        val gray_250 = ColorResource(R.color.gray_250)
        val gray_300 = ColorResource(R.color.gray_300)
        val gray_600 = ColorResource(R.color.gray_600)
        val gray_650 = ColorResource(R.color.gray_650)
        val gray_700 = ColorResource(R.color.gray_700)
        val gray_800 = ColorResource(R.color.gray_800)
        val gray_900 = ColorResource(R.color.gray_900)
        val shadow = ColorResource(R.color.shadow)
        val text_down_invert = ColorResource(R.color.text_down_invert)
        val text_up_invert = ColorResource(R.color.text_up_invert)
        val transparent = ColorResource(R.color.transparent)
        val transparent_blue_50 = ColorResource(R.color.transparent_blue_50)
        val transparent_gray_40 = ColorResource(R.color.transparent_gray_40)
        val transparent_gray_50 = ColorResource(R.color.transparent_gray_50)
        val transparent_gray_medium_40 = ColorResource(R.color.transparent_gray_medium_40)
        val transparent_green_10 = ColorResource(R.color.transparent_green_10)
        val transparent_green_20 = ColorResource(R.color.transparent_green_20)
        val transparent_red_10 = ColorResource(R.color.transparent_red_10)
        val transparent_red_20 = ColorResource(R.color.transparent_red_20)
        val transparent_yellow_15 = ColorResource(R.color.transparent_yellow_15)
        val uob_blue_gray = ColorResource(R.color.uob_blue_gray)
        val uob_blue = ColorResource(R.color.uob_blue)
        val uob_grey = ColorResource(R.color.uob_grey)
        val uob_red_secondary = ColorResource(R.color.uob_red_secondary)
        val uob_red = ColorResource(R.color.uob_red)
        val accent_brand_blue = ColorResource(R.color.accent_brand_blue)
        val accent_brand_gray = ColorResource(R.color.accent_brand_gray)
        val accent_brand_primary = ColorResource(R.color.accent_brand_primary)
        val accent_brand_secondary = ColorResource(R.color.accent_brand_secondary)
        val accent_filter_grey = ColorResource(R.color.accent_filter_grey)
        val accent_primary = ColorResource(R.color.accent_primary)
        val accent_secondary = ColorResource(R.color.accent_secondary)
        val accent_tertiary = ColorResource(R.color.accent_tertiary)
        val border_dark = ColorResource(R.color.border_dark)
        val border_green = ColorResource(R.color.border_green)
        val border_primary = ColorResource(R.color.border_primary)
        val border_red = ColorResource(R.color.border_red)
        val border_secondary = ColorResource(R.color.border_secondary)
        val border_tertiary = ColorResource(R.color.border_tertiary)
        val chart_line_blue = ColorResource(R.color.chart_line_blue)
        val chart_line_green = ColorResource(R.color.chart_line_green)
        val chart_line_grey = ColorResource(R.color.chart_line_grey)
        val text_down = ColorResource(R.color.text_down)

        /**
         * This list is the container's full enumeration, and it is kept by hand. A color declared
         * above but left out here can still be used by name, but code that iterates the container
         * will never see it. Adding a property therefore means adding it to this list as well.
         */
        override fun values(): List<ColorResource> {
            // Callers receive the colors in this order. The order is not sorted and differs from
            // declaration order, so no code should depend on the index of a color. listOf builds a
            // new read-only list on every call and keeps any entry that appears twice.
            return listOf(
                accent_blue_2,
                accent_blue,
                accent_dark_black,
                accent_orange,
                accent_pale_blue,
                accent_rf_blue,
                accent_yellow,
                chart_benchmark,
                chart_estimates,
                core_black,
                core_green,
                core_light_green,
                core_light_yellow,
                core_medium_red,
                core_white,
                core_red,
                gradation_green_1,
                gradation_green_2,
                gradation_green_3,
                gradation_green_4,
                gradation_green_5,
                gradation_green_6,
                gradation_red_1,
                gradation_red_2,
                gradation_red_3,
                gradation_red_4,
                gradation_red_5,
                gradation_red_6,
                gray_50,
                gray_100,
                gray_200,
                gray_250,
                gray_300,
                gray_600,
                gray_650,
                gray_700,
                gray_800,
                gray_900,
                shadow,
                text_down_invert,
                text_up_invert,
                transparent,
                transparent_blue_50,
                transparent_gray_40,
                transparent_gray_50,
                transparent_gray_medium_40,
                transparent_green_10,
                transparent_green_20,
                transparent_red_10,
                transparent_red_20,
                transparent_yellow_15,
                uob_blue_gray,
                uob_blue,
                uob_grey,
                uob_red_secondary,
                uob_red,
                accent_brand_blue,
                accent_brand_gray,
                accent_brand_primary,
                accent_brand_secondary,
                accent_filter_grey,
                accent_primary,
                accent_secondary,
                accent_tertiary,
                border_dark,
                border_green,
                border_primary,
                border_red,
                border_secondary,
                border_tertiary,
                chart_line_blue,
                chart_line_green,
                chart_line_grey,
                chart_line_red,
                chart_sector,
                chart_stock,
                heatmap_down_1,
                heatmap_down_2,
                heatmap_down_3,
                heatmap_down_4,
                heatmap_down_5,
                heatmap_down_6,
                heatmap_no_chg,
                heatmap_up_1,
                heatmap_up_2,
                heatmap_up_3,
                heatmap_up_4,
                heatmap_up_5,
                heatmap_up_6,
                icon_active,
                icon_default,
                icon_invert,
                iconav_icon_default,
                iconav_icon_selected,
                surface_brand,
                surface_down_1,
                surface_down_2,
                surface_flash_down,
                surface_flash_up,
                surface_flash_volume,
                surface_invert,
                surface_nochg,
                surface_primary,
                surface_secondary,
                surface_subheader,
                surface_tertiary_1,
                surface_tertiary_2,
                surface_up_1,
                surface_up_2,
                surface_value_input,
                text_down,
                text_invert,
                text_no_change,
                text_primary,
                text_secondary,
                text_tertiary_icon_tint,
                text_tertiary,
                text_ticker,
                text_up,
                text_accent,
                trade_order_status_text_color_NEW,
                trade_order_status_text_color_WA,
                trade_order_status_text_color_Q,
                trade_order_status_text_color_P,
                trade_order_status_text_color_X,
                trade_order_status_text_color_PEX,
                trade_order_status_text_color_E,
                trade_order_status_text_color_C,
                trade_order_status_text_color_other,
                trade_order_status_text_color_FEX,
                trade_order_status_text_color_CAN,
                trade_order_status_text_color_REJ,
                trade_edda_button_enabled,
                trade_edda_button_disabled,
                trade_edda_status_recommend,
                trade_edda_status_processing,
                trade_edda_status_authorised,
                trade_edda_status_rejected,
                trade_edda_dropdown_text,
                trade_edda_dropdown_border,
                trade_edda_dropdown_border_error,
                trade_edda_picker_background,
                trade_edda_picker_background_selected,
                trade_edda_info_text,
                trade_edda_info_background,
                trade_edda_info_border,
                event_reminder_default_background_color,
                event_reminder_default_text_color,
                quote_indicator_suspend_background_color,
                quote_indicator_suspend_text_color,
                quote_indicator_52wl_background_color,
                quote_indicator_52wl_text_color,
                quote_indicator_52wh_background_color,
                quote_indicator_52wh_text_color,
                quote_indicator_1ml_background_color,
                quote_indicator_1ml_text_color,
                quote_indicator_1mh_background_color,
                quote_indicator_1mh_text_color,
                quote_indicator_vcm_background_color,
                quote_indicator_vcm_text_color,
                quote_indicator_cas_background_color,
                quote_indicator_cas_text_color,
                market_industry_adui_up,
                market_industry_adui_no_chg,
                market_industry_adui_down,
                market_industry_adui_no_trv
            )
        }
    }
}
