package com.garleza.umshare;

public final class R {

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2130838148;
        public static final int umeng_socialize_btn_bg = 2130838149;
        public static final int umeng_socialize_copy = 2130838150;
        public static final int umeng_socialize_copyurl = 2130838151;
        public static final int umeng_socialize_delete = 2130838152;
        public static final int umeng_socialize_edit_bg = 2130838153;
        public static final int umeng_socialize_fav = 2130838154;
        public static final int umeng_socialize_menu_default = 2130838155;
        public static final int umeng_socialize_more = 2130838156;
        public static final int umeng_socialize_qq = 2130838157;
        public static final int umeng_socialize_qzone = 2130838158;
        public static final int umeng_socialize_share_music = 2130838159;
        public static final int umeng_socialize_share_video = 2130838160;
        public static final int umeng_socialize_share_web = 2130838161;
        public static final int umeng_socialize_wechat = 2130838162;
        public static final int umeng_socialize_wxcircle = 2130838163;
    }

    public static final class id {
        public static final int progress_bar_parent = 2131822215;
        public static final int root = 2131821431;
        public static final int socialize_image_view = 2131821872;
        public static final int socialize_text_view = 2131821873;
        public static final int umeng_back = 2131822210;
        public static final int umeng_del = 2131822223;
        public static final int umeng_image_edge = 2131822220;
        public static final int umeng_share_btn = 2131822211;
        public static final int umeng_share_icon = 2131822221;
        public static final int umeng_socialize_follow = 2131822212;
        public static final int umeng_socialize_follow_check = 2131822213;
        public static final int umeng_socialize_share_bottom_area = 2131822219;
        public static final int umeng_socialize_share_edittext = 2131822217;
        public static final int umeng_socialize_share_titlebar = 2131822216;
        public static final int umeng_socialize_share_word_num = 2131822218;
        public static final int umeng_socialize_titlebar = 2131822208;
        public static final int umeng_title = 2131822209;
        public static final int umeng_web_title = 2131822222;
        public static final int webView = 2131822214;
    }

    public static final class string {
        public static final int app_name = 2131362219;
        public static final int umeng_socialize_sharetodouban = 2131362546;
        public static final int umeng_socialize_sharetolinkin = 2131362547;
        public static final int umeng_socialize_sharetorenren = 2131362548;
        public static final int umeng_socialize_sharetosina = 2131362549;
        public static final int umeng_socialize_sharetotencent = 2131362550;
        public static final int umeng_socialize_sharetotwitter = 2131362551;
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2130969138;
        public static final int umeng_socialize_oauth_dialog = 2130969356;
        public static final int umeng_socialize_share = 2130969357;
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131493263;
        public static final int umeng_socialize_popup_dialog = 2131493492;
    }
}
