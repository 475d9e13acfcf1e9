package net.mitazo.wildlifesanctuaries;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
        public static final int circleCrop=0x7f010005;
        public static final int buttonSize=0x7f010006;
        public static final int colorScheme=0x7f010007;
        public static final int scopeUris=0x7f010008;
    }
    public static final class color {
        public static final int black_opaque=0x7f070000;
        public static final int blue=0x7f070001;
        public static final int common_google_signin_btn_text_dark=0x7f070018;
        public static final int common_google_signin_btn_text_dark_default=0x7f070002;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f070003;
        public static final int common_google_signin_btn_text_dark_focused=0x7f070004;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f070005;
        public static final int common_google_signin_btn_text_light=0x7f070019;
        public static final int common_google_signin_btn_text_light_default=0x7f070006;
        public static final int common_google_signin_btn_text_light_disabled=0x7f070007;
        public static final int common_google_signin_btn_text_light_focused=0x7f070008;
        public static final int common_google_signin_btn_text_light_pressed=0x7f070009;
        public static final int dull_white=0x7f07000a;
        public static final int green=0x7f07000b;
        public static final int menu_opaque=0x7f07000c;
        public static final int orange=0x7f07000d;
        public static final int red=0x7f07000e;
        public static final int royal=0x7f07000f;
        public static final int selected_tab=0x7f070010;
        public static final int selected_tab_text=0x7f070011;
        public static final int title_bar=0x7f070012;
        public static final int transparent=0x7f070013;
        public static final int unselected_tab=0x7f070014;
        public static final int unselected_tab_text=0x7f070015;
        public static final int white=0x7f070016;
        public static final int yellow=0x7f070017;
    }
    public static final class drawable {
        public static final int about_us=0x7f020000;
        public static final int all=0x7f020001;
        public static final int appicon=0x7f020002;
        public static final int bkg=0x7f020003;
        public static final int common_full_open_on_phone=0x7f020004;
        public static final int common_google_signin_btn_icon_dark=0x7f020005;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f020006;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020007;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020008;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f020009;
        public static final int common_google_signin_btn_icon_light=0x7f02000a;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f02000b;
        public static final int common_google_signin_btn_icon_light_focused=0x7f02000c;
        public static final int common_google_signin_btn_icon_light_normal=0x7f02000d;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f02000e;
        public static final int common_google_signin_btn_text_dark=0x7f02000f;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f020010;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020011;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020012;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020013;
        public static final int common_google_signin_btn_text_light=0x7f020014;
        public static final int common_google_signin_btn_text_light_disabled=0x7f020015;
        public static final int common_google_signin_btn_text_light_focused=0x7f020016;
        public static final int common_google_signin_btn_text_light_normal=0x7f020017;
        public static final int common_google_signin_btn_text_light_pressed=0x7f020018;
        public static final int common_ic_googleplayservices=0x7f020019;
        public static final int edit_text=0x7f02001a;
        public static final int expander_close_holo_dark=0x7f02001b;
        public static final int expander_indicator=0x7f02001c;
        public static final int expander_open_holo_dark=0x7f02001d;
        public static final int ic_action_rating_important=0x7f02001e;
        public static final int ic_action_rating_not_important=0x7f02001f;
        public static final int ic_action_search=0x7f020020;
        public static final int ic_home=0x7f020021;
        public static final int ic_menu_home=0x7f020022;
        public static final int ic_menu_info_details=0x7f020023;
        public static final int icon=0x7f020024;
        public static final int image_bg=0x7f020025;
        public static final int info=0x7f020026;
        public static final int list_icon=0x7f020027;
        public static final int menu_group_box=0x7f020028;
        public static final int more=0x7f020029;
        public static final int next1=0x7f02002a;
        public static final int rate_star_small_on=0x7f02002b;
        public static final int start_icon=0x7f02002c;
        public static final int title=0x7f02002d;
        public static final int tnw=0x7f02002e;
        public static final int web=0x7f02002f;
    }
    public static final class id {
        public static final int EditText01=0x7f0b0028;
        public static final int adView=0x7f0b0012;
        public static final int adjust_height=0x7f0b0000;
        public static final int adjust_width=0x7f0b0001;
        public static final int auto=0x7f0b0006;
        public static final int bottomtext=0x7f0b002f;
        public static final int btnRetry=0x7f0b0026;
        public static final int dark=0x7f0b0007;
        public static final int hiddenId=0x7f0b002d;
        public static final int icon=0x7f0b002b;
        public static final int icon_arrow_container=0x7f0b002e;
        public static final int icon_container=0x7f0b002a;
        public static final int icon_only=0x7f0b0003;
        public static final int image1=0x7f0b0032;
        public static final int imageView1=0x7f0b000c;
        public static final int item_detail=0x7f0b0022;
        public static final int ivAppIcon=0x7f0b0037;
        public static final int ivFavorite=0x7f0b0023;
        public static final int ivIcon=0x7f0b0034;
        public static final int ivInfo=0x7f0b0039;
        public static final int lblAdventure=0x7f0b0017;
        public static final int lblArea=0x7f0b0015;
        public static final int lblCountry=0x7f0b001d;
        public static final int lblLocation=0x7f0b001b;
        public static final int lblMap=0x7f0b0024;
        public static final int lblWildlife=0x7f0b001f;
        public static final int lblYear=0x7f0b0019;
        public static final int light=0x7f0b0008;
        public static final int linearLayout1=0x7f0b0009;
        public static final int listContainer=0x7f0b0029;
        public static final int llEmpty=0x7f0b0025;
        public static final int lvGroup1=0x7f0b000e;
        public static final int menu_about=0x7f0b003b;
        public static final int menu_home=0x7f0b003a;
        public static final int none=0x7f0b0002;
        public static final int record_detail_container=0x7f0b000f;
        public static final int record_list=0x7f0b0010;
        public static final int rlContents=0x7f0b0035;
        public static final int rlOuter=0x7f0b0033;
        public static final int scrollView1=0x7f0b0014;
        public static final int search=0x7f0b003c;
        public static final int standard=0x7f0b0004;
        public static final int textView1=0x7f0b0030;
        public static final int toptext=0x7f0b002c;
        public static final int tvAdventure=0x7f0b0018;
        public static final int tvArea=0x7f0b0016;
        public static final int tvCount=0x7f0b0031;
        public static final int tvCountry=0x7f0b001e;
        public static final int tvDeveloper=0x7f0b000d;
        public static final int tvLocation=0x7f0b001c;
        public static final int tvName=0x7f0b0013;
        public static final int tvStartDetails=0x7f0b0027;
        public static final int tvStartSwipe=0x7f0b0036;
        public static final int tvStartTitle=0x7f0b0038;
        public static final int tvTitle=0x7f0b000a;
        public static final int tvTopLine=0x7f0b0011;
        public static final int tvVersion=0x7f0b000b;
        public static final int tvWildlife=0x7f0b0020;
        public static final int tvYear=0x7f0b001a;
        public static final int webView1=0x7f0b0021;
        public static final int wide=0x7f0b0005;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f080000;
    }
    public static final class layout {
        public static final int about_us=0x7f030000;
        public static final int activity_record_info_v4=0x7f030001;
        public static final int activity_record_list_twopane_v4=0x7f030002;
        public static final int activity_record_list_v4=0x7f030003;
        public static final int details=0x7f030004;
        public static final int expandable_list_icon_selector=0x7f030005;
        public static final int fragment_record_detail=0x7f030006;
        public static final int fragment_record_detail_tablet=0x7f030007;
        public static final int list=0x7f030008;
        public static final int list_v4=0x7f030009;
        public static final int menu_row=0x7f03000a;
        public static final int row=0x7f03000b;
        public static final int row_header_v4=0x7f03000c;
        public static final int row_v4=0x7f03000d;
        public static final int start=0x7f03000e;
    }
    public static final class menu {
        public static final int menu=0x7f0a0000;
        public static final int menu_v4=0x7f0a0001;
    }
    public static final class plurals {
        public static final int record_type=0x7f090000;
    }
    public static final class raw {
        public static final int sanctuaries=0x7f040000;
    }
    public static final class string {
        public static final int accept=0x7f050014;
        public static final int admob_key=0x7f050015;
        public static final int app_name=0x7f050016;
        public static final int apppage_menu=0x7f050017;
        public static final int common_google_play_services_enable_button=0x7f050000;
        public static final int common_google_play_services_enable_text=0x7f050001;
        public static final int common_google_play_services_enable_title=0x7f050002;
        public static final int common_google_play_services_install_button=0x7f050003;
        public static final int common_google_play_services_install_text_phone=0x7f050004;
        public static final int common_google_play_services_install_text_tablet=0x7f050005;
        public static final int common_google_play_services_install_title=0x7f050006;
        public static final int common_google_play_services_notification_ticker=0x7f050007;
        public static final int common_google_play_services_unknown_issue=0x7f050008;
        public static final int common_google_play_services_unsupported_text=0x7f050009;
        public static final int common_google_play_services_unsupported_title=0x7f05000a;
        public static final int common_google_play_services_update_button=0x7f05000b;
        public static final int common_google_play_services_update_text=0x7f05000c;
        public static final int common_google_play_services_update_title=0x7f05000d;
        public static final int common_google_play_services_updating_text=0x7f05000e;
        public static final int common_google_play_services_updating_title=0x7f05000f;
        public static final int common_google_play_services_wear_update_text=0x7f050010;
        public static final int common_open_on_phone=0x7f050011;
        public static final int common_signin_button_text=0x7f050012;
        public static final int common_signin_button_text_long=0x7f050013;
        public static final int context_menu_add=0x7f050018;
        public static final int context_menu_remove=0x7f050019;
        public static final int context_menu_share=0x7f05001a;
        public static final int context_menu_share_with=0x7f05001b;
        public static final int context_menu_title=0x7f05001c;
        public static final int create_calendar_message=0x7f05001d;
        public static final int create_calendar_title=0x7f05001e;
        public static final int debug_menu_ad_information=0x7f05001f;
        public static final int debug_menu_creative_preview=0x7f050020;
        public static final int debug_menu_title=0x7f050021;
        public static final int debug_menu_troubleshooting=0x7f050022;
        public static final int decline=0x7f050023;
        public static final int label_find=0x7f050024;
        public static final int label_no_records=0x7f050025;
        public static final int label_none_found=0x7f050026;
        public static final int moreapps_menu=0x7f050027;
        public static final int start_details=0x7f050028;
        public static final int start_showlist=0x7f050029;
        public static final int store_picture_message=0x7f05002a;
        public static final int store_picture_title=0x7f05002b;
        public static final int tab_favorites=0x7f05002c;
        public static final int tab_items=0x7f05002d;
        public static final int website_menu=0x7f05002e;
    }
    public static final class style {
        public static final int AppStartTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int AppFont=0x7f060002;
        public static final int AppFont_Big=0x7f060003;
        public static final int AppFont_Bold=0x7f060004;
        public static final int AppFont_Italic=0x7f060005;
        public static final int AppFont_Red=0x7f060006;
        public static final int AppFont_Red_Big=0x7f060007;
        public static final int Theme_IAPTheme=0x7f060008;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    };
}
