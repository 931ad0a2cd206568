package com.zw.paytest;

/** AUTO-GENERATED FILE.  DO NOT MODIFY. */
public final class R {
    public static final class anim {
        /**  @add 基础动画:imagivew展示的进入动画 <br/>*/
        public static final int base_anim_imageview_show=0x7f040002;
        public static final int umeng_fb_audio_play_anim=0x7f040014;
        public static final int umeng_fb_dialog_enter_anim=0x7f040015;
        public static final int umeng_fb_dialog_exit_anim=0x7f040016;
        public static final int umeng_socialize_fade_in=0x7f040017;
        public static final int umeng_socialize_fade_out=0x7f040018;
        public static final int umeng_socialize_shareboard_animation_in=0x7f040019;
        public static final int umeng_socialize_shareboard_animation_out=0x7f04001a;
        /**  @add 分享板块:底部拉起动画 <br/>*/
        public static final int umeng_socialize_slide_in_from_bottom=0x7f04001b;
        /**  @add 分享板块:底部放下动画 <br/>*/
        public static final int umeng_socialize_slide_out_from_bottom=0x7f04001c;
    }

    public static final class array {
        public static final int umeng_fb_contact_key_array=0x7f0c0001;
        public static final int umeng_fb_contact_type_array=0x7f0c0000;
    }

    public static final class attr {
        public static final int civ_border_color=0x7f010009;
        public static final int civ_border_overlay=0x7f01000a;
        public static final int civ_border_width=0x7f010008;
        public static final int civ_conner_radius=0x7f01000c;
        public static final int civ_fill_color=0x7f01000b;
        /**  @add 自定义按钮组件 <br/>*/
        public static final int color=0x7f010007;
        public static final int layoutManager=0x7f01000d;
        public static final int reverseLayout=0x7f01000f;
        public static final int spanCount=0x7f01000e;
        public static final int stackFromEnd=0x7f010010;
        public static final int titleBarBg=0x7f010005;
        public static final int titleBarBtnLeft=0x7f010002;
        public static final int titleBarBtnRight=0x7f010003;
        public static final int titleBarBtnRightBackup=0x7f010004;
        /**  @add 主界面标题 <br/>*/
        public static final int titleBarTitleText=0x7f010000;
        /** color 主界面字体颜色 <br/>*/
        public static final int titleBarTitleTextColor=0x7f010001;
        /** color 按钮点击的颜色 <br/>*/
        public static final int titleButtonColor=0x7f010006;
    }

    public static final class bool {
        /** 日志输出文件开关 <br/>*/
        public static final int log_file_switcher=0x7f080002;
        /** 日志输出分享开关 <br/>*/
        public static final int log_share_switcher=0x7f080003;
        /** 日志输出展示开关 <br/>*/
        public static final int log_show_switcher=0x7f080001;
        /** 日志输出总开关 <br/>*/
        public static final int log_switcher=0x7f080000;
    }

    public static final class color {
        /** 主界面全局背景色 <br/>*/
        public static final int background=0x7f070001;
        public static final int background_line=0x7f07001c;
        public static final int background_text_1=0x7f070009;
        public static final int background_text_2=0x7f07000a;
        public static final int background_text_3=0x7f07000b;
        public static final int background_text_4=0x7f07000c;
        public static final int background_text_5=0x7f07000d;
        public static final int background_text_6=0x7f07000e;
        public static final int black=0x7f070060;
        public static final int blue=0x7f070061;
        /**  @add 按钮样式1的背景颜色Disable <br/>*/
        public static final int button_1_background_disable=0x7f070023;
        /** @add 按钮样式1的背景颜色 <br/>*/
        public static final int button_1_background_normal=0x7f07001f;
        /** @add 按钮样式1的背景颜色Press <br/>*/
        public static final int button_1_background_press=0x7f070021;
        /**  @add 按钮样式1的轮廓颜色 <br/>*/
        public static final int button_1_outline=0x7f070025;
        /** @add 按钮样式1的替换字体颜色 <br/>*/
        public static final int button_1_text=0x7f070095;
        /**  @add 按钮样式1的字体颜色Disable <br/>*/
        public static final int button_1_text_disable=0x7f070024;
        /**  @add 按钮样式1的字体颜色 <br/>*/
        public static final int button_1_text_normal=0x7f070020;
        /** @add 按钮样式1的字体颜色Press <br/>*/
        public static final int button_1_text_press=0x7f070022;
        /** @add 按钮样式2的背景颜色Disable <br/>*/
        public static final int button_2_background_disable=0x7f07002a;
        /**  @add 按钮样式2的背景颜色 <br/>*/
        public static final int button_2_background_normal=0x7f070026;
        /**  @add 按钮样式2的背景颜色Press <br/>*/
        public static final int button_2_background_press=0x7f070028;
        /**  @add 按钮样式2的轮廓颜色 <br/>*/
        public static final int button_2_outline=0x7f07002c;
        /** @add 按钮样式2的替换字体颜色 <br/>*/
        public static final int button_2_text=0x7f070096;
        /** @add 按钮样式2的字体颜色Disable <br/>*/
        public static final int button_2_text_disable=0x7f07002b;
        /** @add 按钮样式2的字体颜色 <br/>*/
        public static final int button_2_text_normal=0x7f070027;
        /** @add 按钮样式2的字体颜色Press <br/>*/
        public static final int button_2_text_press=0x7f070029;
        /** @add 按钮样式3的背景颜色Disable <br/>*/
        public static final int button_3_background_disable=0x7f070031;
        /**  @add 按钮样式3的背景颜色 <br/>*/
        public static final int button_3_background_normal=0x7f07002d;
        /** @add 按钮样式3的背景颜色Press <br/>*/
        public static final int button_3_background_press=0x7f07002f;
        /**  @add 按钮样式3的轮廓颜色 <br/>*/
        public static final int button_3_outline=0x7f070033;
        /** @add 按钮样式3的替换字体颜色 <br/>*/
        public static final int button_3_text=0x7f070097;
        /**  @add 按钮样式3的字体颜色Disable <br/>*/
        public static final int button_3_text_disable=0x7f070032;
        /**  @add 按钮样式3的字体颜色 <br/>*/
        public static final int button_3_text_normal=0x7f07002e;
        /** @add 按钮样式3的字体颜色Press <br/>*/
        public static final int button_3_text_press=0x7f070030;
        /**  @add 按钮样式4的背景颜色Disable <br/>*/
        public static final int button_4_background_disable=0x7f070038;
        /**  @add 按钮样式4的背景颜色 <br/>*/
        public static final int button_4_background_normal=0x7f070034;
        /**  @add 按钮样式4的背景颜色Press <br/>*/
        public static final int button_4_background_press=0x7f070036;
        /** @add 按钮样式4的轮廓颜色 <br/>*/
        public static final int button_4_outline=0x7f07003a;
        /**  @add 按钮样式4的替换字体颜色 <br/>*/
        public static final int button_4_text=0x7f070098;
        /**  @add 按钮样式4的字体颜色Disable <br/>*/
        public static final int button_4_text_disable=0x7f070039;
        /** @add 按钮样式4的字体颜色 <br/>*/
        public static final int button_4_text_normal=0x7f070035;
        /**  @add 按钮样式4的字体颜色Press <br/>*/
        public static final int button_4_text_press=0x7f070037;
        public static final int button_click_background_disable=0x7f070044;
        public static final int button_click_background_normal=0x7f070042;
        public static final int button_click_background_press=0x7f070043;
        public static final int button_click_outline=0x7f070045;
        /**  @add 按钮样式警告的背景颜色Disable <br/>*/
        public static final int button_warning_background_disable=0x7f07003f;
        /**  @add 按钮样式警告的背景颜色 <br/>*/
        public static final int button_warning_background_normal=0x7f07003b;
        /** @add 按钮样式警告的背景颜色Press <br/>*/
        public static final int button_warning_background_press=0x7f07003d;
        /**  @add 按钮样式警告的轮廓颜色 <br/>*/
        public static final int button_warning_outline=0x7f070041;
        /** @add 按钮样式警告的替换字体颜色 <br/>*/
        public static final int button_warning_text=0x7f070099;
        /** @add 按钮样式警告的字体颜色Disable <br/>*/
        public static final int button_warning_text_disable=0x7f070040;
        /** @add 按钮样式警告的字体颜色 <br/>*/
        public static final int button_warning_text_normal=0x7f07003c;
        /** @add 按钮样式警告的字体颜色Press <br/>*/
        public static final int button_warning_text_press=0x7f07003e;
        public static final int darkgrey=0x7f070063;
        public static final int grey=0x7f070062;
        /** @add 主界面图标按钮1 <br/>*/
        public static final int image_button_1=0x7f070046;
        /** @add 主界面图标按钮2 <br/>*/
        public static final int image_button_2=0x7f070047;
        /** @add 主界面图标按钮3 <br/>*/
        public static final int image_button_3=0x7f070048;
        /** @add 主界面图标按钮4 <br/>*/
        public static final int image_button_4=0x7f070049;
        public static final int lightgrey=0x7f070065;
        public static final int lightransparent=0x7f070067;
        public static final int main=0x7f070000;
        public static final int main_text_1=0x7f070005;
        public static final int main_text_2=0x7f070006;
        public static final int main_text_3=0x7f070007;
        public static final int main_text_6=0x7f070008;
        /**  @add 模块1背景色 <br/>*/
        public static final int module_1=0x7f070002;
        /**  @add 模块1边线色() <br/>*/
        public static final int module_1_line=0x7f07001d;
        /**  @add 模块1选中背景色 <br/>*/
        public static final int module_1_press=0x7f07004a;
        public static final int module_1_text_1=0x7f07000f;
        public static final int module_1_text_2=0x7f070010;
        public static final int module_1_text_3=0x7f070011;
        public static final int module_1_text_4=0x7f070012;
        public static final int module_1_text_5=0x7f070013;
        public static final int module_1_text_6=0x7f070014;
        /** @add 模块2背景色 <br/>*/
        public static final int module_2=0x7f070003;
        /** @add 模块2边线色() <br/>*/
        public static final int module_2_line=0x7f07001e;
        /** @add 模块2选中背景色 <br/>*/
        public static final int module_2_press=0x7f07004b;
        public static final int module_2_text_1=0x7f070015;
        public static final int module_2_text_2=0x7f070016;
        public static final int module_2_text_3=0x7f070017;
        public static final int module_2_text_4=0x7f070018;
        public static final int module_2_text_5=0x7f070019;
        public static final int module_2_text_6=0x7f07001a;
        public static final int navpage=0x7f070069;
        public static final int semitransparent=0x7f070066;
        /**  @add 底标(标签栏)文本 <br/>*/
        public static final int tab_text=0x7f07009d;
        /** @add 底标(标签栏)激活文本 <br/>*/
        public static final int tab_text_1=0x7f07009e;
        /**  @add Toast提示色()(警告色) <br/>*/
        public static final int toasterro=0x7f070064;
        public static final int transparent=0x7f070068;
        public static final int umeng_fb_audo_dialog_bg=0x7f070051;
        public static final int umeng_fb_gray=0x7f07004d;
        public static final int umeng_fb_lightblue=0x7f07004c;
        public static final int umeng_fb_line=0x7f07004e;
        public static final int umeng_fb_secondary_text_light=0x7f07004f;
        public static final int umeng_fb_white=0x7f070050;
        public static final int umeng_socialize_color_group=0x7f070053;
        public static final int umeng_socialize_comments_bg=0x7f070052;
        public static final int umeng_socialize_divider=0x7f070056;
        public static final int umeng_socialize_edit_bg=0x7f07005d;
        public static final int umeng_socialize_grid_divider_line=0x7f07005e;
        public static final int umeng_socialize_list_item_bgcolor=0x7f070055;
        public static final int umeng_socialize_list_item_textcolor=0x7f070054;
        public static final int umeng_socialize_text_friends_list=0x7f070059;
        public static final int umeng_socialize_text_share_content=0x7f07005a;
        public static final int umeng_socialize_text_time=0x7f070057;
        public static final int umeng_socialize_text_title=0x7f070058;
        public static final int umeng_socialize_text_ucenter=0x7f07005c;
        public static final int umeng_socialize_ucenter_bg=0x7f07005b;
        public static final int warning=0x7f070004;
        public static final int warning_text_1=0x7f07001b;
        public static final int white=0x7f07005f;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a000a;
        public static final int activity_vertical_margin=0x7f0a000b;
        public static final int alphabet_size=0x7f0a0013;
        /** @add 按钮圆角 <br/>*/
        public static final int button_corner_radius=0x7f0a0000;
        /**  @add 按钮轮廓宽度 <br/>*/
        public static final int button_outline_width=0x7f0a0001;
        /**  @add 留白距离1,2,3,4(边距) <br/>*/
        public static final int view_padding_1=0x7f0a0002;
        /**  @add 留白距离1,2,3,4(边距) <br/>*/
        public static final int view_padding_2=0x7f0a0003;
        /**  @add 留白距离1,2,3,4(边距) <br/>*/
        public static final int view_padding_3=0x7f0a0004;
        /**  @add 留白距离1,2,3,4(边距) <br/>*/
        public static final int view_padding_4=0x7f0a0005;
        /**  @add 分割线高度 <br/>*/
        public static final int line_height=0x7f0a0006;
        public static final int view_menu_height=0x7f0a0008;
        /**  @add 标题栏高度 <br/>*/
        public static final int view_title_height=0x7f0a0007;
        public static final int view_tab_height=0x7f0a0009;
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0a0016;
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f0a0017;
        public static final int item_touch_helper_swipe_escape_velocity=0x7f0a0018;
        public static final int umeng_fb_item_content_size=0x7f0a000d;
        public static final int umeng_fb_item_height=0x7f0a000c;
        public static final int umeng_fb_item_line_height=0x7f0a000f;
        public static final int umeng_fb_item_time_size=0x7f0a000e;
        public static final int umeng_fb_record_btn_text_size=0x7f0a0011;
        public static final int umeng_fb_spinner_padding_left=0x7f0a0010;
        public static final int umeng_socialize_pad_window_height=0x7f0a0014;
        public static final int umeng_socialize_pad_window_width=0x7f0a0015;
        public static final int unmeng_fb_item_title=0x7f0a0012;
    }

    public static final class drawable {
        public static final int activity_content_title_bg=0x7f020000;
        /** @add 切换预览背景 <br/>*/
        public static final int activity_viewpager_imagepreviewindex_bg=0x7f020001;
        /** @add 底标字体颜色 <br/>*/
        public static final int base_color_tab_text=0x7f020002;
        /** @add 底标边线 <br/>*/
        public static final int base_tab_line=0x7f020003;
        /** @add 按钮样式 <br/>*/
        public static final int button_1_bg=0x7f020004;
        /** @add 按钮样式 <br/>*/
        public static final int button_2_bg=0x7f020005;
        /** @add 按钮样式 <br/>*/
        public static final int button_3_bg=0x7f020006;
        /** @add 按钮样式 <br/>*/
        public static final int button_4_bg=0x7f020007;
        /** @add 返回键正常态 <br/>*/
        public static final int button_back_normal=0x7f020008;
        /** @add 返回键正常态 <br/>*/
        public static final int button_back_normal_1=0x7f020009;
        /** @add 返回键按下态 <br/>*/
        public static final int button_back_pressed=0x7f02000a;
        /** @add 返回键按下态 <br/>*/
        public static final int button_back_pressed_1=0x7f02000b;
        /**  @add 按钮样式 <br/>*/
        public static final int button_click_bg=0x7f02000c;
        /** @add 关闭按钮正常态 <br/>*/
        public static final int button_close_normal=0x7f02000d;
        /**  @add 关闭按钮正常态 <br/>*/
        public static final int button_close_normal_1=0x7f02000e;
        /**  @add 关闭按钮按下态 <br/>*/
        public static final int button_close_pressed=0x7f02000f;
        /**  @add 关闭按钮按下态 <br/>*/
        public static final int button_close_pressed_1=0x7f020010;
        /**  @add 按钮图标 <br/>*/
        public static final int button_demo=0x7f020011;
        /**  @add 设置键正常态 <br/>*/
        public static final int button_setting_normal=0x7f020012;
        /**  @add 设置键正常态 <br/>*/
        public static final int button_setting_normal_1=0x7f020013;
        /**  @add 设置键按下态 <br/>*/
        public static final int button_setting_pressed=0x7f020014;
        /**  @add 设置键按下态 <br/>*/
        public static final int button_setting_pressed_1=0x7f020015;
        /** @add 关闭 <br/>*/
        public static final int button_settings_checkbox_off=0x7f020016;
        /**  @add 开启 <br/>*/
        public static final int button_settings_checkbox_on=0x7f020017;
        /**  @add 分享QQ好友开启 <br/>*/
        public static final int button_share_icon_qq_enable=0x7f020018;
        /**  @add 分享QQ好友关闭 <br/>*/
        public static final int button_share_icon_qq_unable=0x7f020019;
        /**  @add 分享QQ空间开启 <br/>*/
        public static final int button_share_icon_qzone_enable=0x7f02001a;
        /**  @add 分享QQ空间关闭 <br/>*/
        public static final int button_share_icon_qzone_unable=0x7f02001b;
        /**  @add 分享微信好友开启 <br/>*/
        public static final int button_share_icon_wechat_enable=0x7f02001c;
        /**  @add 分享微信好友关闭 <br/>*/
        public static final int button_share_icon_wechat_unable=0x7f02001d;
        /**  @add 分享微信朋友圈开启 <br/>*/
        public static final int button_share_icon_wxcircle_enable=0x7f02001e;
        /**  @add 分享微信朋友圈关闭 <br/>*/
        public static final int button_share_icon_wxcircle_unable=0x7f02001f;
        /** @add 分享按钮正常态 <br/>*/
        public static final int button_share_normal=0x7f020020;
        /**  @add 分享按钮正常态 <br/>*/
        public static final int button_share_normal_1=0x7f020021;
        /** @add 分享按钮按下态 <br/>*/
        public static final int button_share_pressed=0x7f020022;
        /**  @add 分享按钮按下态 <br/>*/
        public static final int button_share_pressed_1=0x7f020023;
        /** @add 按钮样式 <br/>*/
        public static final int button_warning_bg=0x7f020024;
        /**  @add 开关按钮 <br/>*/
        public static final int checkbox=0x7f020025;
        /** @add 开关关闭 <br/>*/
        public static final int checkbox_off=0x7f020026;
        /**  @add 开关开启 <br/>*/
        public static final int checkbox_on=0x7f020027;
        public static final int image_load_failed=0x7f020117;
        public static final int image_load_no_data=0x7f020118;
        public static final int image_loading=0x7f020119;
        public static final int image_loading_01=0x7f02011a;
        public static final int image_loading_02=0x7f02011b;
        public static final int image_loading_03=0x7f02011c;
        public static final int image_loading_04=0x7f02011d;
        /** @add 关闭 <br/>*/
        public static final int radio_button_off=0x7f02011e;
        /**  @add 开启 <br/>*/
        public static final int radio_button_on=0x7f02011f;
        public static final int radion_button=0x7f020120;
        public static final int umeng_fb_arrow_right=0x7f020121;
        public static final int umeng_fb_audio_dialog_cancel=0x7f020122;
        public static final int umeng_fb_audio_dialog_content=0x7f020123;
        public static final int umeng_fb_audio_play_01=0x7f020124;
        public static final int umeng_fb_audio_play_02=0x7f020125;
        public static final int umeng_fb_audio_play_03=0x7f020126;
        public static final int umeng_fb_audio_play_bg=0x7f020127;
        public static final int umeng_fb_keyboard=0x7f020128;
        public static final int umeng_fb_plus=0x7f020129;
        public static final int umeng_fb_record=0x7f02012a;
        public static final int umeng_share_solid_icon=0x7f02012b;
        public static final int umeng_socialize_action_back=0x7f02012c;
        public static final int umeng_socialize_action_back_normal=0x7f02012d;
        public static final int umeng_socialize_action_back_selected=0x7f02012e;
        public static final int umeng_socialize_alipay=0x7f02012f;
        public static final int umeng_socialize_at_button=0x7f020130;
        public static final int umeng_socialize_at_normal=0x7f020131;
        public static final int umeng_socialize_at_selected=0x7f020132;
        public static final int umeng_socialize_bind_bg=0x7f020133;
        public static final int umeng_socialize_button_blue=0x7f020134;
        public static final int umeng_socialize_button_grey=0x7f020135;
        public static final int umeng_socialize_button_grey_blue=0x7f020136;
        public static final int umeng_socialize_button_login=0x7f020137;
        public static final int umeng_socialize_button_login_normal=0x7f020138;
        public static final int umeng_socialize_button_login_pressed=0x7f020139;
        public static final int umeng_socialize_button_red=0x7f02013a;
        public static final int umeng_socialize_button_red_blue=0x7f02013b;
        public static final int umeng_socialize_button_white=0x7f02013c;
        public static final int umeng_socialize_button_white_blue=0x7f02013d;
        public static final int umeng_socialize_default_avatar=0x7f02013e;
        public static final int umeng_socialize_douban_off=0x7f02013f;
        public static final int umeng_socialize_douban_on=0x7f020140;
        public static final int umeng_socialize_facebook=0x7f020141;
        public static final int umeng_socialize_fetch_image=0x7f020142;
        public static final int umeng_socialize_follow_check=0x7f020143;
        public static final int umeng_socialize_follow_off=0x7f020144;
        public static final int umeng_socialize_follow_on=0x7f020145;
        public static final int umeng_socialize_google=0x7f020146;
        public static final int umeng_socialize_light_bar_bg=0x7f020147;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f020148;
        public static final int umeng_socialize_location_ic=0x7f020149;
        public static final int umeng_socialize_location_off=0x7f02014a;
        public static final int umeng_socialize_location_on=0x7f02014b;
        public static final int umeng_socialize_nav_bar_bg=0x7f02014c;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f02014d;
        public static final int umeng_socialize_oauth_check=0x7f02014e;
        public static final int umeng_socialize_oauth_check_off=0x7f02014f;
        public static final int umeng_socialize_oauth_check_on=0x7f020150;
        public static final int umeng_socialize_qq_off=0x7f020151;
        public static final int umeng_socialize_qq_on=0x7f020152;
        public static final int umeng_socialize_qzone_off=0x7f020153;
        public static final int umeng_socialize_qzone_on=0x7f020154;
        public static final int umeng_socialize_refersh=0x7f020155;
        public static final int umeng_socialize_renren_off=0x7f020156;
        public static final int umeng_socialize_renren_on=0x7f020157;
        public static final int umeng_socialize_search_icon=0x7f020158;
        public static final int umeng_socialize_shape_solid_black=0x7f020159;
        public static final int umeng_socialize_shape_solid_grey=0x7f02015a;
        public static final int umeng_socialize_share_music=0x7f02015b;
        public static final int umeng_socialize_share_pic=0x7f02015c;
        public static final int umeng_socialize_share_to_button=0x7f02015d;
        public static final int umeng_socialize_share_transparent_corner=0x7f02015e;
        public static final int umeng_socialize_share_video=0x7f02015f;
        public static final int umeng_socialize_shareboard_item_background=0x7f020160;
        public static final int umeng_socialize_sidebar_normal=0x7f020161;
        public static final int umeng_socialize_sidebar_selected=0x7f020162;
        public static final int umeng_socialize_sidebar_selector=0x7f020163;
        public static final int umeng_socialize_sina_off=0x7f020164;
        public static final int umeng_socialize_sina_on=0x7f020165;
        public static final int umeng_socialize_sms_off=0x7f020166;
        public static final int umeng_socialize_sms_on=0x7f020167;
        public static final int umeng_socialize_title_back_bt=0x7f020168;
        public static final int umeng_socialize_title_back_bt_normal=0x7f020169;
        public static final int umeng_socialize_title_back_bt_selected=0x7f02016a;
        public static final int umeng_socialize_title_right_bt=0x7f02016b;
        public static final int umeng_socialize_title_right_bt_normal=0x7f02016c;
        public static final int umeng_socialize_title_right_bt_selected=0x7f02016d;
        public static final int umeng_socialize_title_tab_button_left=0x7f02016e;
        public static final int umeng_socialize_title_tab_button_right=0x7f02016f;
        public static final int umeng_socialize_title_tab_left_normal=0x7f020170;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f020171;
        public static final int umeng_socialize_title_tab_right_normal=0x7f020172;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f020173;
        public static final int umeng_socialize_twitter=0x7f020174;
        public static final int umeng_socialize_tx_off=0x7f020175;
        public static final int umeng_socialize_tx_on=0x7f020176;
        public static final int umeng_socialize_wechat=0x7f020177;
        public static final int umeng_socialize_wechat_gray=0x7f020178;
        public static final int umeng_socialize_window_shadow_pad=0x7f020179;
        public static final int umeng_socialize_wxcircle=0x7f02017a;
        public static final int umeng_socialize_wxcircle_gray=0x7f02017b;
        public static final int umeng_socialize_x_button=0x7f02017c;
        public static final int view_module_1_click=0x7f02017d;
        public static final int view_module_2_click=0x7f02017e;
        public static final int view_webview_progressbar=0x7f02017f;
    }

    public static final class id {
        public static final int action_settings=0x7f0d0214;
        public static final int barcode_camera_viewfinder_view=0x7f0d0007;
        public static final int barcode_capture_preview_view=0x7f0d0006;
        public static final int base_dialog_text_button=0x7f0d0024;
        public static final int base_dialog_text_button_1=0x7f0d0025;
        public static final int base_dialog_text_button_2=0x7f0d0026;
        public static final int base_dialog_text_message=0x7f0d0023;
        public static final int base_dialog_text_title=0x7f0d0022;
        /** @add 分享版面的圈子分享 <br/>*/
        public static final int base_share_imagebutton_circle=0x7f0d002a;
        /** @add 分享版面的QQ分享 <br/>*/
        public static final int base_share_imagebutton_qq=0x7f0d002b;
        /**  @add 分享版面的空间分享 <br/>*/
        public static final int base_share_imagebutton_qzone=0x7f0d002c;
        /**  @add 分享版面的微信分享 <br/>*/
        public static final int base_share_imagebutton_wechat=0x7f0d0029;
        /** @add 分享版面的渠道布局 <br/>*/
        public static final int base_share_layout_channnel=0x7f0d0028;
        /**  @add 分享版面的主布局 <br/>*/
        public static final int base_share_layout_main=0x7f0d0027;
        public static final int button1=0x7f0d000c;
        public static final int button2=0x7f0d000d;
        public static final int button3=0x7f0d000e;
        public static final int ceshi=0x7f0d0011;
        public static final int custom_view=0x7f0d0019;
        public static final int com_facebook_login_activity_progress_bar=0x7f0d01e7;
        /**  @add 布局:通用dialog上的文本 <br/>*/
        public static final int dialog_messege=0x7f0d01bb;
        /**  @add 布局:通用dialog的分割线 <br/>*/
        public static final int dialog_sepeator_line=0x7f0d01ba;
        /**  @add 布局:通用dialog上的标题 <br/>*/
        public static final int dialog_title=0x7f0d01b9;
        public static final int fb_reply_item_view_line=0x7f0d01d7;
        public static final int fb_reply_item_view_tag=0x7f0d01d6;
        public static final int guide_guide_layout=0x7f0d000b;
        public static final int guide_vertical_view=0x7f0d0009;
        public static final int guide_view_help=0x7f0d0008;
        public static final int item_touch_helper_previous_elevation=0x7f0d0001;
        public static final int lasttoucharea=0x7f0d000a;
        public static final int layout_cancle=0x7f0d01bd;
        public static final int layout_sure=0x7f0d01bc;
        public static final int main_grid_tab=0x7f0d001e;
        public static final int main_layout_bottom=0x7f0d001d;
        public static final int main_viewpager=0x7f0d001c;
        public static final int picture_preview_currentpage=0x7f0d0010;
        public static final int picture_preview_viewpager=0x7f0d000f;
        public static final int progress_bar_parent=0x7f0d01f6;
        public static final int status_bar=0x7f0d0012;
        public static final int strategy_activity_close=0x7f0d0015;
        public static final int strategy_activity_title=0x7f0d0014;
        public static final int strategy_activity_top=0x7f0d0013;
        public static final int strategy_activity_webview=0x7f0d001a;
        public static final int tab_grid_tab=0x7f0d002f;
        public static final int tab_image=0x7f0d0020;
        public static final int tab_text=0x7f0d0021;
        public static final int tab_viewpager=0x7f0d0030;
        public static final int tag_bean2view_feilder_holder=0x7f0d0000;
        public static final int titlebar_btn_left=0x7f0d0033;
        public static final int titlebar_btn_right=0x7f0d0037;
        public static final int titlebar_btn_right_backup=0x7f0d0036;
        public static final int titlebar_layout=0x7f0d0031;
        public static final int titlebar_layout_left=0x7f0d0032;
        public static final int titlebar_layout_right=0x7f0d0035;
        public static final int titlebar_text_title=0x7f0d0034;
        public static final int umeng_fb_action_collapse=0x7f0d01c8;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv=0x7f0d01c6;
        public static final int umeng_fb_audio_dialog_count_down_tv=0x7f0d01c4;
        public static final int umeng_fb_audio_dialog_count_tv=0x7f0d01c5;
        public static final int umeng_fb_audio_dialog_layout=0x7f0d01c3;
        public static final int umeng_fb_contact_spinner=0x7f0d01d1;
        public static final int umeng_fb_contact_title=0x7f0d01c7;
        public static final int umeng_fb_container=0x7f0d01c2;
        public static final int umeng_fb_image_detail_imageview=0x7f0d01cd;
        public static final int umeng_fb_input_layout=0x7f0d01ce;
        public static final int umeng_fb_keyboard_tag_btn=0x7f0d01d8;
        public static final int umeng_fb_plus_btn=0x7f0d01d5;
        public static final int umeng_fb_record_btn=0x7f0d01d9;
        public static final int umeng_fb_record_tag_btn=0x7f0d01d4;
        public static final int umeng_fb_reply_audio_duration=0x7f0d01dd;
        public static final int umeng_fb_reply_audio_layout=0x7f0d01db;
        public static final int umeng_fb_reply_audio_play_anim=0x7f0d01dc;
        public static final int umeng_fb_reply_content=0x7f0d01e0;
        public static final int umeng_fb_reply_content_layout=0x7f0d01da;
        public static final int umeng_fb_reply_date=0x7f0d01de;
        public static final int umeng_fb_reply_image=0x7f0d01e1;
        public static final int umeng_fb_reply_item_view_line=0x7f0d01d0;
        public static final int umeng_fb_reply_item_view_tag=0x7f0d01cf;
        public static final int umeng_fb_reply_list=0x7f0d01cc;
        public static final int umeng_fb_resend=0x7f0d01df;
        public static final int umeng_fb_send_btn=0x7f0d01d2;
        public static final int umeng_fb_send_content=0x7f0d01d3;
        public static final int umeng_fb_send_layout=0x7f0d01ca;
        public static final int umeng_fb_spinnerTarget=0x7f0d01c9;
        public static final int umeng_fb_swipe_container=0x7f0d01cb;
        public static final int umeng_fb_welcome_info=0x7f0d01e2;
        public static final int umeng_socialize_alert_body=0x7f0d01e4;
        public static final int umeng_socialize_alert_button=0x7f0d01e6;
        public static final int umeng_socialize_alert_footer=0x7f0d01e5;
        public static final int umeng_socialize_first_area=0x7f0d01eb;
        public static final int umeng_socialize_first_area_title=0x7f0d01ea;
        public static final int umeng_socialize_follow=0x7f0d01f3;
        public static final int umeng_socialize_follow_check=0x7f0d01f4;
        public static final int umeng_socialize_follow_layout=0x7f0d01fa;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f0d01f1;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0d01ee;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0d01f0;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0d01ef;
        public static final int umeng_socialize_location_ic=0x7f0d01fc;
        public static final int umeng_socialize_location_progressbar=0x7f0d01fd;
        public static final int umeng_socialize_second_area=0x7f0d01ed;
        public static final int umeng_socialize_second_area_title=0x7f0d01ec;
        public static final int umeng_socialize_share_at=0x7f0d01fe;
        public static final int umeng_socialize_share_bottom_area=0x7f0d01f9;
        public static final int umeng_socialize_share_edittext=0x7f0d0203;
        public static final int umeng_socialize_share_image=0x7f0d01ff;
        public static final int umeng_socialize_share_location=0x7f0d01fb;
        public static final int umeng_socialize_share_previewImg=0x7f0d0200;
        public static final int umeng_socialize_share_previewImg_progressbar=0x7f0d0202;
        public static final int umeng_socialize_share_previewImg_remove=0x7f0d0201;
        public static final int umeng_socialize_share_root=0x7f0d01f7;
        public static final int umeng_socialize_share_titlebar=0x7f0d01f8;
        public static final int umeng_socialize_share_word_num=0x7f0d0204;
        public static final int umeng_socialize_shareboard_image=0x7f0d0205;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f0d0206;
        public static final int umeng_socialize_spinner_img=0x7f0d0207;
        public static final int umeng_socialize_spinner_txt=0x7f0d0208;
        public static final int umeng_socialize_tipinfo=0x7f0d01e3;
        public static final int umeng_socialize_title=0x7f0d01e8;
        public static final int umeng_socialize_title_bar_leftBt=0x7f0d0209;
        public static final int umeng_socialize_title_bar_middleTv=0x7f0d020a;
        public static final int umeng_socialize_title_bar_middle_tab=0x7f0d020b;
        public static final int umeng_socialize_title_bar_rightBt=0x7f0d020e;
        public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0d020f;
        public static final int umeng_socialize_title_middle_left=0x7f0d020c;
        public static final int umeng_socialize_title_middle_right=0x7f0d020d;
        public static final int umeng_socialize_titlebar=0x7f0d01f2;
        public static final int umeng_xp_ScrollView=0x7f0d01e9;
        public static final int update_dialog_text_button=0x7f0d003a;
        public static final int update_dialog_text_message=0x7f0d0039;
        public static final int update_dialog_text_title=0x7f0d0038;
        public static final int webView=0x7f0d01f5;
        /** @add 子界面:通用webView界面的进度条 <br/>*/
        public static final int web_progressbar=0x7f0d001b;
        public static final int web_rightcorner_go=0x7f0d0018;
        public static final int web_rightcorner_image=0x7f0d0016;
        /**  @add 子界面:通用webView界面右侧角标的导航文字 <br/>*/
        public static final int web_rightcorner_text=0x7f0d0017;
        public static final int simple_fenye_list=0x7f0d002e;
        public static final int simple_fenye_swipe=0x7f0d002d;
    }

    public static final class layout {
        public static final int activity_barcode_capture=0x7f030000;
        public static final int activity_guide=0x7f030001;
        public static final int activity_main=0x7f030002;
        /**  @add 界面:图片预览界面 <br/>*/
        public static final int activity_picture_preview=0x7f030003;
        public static final int activity_webview=0x7f030004;
        public static final int base_activity_main=0x7f030005;
        public static final int base_item_tab_1=0x7f030007;
        public static final int base_item_tab_2=0x7f030008;
        /**  @add 通用提示框(信息+按钮*3) <br/>*/
        public static final int base_layout_dialog=0x7f030009;
        /**  @add 通用提示框(标题+信息+按钮*3) <br/>*/
        public static final int base_layout_dialog_2=0x7f03000a;
        public static final int base_layout_share=0x7f03000b;
        public static final int base_layout_simple_fenye=0x7f03000c;
        public static final int base_layout_tab=0x7f03000d;
        public static final int base_layout_tab_noscroll=0x7f03000e;
        /** @add 通用标题栏(标题+按钮*3) <br/>*/
        public static final int base_layout_titlebar=0x7f03000f;
        /** @add 通用标题栏(标题+按钮*2) <br/>*/
        public static final int base_layout_titlebar_module_1=0x7f030010;
        /**  @add 更新弹出框 <br/>*/
        public static final int base_layout_update_dialog=0x7f030011;
        /**  @add 通用等待框(旋转点+标题) <br/>*/
        public static final int base_layout_wait_dialog=0x7f030012;
        public static final int pay_layout_dialog_install_plug=0x7f03008e;
        public static final int pay_result=0x7f03008f;
        public static final int umeng_fb_activity_conversation=0x7f030092;
        /** @add 语音布局 <br/>*/
        public static final int umeng_fb_audio_dialog=0x7f030093;
        /**  @add 联系方式 <br/>*/
        public static final int umeng_fb_contact=0x7f030094;
        /**  @add 联系方式的类型 <br/>*/
        public static final int umeng_fb_contact_spinner=0x7f030095;
        public static final int umeng_fb_fragment=0x7f030096;
        /**  @add 图片 <br/>*/
        public static final int umeng_fb_image_dialog=0x7f030097;
        public static final int umeng_fb_input_contact=0x7f030098;
        public static final int umeng_fb_input_conversation=0x7f030099;
        public static final int umeng_fb_input_conversation_audio=0x7f03009a;
        public static final int umeng_fb_reply_item_audio=0x7f03009b;
        /** @add 回复图片项 <br/>*/
        public static final int umeng_fb_reply_item_image=0x7f03009c;
        /**  @add 对话文本项 <br/>*/
        public static final int umeng_fb_reply_item_text=0x7f03009d;
        public static final int umeng_fb_welcome_item=0x7f03009e;
        public static final int umeng_socialize_base_alert_dialog=0x7f03009f;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f0300a0;
        public static final int umeng_socialize_facebook_login_activity_layout=0x7f0300a1;
        public static final int umeng_socialize_failed_load_page=0x7f0300a2;
        public static final int umeng_socialize_full_alert_dialog=0x7f0300a3;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f0300a4;
        public static final int umeng_socialize_full_curtain=0x7f0300a5;
        public static final int umeng_socialize_oauth_dialog=0x7f0300a6;
        public static final int umeng_socialize_post_share=0x7f0300a7;
        public static final int umeng_socialize_shareboard_item=0x7f0300a8;
        public static final int umeng_socialize_simple_spinner_item=0x7f0300a9;
        public static final int umeng_socialize_titile_bar=0x7f0300aa;
    }

    public static final class menu {
        public static final int main=0x7f0e0000;
    }

    public static final class raw {
        public static final int base_barcode_beep=0x7f060000;
    }

    public static final class string {
        public static final int action_settings=0x7f090028;
        public static final int app_key=0x7f090009;
        public static final int ease_appkey=0x7f090007;
        public static final int ease_customer_account=0x7f090008;
        public static final int entry_host=0x7f09000b;
        public static final int entry_key=0x7f09000a;
        public static final int product_version=0x7f090004;
        public static final int pull_to_refresh_pull_label=0x7f09006a;
        public static final int pull_to_refresh_refreshing_label=0x7f09006c;
        public static final int pull_to_refresh_release_label=0x7f09006b;
        public static final int pull_to_refresh_tap_label=0x7f09006d;
        public static final int share_channel_qq_app_id=0x7f090000;
        public static final int share_channel_qq_app_key=0x7f090001;
        public static final int share_channel_wechat_id=0x7f090002;
        public static final int share_channel_wechat_secret=0x7f090003;
        public static final int app_name=0x7f090027;
        public static final int base_share_channel_circle=0x7f090022;
        public static final int base_share_channel_qq=0x7f090021;
        public static final int base_share_channel_qzone=0x7f090024;
        public static final int base_share_channel_wechat=0x7f090023;
        public static final int base_share_result_fail=0x7f090026;
        public static final int base_share_result_success=0x7f090025;
        public static final int check_update_btn_cancel=0x7f090010;
        public static final int check_update_btn_update=0x7f09000f;
        public static final int check_update_check=0x7f09000c;
        public static final int check_update_fail=0x7f09000e;
        public static final int check_update_high_version=0x7f09000d;
        public static final int check_update_title=0x7f090011;
        public static final int network_connections_canel=0x7f090017;
        public static final int network_connections_check=0x7f090016;
        public static final int network_connections_disconnection=0x7f090012;
        /**  @add 网络处理:网络错误提示 <br/>*/
        public static final int network_connections_err=0x7f090013;
        public static final int network_connections_refresh=0x7f090015;
        public static final int network_connections_settings=0x7f090014;
        /**  @add 信息管理:数据加载提示 <br/>*/
        public static final int data_load_fail=0x7f090019;
        /**  @add 信息管理:数据加载提示 <br/>*/
        public static final int data_load_loading=0x7f090018;
        /**  @add 信息管理:数据加载提示 <br/>*/
        public static final int data_load_refresh=0x7f09001a;
        /**  @add 信息管理:下载更新提示 <br/>*/
        public static final int down_status_begin=0x7f09001e;
        /**  @add 信息管理:下载更新提示 <br/>*/
        public static final int down_status_download=0x7f09001b;
        /** @add 信息管理:下载更新提示 <br/>*/
        public static final int down_status_downing=0x7f09001f;
        /**  @add 信息管理:下载更新提示 <br/>*/
        public static final int down_status_fail=0x7f09001d;
        /**  @add 信息管理:下载更新提示 <br/>*/
        public static final int down_status_install=0x7f09001c;
        /** @add 信息管理:下载更新提示 <br/>*/
        public static final int down_status_open=0x7f090020;
        public static final int umeng_fb_back=0x7f09002b;
        public static final int umeng_fb_change_contact_title=0x7f09002e;
        public static final int umeng_fb_contact_email=0x7f09003c;
        public static final int umeng_fb_contact_info=0x7f09002f;
        public static final int umeng_fb_contact_info_hint=0x7f09002a;
        public static final int umeng_fb_contact_key_email=0x7f090042;
        public static final int umeng_fb_contact_key_other=0x7f090044;
        public static final int umeng_fb_contact_key_phone=0x7f090043;
        public static final int umeng_fb_contact_key_qq=0x7f090041;
        public static final int umeng_fb_contact_other=0x7f09003e;
        public static final int umeng_fb_contact_phone=0x7f09003d;
        public static final int umeng_fb_contact_qq=0x7f09003b;
        public static final int umeng_fb_contact_save=0x7f090036;
        public static final int umeng_fb_count_down=0x7f09004a;
        public static final int umeng_fb_feedback=0x7f090035;
        public static final int umeng_fb_no_record_permission=0x7f09004c;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f090034;
        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f090033;
        public static final int umeng_fb_notification_ticker_text=0x7f090032;
        public static final int umeng_fb_please_select_picture=0x7f09004d;
        public static final int umeng_fb_press_speech=0x7f090045;
        public static final int umeng_fb_record_fail=0x7f09004b;
        public static final int umeng_fb_record_time_short=0x7f090049;
        public static final int umeng_fb_release_cancel=0x7f090047;
        public static final int umeng_fb_release_send=0x7f090046;
        public static final int umeng_fb_send=0x7f090030;
        public static final int umeng_fb_reply_content_default=0x7f090031;
        public static final int umeng_fb_send_fail=0x7f09003f;
        public static final int umeng_fb_sending=0x7f090040;
        public static final int umeng_fb_slide_up_cancel=0x7f090048;
        public static final int umeng_fb_time_minutes_ago=0x7f090038;
        public static final int umeng_fb_time_pre_year_format=0x7f09003a;
        public static final int umeng_fb_time_right_now=0x7f090037;
        public static final int umeng_fb_time_this_year_format=0x7f090039;
        public static final int umeng_fb_title=0x7f09002c;
        public static final int umeng_fb_write_contact_title=0x7f09002d;
        public static final int umeng_app_channel=0x7f090006;
        public static final int umeng_app_key=0x7f090005;
        public static final int umeng_example_home_btn_plus=0x7f0900a0;
        public static final int umeng_socialize_back=0x7f090071;
        public static final int umeng_socialize_cancel_btn_str=0x7f0900a3;
        public static final int umeng_socialize_comment=0x7f09006f;
        public static final int umeng_socialize_comment_detail=0x7f090070;
        public static final int umeng_socialize_content_hint=0x7f0900a2;
        public static final int umeng_socialize_friends=0x7f090073;
        public static final int umeng_socialize_img_des=0x7f0900a5;
        public static final int umeng_socialize_laiwang_default_content=0x7f09005f;
        public static final int umeng_socialize_login=0x7f09007e;
        public static final int umeng_socialize_login_qq=0x7f09007d;
        public static final int umeng_socialize_mail=0x7f0900a7;
        public static final int umeng_socialize_msg_hor=0x7f090079;
        public static final int umeng_socialize_msg_min=0x7f090078;
        public static final int umeng_socialize_msg_sec=0x7f090077;
        public static final int umeng_socialize_near_At=0x7f090072;
        public static final int umeng_socialize_network_break_alert=0x7f09006e;
        public static final int umeng_socialize_send=0x7f090074;
        public static final int umeng_socialize_send_btn_str=0x7f0900a4;
        public static final int umeng_socialize_share=0x7f0900a6;
        public static final int umeng_socialize_share_content=0x7f09007c;
        public static final int umeng_socialize_sina=0x7f0900a9;
        public static final int umeng_socialize_sms=0x7f0900a8;
        public static final int umeng_socialize_text_add_custom_platform=0x7f09009f;
        public static final int umeng_socialize_text_alipay_key=0x7f0900ba;
        public static final int umeng_socialize_text_authorize=0x7f090080;
        public static final int umeng_socialize_text_choose_account=0x7f09007f;
        public static final int umeng_socialize_text_comment_hint=0x7f090084;
        public static final int umeng_socialize_text_douban_key=0x7f09009b;
        public static final int umeng_socialize_text_evernote_key=0x7f0900ad;
        public static final int umeng_socialize_text_facebook_key=0x7f0900af;
        public static final int umeng_socialize_text_flickr_key=0x7f0900b8;
        public static final int umeng_socialize_text_foursquare_key=0x7f0900b5;
        public static final int umeng_socialize_text_friend_list=0x7f090085;
        public static final int umeng_socialize_text_googleplus_key=0x7f0900bc;
        public static final int umeng_socialize_text_instagram_key=0x7f0900b1;
        public static final int umeng_socialize_text_kakao_key=0x7f0900bb;
        public static final int umeng_socialize_text_laiwang_dynamic_key=0x7f09005e;
        public static final int umeng_socialize_text_laiwang_key=0x7f09005d;
        public static final int umeng_socialize_text_laiwangdynamic_key=0x7f0900ac;
        public static final int umeng_socialize_text_line_key=0x7f0900b7;
        public static final int umeng_socialize_text_linkedin_key=0x7f0900b4;
        public static final int umeng_socialize_text_loading_message=0x7f090094;
        public static final int umeng_socialize_text_login_fail=0x7f090083;
        public static final int umeng_socialize_text_pinterest_key=0x7f0900b2;
        public static final int umeng_socialize_text_pocket_key=0x7f0900b3;
        public static final int umeng_socialize_text_qq_key=0x7f090098;
        public static final int umeng_socialize_text_qq_zone_key=0x7f090099;
        public static final int umeng_socialize_text_renren_key=0x7f09009a;
        public static final int umeng_socialize_text_sina_key=0x7f090097;
        public static final int umeng_socialize_text_tencent_key=0x7f090095;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f090087;
        public static final int umeng_socialize_text_tencent_no_install=0x7f09008a;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f090088;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f090089;
        public static final int umeng_socialize_text_tumblr_key=0x7f0900b9;
        public static final int umeng_socialize_text_twitter_key=0x7f0900b0;
        public static final int umeng_socialize_text_ucenter=0x7f090082;
        public static final int umeng_socialize_text_unauthorize=0x7f090081;
        public static final int umeng_socialize_text_visitor=0x7f090086;
        public static final int umeng_socialize_text_waitting=0x7f09008b;
        public static final int umeng_socialize_text_waitting_message=0x7f090093;
        public static final int umeng_socialize_text_waitting_qq=0x7f090090;
        public static final int umeng_socialize_text_waitting_qzone=0x7f090091;
        public static final int umeng_socialize_text_waitting_redirect=0x7f090092;
        public static final int umeng_socialize_text_waitting_share=0x7f0900a1;
        public static final int umeng_socialize_text_waitting_weixin=0x7f09008c;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f09008d;
        public static final int umeng_socialize_text_waitting_yixin=0x7f09008e;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f09008f;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f09009d;
        public static final int umeng_socialize_text_weixin_fav_key=0x7f09009e;
        public static final int umeng_socialize_text_weixin_key=0x7f09009c;
        public static final int umeng_socialize_text_wenxin_fav=0x7f090096;
        public static final int umeng_socialize_text_whatsapp_key=0x7f0900b6;
        public static final int umeng_socialize_text_ydnote_key=0x7f0900ae;
        public static final int umeng_socialize_text_yixin_key=0x7f0900aa;
        public static final int umeng_socialize_text_yixincircle_key=0x7f0900ab;
        public static final int umeng_socialize_tip_blacklist=0x7f090075;
        public static final int umeng_socialize_tip_loginfailed=0x7f090076;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f09007a;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f09007b;
        public static final int flickr_content=0x7f090054;
        public static final int hello_world=0x7f090029;
        public static final int line_content=0x7f090062;
        public static final int linkedin_content=0x7f090066;
        public static final int pocket_content=0x7f090069;
        public static final int whatsapp_content=0x7f0900c3;
        public static final int ynote_content=0x7f0900c7;
        public static final int tumblr_content=0x7f0900bf;
        public static final int foursquare_content=0x7f090058;
        public static final int kakao_content=0x7f09005b;
        public static final int flickr_no_client=0x7f090053;
        public static final int foursquare_no_client=0x7f090057;
        public static final int kakao_no_client=0x7f09005a;
        public static final int line_no_client=0x7f090061;
        public static final int linkedin_no_client=0x7f090065;
        public static final int tumblr_no_client=0x7f0900be;
        public static final int whatsapp_no_client=0x7f0900c2;
        public static final int ynote_no_client=0x7f0900c6;
        public static final int kakao_no_content=0x7f09005c;
        public static final int line_no_content=0x7f090063;
        public static final int pocket_no_client=0x7f090068;
        public static final int whatsapp_no_content=0x7f0900c4;
        public static final int flickr_no_content=0x7f090055;
        public static final int tumblr_no_content=0x7f0900c0;
        public static final int ynote_no_content=0x7f0900c8;
        public static final int kakao_showword=0x7f090059;
        public static final int linkedin_showword=0x7f090064;
        public static final int line_showword=0x7f090060;
        public static final int pay_function_switch_payplugin=0x7f0900c9;
        public static final int pocket_showword=0x7f090067;
        public static final int tumblr_showword=0x7f0900bd;
        public static final int whatsapp_showword=0x7f0900c1;
        public static final int ynote_showword=0x7f0900c5;
        public static final int pay_install_dialog_cancle=0x7f0900cd;
        public static final int pay_install_dialog_message=0x7f0900cb;
        public static final int pay_install_dialog_sure=0x7f0900cc;
        public static final int pay_install_dialog_title=0x7f0900ca;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f09004e;
        public static final int com_facebook_requesterror_password_changed=0x7f09004f;
        public static final int com_facebook_requesterror_permissions=0x7f090051;
        public static final int com_facebook_requesterror_reconnect=0x7f090050;
        public static final int flickr_showword=0x7f090052;
        public static final int foursquare_showword=0x7f090056;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f0b005d;
        public static final int AppTheme=0x7f0b005e;
        public static final int ACPLDialog=0x7f0b0062;
        public static final int NavPage=0x7f0b0070;
        public static final int Theme_UMDefault=0x7f0b006c;
        public static final int Theme_UMDialog=0x7f0b006b;
        public static final int background_text_1_1=0x7f0b001f;
        public static final int background_text_1_2=0x7f0b0020;
        public static final int background_text_1_3=0x7f0b0021;
        public static final int background_text_1_4=0x7f0b0022;
        public static final int background_text_2_1=0x7f0b0023;
        public static final int background_text_2_2=0x7f0b0024;
        public static final int background_text_2_3=0x7f0b0025;
        public static final int background_text_2_4=0x7f0b0026;
        public static final int background_text_3_1=0x7f0b0027;
        public static final int background_text_3_2=0x7f0b0028;
        public static final int background_text_3_3=0x7f0b0029;
        public static final int background_text_3_4=0x7f0b002a;
        public static final int background_text_4_1=0x7f0b002b;
        public static final int background_text_4_2=0x7f0b002c;
        public static final int background_text_4_3=0x7f0b002d;
        public static final int background_text_4_4=0x7f0b002e;
        public static final int background_text_6_1=0x7f0b002f;
        public static final int background_text_6_2=0x7f0b0030;
        public static final int background_text_6_3=0x7f0b0031;
        public static final int background_text_6_4=0x7f0b0032;
        public static final int button_1_1=0x7f0b0000;
        public static final int button_1_2=0x7f0b0001;
        public static final int button_2_1=0x7f0b0002;
        public static final int button_2_2=0x7f0b0003;
        public static final int button_3_1=0x7f0b0004;
        public static final int button_3_2=0x7f0b0005;
        public static final int button_4_1=0x7f0b0006;
        public static final int button_4_2=0x7f0b0007;
        public static final int button_back=0x7f0b000a;
        public static final int button_back_1=0x7f0b000b;
        public static final int button_close=0x7f0b000c;
        public static final int button_close_1=0x7f0b000d;
        public static final int button_setting=0x7f0b000e;
        /**  @add 警告按钮 <br/>*/
        public static final int button_warning_1=0x7f0b0008;
        /** @add 警告按钮 <br/>*/
        public static final int button_warning_2=0x7f0b0009;
        public static final int main_text_1_1=0x7f0b000f;
        public static final int main_text_1_2=0x7f0b0010;
        public static final int main_text_1_3=0x7f0b0011;
        public static final int main_text_1_4=0x7f0b0012;
        public static final int main_text_2_1=0x7f0b0013;
        public static final int main_text_2_2=0x7f0b0014;
        public static final int main_text_2_3=0x7f0b0015;
        public static final int main_text_2_4=0x7f0b0016;
        public static final int main_text_3_1=0x7f0b0017;
        public static final int main_text_3_2=0x7f0b0018;
        public static final int main_text_3_3=0x7f0b0019;
        public static final int main_text_3_4=0x7f0b001a;
        public static final int main_text_6_1=0x7f0b001b;
        public static final int main_text_6_2=0x7f0b001c;
        public static final int main_text_6_3=0x7f0b001d;
        public static final int main_text_6_4=0x7f0b001e;
        public static final int module_1_text_1_1=0x7f0b0033;
        public static final int module_1_text_1_2=0x7f0b0034;
        public static final int module_1_text_1_3=0x7f0b0035;
        public static final int module_1_text_1_4=0x7f0b0036;
        public static final int module_1_text_2_1=0x7f0b0037;
        public static final int module_1_text_2_2=0x7f0b0038;
        public static final int module_1_text_2_3=0x7f0b0039;
        public static final int module_1_text_2_4=0x7f0b003a;
        public static final int module_1_text_3_1=0x7f0b003b;
        public static final int module_1_text_3_2=0x7f0b003c;
        public static final int module_1_text_3_3=0x7f0b003d;
        public static final int module_1_text_3_4=0x7f0b003e;
        public static final int module_1_text_4_1=0x7f0b003f;
        public static final int module_1_text_4_2=0x7f0b0040;
        public static final int module_1_text_4_3=0x7f0b0041;
        public static final int module_1_text_4_4=0x7f0b0042;
        public static final int module_1_text_6_1=0x7f0b0043;
        public static final int module_1_text_6_2=0x7f0b0044;
        public static final int module_1_text_6_3=0x7f0b0045;
        public static final int module_1_text_6_4=0x7f0b0046;
        public static final int module_2_text_1_1=0x7f0b0047;
        public static final int module_2_text_1_2=0x7f0b0048;
        public static final int module_2_text_1_3=0x7f0b0049;
        public static final int module_2_text_1_4=0x7f0b004a;
        public static final int module_2_text_2_1=0x7f0b004b;
        public static final int module_2_text_2_2=0x7f0b004c;
        public static final int module_2_text_2_3=0x7f0b004d;
        public static final int module_2_text_2_4=0x7f0b004e;
        public static final int module_2_text_3_1=0x7f0b004f;
        public static final int module_2_text_3_2=0x7f0b0050;
        public static final int module_2_text_3_3=0x7f0b0051;
        public static final int module_2_text_3_4=0x7f0b0052;
        public static final int module_2_text_4_1=0x7f0b0053;
        public static final int module_2_text_4_2=0x7f0b0054;
        public static final int module_2_text_4_3=0x7f0b0055;
        public static final int module_2_text_4_4=0x7f0b0056;
        public static final int module_2_text_6_1=0x7f0b0057;
        public static final int module_2_text_6_2=0x7f0b0058;
        public static final int module_2_text_6_3=0x7f0b0059;
        public static final int module_2_text_6_4=0x7f0b005a;
        public static final int umeng_fb_activity=0x7f0b0061;
        public static final int umeng_fb_image_dialog_anim=0x7f0b0060;
        public static final int umeng_fb_speech_dialog_style=0x7f0b005f;
        public static final int umeng_socialize_action_bar_item_im=0x7f0b0064;
        public static final int umeng_socialize_action_bar_item_tv=0x7f0b0065;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f0b0063;
        public static final int umeng_socialize_dialog_anim_fade=0x7f0b0069;
        public static final int umeng_socialize_dialog_animations=0x7f0b0068;
        public static final int umeng_socialize_divider=0x7f0b006d;
        public static final int umeng_socialize_edit_padding=0x7f0b006f;
        public static final int umeng_socialize_list_item=0x7f0b006e;
        public static final int umeng_socialize_popup_dialog=0x7f0b0067;
        public static final int umeng_socialize_popup_dialog_anim=0x7f0b0066;
        public static final int umeng_socialize_shareboard_animation=0x7f0b006a;
        public static final int warning_text_1_1=0x7f0b005b;
        public static final int warning_text_1_2=0x7f0b005c;
    }

    public static final class styleable {
        /**  @add 自定义按钮组件 <br/>*/
        public static final int[] MyImageButton = { 0x7f010007 };
        /**  @add 自定义按钮组件 <br/>*/
        public static final int MyImageButton_color = 0;
        public static final int[] RecyclerView = { 0x010100c4, 0x010100f1, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010 };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] RoundCornerImageView = { 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c };
        public static final int RoundCornerImageView_civ_border_color = 1;
        public static final int RoundCornerImageView_civ_border_overlay = 2;
        public static final int RoundCornerImageView_civ_border_width = 0;
        public static final int RoundCornerImageView_civ_conner_radius = 4;
        public static final int RoundCornerImageView_civ_fill_color = 3;
        public static final int[] TitleBar = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
                0x7f010006 };
        /**  @add 主界面标题 <br/>*/
        public static final int TitleBar_titleBarTitleText = 0;
        /**  @add 主界面字体颜色 <br/>*/
        public static final int TitleBar_titleBarTitleTextColor = 1;
        public static final int TitleBar_titleBarBtnLeft = 2;
        public static final int TitleBar_titleBarBtnRight = 3;
        public static final int TitleBar_titleBarBtnRightBackup = 4;
        public static final int TitleBar_titleBarBg = 5;
        public static final int TitleBar_titleButtonColor = 6;
    }

    public static final class xml {
        /**  @add 帮助界面 <br/>*/
        public static final int help=0x7f050000;
        public static final int settings=0x7f050001;
    }
}
