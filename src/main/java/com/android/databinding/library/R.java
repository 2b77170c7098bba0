package com.android.databinding.library;

public final class R {
    private R() {

    }

    public static final class attr {
        private attr() {

        }

        public static final int font = 2130903270;

        public static final int fontProviderAuthority = 2130903272;

        public static final int fontProviderCerts = 2130903273;

        public static final int fontProviderFetchStrategy = 2130903274;

        public static final int fontProviderFetchTimeout = 2130903275;

        public static final int fontProviderPackage = 2130903276;

        public static final int fontProviderQuery = 2130903277;

        public static final int fontStyle = 2130903278;

        public static final int fontWeight = 2130903280;
    }

    public static final class bool {
        private bool() {

        }

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color() {

        }

        public static final int notification_action_color_filter = 2131034520;

        public static final int notification_icon_bg_color = 2131034521;

        public static final int ripple_material_light = 2131034533;

        public static final int secondary_text_default_material_light = 2131034535;
    }

    public static final class dimen {
        private dimen() {

        }

        public static final int compat_button_inset_horizontal_material = 2131099751;

        public static final int compat_button_inset_vertical_material = 2131099752;

        public static final int compat_button_padding_horizontal_material = 2131099753;

        public static final int compat_button_padding_vertical_material = 2131099754;

        public static final int compat_control_corner_material = 2131099755;

        public static final int notification_action_icon_size = 2131099876;

        public static final int notification_action_text_size = 2131099877;

        public static final int notification_big_circle_margin = 2131099878;

        public static final int notification_content_margin_start = 2131099879;

        public static final int notification_large_icon_height = 2131099880;

        public static final int notification_large_icon_width = 2131099881;

        public static final int notification_main_column_padding_top = 2131099882;

        public static final int notification_media_narrow_margin = 2131099883;

        public static final int notification_right_icon_size = 2131099884;

        public static final int notification_right_side_padding_top = 2131099885;

        public static final int notification_small_icon_background_padding = 2131099886;

        public static final int notification_small_icon_size_as_large = 2131099887;

        public static final int notification_subtext_size = 2131099888;

        public static final int notification_top_pad = 2131099889;

        public static final int notification_top_pad_large_text = 2131099890;
    }

    public static final class drawable {
        private drawable() {

        }

        public static final int notification_action_background = 2131165390;

        public static final int notification_bg = 2131165391;

        public static final int notification_bg_low = 2131165392;

        public static final int notification_bg_low_normal = 2131165393;

        public static final int notification_bg_low_pressed = 2131165394;

        public static final int notification_bg_normal = 2131165395;

        public static final int notification_bg_normal_pressed = 2131165396;

        public static final int notification_icon_background = 2131165397;

        public static final int notification_template_icon_bg = 2131165398;

        public static final int notification_template_icon_low_bg = 2131165399;

        public static final int notification_tile_bg = 2131165400;

        public static final int notify_panel_notification_icon_bg = 2131165401;
    }

    public static final class id {
        private id() {

        }

        public static final int action_container = 2131230736;

        public static final int action_divider = 2131230738;

        public static final int action_image = 2131230739;

        public static final int action_text = 2131230745;

        public static final int actions = 2131230746;

        public static final int async = 2131230755;

        public static final int blocking = 2131230767;

        public static final int chronometer = 2131230798;

        public static final int dataBinding = 2131230823;

        public static final int forever = 2131230864;

        public static final int icon = 2131230873;

        public static final int icon_group = 2131230875;

        public static final int info = 2131230882;

        public static final int italic = 2131230884;

        public static final int line1 = 2131230893;

        public static final int line3 = 2131230894;

        public static final int normal = 2131230926;

        public static final int notification_background = 2131230927;

        public static final int notification_main_column = 2131230928;

        public static final int notification_main_column_container = 2131230929;

        public static final int right_icon = 2131230964;

        public static final int right_side = 2131230965;

        public static final int text = 2131231025;

        public static final int text2 = 2131231026;

        public static final int time = 2131231038;

        public static final int title = 2131231041;
    }

    public static final class integer {
        private integer() {

        }

        public static final int status_bar_notification_info_maxnum = 2131296272;
    }

    public static final class layout {
        private layout() {

        }

        public static final int notification_action = 2131427413;

        public static final int notification_action_tombstone = 2131427414;

        public static final int notification_template_custom_big = 2131427423;

        public static final int notification_template_icon_group = 2131427424;

        public static final int notification_template_part_chronometer = 2131427428;

        public static final int notification_template_part_time = 2131427429;
    }

    public static final class string {
        private string() {

        }

        public static final int status_bar_notification_info_overflow = 2131624257;
    }

    public static final class style {
        private style() {

        }

        public static final int TextAppearance_Compat_Notification = 2131689776;

        public static final int TextAppearance_Compat_Notification_Info = 2131689777;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131689779;

        public static final int TextAppearance_Compat_Notification_Time = 2131689782;

        public static final int TextAppearance_Compat_Notification_Title = 2131689784;

        public static final int Widget_Compat_NotificationActionContainer = 2131689961;

        public static final int Widget_Compat_NotificationActionText = 2131689962;
    }

    public static final class styleable {
        private styleable() {

        }

        public static final int[] FontFamily = {
                2130903272, 
                2130903273, 
                2130903274, 
                2130903275, 
                2130903276, 
                2130903277
        };

        public static final int[] FontFamilyFont = {
                16844082, 
                16844083, 
                16844095, 
                16844143, 
                16844144, 
                2130903270, 
                2130903278, 
                2130903279, 
                2130903280, 
                2130903531
        };

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamilyFont_fontStyle = 6;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
