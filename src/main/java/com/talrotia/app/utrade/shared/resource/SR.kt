package com.talrotia.app.utrade.shared.resource

import androidx.annotation.Keep
import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails
import dev.icerock.moko.resources.StringResource

/**
 * SR holds this module's resources in five containers: assets, colors, fonts, images and strings.
 * As Kotlin objects, each nested object is created once, the first time it is used, and its
 * properties are set at that moment.
 */
@Suppress("ClassName")
public object SR  {
    private const val contentHash: String = "65e35cf4a877a89c1e6b7edc6ae4dd0a"
    /**
     * This is the container for the HTML assets. Each nested object mirrors one folder, and each
     * path is relative to the asset root. For example, "eipo/eipo_disclaimer_en.html" must sit in
     * an eipo folder under that root.
     */
    public object assets : ResourceContainer<AssetResource> {
        /**
         * Every asset has to be listed here by hand. An entry added to eipo, contact_us, news or
         * edda but left out of this list can still be reached through its property, but any caller
         * that walks values() will not see it. The list holds 13 entries grouped by folder. Within
         * a folder the language order is not fixed: eipo goes en, sc, tc, contact_us goes tc, sc,
         * en, and edda is mixed. A position in the list therefore never tells a caller which
         * language it holds.
         */
        override fun values(): List<AssetResource> = listOf(
            eipo.eipo_disclaimer_en_html, eipo.eipo_disclaimer_sc_html, eipo.eipo_disclaimer_tc_html, contact_us.content_tc_html,
            contact_us.content_sc_html, contact_us.content_en_html,news.news_content_html,edda.receive_time_en_html,
                edda.register_field_agreement_en_html,edda.register_field_agreement_tc_html,edda.receive_time_sc_html,
                edda.register_field_agreement_sc_html,edda.receive_time_tc_html)

        /**
         * ResourceContainer requires this property. It is built with no arguments, the same way as
         * in colors.
         */
        public override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        /**
         * This object holds one disclaimer for each language suffix: _en, _sc and _tc. Adding a
         * language means adding a matching file, a property here and an entry in values().
         */
        public object eipo {
            // Each property name is the file name with the dot before the extension replaced by an
            // underscore, so eipo_disclaimer_en.html becomes eipo_disclaimer_en_html. The path is
            // a plain string that is not checked when the code is built. Renaming a file means
            // changing the path, the property and its values() entry together, or the resource
            // will point at a file that is not there.
            public val eipo_disclaimer_en_html: AssetResource = AssetResource("eipo/eipo_disclaimer_en.html")

            public val eipo_disclaimer_sc_html: AssetResource = AssetResource("eipo/eipo_disclaimer_sc.html")

            public val eipo_disclaimer_tc_html: AssetResource = AssetResource("eipo/eipo_disclaimer_tc.html")
        }

        public object contact_us {
            public val content_tc_html: AssetResource = AssetResource("contact_us/content_tc.html")

            public val content_sc_html: AssetResource = AssetResource("contact_us/content_sc.html")

            public val content_en_html: AssetResource = AssetResource("contact_us/content_en.html")
        }

        /**
         * This is the only document with no _en, _sc or _tc variant; a single file is declared for
         * it.
         */
        public object news {
            public val news_content_html: AssetResource = AssetResource("news/news_content.html")
        }

        /**
         * This object holds two documents, receive_time and register_field_agreement, each with
         * _en, _sc and _tc variants. The six declarations are interleaved rather than grouped by
         * document. When adding or removing one, check that all three suffixes are still present
         * for both documents and in values().
         */
        public object edda {
            public val receive_time_en_html: AssetResource =
                    AssetResource("edda/receive_time_en.html")

            public val register_field_agreement_en_html: AssetResource = AssetResource("edda/register_field_agreement_en.html")

            public val register_field_agreement_tc_html: AssetResource = AssetResource("edda/register_field_agreement_tc.html")

            public val receive_time_sc_html: AssetResource =
                    AssetResource("edda/receive_time_sc.html")

            public val register_field_agreement_sc_html: AssetResource = AssetResource("edda/register_field_agreement_sc.html")

            public val receive_time_tc_html: AssetResource =
                    AssetResource("edda/receive_time_tc.html")
        }
    }

    /**
     * This is the container for colour resources. Its colours are reached one by one through
     * their properties, or all together through values().
     */
    public object colors : ResourceContainer<ColorResource> {
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        /**
         * Each ColorResource wraps an R.color id. R is not imported, so it resolves from this same
         * package. Every name used here must exist as a colour resource, or the build fails. Each
         * property name matches its resource name exactly, including case, so renaming a colour in
         * the resources means renaming it here too.
         */
        public val accent_blue_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_blue_2)

        public val accent_blue: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_blue)

        public val accent_dark_black: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_dark_black)

        public val accent_orange: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_orange)

        public val accent_pale_blue: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_pale_blue)

        public val accent_rf_blue: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_rf_blue)

        public val accent_yellow: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_yellow)

        public val chart_benchmark: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_benchmark)

        public val chart_estimates: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_estimates)

        public val core_black: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.core_black)

        public val core_green: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.core_green)

        public val core_light_green: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.core_light_green)

        public val core_light_yellow: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.core_light_yellow)

        public val core_medium_red: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.core_medium_red)

        public val core_white: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.core_white)

        public val core_red: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.core_red)

        public val gradation_green_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_green_1)

        public val gradation_green_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_green_2)

        val gradation_green_3: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_green_3)

        val gradation_green_4: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_green_4)

        val gradation_green_5: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_green_5)

        val gradation_green_6: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_green_6)

        val gradation_red_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_1)

        val gradation_red_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_2)

        val gradation_red_3: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_3)

        val gradation_red_4: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_4)

        val gradation_red_5: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_5)

        val gradation_red_6: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_6)

        val gray_50: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_50)

        val gray_100: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_100)

        val gray_200: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_200)

        val gray_250: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_250)

        val gray_300: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_300)

        val gray_600: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_600)

        val gray_650: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_650)

        val gray_700: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_700)

        val gray_800: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_800)

        val gray_900: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_900)

        val shadow: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.shadow)

        val text_down_invert: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_down_invert)

        val text_up_invert: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_up_invert)

        val transparent: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent)

        val transparent_blue_50: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_blue_50)

        val transparent_gray_40: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_gray_40)

        val transparent_gray_50: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_gray_50)

        val transparent_gray_medium_40: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_gray_medium_40)

        val transparent_green_10: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_green_10)

        val transparent_green_20: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_green_20)

        val transparent_red_10: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_red_10)

        val transparent_red_20: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_red_20)

        val transparent_yellow_15: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_yellow_15)

        val uob_blue_gray: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.uob_blue_gray)

        val uob_blue: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.uob_blue)

        val uob_grey: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.uob_grey)

        val uob_red_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.uob_red_secondary)

        val uob_red: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.uob_red)

        val accent_brand_blue: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_brand_blue)

        val accent_brand_gray: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_brand_gray)

        val accent_brand_primary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_brand_primary)

        val accent_brand_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_brand_secondary)

        val accent_filter_grey: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_filter_grey)

        val accent_primary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_primary)

        val accent_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_secondary)

        val accent_tertiary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_tertiary)

        val border_dark: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_dark)

        val border_green: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_green)

        val border_primary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_primary)

        val border_red: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_red)

        val border_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_secondary)

        val border_tertiary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_tertiary)

        val chart_line_blue: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_line_blue)

        val chart_line_green: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_line_green)

        val chart_line_grey: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_line_grey)

        val chart_line_red: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_line_red)

        val chart_sector: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_sector)

        val chart_stock: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_stock)

        /**
         * heatmap_down and heatmap_up each have six steps, numbered 1 to 6. heatmap_no_chg is the
         * single entry between the two scales. gradation_green and gradation_red above follow the
         * same 1 to 6 numbering, but they have no middle entry.
         */
        val heatmap_down_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_1)

        val heatmap_down_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_2)

        val heatmap_down_3: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_3)

        val heatmap_down_4: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_4)

        val heatmap_down_5: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_5)

        val heatmap_down_6: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_6)

        val heatmap_no_chg: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_no_chg)

        val heatmap_up_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_1)

        val heatmap_up_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_2)

        val heatmap_up_3: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_3)

        val heatmap_up_4: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_4)

        val heatmap_up_5: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_5)

        val heatmap_up_6: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_6)

        val icon_active: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.icon_active)

        val icon_default: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.icon_default)

        val icon_invert: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.icon_invert)

        val iconav_icon_default: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.iconav_icon_default)

        val iconav_icon_selected: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.iconav_icon_selected)

        val surface_brand: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_brand)

        val surface_down_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_down_1)

        val surface_down_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_down_2)

        val surface_flash_down: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_flash_down)

        val surface_flash_up: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_flash_up)

        val surface_flash_volume: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_flash_volume)

        val surface_invert: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_invert)

        val surface_nochg: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_nochg)

        val surface_primary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_primary)

        val surface_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_secondary)

        val surface_subheader: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_subheader)

        val surface_tertiary_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_tertiary_1)

        val surface_tertiary_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_tertiary_2)

        val surface_up_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_up_1)

        val surface_up_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_up_2)

        val surface_value_input: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_value_input)

        val text_down: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_down)

        val text_invert: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_invert)

        val text_no_change: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_no_change)

        val text_primary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_primary)

        val text_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_secondary)

        val text_tertiary_icon_tint: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_tertiary_icon_tint)

        val text_tertiary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_tertiary)

        val text_ticker: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_ticker)

        val text_up: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_up)

        val text_accent: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_accent)

        /**
         * There is one text colour per order status. The suffix is the status code as it stands:
         * NEW, WA, Q, P, X, PEX, E, C, FEX, CAN and REJ. Each code is kept in upper case to match
         * the resource name exactly. trade_order_status_text_color_other is the only entry in this
         * group whose suffix is not such a code.
         */
        val trade_order_status_text_color_NEW: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_NEW)

        val trade_order_status_text_color_WA: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_WA)

        val trade_order_status_text_color_Q: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_Q)

        val trade_order_status_text_color_P: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_P)

        val trade_order_status_text_color_X: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_X)

        val trade_order_status_text_color_PEX: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_PEX)

        val trade_order_status_text_color_E: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_E)

        val trade_order_status_text_color_C: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_C)

        val trade_order_status_text_color_other: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_other)

        val trade_order_status_text_color_FEX: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_FEX)

        val trade_order_status_text_color_CAN: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_CAN)

        val trade_order_status_text_color_REJ: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_REJ)

        /**
         * The trade_edda colours cover the button in its enabled and disabled states, four
         * statuses, a dropdown with a normal and an error border, a picker with a normal and a
         * selected background, and an info box with text, background and border.
         */
        val trade_edda_button_enabled: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_button_enabled)

        val trade_edda_button_disabled: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_button_disabled)

        val trade_edda_status_recommend: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_status_recommend)

        val trade_edda_status_processing: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_status_processing)

        val trade_edda_status_authorised: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_status_authorised)

        val trade_edda_status_rejected: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_status_rejected)

        val trade_edda_dropdown_text: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_dropdown_text)

        val trade_edda_dropdown_border: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_dropdown_border)

        val trade_edda_dropdown_border_error: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_dropdown_border_error)

        val trade_edda_picker_background: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_picker_background)

        val trade_edda_picker_background_selected: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_picker_background_selected)

        val trade_edda_info_text: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_info_text)

        val trade_edda_info_background: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_info_background)

        val trade_edda_info_border: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_info_border)

        /**
         * The event_reminder entries are one background colour and one text colour, declared as a
         * pair like the quote_indicator colours below.
         */
        val event_reminder_default_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.event_reminder_default_background_color)

        val event_reminder_default_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.event_reminder_default_text_color)

        /**
         * Each quote_indicator name (suspend, 52wl, 52wh, 1ml, 1mh, vcm, cas) has one
         * background_color and one text_color, always declared as a pair. A new indicator needs
         * both colour resources, or the build fails on the missing one.
         */
        val quote_indicator_suspend_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_suspend_background_color)

        val quote_indicator_suspend_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_suspend_text_color)

        val quote_indicator_52wl_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_52wl_background_color)

        val quote_indicator_52wl_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_52wl_text_color)

        val quote_indicator_52wh_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_52wh_background_color)

        val quote_indicator_52wh_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_52wh_text_color)

        val quote_indicator_1ml_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_1ml_background_color)

        val quote_indicator_1ml_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_1ml_text_color)

        val quote_indicator_1mh_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_1mh_background_color)

        val quote_indicator_1mh_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_1mh_text_color)

        val quote_indicator_vcm_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_vcm_background_color)

        val quote_indicator_vcm_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_vcm_text_color)

        val quote_indicator_cas_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_cas_background_color)

        val quote_indicator_cas_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_cas_text_color)

        /**
         * The market_industry_adui group has four states, each declared once: up, no_chg, down and
         * no_trv.
         */
        val market_industry_adui_up: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.market_industry_adui_up)

        val market_industry_adui_no_chg: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.market_industry_adui_no_chg)

        val market_industry_adui_down: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.market_industry_adui_down)

        val market_industry_adui_no_trv: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.market_industry_adui_no_trv)

        // Names the callers use that the resource list above did not hold.
        val content_definition: ColorResource = ColorResource(R.color.content_definition)
        val g_mkt_regular_halted_text_warning: ColorResource = ColorResource(R.color.g_mkt_regular_halted_text_warning)
        val icon_primary: ColorResource = ColorResource(R.color.icon_primary)
        val icon_tertiary: ColorResource = ColorResource(R.color.icon_tertiary)
        val icon_weak: ColorResource = ColorResource(R.color.icon_weak)
        val navigation_dark: ColorResource = ColorResource(R.color.navigation_dark)
        val surface_tertiary: ColorResource = ColorResource(R.color.surface_tertiary)
        val text_brand_default: ColorResource = ColorResource(R.color.text_brand_default)
        val toolbar_update_description: ColorResource = ColorResource(R.color.toolbar_update_description)

        /**
         * Every entry of this container, in declaration order.
         */
        override fun values(): List<ColorResource> = listOf(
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
            market_industry_adui_no_trv,
            content_definition,
            g_mkt_regular_halted_text_warning,
            icon_primary,
            icon_tertiary,
            icon_weak,
            navigation_dark,
            surface_tertiary,
            text_brand_default,
            toolbar_update_description,
        )
    }

    /**
     * Font container. Each entry wraps an Android R.font id, so every name here must match a font
     * file in this module's res/font folder, or the file fails to compile.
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
         * Every entry of this container, in declaration order.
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
     * Image container, built the same way as `fonts` but with R.drawable ids. The drawables are
     * referenced by id here, and ImageResource does the loading.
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

        // Names the callers use that the resource list above did not hold.
        val add_stock_line: ImageResource = ImageResource(R.drawable.add_stock_line)
        val analysis_dialog_btn_del: ImageResource = ImageResource(R.drawable.analysis_dialog_btn_del)
        val chevron_double_right: ImageResource = ImageResource(R.drawable.chevron_double_right)
        val help_circle_line: ImageResource = ImageResource(R.drawable.help_circle_line)
        val ic_brand_logo_small: ImageResource = ImageResource(R.drawable.ic_brand_logo_small)
        val ic_notification: ImageResource = ImageResource(R.drawable.ic_notification)
        val ic_search: ImageResource = ImageResource(R.drawable.ic_search)
        val icon_back: ImageResource = ImageResource(R.drawable.icon_back)
        val info_circle_line: ImageResource = ImageResource(R.drawable.info_circle_line)
        val info_line: ImageResource = ImageResource(R.drawable.info_line)
        val setting_line: ImageResource = ImageResource(R.drawable.setting_line)

        /**
         * Every entry of this container, in declaration order.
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
            add_stock_line,
            analysis_dialog_btn_del,
            chevron_double_right,
            help_circle_line,
            ic_brand_logo_small,
            ic_notification,
            ic_search,
            icon_back,
            info_circle_line,
            info_line,
            setting_line,
        )
    }

    /**
     * Every member is a StringResource wrapping an id from R.string. R is used without an import,
     * so it must resolve to the R class in this same package. The text is looked up only when a
     * StringResource is resolved against a Context, so it follows the locale in force at that
     * moment.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * ResourceContainer requires this override. Here it is built with no arguments, so the
         * container holds no Context. Text is resolved later by whatever formats a StringResource.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        // Quote remarks
        val quote_remark_hk_watchlist_dl: StringResource = StringResource(R.string.quote_remark_hk_watchlist_dl)
        val quote_remark_hk_watchlist_ss: StringResource = StringResource(R.string.quote_remark_hk_watchlist_ss)
        val quote_remark_us_watchlist_dl: StringResource = StringResource(R.string.quote_remark_us_watchlist_dl)
        val quote_remark_us_watchlist_ss: StringResource = StringResource(R.string.quote_remark_us_watchlist_ss)
        val quote_remark_us_watchlist_ss_ms: StringResource = StringResource(R.string.quote_remark_us_watchlist_ss_ms)
        val quote_remark_a_watchlist: StringResource = StringResource(R.string.quote_remark_a_watchlist)
        val quote_remark_hk_market: StringResource = StringResource(R.string.quote_remark_hk_market)
        val quote_remark_us_market: StringResource = StringResource(R.string.quote_remark_us_market)
        val quote_remark_shsz_market: StringResource = StringResource(R.string.quote_remark_shsz_market)
        val quote_remark_global_market: StringResource = StringResource(R.string.quote_remark_global_market)
        val quote_remark_hk_marketanalysis_dl: StringResource = StringResource(R.string.quote_remark_hk_marketanalysis_dl)
        val quote_remark_hk_rank_dl: StringResource = StringResource(R.string.quote_remark_hk_rank_dl)
        val quote_remark_hk_index_dl: StringResource = StringResource(R.string.quote_remark_hk_index_dl)
        val quote_remark_hk_index_ss: StringResource = StringResource(R.string.quote_remark_hk_index_ss)
        val quote_remark_hk_indexconstituent_dl: StringResource = StringResource(R.string.quote_remark_hk_indexconstituent_dl)
        val quote_remark_hk_indexconstituent_ss: StringResource = StringResource(R.string.quote_remark_hk_indexconstituent_ss)
        val quote_remark_us_indexconstituent_dl: StringResource = StringResource(R.string.quote_remark_us_indexconstituent_dl)
        val quote_remark_us_indexconstituent_ss: StringResource = StringResource(R.string.quote_remark_us_indexconstituent_ss)
        /**
         * The _dl, _rt and _ss suffixes are used as they stand. Each variant is its own key, so a
         * screen that shows more than one variant must reference each property separately.
         */
        val quote_remark_hk_top20_dl: StringResource = StringResource(R.string.quote_remark_hk_top20_dl)
        val quote_remark_hk_top20_rt: StringResource = StringResource(R.string.quote_remark_hk_top20_rt)
        val quote_remark_hk_top20_ss: StringResource = StringResource(R.string.quote_remark_hk_top20_ss)
        val quote_remark_us_top20_dl: StringResource = StringResource(R.string.quote_remark_us_top20_dl)
        val quote_remark_us_top20_ss: StringResource = StringResource(R.string.quote_remark_us_top20_ss)
        val quote_remark_hk_industry_dl: StringResource = StringResource(R.string.quote_remark_hk_industry_dl)
        val quote_remark_hk_industry_ss: StringResource = StringResource(R.string.quote_remark_hk_industry_ss)
        val quote_remark_us_industry_dl: StringResource = StringResource(R.string.quote_remark_us_industry_dl)
        val quote_remark_us_industry_ss: StringResource = StringResource(R.string.quote_remark_us_industry_ss)
        val quote_remark_a_industry: StringResource = StringResource(R.string.quote_remark_a_industry)
        val quote_remark_hk_sector_dl: StringResource = StringResource(R.string.quote_remark_hk_sector_dl)
        val quote_remark_hk_sector_ss: StringResource = StringResource(R.string.quote_remark_hk_sector_ss)
        val quote_remark_hk_sector_d_dl: StringResource = StringResource(R.string.quote_remark_hk_sector_d_dl)
        val quote_remark_hk_sector_d_ss: StringResource = StringResource(R.string.quote_remark_hk_sector_d_ss)
        val quote_remark_us_sector_dl: StringResource = StringResource(R.string.quote_remark_us_sector_dl)
        val quote_remark_us_sector_ss: StringResource = StringResource(R.string.quote_remark_us_sector_ss)
        val quote_remark_turnover_dl: StringResource = StringResource(R.string.quote_remark_turnover_dl)
        val quote_remark_turnover_rt: StringResource = StringResource(R.string.quote_remark_turnover_rt)
        val quote_remark_turnover_ss: StringResource = StringResource(R.string.quote_remark_turnover_ss)
        val quote_remark_warrant_cbbc_dl: StringResource = StringResource(R.string.quote_remark_warrant_cbbc_dl)
        val quote_remark_warrant_cbbc_rt: StringResource = StringResource(R.string.quote_remark_warrant_cbbc_rt)
        val quote_remark_warrant_cbbc_ss: StringResource = StringResource(R.string.quote_remark_warrant_cbbc_ss)
        val quote_remark_hk_dividend: StringResource = StringResource(R.string.quote_remark_hk_dividend)
        val quote_remark_hk_ipo_dl: StringResource = StringResource(R.string.quote_remark_hk_ipo_dl)
        val quote_remark_hk_ipo_ss: StringResource = StringResource(R.string.quote_remark_hk_ipo_ss)
        val quote_remark_hk_ipo_upcoming: StringResource = StringResource(R.string.quote_remark_hk_ipo_upcoming)
        val quote_remark_hk_eipo: StringResource = StringResource(R.string.quote_remark_hk_eipo)
        val quote_remark_stockscreener_dl: StringResource = StringResource(R.string.quote_remark_stockscreener_dl)
        val quote_remark_stockscreener_rt: StringResource = StringResource(R.string.quote_remark_stockscreener_rt)
        val quote_remark_shhk_connect_dl: StringResource = StringResource(R.string.quote_remark_shhk_connect_dl)
        val quote_remark_shhk_connect_ss: StringResource = StringResource(R.string.quote_remark_shhk_connect_ss)
        val quote_remark_szhk_connect_dl: StringResource = StringResource(R.string.quote_remark_szhk_connect_dl)
        val quote_remark_szhk_connect_ss: StringResource = StringResource(R.string.quote_remark_szhk_connect_ss)
        val quote_remark_global_forex: StringResource = StringResource(R.string.quote_remark_global_forex)
        val quote_remark_global_commodity: StringResource = StringResource(R.string.quote_remark_global_commodity)
        val quote_remark_hk_quote_overview_dl: StringResource = StringResource(R.string.quote_remark_hk_quote_overview_dl)
        val quote_remark_hk_quote_overview_rt: StringResource = StringResource(R.string.quote_remark_hk_quote_overview_rt)
        val quote_remark_hk_quote: StringResource = StringResource(R.string.quote_remark_hk_quote)
        val quote_remark_hk_quote_trans_chart_dl: StringResource = StringResource(R.string.quote_remark_hk_quote_trans_chart_dl)
        val quote_remark_hk_quote_trans_chart_rt: StringResource = StringResource(R.string.quote_remark_hk_quote_trans_chart_rt)
        val quote_remark_us_quote_overview_dl: StringResource = StringResource(R.string.quote_remark_us_quote_overview_dl)
        val quote_remark_us_quote_overview_ss: StringResource = StringResource(R.string.quote_remark_us_quote_overview_ss)
        val quote_remark_us_quote: StringResource = StringResource(R.string.quote_remark_us_quote)
        val quote_remark_a_quote: StringResource = StringResource(R.string.quote_remark_a_quote)
        val quote_remark_hk_placeorder_dl: StringResource = StringResource(R.string.quote_remark_hk_placeorder_dl)
        val quote_remark_hk_placeorder_rt: StringResource = StringResource(R.string.quote_remark_hk_placeorder_rt)
        val quote_remark_hk_placeorder_ss: StringResource = StringResource(R.string.quote_remark_hk_placeorder_ss)
        val quote_remark_us_placeorder_dl: StringResource = StringResource(R.string.quote_remark_us_placeorder_dl)
        val quote_remark_us_placeorder_ss: StringResource = StringResource(R.string.quote_remark_us_placeorder_ss)
        val quote_remark_a_placeorder: StringResource = StringResource(R.string.quote_remark_a_placeorder)
        val quote_remark_portfolio_remark: StringResource = StringResource(R.string.quote_remark_portfolio_remark)
        val quote_remark_home_portfolio_remark: StringResource = StringResource(R.string.quote_remark_home_portfolio_remark)
        // End: Quote remarks
        val network_error: StringResource = StringResource(R.string.network_error)
        val topleveldest_home: StringResource = StringResource(R.string.topleveldest_home)
        val topleveldest_market: StringResource = StringResource(R.string.topleveldest_market)
        val topleveldest_trade: StringResource = StringResource(R.string.topleveldest_trade)
        val topleveldest_login: StringResource = StringResource(R.string.topleveldest_login)
        val topleveldest_research: StringResource = StringResource(R.string.topleveldest_research)
        val topleveldest_menu: StringResource = StringResource(R.string.topleveldest_menu)
        val action_confirm: StringResource = StringResource(R.string.action_confirm)
        val action_cancel: StringResource = StringResource(R.string.action_cancel)
        val action_done: StringResource = StringResource(R.string.action_done)
        val action_back: StringResource = StringResource(R.string.action_back)
        val action_next: StringResource = StringResource(R.string.action_next)
        val action_login: StringResource = StringResource(R.string.action_login)
        val action_logout: StringResource = StringResource(R.string.action_logout)
        val action_download: StringResource = StringResource(R.string.action_download)
        val action_skip: StringResource = StringResource(R.string.action_skip)
        val action_submit: StringResource = StringResource(R.string.action_submit)
        val action_amend : StringResource = StringResource(R.string.action_amend)
        val action_update: StringResource = StringResource(R.string.action_update)
        val action_camera: StringResource = StringResource(R.string.action_camera)
        val action_gallery: StringResource = StringResource(R.string.action_gallery)
        val error_camera_permission: StringResource = StringResource(R.string.error_camera_permission)
        val error_retrieve_image: StringResource = StringResource(R.string.error_retrieve_image)
        val logging_in: StringResource = StringResource(R.string.logging_in)
        val logout_now: StringResource = StringResource(R.string.logout_now)
        val duplicated_login_title: StringResource = StringResource(R.string.duplicated_login_title)
        val duplicated_login_message: StringResource = StringResource(R.string.duplicated_login_message)
        val exit_app: StringResource = StringResource(R.string.exit_app)
        val service_unavailable: StringResource = StringResource(R.string.service_unavailable)
        val no_related_information: StringResource = StringResource(R.string.no_related_information)
        // Marketplace
        val stock_code_prefix_sh: StringResource = StringResource(R.string.stock_code_prefix_sh)
        val stock_code_prefix_sz: StringResource = StringResource(R.string.stock_code_prefix_sz)
        /**
         * Two delay remarks sit side by side. Nothing here ties either one to a market, so the
         * caller chooses between them.
         */
        val remark_delayed_at_least_15_minutes: StringResource = StringResource(R.string.remark_delayed_at_least_15_minutes)
        val remark_delayed_at_least_30_minutes: StringResource = StringResource(R.string.remark_delayed_at_least_30_minutes)
        val remark_information_provided_by_talrotia: StringResource = StringResource(R.string.remark_information_provided_by_talrotia)
        // End: Marketplace
        // Common Popup Menu
        val popup_menu_default_button_cancel: StringResource = StringResource(R.string.popup_menu_default_button_cancel)
        val popup_menu_default_button_close: StringResource = StringResource(R.string.popup_menu_default_button_close)
        val popup_menu_default_button_done: StringResource = StringResource(R.string.popup_menu_default_button_done)
        // End: Common Popup Menu
        // Quote Page
        val quotation_mode_badge_streaming: StringResource = StringResource(R.string.quotation_mode_badge_streaming)
        /**
         * The full and _short variants are separate keys. Each locale needs both, or Android falls
         * back to the default-language text for the missing one.
         */
        val quotation_mode_badge_real_time: StringResource = StringResource(R.string.quotation_mode_badge_real_time)
        val quotation_mode_badge_real_time_short: StringResource = StringResource(R.string.quotation_mode_badge_real_time_short)
        val quotation_mode_badge_delayed_15min: StringResource = StringResource(R.string.quotation_mode_badge_delayed_15min)
        val quotation_mode_badge_delayed_15min_short: StringResource = StringResource(R.string.quotation_mode_badge_delayed_15min_short)
        val quotation_mode_badge_real_time_click: StringResource = StringResource(R.string.quotation_mode_badge_real_time_click)
        /**
         * The single-letter suffixes are used as they stand. A new status needs both a string key
         * and a property here. The unknown text is a separate entry with its own key.
         */
        val us_market_status_n: StringResource = StringResource(R.string.us_market_status_n)
        val us_market_status_r: StringResource = StringResource(R.string.us_market_status_r)
        val us_market_status_o: StringResource = StringResource(R.string.us_market_status_o)
        val us_market_status_p: StringResource = StringResource(R.string.us_market_status_p)
        val us_market_status_c: StringResource = StringResource(R.string.us_market_status_c)
        val us_market_status_unknown: StringResource = StringResource(R.string.us_market_status_unknown)
        // End: Quote Page
        // Homepage
        val home_before_login_remind: StringResource = StringResource(R.string.home_before_login_remind)
        val home_portfolio_balance_portfolio_value: StringResource = StringResource(R.string.home_portfolio_balance_portfolio_value)
        val home_portfolio_balance_unrealized_profit_loss: StringResource = StringResource(R.string.home_portfolio_balance_unrealized_profit_loss)
        val home_portfolio_balance_cash_balance: StringResource = StringResource(R.string.home_portfolio_balance_cash_balance)
        val home_portfolio_balance_one_day: StringResource = StringResource(R.string.home_portfolio_balance_one_day)
        val home_portfolio_balance_one_month: StringResource = StringResource(R.string.home_portfolio_balance_one_month)
        val home_portfolio_balance_one_year: StringResource = StringResource(R.string.home_portfolio_balance_one_year)
        val home_portfolio_balance_information_title: StringResource = StringResource(R.string.home_portfolio_balance_information_title)
        /**
         * Each information section is a _title and _content pair. Adding a section means adding
         * both keys and both properties.
         */
        val home_portfolio_balance_information_portfolio_value_title: StringResource = StringResource(R.string.home_portfolio_balance_information_portfolio_value_title)
        val home_portfolio_balance_information_portfolio_value_content: StringResource = StringResource(R.string.home_portfolio_balance_information_portfolio_value_content)
        val home_portfolio_balance_information_unrealized_profit_loss_title: StringResource = StringResource(R.string.home_portfolio_balance_information_unrealized_profit_loss_title)
        val home_portfolio_balance_information_unrealized_profit_loss_content: StringResource = StringResource(R.string.home_portfolio_balance_information_unrealized_profit_loss_content)
        val home_portfolio_balance_information_cash_balance_title: StringResource = StringResource(R.string.home_portfolio_balance_information_cash_balance_title)
        val home_portfolio_balance_information_cash_balance_content: StringResource = StringResource(R.string.home_portfolio_balance_information_cash_balance_content)
        val home_quick_links: StringResource = StringResource(R.string.home_quick_links)
        val home_quick_links_stock_screener: StringResource = StringResource(R.string.home_quick_links_stock_screener)
        val home_quick_links_etf: StringResource = StringResource(R.string.home_quick_links_etf)
        val home_quick_links_dividend: StringResource = StringResource(R.string.home_quick_links_dividend)
        val home_quick_links_margin_ratio: StringResource = StringResource(R.string.home_quick_links_margin_ratio)
        val home_quick_links_interval_ranking: StringResource = StringResource(R.string.home_quick_links_interval_ranking)
        val home_quick_links_capital_flow: StringResource = StringResource(R.string.home_quick_links_capital_flow)
        val home_quick_links_warrant_cbbc: StringResource = StringResource(R.string.home_quick_links_warrant_cbbc)
        val home_quick_links_adr: StringResource = StringResource(R.string.home_quick_links_adr)
        val home_watchlist_title: StringResource = StringResource(R.string.home_watchlist_title)
        val home_watchlist_hk: StringResource = StringResource(R.string.home_watchlist_hk)
        val home_watchlist_ashare: StringResource = StringResource(R.string.home_watchlist_ashare)
        val home_watchlist_us: StringResource = StringResource(R.string.home_watchlist_us)
        val home_watchlist_add_new_stock: StringResource = StringResource(R.string.home_watchlist_add_new_stock)
        val home_watchlist_name: StringResource = StringResource(R.string.home_watchlist_name)
        val home_watchlist_code: StringResource = StringResource(R.string.home_watchlist_code)
        val home_watchlist_nominal: StringResource = StringResource(R.string.home_watchlist_nominal)
        val home_watchlist_low_high: StringResource = StringResource(R.string.home_watchlist_low_high)
        val home_watchlist_percent_change: StringResource = StringResource(R.string.home_watchlist_percent_change)
        val home_watchlist_change: StringResource = StringResource(R.string.home_watchlist_change)
        /**
         * This is separate from action_cancel and popup_menu_default_button_cancel. Editing the
         * text of one of these keys leaves the others unchanged.
         */
        val home_watchlist_cancel: StringResource = StringResource(R.string.home_watchlist_cancel)
        val home_iq_portfolio_hk: StringResource = StringResource(R.string.home_iq_portfolio_hk)
        val home_iq_portfolio_us: StringResource = StringResource(R.string.home_iq_portfolio_us)
        val home_watchlist_edit_hk: StringResource = StringResource(R.string.home_watchlist_edit_hk)
        val home_watchlist_edit_ashare: StringResource = StringResource(R.string.home_watchlist_edit_ashare)
        val home_watchlist_edit_us: StringResource = StringResource(R.string.home_watchlist_edit_us)
        val home_portfolio_title: StringResource = StringResource(R.string.home_portfolio_title)
        val home_portfolio_name: StringResource = StringResource(R.string.home_portfolio_name)
        val home_portfolio_code: StringResource = StringResource(R.string.home_portfolio_code)
        val home_portfolio_market_value: StringResource = StringResource(R.string.home_portfolio_market_value)
        val home_portfolio_quantity: StringResource = StringResource(R.string.home_portfolio_quantity)
        /**
         * The Kotlin name and the resource key both keep the capital N. The property points at
         * R.string by that exact name, so renaming either side alone breaks compilation. The space
         * before the closing parenthesis has no effect.
         */
        val home_portfolio_Nominal : StringResource = StringResource(R.string.home_portfolio_Nominal )
        val home_portfolio_previous_close: StringResource = StringResource(R.string.home_portfolio_previous_close)
        val home_portfolio_previous_mv: StringResource = StringResource(R.string.home_portfolio_previous_mv)
        val home_portfolio_reference_cost: StringResource = StringResource(R.string.home_portfolio_reference_cost)
        val home_portfolio_unrealized_profit: StringResource = StringResource(R.string.home_portfolio_unrealized_profit)
        // End: Homepage
        // Watchlist
        val watchlist_hk: StringResource = StringResource(R.string.watchlist_hk)
        val watchlist_a: StringResource = StringResource(R.string.watchlist_a)
        val watchlist_us: StringResource = StringResource(R.string.watchlist_us)
        val watchlist_add_success: StringResource = StringResource(R.string.watchlist_add_success)
        val watchlist_add: StringResource = StringResource(R.string.watchlist_add)
        val watchlist_full: StringResource = StringResource(R.string.watchlist_full)
        val watchlist_duplicate: StringResource = StringResource(R.string.watchlist_duplicate)
        val watchlist_portfolio_shares: StringResource = StringResource(R.string.watchlist_portfolio_shares)
        /**
         * Keys such as hldShr, avgPrice and handlingFee are mixed case in the resource files too.
         * Android resource names are case-sensitive, so the spelling here must match them exactly.
         */
        val watchlist_portfolio_hldShr: StringResource = StringResource(R.string.watchlist_portfolio_hldShr)
        val watchlist_portfolio_avgPrice: StringResource = StringResource(R.string.watchlist_portfolio_avgPrice)
        val watchlist_portfolio_handlingFee: StringResource = StringResource(R.string.watchlist_portfolio_handlingFee)
        val watchlist_portfolio_addTo: StringResource = StringResource(R.string.watchlist_portfolio_addTo)
        val watchlist_portfolio_Date: StringResource = StringResource(R.string.watchlist_portfolio_Date)
        val watchlist_portfolio_button_add: StringResource = StringResource(R.string.watchlist_portfolio_button_add)
        val watchlist_portfolio_button_change: StringResource = StringResource(R.string.watchlist_portfolio_button_change)
        val watchlist_portfolio_button_save: StringResource = StringResource(R.string.watchlist_portfolio_button_save)
        val watchlist_portfolio_button_accumulate: StringResource = StringResource(R.string.watchlist_portfolio_button_accumulate)
        val watchlist_portfolio_button_overwrite: StringResource = StringResource(R.string.watchlist_portfolio_button_overwrite)
        val watchlist_portfolio_PL: StringResource = StringResource(R.string.watchlist_portfolio_PL)
        val watchlist_portfolio_MV: StringResource = StringResource(R.string.watchlist_portfolio_MV)
        // End: Watchlist
        val market_hk: StringResource = StringResource(R.string.market_hk)
        val market_us: StringResource = StringResource(R.string.market_us)
        val market_shszhk: StringResource = StringResource(R.string.market_shszhk)
        val market_global: StringResource = StringResource(R.string.market_global)
        val market_more_button: StringResource = StringResource(R.string.market_more_button)
        //HK
        //Market today
        val market_hk_markets_today: StringResource = StringResource(R.string.market_hk_markets_today)
        val market_hk_markets_today_index_name: StringResource = StringResource(R.string.market_hk_markets_today_index_name)
        val market_hk_markets_today_nominal: StringResource = StringResource(R.string.market_hk_markets_today_nominal)
        val market_hk_markets_today_low_high: StringResource = StringResource(R.string.market_hk_markets_today_low_high)
        val market_hk_markets_today_percent_change: StringResource = StringResource(R.string.market_hk_markets_today_percent_change)
        val market_hk_markets_today_change: StringResource = StringResource(R.string.market_hk_markets_today_change)
        //Stock ranking
        val market_hk_stock_ranking: StringResource = StringResource(R.string.market_hk_stock_ranking)
        val market_hk_stock_ranking_name: StringResource = StringResource(R.string.market_hk_stock_ranking_name)
        //End: HK
        /**
         * Each StringResource only wraps an integer id. The text is resolved later against the
         * current locale, so one property serves every translation of the key.
         */
        val market_hk_stock_ranking_code = StringResource(R.string.market_hk_stock_ranking_code)
        val market_hk_stock_ranking_nominal = StringResource(R.string.market_hk_stock_ranking_nominal)
        val market_hk_stock_ranking_low_high = StringResource(R.string.market_hk_stock_ranking_low_high)
        val market_hk_stock_ranking_percent_change = StringResource(R.string.market_hk_stock_ranking_percent_change)
        val market_hk_stock_ranking_change = StringResource(R.string.market_hk_stock_ranking_change)
        /**
         * The four plain sort labels here and the four "_new" labels below are separate keys.
         * Editing the text of one set does not change the other. A caller using the plain name
         * keeps the old text.
         */
        val market_stock_ranking_sort_top_gainers_percent = StringResource(R.string.market_stock_ranking_sort_top_gainers_percent)
        val market_stock_ranking_sort_top_losers_percent = StringResource(R.string.market_stock_ranking_sort_top_losers_percent)
        val market_stock_ranking_sort_top_turnover = StringResource(R.string.market_stock_ranking_sort_top_turnover)
        val market_stock_ranking_sort_top_volume = StringResource(R.string.market_stock_ranking_sort_top_volume)
        /**
         * These pair one-to-one with the four plain sort labels above: gainers, losers, turnover
         * and volume.
         */
        val market_stock_ranking_sort_top_gainers_percent_new = StringResource(R.string.market_stock_ranking_sort_top_gainers_percent_new)
        val market_stock_ranking_sort_top_losers_percent_new = StringResource(R.string.market_stock_ranking_sort_top_losers_percent_new)
        val market_stock_ranking_sort_top_turnover_new = StringResource(R.string.market_stock_ranking_sort_top_turnover_new)
        val market_stock_ranking_sort_top_volume_new = StringResource(R.string.market_stock_ranking_sort_top_volume_new)
        val market_stock_ranking_sort_short_sell = StringResource(R.string.market_stock_ranking_sort_short_sell)
        val market_stock_ranking_sort_52_week_high = StringResource(R.string.market_stock_ranking_sort_52_week_high)
        val market_stock_ranking_sort_52_week_low = StringResource(R.string.market_stock_ranking_sort_52_week_low)
        val market_stock_ranking_sort_up_limit = StringResource(R.string.market_stock_ranking_sort_up_limit)
        val market_stock_ranking_sort_down_limit = StringResource(R.string.market_stock_ranking_sort_down_limit)
        val market_hk_ipo = StringResource(R.string.market_hk_ipo)
        val market_hk_market_analysis = StringResource(R.string.market_hk_market_analysis)
        val market_hk_market_analysis_distribution = StringResource(R.string.market_hk_market_analysis_distribution)
        val market_hk_market_analysis_decliners = StringResource(R.string.market_hk_market_analysis_decliners)
        val market_hk_market_analysis_no_change = StringResource(R.string.market_hk_market_analysis_no_change)
        val market_hk_market_analysis_inactive = StringResource(R.string.market_hk_market_analysis_inactive)
        val market_hk_market_analysis_advancers = StringResource(R.string.market_hk_market_analysis_advancers)
        val market_hk_market_analysis_52_week_high_low = StringResource(R.string.market_hk_market_analysis_52_week_high_low)
        val market_hk_market_analysis_52_week_low = StringResource(R.string.market_hk_market_analysis_52_week_low)
        val market_hk_market_analysis_52_week_high = StringResource(R.string.market_hk_market_analysis_52_week_high)
        val market_hk_market_analysis_bull_bear_ratio = StringResource(R.string.market_hk_market_analysis_bull_bear_ratio)
        val market_hk_market_analysis_bull = StringResource(R.string.market_hk_market_analysis_bull)
        val market_hk_market_analysis_bear = StringResource(R.string.market_hk_market_analysis_bear)
        val market_hk_market_analysis_short_sell_value = StringResource(R.string.market_hk_market_analysis_short_sell_value)
        val market_hk_market_analysis_market_turn_over = StringResource(R.string.market_hk_market_analysis_market_turn_over)
        val market_hk_market_analysis_market_cap_flow = StringResource(R.string.market_hk_market_analysis_market_cap_flow)
        val market_hk_sector_overview = StringResource(R.string.market_hk_sector_overview)
        val market_hk_sector_title = StringResource(R.string.market_hk_sector_title)
        val market_hk_sector_dropdown_title = StringResource(R.string.market_hk_sector_dropdown_title)
        val market_hk_hot_concept = StringResource(R.string.market_hk_hot_concept)
        val market_hk_etf = StringResource(R.string.market_hk_etf)
        val market_hk_etf_hot_etf = StringResource(R.string.market_hk_etf_hot_etf)
        val market_hk_etf_leverage_inversed_product = StringResource(R.string.market_hk_etf_leverage_inversed_product)
        val market_hk_etf_name = StringResource(R.string.market_hk_etf_name)
        val market_hk_etf_code = StringResource(R.string.market_hk_etf_code)
        val market_hk_etf_nominal = StringResource(R.string.market_hk_etf_nominal)
        val market_hk_etf_low_high = StringResource(R.string.market_hk_etf_low_high)
        val market_hk_etf_percent_change = StringResource(R.string.market_hk_etf_percent_change)
        val market_hk_etf_change = StringResource(R.string.market_hk_etf_change)
        val market_hk_market_news = StringResource(R.string.market_hk_market_news)
        val market_hk_market_news_show_more = StringResource(R.string.market_hk_market_news_show_more)
        val market_hk_index_constituent_name = StringResource(R.string.market_hk_index_constituent_name)
        val market_hk_index_constituent_code = StringResource(R.string.market_hk_index_constituent_code)
        val market_hk_index_constituent_nominal = StringResource(R.string.market_hk_index_constituent_nominal)
        val market_hk_index_constituent_low_high = StringResource(R.string.market_hk_index_constituent_low_high)
        val market_hk_index_constituent_percent_change = StringResource(R.string.market_hk_index_constituent_percent_change)
        val market_hk_index_constituent_change = StringResource(R.string.market_hk_index_constituent_change)
        val market_shsz_connect_sh = StringResource(R.string.market_shsz_connect_sh)
        val market_shsz_connect_sz = StringResource(R.string.market_shsz_connect_sz)
        val market_shsz_connect_net_buy_turnover = StringResource(R.string.market_shsz_connect_net_buy_turnover)
        val market_shsz_connect_net_capital_flow = StringResource(R.string.market_shsz_connect_net_capital_flow)
        val market_shsz_connect_southbound_net_turnover = StringResource(R.string.market_shsz_connect_southbound_net_turnover)
        /**
         * Holds the dialog title, paired with the message key below. Both are read as ordinary
         * localized strings.
         */
        val market_global_index_open_external = StringResource(R.string.market_global_index_open_external)
        val market_global_index_open_external_message = StringResource(R.string.market_global_index_open_external_message)
        /**
         * This URL is stored as a string resource like any label. Its value is looked up per
         * locale and can differ between translated resource sets.
         */
        val market_global_index_url = StringResource(R.string.market_global_index_url)
        val market_global_forex = StringResource(R.string.market_global_forex)
        val market_global_forex_field_currency_pair = StringResource(R.string.market_global_forex_field_currency_pair)
        val market_global_forex_field_bid_ask = StringResource(R.string.market_global_forex_field_bid_ask)
        val market_global_forex_field_low_high = StringResource(R.string.market_global_forex_field_low_high)
        val market_global_forex_field_per_chg = StringResource(R.string.market_global_forex_field_per_chg)
        val market_global_forex_field_chg = StringResource(R.string.market_global_forex_field_chg)
        val market_global_commodities = StringResource(R.string.market_global_commodities)
        val market_global_commodities_name = StringResource(R.string.market_global_commodities_name)
        val market_global_commodities_buy = StringResource(R.string.market_global_commodities_buy)
        val market_global_commodities_sell = StringResource(R.string.market_global_commodities_sell)
        val market_global_commodities_high = StringResource(R.string.market_global_commodities_high)
        val market_global_commodities_low = StringResource(R.string.market_global_commodities_low)
        val market_top_20_title = StringResource(R.string.market_top_20_title)
        val market_top_20_tab_stock = StringResource(R.string.market_top_20_tab_stock)
        val market_top_20_tab_warrant = StringResource(R.string.market_top_20_tab_warrant)
        val market_top_20_tab_cbbc = StringResource(R.string.market_top_20_tab_cbbc)
        val market_top_20_tab_interval_ranking = StringResource(R.string.market_top_20_tab_interval_ranking)
        /**
         * The interval tabs run 5, 15, 30 and 60 minutes. Each has a matching "_gl" column label
         * further down with the same minute count. Adding an interval means adding both keys.
         */
        val market_top_20_interval_ranking_minute_5 = StringResource(R.string.market_top_20_interval_ranking_minute_5)
        val market_top_20_interval_ranking_minute_15 = StringResource(R.string.market_top_20_interval_ranking_minute_15)
        val market_top_20_interval_ranking_minute_30 = StringResource(R.string.market_top_20_interval_ranking_minute_30)
        val market_top_20_interval_ranking_minute_60 = StringResource(R.string.market_top_20_interval_ranking_minute_60)
        val market_top_20_interval_ranking_field_name = StringResource(R.string.market_top_20_interval_ranking_field_name)
        val market_top_20_interval_ranking_field_code = StringResource(R.string.market_top_20_interval_ranking_field_code)
        val market_top_20_interval_ranking_field_nominal = StringResource(R.string.market_top_20_interval_ranking_field_nominal)
        val market_top_20_interval_ranking_field_change = StringResource(R.string.market_top_20_interval_ranking_field_change)
        val market_top_20_interval_ranking_field_percent_change = StringResource(R.string.market_top_20_interval_ranking_field_percent_change)
        val market_top_20_interval_ranking_field_market_cap = StringResource(R.string.market_top_20_interval_ranking_field_market_cap)
        val market_top_20_interval_ranking_field_pe_ratio = StringResource(R.string.market_top_20_interval_ranking_field_pe_ratio)
        val market_top_20_interval_ranking_field_volume = StringResource(R.string.market_top_20_interval_ranking_field_volume)
        val market_top_20_interval_ranking_field_turnover = StringResource(R.string.market_top_20_interval_ranking_field_turnover)
        val market_top_20_interval_ranking_field_vwap = StringResource(R.string.market_top_20_interval_ranking_field_vwap)
        val market_top_20_interval_ranking_field_fluc = StringResource(R.string.market_top_20_interval_ranking_field_fluc)
        val market_top_20_interval_ranking_field_volume_ratio = StringResource(R.string.market_top_20_interval_ranking_field_volume_ratio)
        /**
         * These four column labels correspond in order to the 5, 15, 30 and 60 minute interval
         * tabs above.
         */
        val market_top_20_interval_ranking_field_minute_5_gl = StringResource(R.string.market_top_20_interval_ranking_field_minute_5_gl)
        val market_top_20_interval_ranking_field_minute_15_gl = StringResource(R.string.market_top_20_interval_ranking_field_minute_15_gl)
        val market_top_20_interval_ranking_field_minute_30_gl = StringResource(R.string.market_top_20_interval_ranking_field_minute_30_gl)
        val market_top_20_interval_ranking_field_minute_60_gl = StringResource(R.string.market_top_20_interval_ranking_field_minute_60_gl)
        /**
         * Holds the "all" tab label for the US ranking screen. The four exchange tab labels follow
         * it.
         */
        val market_top_20_us_tab_all = StringResource(R.string.market_top_20_us_tab_all)
        val market_top_20_us_tab_nasdaq = StringResource(R.string.market_top_20_us_tab_nasdaq)
        val market_top_20_us_tab_nyse = StringResource(R.string.market_top_20_us_tab_nyse)
        val market_top_20_us_tab_nyse_mkt = StringResource(R.string.market_top_20_us_tab_nyse_mkt)
        val market_top_20_us_tab_arca = StringResource(R.string.market_top_20_us_tab_arca)
        val market_index_local_index = StringResource(R.string.market_index_local_index)
        val market_index_china_index = StringResource(R.string.market_index_china_index)
        val market_index_constituent = StringResource(R.string.market_index_constituent)
        val market_index_blue_chips = StringResource(R.string.market_index_blue_chips)
        val market_index_teh = StringResource(R.string.market_index_teh)
        val market_index_hscei = StringResource(R.string.market_index_hscei)
        val market_index_red_chips = StringResource(R.string.market_index_red_chips)
        val market_industry_industry_overview = StringResource(R.string.market_industry_industry_overview)
        val market_industry_industry_up = StringResource(R.string.market_industry_industry_up)
        val market_industry_industry_down = StringResource(R.string.market_industry_industry_down)
        val market_industry_no_up = StringResource(R.string.market_industry_no_up)
        val market_industry_no_down = StringResource(R.string.market_industry_no_down)
        val market_industry_field_industry = StringResource(R.string.market_industry_field_industry)
        val market_industry_field_chg_per_up = StringResource(R.string.market_industry_field_chg_per_up)
        val market_industry_field_chg_per_down = StringResource(R.string.market_industry_field_chg_per_down)
        val market_industry_field_top_gainer_stock = StringResource(R.string.market_industry_field_top_gainer_stock)
        val market_industry_field_top_loser_stock = StringResource(R.string.market_industry_field_top_loser_stock)
        val market_sector_title = StringResource(R.string.market_sector_title)
        val market_sector_tab_dcm = StringResource(R.string.market_sector_tab_dcm)
        val market_sector_tab_dtdc = StringResource(R.string.market_sector_tab_dtdc)
        val market_sector_tab_adr = StringResource(R.string.market_sector_tab_adr)
        val market_sector_tab_etf = StringResource(R.string.market_sector_tab_etf)
        val market_sector_tab_lip = StringResource(R.string.market_sector_tab_lip)
        val market_sector_tab_reit = StringResource(R.string.market_sector_tab_reit)
        val market_sector_tab_hot = StringResource(R.string.market_sector_tab_hot)
        /**
         * The DTDC column labels list the price twice, once in HKD and once in CNY. Those are two
         * separate keys, not one label formatted with a currency.
         */
        val market_hk_sector_dtdc_name = StringResource(R.string.market_hk_sector_dtdc_name)
        val market_hk_sector_dtdc_code = StringResource(R.string.market_hk_sector_dtdc_code)
        val market_hk_sector_dtdc_hkd = StringResource(R.string.market_hk_sector_dtdc_hkd)
        val market_hk_sector_dtdc_cny = StringResource(R.string.market_hk_sector_dtdc_cny)
        val market_hk_sector_dtdc_percent_change = StringResource(R.string.market_hk_sector_dtdc_percent_change)
        val market_hk_sector_dtdc_premium = StringResource(R.string.market_hk_sector_dtdc_premium)
        val market_hk_sector_dtdc_exchange_rate = StringResource(R.string.market_hk_sector_dtdc_exchange_rate)
        /**
         * ADR column labels carry both an HK last price and a US last price. The premium label is
         * a separate key.
         */
        val market_hk_sector_adr_name = StringResource(R.string.market_hk_sector_adr_name)
        val market_hk_sector_adr_code = StringResource(R.string.market_hk_sector_adr_code)
        val market_hk_sector_adr_percent_change = StringResource(R.string.market_hk_sector_adr_percent_change)
        val market_hk_sector_adr_hk_last = StringResource(R.string.market_hk_sector_adr_hk_last)
        val market_hk_sector_adr_us_last = StringResource(R.string.market_hk_sector_adr_us_last)
        val market_hk_sector_adr_prem = StringResource(R.string.market_hk_sector_adr_prem)
        val market_sector_etf_assets_title = StringResource(R.string.market_sector_etf_assets_title)
        val market_warrant_cbbc_title = StringResource(R.string.market_warrant_cbbc_title)
        val market_warrant_cbbc_tab_list = StringResource(R.string.market_warrant_cbbc_tab_list)
        val market_warrant_cbbc_tab_cbbc_out = StringResource(R.string.market_warrant_cbbc_tab_cbbc_out)
        val market_warrant_cbbc_tab_guide = StringResource(R.string.market_warrant_cbbc_tab_guide)
        val market_turnover_analysis_title = StringResource(R.string.market_turnover_analysis_title)
        val market_turnover_analysis_tab_capital_flow = StringResource(R.string.market_turnover_analysis_tab_capital_flow)
        val market_turnover_analysis_tab_turnover = StringResource(R.string.market_turnover_analysis_tab_turnover)
        val market_turnover_analysis_tab_short_sell = StringResource(R.string.market_turnover_analysis_tab_short_sell)
        val market_index_page_title = StringResource(R.string.market_index_page_title)
        val market_dividend_title = StringResource(R.string.market_dividend_title)
        val market_dividend_tab_latest = StringResource(R.string.market_dividend_tab_latest)
        val market_dividend_tab_stock = StringResource(R.string.market_dividend_tab_stock)
        val market_dividend_latest_hk = StringResource(R.string.market_dividend_latest_hk)
        val market_dividend_latest_ashare = StringResource(R.string.market_dividend_latest_ashare)
        val market_dividend_latest_us = StringResource(R.string.market_dividend_latest_us)
        val market_dividend_latest_field_anno_date = StringResource(R.string.market_dividend_latest_field_anno_date)
        val market_dividend_latest_field_financial_year = StringResource(R.string.market_dividend_latest_field_financial_year)
        val market_dividend_latest_field_ex_date = StringResource(R.string.market_dividend_latest_field_ex_date)
        val market_dividend_latest_field_payable = StringResource(R.string.market_dividend_latest_field_payable)
        val market_dividend_latest_field_book_closed = StringResource(R.string.market_dividend_latest_field_book_closed)
        val market_capital_flow_turnover_date = StringResource(R.string.market_capital_flow_turnover_date)
        /**
         * The key names in this group keep mixed case, such as mktTr and Mt. Android resource
         * names are case sensitive, so the Kotlin name must match the key's exact casing.
         */
        val market_capital_flow_turnover_mktTr = StringResource(R.string.market_capital_flow_turnover_mktTr)
        val market_capital_flow_turnover_warrTr = StringResource(R.string.market_capital_flow_turnover_warrTr)
        val market_capital_flow_turnover_cbbcTr = StringResource(R.string.market_capital_flow_turnover_cbbcTr)
        /**
         * The key here is spelled with a capital M and differs only by case from any lowercase
         * variant. It must be written exactly as declared in the resources.
         */
        val market_capital_flow_turnover_Mt = StringResource(R.string.market_capital_flow_turnover_Mt)
        val market_capital_flow_turnover_stock = StringResource(R.string.market_capital_flow_turnover_stock)
        val market_capital_flow_turnover_cbbc = StringResource(R.string.market_capital_flow_turnover_cbbc)
        val market_capital_flow_turnover_warr = StringResource(R.string.market_capital_flow_turnover_warr)
        val market_capital_flow_chart_title = StringResource(R.string.market_capital_flow_chart_title)
        val market_capital_flow_chart_remark = StringResource(R.string.market_capital_flow_chart_remark)
        /**
         * Entries from here on drop the "market_" prefix. Code that collects keys by that prefix
         * will not include the warrant/CBBC or currency labels.
         */
        val warrantcbbc_previous_close = StringResource(R.string.warrantcbbc_previous_close)
        val warrantcbbc_mark = StringResource(R.string.warrantcbbc_mark)
        val warrantcbbc_select_call_price_spread = StringResource(R.string.warrantcbbc_select_call_price_spread)
        val warrantcbbc_call_price_spread = StringResource(R.string.warrantcbbc_call_price_spread)
        val warrantcbbc_index_title = StringResource(R.string.warrantcbbc_index_title)
        val warrantcbbc_spread_index = StringResource(R.string.warrantcbbc_spread_index)
        /**
         * There is one display label per currency code, covering exactly these nine codes. A code
         * outside this list has no label property here.
         */
        val forex_currency_usd = StringResource(R.string.forex_currency_usd)
        val forex_currency_hkd = StringResource(R.string.forex_currency_hkd)
        val forex_currency_cny = StringResource(R.string.forex_currency_cny)
        val forex_currency_jpy = StringResource(R.string.forex_currency_jpy)
        val forex_currency_eur = StringResource(R.string.forex_currency_eur)
        val forex_currency_gbp = StringResource(R.string.forex_currency_gbp)
        val forex_currency_chf = StringResource(R.string.forex_currency_chf)
        val forex_currency_aud = StringResource(R.string.forex_currency_aud)
        val forex_currency_nzd = StringResource(R.string.forex_currency_nzd)
        /**
         * Each property name repeats its R.string key exactly, including case. Renaming or
         * deleting a key in the string resources fails compilation here, not at run time. A new
         * key cannot be reached from shared code until a matching property is added.
         */
        val forex_currency_cad =
            StringResource(R.string.forex_currency_cad)
        val commodities_gold =
            StringResource(R.string.commodities_gold)
        val commodities_silver =
            StringResource(R.string.commodities_silver)
        /**
         * search_tab_ashare uses lower-case ashare, which is a different spelling from
         * quote_comp_into_aShare_dividend.
         */
        val search_text_field_placeholder =
            StringResource(R.string.search_text_field_placeholder)
        val search_tab_hk =
            StringResource(R.string.search_tab_hk)
        val search_tab_ashare =
            StringResource(R.string.search_tab_ashare)
        val search_tab_us =
            StringResource(R.string.search_tab_us)
        val search_search_history =
            StringResource(R.string.search_search_history)
        val search_screener =
            StringResource(R.string.search_screener)
        val search_clear_search_history =
            StringResource(R.string.search_clear_search_history)
        val search_no_search_history =
            StringResource(R.string.search_no_search_history)
        val search_result_nearest_number =
            StringResource(R.string.search_result_nearest_number)
        val search_result_empty =
            StringResource(R.string.search_result_empty)
        val search_hot_stock_hk =
            StringResource(R.string.search_hot_stock_hk)
        val search_hot_stock_us =
            StringResource(R.string.search_hot_stock_us)
        val news_title =
            StringResource(R.string.news_title)
        val news_prev_btn =
            StringResource(R.string.news_prev_btn)
        val news_next_btn =
            StringResource(R.string.news_next_btn)
        /**
         * The quote screen's tab titles start here. This object only maps keys and fixes no tab
         * order.
         */
        val quote_overview =
            StringResource(R.string.quote_overview)
        val quote_broker_queue =
            StringResource(R.string.quote_broker_queue)
        val quote_capital_flow =
            StringResource(R.string.quote_capital_flow)
        val quote_about =
            StringResource(R.string.quote_about)
        val quote_financials =
            StringResource(R.string.quote_financials)
        val quote_news =
            StringResource(R.string.quote_news)
        val quote_comparison =
            StringResource(R.string.quote_comparison)
        val quote_analyst_rating =
            StringResource(R.string.quote_analyst_rating)
        val quote_warrant_cbbc =
            StringResource(R.string.quote_warrant_cbbc)
        val quote_disclosure_interest =
            StringResource(R.string.quote_disclosure_interest)
        val quote_fund_raising =
            StringResource(R.string.quote_fund_raising)
        val quote_share_repurchase =
            StringResource(R.string.quote_share_repurchase)
        val quote_short_sell =
            StringResource(R.string.quote_short_sell)
        val quote_comp_info =
            StringResource(R.string.quote_comp_info)
        val quote_remark_real_time =
            StringResource(R.string.quote_remark_real_time)
        /**
         * No formatting arguments are bound here. Any placeholders in the text are filled in
         * wherever the resource is resolved.
         */
        val quote_remark_information_provided_by_uob =
            StringResource(R.string.quote_remark_information_provided_by_uob)
        /**
         * Several overlay labels repeat tab labels above (about, analyst rating, broker queue,
         * comparison, financials, news) under their own keys. Changing the text of one does not
         * change the other.
         */
        val quote_overlay_about =
            StringResource(R.string.quote_overlay_about)
        val quote_overlay_analyst_rating =
            StringResource(R.string.quote_overlay_analyst_rating)
        val quote_overlay_broker_queue =
            StringResource(R.string.quote_overlay_broker_queue)
        val quote_overlay_company_score =
            StringResource(R.string.quote_overlay_company_score)
        val quote_overlay_comparison =
            StringResource(R.string.quote_overlay_comparison)
        val quote_overlay_financials =
            StringResource(R.string.quote_overlay_financials)
        val quote_overlay_news =
            StringResource(R.string.quote_overlay_news)
        /**
         * These general quote labels are separate resources from similar entries further down,
         * such as quote_field_buy, quote_field_sell and warrantcbbc_title_turnover. Editing the
         * text of one leaves the others unchanged, so a wording change meant for every screen has
         * to be made in each key.
         */
        val quote_bid =
            StringResource(R.string.quote_bid)
        val quote_ask =
            StringResource(R.string.quote_ask)
        val quote_buy =
            StringResource(R.string.quote_buy)
        val quote_sell =
            StringResource(R.string.quote_sell)
        val quote_open =
            StringResource(R.string.quote_open)
        val quote_high =
            StringResource(R.string.quote_high)
        val quote_low =
            StringResource(R.string.quote_low)
        val quote_close =
            StringResource(R.string.quote_close)
        val quote_prev =
            StringResource(R.string.quote_prev)
        val quote_prev_close =
            StringResource(R.string.quote_prev_close)
        val quote_vwap =
            StringResource(R.string.quote_vwap)
        val quote_volume =
            StringResource(R.string.quote_volume)
        val quote_turnover =
            StringResource(R.string.quote_turnover)
        val quote_lot_size =
            StringResource(R.string.quote_lot_size)
        val quote_market_cap =
            StringResource(R.string.quote_market_cap)
        val quote_exchange =
            StringResource(R.string.quote_exchange)
        val quote_adr_close =
            StringResource(R.string.quote_adr_close)
        val quote_stock_unit =
            StringResource(R.string.quote_stock_unit)
        val quote_percent_fluc =
            StringResource(R.string.quote_percent_fluc)
        val quote_strike_price =
            StringResource(R.string.quote_strike_price)
        val quote_ashare_bid_volume =
            StringResource(R.string.quote_ashare_bid_volume)
        val quote_ashare_ask_volume =
            StringResource(R.string.quote_ashare_ask_volume)
        val quote_ashare_volume =
            StringResource(R.string.quote_ashare_volume)
        /**
         * The digits in keys such as quote_overview_9_rsi and quote_overview_10_sma are part of
         * the identifier, not parameters. Nothing is substituted into them, so the shown text
         * comes only from the resource file.
         */
        val quote_overview_reference_price =
            StringResource(R.string.quote_overview_reference_price)
        val quote_overview_bid_ask_limit =
            StringResource(R.string.quote_overview_bid_ask_limit)
        val quote_overview_price_data =
            StringResource(R.string.quote_overview_price_data)
        val quote_overview_todays_range =
            StringResource(R.string.quote_overview_todays_range)
        val quote_overview_52_week_high_low =
            StringResource(R.string.quote_overview_52_week_high_low)
        val quote_overview_key_statistics =
            StringResource(R.string.quote_overview_key_statistics)
        val quote_overview_pe_ratio_current =
            StringResource(R.string.quote_overview_pe_ratio_current)
        val quote_overview_eps_current =
            StringResource(R.string.quote_overview_eps_current)
        val quote_overview_eps_estimate =
            StringResource(R.string.quote_overview_eps_estimate)
        val quote_overview_pe_ratio_estimate =
            StringResource(R.string.quote_overview_pe_ratio_estimate)
        val quote_overview_dividend_yield_current =
            StringResource(R.string.quote_overview_dividend_yield_current)
        val quote_overview_cash_flow_yield =
            StringResource(R.string.quote_overview_cash_flow_yield)
        val quote_overview_book_value_per_share =
            StringResource(R.string.quote_overview_book_value_per_share)
        val quote_overview_total_revenue =
            StringResource(R.string.quote_overview_total_revenue)
        val quote_overview_op_revenue_per_share =
            StringResource(R.string.quote_overview_op_revenue_per_share)
        val quote_overview_dividend_yield_estimate =
            StringResource(R.string.quote_overview_dividend_yield_estimate)
        val quote_overview_9_rsi =
            StringResource(R.string.quote_overview_9_rsi)
        val quote_overview_14_rsi =
            StringResource(R.string.quote_overview_14_rsi)
        val quote_overview_short_sell_ratio =
            StringResource(R.string.quote_overview_short_sell_ratio)
        val quote_overview_short_sell_turnover =
            StringResource(R.string.quote_overview_short_sell_turnover)
        val quote_overview_10_sma =
            StringResource(R.string.quote_overview_10_sma)
        val quote_overview_20_sma =
            StringResource(R.string.quote_overview_20_sma)
        val quote_overview_50_sma =
            StringResource(R.string.quote_overview_50_sma)
        val quote_overview_dividend_per_share =
            StringResource(R.string.quote_overview_dividend_per_share)
        val quote_overview_dividend_yield =
            StringResource(R.string.quote_overview_dividend_yield)
        val quote_overview_net_asset_value =
            StringResource(R.string.quote_overview_net_asset_value)
        val quote_overview_per_short_sell =
            StringResource(R.string.quote_overview_per_short_sell)
        val quote_overview_outstanding_qty =
            StringResource(R.string.quote_overview_outstanding_qty)
        val quote_overview_per_outstanding_qty =
            StringResource(R.string.quote_overview_per_outstanding_qty)
        val quote_overview_delta =
            StringResource(R.string.quote_overview_delta)
        val quote_overview_per_moneyness =
            StringResource(R.string.quote_overview_per_moneyness)
        val quote_overview_transaction_days =
            StringResource(R.string.quote_overview_transaction_days)
        val quote_overview_last_trade_date =
            StringResource(R.string.quote_overview_last_trade_date)
        val quote_overview_expiry_date =
            StringResource(R.string.quote_overview_expiry_date)
        val quote_overview_days =
            StringResource(R.string.quote_overview_days)
        val quote_overview_implied_volatility =
            StringResource(R.string.quote_overview_implied_volatility)
        val quote_overview_effective_gearing =
            StringResource(R.string.quote_overview_effective_gearing)
        val quote_overview_premium =
            StringResource(R.string.quote_overview_premium)
        val quote_overview_call_price =
            StringResource(R.string.quote_overview_call_price)
        val quote_overview_per_change_to_call =
            StringResource(R.string.quote_overview_per_change_to_call)
        val quote_overview_change_to_call =
            StringResource(R.string.quote_overview_change_to_call)
        val quote_overview_called =
            StringResource(R.string.quote_overview_called)
        val quote_overview_entitle_ratio =
            StringResource(R.string.quote_overview_entitle_ratio)
        val quote_overview_company_score_title =
            StringResource(R.string.quote_overview_company_score_title)
        val quote_overview_company_score_content =
            StringResource(R.string.quote_overview_company_score_content)
        val quote_overview_overall_score =
            StringResource(R.string.quote_overview_overall_score)
        val quote_overview_earnings =
            StringResource(R.string.quote_overview_earnings)
        val quote_overview_fundamentals =
            StringResource(R.string.quote_overview_fundamentals)
        val quote_overview_relative_valuation =
            StringResource(R.string.quote_overview_relative_valuation)
        val quote_overview_risk =
            StringResource(R.string.quote_overview_risk)
        val quote_overview_price_momentum =
            StringResource(R.string.quote_overview_price_momentum)
        /**
         * This is a different resource from quote_analyst_rating and quote_overlay_analyst_rating.
         * The three are looked up independently.
         */
        val quote_overview_analyst_rating =
            StringResource(R.string.quote_overview_analyst_rating)
        /**
         * quote_broker_queue_cas below is a separate key from quote_field_cas_short, and each is
         * edited on its own.
         */
        val quote_broker_queue_time =
            StringResource(R.string.quote_broker_queue_time)
        val quote_broker_queue_cas =
            StringResource(R.string.quote_broker_queue_cas)
        val quote_broker_queue_quantity =
            StringResource(R.string.quote_broker_queue_quantity)
        val quote_broker_queue_price =
            StringResource(R.string.quote_broker_queue_price)
        val quote_financials_summary =
            StringResource(R.string.quote_financials_summary)
        val quote_financials_statement =
            StringResource(R.string.quote_financials_statement)
        val quote_financials_ratio =
            StringResource(R.string.quote_financials_ratio)
        val quote_financials_dividend =
            StringResource(R.string.quote_financials_dividend)
        /**
         * The explain_*category keys and the explain_*turnover keys are two independent sets, one
         * property per key. Nothing here pairs a category entry with its turnover entry.
         */
        val quote_capital_flow_title_capital_flow =
            StringResource(R.string.quote_capital_flow_title_capital_flow)
        val quote_capital_flow_title_capital_flow_explainer =
            StringResource(R.string.quote_capital_flow_title_capital_flow_explainer)
        val quote_capital_flow_title_chart =
            StringResource(R.string.quote_capital_flow_title_chart)
        val quote_capital_flow_title_turnover =
            StringResource(R.string.quote_capital_flow_title_turnover)
        val quote_capital_flow_today =
            StringResource(R.string.quote_capital_flow_today)
        val quote_capital_flow_5_day_avg =
            StringResource(R.string.quote_capital_flow_5_day_avg)
        val quote_capital_flow_explain_description =
            StringResource(R.string.quote_capital_flow_explain_description)
        val quote_capital_flow_explain_category =
            StringResource(R.string.quote_capital_flow_explain_category)
        val quote_capital_flow_explain_turnover =
            StringResource(R.string.quote_capital_flow_explain_turnover)
        val quote_capital_flow_explain_xxlcategory =
            StringResource(R.string.quote_capital_flow_explain_xxlcategory)
        val quote_capital_flow_explain_xlcategory =
            StringResource(R.string.quote_capital_flow_explain_xlcategory)
        val quote_capital_flow_explain_lcategory =
            StringResource(R.string.quote_capital_flow_explain_lcategory)
        val quote_capital_flow_explain_mcategory =
            StringResource(R.string.quote_capital_flow_explain_mcategory)
        val quote_capital_flow_explain_scategory =
            StringResource(R.string.quote_capital_flow_explain_scategory)
        val quote_capital_flow_explain_xxlturnover =
            StringResource(R.string.quote_capital_flow_explain_xxlturnover)
        val quote_capital_flow_explain_xlturnover =
            StringResource(R.string.quote_capital_flow_explain_xlturnover)
        val quote_capital_flow_explain_lturnover =
            StringResource(R.string.quote_capital_flow_explain_lturnover)
        val quote_capital_flow_explain_mturnover =
            StringResource(R.string.quote_capital_flow_explain_mturnover)
        val quote_capital_flow_explain_sturnover =
            StringResource(R.string.quote_capital_flow_explain_sturnover)
        val quote_field_vcm =
            StringResource(R.string.quote_field_vcm)
        /**
         * Each _short entry is its own resource and is not derived from the longer entry above it,
         * so a text or translation change has to be applied to both.
         */
        val quote_field_vcm_short =
            StringResource(R.string.quote_field_vcm_short)
        val quote_field_pos =
            StringResource(R.string.quote_field_pos)
        val quote_field_pos_short =
            StringResource(R.string.quote_field_pos_short)
        val quote_field_cas_short =
            StringResource(R.string.quote_field_cas_short)
        val quote_field_ref_price =
            StringResource(R.string.quote_field_ref_price)
        val quote_field_limit_price =
            StringResource(R.string.quote_field_limit_price)
        val quote_field_cas_limit_price =
            StringResource(R.string.quote_field_cas_limit_price)
        val quote_field_buy =
            StringResource(R.string.quote_field_buy)
        val quote_field_sell =
            StringResource(R.string.quote_field_sell)
        val quote_field_imbal_n =
            StringResource(R.string.quote_field_imbal_n)
        val quote_field_imbal_b =
            StringResource(R.string.quote_field_imbal_b)
        val quote_field_imbal_s =
            StringResource(R.string.quote_field_imbal_s)
        /**
         * The comp_into prefix appears in every key of this group and must match the resource file
         * as written.
         */
        val quote_comp_into_overview =
            StringResource(R.string.quote_comp_into_overview)
        val quote_comp_into_dividend_record =
            StringResource(R.string.quote_comp_into_dividend_record)
        val quote_comp_into_profit_loss =
            StringResource(R.string.quote_comp_into_profit_loss)
        val quote_comp_into_balance_sheet =
            StringResource(R.string.quote_comp_into_balance_sheet)
        val quote_comp_into_cash_flow_statement =
            StringResource(R.string.quote_comp_into_cash_flow_statement)
        val quote_comp_into_financial_ratio =
            StringResource(R.string.quote_comp_into_financial_ratio)
        val quote_comp_into_company_profile =
            StringResource(R.string.quote_comp_into_company_profile)
        val quote_comp_into_business_review =
            StringResource(R.string.quote_comp_into_business_review)
        val quote_comp_into_financial_position =
            StringResource(R.string.quote_comp_into_financial_position)
        val quote_comp_into_short_sell =
            StringResource(R.string.quote_comp_into_short_sell)
        val quote_comp_into_profit_estimation =
            StringResource(R.string.quote_comp_into_profit_estimation)
        val quote_comp_into_hk_dividend =
            StringResource(R.string.quote_comp_into_hk_dividend)
        /**
         * The capital S in aShare is part of this key. Other keys use ashare in lower case, and
         * the two spellings are not interchangeable.
         */
        val quote_comp_into_aShare_dividend =
            StringResource(R.string.quote_comp_into_aShare_dividend)
        val quote_news_related_news =
            StringResource(R.string.quote_news_related_news)
        val warrantcbbc_title_name =
            StringResource(R.string.warrantcbbc_title_name)
        val warrantcbbc_title_code =
            StringResource(R.string.warrantcbbc_title_code)
        val warrantcbbc_title_callprice =
            StringResource(R.string.warrantcbbc_title_callprice)
        val warrantcbbc_title_change =
            StringResource(R.string.warrantcbbc_title_change)
        val warrantcbbc_title_chgtocp =
            StringResource(R.string.warrantcbbc_title_chgtocp)
        val warrantcbbc_title_daystoexp =
            StringResource(R.string.warrantcbbc_title_daystoexp)
        val warrantcbbc_title_delta =
            StringResource(R.string.warrantcbbc_title_delta)
        /**
         * Resource keys are case-sensitive, so the mixed case in this and similar warrantcbbc
         * names must match the resource file character for character. Lower-casing the name on
         * only one side breaks the reference.
         */
        val warrantcbbc_title_distancetoStrike =
            StringResource(R.string.warrantcbbc_title_distancetoStrike)
        val warrantcbbc_title_egratio =
            StringResource(R.string.warrantcbbc_title_egratio)
        val warrantcbbc_title_etratio =
            StringResource(R.string.warrantcbbc_title_etratio)
        val warrantcbbc_title_exprice =
            StringResource(R.string.warrantcbbc_title_exprice)
        val warrantcbbc_title_geratio =
            StringResource(R.string.warrantcbbc_title_geratio)
        val warrantcbbc_title_InOutofRange =
            StringResource(R.string.warrantcbbc_title_InOutofRange)
        val warrantcbbc_title_iv =
            StringResource(R.string.warrantcbbc_title_iv)
        val warrantcbbc_title_lastTrDay =
            StringResource(R.string.warrantcbbc_title_lastTrDay)
        val warrantcbbc_title_lowerStrike =
            StringResource(R.string.warrantcbbc_title_lowerStrike)
        val warrantcbbc_title_moneyness =
            StringResource(R.string.warrantcbbc_title_moneyness)
        val warrantcbbc_title_nominal =
            StringResource(R.string.warrantcbbc_title_nominal)
        val warrantcbbc_title_outstanding =
            StringResource(R.string.warrantcbbc_title_outstanding)
        val warrantcbbc_title_perchange =
            StringResource(R.string.warrantcbbc_title_perchange)
        val warrantcbbc_title_perchgtocp =
            StringResource(R.string.warrantcbbc_title_perchgtocp)
        val warrantcbbc_title_peroutstanding =
            StringResource(R.string.warrantcbbc_title_peroutstanding)
        val warrantcbbc_title_potentialReturn =
            StringResource(R.string.warrantcbbc_title_potentialReturn)
        val warrantcbbc_title_prem =
            StringResource(R.string.warrantcbbc_title_prem)
        val warrantcbbc_title_turnover =
            StringResource(R.string.warrantcbbc_title_turnover)
        val warrantcbbc_title_upperStrike =
            StringResource(R.string.warrantcbbc_title_upperStrike)
        val warrantcbbc_title_vol =
            StringResource(R.string.warrantcbbc_title_vol)
        val warrantcbbc_filter_type =
            StringResource(R.string.warrantcbbc_filter_type)
        val warrantcbbc_filter_issuer =
            StringResource(R.string.warrantcbbc_filter_issuer)
        val warrantcbbc_filter_lastTrDay =
            StringResource(R.string.warrantcbbc_filter_lastTrDay)
        val warrantcbbc_filter_more =
            StringResource(R.string.warrantcbbc_filter_more)
        /**
         * These type choices are plain labels with no grouping between them. Any split between the
         * allWarr/call/put/inline entries and the allCbbc/bull/bear entries is made by the caller.
         */
        val warrantcbbc_filter_type_allWarr =
            StringResource(R.string.warrantcbbc_filter_type_allWarr)
        val warrantcbbc_filter_type_call =
            StringResource(R.string.warrantcbbc_filter_type_call)
        val warrantcbbc_filter_type_put =
            StringResource(R.string.warrantcbbc_filter_type_put)
        val warrantcbbc_filter_type_inline =
            StringResource(R.string.warrantcbbc_filter_type_inline)
        val warrantcbbc_filter_type_allCbbc =
            StringResource(R.string.warrantcbbc_filter_type_allCbbc)
        val warrantcbbc_filter_type_bull =
            StringResource(R.string.warrantcbbc_filter_type_bull)
        val warrantcbbc_filter_type_bear =
            StringResource(R.string.warrantcbbc_filter_type_bear)
        val warrantcbbc_filter_all =
            StringResource(R.string.warrantcbbc_filter_all)
        val warrantcbbc_filter_lastTrDay_one =
            StringResource(R.string.warrantcbbc_filter_lastTrDay_one)
        /**
         * R is neither imported nor qualified, so it resolves to the R class of this package.
         * Every key named here must exist in that class's string resources, or this file stops
         * compiling. The handles are built together, once, when the object is first accessed,
         * because Kotlin runs all of an object's property initialisers at that point.
         */
        val warrantcbbc_filter_lastTrDay_two = StringResource(R.string.warrantcbbc_filter_lastTrDay_two)
        val warrantcbbc_filter_lastTrDay_three = StringResource(R.string.warrantcbbc_filter_lastTrDay_three)
        val warrantcbbc_filter_lastTrDay_four = StringResource(R.string.warrantcbbc_filter_lastTrDay_four)
        val warrantcbbc_filter_lastTrDay_five = StringResource(R.string.warrantcbbc_filter_lastTrDay_five)
        /**
         * Each "more" filter group is a title key followed by its option keys: moneyness In and
         * Out, gRatio One to Three, perOutQty One to Four. The suffixes are part of the key names,
         * so a new option needs a new string resource as well as a new entry here.
         */
        val warrantcbbc_filter_more_moneyness_title = StringResource(R.string.warrantcbbc_filter_more_moneyness_title)
        val warrantcbbc_filter_more_moneynessIn = StringResource(R.string.warrantcbbc_filter_more_moneynessIn)
        val warrantcbbc_filter_more_moneynessOut = StringResource(R.string.warrantcbbc_filter_more_moneynessOut)
        val warrantcbbc_filter_more_gRatio_title = StringResource(R.string.warrantcbbc_filter_more_gRatio_title)
        val warrantcbbc_filter_more_gRatioOne = StringResource(R.string.warrantcbbc_filter_more_gRatioOne)
        val warrantcbbc_filter_more_gRatioTwo = StringResource(R.string.warrantcbbc_filter_more_gRatioTwo)
        val warrantcbbc_filter_more_gRatioThree = StringResource(R.string.warrantcbbc_filter_more_gRatioThree)
        val warrantcbbc_filter_more_perOutQty_title = StringResource(R.string.warrantcbbc_filter_more_perOutQty_title)
        val warrantcbbc_filter_more_perOutQtyOne = StringResource(R.string.warrantcbbc_filter_more_perOutQtyOne)
        val warrantcbbc_filter_more_perOutQtyTwo = StringResource(R.string.warrantcbbc_filter_more_perOutQtyTwo)
        val warrantcbbc_filter_more_perOutQtyThree = StringResource(R.string.warrantcbbc_filter_more_perOutQtyThree)
        val warrantcbbc_filter_more_perOutQtyFour = StringResource(R.string.warrantcbbc_filter_more_perOutQtyFour)
        val warrantcbbc_filter_more_exprice = StringResource(R.string.warrantcbbc_filter_more_exprice)
        val warrantcbbc_filter_more_iv = StringResource(R.string.warrantcbbc_filter_more_iv)
        val warrantcbbc_filter_more_prem = StringResource(R.string.warrantcbbc_filter_more_prem)
        val warrantcbbc_filter_more_entitleR = StringResource(R.string.warrantcbbc_filter_more_entitleR)
        /**
         * rangeTitle, toStrikeTitle, upperStrikeTitle and lowerStrikeTitle are separate keys.
         * Renaming one title does not touch the others or their option keys.
         */
        val warrantcbbc_filter_more_rangeTitle = StringResource(R.string.warrantcbbc_filter_more_rangeTitle)
        val warrantcbbc_filter_more_rangeIn = StringResource(R.string.warrantcbbc_filter_more_rangeIn)
        val warrantcbbc_filter_more_rangeOut = StringResource(R.string.warrantcbbc_filter_more_rangeOut)
        val warrantcbbc_filter_more_toStrikeTitle = StringResource(R.string.warrantcbbc_filter_more_toStrikeTitle)
        val warrantcbbc_filter_more_toStrikeOne = StringResource(R.string.warrantcbbc_filter_more_toStrikeOne)
        val warrantcbbc_filter_more_toStrikeTwo = StringResource(R.string.warrantcbbc_filter_more_toStrikeTwo)
        val warrantcbbc_filter_more_toStrikeThree = StringResource(R.string.warrantcbbc_filter_more_toStrikeThree)
        val warrantcbbc_filter_more_toStrikeFour = StringResource(R.string.warrantcbbc_filter_more_toStrikeFour)
        val warrantcbbc_filter_more_upperStrikeTitle = StringResource(R.string.warrantcbbc_filter_more_upperStrikeTitle)
        val warrantcbbc_filter_more_lowerStrikeTitle = StringResource(R.string.warrantcbbc_filter_more_lowerStrikeTitle)
        val warrantcbbc_filter_more_callPriceTitle = StringResource(R.string.warrantcbbc_filter_more_callPriceTitle)
        val warrantcbbc_filter_more_error = StringResource(R.string.warrantcbbc_filter_more_error)
        val warrantcbbc_filter_reset_btn = StringResource(R.string.warrantcbbc_filter_reset_btn)
        val warrantcbbc_filter_confirm_btn = StringResource(R.string.warrantcbbc_filter_confirm_btn)
        val capital_flow_section_title = StringResource(R.string.capital_flow_section_title)
        val capital_flow_overall = StringResource(R.string.capital_flow_overall)
        /**
         * capital_flow_XXL through capital_flow_S are five independent keys. Each size label has
         * to be added or removed one by one, both here and in the string resources.
         */
        val capital_flow_XXL = StringResource(R.string.capital_flow_XXL)
        val capital_flow_XL = StringResource(R.string.capital_flow_XL)
        val capital_flow_L = StringResource(R.string.capital_flow_L)
        val capital_flow_M = StringResource(R.string.capital_flow_M)
        val capital_flow_S = StringResource(R.string.capital_flow_S)
        val capital_flow_allBuy_Sell = StringResource(R.string.capital_flow_allBuy_Sell)
        val capital_flow_VWAP = StringResource(R.string.capital_flow_VWAP)
        val capital_flow_vsPrvDay = StringResource(R.string.capital_flow_vsPrvDay)
        val capital_flow_fiveDayAvg = StringResource(R.string.capital_flow_fiveDayAvg)
        val capital_flow_favourable = StringResource(R.string.capital_flow_favourable)
        val capital_flow_unfavourable = StringResource(R.string.capital_flow_unfavourable)
        val capital_flow_net_buy = StringResource(R.string.capital_flow_net_buy)
        val capital_flow_net_sell = StringResource(R.string.capital_flow_net_sell)
        val capital_flow_netBuySell = StringResource(R.string.capital_flow_netBuySell)
        val capital_flow_nominal = StringResource(R.string.capital_flow_nominal)
        val capital_flow_turnover = StringResource(R.string.capital_flow_turnover)
        val capital_flow_date = StringResource(R.string.capital_flow_date)
        val capital_flow_ams = StringResource(R.string.capital_flow_ams)
        val capital_flow_nonams = StringResource(R.string.capital_flow_nonams)
        val capital_flow_mostact = StringResource(R.string.capital_flow_mostact)
        val capital_flow_cur_nominal = StringResource(R.string.capital_flow_cur_nominal)
        /**
         * Under trans, each of buy, sell and other turnover has a label key and a matching _remark
         * key. A new turnover category needs both halves.
         */
        val capital_flow_trans_turnoverTitle = StringResource(R.string.capital_flow_trans_turnoverTitle)
        val capital_flow_trans_turnoverRemark = StringResource(R.string.capital_flow_trans_turnoverRemark)
        val capital_flow_trans_buyturnover = StringResource(R.string.capital_flow_trans_buyturnover)
        val capital_flow_trans_sellturnover = StringResource(R.string.capital_flow_trans_sellturnover)
        val capital_flow_trans_otherturnover = StringResource(R.string.capital_flow_trans_otherturnover)
        val capital_flow_trans_buyturnover_remark = StringResource(R.string.capital_flow_trans_buyturnover_remark)
        val capital_flow_trans_sellturnover_remark = StringResource(R.string.capital_flow_trans_sellturnover_remark)
        val capital_flow_trans_otherturnover_remark = StringResource(R.string.capital_flow_trans_otherturnover_remark)
        val capital_flow_trend_title = StringResource(R.string.capital_flow_trend_title)
        val capital_flow_trend_fiveMins = StringResource(R.string.capital_flow_trend_fiveMins)
        val capital_flow_trend_remark = StringResource(R.string.capital_flow_trend_remark)
        val capital_flow_trend_rt = StringResource(R.string.capital_flow_trend_rt)
        val capital_flow_trend_daily = StringResource(R.string.capital_flow_trend_daily)
        val capital_flow_trend_rt_userguide = StringResource(R.string.capital_flow_trend_rt_userguide)
        val southbound_holding_title = StringResource(R.string.southbound_holding_title)
        val southbound_holding_holdings = StringResource(R.string.southbound_holding_holdings)
        val southbound_holding_holdingsPercent = StringResource(R.string.southbound_holding_holdingsPercent)
        val southbound_holding_netShr = StringResource(R.string.southbound_holding_netShr)
        val southbound_holding_userguide_title = StringResource(R.string.southbound_holding_userguide_title)
        val southbound_holding_chartRemark_title = StringResource(R.string.southbound_holding_chartRemark_title)
        val southbound_holding_noRelatedData = StringResource(R.string.southbound_holding_noRelatedData)
        /**
         * Several indicators come as a full key plus a separate _short key, for example 1mh, 1ml,
         * vcm, pos and cornerstone. cas has only its _short key in this object, so no long form of
         * it can be obtained from here.
         */
        val quote_indicator_suspend = StringResource(R.string.quote_indicator_suspend)
        val quote_indicator_nhigh = StringResource(R.string.quote_indicator_nhigh)
        val quote_indicator_nlow = StringResource(R.string.quote_indicator_nlow)
        val quote_indicator_1mh_short = StringResource(R.string.quote_indicator_1mh_short)
        val quote_indicator_1mh = StringResource(R.string.quote_indicator_1mh)
        val quote_indicator_1ml_short = StringResource(R.string.quote_indicator_1ml_short)
        val quote_indicator_1ml = StringResource(R.string.quote_indicator_1ml)
        val quote_indicator_52wh = StringResource(R.string.quote_indicator_52wh)
        val quote_indicator_52wl = StringResource(R.string.quote_indicator_52wl)
        val quote_indicator_vcm = StringResource(R.string.quote_indicator_vcm)
        val quote_indicator_vcm_short = StringResource(R.string.quote_indicator_vcm_short)
        val quote_indicator_pos = StringResource(R.string.quote_indicator_pos)
        val quote_indicator_pos_short = StringResource(R.string.quote_indicator_pos_short)
        val quote_indicator_cas_short = StringResource(R.string.quote_indicator_cas_short)
        /**
         * cornerstone has four keys: full, _short, _next and _today. Each is its own resource, and
         * changing one wording leaves the others as they are.
         */
        val quote_indicator_cornerstone = StringResource(R.string.quote_indicator_cornerstone)
        val quote_indicator_cornerstone_short = StringResource(R.string.quote_indicator_cornerstone_short)
        val quote_indicator_cornerstone_next = StringResource(R.string.quote_indicator_cornerstone_next)
        val quote_indicator_cornerstone_today = StringResource(R.string.quote_indicator_cornerstone_today)
        /**
         * Event reminder keys are grouped by the prefixes hk_, a_ and us_. The hk_ entries pair a
         * _short key with _next, _today or _latest variants. payable has no _next key, and
         * dividend_announcement has only _latest.
         */
        val event_reminder_hk_day_unit = StringResource(R.string.event_reminder_hk_day_unit)
        val event_reminder_hk_ex_date_short = StringResource(R.string.event_reminder_hk_ex_date_short)
        val event_reminder_hk_ex_date_next = StringResource(R.string.event_reminder_hk_ex_date_next)
        val event_reminder_hk_ex_date_today = StringResource(R.string.event_reminder_hk_ex_date_today)
        val event_reminder_hk_payable_short = StringResource(R.string.event_reminder_hk_payable_short)
        val event_reminder_hk_payable_today = StringResource(R.string.event_reminder_hk_payable_today)
        val event_reminder_hk_dividend_announcement_short = StringResource(R.string.event_reminder_hk_dividend_announcement_short)
        val event_reminder_hk_dividend_announcement_latest = StringResource(R.string.event_reminder_hk_dividend_announcement_latest)
        val event_reminder_hk_result_announcement_short = StringResource(R.string.event_reminder_hk_result_announcement_short)
        val event_reminder_hk_result_announcement_next = StringResource(R.string.event_reminder_hk_result_announcement_next)
        val event_reminder_hk_result_announcement_today = StringResource(R.string.event_reminder_hk_result_announcement_today)
        val event_reminder_hk_result_announcement_latest = StringResource(R.string.event_reminder_hk_result_announcement_latest)
        /**
         * Each a_ reminder is a _short key followed by its full key. ex_date is split into the
         * numbered keys ex_date1 to ex_date3, each with both forms.
         */
        val event_reminder_a_new_listing_short = StringResource(R.string.event_reminder_a_new_listing_short)
        val event_reminder_a_new_listing = StringResource(R.string.event_reminder_a_new_listing)
        val event_reminder_a_ex_date1_short = StringResource(R.string.event_reminder_a_ex_date1_short)
        val event_reminder_a_ex_date1 = StringResource(R.string.event_reminder_a_ex_date1)
        val event_reminder_a_ex_date2_short = StringResource(R.string.event_reminder_a_ex_date2_short)
        val event_reminder_a_ex_date2 = StringResource(R.string.event_reminder_a_ex_date2)
        val event_reminder_a_ex_date3_short = StringResource(R.string.event_reminder_a_ex_date3_short)
        val event_reminder_a_ex_date3 = StringResource(R.string.event_reminder_a_ex_date3)
        val event_reminder_a_transfer_short = StringResource(R.string.event_reminder_a_transfer_short)
        val event_reminder_a_transfer = StringResource(R.string.event_reminder_a_transfer)
        val event_reminder_a_risk_short = StringResource(R.string.event_reminder_a_risk_short)
        val event_reminder_a_risk = StringResource(R.string.event_reminder_a_risk)
        val event_reminder_a_reforming_short = StringResource(R.string.event_reminder_a_reforming_short)
        val event_reminder_a_reforming = StringResource(R.string.event_reminder_a_reforming)
        val event_reminder_a_new_risk_short = StringResource(R.string.event_reminder_a_new_risk_short)
        val event_reminder_a_new_risk = StringResource(R.string.event_reminder_a_new_risk)
        val event_reminder_a_delist_short = StringResource(R.string.event_reminder_a_delist_short)
        val event_reminder_a_delist = StringResource(R.string.event_reminder_a_delist)
        /**
         * For us_financial_status the full key comes before its _short key, the reverse of the a_
         * entries. Order here has no effect on lookup, since each handle is found by its own key.
         */
        val event_reminder_us_financial_status = StringResource(R.string.event_reminder_us_financial_status)
        val event_reminder_us_financial_status_short = StringResource(R.string.event_reminder_us_financial_status_short)
        val quote_rtss_quotecount_message = StringResource(R.string.quote_rtss_quotecount_message)
        /**
         * The five trade section keys above the place_order group are plain labels. Each points to
         * one string resource.
         */
        val trade_place_order = StringResource(R.string.trade_place_order)
        val trade_order_book = StringResource(R.string.trade_order_book)
        val trade_portfolio = StringResource(R.string.trade_portfolio)
        val trade_cash_overview = StringResource(R.string.trade_cash_overview)
        val trade_trade_history = StringResource(R.string.trade_trade_history)
        val trade_place_order_market = StringResource(R.string.trade_place_order_market)
        val trade_place_order_market_hk = StringResource(R.string.trade_place_order_market_hk)
        val trade_place_order_market_ashare = StringResource(R.string.trade_place_order_market_ashare)
        val trade_place_order_market_us = StringResource(R.string.trade_place_order_market_us)
        /**
         * trade_place_order_a_market_sha and _sza sit apart from the three
         * trade_place_order_market_* keys. A new market entry for one set does not add one to the
         * other.
         */
        val trade_place_order_a_market_sha = StringResource(R.string.trade_place_order_a_market_sha)
        val trade_place_order_a_market_sza = StringResource(R.string.trade_place_order_a_market_sza)
        val trade_place_order_stock_code = StringResource(R.string.trade_place_order_stock_code)
        val trade_place_order_order_qty = StringResource(R.string.trade_place_order_order_qty)
        val trade_place_order_lot_size = StringResource(R.string.trade_place_order_lot_size)
        val trade_place_order_order_price = StringResource(R.string.trade_place_order_order_price)
        val trade_place_order_order_type = StringResource(R.string.trade_place_order_order_type)
        val trade_place_order_condition = StringResource(R.string.trade_place_order_condition)
        val trade_place_order_trigger_price = StringResource(R.string.trade_place_order_trigger_price)
        val trade_place_order_stop_price = StringResource(R.string.trade_place_order_stop_price)
        val trade_place_order_valid_til = StringResource(R.string.trade_place_order_valid_til)
        val trade_place_order_nominal = StringResource(R.string.trade_place_order_nominal)
        /**
         * trade_place_order_buy and _sell are separate keys from
         * trade_place_order_confirmation_buy and _sell. The order form and the confirmation screen
         * can therefore word buy and sell differently, and editing one pair does not change the
         * other.
         */
        val trade_place_order_buy = StringResource(R.string.trade_place_order_buy)
        val trade_place_order_sell = StringResource(R.string.trade_place_order_sell)
        val trade_place_order_confirmation_account = StringResource(R.string.trade_place_order_confirmation_account)
        val trade_place_order_confirmation_exchange = StringResource(R.string.trade_place_order_confirmation_exchange)
        val trade_place_order_confirmation_order_type = StringResource(R.string.trade_place_order_confirmation_order_type)
        val trade_place_order_confirmation_buy_sell = StringResource(R.string.trade_place_order_confirmation_buy_sell)
        val trade_place_order_confirmation_buy = StringResource(R.string.trade_place_order_confirmation_buy)
        val trade_place_order_confirmation_sell = StringResource(R.string.trade_place_order_confirmation_sell)
        val trade_place_order_confirmation_stock_code = StringResource(R.string.trade_place_order_confirmation_stock_code)
        val trade_place_order_confirmation_stock_name = StringResource(R.string.trade_place_order_confirmation_stock_name)
        val trade_place_order_confirmation_order_price = StringResource(R.string.trade_place_order_confirmation_order_price)
        val trade_place_order_confirmation_order_quantity = StringResource(R.string.trade_place_order_confirmation_order_quantity)
        val trade_place_order_confirmation_valid_until = StringResource(R.string.trade_place_order_confirmation_valid_until)
        val trade_place_order_confirmation_condition = StringResource(R.string.trade_place_order_confirmation_condition)
        val trade_place_order_confirmation_trigger_price = StringResource(R.string.trade_place_order_confirmation_trigger_price)
        val trade_place_order_confirmation_stop_price = StringResource(R.string.trade_place_order_confirmation_stop_price)
        val trade_place_order_confirmation_total_amount = StringResource(R.string.trade_place_order_confirmation_total_amount)
        /**
         * The confirmation remarks come as _title and _message pairs for ptp and gtd. A new remark
         * of that kind needs both keys.
         */
        val trade_place_order_confirmation_remark_ptp_title = StringResource(R.string.trade_place_order_confirmation_remark_ptp_title)
        val trade_place_order_confirmation_remark_ptp_message = StringResource(R.string.trade_place_order_confirmation_remark_ptp_message)
        val trade_place_order_confirmation_remark_gtd_title = StringResource(R.string.trade_place_order_confirmation_remark_gtd_title)
        val trade_place_order_confirmation_remark_gtd_message = StringResource(R.string.trade_place_order_confirmation_remark_gtd_message)
        val trade_place_order_confirmation_remark_order_confirm = StringResource(R.string.trade_place_order_confirmation_remark_order_confirm)
        val trade_place_order_confirmation_remark_order_change = StringResource(R.string.trade_place_order_confirmation_remark_order_change)
        val trade_place_order_confirmation_confirm_question = StringResource(R.string.trade_place_order_confirmation_confirm_question)
        val trade_modify_order_ref_number = StringResource(R.string.trade_modify_order_ref_number)
        val trade_place_order_new_order_message_success = StringResource(R.string.trade_place_order_new_order_message_success)
        val trade_place_order_new_order_message_fail = StringResource(R.string.trade_place_order_new_order_message_fail)
        /**
         * Each order-entry error has its own key. trigPrice has three: a generic key plus _buy and
         * _sell variants, each a separate resource.
         */
        val trade_place_order_error_invalid_stock_code = StringResource(R.string.trade_place_order_error_invalid_stock_code)
        val trade_place_order_error_invalid_price = StringResource(R.string.trade_place_order_error_invalid_price)
        val trade_place_order_error_invalid_qty = StringResource(R.string.trade_place_order_error_invalid_qty)
        val trade_place_order_error_invalid_trigPrice = StringResource(R.string.trade_place_order_error_invalid_trigPrice)
        val trade_place_order_error_invalid_trigPrice_buy = StringResource(R.string.trade_place_order_error_invalid_trigPrice_buy)
        val trade_place_order_error_invalid_trigPrice_sell = StringResource(R.string.trade_place_order_error_invalid_trigPrice_sell)
        val trade_place_order_chart_title = StringResource(R.string.trade_place_order_chart_title)
        val trade_place_order_bid_qty = StringResource(R.string.trade_place_order_bid_qty)
        val trade_place_order_bid_price = StringResource(R.string.trade_place_order_bid_price)
        val trade_place_order_ask_qty = StringResource(R.string.trade_place_order_ask_qty)
        val trade_place_order_ask_price = StringResource(R.string.trade_place_order_ask_price)
        val trade_place_order_broker_queue = StringResource(R.string.trade_place_order_broker_queue)
        val trade_place_order_bid_queue = StringResource(R.string.trade_place_order_bid_queue)
        val trade_place_order_ask_queue = StringResource(R.string.trade_place_order_ask_queue)
        val trade_condition_now = StringResource(R.string.trade_condition_now)
        val trade_condition_ut = StringResource(R.string.trade_condition_ut)
        val trade_condition_dt = StringResource(R.string.trade_condition_dt)
        val trade_condition_hold = StringResource(R.string.trade_condition_hold)
        val trade_condition_stop = StringResource(R.string.trade_condition_stop)
        val trade_condition_oco = StringResource(R.string.trade_condition_oco)
        /**
         * The order type suffixes are kept exactly as written. If code elsewhere picks an entry by
         * its suffix, changing the case or the letters would break that lookup.
         */
        val trade_order_type_l = StringResource(R.string.trade_order_type_l)
        val trade_order_type_e = StringResource(R.string.trade_order_type_e)
        val trade_order_type_s = StringResource(R.string.trade_order_type_s)
        val trade_order_type_i = StringResource(R.string.trade_order_type_i)
        val trade_order_type_a = StringResource(R.string.trade_order_type_a)
        val trade_order_type_pl = StringResource(R.string.trade_order_type_pl)
        val trade_order_type_m = StringResource(R.string.trade_order_type_m)
        val trade_order_book_tab_all = StringResource(R.string.trade_order_book_tab_all)
        val trade_order_book_tab_hk = StringResource(R.string.trade_order_book_tab_hk)
        val trade_order_book_tab_ashare = StringResource(R.string.trade_order_book_tab_ashare)
        val trade_order_book_tab_us = StringResource(R.string.trade_order_book_tab_us)
        val trade_order_book_buy = StringResource(R.string.trade_order_book_buy)
        val trade_order_book_sell = StringResource(R.string.trade_order_book_sell)
        val trade_order_book_order_price = StringResource(R.string.trade_order_book_order_price)
        val trade_order_book_order_type = StringResource(R.string.trade_order_book_order_type)
        val trade_order_book_condition = StringResource(R.string.trade_order_book_condition)
        val trade_order_book_ref_no = StringResource(R.string.trade_order_book_ref_no)
        val trade_order_book_valid_til = StringResource(R.string.trade_order_book_valid_til)
        val trade_order_book_cancel = StringResource(R.string.trade_order_book_cancel)
        val trade_order_book_release = StringResource(R.string.trade_order_book_release)
        val trade_order_book_modify = StringResource(R.string.trade_order_book_modify)
        /**
         * The status suffixes are a mix of single capital letters and three-letter codes. Keep
         * their case unchanged, because the name has to match the resource key exactly.
         */
        val trade_order_status_P = StringResource(R.string.trade_order_status_P)
        val trade_order_status_Q = StringResource(R.string.trade_order_status_Q)
        val trade_order_status_E = StringResource(R.string.trade_order_status_E)
        val trade_order_status_C = StringResource(R.string.trade_order_status_C)
        val trade_order_status_X = StringResource(R.string.trade_order_status_X)
        val trade_order_status_I = StringResource(R.string.trade_order_status_I)
        val trade_order_status_FEX = StringResource(R.string.trade_order_status_FEX)
        val trade_order_status_NEW = StringResource(R.string.trade_order_status_NEW)
        val trade_order_status_PEX = StringResource(R.string.trade_order_status_PEX)
        val trade_order_status_PRO = StringResource(R.string.trade_order_status_PRO)
        val trade_order_status_WA = StringResource(R.string.trade_order_status_WA)
        val trade_order_status_CAN = StringResource(R.string.trade_order_status_CAN)
        val trade_order_status_REJ = StringResource(R.string.trade_order_status_REJ)
        /**
         * Public entries state their StringResource type explicitly. That way the public signature
         * does not depend on type inference, and changing the initializer cannot silently change
         * the type that callers see.
         */
        public val trade_order_message_reference_number: StringResource = StringResource(R.string.trade_order_message_reference_number)
        public val trade_order_cancel_title: StringResource = StringResource(R.string.trade_order_cancel_title)
        public val trade_order_cancel_title_success: StringResource = StringResource(R.string.trade_order_cancel_title_success)
        public val trade_order_cancel_title_failed: StringResource = StringResource(R.string.trade_order_cancel_title_failed)
        public val trade_order_release_title: StringResource = StringResource(R.string.trade_order_release_title)
        public val trade_order_release_title_success: StringResource = StringResource(R.string.trade_order_release_title_success)
        public val trade_order_release_title_failed: StringResource = StringResource(R.string.trade_order_release_title_failed)
        public val trade_order_modify_title_success: StringResource = StringResource(R.string.trade_order_modify_title_success)
        public val trade_order_modify_title_failed: StringResource = StringResource(R.string.trade_order_modify_title_failed)
        public val trade_order_detail_title: StringResource = StringResource(R.string.trade_order_detail_title)
        public val trade_order_detail_exeprice_title: StringResource = StringResource(R.string.trade_order_detail_exeprice_title)
        public val trade_order_detail_qty_title: StringResource = StringResource(R.string.trade_order_detail_qty_title)
        public val trade_order_detail_remark_title: StringResource = StringResource(R.string.trade_order_detail_remark_title)
        public val trade_order_detail_exe_price: StringResource = StringResource(R.string.trade_order_detail_exe_price)
        public val trade_order_detail_charge_tradingFee: StringResource = StringResource(R.string.trade_order_detail_charge_tradingFee)
        public val trade_order_detail_charge_levy: StringResource = StringResource(R.string.trade_order_detail_charge_levy)
        public val trade_order_detail_charge_clearingFee: StringResource = StringResource(R.string.trade_order_detail_charge_clearingFee)
        public val trade_order_detail_charge_commission: StringResource = StringResource(R.string.trade_order_detail_charge_commission)
        public val trade_order_detail_charge_stampDuty: StringResource = StringResource(R.string.trade_order_detail_charge_stampDuty)
        public val trade_order_detail_charge_SECFee: StringResource = StringResource(R.string.trade_order_detail_charge_SECFee)
        public val trade_order_detail_charge_handlingFee: StringResource = StringResource(R.string.trade_order_detail_charge_handlingFee)
        public val trade_order_detail_charge_secMgtFee: StringResource = StringResource(R.string.trade_order_detail_charge_secMgtFee)
        public val trade_order_detail_charge_transferFee: StringResource = StringResource(R.string.trade_order_detail_charge_transferFee)
        public val trade_portfolio_cash: StringResource = StringResource(R.string.trade_portfolio_cash)
        public val trade_portfolio_net: StringResource = StringResource(R.string.trade_portfolio_net)
        public val trade_portfolio_used_buying_power: StringResource = StringResource(R.string.trade_portfolio_used_buying_power)
        /**
         * The spelling of this name is the resource key's spelling. If it is corrected here and
         * not in the string resources as well, the build fails.
         */
        public val trade_portfolio_oustanding_buy: StringResource = StringResource(R.string.trade_portfolio_oustanding_buy)
        public val trade_portfolio_allowance: StringResource = StringResource(R.string.trade_portfolio_allowance)
        /**
         * The mixed case and spelling in this name come from the resource key. Rename both sides
         * together or neither.
         */
        public val trade_portfolio_buying_Bower_allowance: StringResource = StringResource(R.string.trade_portfolio_buying_Bower_allowance)
        public val trade_portfolio_field_name: StringResource = StringResource(R.string.trade_portfolio_field_name)
        public val trade_portfolio_field_code: StringResource = StringResource(R.string.trade_portfolio_field_code)
        public val trade_portfolio_field_market_value: StringResource = StringResource(R.string.trade_portfolio_field_market_value)
        public val trade_portfolio_field_quantity: StringResource = StringResource(R.string.trade_portfolio_field_quantity)
        public val trade_portfolio_field_nominal_price: StringResource = StringResource(R.string.trade_portfolio_field_nominal_price)
        public val trade_portfolio_field_previous_close: StringResource = StringResource(R.string.trade_portfolio_field_previous_close)
        public val trade_portfolio_field_previous_market_value: StringResource = StringResource(R.string.trade_portfolio_field_previous_market_value)
        public val trade_portfolio_field_reference_cost: StringResource = StringResource(R.string.trade_portfolio_field_reference_cost)
        public val trade_portfolio_field_unrealized_pl: StringResource = StringResource(R.string.trade_portfolio_field_unrealized_pl)
        public val trade_portfolio_sell_all: StringResource = StringResource(R.string.trade_portfolio_sell_all)
        public val trade_portfolio_delay: StringResource = StringResource(R.string.trade_portfolio_delay)
        public val trade_cash_overview_field_currency: StringResource = StringResource(R.string.trade_cash_overview_field_currency)
        public val trade_cash_overview_field_amount: StringResource = StringResource(R.string.trade_cash_overview_field_amount)
        public val trade_history_field_order_time: StringResource = StringResource(R.string.trade_history_field_order_time)
        public val trade_history_field_code: StringResource = StringResource(R.string.trade_history_field_code)
        public val trade_history_field_name: StringResource = StringResource(R.string.trade_history_field_name)
        public val trade_history_field_exe_price: StringResource = StringResource(R.string.trade_history_field_exe_price)
        public val trade_history_field_ref_no: StringResource = StringResource(R.string.trade_history_field_ref_no)
        public val trade_history_field_order_info: StringResource = StringResource(R.string.trade_history_field_order_info)
        public val trade_history_field_exe_time: StringResource = StringResource(R.string.trade_history_field_exe_time)
        public val trade_deposit_method_title: StringResource = StringResource(R.string.trade_deposit_method_title)
        public val trade_deposit_method_info_title: StringResource = StringResource(R.string.trade_deposit_method_info_title)
        public val trade_deposit_method_info_content: StringResource = StringResource(R.string.trade_deposit_method_info_content)
        public val trade_deposit_method_edda: StringResource = StringResource(R.string.trade_deposit_method_edda)
        public val trade_deposit_method_status_recommend: StringResource = StringResource(R.string.trade_deposit_method_status_recommend)
        public val trade_deposit_method_status_processing: StringResource = StringResource(R.string.trade_deposit_method_status_processing)
        public val trade_deposit_method_status_rejected: StringResource = StringResource(R.string.trade_deposit_method_status_rejected)
        public val trade_deposit_method_status_authorised: StringResource = StringResource(R.string.trade_deposit_method_status_authorised)
        public val trade_deposit_method_reminder_title: StringResource = StringResource(R.string.trade_deposit_method_reminder_title)
        public val trade_deposit_method_reminder_processing: StringResource = StringResource(R.string.trade_deposit_method_reminder_processing)
        public val trade_deposit_method_reminder_rejected: StringResource = StringResource(R.string.trade_deposit_method_reminder_rejected)
        public val trade_deposit_method_network_unstable: StringResource = StringResource(R.string.trade_deposit_method_network_unstable)
        public val trade_deposit_re_register: StringResource = StringResource(R.string.trade_deposit_re_register)
        public val trade_deposit_edda_register_notice_title: StringResource = StringResource(R.string.trade_deposit_edda_register_notice_title)
        public val trade_deposit_edda_register_notice_content: StringResource = StringResource(R.string.trade_deposit_edda_register_notice_content)
        public val trade_deposit_edda_register_notice_confirm: StringResource = StringResource(R.string.trade_deposit_edda_register_notice_confirm)
        public val trade_deposit_edda_register_title: StringResource = StringResource(R.string.trade_deposit_edda_register_title)
        public val trade_deposit_edda_register_field_name: StringResource = StringResource(R.string.trade_deposit_edda_register_field_name)
        public val trade_deposit_edda_register_field_accountNumber: StringResource = StringResource(R.string.trade_deposit_edda_register_field_accountNumber)
        public val trade_deposit_edda_register_field_bankAccount: StringResource = StringResource(R.string.trade_deposit_edda_register_field_bankAccount)
        public val trade_deposit_edda_register_field_identityType: StringResource = StringResource(R.string.trade_deposit_edda_register_field_identityType)
        /**
         * This name ends in a bare underscore, with no code after the prefix. It is a separate key
         * from the coded entries below, and it must keep that exact spelling.
         */
        public val trade_deposit_edda_register_identityType_: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_)
        /**
         * The identity type entries share one prefix and differ only in their suffix. Every suffix
         * added here needs a matching key in each locale's string file. Without it, the R.string
         * reference does not compile.
         */
        public val trade_deposit_edda_register_identityType_IDHK: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_IDHK)
        public val trade_deposit_edda_register_identityType_IDCN: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_IDCN)
        public val trade_deposit_edda_register_identityType_PMCN: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_PMCN)
        public val trade_deposit_edda_register_identityType_PPCN: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_PPCN)
        public val trade_deposit_edda_register_identityType_IDMC: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_IDMC)
        public val trade_deposit_edda_register_identityType_PPOTH: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_PPOTH)
        public val trade_deposit_edda_register_identityType_X: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_X)
        public val trade_deposit_edda_register_field_identityNumber: StringResource = StringResource(R.string.trade_deposit_edda_register_field_identityNumber)
        /**
         * Only PPOTH and X have a placeholder entry among the identity types. Any other type needs
         * its own key added here before it can show a placeholder.
         */
        public val trade_deposit_edda_register_identityNumber_placeholder_PPOTH: StringResource = StringResource(R.string.trade_deposit_edda_register_identityNumber_placeholder_PPOTH)
        public val trade_deposit_edda_register_identityNumber_placeholder_X: StringResource = StringResource(R.string.trade_deposit_edda_register_identityNumber_placeholder_X)
        public val trade_deposit_edda_register_field_currency: StringResource = StringResource(R.string.trade_deposit_edda_register_field_currency)
        /**
         * The registration form offers labels for HKD and CNY only. A third currency needs new
         * entries here, under bankAccountType_ and under the deposit currency keys, so that all
         * three lists stay aligned.
         */
        public val trade_deposit_edda_register_currency_HKD: StringResource = StringResource(R.string.trade_deposit_edda_register_currency_HKD)
        public val trade_deposit_edda_register_currency_CNY: StringResource = StringResource(R.string.trade_deposit_edda_register_currency_CNY)
        /**
         * This name ends in a bare underscore, the same as the identityType_ entry. It is a
         * distinct key from the HKD and CNY entries that follow.
         */
        public val trade_deposit_edda_register_bankAccountType_: StringResource = StringResource(R.string.trade_deposit_edda_register_bankAccountType_)
        public val trade_deposit_edda_register_bankAccountType_HKD: StringResource = StringResource(R.string.trade_deposit_edda_register_bankAccountType_HKD)
        public val trade_deposit_edda_register_bankAccountType_CNY: StringResource = StringResource(R.string.trade_deposit_edda_register_bankAccountType_CNY)
        public val trade_deposit_edda_register_field_agreement: StringResource = StringResource(R.string.trade_deposit_edda_register_field_agreement)
        /**
         * The agreement text, its key and its link are three separate resources. Each one can be
         * translated or changed per locale on its own, so keep all three present in every locale.
         */
        public val trade_deposit_edda_register_field_agreement_key: StringResource = StringResource(R.string.trade_deposit_edda_register_field_agreement_key)
        /**
         * This link is held as a string resource, so each locale's string file supplies its own
         * value. Changing it in one locale does not change it in the others.
         */
        public val trade_deposit_edda_register_field_agreement_url: StringResource = StringResource(R.string.trade_deposit_edda_register_field_agreement_url)
        public val trade_deposit_edda_register_error_title: StringResource = StringResource(R.string.trade_deposit_edda_register_error_title)
        public val trade_deposit_edda_register_error_name: StringResource = StringResource(R.string.trade_deposit_edda_register_error_name)
        public val trade_deposit_edda_register_error_bankAccount: StringResource = StringResource(R.string.trade_deposit_edda_register_error_bankAccount)
        public val trade_deposit_edda_register_error_identityType: StringResource = StringResource(R.string.trade_deposit_edda_register_error_identityType)
        public val trade_deposit_edda_register_error_identityNumber: StringResource = StringResource(R.string.trade_deposit_edda_register_error_identityNumber)
        public val trade_deposit_edda_register_error_agreement: StringResource = StringResource(R.string.trade_deposit_edda_register_error_agreement)
        public val trade_deposit_edda_register_reminder_title: StringResource = StringResource(R.string.trade_deposit_edda_register_reminder_title)
        public val trade_deposit_edda_register_reminder_accountNumber: StringResource = StringResource(R.string.trade_deposit_edda_register_reminder_accountNumber)
        public val trade_deposit_edda_register_reminder_bankAccount: StringResource = StringResource(R.string.trade_deposit_edda_register_reminder_bankAccount)
        public val trade_deposit_edda_register_reminder_identityType: StringResource = StringResource(R.string.trade_deposit_edda_register_reminder_identityType)
        public val trade_deposit_edda_register_confirm_title: StringResource = StringResource(R.string.trade_deposit_edda_register_confirm_title)
        public val trade_deposit_edda_register_success_title: StringResource = StringResource(R.string.trade_deposit_edda_register_success_title)
        public val trade_deposit_edda_register_success_time_title: StringResource = StringResource(R.string.trade_deposit_edda_register_success_time_title)
        public val trade_deposit_edda_register_success_time_remark: StringResource = StringResource(R.string.trade_deposit_edda_register_success_time_remark)
        public val trade_deposit_edda_register_success_other_title: StringResource = StringResource(R.string.trade_deposit_edda_register_success_other_title)
        public val trade_deposit_edda_register_success_other_button: StringResource = StringResource(R.string.trade_deposit_edda_register_success_other_button)
        public val trade_deposit_edda_title: StringResource = StringResource(R.string.trade_deposit_edda_title)
        public val trade_deposit_edda_field_bankAccount: StringResource = StringResource(R.string.trade_deposit_edda_field_bankAccount)
        public val trade_deposit_edda_field_amount: StringResource = StringResource(R.string.trade_deposit_edda_field_amount)
        /**
         * These deposit currency labels are separate from the registration currency labels above,
         * even though both cover HKD and CNY. Editing one set does not change the other.
         */
        public val trade_deposit_edda_currency_HKD: StringResource = StringResource(R.string.trade_deposit_edda_currency_HKD)
        public val trade_deposit_edda_currency_CNY: StringResource = StringResource(R.string.trade_deposit_edda_currency_CNY)
        public val trade_deposit_edda_amount_placeholder: StringResource = StringResource(R.string.trade_deposit_edda_amount_placeholder)
        public val trade_deposit_edda_field_receiveTime: StringResource = StringResource(R.string.trade_deposit_edda_field_receiveTime)
        public val trade_deposit_edda_confirm_title: StringResource = StringResource(R.string.trade_deposit_edda_confirm_title)
        public val trade_deposit_edda_success_title: StringResource = StringResource(R.string.trade_deposit_edda_success_title)
        public val trade_deposit_edda_success_field_refNumber: StringResource = StringResource(R.string.trade_deposit_edda_success_field_refNumber)
        public val trade_deposit_edda_success_field_accountNo: StringResource = StringResource(R.string.trade_deposit_edda_success_field_accountNo)
        public val trade_deposit_edda_success_field_method: StringResource = StringResource(R.string.trade_deposit_edda_success_field_method)
        public val trade_deposit_edda_success_field_instructionDate: StringResource = StringResource(R.string.trade_deposit_edda_success_field_instructionDate)
        public val trade_deposit_edda_error_maxLimit: StringResource = StringResource(R.string.trade_deposit_edda_error_maxLimit)
        public val trade_deposit_edda_receiveTime_title: StringResource = StringResource(R.string.trade_deposit_edda_receiveTime_title)
        /**
         * The trade_history_* keys below are separate from the trade_history_field_* keys above,
         * even where their names look alike. Changing a label in one group does not change the
         * other.
         */
        public val trade_history_drop_down_title: StringResource = StringResource(R.string.trade_history_drop_down_title)
        public val trade_history_order_time: StringResource = StringResource(R.string.trade_history_order_time)
        public val trade_history_name: StringResource = StringResource(R.string.trade_history_name)
        public val trade_history_code: StringResource = StringResource(R.string.trade_history_code)
        public val trade_history_execute_price: StringResource = StringResource(R.string.trade_history_execute_price)
        public val trade_history_ref_num: StringResource = StringResource(R.string.trade_history_ref_num)
        /**
         * The time format and order format entries are kept as single resources, so every locale
         * supplies its own pattern. Any placeholders in the text must match the arguments that the
         * caller passes.
         */
        public val trade_history_execute_time_format: StringResource = StringResource(R.string.trade_history_execute_time_format)
        public val trade_history_order_format: StringResource = StringResource(R.string.trade_history_order_format)
        public val trade_history_buy: StringResource = StringResource(R.string.trade_history_buy)
        public val trade_history_sell: StringResource = StringResource(R.string.trade_history_sell)
        public val trade_transaction_history_title: StringResource = StringResource(R.string.trade_transaction_history_title)
        public val trade_transaction_history_edda_title: StringResource = StringResource(R.string.trade_transaction_history_edda_title)
        public val trade_transaction_history_deposit_title: StringResource = StringResource(R.string.trade_transaction_history_deposit_title)
        public val trade_transaction_history_deposit_field_instructionAmount: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_instructionAmount)
        public val trade_transaction_history_deposit_field_refNumber: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_refNumber)
        public val trade_transaction_history_deposit_field_bankAccount: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_bankAccount)
        /**
         * This is the bank account label used when the deposit method is eDDA. It is separate from
         * the field label above, so the two can differ.
         */
        public val trade_transaction_history_deposit_bankAccount_edda: StringResource = StringResource(R.string.trade_transaction_history_deposit_bankAccount_edda)
        public val trade_transaction_history_deposit_field_accountNo: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_accountNo)
        public val trade_transaction_history_deposit_field_depositAmount: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_depositAmount)
        public val trade_transaction_history_deposit_field_method: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_method)
        /**
         * Every entry follows one rule: the property name equals the R.string key exactly, and
         * each StringResource holds only the integer ID. If a key is missing from the resources,
         * this file fails to compile rather than failing at runtime. The text is looked up only
         * when a StringResource is resolved against a Context, so it follows the locale in force
         * at that moment. A language change therefore needs no rebuild of these values. To add an
         * entry, first define the key in the default values folder, then add a property here with
         * the same name.
         */
        val trade_transaction_history_deposit_method_edda: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_method_edda)
        val trade_transaction_history_deposit_field_instructionDate: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_field_instructionDate)
        val trade_transaction_history_deposit_field_status: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_field_status)
        /**
         * The suffixes Y, N and REJ are part of the resource key. Renaming one here means renaming
         * it in every strings file too, or R.string will not resolve.
         */
        val trade_transaction_history_deposit_status_Y: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_status_Y)
        val trade_transaction_history_deposit_status_N: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_status_N)
        val trade_transaction_history_deposit_status_REJ: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_status_REJ)
        val trade_transaction_history_deposit_field_fundTime: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_field_fundTime)
        val trade_transaction_history_deposit_remark: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_remark)
        val trade_transaction_history_deposit_no_record: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_no_record)
        /**
         * These EDDA button labels are separate keys from the eIPO and settings buttons further
         * down. Editing one label's text leaves the others unchanged.
         */
        val trade_edda_next: StringResource =
            StringResource(resourceId = R.string.trade_edda_next)
        val trade_edda_back: StringResource =
            StringResource(resourceId = R.string.trade_edda_back)
        val trade_edda_confirm: StringResource =
            StringResource(resourceId = R.string.trade_edda_confirm)
        val trade_edda_done: StringResource =
            StringResource(resourceId = R.string.trade_edda_done)
        val trade_edda_callCS: StringResource =
            StringResource(resourceId = R.string.trade_edda_callCS)
        val trade_promote_us_trade_message: StringResource =
            StringResource(resourceId = R.string.trade_promote_us_trade_message)
        val trade_promote_us_trade_btn_contact_us: StringResource =
            StringResource(resourceId = R.string.trade_promote_us_trade_btn_contact_us)
        val trade_promote_us_trade_btn_confirm: StringResource =
            StringResource(resourceId = R.string.trade_promote_us_trade_btn_confirm)
        // ========== Research ==========
        val research_hk_ashare: StringResource =
            StringResource(resourceId = R.string.research_hk_ashare)
        val research_us: StringResource =
            StringResource(resourceId = R.string.research_us)
        val research_video: StringResource =
            StringResource(resourceId = R.string.research_video)
        val research_others: StringResource =
            StringResource(resourceId = R.string.research_others)
        // ========== eIPO ==========
        val eipo_subscription: StringResource =
            StringResource(resourceId = R.string.eipo_subscription)
        val eipo_history: StringResource =
            StringResource(resourceId = R.string.eipo_history)
        val eipo_enquiry_subscription_period: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_subscription_period)
        val eipo_enquiry_margin_end_time: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_margin_end_time)
        val eipo_enquiry_listing_price: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_listing_price)
        val eipo_enquiry_allot_date: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_allot_date)
        val eipo_enquiry_issue_amt: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_issue_amt)
        val eipo_enquiry_listing_date: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_listing_date)
        val eipo_enquiry_handling_fee: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_handling_fee)
        val eipo_enquiry_financing: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_financing)
        /**
         * The yes and no labels for financing are two distinct keys. A screen that shows either
         * one needs both present in every locale, or that locale falls back to the default text.
         */
        val eipo_enquiry_financing_yes: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_financing_yes)
        val eipo_enquiry_financing_no: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_financing_no)
        val eipo_enquiry_interest: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_interest)
        val eipo_enquiry_max_loan_ratio: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_max_loan_ratio)
        val eipo_enquiry_btn_prospectuses: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_btn_prospectuses)
        val eipo_enquiry_btn_apply: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_btn_apply)
        val eipo_enquiry_bcan_error_title: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_bcan_error_title)
        val eipo_enquiry_bcan_error_message: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_bcan_error_message)
        val eipo_disclaimer_agreement: StringResource =
            StringResource(resourceId = R.string.eipo_disclaimer_agreement)
        val eipo_disclaimer_continue: StringResource =
            StringResource(resourceId = R.string.eipo_disclaimer_continue)
        val eipo_subscription_qty: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_qty)
        val eipo_subscription_stock_code: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_stock_code)
        val eipo_subscription_stock_name: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_stock_name)
        val eipo_subscription_app_amt: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_app_amt)
        val eipo_subscription_marginendtime: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_marginendtime)
        val eipo_subscription_ipo_finance: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_ipo_finance)
        val eipo_subscription_loan_financing: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_financing)
        val eipo_subscription_deposit: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_deposit)
        val eipo_subscription_loan_amt: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_amt)
        val eipo_subscription_max_loan_ratio: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_max_loan_ratio)
        val eipo_subscription_loan_rate: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_rate)
        val eipo_subscription_loan_days: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_days)
        val eipo_subscription_interest: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_interest)
        val eipo_subscription_deposit_amt: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_deposit_amt)
        /**
         * The loan-select entries form one family: select, none, MR, LR, LA, DR, DA. The suffixes
         * are kept exactly as they appear in the resource keys.
         */
        val eipo_subscription_loan_select_select: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_select)
        val eipo_subscription_loan_select_none: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_none)
        val eipo_subscription_loan_select_MR: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_MR)
        val eipo_subscription_loan_select_LR: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_LR)
        val eipo_subscription_loan_select_LA: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_LA)
        val eipo_subscription_loan_select_DR: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_DR)
        val eipo_subscription_loan_select_DA: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_DA)
        val eipo_subscription_button_submit: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_button_submit)
        val eipo_subscription_button_reset: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_button_reset)
        val eipo_subscription_table_title: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_table_title)
        val eipo_subscription_alert_title_caution: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_title_caution)
        val eipo_subscription_alert_title_success: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_title_success)
        val eipo_subscription_alert_title_failed: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_title_failed)
        val eipo_subscription_alert_content_success: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_content_success)
        val eipo_subscription_alert_content_subscribed: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_content_subscribed)
        val eipo_subscription_alert_content_failed: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_content_failed)
        val eipo_subscription_alert_content_invalid: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_content_invalid)
        val eipo_subscription_alert_content_confirm: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_content_confirm)
        val eipo_history_input_time: StringResource =
            StringResource(resourceId = R.string.eipo_history_input_time)
        val eipo_history_apply_quantity: StringResource =
            StringResource(resourceId = R.string.eipo_history_apply_quantity)
        val eipo_history_apply_amount: StringResource =
            StringResource(resourceId = R.string.eipo_history_apply_amount)
        val eipo_history_interest: StringResource =
            StringResource(resourceId = R.string.eipo_history_interest)
        val eipo_history_deposit_amount: StringResource =
            StringResource(resourceId = R.string.eipo_history_deposit_amount)
        val eipo_history_loan_amount: StringResource =
            StringResource(resourceId = R.string.eipo_history_loan_amount)
        // ========== IPO ==========
        val ipo_info: StringResource =
            StringResource(resourceId = R.string.ipo_info)
        val ipo_header_listing: StringResource =
            StringResource(resourceId = R.string.ipo_header_listing)
        val ipo_header_listed: StringResource =
            StringResource(resourceId = R.string.ipo_header_listed)
        val ipo_header_upcoming: StringResource =
            StringResource(resourceId = R.string.ipo_header_upcoming)
        val ipo_industry: StringResource =
            StringResource(resourceId = R.string.ipo_industry)
        val upcomingIPO_companyName: StringResource =
            StringResource(resourceId = R.string.upcomingIPO_companyName)
        val upcomingIPO_applicationDate: StringResource =
            StringResource(resourceId = R.string.upcomingIPO_applicationDate)
        val upcomingIPO_lastUpdate: StringResource =
            StringResource(resourceId = R.string.upcomingIPO_lastUpdate)
        val upcomingIPO_board: StringResource =
            StringResource(resourceId = R.string.upcomingIPO_board)
        val upcomingIPO_status: StringResource =
            StringResource(resourceId = R.string.upcomingIPO_status)
        val ipo_nominal: StringResource =
            StringResource(resourceId = R.string.ipo_nominal)
        val ipo_accchange: StringResource =
            StringResource(resourceId = R.string.ipo_accchange)
        val ipo_listing_price: StringResource =
            StringResource(resourceId = R.string.ipo_listing_price)
        val ipo_listing_date: StringResource =
            StringResource(resourceId = R.string.ipo_listing_date)
        val ipo_list_date_open: StringResource =
            StringResource(resourceId = R.string.ipo_list_date_open)
        val ipo_subrate: StringResource =
            StringResource(resourceId = R.string.ipo_subrate)
        val ipo_lsr: StringResource =
            StringResource(resourceId = R.string.ipo_lsr)
        val ipo_apply: StringResource =
            StringResource(resourceId = R.string.ipo_apply)
        val ipo_subStart: StringResource =
            StringResource(resourceId = R.string.ipo_subStart)
        val ipo_subEnd: StringResource =
            StringResource(resourceId = R.string.ipo_subEnd)
        val ipo_result_ann: StringResource =
            StringResource(resourceId = R.string.ipo_result_ann)
        val ipo_listing: StringResource =
            StringResource(resourceId = R.string.ipo_listing)
        val ipo_uob_remark: StringResource =
            StringResource(resourceId = R.string.ipo_uob_remark)
        val ipo_offer_price: StringResource =
            StringResource(resourceId = R.string.ipo_offer_price)
        val ipo_admission_fee: StringResource =
            StringResource(resourceId = R.string.ipo_admission_fee)
        // ========== Stock Screener ==========
        val stock_screener: StringResource =
            StringResource(resourceId = R.string.Stock_screener)
        val stock_screener_hk_portfolio: StringResource =
            StringResource(resourceId = R.string.Stock_screener_hk_portfolio)
        val stock_screener_message_success_add: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_success_add)
        /**
         * The number at the end of this name is part of the key only. Nothing in this file
         * enforces a limit.
         */
        val stock_screener_message_watchlist_max50: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_watchlist_max50)
        val stock_screener_message_already_added: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_already_added)
        val stock_screener_message_portfolio_max50: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_portfolio_max50)
        val stock_screener_message_save: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_save)
        val stock_screener_message_input: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_input)
        val stock_screener_message_max_char: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_max_char)
        val stock_screener_message_successSave: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_successSave)
        val stock_screener_message_already_exist: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_already_exist)
        val stock_screener_message_success_edit: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_success_edit)
        /**
         * This property name matches its resource key character for character. Any respelling has
         * to change both sides at once.
         */
        val stock_screener_message_suceess_delete: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_suceess_delete)
        val stock_screener_message_suceess_add_watchlist: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_suceess_add_watchlist)
        /**
         * Same rule as above: the property name and the resource key are spelled identically and
         * must stay in step.
         */
        val stock_screener_message_aleady_added_watchlist: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_aleady_added_watchlist)
        val stock_screener_message_add_hk_watchlist: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_add_hk_watchlist)
        val stock_screener_message_add_hk_portfolio: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_add_hk_portfolio)
        val stock_screener_message_added_hk_watchlist: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_added_hk_watchlist)
        val stock_screener_message_added_hk_portfolio: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_added_hk_portfolio)
        val stock_screener_watchlist_added_successfully: StringResource =
            StringResource(resourceId = R.string.Stock_screener_watchlist_added_successfully)
        val stock_screener_portfolio_added_successfully: StringResource =
            StringResource(resourceId = R.string.Stock_screener_portfolio_added_successfully)
        val stock_screener_watchlist_already_has: StringResource =
            StringResource(resourceId = R.string.Stock_screener_watchlist_already_has)
        val stock_screener_portfolio_already_has: StringResource =
            StringResource(resourceId = R.string.Stock_screener_portfolio_already_has)
        val stock_screener_watchlist_max: StringResource =
            StringResource(resourceId = R.string.Stock_screener_watchlist_max)
        val stock_screener_portfolio_max: StringResource =
            StringResource(resourceId = R.string.Stock_screener_portfolio_max)
        /**
         * This entry sits in the stock-screener block but carries no screener prefix. Grouping in
         * this file has no effect on lookup, which uses only the key.
         */
        val important_notice_title: StringResource =
            StringResource(resourceId = R.string.important_notice_title)
        // ========== Menu ==========
        val menu: StringResource =
            StringResource(resourceId = R.string.menu)
        val menu_portfolio: StringResource =
            StringResource(resourceId = R.string.menu_portfolio)
        val menu_account_services: StringResource =
            StringResource(resourceId = R.string.menu_account_services)
        val menu_fund_transfer: StringResource =
            StringResource(resourceId = R.string.menu_fund_transfer)
        val menu_fund_transfer_deposit: StringResource =
            StringResource(resourceId = R.string.menu_fund_transfer_deposit)
        val menu_fund_transfer_withdrawal: StringResource =
            StringResource(resourceId = R.string.menu_fund_transfer_withdrawal)
        val menu_fund_transfer_transaction_history: StringResource =
            StringResource(resourceId = R.string.menu_fund_transfer_transaction_history)
        val menu_foreign_exchange: StringResource =
            StringResource(resourceId = R.string.menu_foreign_exchange)
        val menu_eipo: StringResource =
            StringResource(resourceId = R.string.menu_eipo)
        val menu_eipo_subscription: StringResource =
            StringResource(resourceId = R.string.menu_eipo_subscription)
        val menu_eipo_ipo_details: StringResource =
            StringResource(resourceId = R.string.menu_eipo_ipo_details)
        val menu_seminar: StringResource =
            StringResource(resourceId = R.string.menu_seminar)
        val menu_promotion: StringResource =
            StringResource(resourceId = R.string.menu_promotion)
        val menu_help_center: StringResource =
            StringResource(resourceId = R.string.menu_help_center)
        val menu_contact_us: StringResource =
            StringResource(resourceId = R.string.menu_contact_us)
        val menu_settings: StringResource =
            StringResource(resourceId = R.string.menu_settings)
        val menu_logout: StringResource =
            StringResource(resourceId = R.string.menu_logout)
        val menu_hkidr: StringResource =
            StringResource(resourceId = R.string.menu_hkidr)
        val menu_price_alert: StringResource =
            StringResource(resourceId = R.string.menu_price_alert)
        // ========== Settings ==========
        val setting_account_management: StringResource =
            StringResource(resourceId = R.string.setting_account_management)
        val setting_access_right: StringResource =
            StringResource(resourceId = R.string.setting_access_right)
        // Change Username
        val setting_change_username: StringResource =
            StringResource(resourceId = R.string.setting_change_username)
        /**
         * The username-change keys share one prefix so they sort together in the strings files.
         * The prefix has no runtime meaning.
         */
        val setting_change_username_client_account_code: StringResource =
            StringResource(resourceId = R.string.setting_change_username_client_account_code)
        val setting_change_username_client_account_name: StringResource =
            StringResource(resourceId = R.string.setting_change_username_client_account_name)
        val setting_change_username_login_username: StringResource =
            StringResource(resourceId = R.string.setting_change_username_login_username)
        val setting_change_username_empty_new_username: StringResource =
            StringResource(resourceId = R.string.setting_change_username_empty_new_username)
        val setting_change_username_changing_username: StringResource =
            StringResource(resourceId = R.string.setting_change_username_changing_username)
        val setting_change_username_success: StringResource =
            StringResource(resourceId = R.string.setting_change_username_success)
        // Change Password
        val setting_change_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password)
        val setting_change_password_current_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_current_password)
        val setting_change_password_new_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_new_password)
        val setting_change_password_confirm_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_confirm_password)
        val setting_change_password_rule: StringResource =
            StringResource(resourceId = R.string.setting_change_password_rule)
        val setting_change_password_rule_content: StringResource =
            StringResource(resourceId = R.string.setting_change_password_rule_content)
        val setting_change_password_note: StringResource =
            StringResource(resourceId = R.string.setting_change_password_note)
        val setting_change_password_note_content: StringResource =
            StringResource(resourceId = R.string.setting_change_password_note_content)
        val setting_change_password_button: StringResource =
            StringResource(resourceId = R.string.setting_change_password_button)
        /**
         * Each empty-field message is a separate key, one each for the old, new and confirm
         * password fields. A new field needs its own key rather than reusing one of these.
         */
        val setting_change_password_empty_old_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_empty_old_password)
        val setting_change_password_empty_new_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_empty_new_password)
        val setting_change_password_empty_confirm_new_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_empty_confirm_new_password)
        /**
         * This key is kept apart from the three empty-field messages above, so it can be shown in
         * addition to them.
         */
        val setting_change_password_new_password_mismatch: StringResource =
            StringResource(resourceId = R.string.setting_change_password_new_password_mismatch)
        val setting_change_password_changing_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_changing_password)
        val setting_change_password_success: StringResource =
            StringResource(resourceId = R.string.setting_change_password_success)
        // Change Email Notification
        val setting_change_email_notification: StringResource =
            StringResource(resourceId = R.string.setting_change_email_notification)
        val setting_change_email_notification_yes: StringResource =
            StringResource(resourceId = R.string.setting_change_email_notification_yes)
        val setting_change_email_notification_no: StringResource =
            StringResource(resourceId = R.string.setting_change_email_notification_no)
        val setting_change_email_notification_confirmation: StringResource =
            StringResource(resourceId = R.string.setting_change_email_notification_confirmation)
        // Language & Color
        val setting_language_color: StringResource =
            StringResource(resourceId = R.string.setting_language_color)
        val setting_language: StringResource =
            StringResource(resourceId = R.string.setting_language)
        val setting_up_down_color: StringResource =
            StringResource(resourceId = R.string.setting_up_down_color)
        /**
         * The up and down colours come as two pairs: red up with green down, and green up with red
         * down. Each half of a pair is its own key.
         */
        val setting_up_down_color_red_up: StringResource =
            StringResource(resourceId = R.string.setting_up_down_color_red_up)
        val setting_up_down_color_green_down: StringResource =
            StringResource(resourceId = R.string.setting_up_down_color_green_down)
        val setting_up_down_color_green_up: StringResource =
            StringResource(resourceId = R.string.setting_up_down_color_green_up)
        val setting_up_down_color_red_down: StringResource =
            StringResource(resourceId = R.string.setting_up_down_color_red_down)
        // Access Right
        val setting_access_right_hk_title: StringResource =
            StringResource(resourceId = R.string.setting_access_right_hk_title)
        val setting_access_right_a_title: StringResource =
            StringResource(resourceId = R.string.setting_access_right_a_title)
        val setting_access_right_us_title: StringResource =
            StringResource(resourceId = R.string.setting_access_right_us_title)
        val setting_access_right_hk_dlss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_hk_dlss)
        val setting_access_right_hk_rtss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_hk_rtss)
        val setting_access_right_hk_levy: StringResource =
            StringResource(resourceId = R.string.setting_access_right_hk_levy)
        val setting_access_right_hk_ss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_hk_ss)
        val setting_access_right_a_default: StringResource =
            StringResource(resourceId = R.string.setting_access_right_a_default)
        val setting_access_right_a_web_ss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_a_web_ss)
        val setting_access_right_us_dlss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_us_dlss)
        val setting_access_right_us_ss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_us_ss)
        /**
         * This key is kept separate from the HK, A and US access-right labels above it. It is not
         * tied to any one of them.
         */
        val setting_access_right_unknown: StringResource =
            StringResource(resourceId = R.string.setting_access_right_unknown)
        // Notifications
        val setting_screen_notification: StringResource =
            StringResource(resourceId = R.string.setting_screen_notification)
        val setting_notification: StringResource =
            StringResource(resourceId = R.string.setting_notification)
        /**
         * This key lives under the Notifications heading but is not a notification type. Only the
         * key name matters for lookup.
         */
        val setting_switch_lan_us_stock_name: StringResource =
            StringResource(resourceId = R.string.setting_switch_lan_us_stock_name)
        /**
         * The notification type keys share the prefix setting_notification_type_news_. The
         * dividend alert key below does not use that prefix.
         */
        val setting_notification_type_news_mkt: StringResource =
            StringResource(resourceId = R.string.setting_notification_type_news_mkt)
        val setting_notification_type_news_ipo: StringResource =
            StringResource(resourceId = R.string.setting_notification_type_news_ipo)
        val setting_notification_type_news_short_sell: StringResource =
            StringResource(resourceId = R.string.setting_notification_type_news_short_sell)
        val setting_notification_type_news_highlight: StringResource =
            StringResource(resourceId = R.string.setting_notification_type_news_highlight)
        val setting_notification_type_news_latest_news: StringResource =
            StringResource(resourceId = R.string.setting_notification_type_news_latest_news)
        val setting_notification_dividend_alert: StringResource =
            StringResource(resourceId = R.string.setting_notification_dividend_alert)
        /**
         * Every property name matches its resource name exactly. A new entry needs a string
         * resource with the same name, or R.string will not compile. Renaming a property without
         * renaming the resource leaves callers and resources out of step.
         */
        val setting_notification_dividend_exdate = StringResource(R.string.setting_notification_dividend_exdate)
        val setting_notification_dividend_payable = StringResource(R.string.setting_notification_dividend_payable)
        val setting_notification_dividend_exdate_register_success = StringResource(R.string.setting_notification_dividend_exdate_register_success)
        val setting_notification_dividend_exdate_register_false = StringResource(R.string.setting_notification_dividend_exdate_register_false)
        val setting_notification_dividend_exdate_cancel_success = StringResource(R.string.setting_notification_dividend_exdate_cancel_success)
        val setting_notification_dividend_exdate_cancel_false = StringResource(R.string.setting_notification_dividend_exdate_cancel_false)
        val setting_notification_dividend_payable_register_success = StringResource(R.string.setting_notification_dividend_payable_register_success)
        val setting_notification_dividend_payable_register_false = StringResource(R.string.setting_notification_dividend_payable_register_false)
        val setting_notification_dividend_payable_cancel_success = StringResource(R.string.setting_notification_dividend_payable_cancel_success)
        val setting_notification_dividend_payable_cancel_false = StringResource(R.string.setting_notification_dividend_payable_cancel_false)
        val setting_notification_message_enable_failed = StringResource(R.string.setting_notification_message_enable_failed)
        val setting_data = StringResource(R.string.setting_data)
        val setting_data_usage = StringResource(R.string.setting_data_usage)
        val setting_clear_cache = StringResource(R.string.setting_clear_cache)
        val setting_clear_cache_button_restart = StringResource(R.string.setting_clear_cache_button_restart)
        val setting_clear_cache_button_cancel = StringResource(R.string.setting_clear_cache_button_cancel)
        val setting_clear_cache_message = StringResource(R.string.setting_clear_cache_message)
        val setting_about_app = StringResource(R.string.setting_about_app)
        val setting_disclaimer_text = StringResource(R.string.setting_disclaimer_text)
        val setting_disclaimer_title = StringResource(R.string.setting_disclaimer_title)
        // --- HTML Assets ---
        val html_assets_contact_us_content = StringResource(R.string.html_assets_contact_us_content)
        /**
         * These html_assets entries are plain string resources like the rest. They are reached
         * through R.string, not through an asset path.
         */
        val html_assets_edda_receive_time = StringResource(R.string.html_assets_edda_receive_time)
        val html_assets_edda_register_agreement = StringResource(R.string.html_assets_edda_register_agreement)
        val html_assets_news_content = StringResource(R.string.html_assets_news_content)
        val html_assets_eipo_disclaimer = StringResource(R.string.html_assets_eipo_disclaimer)
        // Login
        val login_input_hint_username = StringResource(R.string.login_input_hint_username)
        val login_input_hint_password = StringResource(R.string.login_input_hint_password)
        val login_button_forget_password = StringResource(R.string.login_button_forget_password)
        val login_checkbox_remember_username = StringResource(R.string.login_checkbox_remember_username)
        val login_checkbox_login_from_mainland_china = StringResource(R.string.login_checkbox_login_from_mainland_china)
        val login_button_login = StringResource(R.string.login_button_login)
        val login_remarks_1 = StringResource(R.string.login_remarks_1)
        /**
         * The _key and _url entries share the login_remarks_1 prefix but are separate resources.
         * Each one must exist under its exact name.
         */
        val login_remarks_1_key = StringResource(R.string.login_remarks_1_key)
        val login_remarks_1_url = StringResource(R.string.login_remarks_1_url)
        /**
         * The remark is split across two resources, _2_1 and _2_2, so editing one part does not
         * change the other.
         */
        val login_remarks_2_1 = StringResource(R.string.login_remarks_2_1)
        val login_remarks_2_2 = StringResource(R.string.login_remarks_2_2)
        val login_button_sign_up = StringResource(R.string.login_button_sign_up)
        val login_open_account_close = StringResource(R.string.login_open_account_close)
        val login_disclaimer = StringResource(R.string.login_disclaimer)
        val login_version = StringResource(R.string.login_version)
        val login_help_username = StringResource(R.string.login_help_username)
        val login_help_password = StringResource(R.string.login_help_password)
        val login_help_cn_login = StringResource(R.string.login_help_cn_login)
        val login_help_change_password = StringResource(R.string.login_help_change_password)
        /**
         * This resource is distinct from setting_disclaimer_text. The two can hold different text
         * even though they share the disclaimer name.
         */
        val login_disclaimer_text = StringResource(R.string.login_disclaimer_text)
        // Login failure messages
        val login_failed_invalid_user_info = StringResource(R.string.login_failed_invalid_user_info)
        val login_failed_first_login = StringResource(R.string.login_failed_first_login)
        // --- Reset Password ---
        val reset_password_title = StringResource(R.string.reset_password_title)
        val reset_password_success = StringResource(R.string.reset_password_success)
        val reset_password_mismatch = StringResource(R.string.reset_password_mismatch)
        val reset_password_tfa_connect_token = StringResource(R.string.reset_password_tfa_connect_token)
        // Verify
        val reset_password_verify_header = StringResource(R.string.reset_password_verify_header)
        /**
         * The name is kept as written, because it must match its resource exactly.
         */
        val reset_password_verify_into = StringResource(R.string.reset_password_verify_into)
        val reset_password_verify_field_username = StringResource(R.string.reset_password_verify_field_username)
        val reset_password_verify_field_identifier_1 = StringResource(R.string.reset_password_verify_field_identifier_1)
        val reset_password_verify_field_identifier_2 = StringResource(R.string.reset_password_verify_field_identifier_2)
        /**
         * The _bold entry is its own resource beside identifier_2. Both have to exist.
         */
        val reset_password_verify_field_identifier_2_bold = StringResource(R.string.reset_password_verify_field_identifier_2_bold)
        val reset_password_verify_field_email = StringResource(R.string.reset_password_verify_field_email)
        val reset_password_verify_identifier_example = StringResource(R.string.reset_password_verify_identifier_example)
        val reset_password_verify_enquiry = StringResource(R.string.reset_password_verify_enquiry)
        // Reset
        val reset_password_reset_field_password = StringResource(R.string.reset_password_reset_field_password)
        /**
         * This odd spelling is the actual resource name. Correcting it here alone breaks the
         * build.
         */
        val reset_password_reset_field_reenet = StringResource(R.string.reset_password_reset_field_reenet)
        val reset_password_reset_rule_title = StringResource(R.string.reset_password_reset_rule_title)
        val reset_password_reset_rule_content = StringResource(R.string.reset_password_reset_rule_content)
        val reset_password_reset_note_title = StringResource(R.string.reset_password_reset_note_title)
        val reset_password_reset_note_content = StringResource(R.string.reset_password_reset_note_content)
        // --- Two-Factor Authentication ---
        val login_tfa_title = StringResource(R.string.login_tfa_title)
        val login_tfa_info_sms = StringResource(R.string.login_tfa_info_sms)
        val login_tfa_info_mobile = StringResource(R.string.login_tfa_info_mobile)
        val login_tfa_info_token = StringResource(R.string.login_tfa_info_token)
        val login_tfa_info_email = StringResource(R.string.login_tfa_info_email)
        val login_tfa_placeholder_sms = StringResource(R.string.login_tfa_placeholder_sms)
        val login_tfa_placeholder_mobile = StringResource(R.string.login_tfa_placeholder_mobile)
        val login_tfa_placeholder_token = StringResource(R.string.login_tfa_placeholder_token)
        val login_tfa_placeholder_email = StringResource(R.string.login_tfa_placeholder_email)
        val login_tfa_download_dialog_title_reminder = StringResource(R.string.login_tfa_download_dialog_title_reminder)
        val login_tfa_download_dialog_title_error = StringResource(R.string.login_tfa_download_dialog_title_error)
        val login_tfa_token_retrieve = StringResource(R.string.login_tfa_token_retrieve)
        val login_tfa_token_download = StringResource(R.string.login_tfa_token_download)
        /**
         * The _bold and _href entries are separate resources from login_tfa_token_download. Each
         * one has to exist under its exact name.
         */
        val login_tfa_token_download_bold = StringResource(R.string.login_tfa_token_download_bold)
        val login_tfa_token_download_href = StringResource(R.string.login_tfa_token_download_href)
        val login_tfa_token_or = StringResource(R.string.login_tfa_token_or)
        val login_tfa_token_no_token_software = StringResource(R.string.login_tfa_token_no_token_software)
        /**
         * Before- and after-expiry texts are separate resources, so each one can be changed on its
         * own.
         */
        val login_tfa_token_beforeexpiry = StringResource(R.string.login_tfa_token_beforeexpiry)
        val login_tfa_token_afterexpiry = StringResource(R.string.login_tfa_token_afterexpiry)
        /**
         * The camelCase OTP suffix is part of the resource name.
         */
        val login_tfa_token_invalidOTP = StringResource(R.string.login_tfa_token_invalidOTP)
        /**
         * This property and the numbered entries below are separate resources. Editing one text
         * does not change the others.
         */
        val login_tfa_token_error_default = StringResource(R.string.login_tfa_token_error_default)
        /**
         * Only codes 10000 and 10001 have their own entries here. Any other code needs a new
         * property and resource with the same name.
         */
        val login_tfa_token_error_10000 = StringResource(R.string.login_tfa_token_error_10000)
        val login_tfa_token_error_10001 = StringResource(R.string.login_tfa_token_error_10001)
        // --- Chart Core ---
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
        // Chart OHLC
        val chart_OHLC_open = StringResource(R.string.chart_OHLC_open)
        val chart_OHLC_high = StringResource(R.string.chart_OHLC_high)
        val chart_OHLC_low = StringResource(R.string.chart_OHLC_low)
        val chart_OHLC_close = StringResource(R.string.chart_OHLC_close)
        // Chart Alert
        val chart_alert_maxTI_selected = StringResource(R.string.chart_alert_maxTI_selected)
        // Chart Quote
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
        /**
         * mthHigh, mthLow, 52wkHigh and 52wkLow are the literal resource names. Names starting
         * with a digit after the underscore are still valid Kotlin identifiers here.
         */
        val chart_quote_mthHigh = StringResource(R.string.chart_quote_mthHigh)
        val chart_quote_mthLow = StringResource(R.string.chart_quote_mthLow)
        val chart_quote_52wkHigh = StringResource(R.string.chart_quote_52wkHigh)
        val chart_quote_52wkLow = StringResource(R.string.chart_quote_52wkLow)
        val chart_quote_button = StringResource(R.string.chart_quote_button)
        // --- Price Alert ---
        val price_alert_header = StringResource(R.string.price_alert_header)
        val price_alert_type = StringResource(R.string.price_alert_type)
        val price_alert_nominal = StringResource(R.string.price_alert_nominal)
        val price_alert_change = StringResource(R.string.price_alert_change)
        val price_alert_per_change = StringResource(R.string.price_alert_per_change)
        val price_alert_bid = StringResource(R.string.price_alert_bid)
        val price_alert_ask = StringResource(R.string.price_alert_ask)
        val price_alert_volume = StringResource(R.string.price_alert_volume)
        val price_alert_per_to_call = StringResource(R.string.price_alert_per_to_call)
        val price_alert_criteria = StringResource(R.string.price_alert_criteria)
        /**
         * The three alert types use different comparison sets. Nominal has equal, above and below.
         * Change and percentage change have a combined above-or-below plus above and below. The
         * sets are not interchangeable when mapping an alert type to its labels.
         */
        val price_alert_nominal_equal = StringResource(R.string.price_alert_nominal_equal)
        val price_alert_nominal_above = StringResource(R.string.price_alert_nominal_above)
        val price_alert_nominal_below = StringResource(R.string.price_alert_nominal_below)
        /**
         * Change and percentage change have parallel entries. Adding an option to one set means
         * adding a matching property and resource to the other.
         */
        val price_alert_change_above_below = StringResource(R.string.price_alert_change_above_below)
        val price_alert_change_above = StringResource(R.string.price_alert_change_above)
        val price_alert_change_below = StringResource(R.string.price_alert_change_below)
        val price_alert_per_change_above_below = StringResource(R.string.price_alert_per_change_above_below)
        val price_alert_per_change_above = StringResource(R.string.price_alert_per_change_above)
        val price_alert_per_change_below = StringResource(R.string.price_alert_per_change_below)
        val price_alert_value = StringResource(R.string.price_alert_value)
        val price_alert_enter_value = StringResource(R.string.price_alert_enter_value)
        val price_alert_add_new_alert = StringResource(R.string.price_alert_add_new_alert)
        val price_alert_monitoring = StringResource(R.string.price_alert_monitoring)
        val price_alert_alerted = StringResource(R.string.price_alert_alerted)
        val price_alert_time = StringResource(R.string.price_alert_time)
        val price_alert_date = StringResource(R.string.price_alert_date)
        val price_alert_time_date = StringResource(R.string.price_alert_time_date)
        val price_alert_name = StringResource(R.string.price_alert_name)
        val price_alert_code = StringResource(R.string.price_alert_code)
        val price_alert_name_code = StringResource(R.string.price_alert_name_code)
        val price_alert_setup_value = StringResource(R.string.price_alert_setup_value)
        val price_alert_save = StringResource(R.string.price_alert_save)
        val price_alert_error_invalid = StringResource(R.string.price_alert_error_invalid)
        val price_alert_error_max_alert = StringResource(R.string.price_alert_error_max_alert)
        val price_alert_added = StringResource(R.string.price_alert_added)
        val price_alert_remove_confirm = StringResource(R.string.price_alert_remove_confirm)
        val price_alert_updated = StringResource(R.string.price_alert_updated)
        // --- Check Client Version ---
        val check_client_version_title = StringResource(R.string.check_client_version_title)
        val check_client_version_close = StringResource(R.string.check_client_version_close)
        /**
         * The single-letter suffixes N and D are part of the resource names and are kept exactly
         * as written.
         */
        val check_client_version_code_N = StringResource(R.string.check_client_version_code_N)
        val check_client_version_code_D = StringResource(R.string.check_client_version_code_D)
        val check_client_version_app_termination = StringResource(R.string.check_client_version_app_termination)
        val check_client_version_os_unsupported = StringResource(R.string.check_client_version_os_unsupported)
        // Android Specific
        val check_client_version_android_filter_market = StringResource(R.string.check_client_version_android_filter_market)
        val check_client_version_android_market_not_found = StringResource(R.string.check_client_version_android_market_not_found)
        val check_client_version_android_launch_market_failed = StringResource(R.string.check_client_version_android_launch_market_failed)
        // --- Return Codes ---
        val RTN00000 = StringResource(R.string.RTN00000)
        val RTN00001 = StringResource(R.string.RTN00001)
        val RTN00002 = StringResource(R.string.RTN00002)
        val RTN00003 = StringResource(R.string.RTN00003)
        val RTN00004 = StringResource(R.string.RTN00004)
        val RTN00005 = StringResource(R.string.RTN00005)
        val RTN00006 = StringResource(R.string.RTN00006)
        val RTN00100 = StringResource(R.string.RTN00100)
        val RTN00102 = StringResource(R.string.RTN00102)
        val RTN00103 = StringResource(R.string.RTN00103)
        val RTN00108 = StringResource(R.string.RTN00108)
        val RTN00201 = StringResource(R.string.RTN00201)
        val RTN00202 = StringResource(R.string.RTN00202)
        val RTN00203 = StringResource(R.string.RTN00203)
        val RTN00204 = StringResource(R.string.RTN00204)
        val RTN00205 = StringResource(R.string.RTN00205)
        val RTN00206 = StringResource(R.string.RTN00206)
        val RTN00207 = StringResource(R.string.RTN00207)
        /**
         * This is a separate resource that sits beside RTN00207. Adding or removing one does not
         * affect the other.
         */
        val RTN00207_us = StringResource(R.string.RTN00207_us)
        val RTN00208 = StringResource(R.string.RTN00208)
        val RTN00209 = StringResource(R.string.RTN00209)
        val RTN00210 = StringResource(R.string.RTN00210)
        val RTN00211 = StringResource(R.string.RTN00211)
        val RTN00212 = StringResource(R.string.RTN00212)
        val RTN00213 = StringResource(R.string.RTN00213)
        val RTN00214 = StringResource(R.string.RTN00214)
        val RTN00215 = StringResource(R.string.RTN00215)
        val RTN00216 = StringResource(R.string.RTN00216)
        val RTN00217 = StringResource(R.string.RTN00217)
        val RTN00218 = StringResource(R.string.RTN00218)
        val RTN00219 = StringResource(R.string.RTN00219)
        val RTN00220 = StringResource(R.string.RTN00220)
        val RTN00222 = StringResource(R.string.RTN00222)
        // --- Return Codes (unknown, connection, timeout) ---
        val RTN_UNKNOWN = StringResource(R.string.RTN_UNKNOWN)
        val RTN_CONNECTION = StringResource(R.string.RTN_CONNECTION)
        val RTN_TIMEOUT = StringResource(R.string.RTN_TIMEOUT)
        // --- Pull To Refresh ---
        val refresh_header_idle = StringResource(R.string.refresh_header_idle)
        val refresh_header_pulling = StringResource(R.string.refresh_header_pulling)
        val refresh_header_last_time = StringResource(R.string.refresh_header_last_time)
        val refresh_header_date_today = StringResource(R.string.refresh_header_date_today)
        val refresh_header_none_last_date = StringResource(R.string.refresh_header_none_last_date)
        val refresh_refreshing = StringResource(R.string.refresh_refreshing)
        val refresh_auto_footer_idle = StringResource(R.string.refresh_auto_footer_idle)
        val refresh_auto_footer_refreshing = StringResource(R.string.refresh_auto_footer_refreshing)
        val refresh_auto_footer_no_more_data = StringResource(R.string.refresh_auto_footer_no_more_data)
        /**
         * This name uses camelCase while its neighbours use underscores. The property still has to
         * match the resource name exactly, so changing the spelling means renaming the resource
         * too.
         */
        val refresh_back_footerIdle = StringResource(R.string.refresh_back_footerIdle)
        val refresh_back_footer_pulling = StringResource(R.string.refresh_back_footer_pulling)
        val refresh_back_footer_refreshing = StringResource(R.string.refresh_back_footer_refreshing)
        val refresh_back_footer_no_more_data = StringResource(R.string.refresh_back_footer_no_more_data)
        // Chart line styles and indicators
        val chart_setting_line_style_line = StringResource(R.string.chart_setting_line_style_line)
        val chart_setting_line_style_candle = StringResource(R.string.chart_setting_line_style_candle)
        /**
         * The capital B is part of the resource name. Lowercasing the property alone breaks the
         * R.string reference.
         */
        val chart_setting_line_style_Bar = StringResource(R.string.chart_setting_line_style_Bar)
        val chart_setting_ti_sma = StringResource(R.string.chart_setting_ti_sma)
        val chart_setting_ti_ema = StringResource(R.string.chart_setting_ti_ema)
        /**
         * The chart setting labels follow the same pattern. Removing a key from the resource files
         * breaks compilation here, not at display time.
         */
        public val chart_setting_ti_wma: StringResource =
            StringResource(R.string.chart_setting_ti_wma)
        public val chart_setting_ti_bb: StringResource = StringResource(R.string.chart_setting_ti_bb)
        public val chart_setting_ti_sar: StringResource =
            StringResource(R.string.chart_setting_ti_sar)
        public val chart_setting_ti_macd: StringResource =
            StringResource(R.string.chart_setting_ti_macd)
        public val chart_setting_ti_obv: StringResource =
            StringResource(R.string.chart_setting_ti_obv)
        public val chart_setting_ti_vol: StringResource =
            StringResource(R.string.chart_setting_ti_vol)
        public val chart_setting_ti_stcfast: StringResource =
            StringResource(R.string.chart_setting_ti_stcfast)
        public val chart_setting_ti_stcslow: StringResource =
            StringResource(R.string.chart_setting_ti_stcslow)
        public val chart_setting_ti_rsi: StringResource =
            StringResource(R.string.chart_setting_ti_rsi)
        public val chart_setting_ti_roc: StringResource =
            StringResource(R.string.chart_setting_ti_roc)
        public val chart_setting_ti_dmi: StringResource =
            StringResource(R.string.chart_setting_ti_dmi)
        public val chart_setting_ti_will: StringResource =
            StringResource(R.string.chart_setting_ti_will)
        /**
         * The weekday labels run from Sunday to Saturday. No code here maps a day number to a
         * property, so callers must supply that mapping and its starting day.
         */
        public val sunday_short: StringResource = StringResource(R.string.sunday_short)
        public val monday_short: StringResource = StringResource(R.string.monday_short)
        public val tuesday_short: StringResource = StringResource(R.string.tuesday_short)
        public val wednesday_short: StringResource = StringResource(R.string.wednesday_short)
        public val thursday_short: StringResource = StringResource(R.string.thursday_short)
        public val friday_short: StringResource = StringResource(R.string.friday_short)
        public val saturday_short: StringResource = StringResource(R.string.saturday_short)
        /**
         * There are twelve month labels, January to December. As with the weekdays, there is no index
         * lookup, so any month-number mapping lives with the caller.
         */
        public val january_short: StringResource = StringResource(R.string.january_short)
        public val february_short: StringResource = StringResource(R.string.february_short)
        public val march_short: StringResource = StringResource(R.string.march_short)
        public val april_short: StringResource = StringResource(R.string.april_short)
        public val may_short: StringResource = StringResource(R.string.may_short)
        public val june_short: StringResource = StringResource(R.string.june_short)
        public val july_short: StringResource = StringResource(R.string.july_short)
        public val august_short: StringResource = StringResource(R.string.august_short)
        public val september_short: StringResource = StringResource(R.string.september_short)
        public val october_short: StringResource = StringResource(R.string.october_short)
        public val november_short: StringResource = StringResource(R.string.november_short)
        public val december_short: StringResource = StringResource(R.string.december_short)

        // Names the callers use that the resource list above did not hold.
        val available_trading_day: StringResource = StringResource(R.string.available_trading_day)
        val cash_overview_numeric: StringResource = StringResource(R.string.cash_overview_numeric)
        val change: StringResource = StringResource(R.string.change)
        val code: StringResource = StringResource(R.string.code)
        val common_no_records_error_text: StringResource = StringResource(R.string.common_no_records_error_text)
        val currency_counter: StringResource = StringResource(R.string.currency_counter)
        val delta: StringResource = StringResource(R.string.delta)
        val effective_gearing_ratio: StringResource = StringResource(R.string.effective_gearing_ratio)
        val eipo_empty_data: StringResource = StringResource(R.string.eipo_empty_data)
        val entitlement_ratio: StringResource = StringResource(R.string.entitlement_ratio)
        val etc_reset_password_token_id_hint: StringResource = StringResource(R.string.etc_reset_password_token_id_hint)
        val exercise_price: StringResource = StringResource(R.string.exercise_price)
        val general_nodatafound: StringResource = StringResource(R.string.general_nodatafound)
        val hk_alerts_notifcations: StringResource = StringResource(R.string.hk_alerts_notifcations)
        val hk_push_alert: StringResource = StringResource(R.string.hk_push_alert)
        val hk_send_stock_alerts_recipient: StringResource = StringResource(R.string.hk_send_stock_alerts_recipient)
        val hk_view_stock_search_history: StringResource = StringResource(R.string.hk_view_stock_search_history)
        val hk_watchlists: StringResource = StringResource(R.string.hk_watchlists)
        val last_trading_date: StringResource = StringResource(R.string.last_trading_date)
        val loading: StringResource = StringResource(R.string.loading)
        val market_chg_united_industry: StringResource = StringResource(R.string.market_chg_united_industry)
        val market_more_menu_news: StringResource = StringResource(R.string.market_more_menu_news)
        val market_more_menu_see_more: StringResource = StringResource(R.string.market_more_menu_see_more)
        val name: StringResource = StringResource(R.string.name)
        val nominal: StringResource = StringResource(R.string.nominal)
        val outstanding_quantity: StringResource = StringResource(R.string.outstanding_quantity)
        val payable_amount: StringResource = StringResource(R.string.payable_amount)
        val per_change: StringResource = StringResource(R.string.per_change)
        val percent_change: StringResource = StringResource(R.string.percent_change)
        val percent_iv: StringResource = StringResource(R.string.percent_iv)
        val percent_moneyness: StringResource = StringResource(R.string.percent_moneyness)
        val percent_outstanding_quantity: StringResource = StringResource(R.string.percent_outstanding_quantity)
        val percent_premium: StringResource = StringResource(R.string.percent_premium)
        val quote_capital_flow_big_definition: StringResource = StringResource(R.string.quote_capital_flow_big_definition)
        val quote_capital_flow_explain_title: StringResource = StringResource(R.string.quote_capital_flow_explain_title)
        val quote_capital_flow_instruction: StringResource = StringResource(R.string.quote_capital_flow_instruction)
        val quote_no_data: StringResource = StringResource(R.string.quote_no_data)
        val quote_overview_score_content: StringResource = StringResource(R.string.quote_overview_score_content)
        val share_offer: StringResource = StringResource(R.string.share_offer)
        val trade_history_no_record: StringResource = StringResource(R.string.trade_history_no_record)
        val trade_order_message_markets_resume_at: StringResource = StringResource(R.string.trade_order_message_markets_resume_at)
        val trade_order_message_validity: StringResource = StringResource(R.string.trade_order_message_validity)
        val trade_order_message_validity_info: StringResource = StringResource(R.string.trade_order_message_validity_info)
        val trade_place_order_confirmation_date: StringResource = StringResource(R.string.trade_place_order_confirmation_date)
        val trade_place_order_confirmation_description: StringResource = StringResource(R.string.trade_place_order_confirmation_description)
        val trade_place_order_confirmation_disclaimer: StringResource = StringResource(R.string.trade_place_order_confirmation_disclaimer)
        val trade_place_order_confirmation_market: StringResource = StringResource(R.string.trade_place_order_confirmation_market)
        val trade_place_order_confirmation_order: StringResource = StringResource(R.string.trade_place_order_confirmation_order)
        val trade_place_order_confirmation_product: StringResource = StringResource(R.string.trade_place_order_confirmation_product)
        val trade_place_order_confirmation_purchase_with_risk_content: StringResource = StringResource(R.string.trade_place_order_confirmation_purchase_with_risk_content)
        val trade_place_order_confirmation_recall_order_message: StringResource = StringResource(R.string.trade_place_order_confirmation_recall_order_message)
        val trade_place_order_confirmation_recall_order_message_2: StringResource = StringResource(R.string.trade_place_order_confirmation_recall_order_message_2)
        val trade_place_order_confirmation_referene_note: StringResource = StringResource(R.string.trade_place_order_confirmation_referene_note)
        val trade_place_order_confirmation_remark_buy_on_margin: StringResource = StringResource(R.string.trade_place_order_confirmation_remark_buy_on_margin)
        val trade_place_order_confirmation_reminder: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder)
        val trade_place_order_confirmation_reminder_1: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_1)
        val trade_place_order_confirmation_reminder_2: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_2)
        val trade_place_order_confirmation_reminder_3: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_3)
        val trade_place_order_confirmation_reminder_4: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_4)
        val trade_place_order_confirmation_reminder_5: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_5)
        val trade_place_order_confirmation_reminder_7: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_7)
        val trade_place_order_confirmation_reminder_8: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_8)
        val trade_place_order_confirmation_reminder_9: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_9)
        val trade_place_order_confirmation_reminder_a: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_a)
        val trade_place_order_confirmation_reminder_content: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_content)
        val trade_place_order_confirmation_reminder_important: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_important)
        val trade_place_order_confirmation_reminder_us_1: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_us_1)
        val trade_place_order_confirmation_reminder_us_2: StringResource = StringResource(R.string.trade_place_order_confirmation_reminder_us_2)
        val turnover: StringResource = StringResource(R.string.turnover)
        val us_news_flash: StringResource = StringResource(R.string.us_news_flash)
        val utrade_quote_details_company_info_company_score: StringResource = StringResource(R.string.utrade_quote_details_company_info_company_score)
        val volume: StringResource = StringResource(R.string.volume)

        /**
         * Every entry of this container, in declaration order.
         */
        override fun values(): List<StringResource> = listOf(
            quote_remark_hk_watchlist_dl,
            quote_remark_hk_watchlist_ss,
            quote_remark_us_watchlist_dl,
            quote_remark_us_watchlist_ss,
            quote_remark_us_watchlist_ss_ms,
            quote_remark_a_watchlist,
            quote_remark_hk_market,
            quote_remark_us_market,
            quote_remark_shsz_market,
            quote_remark_global_market,
            quote_remark_hk_marketanalysis_dl,
            quote_remark_hk_rank_dl,
            quote_remark_hk_index_dl,
            quote_remark_hk_index_ss,
            quote_remark_hk_indexconstituent_dl,
            quote_remark_hk_indexconstituent_ss,
            quote_remark_us_indexconstituent_dl,
            quote_remark_us_indexconstituent_ss,
            quote_remark_hk_top20_dl,
            quote_remark_hk_top20_rt,
            quote_remark_hk_top20_ss,
            quote_remark_us_top20_dl,
            quote_remark_us_top20_ss,
            quote_remark_hk_industry_dl,
            quote_remark_hk_industry_ss,
            quote_remark_us_industry_dl,
            quote_remark_us_industry_ss,
            quote_remark_a_industry,
            quote_remark_hk_sector_dl,
            quote_remark_hk_sector_ss,
            quote_remark_hk_sector_d_dl,
            quote_remark_hk_sector_d_ss,
            quote_remark_us_sector_dl,
            quote_remark_us_sector_ss,
            quote_remark_turnover_dl,
            quote_remark_turnover_rt,
            quote_remark_turnover_ss,
            quote_remark_warrant_cbbc_dl,
            quote_remark_warrant_cbbc_rt,
            quote_remark_warrant_cbbc_ss,
            quote_remark_hk_dividend,
            quote_remark_hk_ipo_dl,
            quote_remark_hk_ipo_ss,
            quote_remark_hk_ipo_upcoming,
            quote_remark_hk_eipo,
            quote_remark_stockscreener_dl,
            quote_remark_stockscreener_rt,
            quote_remark_shhk_connect_dl,
            quote_remark_shhk_connect_ss,
            quote_remark_szhk_connect_dl,
            quote_remark_szhk_connect_ss,
            quote_remark_global_forex,
            quote_remark_global_commodity,
            quote_remark_hk_quote_overview_dl,
            quote_remark_hk_quote_overview_rt,
            quote_remark_hk_quote,
            quote_remark_hk_quote_trans_chart_dl,
            quote_remark_hk_quote_trans_chart_rt,
            quote_remark_us_quote_overview_dl,
            quote_remark_us_quote_overview_ss,
            quote_remark_us_quote,
            quote_remark_a_quote,
            quote_remark_hk_placeorder_dl,
            quote_remark_hk_placeorder_rt,
            quote_remark_hk_placeorder_ss,
            quote_remark_us_placeorder_dl,
            quote_remark_us_placeorder_ss,
            quote_remark_a_placeorder,
            quote_remark_portfolio_remark,
            quote_remark_home_portfolio_remark,
            network_error,
            topleveldest_home,
            topleveldest_market,
            topleveldest_trade,
            topleveldest_login,
            topleveldest_research,
            topleveldest_menu,
            action_confirm,
            action_cancel,
            action_done,
            action_back,
            action_next,
            action_login,
            action_logout,
            action_download,
            action_skip,
            action_submit,
            action_amend,
            action_update,
            action_camera,
            action_gallery,
            error_camera_permission,
            error_retrieve_image,
            logging_in,
            logout_now,
            duplicated_login_title,
            duplicated_login_message,
            exit_app,
            service_unavailable,
            no_related_information,
            stock_code_prefix_sh,
            stock_code_prefix_sz,
            remark_delayed_at_least_15_minutes,
            remark_delayed_at_least_30_minutes,
            remark_information_provided_by_talrotia,
            popup_menu_default_button_cancel,
            popup_menu_default_button_close,
            popup_menu_default_button_done,
            quotation_mode_badge_streaming,
            quotation_mode_badge_real_time,
            quotation_mode_badge_real_time_short,
            quotation_mode_badge_delayed_15min,
            quotation_mode_badge_delayed_15min_short,
            quotation_mode_badge_real_time_click,
            us_market_status_n,
            us_market_status_r,
            us_market_status_o,
            us_market_status_p,
            us_market_status_c,
            us_market_status_unknown,
            home_before_login_remind,
            home_portfolio_balance_portfolio_value,
            home_portfolio_balance_unrealized_profit_loss,
            home_portfolio_balance_cash_balance,
            home_portfolio_balance_one_day,
            home_portfolio_balance_one_month,
            home_portfolio_balance_one_year,
            home_portfolio_balance_information_title,
            home_portfolio_balance_information_portfolio_value_title,
            home_portfolio_balance_information_portfolio_value_content,
            home_portfolio_balance_information_unrealized_profit_loss_title,
            home_portfolio_balance_information_unrealized_profit_loss_content,
            home_portfolio_balance_information_cash_balance_title,
            home_portfolio_balance_information_cash_balance_content,
            home_quick_links,
            home_quick_links_stock_screener,
            home_quick_links_etf,
            home_quick_links_dividend,
            home_quick_links_margin_ratio,
            home_quick_links_interval_ranking,
            home_quick_links_capital_flow,
            home_quick_links_warrant_cbbc,
            home_quick_links_adr,
            home_watchlist_title,
            home_watchlist_hk,
            home_watchlist_ashare,
            home_watchlist_us,
            home_watchlist_add_new_stock,
            home_watchlist_name,
            home_watchlist_code,
            home_watchlist_nominal,
            home_watchlist_low_high,
            home_watchlist_percent_change,
            home_watchlist_change,
            home_watchlist_cancel,
            home_iq_portfolio_hk,
            home_iq_portfolio_us,
            home_watchlist_edit_hk,
            home_watchlist_edit_ashare,
            home_watchlist_edit_us,
            home_portfolio_title,
            home_portfolio_name,
            home_portfolio_code,
            home_portfolio_market_value,
            home_portfolio_quantity,
            home_portfolio_Nominal,
            home_portfolio_previous_close,
            home_portfolio_previous_mv,
            home_portfolio_reference_cost,
            home_portfolio_unrealized_profit,
            watchlist_hk,
            watchlist_a,
            watchlist_us,
            watchlist_add_success,
            watchlist_add,
            watchlist_full,
            watchlist_duplicate,
            watchlist_portfolio_shares,
            watchlist_portfolio_hldShr,
            watchlist_portfolio_avgPrice,
            watchlist_portfolio_handlingFee,
            watchlist_portfolio_addTo,
            watchlist_portfolio_Date,
            watchlist_portfolio_button_add,
            watchlist_portfolio_button_change,
            watchlist_portfolio_button_save,
            watchlist_portfolio_button_accumulate,
            watchlist_portfolio_button_overwrite,
            watchlist_portfolio_PL,
            watchlist_portfolio_MV,
            market_hk,
            market_us,
            market_shszhk,
            market_global,
            market_more_button,
            market_hk_markets_today,
            market_hk_markets_today_index_name,
            market_hk_markets_today_nominal,
            market_hk_markets_today_low_high,
            market_hk_markets_today_percent_change,
            market_hk_markets_today_change,
            market_hk_stock_ranking,
            market_hk_stock_ranking_name,
            market_hk_stock_ranking_code,
            market_hk_stock_ranking_nominal,
            market_hk_stock_ranking_low_high,
            market_hk_stock_ranking_percent_change,
            market_hk_stock_ranking_change,
            market_stock_ranking_sort_top_gainers_percent,
            market_stock_ranking_sort_top_losers_percent,
            market_stock_ranking_sort_top_turnover,
            market_stock_ranking_sort_top_volume,
            market_stock_ranking_sort_top_gainers_percent_new,
            market_stock_ranking_sort_top_losers_percent_new,
            market_stock_ranking_sort_top_turnover_new,
            market_stock_ranking_sort_top_volume_new,
            market_stock_ranking_sort_short_sell,
            market_stock_ranking_sort_52_week_high,
            market_stock_ranking_sort_52_week_low,
            market_stock_ranking_sort_up_limit,
            market_stock_ranking_sort_down_limit,
            market_hk_ipo,
            market_hk_market_analysis,
            market_hk_market_analysis_distribution,
            market_hk_market_analysis_decliners,
            market_hk_market_analysis_no_change,
            market_hk_market_analysis_inactive,
            market_hk_market_analysis_advancers,
            market_hk_market_analysis_52_week_high_low,
            market_hk_market_analysis_52_week_low,
            market_hk_market_analysis_52_week_high,
            market_hk_market_analysis_bull_bear_ratio,
            market_hk_market_analysis_bull,
            market_hk_market_analysis_bear,
            market_hk_market_analysis_short_sell_value,
            market_hk_market_analysis_market_turn_over,
            market_hk_market_analysis_market_cap_flow,
            market_hk_sector_overview,
            market_hk_sector_title,
            market_hk_sector_dropdown_title,
            market_hk_hot_concept,
            market_hk_etf,
            market_hk_etf_hot_etf,
            market_hk_etf_leverage_inversed_product,
            market_hk_etf_name,
            market_hk_etf_code,
            market_hk_etf_nominal,
            market_hk_etf_low_high,
            market_hk_etf_percent_change,
            market_hk_etf_change,
            market_hk_market_news,
            market_hk_market_news_show_more,
            market_hk_index_constituent_name,
            market_hk_index_constituent_code,
            market_hk_index_constituent_nominal,
            market_hk_index_constituent_low_high,
            market_hk_index_constituent_percent_change,
            market_hk_index_constituent_change,
            market_shsz_connect_sh,
            market_shsz_connect_sz,
            market_shsz_connect_net_buy_turnover,
            market_shsz_connect_net_capital_flow,
            market_shsz_connect_southbound_net_turnover,
            market_global_index_open_external,
            market_global_index_open_external_message,
            market_global_index_url,
            market_global_forex,
            market_global_forex_field_currency_pair,
            market_global_forex_field_bid_ask,
            market_global_forex_field_low_high,
            market_global_forex_field_per_chg,
            market_global_forex_field_chg,
            market_global_commodities,
            market_global_commodities_name,
            market_global_commodities_buy,
            market_global_commodities_sell,
            market_global_commodities_high,
            market_global_commodities_low,
            market_top_20_title,
            market_top_20_tab_stock,
            market_top_20_tab_warrant,
            market_top_20_tab_cbbc,
            market_top_20_tab_interval_ranking,
            market_top_20_interval_ranking_minute_5,
            market_top_20_interval_ranking_minute_15,
            market_top_20_interval_ranking_minute_30,
            market_top_20_interval_ranking_minute_60,
            market_top_20_interval_ranking_field_name,
            market_top_20_interval_ranking_field_code,
            market_top_20_interval_ranking_field_nominal,
            market_top_20_interval_ranking_field_change,
            market_top_20_interval_ranking_field_percent_change,
            market_top_20_interval_ranking_field_market_cap,
            market_top_20_interval_ranking_field_pe_ratio,
            market_top_20_interval_ranking_field_volume,
            market_top_20_interval_ranking_field_turnover,
            market_top_20_interval_ranking_field_vwap,
            market_top_20_interval_ranking_field_fluc,
            market_top_20_interval_ranking_field_volume_ratio,
            market_top_20_interval_ranking_field_minute_5_gl,
            market_top_20_interval_ranking_field_minute_15_gl,
            market_top_20_interval_ranking_field_minute_30_gl,
            market_top_20_interval_ranking_field_minute_60_gl,
            market_top_20_us_tab_all,
            market_top_20_us_tab_nasdaq,
            market_top_20_us_tab_nyse,
            market_top_20_us_tab_nyse_mkt,
            market_top_20_us_tab_arca,
            market_index_local_index,
            market_index_china_index,
            market_index_constituent,
            market_index_blue_chips,
            market_index_teh,
            market_index_hscei,
            market_index_red_chips,
            market_industry_industry_overview,
            market_industry_industry_up,
            market_industry_industry_down,
            market_industry_no_up,
            market_industry_no_down,
            market_industry_field_industry,
            market_industry_field_chg_per_up,
            market_industry_field_chg_per_down,
            market_industry_field_top_gainer_stock,
            market_industry_field_top_loser_stock,
            market_sector_title,
            market_sector_tab_dcm,
            market_sector_tab_dtdc,
            market_sector_tab_adr,
            market_sector_tab_etf,
            market_sector_tab_lip,
            market_sector_tab_reit,
            market_sector_tab_hot,
            market_hk_sector_dtdc_name,
            market_hk_sector_dtdc_code,
            market_hk_sector_dtdc_hkd,
            market_hk_sector_dtdc_cny,
            market_hk_sector_dtdc_percent_change,
            market_hk_sector_dtdc_premium,
            market_hk_sector_dtdc_exchange_rate,
            market_hk_sector_adr_name,
            market_hk_sector_adr_code,
            market_hk_sector_adr_percent_change,
            market_hk_sector_adr_hk_last,
            market_hk_sector_adr_us_last,
            market_hk_sector_adr_prem,
            market_sector_etf_assets_title,
            market_warrant_cbbc_title,
            market_warrant_cbbc_tab_list,
            market_warrant_cbbc_tab_cbbc_out,
            market_warrant_cbbc_tab_guide,
            market_turnover_analysis_title,
            market_turnover_analysis_tab_capital_flow,
            market_turnover_analysis_tab_turnover,
            market_turnover_analysis_tab_short_sell,
            market_index_page_title,
            market_dividend_title,
            market_dividend_tab_latest,
            market_dividend_tab_stock,
            market_dividend_latest_hk,
            market_dividend_latest_ashare,
            market_dividend_latest_us,
            market_dividend_latest_field_anno_date,
            market_dividend_latest_field_financial_year,
            market_dividend_latest_field_ex_date,
            market_dividend_latest_field_payable,
            market_dividend_latest_field_book_closed,
            market_capital_flow_turnover_date,
            market_capital_flow_turnover_mktTr,
            market_capital_flow_turnover_warrTr,
            market_capital_flow_turnover_cbbcTr,
            market_capital_flow_turnover_Mt,
            market_capital_flow_turnover_stock,
            market_capital_flow_turnover_cbbc,
            market_capital_flow_turnover_warr,
            market_capital_flow_chart_title,
            market_capital_flow_chart_remark,
            warrantcbbc_previous_close,
            warrantcbbc_mark,
            warrantcbbc_select_call_price_spread,
            warrantcbbc_call_price_spread,
            warrantcbbc_index_title,
            warrantcbbc_spread_index,
            forex_currency_usd,
            forex_currency_hkd,
            forex_currency_cny,
            forex_currency_jpy,
            forex_currency_eur,
            forex_currency_gbp,
            forex_currency_chf,
            forex_currency_aud,
            forex_currency_nzd,
            forex_currency_cad,
            commodities_gold,
            commodities_silver,
            search_text_field_placeholder,
            search_tab_hk,
            search_tab_ashare,
            search_tab_us,
            search_search_history,
            search_screener,
            search_clear_search_history,
            search_no_search_history,
            search_result_nearest_number,
            search_result_empty,
            search_hot_stock_hk,
            search_hot_stock_us,
            news_title,
            news_prev_btn,
            news_next_btn,
            quote_overview,
            quote_broker_queue,
            quote_capital_flow,
            quote_about,
            quote_financials,
            quote_news,
            quote_comparison,
            quote_analyst_rating,
            quote_warrant_cbbc,
            quote_disclosure_interest,
            quote_fund_raising,
            quote_share_repurchase,
            quote_short_sell,
            quote_comp_info,
            quote_remark_real_time,
            quote_remark_information_provided_by_uob,
            quote_overlay_about,
            quote_overlay_analyst_rating,
            quote_overlay_broker_queue,
            quote_overlay_company_score,
            quote_overlay_comparison,
            quote_overlay_financials,
            quote_overlay_news,
            quote_bid,
            quote_ask,
            quote_buy,
            quote_sell,
            quote_open,
            quote_high,
            quote_low,
            quote_close,
            quote_prev,
            quote_prev_close,
            quote_vwap,
            quote_volume,
            quote_turnover,
            quote_lot_size,
            quote_market_cap,
            quote_exchange,
            quote_adr_close,
            quote_stock_unit,
            quote_percent_fluc,
            quote_strike_price,
            quote_ashare_bid_volume,
            quote_ashare_ask_volume,
            quote_ashare_volume,
            quote_overview_reference_price,
            quote_overview_bid_ask_limit,
            quote_overview_price_data,
            quote_overview_todays_range,
            quote_overview_52_week_high_low,
            quote_overview_key_statistics,
            quote_overview_pe_ratio_current,
            quote_overview_eps_current,
            quote_overview_eps_estimate,
            quote_overview_pe_ratio_estimate,
            quote_overview_dividend_yield_current,
            quote_overview_cash_flow_yield,
            quote_overview_book_value_per_share,
            quote_overview_total_revenue,
            quote_overview_op_revenue_per_share,
            quote_overview_dividend_yield_estimate,
            quote_overview_9_rsi,
            quote_overview_14_rsi,
            quote_overview_short_sell_ratio,
            quote_overview_short_sell_turnover,
            quote_overview_10_sma,
            quote_overview_20_sma,
            quote_overview_50_sma,
            quote_overview_dividend_per_share,
            quote_overview_dividend_yield,
            quote_overview_net_asset_value,
            quote_overview_per_short_sell,
            quote_overview_outstanding_qty,
            quote_overview_per_outstanding_qty,
            quote_overview_delta,
            quote_overview_per_moneyness,
            quote_overview_transaction_days,
            quote_overview_last_trade_date,
            quote_overview_expiry_date,
            quote_overview_days,
            quote_overview_implied_volatility,
            quote_overview_effective_gearing,
            quote_overview_premium,
            quote_overview_call_price,
            quote_overview_per_change_to_call,
            quote_overview_change_to_call,
            quote_overview_called,
            quote_overview_entitle_ratio,
            quote_overview_company_score_title,
            quote_overview_company_score_content,
            quote_overview_overall_score,
            quote_overview_earnings,
            quote_overview_fundamentals,
            quote_overview_relative_valuation,
            quote_overview_risk,
            quote_overview_price_momentum,
            quote_overview_analyst_rating,
            quote_broker_queue_time,
            quote_broker_queue_cas,
            quote_broker_queue_quantity,
            quote_broker_queue_price,
            quote_financials_summary,
            quote_financials_statement,
            quote_financials_ratio,
            quote_financials_dividend,
            quote_capital_flow_title_capital_flow,
            quote_capital_flow_title_capital_flow_explainer,
            quote_capital_flow_title_chart,
            quote_capital_flow_title_turnover,
            quote_capital_flow_today,
            quote_capital_flow_5_day_avg,
            quote_capital_flow_explain_description,
            quote_capital_flow_explain_category,
            quote_capital_flow_explain_turnover,
            quote_capital_flow_explain_xxlcategory,
            quote_capital_flow_explain_xlcategory,
            quote_capital_flow_explain_lcategory,
            quote_capital_flow_explain_mcategory,
            quote_capital_flow_explain_scategory,
            quote_capital_flow_explain_xxlturnover,
            quote_capital_flow_explain_xlturnover,
            quote_capital_flow_explain_lturnover,
            quote_capital_flow_explain_mturnover,
            quote_capital_flow_explain_sturnover,
            quote_field_vcm,
            quote_field_vcm_short,
            quote_field_pos,
            quote_field_pos_short,
            quote_field_cas_short,
            quote_field_ref_price,
            quote_field_limit_price,
            quote_field_cas_limit_price,
            quote_field_buy,
            quote_field_sell,
            quote_field_imbal_n,
            quote_field_imbal_b,
            quote_field_imbal_s,
            quote_comp_into_overview,
            quote_comp_into_dividend_record,
            quote_comp_into_profit_loss,
            quote_comp_into_balance_sheet,
            quote_comp_into_cash_flow_statement,
            quote_comp_into_financial_ratio,
            quote_comp_into_company_profile,
            quote_comp_into_business_review,
            quote_comp_into_financial_position,
            quote_comp_into_short_sell,
            quote_comp_into_profit_estimation,
            quote_comp_into_hk_dividend,
            quote_comp_into_aShare_dividend,
            quote_news_related_news,
            warrantcbbc_title_name,
            warrantcbbc_title_code,
            warrantcbbc_title_callprice,
            warrantcbbc_title_change,
            warrantcbbc_title_chgtocp,
            warrantcbbc_title_daystoexp,
            warrantcbbc_title_delta,
            warrantcbbc_title_distancetoStrike,
            warrantcbbc_title_egratio,
            warrantcbbc_title_etratio,
            warrantcbbc_title_exprice,
            warrantcbbc_title_geratio,
            warrantcbbc_title_InOutofRange,
            warrantcbbc_title_iv,
            warrantcbbc_title_lastTrDay,
            warrantcbbc_title_lowerStrike,
            warrantcbbc_title_moneyness,
            warrantcbbc_title_nominal,
            warrantcbbc_title_outstanding,
            warrantcbbc_title_perchange,
            warrantcbbc_title_perchgtocp,
            warrantcbbc_title_peroutstanding,
            warrantcbbc_title_potentialReturn,
            warrantcbbc_title_prem,
            warrantcbbc_title_turnover,
            warrantcbbc_title_upperStrike,
            warrantcbbc_title_vol,
            warrantcbbc_filter_type,
            warrantcbbc_filter_issuer,
            warrantcbbc_filter_lastTrDay,
            warrantcbbc_filter_more,
            warrantcbbc_filter_type_allWarr,
            warrantcbbc_filter_type_call,
            warrantcbbc_filter_type_put,
            warrantcbbc_filter_type_inline,
            warrantcbbc_filter_type_allCbbc,
            warrantcbbc_filter_type_bull,
            warrantcbbc_filter_type_bear,
            warrantcbbc_filter_all,
            warrantcbbc_filter_lastTrDay_one,
            warrantcbbc_filter_lastTrDay_two,
            warrantcbbc_filter_lastTrDay_three,
            warrantcbbc_filter_lastTrDay_four,
            warrantcbbc_filter_lastTrDay_five,
            warrantcbbc_filter_more_moneyness_title,
            warrantcbbc_filter_more_moneynessIn,
            warrantcbbc_filter_more_moneynessOut,
            warrantcbbc_filter_more_gRatio_title,
            warrantcbbc_filter_more_gRatioOne,
            warrantcbbc_filter_more_gRatioTwo,
            warrantcbbc_filter_more_gRatioThree,
            warrantcbbc_filter_more_perOutQty_title,
            warrantcbbc_filter_more_perOutQtyOne,
            warrantcbbc_filter_more_perOutQtyTwo,
            warrantcbbc_filter_more_perOutQtyThree,
            warrantcbbc_filter_more_perOutQtyFour,
            warrantcbbc_filter_more_exprice,
            warrantcbbc_filter_more_iv,
            warrantcbbc_filter_more_prem,
            warrantcbbc_filter_more_entitleR,
            warrantcbbc_filter_more_rangeTitle,
            warrantcbbc_filter_more_rangeIn,
            warrantcbbc_filter_more_rangeOut,
            warrantcbbc_filter_more_toStrikeTitle,
            warrantcbbc_filter_more_toStrikeOne,
            warrantcbbc_filter_more_toStrikeTwo,
            warrantcbbc_filter_more_toStrikeThree,
            warrantcbbc_filter_more_toStrikeFour,
            warrantcbbc_filter_more_upperStrikeTitle,
            warrantcbbc_filter_more_lowerStrikeTitle,
            warrantcbbc_filter_more_callPriceTitle,
            warrantcbbc_filter_more_error,
            warrantcbbc_filter_reset_btn,
            warrantcbbc_filter_confirm_btn,
            capital_flow_section_title,
            capital_flow_overall,
            capital_flow_XXL,
            capital_flow_XL,
            capital_flow_L,
            capital_flow_M,
            capital_flow_S,
            capital_flow_allBuy_Sell,
            capital_flow_VWAP,
            capital_flow_vsPrvDay,
            capital_flow_fiveDayAvg,
            capital_flow_favourable,
            capital_flow_unfavourable,
            capital_flow_net_buy,
            capital_flow_net_sell,
            capital_flow_netBuySell,
            capital_flow_nominal,
            capital_flow_turnover,
            capital_flow_date,
            capital_flow_ams,
            capital_flow_nonams,
            capital_flow_mostact,
            capital_flow_cur_nominal,
            capital_flow_trans_turnoverTitle,
            capital_flow_trans_turnoverRemark,
            capital_flow_trans_buyturnover,
            capital_flow_trans_sellturnover,
            capital_flow_trans_otherturnover,
            capital_flow_trans_buyturnover_remark,
            capital_flow_trans_sellturnover_remark,
            capital_flow_trans_otherturnover_remark,
            capital_flow_trend_title,
            capital_flow_trend_fiveMins,
            capital_flow_trend_remark,
            capital_flow_trend_rt,
            capital_flow_trend_daily,
            capital_flow_trend_rt_userguide,
            southbound_holding_title,
            southbound_holding_holdings,
            southbound_holding_holdingsPercent,
            southbound_holding_netShr,
            southbound_holding_userguide_title,
            southbound_holding_chartRemark_title,
            southbound_holding_noRelatedData,
            quote_indicator_suspend,
            quote_indicator_nhigh,
            quote_indicator_nlow,
            quote_indicator_1mh_short,
            quote_indicator_1mh,
            quote_indicator_1ml_short,
            quote_indicator_1ml,
            quote_indicator_52wh,
            quote_indicator_52wl,
            quote_indicator_vcm,
            quote_indicator_vcm_short,
            quote_indicator_pos,
            quote_indicator_pos_short,
            quote_indicator_cas_short,
            quote_indicator_cornerstone,
            quote_indicator_cornerstone_short,
            quote_indicator_cornerstone_next,
            quote_indicator_cornerstone_today,
            event_reminder_hk_day_unit,
            event_reminder_hk_ex_date_short,
            event_reminder_hk_ex_date_next,
            event_reminder_hk_ex_date_today,
            event_reminder_hk_payable_short,
            event_reminder_hk_payable_today,
            event_reminder_hk_dividend_announcement_short,
            event_reminder_hk_dividend_announcement_latest,
            event_reminder_hk_result_announcement_short,
            event_reminder_hk_result_announcement_next,
            event_reminder_hk_result_announcement_today,
            event_reminder_hk_result_announcement_latest,
            event_reminder_a_new_listing_short,
            event_reminder_a_new_listing,
            event_reminder_a_ex_date1_short,
            event_reminder_a_ex_date1,
            event_reminder_a_ex_date2_short,
            event_reminder_a_ex_date2,
            event_reminder_a_ex_date3_short,
            event_reminder_a_ex_date3,
            event_reminder_a_transfer_short,
            event_reminder_a_transfer,
            event_reminder_a_risk_short,
            event_reminder_a_risk,
            event_reminder_a_reforming_short,
            event_reminder_a_reforming,
            event_reminder_a_new_risk_short,
            event_reminder_a_new_risk,
            event_reminder_a_delist_short,
            event_reminder_a_delist,
            event_reminder_us_financial_status,
            event_reminder_us_financial_status_short,
            quote_rtss_quotecount_message,
            trade_place_order,
            trade_order_book,
            trade_portfolio,
            trade_cash_overview,
            trade_trade_history,
            trade_place_order_market,
            trade_place_order_market_hk,
            trade_place_order_market_ashare,
            trade_place_order_market_us,
            trade_place_order_a_market_sha,
            trade_place_order_a_market_sza,
            trade_place_order_stock_code,
            trade_place_order_order_qty,
            trade_place_order_lot_size,
            trade_place_order_order_price,
            trade_place_order_order_type,
            trade_place_order_condition,
            trade_place_order_trigger_price,
            trade_place_order_stop_price,
            trade_place_order_valid_til,
            trade_place_order_nominal,
            trade_place_order_buy,
            trade_place_order_sell,
            trade_place_order_confirmation_account,
            trade_place_order_confirmation_exchange,
            trade_place_order_confirmation_order_type,
            trade_place_order_confirmation_buy_sell,
            trade_place_order_confirmation_buy,
            trade_place_order_confirmation_sell,
            trade_place_order_confirmation_stock_code,
            trade_place_order_confirmation_stock_name,
            trade_place_order_confirmation_order_price,
            trade_place_order_confirmation_order_quantity,
            trade_place_order_confirmation_valid_until,
            trade_place_order_confirmation_condition,
            trade_place_order_confirmation_trigger_price,
            trade_place_order_confirmation_stop_price,
            trade_place_order_confirmation_total_amount,
            trade_place_order_confirmation_remark_ptp_title,
            trade_place_order_confirmation_remark_ptp_message,
            trade_place_order_confirmation_remark_gtd_title,
            trade_place_order_confirmation_remark_gtd_message,
            trade_place_order_confirmation_remark_order_confirm,
            trade_place_order_confirmation_remark_order_change,
            trade_place_order_confirmation_confirm_question,
            trade_modify_order_ref_number,
            trade_place_order_new_order_message_success,
            trade_place_order_new_order_message_fail,
            trade_place_order_error_invalid_stock_code,
            trade_place_order_error_invalid_price,
            trade_place_order_error_invalid_qty,
            trade_place_order_error_invalid_trigPrice,
            trade_place_order_error_invalid_trigPrice_buy,
            trade_place_order_error_invalid_trigPrice_sell,
            trade_place_order_chart_title,
            trade_place_order_bid_qty,
            trade_place_order_bid_price,
            trade_place_order_ask_qty,
            trade_place_order_ask_price,
            trade_place_order_broker_queue,
            trade_place_order_bid_queue,
            trade_place_order_ask_queue,
            trade_condition_now,
            trade_condition_ut,
            trade_condition_dt,
            trade_condition_hold,
            trade_condition_stop,
            trade_condition_oco,
            trade_order_type_l,
            trade_order_type_e,
            trade_order_type_s,
            trade_order_type_i,
            trade_order_type_a,
            trade_order_type_pl,
            trade_order_type_m,
            trade_order_book_tab_all,
            trade_order_book_tab_hk,
            trade_order_book_tab_ashare,
            trade_order_book_tab_us,
            trade_order_book_buy,
            trade_order_book_sell,
            trade_order_book_order_price,
            trade_order_book_order_type,
            trade_order_book_condition,
            trade_order_book_ref_no,
            trade_order_book_valid_til,
            trade_order_book_cancel,
            trade_order_book_release,
            trade_order_book_modify,
            trade_order_status_P,
            trade_order_status_Q,
            trade_order_status_E,
            trade_order_status_C,
            trade_order_status_X,
            trade_order_status_I,
            trade_order_status_FEX,
            trade_order_status_NEW,
            trade_order_status_PEX,
            trade_order_status_PRO,
            trade_order_status_WA,
            trade_order_status_CAN,
            trade_order_status_REJ,
            trade_order_message_reference_number,
            trade_order_cancel_title,
            trade_order_cancel_title_success,
            trade_order_cancel_title_failed,
            trade_order_release_title,
            trade_order_release_title_success,
            trade_order_release_title_failed,
            trade_order_modify_title_success,
            trade_order_modify_title_failed,
            trade_order_detail_title,
            trade_order_detail_exeprice_title,
            trade_order_detail_qty_title,
            trade_order_detail_remark_title,
            trade_order_detail_exe_price,
            trade_order_detail_charge_tradingFee,
            trade_order_detail_charge_levy,
            trade_order_detail_charge_clearingFee,
            trade_order_detail_charge_commission,
            trade_order_detail_charge_stampDuty,
            trade_order_detail_charge_SECFee,
            trade_order_detail_charge_handlingFee,
            trade_order_detail_charge_secMgtFee,
            trade_order_detail_charge_transferFee,
            trade_portfolio_cash,
            trade_portfolio_net,
            trade_portfolio_used_buying_power,
            trade_portfolio_oustanding_buy,
            trade_portfolio_allowance,
            trade_portfolio_buying_Bower_allowance,
            trade_portfolio_field_name,
            trade_portfolio_field_code,
            trade_portfolio_field_market_value,
            trade_portfolio_field_quantity,
            trade_portfolio_field_nominal_price,
            trade_portfolio_field_previous_close,
            trade_portfolio_field_previous_market_value,
            trade_portfolio_field_reference_cost,
            trade_portfolio_field_unrealized_pl,
            trade_portfolio_sell_all,
            trade_portfolio_delay,
            trade_cash_overview_field_currency,
            trade_cash_overview_field_amount,
            trade_history_field_order_time,
            trade_history_field_code,
            trade_history_field_name,
            trade_history_field_exe_price,
            trade_history_field_ref_no,
            trade_history_field_order_info,
            trade_history_field_exe_time,
            trade_deposit_method_title,
            trade_deposit_method_info_title,
            trade_deposit_method_info_content,
            trade_deposit_method_edda,
            trade_deposit_method_status_recommend,
            trade_deposit_method_status_processing,
            trade_deposit_method_status_rejected,
            trade_deposit_method_status_authorised,
            trade_deposit_method_reminder_title,
            trade_deposit_method_reminder_processing,
            trade_deposit_method_reminder_rejected,
            trade_deposit_method_network_unstable,
            trade_deposit_re_register,
            trade_deposit_edda_register_notice_title,
            trade_deposit_edda_register_notice_content,
            trade_deposit_edda_register_notice_confirm,
            trade_deposit_edda_register_title,
            trade_deposit_edda_register_field_name,
            trade_deposit_edda_register_field_accountNumber,
            trade_deposit_edda_register_field_bankAccount,
            trade_deposit_edda_register_field_identityType,
            trade_deposit_edda_register_identityType_,
            trade_deposit_edda_register_identityType_IDHK,
            trade_deposit_edda_register_identityType_IDCN,
            trade_deposit_edda_register_identityType_PMCN,
            trade_deposit_edda_register_identityType_PPCN,
            trade_deposit_edda_register_identityType_IDMC,
            trade_deposit_edda_register_identityType_PPOTH,
            trade_deposit_edda_register_identityType_X,
            trade_deposit_edda_register_field_identityNumber,
            trade_deposit_edda_register_identityNumber_placeholder_PPOTH,
            trade_deposit_edda_register_identityNumber_placeholder_X,
            trade_deposit_edda_register_field_currency,
            trade_deposit_edda_register_currency_HKD,
            trade_deposit_edda_register_currency_CNY,
            trade_deposit_edda_register_bankAccountType_,
            trade_deposit_edda_register_bankAccountType_HKD,
            trade_deposit_edda_register_bankAccountType_CNY,
            trade_deposit_edda_register_field_agreement,
            trade_deposit_edda_register_field_agreement_key,
            trade_deposit_edda_register_field_agreement_url,
            trade_deposit_edda_register_error_title,
            trade_deposit_edda_register_error_name,
            trade_deposit_edda_register_error_bankAccount,
            trade_deposit_edda_register_error_identityType,
            trade_deposit_edda_register_error_identityNumber,
            trade_deposit_edda_register_error_agreement,
            trade_deposit_edda_register_reminder_title,
            trade_deposit_edda_register_reminder_accountNumber,
            trade_deposit_edda_register_reminder_bankAccount,
            trade_deposit_edda_register_reminder_identityType,
            trade_deposit_edda_register_confirm_title,
            trade_deposit_edda_register_success_title,
            trade_deposit_edda_register_success_time_title,
            trade_deposit_edda_register_success_time_remark,
            trade_deposit_edda_register_success_other_title,
            trade_deposit_edda_register_success_other_button,
            trade_deposit_edda_title,
            trade_deposit_edda_field_bankAccount,
            trade_deposit_edda_field_amount,
            trade_deposit_edda_currency_HKD,
            trade_deposit_edda_currency_CNY,
            trade_deposit_edda_amount_placeholder,
            trade_deposit_edda_field_receiveTime,
            trade_deposit_edda_confirm_title,
            trade_deposit_edda_success_title,
            trade_deposit_edda_success_field_refNumber,
            trade_deposit_edda_success_field_accountNo,
            trade_deposit_edda_success_field_method,
            trade_deposit_edda_success_field_instructionDate,
            trade_deposit_edda_error_maxLimit,
            trade_deposit_edda_receiveTime_title,
            trade_history_drop_down_title,
            trade_history_order_time,
            trade_history_name,
            trade_history_code,
            trade_history_execute_price,
            trade_history_ref_num,
            trade_history_execute_time_format,
            trade_history_order_format,
            trade_history_buy,
            trade_history_sell,
            trade_transaction_history_title,
            trade_transaction_history_edda_title,
            trade_transaction_history_deposit_title,
            trade_transaction_history_deposit_field_instructionAmount,
            trade_transaction_history_deposit_field_refNumber,
            trade_transaction_history_deposit_field_bankAccount,
            trade_transaction_history_deposit_bankAccount_edda,
            trade_transaction_history_deposit_field_accountNo,
            trade_transaction_history_deposit_field_depositAmount,
            trade_transaction_history_deposit_field_method,
            trade_transaction_history_deposit_method_edda,
            trade_transaction_history_deposit_field_instructionDate,
            trade_transaction_history_deposit_field_status,
            trade_transaction_history_deposit_status_Y,
            trade_transaction_history_deposit_status_N,
            trade_transaction_history_deposit_status_REJ,
            trade_transaction_history_deposit_field_fundTime,
            trade_transaction_history_deposit_remark,
            trade_transaction_history_deposit_no_record,
            trade_edda_next,
            trade_edda_back,
            trade_edda_confirm,
            trade_edda_done,
            trade_edda_callCS,
            trade_promote_us_trade_message,
            trade_promote_us_trade_btn_contact_us,
            trade_promote_us_trade_btn_confirm,
            research_hk_ashare,
            research_us,
            research_video,
            research_others,
            eipo_subscription,
            eipo_history,
            eipo_enquiry_subscription_period,
            eipo_enquiry_margin_end_time,
            eipo_enquiry_listing_price,
            eipo_enquiry_allot_date,
            eipo_enquiry_issue_amt,
            eipo_enquiry_listing_date,
            eipo_enquiry_handling_fee,
            eipo_enquiry_financing,
            eipo_enquiry_financing_yes,
            eipo_enquiry_financing_no,
            eipo_enquiry_interest,
            eipo_enquiry_max_loan_ratio,
            eipo_enquiry_btn_prospectuses,
            eipo_enquiry_btn_apply,
            eipo_enquiry_bcan_error_title,
            eipo_enquiry_bcan_error_message,
            eipo_disclaimer_agreement,
            eipo_disclaimer_continue,
            eipo_subscription_qty,
            eipo_subscription_stock_code,
            eipo_subscription_stock_name,
            eipo_subscription_app_amt,
            eipo_subscription_marginendtime,
            eipo_subscription_ipo_finance,
            eipo_subscription_loan_financing,
            eipo_subscription_deposit,
            eipo_subscription_loan_amt,
            eipo_subscription_max_loan_ratio,
            eipo_subscription_loan_rate,
            eipo_subscription_loan_days,
            eipo_subscription_interest,
            eipo_subscription_deposit_amt,
            eipo_subscription_loan_select_select,
            eipo_subscription_loan_select_none,
            eipo_subscription_loan_select_MR,
            eipo_subscription_loan_select_LR,
            eipo_subscription_loan_select_LA,
            eipo_subscription_loan_select_DR,
            eipo_subscription_loan_select_DA,
            eipo_subscription_button_submit,
            eipo_subscription_button_reset,
            eipo_subscription_table_title,
            eipo_subscription_alert_title_caution,
            eipo_subscription_alert_title_success,
            eipo_subscription_alert_title_failed,
            eipo_subscription_alert_content_success,
            eipo_subscription_alert_content_subscribed,
            eipo_subscription_alert_content_failed,
            eipo_subscription_alert_content_invalid,
            eipo_subscription_alert_content_confirm,
            eipo_history_input_time,
            eipo_history_apply_quantity,
            eipo_history_apply_amount,
            eipo_history_interest,
            eipo_history_deposit_amount,
            eipo_history_loan_amount,
            ipo_info,
            ipo_header_listing,
            ipo_header_listed,
            ipo_header_upcoming,
            ipo_industry,
            upcomingIPO_companyName,
            upcomingIPO_applicationDate,
            upcomingIPO_lastUpdate,
            upcomingIPO_board,
            upcomingIPO_status,
            ipo_nominal,
            ipo_accchange,
            ipo_listing_price,
            ipo_listing_date,
            ipo_list_date_open,
            ipo_subrate,
            ipo_lsr,
            ipo_apply,
            ipo_subStart,
            ipo_subEnd,
            ipo_result_ann,
            ipo_listing,
            ipo_uob_remark,
            ipo_offer_price,
            ipo_admission_fee,
            stock_screener,
            stock_screener_hk_portfolio,
            stock_screener_message_success_add,
            stock_screener_message_watchlist_max50,
            stock_screener_message_already_added,
            stock_screener_message_portfolio_max50,
            stock_screener_message_save,
            stock_screener_message_input,
            stock_screener_message_max_char,
            stock_screener_message_successSave,
            stock_screener_message_already_exist,
            stock_screener_message_success_edit,
            stock_screener_message_suceess_delete,
            stock_screener_message_suceess_add_watchlist,
            stock_screener_message_aleady_added_watchlist,
            stock_screener_message_add_hk_watchlist,
            stock_screener_message_add_hk_portfolio,
            stock_screener_message_added_hk_watchlist,
            stock_screener_message_added_hk_portfolio,
            stock_screener_watchlist_added_successfully,
            stock_screener_portfolio_added_successfully,
            stock_screener_watchlist_already_has,
            stock_screener_portfolio_already_has,
            stock_screener_watchlist_max,
            stock_screener_portfolio_max,
            important_notice_title,
            menu,
            menu_portfolio,
            menu_account_services,
            menu_fund_transfer,
            menu_fund_transfer_deposit,
            menu_fund_transfer_withdrawal,
            menu_fund_transfer_transaction_history,
            menu_foreign_exchange,
            menu_eipo,
            menu_eipo_subscription,
            menu_eipo_ipo_details,
            menu_seminar,
            menu_promotion,
            menu_help_center,
            menu_contact_us,
            menu_settings,
            menu_logout,
            menu_hkidr,
            menu_price_alert,
            setting_account_management,
            setting_access_right,
            setting_change_username,
            setting_change_username_client_account_code,
            setting_change_username_client_account_name,
            setting_change_username_login_username,
            setting_change_username_empty_new_username,
            setting_change_username_changing_username,
            setting_change_username_success,
            setting_change_password,
            setting_change_password_current_password,
            setting_change_password_new_password,
            setting_change_password_confirm_password,
            setting_change_password_rule,
            setting_change_password_rule_content,
            setting_change_password_note,
            setting_change_password_note_content,
            setting_change_password_button,
            setting_change_password_empty_old_password,
            setting_change_password_empty_new_password,
            setting_change_password_empty_confirm_new_password,
            setting_change_password_new_password_mismatch,
            setting_change_password_changing_password,
            setting_change_password_success,
            setting_change_email_notification,
            setting_change_email_notification_yes,
            setting_change_email_notification_no,
            setting_change_email_notification_confirmation,
            setting_language_color,
            setting_language,
            setting_up_down_color,
            setting_up_down_color_red_up,
            setting_up_down_color_green_down,
            setting_up_down_color_green_up,
            setting_up_down_color_red_down,
            setting_access_right_hk_title,
            setting_access_right_a_title,
            setting_access_right_us_title,
            setting_access_right_hk_dlss,
            setting_access_right_hk_rtss,
            setting_access_right_hk_levy,
            setting_access_right_hk_ss,
            setting_access_right_a_default,
            setting_access_right_a_web_ss,
            setting_access_right_us_dlss,
            setting_access_right_us_ss,
            setting_access_right_unknown,
            setting_screen_notification,
            setting_notification,
            setting_switch_lan_us_stock_name,
            setting_notification_type_news_mkt,
            setting_notification_type_news_ipo,
            setting_notification_type_news_short_sell,
            setting_notification_type_news_highlight,
            setting_notification_type_news_latest_news,
            setting_notification_dividend_alert,
            setting_notification_dividend_exdate,
            setting_notification_dividend_payable,
            setting_notification_dividend_exdate_register_success,
            setting_notification_dividend_exdate_register_false,
            setting_notification_dividend_exdate_cancel_success,
            setting_notification_dividend_exdate_cancel_false,
            setting_notification_dividend_payable_register_success,
            setting_notification_dividend_payable_register_false,
            setting_notification_dividend_payable_cancel_success,
            setting_notification_dividend_payable_cancel_false,
            setting_notification_message_enable_failed,
            setting_data,
            setting_data_usage,
            setting_clear_cache,
            setting_clear_cache_button_restart,
            setting_clear_cache_button_cancel,
            setting_clear_cache_message,
            setting_about_app,
            setting_disclaimer_text,
            setting_disclaimer_title,
            html_assets_contact_us_content,
            html_assets_edda_receive_time,
            html_assets_edda_register_agreement,
            html_assets_news_content,
            html_assets_eipo_disclaimer,
            login_input_hint_username,
            login_input_hint_password,
            login_button_forget_password,
            login_checkbox_remember_username,
            login_checkbox_login_from_mainland_china,
            login_button_login,
            login_remarks_1,
            login_remarks_1_key,
            login_remarks_1_url,
            login_remarks_2_1,
            login_remarks_2_2,
            login_button_sign_up,
            login_open_account_close,
            login_disclaimer,
            login_version,
            login_help_username,
            login_help_password,
            login_help_cn_login,
            login_help_change_password,
            login_disclaimer_text,
            login_failed_invalid_user_info,
            login_failed_first_login,
            reset_password_title,
            reset_password_success,
            reset_password_mismatch,
            reset_password_tfa_connect_token,
            reset_password_verify_header,
            reset_password_verify_into,
            reset_password_verify_field_username,
            reset_password_verify_field_identifier_1,
            reset_password_verify_field_identifier_2,
            reset_password_verify_field_identifier_2_bold,
            reset_password_verify_field_email,
            reset_password_verify_identifier_example,
            reset_password_verify_enquiry,
            reset_password_reset_field_password,
            reset_password_reset_field_reenet,
            reset_password_reset_rule_title,
            reset_password_reset_rule_content,
            reset_password_reset_note_title,
            reset_password_reset_note_content,
            login_tfa_title,
            login_tfa_info_sms,
            login_tfa_info_mobile,
            login_tfa_info_token,
            login_tfa_info_email,
            login_tfa_placeholder_sms,
            login_tfa_placeholder_mobile,
            login_tfa_placeholder_token,
            login_tfa_placeholder_email,
            login_tfa_download_dialog_title_reminder,
            login_tfa_download_dialog_title_error,
            login_tfa_token_retrieve,
            login_tfa_token_download,
            login_tfa_token_download_bold,
            login_tfa_token_download_href,
            login_tfa_token_or,
            login_tfa_token_no_token_software,
            login_tfa_token_beforeexpiry,
            login_tfa_token_afterexpiry,
            login_tfa_token_invalidOTP,
            login_tfa_token_error_default,
            login_tfa_token_error_10000,
            login_tfa_token_error_10001,
            chart_interval_minute_1,
            chart_interval_minute_3,
            chart_interval_minute_5,
            chart_interval_minute_15,
            chart_interval_minute_30,
            chart_interval_minute_60,
            chart_interval_day,
            chart_interval_week,
            chart_interval_month,
            chart_setting_shape,
            chart_setting_technical_indicators,
            chart_setting_technical_indicators_main_title,
            chart_setting_technical_indicators_sub_title,
            chart_setting_setup,
            chart_setting_setup_reset,
            chart_OHLC_open,
            chart_OHLC_high,
            chart_OHLC_low,
            chart_OHLC_close,
            chart_alert_maxTI_selected,
            chart_quote_change,
            chart_quote_perchange,
            chart_quote_open,
            chart_quote_high,
            chart_quote_low,
            chart_quote_preclose,
            chart_quote_qty,
            chart_quote_turnover,
            chart_quote_transno,
            chart_quote_volume,
            chart_quote_mthHigh,
            chart_quote_mthLow,
            chart_quote_52wkHigh,
            chart_quote_52wkLow,
            chart_quote_button,
            price_alert_header,
            price_alert_type,
            price_alert_nominal,
            price_alert_change,
            price_alert_per_change,
            price_alert_bid,
            price_alert_ask,
            price_alert_volume,
            price_alert_per_to_call,
            price_alert_criteria,
            price_alert_nominal_equal,
            price_alert_nominal_above,
            price_alert_nominal_below,
            price_alert_change_above_below,
            price_alert_change_above,
            price_alert_change_below,
            price_alert_per_change_above_below,
            price_alert_per_change_above,
            price_alert_per_change_below,
            price_alert_value,
            price_alert_enter_value,
            price_alert_add_new_alert,
            price_alert_monitoring,
            price_alert_alerted,
            price_alert_time,
            price_alert_date,
            price_alert_time_date,
            price_alert_name,
            price_alert_code,
            price_alert_name_code,
            price_alert_setup_value,
            price_alert_save,
            price_alert_error_invalid,
            price_alert_error_max_alert,
            price_alert_added,
            price_alert_remove_confirm,
            price_alert_updated,
            check_client_version_title,
            check_client_version_close,
            check_client_version_code_N,
            check_client_version_code_D,
            check_client_version_app_termination,
            check_client_version_os_unsupported,
            check_client_version_android_filter_market,
            check_client_version_android_market_not_found,
            check_client_version_android_launch_market_failed,
            RTN00000,
            RTN00001,
            RTN00002,
            RTN00003,
            RTN00004,
            RTN00005,
            RTN00006,
            RTN00100,
            RTN00102,
            RTN00103,
            RTN00108,
            RTN00201,
            RTN00202,
            RTN00203,
            RTN00204,
            RTN00205,
            RTN00206,
            RTN00207,
            RTN00207_us,
            RTN00208,
            RTN00209,
            RTN00210,
            RTN00211,
            RTN00212,
            RTN00213,
            RTN00214,
            RTN00215,
            RTN00216,
            RTN00217,
            RTN00218,
            RTN00219,
            RTN00220,
            RTN00222,
            RTN_UNKNOWN,
            RTN_CONNECTION,
            RTN_TIMEOUT,
            refresh_header_idle,
            refresh_header_pulling,
            refresh_header_last_time,
            refresh_header_date_today,
            refresh_header_none_last_date,
            refresh_refreshing,
            refresh_auto_footer_idle,
            refresh_auto_footer_refreshing,
            refresh_auto_footer_no_more_data,
            refresh_back_footerIdle,
            refresh_back_footer_pulling,
            refresh_back_footer_refreshing,
            refresh_back_footer_no_more_data,
            chart_setting_line_style_line,
            chart_setting_line_style_candle,
            chart_setting_line_style_Bar,
            chart_setting_ti_sma,
            chart_setting_ti_ema,
            chart_setting_ti_wma,
            chart_setting_ti_bb,
            chart_setting_ti_sar,
            chart_setting_ti_macd,
            chart_setting_ti_obv,
            chart_setting_ti_vol,
            chart_setting_ti_stcfast,
            chart_setting_ti_stcslow,
            chart_setting_ti_rsi,
            chart_setting_ti_roc,
            chart_setting_ti_dmi,
            chart_setting_ti_will,
            sunday_short,
            monday_short,
            tuesday_short,
            wednesday_short,
            thursday_short,
            friday_short,
            saturday_short,
            january_short,
            february_short,
            march_short,
            april_short,
            may_short,
            june_short,
            july_short,
            august_short,
            september_short,
            october_short,
            november_short,
            december_short,
            available_trading_day,
            cash_overview_numeric,
            change,
            code,
            currency_counter,
            delta,
            effective_gearing_ratio,
            eipo_empty_data,
            entitlement_ratio,
            etc_reset_password_token_id_hint,
            exercise_price,
            general_nodatafound,
            hk_alerts_notifcations,
            hk_push_alert,
            hk_send_stock_alerts_recipient,
            hk_view_stock_search_history,
            hk_watchlists,
            last_trading_date,
            name,
            nominal,
            outstanding_quantity,
            payable_amount,
            per_change,
            percent_change,
            percent_iv,
            percent_moneyness,
            percent_outstanding_quantity,
            percent_premium,
            quote_capital_flow_big_definition,
            quote_capital_flow_explain_title,
            quote_capital_flow_instruction,
            quote_no_data,
            quote_overview_score_content,
            share_offer,
            trade_history_no_record,
            trade_order_message_markets_resume_at,
            trade_order_message_validity,
            trade_order_message_validity_info,
            trade_place_order_confirmation_date,
            trade_place_order_confirmation_description,
            trade_place_order_confirmation_disclaimer,
            trade_place_order_confirmation_market,
            trade_place_order_confirmation_order,
            trade_place_order_confirmation_product,
            trade_place_order_confirmation_purchase_with_risk_content,
            trade_place_order_confirmation_recall_order_message,
            trade_place_order_confirmation_recall_order_message_2,
            trade_place_order_confirmation_referene_note,
            trade_place_order_confirmation_remark_buy_on_margin,
            trade_place_order_confirmation_reminder,
            trade_place_order_confirmation_reminder_1,
            trade_place_order_confirmation_reminder_2,
            trade_place_order_confirmation_reminder_3,
            trade_place_order_confirmation_reminder_4,
            trade_place_order_confirmation_reminder_5,
            trade_place_order_confirmation_reminder_7,
            trade_place_order_confirmation_reminder_8,
            trade_place_order_confirmation_reminder_9,
            trade_place_order_confirmation_reminder_a,
            trade_place_order_confirmation_reminder_content,
            trade_place_order_confirmation_reminder_important,
            trade_place_order_confirmation_reminder_us_1,
            trade_place_order_confirmation_reminder_us_2,
            turnover,
            utrade_quote_details_company_info_company_score,
            volume,
            common_no_records_error_text,
            loading,
            market_chg_united_industry,
            market_more_menu_news,
            market_more_menu_see_more,
            us_news_flash,
        )
    }
}
