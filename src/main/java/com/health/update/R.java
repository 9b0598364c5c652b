package com.health.update;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int scope_drawable_bottom = 2131231114;
        public static final int scope_drawable_header = 2131231115;
        public static final int update_drawable_button = 2131231158;
        public static final int update_drawable_button_normal = 2131231159;
        public static final int update_progress = 2131231160;
        public static final int update_selector_button = 2131231161;
    }

    public static final class id {
        private id() {
        }

        public static final int scope_id_cancel = 2131362838;
        public static final int scope_id_header = 2131362839;
        public static final int scope_id_start = 2131362840;
        public static final int update_ic_close = 2131363179;
        public static final int update_ic_complete_layout = 2131363180;
        public static final int update_ic_content_action = 2131363181;
        public static final int update_ic_content_layout = 2131363182;
        public static final int update_ic_content_text = 2131363183;
        public static final int update_ic_progress_bar = 2131363184;
        public static final int update_ic_progress_layout = 2131363185;
        public static final int update_ic_progress_text = 2131363186;
        public static final int update_ic_title = 2131363187;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_score = 2131558590;
        public static final int dialog_update = 2131558592;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int scope_ic_header = 2131624367;
        public static final int scope_ic_left = 2131624368;
        public static final int scope_ic_right = 2131624369;
        public static final int scope_ic_start = 2131624370;
        public static final int update_ic_close = 2131624393;
        public static final int update_ic_complete = 2131624394;
        public static final int update_ic_header = 2131624395;
        public static final int update_ic_header_body = 2131624396;
    }

    public static final class string {
        private string() {
        }

        public static final int netError = 2131821177;
        public static final int scope_string_cancel = 2131821324;
        public static final int scope_string_content = 2131821325;
        public static final int scope_string_start = 2131821326;
        public static final int scope_string_title = 2131821327;
        public static final int update_string_title = 2131821508;
        public static final int update_string_title2 = 2131821509;
        public static final int update_string_title3 = 2131821510;
        public static final int update_string_update_now = 2131821511;
    }

    public static final class style {
        private style() {
        }

        public static final int App_Button_Update = 2131886092;
        public static final int Update_Dialog = 2131886683;
    }
}
