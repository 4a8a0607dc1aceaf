package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails

/**
 * SR holds this module's resources in two containers, assets and colors. As Kotlin objects, each
 * nested object is created once, the first time it is used, and its properties are set at that
 * moment.
 */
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
     * This is the container for colour resources. Unlike assets, it does not override values().
     * Its colours are reached one by one through their properties, not through a list built in
     * this object.
     */
    public object colors : ResourceContainer<ColorResource> {
        public override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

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

        /**
         * From here to the end of the object every colour is private. Only code inside this colors
         * object can read it; callers of SR.colors cannot. Only the seventeen colours above, from
         * accent_blue_2 to gradation_green_2, are reachable from outside. To make one of the
         * colours below usable elsewhere, change it to public like those.
         */
        private val gradation_green_3: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_green_3)

        private val gradation_green_4: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_green_4)

        private val gradation_green_5: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_green_5)

        private val gradation_green_6: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_green_6)

        private val gradation_red_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_1)

        private val gradation_red_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_2)

        private val gradation_red_3: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_3)

        private val gradation_red_4: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_4)

        private val gradation_red_5: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_5)

        private val gradation_red_6: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gradation_red_6)

        private val gray_50: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_50)

        private val gray_100: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_100)

        private val gray_200: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_200)

        private val gray_250: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_250)

        private val gray_300: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_300)

        private val gray_600: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_600)

        private val gray_650: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_650)

        private val gray_700: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_700)

        private val gray_800: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_800)

        private val gray_900: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.gray_900)

        private val shadow: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.shadow)

        private val text_down_invert: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_down_invert)

        private val text_up_invert: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_up_invert)

        private val transparent: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent)

        private val transparent_blue_50: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_blue_50)

        private val transparent_gray_40: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_gray_40)

        private val transparent_gray_50: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_gray_50)

        private val transparent_gray_medium_40: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_gray_medium_40)

        private val transparent_green_10: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_green_10)

        private val transparent_green_20: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_green_20)

        private val transparent_red_10: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_red_10)

        private val transparent_red_20: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_red_20)

        private val transparent_yellow_15: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.transparent_yellow_15)

        private val uob_blue_gray: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.uob_blue_gray)

        private val uob_blue: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.uob_blue)

        private val uob_grey: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.uob_grey)

        private val uob_red_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.uob_red_secondary)

        private val uob_red: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.uob_red)

        private val accent_brand_blue: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_brand_blue)

        private val accent_brand_gray: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_brand_gray)

        private val accent_brand_primary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_brand_primary)

        private val accent_brand_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_brand_secondary)

        private val accent_filter_grey: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_filter_grey)

        private val accent_primary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_primary)

        private val accent_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_secondary)

        private val accent_tertiary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.accent_tertiary)

        private val border_dark: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_dark)

        private val border_green: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_green)

        private val border_primary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_primary)

        private val border_red: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_red)

        private val border_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_secondary)

        private val border_tertiary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.border_tertiary)

        private val chart_line_blue: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_line_blue)

        private val chart_line_green: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_line_green)

        private val chart_line_grey: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_line_grey)

        private val chart_line_red: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_line_red)

        private val chart_sector: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_sector)

        private val chart_stock: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.chart_stock)

        /**
         * heatmap_down and heatmap_up each have six steps, numbered 1 to 6. heatmap_no_chg is the
         * single entry between the two scales. gradation_green and gradation_red above follow the
         * same 1 to 6 numbering, but they have no middle entry.
         */
        private val heatmap_down_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_1)

        private val heatmap_down_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_2)

        private val heatmap_down_3: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_3)

        private val heatmap_down_4: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_4)

        private val heatmap_down_5: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_5)

        private val heatmap_down_6: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_down_6)

        private val heatmap_no_chg: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_no_chg)

        private val heatmap_up_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_1)

        private val heatmap_up_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_2)

        private val heatmap_up_3: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_3)

        private val heatmap_up_4: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_4)

        private val heatmap_up_5: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_5)

        private val heatmap_up_6: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.heatmap_up_6)

        private val icon_active: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.icon_active)

        private val icon_default: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.icon_default)

        private val icon_invert: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.icon_invert)

        private val iconav_icon_default: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.iconav_icon_default)

        private val iconav_icon_selected: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.iconav_icon_selected)

        private val surface_brand: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_brand)

        private val surface_down_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_down_1)

        private val surface_down_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_down_2)

        private val surface_flash_down: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_flash_down)

        private val surface_flash_up: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_flash_up)

        private val surface_flash_volume: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_flash_volume)

        private val surface_invert: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_invert)

        private val surface_nochg: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_nochg)

        private val surface_primary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_primary)

        private val surface_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_secondary)

        private val surface_subheader: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_subheader)

        private val surface_tertiary_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_tertiary_1)

        private val surface_tertiary_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_tertiary_2)

        private val surface_up_1: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_up_1)

        private val surface_up_2: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_up_2)

        private val surface_value_input: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.surface_value_input)

        private val text_down: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_down)

        private val text_invert: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_invert)

        private val text_no_change: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_no_change)

        private val text_primary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_primary)

        private val text_secondary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_secondary)

        private val text_tertiary_icon_tint: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_tertiary_icon_tint)

        private val text_tertiary: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_tertiary)

        private val text_ticker: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_ticker)

        private val text_up: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_up)

        private val text_accent: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.text_accent)

        /**
         * There is one text colour per order status. The suffix is the status code as it stands:
         * NEW, WA, Q, P, X, PEX, E, C, FEX, CAN and REJ. Each code is kept in upper case to match
         * the resource name exactly. trade_order_status_text_color_other is the only entry in this
         * group whose suffix is not such a code.
         */
        private val trade_order_status_text_color_NEW: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_NEW)

        private val trade_order_status_text_color_WA: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_WA)

        private val trade_order_status_text_color_Q: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_Q)

        private val trade_order_status_text_color_P: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_P)

        private val trade_order_status_text_color_X: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_X)

        private val trade_order_status_text_color_PEX: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_PEX)

        private val trade_order_status_text_color_E: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_E)

        private val trade_order_status_text_color_C: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_C)

        private val trade_order_status_text_color_other: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_other)

        private val trade_order_status_text_color_FEX: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_FEX)

        private val trade_order_status_text_color_CAN: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_CAN)

        private val trade_order_status_text_color_REJ: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_order_status_text_color_REJ)

        /**
         * The trade_edda colours cover the button in its enabled and disabled states, four
         * statuses, a dropdown with a normal and an error border, a picker with a normal and a
         * selected background, and an info box with text, background and border.
         */
        private val trade_edda_button_enabled: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_button_enabled)

        private val trade_edda_button_disabled: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_button_disabled)

        private val trade_edda_status_recommend: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_status_recommend)

        private val trade_edda_status_processing: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_status_processing)

        private val trade_edda_status_authorised: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_status_authorised)

        private val trade_edda_status_rejected: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_status_rejected)

        private val trade_edda_dropdown_text: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_dropdown_text)

        private val trade_edda_dropdown_border: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_dropdown_border)

        private val trade_edda_dropdown_border_error: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_dropdown_border_error)

        private val trade_edda_picker_background: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_picker_background)

        private val trade_edda_picker_background_selected: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_picker_background_selected)

        private val trade_edda_info_text: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_info_text)

        private val trade_edda_info_background: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_info_background)

        private val trade_edda_info_border: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.trade_edda_info_border)

        /**
         * The event_reminder entries are one background colour and one text colour, declared as a
         * pair like the quote_indicator colours below.
         */
        private val event_reminder_default_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.event_reminder_default_background_color)

        private val event_reminder_default_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.event_reminder_default_text_color)

        /**
         * Each quote_indicator name (suspend, 52wl, 52wh, 1ml, 1mh, vcm, cas) has one
         * background_color and one text_color, always declared as a pair. A new indicator needs
         * both colour resources, or the build fails on the missing one.
         */
        private val quote_indicator_suspend_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_suspend_background_color)

        private val quote_indicator_suspend_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_suspend_text_color)

        private val quote_indicator_52wl_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_52wl_background_color)

        private val quote_indicator_52wl_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_52wl_text_color)

        private val quote_indicator_52wh_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_52wh_background_color)

        private val quote_indicator_52wh_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_52wh_text_color)

        private val quote_indicator_1ml_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_1ml_background_color)

        private val quote_indicator_1ml_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_1ml_text_color)

        private val quote_indicator_1mh_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_1mh_background_color)

        private val quote_indicator_1mh_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_1mh_text_color)

        private val quote_indicator_vcm_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_vcm_background_color)

        private val quote_indicator_vcm_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_vcm_text_color)

        private val quote_indicator_cas_background_color:
                dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_cas_background_color)

        private val quote_indicator_cas_text_color: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.quote_indicator_cas_text_color)

        /**
         * The market_industry_adui group has four states, each declared once: up, no_chg, down and
         * no_trv.
         */
        private val market_industry_adui_up: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.market_industry_adui_up)

        private val market_industry_adui_no_chg: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.market_industry_adui_no_chg)

        private val market_industry_adui_down: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.market_industry_adui_down)

        private val market_industry_adui_no_trv: dev.icerock.moko.resources.ColorResource =
                dev.icerock.moko.resources.ColorResource(R.color.market_industry_adui_no_trv)
    }
}
