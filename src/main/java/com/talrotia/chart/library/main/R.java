package com.talrotia.chart.library.main;

public final class R {
    private R() {

    }

    public final static class id {
        public static int bar = 2131296323;
        public static int line = 2131296375;
        public static int area = 2131296320;
        public static int candlestick = 2131296333;

        private id() {
        }
    }

    public final static class attr{
        public static int chart_color_background = 2130903114;
        public static int chart_color_default = 2130903115;
        public static int chart_color_down = 2130903116;
        public static int chart_color_up = 2130903117;
        public static int chart_color_x_axis_text = 2130903118;
        public static int chart_shape = 2130903119;
        public static int chart_show_x_axis = 2130903120;
        public static int chart_use_offset_range = 2130903121;
        public static int chart_width_line = 2130903122;
        public static int chart_width_previousCloseLine = 2130903123;
        public static int chart_x_axis_text_size = 2130903124;

        private attr() {
        }
    }

    public final static class drawable{
        public static int ic_talrotia_watermark_default = 2131165406;

        private drawable() {
        }
    }

    public final static class styleable{
        public static int[] LightweightSmallChart = new int[] {2130903114, 2130903115, 2130903116, 2130903117, 2130903118, 2130903119, 2130903120, 2130903121, 2130903122, 2130903123, 2130903124};
        public static int LightweightSmallChart_chart_color_background = 0;
        public static int LightweightSmallChart_chart_color_default = 1;
        public static int LightweightSmallChart_chart_color_down = 2;
        public static int LightweightSmallChart_chart_color_up = 3;
        public static int LightweightSmallChart_chart_color_x_axis_text = 4;
        public static int LightweightSmallChart_chart_shape = 5;
        public static int LightweightSmallChart_chart_show_x_axis = 6;
        public static int LightweightSmallChart_chart_use_offset_range = 7;
        public static int LightweightSmallChart_chart_width_line = 8;
        public static int LightweightSmallChart_chart_width_previousCloseLine = 9;
        public static int LightweightSmallChart_chart_x_axis_text_size = 10;

        private styleable() {
        }
    }
}
