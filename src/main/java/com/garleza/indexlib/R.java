package com.garleza.indexlib;

public final class R {
    public static final class drawable {
        public static final int notification_action_background = 0x7f0201de;
        public static final int notification_bg = 0x7f0201df;
        public static final int notification_bg_low = 0x7f0201e0;
        public static final int notification_bg_low_normal = 0x7f0201e1;
        public static final int notification_bg_low_pressed = 0x7f0201e2;
        public static final int notification_bg_normal = 0x7f0201e3;
        public static final int notification_bg_normal_pressed = 0x7f0201e4;
        public static final int notification_icon_background = 0x7f0201e5;
        public static final int notification_template_icon_bg = 0x7f0202a2;
        public static final int notification_template_icon_low_bg = 0x7f0202a3;
        public static final int notification_tile_bg = 0x7f0201e6;
        public static final int notify_panel_notification_icon_bg = 0x7f0201e7;
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f0f0000;
        public static final int notification_icon_bg_color = 0x7f0f009f;
        public static final int ripple_material_light = 0x7f0f00b4;
        public static final int secondary_text_default_material_light = 0x7f0f00bc;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f0d0000;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0e0011;
    }

    public static final class layout {
        public static final int notification_action = 0x7f040204;
        public static final int notification_action_tombstone = 0x7f040205;
        public static final int notification_template_custom_big = 0x7f04020c;
        public static final int notification_template_icon_group = 0x7f04020d;
        public static final int notification_template_part_chronometer = 0x7f040211;
        public static final int notification_template_part_time = 0x7f040212;
    }

    public static final class id {
        public static final int action_container = 0x7f1104fb;
        public static final int action_divider = 0x7f110500;
        public static final int action_image = 0x7f1104fc;
        public static final int action_text = 0x7f1104fd;
        public static final int actions = 0x7f110506;
        public static final int async = 0x7f11007d;
        public static final int blocking = 0x7f11007e;
        public static final int chronometer = 0x7f11032f;
        public static final int forever = 0x7f11007f;
        public static final int icon = 0x7f1100b5;
        public static final int icon_group = 0x7f110507;
        public static final int info = 0x7f110504;
        public static final int italic = 0x7f110080;
        public static final int item_touch_helper_previous_elevation = 0x7f11000d;
        public static final int line1 = 0x7f11000e;
        public static final int line3 = 0x7f11000f;
        public static final int normal = 0x7f11003d;
        public static final int notification_background = 0x7f110505;
        public static final int notification_main_column = 0x7f110502;
        public static final int notification_main_column_container = 0x7f110501;
        public static final int right_icon = 0x7f110508;
        public static final int right_side = 0x7f110503;
        public static final int text = 0x7f110028;
        public static final int text2 = 0x7f110029;
        public static final int time = 0x7f110338;
        public static final int title = 0x7f11002d;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f0b007b;
        public static final int compat_button_inset_vertical_material = 0x7f0b007c;
        public static final int compat_button_padding_horizontal_material = 0x7f0b007d;
        public static final int compat_button_padding_vertical_material = 0x7f0b007e;
        public static final int compat_control_corner_material = 0x7f0b007f;
        public static final int fastscroll_default_thickness = 0x7f0b00bd;
        public static final int fastscroll_margin = 0x7f0b00be;
        public static final int fastscroll_minimum_range = 0x7f0b00bf;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0b00cc;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0b00cd;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0b00ce;
        public static final int notification_action_icon_size = 0x7f0b012e;
        public static final int notification_action_text_size = 0x7f0b012f;
        public static final int notification_big_circle_margin = 0x7f0b0130;
        public static final int notification_content_margin_start = 0x7f0b0026;
        public static final int notification_large_icon_height = 0x7f0b0131;
        public static final int notification_large_icon_width = 0x7f0b0132;
        public static final int notification_main_column_padding_top = 0x7f0b0027;
        public static final int notification_media_narrow_margin = 0x7f0b0028;
        public static final int notification_right_icon_size = 0x7f0b0133;
        public static final int notification_right_side_padding_top = 0x7f0b0022;
        public static final int notification_small_icon_background_padding = 0x7f0b0134;
        public static final int notification_small_icon_size_as_large = 0x7f0b0135;
        public static final int notification_subtext_size = 0x7f0b0136;
        public static final int notification_top_pad = 0x7f0b0137;
        public static final int notification_top_pad_large_text = 0x7f0b0138;
    }

    public static final class attr {
        public static final int fastScrollEnabled = 0x7f010239;
        public static final int fastScrollHorizontalThumbDrawable = 0x7f01023c;
        public static final int fastScrollHorizontalTrackDrawable = 0x7f01023d;
        public static final int fastScrollVerticalThumbDrawable = 0x7f01023a;
        public static final int fastScrollVerticalTrackDrawable = 0x7f01023b;
        public static final int font = 0x7f0101d5;
        public static final int fontProviderAuthority = 0x7f0101ce;
        public static final int fontProviderCerts = 0x7f0101d1;
        public static final int fontProviderFetchStrategy = 0x7f0101d2;
        public static final int fontProviderFetchTimeout = 0x7f0101d3;
        public static final int fontProviderPackage = 0x7f0101cf;
        public static final int fontProviderQuery = 0x7f0101d0;
        public static final int fontStyle = 0x7f0101d4;
        public static final int fontWeight = 0x7f0101d6;
        public static final int indexBarPressBackground = 0x7f0101da;
        public static final int indexBarTextSize = 0x7f01000e;
        public static final int layoutManager = 0x7f010235;
        public static final int reverseLayout = 0x7f010237;
        public static final int sideBarBackgroundColor = 0x7f010262;
        public static final int sideBarFocusBackgroundColor = 0x7f010260;
        public static final int sideBarFocusTextColor = 0x7f01025f;
        public static final int sideBarTextColor = 0x7f01025e;
        public static final int sideBarTextSize = 0x7f010261;
        public static final int sideBarTextSpace = 0x7f010263;
        public static final int sideBarWidth = 0x7f010264;
        public static final int spanCount = 0x7f010236;
        public static final int stackFromEnd = 0x7f010238;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f0a001c;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f0c0081;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0c0082;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0c014d;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0c0085;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0c0087;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0c008d;
        public static final int Widget_Compat_NotificationActionText = 0x7f0c008e;
    }

    public static final class styleable {
        public static final int[] FontFamily = {
                0x7f0101ce, 0x7f0101cf, 0x7f0101d0, 0x7f0101d1,
                0x7f0101d2, 0x7f0101d3
        };
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000003;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000004;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000005;
        public static final int FontFamily_fontProviderPackage = 0x00000001;
        public static final int FontFamily_fontProviderQuery = 0x00000002;
        public static final int[] FontFamilyFont = {
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
                0x01010570, 0x7f0101d4, 0x7f0101d5, 0x7f0101d6,
                0x7f0101d7, 0x7f0101d8
        };
        public static final int FontFamilyFont_font = 0x00000006;
        public static final int FontFamilyFont_fontStyle = 0x00000005;
        public static final int FontFamilyFont_fontWeight = 0x00000007;
        public static final int[] IndexBar = {
                0x7f01000e, 0x7f0101da
        };
        public static final int IndexBar_indexBarPressBackground = 0x00000001;
        public static final int IndexBar_indexBarTextSize = 0x00000000;
        public static final int[] RecyclerView = {
                android.R.attr.orientation, android.R.attr.descendantFocusability, 0x7f010235, 0x7f010236,
                0x7f010237, 0x7f010238, 0x7f010239, 0x7f01023a,
                0x7f01023b, 0x7f01023c, 0x7f01023d
        };
        public static final int RecyclerView_android_descendantFocusability = 0x00000001;
        public static final int RecyclerView_android_orientation = 0x00000000;
        public static final int RecyclerView_fastScrollEnabled = 0x00000006;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000009;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x0000000a;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000007;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000008;
        public static final int RecyclerView_layoutManager = 0x00000002;
        public static final int RecyclerView_reverseLayout = 0x00000004;
        public static final int RecyclerView_spanCount = 0x00000003;
        public static final int RecyclerView_stackFromEnd = 0x00000005;
        public static final int[] SideBar = {
                0x7f01025e, 0x7f01025f, 0x7f010260, 0x7f010261,
                0x7f010262, 0x7f010263, 0x7f010264
        };
        public static final int SideBar_sideBarBackgroundColor = 0x00000004;
        public static final int SideBar_sideBarFocusBackgroundColor = 0x00000002;
        public static final int SideBar_sideBarFocusTextColor = 0x00000001;
        public static final int SideBar_sideBarTextColor = 0x00000000;
        public static final int SideBar_sideBarTextSize = 0x00000003;
        public static final int SideBar_sideBarTextSpace = 0x00000005;
        public static final int SideBar_sideBarWidth = 0x00000006;
    }
}
