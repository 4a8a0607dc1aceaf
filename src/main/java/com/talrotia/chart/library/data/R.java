package com.talrotia.chart.library.data;

public final class R {
    private R() {

    }

    public final static class string {
        public static int com_talrotia_chart_shape_area = 2131624150;
        public static int com_talrotia_chart_shape_bar = 2131624151;
        public static int com_talrotia_chart_shape_candle_stick = 2131624152;
        public static int com_talrotia_chart_shape_line = 2131624153;
        public static int com_talrotia_chart_ti_bb_title = 2131624155;
        public static int com_talrotia_chart_ti_dmi_title = 2131624157;
        public static int com_talrotia_chart_ti_ema_title = 2131624159;
        public static int com_talrotia_chart_ti_kdj_title = 2131624161;
        public static int com_talrotia_chart_ti_macd_title = 2131624163;
        public static int com_talrotia_chart_ti_obv_title = 2131624165;
        public static int com_talrotia_chart_ti_roc_title = 2131624167;
        public static int com_talrotia_chart_ti_rsi_title = 2131624169;
        public static int com_talrotia_chart_ti_sar_title = 2131624171;
        public static int com_talrotia_chart_ti_sma_title = 2131624173;
        public static int com_talrotia_chart_ti_stc_title = 2131624175;
        public static int com_talrotia_chart_ti_stcl_title = 2131624177;
        public static int com_talrotia_chart_ti_vol_title = 2131624179;
        public static int com_talrotia_chart_ti_will_title = 2131624181;
        public static int com_talrotia_chart_ti_wma_title = 2131624183;

        public static int com_talrotia_chart_ti_bb_info = 2131624154;
        public static int com_talrotia_chart_ti_dmi_info = 2131624156;
        public static int com_talrotia_chart_ti_ema_info = 2131624158;
        public static int com_talrotia_chart_ti_kdj_info = 2131624160;
        public static int com_talrotia_chart_ti_macd_info = 2131624162;
        public static int com_talrotia_chart_ti_obv_info = 2131624164;
        public static int com_talrotia_chart_ti_roc_info = 2131624166;
        public static int com_talrotia_chart_ti_rsi_info = 2131624168;
        public static int com_talrotia_chart_ti_sar_info = 2131624170;
        public static int com_talrotia_chart_ti_sma_info = 2131624172;
        public static int com_talrotia_chart_ti_stc_info = 2131624174;
        public static int com_talrotia_chart_ti_stcl_info = 2131624176;
        public static int com_talrotia_chart_ti_vol_info = 2131624178;
        public static int com_talrotia_chart_ti_will_info = 2131624180;
        public static int com_talrotia_chart_ti_wma_info = 2131624182;

        private string() {
        }
    }
}
