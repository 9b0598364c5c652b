package com.dornenex.protocol;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int colorPrimaryOpacity = 2130968788;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099796;
        public static final int colorPrimary = 2131099797;
        public static final int colorPrimaryDark = 2131099798;
        public static final int colorPrimaryOpacity = 2131099799;
        public static final int color_14CCAD = 2131099801;
        public static final int text_color = 2131100060;

        private color() {
        }
    }

    public static final class drawable {
        public static final int app_drawable_button_14ccad_r28 = 2131230831;
        public static final int app_drawable_button_40e4de_r50_stroke = 2131230833;
        public static final int app_drawable_button_e3f1f2_r28 = 2131230834;
        public static final int app_drawable_button_f5f5f5_r42 = 2131230835;
        public static final int bg_round_ffffff_22 = 2131230918;
        public static final int selector_check_box = 2131231122;
        public static final int selector_check_box_g = 2131231123;
        public static final int sign_privacy_body = 2131231135;
        public static final int sign_privacy_btn_0 = 2131231136;
        public static final int sign_privacy_btn_1 = 2131231137;
        public static final int sign_privacy_btn_enable = 2131231138;
        public static final int sign_privacy_checkbox = 2131231139;
        public static final int sign_privacy_header = 2131231140;

        private drawable() {
        }
    }

    public static final class id {
        public static final int login_private_agreement_agree = 2131362448;
        public static final int login_private_agreement_checkbox_private = 2131362449;
        public static final int login_private_agreement_checkbox_private_content = 2131362450;
        public static final int login_private_agreement_checkbox_private_content_ = 2131362451;
        public static final int login_private_agreement_content = 2131362452;
        public static final int login_private_agreement_disagree = 2131362453;
        public static final int login_private_agreement_private_title = 2131362454;
        public static final int privacy_id_agree = 2131362733;
        public static final int privacy_id_disagree = 2131362734;
        public static final int privacy_id_title = 2131362735;
        public static final int read_the_agreement = 2131362790;
        public static final int read_the_cb = 2131362791;
        public static final int scroll_privacy = 2131362846;
        public static final int select_the_agreement = 2131362860;
        public static final int webViewPrivacy = 2131363217;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_privacy = 2131558462;
        public static final int login_private_agreement_xiaomi_layout = 2131558639;
        public static final int privacy_agreement = 2131558685;
        public static final int privacy_agreement_zh = 2131558686;
        public static final int private_protocol_third = 2131558687;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int btn_box_h = 2131624038;
        public static final int btn_box_n = 2131624039;
        public static final int btn_box_n_gray = 2131624040;
        public static final int ic_permission_prompt = 2131624269;
        public static final int login_btn_box_notselected = 2131624303;
        public static final int login_btn_box_selected = 2131624304;
        public static final int private_ic_phone = 2131624347;
        public static final int private_ic_sd = 2131624348;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Login_means_consent_to_the_Love_Energy_Cloud = 2131820578;
        public static final int User_Privacy_Policy = 2131820591;
        public static final int User_Privacy_Policy_ = 2131820592;
        public static final int User_Service_Protocol = 2131820593;
        public static final int User_Service_Protocol_and_Privacy_Policy = 2131820594;
        public static final int User_Service_Protocol_and_Privacy_Policy_ = 2131820595;
        public static final int accept = 2131820626;
        public static final int agree = 2131820634;
        public static final int agree_ = 2131820635;
        public static final int agree_and_let_us_to_server = 2131820636;
        public static final int all_content = 2131820650;
        public static final int and = 2131820653;
        public static final int check_agin = 2131820810;
        public static final int disAgree = 2131820897;
        public static final int disagree = 2131820898;
        public static final int disagree_ = 2131820899;
        public static final int disagree_we_no_server = 2131820900;
        public static final int exit_app = 2131820912;
        public static final int hint_read_fully_understand = 2131821014;
        public static final int it_is_recommended_that_you_review_and_agree = 2131821083;
        public static final int location_permission_hint = 2131821093;
        public static final int login_private_content = 2131821107;
        public static final int login_private_content2 = 2131821108;
        public static final int login_private_content3 = 2131821109;
        public static final int mob_phone_location_permission = 2131821116;
        public static final int my_app_name = 2131821172;
        public static final int permission_hint = 2131821237;
        public static final int please_read_privacy_content = 2131821255;
        public static final int please_select_privacy_content = 2131821257;
        public static final int privacyAgree = 2131821259;
        //隐私协议
        public static final int privacy_policy = 2131821261;
        public static final int registerFail2 = 2131821296;
        public static final int reject = 2131821299;
        public static final int still_disagree = 2131821422;
        public static final int storage_permission = 2131821425;
        public static final int storage_permission_hint = 2131821426;
        public static final int thanks_for_your_trust = 2131821456;
        public static final int third_party_mob = 2131821462;
        public static final int third_party_protocol = 2131821463;
        public static final int third_paty_umeng = 2131821464;
        public static final int view_agreement = 2131821520;
        public static final int wei_will_fully_respect_privacy = 2131821542;
        public static final int welcome_ = 2131821558;
        public static final int welcome_app = 2131821559;
        public static final int you_can_read_carefully_again = 2131821656;

        private string() {
        }
    }

    public static final class style {
        public static final int App_ButtonNew = 2131886093;
        public static final int Translucent = 2131886682;

        private style() {
        }
    }
}
