package cn.veltanix.mobile.key.sdk;

public final class R {
    public static final class style {
        public static final int trust_alert_dialog = 0x7f0d020d;
        public static final int trust_keyboard_anim = 0x7f0d020e;
    }

    public static final class string {
        public static final int app_name = 0x7f0900a3;
    }

    public static final class raw {
        public static final int keep = 0x7f080002;
    }

    public static final class layout {
        public static final int custom_key_enter = 0x7f040080;//密码键盘布局
        public static final int custom_key_enter_textview = 0x7f040081;
        public static final int custom_key_print = 0x7f040082;
        public static final int custom_key_request_waitingdialog = 0x7f040083;
        public static final int trust_activity_sign = 0x7f0401b4;
    }

    public static final class id {
        public static final int custom_key_textView_pwd1 = 0x7f100237;
        public static final int custom_key_textView_pwd2 = 0x7f100238;
        public static final int custom_key_textView_pwd3 = 0x7f100239;
        public static final int custom_key_textView_pwd4 = 0x7f10023a;
        public static final int custom_key_textView_pwd5 = 0x7f10023b;
        public static final int custom_key_textView_pwd6 = 0x7f10023c;
        public static final int dialog_progress_circle1 = 0x7f100246;
        public static final int dialog_progress_circle2 = 0x7f100247;
        public static final int dialog_progress_circle3 = 0x7f100248;
        public static final int dialog_progress_msg = 0x7f100249;
        public static final int key_enter_btn_forget = 0x7f100226;
        public static final int key_enter_btn_num0 = 0x7f100231;
        public static final int key_enter_btn_num1 = 0x7f100227;
        public static final int key_enter_btn_num10 = 0x7f100232;
        public static final int key_enter_btn_num11 = 0x7f100230;
        public static final int key_enter_btn_num2 = 0x7f100228;
        public static final int key_enter_btn_num3 = 0x7f100229;
        public static final int key_enter_btn_num4 = 0x7f10022a;
        public static final int key_enter_btn_num5 = 0x7f10022b;
        public static final int key_enter_btn_num6 = 0x7f10022c;
        public static final int key_enter_btn_num7 = 0x7f10022d;
        public static final int key_enter_btn_num8 = 0x7f10022e;
        public static final int key_enter_btn_num9 = 0x7f10022f;
        public static final int key_enter_imageView_close = 0x7f100236;
        public static final int key_enter_layout_keyboard = 0x7f100223;
        public static final int key_enter_layout_title = 0x7f100234;
        public static final int key_enter_textView_showInfo = 0x7f100224;
        public static final int key_enter_textView_tipMsg = 0x7f100225;
        public static final int key_enter_textView_title = 0x7f100235;
        public static final int key_enter_webView_showInfo = 0x7f100233;
        public static final int key_print_btn_cancel = 0x7f100240;
        public static final int key_print_btn_enterPwd = 0x7f100241;
        public static final int key_print_imageView_close = 0x7f100245;
        public static final int key_print_layout_keyboard = 0x7f10023d;
        public static final int key_print_layout_title = 0x7f100243;
        public static final int key_print_textView_title = 0x7f100244;
        public static final int key_print_txtView_showInfo = 0x7f10023e;
        public static final int key_print_txtView_tipMsg = 0x7f10023f;
        public static final int key_print_webView_showInfo = 0x7f100242;
    }

    public static final class drawable {
        public static final int custom_key_enter_icon_print = 0x7f020130;
        public static final int custom_key_icon_back = 0x7f020131;  //返回叉图标
        public static final int custom_key_icon_close = 0x7f020132; // 关闭叉图标
        public static final int shape_key_enter_btn_bg = 0x7f020418;
        public static final int shape_key_enter_textview_bg = 0x7f020419;
        public static final int shape_key_progress_dialog_bg = 0x7f02041a;
        public static final int shape_key_progress_dialog_circle = 0x7f02041b;
        public static final int yw_1222_0335 = 0x7f02059b;
    }

    public static final class color {
        public static final int trust_color_btnBg = 0x7f0f0116;
        public static final int trust_color_gray = 0x7f0f0117;
        public static final int trust_color_keyboard_bg = 0x7f0f0118;
        public static final int trust_color_showMsg = 0x7f0f0119;
        public static final int trust_color_tipMsg = 0x7f0f011a;
        public static final int trust_color_white = 0x7f0f011b;
        public static final int trust_color_window_translucent = 0x7f0f011c;
    }

    public static final class animator {
        public static final int key_print_pwdenter_in = 0x7f060000;
        public static final int key_print_pwdenter_out = 0x7f060001;
        public static final int key_request_waiting_growndisappear = 0x7f060002;
    }

}
