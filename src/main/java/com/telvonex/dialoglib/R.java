package com.telvonex.dialoglib;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099709;
        public static final int color333 = 2131099792;
        public static final int color444 = 2131099793;
        public static final int color666 = 2131099794;
        public static final int color888 = 2131099795;
        public static final int colorddd = 2131099819;
        public static final int product_color = 2131099996;
        public static final int transpt = 2131100065;
        public static final int white = 2131100067;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int dialog_subtitlesize = 2131165327;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int common_dialog_bg = 2131230950;
        public static final int common_dialog_cancel = 2131230951;
        public static final int common_dialog_cancel_bg = 2131230952;
        public static final int common_dialog_content_bg = 2131230956;
        public static final int common_dialog_edit_bg = 2131230957;
        public static final int common_dialog_footer_bg = 2131230958;
        public static final int common_dialog_header_bg = 2131230959;
        public static final int common_dialog_window_bg = 2131230961;
    }

    public static final class id {
        private id() {
        }

        public static final int card_pic = 2131362037;
        public static final int card_price = 2131362038;
        public static final int card_title = 2131362039;
        public static final int dialog_footer_container = 2131362124;
        public static final int dialog_header_container = 2131362125;
        public static final int dialog_view_container = 2131362127;
        public static final int dialogplus_outmost_container = 2131362128;
        public static final int etv_content = 2131362152;
        public static final int iv_content_cancel = 2131362312;
        public static final int iv_header = 2131362318;
        public static final int iv_header_cancel = 2131362319;
        public static final int ll_content = 2131362411;
        public static final int ll_dialog_container = 2131362414;
        public static final int ll_dialog_container_content = 2131362415;
        public static final int ll_footer = 2131362419;
        public static final int rl_title = 2131362820;
        public static final int tv_content = 2131363062;
        public static final int tv_left = 2131363106;
        public static final int tv_right = 2131363133;
        public static final int tv_title = 2131363153;
        public static final int v_line = 2131363197;
        public static final int v_vertical_line = 2131363198;
    }

    public static final class layout {
        private layout() {
        }

        public static final int common_dialog_base = 2131558541;
        public static final int common_dialog_content = 2131558542;
        public static final int common_dialog_content_card = 2131558543;
        public static final int common_dialog_footer_btn = 2131558545;
        public static final int common_dialog_logo_header = 2131558546;
        public static final int common_dialog_pic_header = 2131558547;
        public static final int common_normal_base_dialog_content = 2131558548;
        public static final int common_normal_base_dialog_header = 2131558549;
        public static final int item_dialog_card_base = 2131558622;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int weighing_btn_delete = 2131624400;
    }

    public static final class style {
        private style() {
        }

        public static final int common_dialog = 2131886868;
    }
}
