package com.dd.Program_collection;

public final class R {
    public static final class attr {
        public static final int animation=0x7f010002;
        public static final int banner_type=0x7f010001;
        public static final int canShowMR=0x7f010004;
        public static final int placementType=0x7f010003;
        public static final int test_mode=0x7f010000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int fontsize=0x7f040002;
        public static final int font_name=0x7f040003;
    }
    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int archive_s=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int bg_tab=0x7f020003;
        public static final int close_window=0x7f020004;
        public static final int data_s=0x7f020005;
        public static final int delete=0x7f020006;
        public static final int dir_up=0x7f020007;
        public static final int directory_icon=0x7f020008;
        public static final int directory_icon_old=0x7f020009;
        public static final int directory_up=0x7f02000a;
        public static final int edit=0x7f02000b;
        public static final int file_icon=0x7f02000c;
        public static final int google_s=0x7f02000d;
        public static final int height=0x7f02000e;
        public static final int help=0x7f02000f;
        public static final int ic_launcher=0x7f020010;
        public static final int notify_s=0x7f020011;
        public static final int pro_s=0x7f020012;
        public static final int rate=0x7f020013;
        public static final int save=0x7f020014;
        public static final int scr_s=0x7f020015;
        public static final int search_icon=0x7f020016;
        public static final int share=0x7f020017;
        public static final int write=0x7f020018;
    }
    public static final class id {
        public static final int TextView01=0x7f08000b;
        public static final int action_settings=0x7f08002a;
        public static final int adView=0x7f080005;
        public static final int add_program=0x7f080031;
        public static final int bannerView=0x7f080018;
        public static final int button_add_pro=0x7f080024;
        public static final int button_write=0x7f080025;
        public static final int delete_item=0x7f08002d;
        public static final int edit_code=0x7f080022;
        public static final int edit_item=0x7f08002e;
        public static final int edit_pro=0x7f080017;
        public static final int edit_search=0x7f080001;
        public static final int edit_search_your=0x7f080026;
        public static final int edit_title=0x7f080021;
        public static final int help=0x7f08002c;
        public static final int imageView2=0x7f080010;
        public static final int imageView3=0x7f080013;
        public static final int image_data=0x7f080011;
        public static final int image_date=0x7f08001e;
        public static final int image_google=0x7f080003;
        public static final int image_noti=0x7f080002;
        public static final int image_pro=0x7f08000c;
        public static final int image_scr=0x7f08000e;
        public static final int image_week=0x7f08000a;
        public static final int image_your=0x7f080014;
        public static final int label=0x7f080029;
        public static final int list_pro=0x7f080027;
        public static final int list_prog_c=0x7f080004;
        public static final int list_week=0x7f080020;
        public static final int ll1=0x7f080009;
        public static final int main=0x7f080000;
        public static final int my_pro=0x7f080023;
        public static final int progress=0x7f08001f;
        public static final int progress_load=0x7f08001a;
        public static final int progress_programs=0x7f08001c;
        public static final int rate=0x7f08002b;
        public static final int save_item=0x7f080030;
        public static final int scrollView1=0x7f080007;
        public static final int share_item=0x7f08002f;
        public static final int textView1=0x7f08001b;
        public static final int textView2=0x7f08000f;
        public static final int textView3=0x7f080012;
        public static final int text_Title=0x7f080028;
        public static final int text_date=0x7f08001d;
        public static final int text_help=0x7f080008;
        public static final int text_p=0x7f08000d;
        public static final int text_pro_name=0x7f080015;
        public static final int text_prog=0x7f080016;
        public static final int web_pr=0x7f080019;
        public static final int web_pro=0x7f080006;
    }
    public static final class layout {
        public static final int activity_c=0x7f030000;
        public static final int activity_file_handler=0x7f030001;
        public static final int activity_help=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_programs=0x7f030004;
        public static final int activity_search_google=0x7f030005;
        public static final int activity_tab_test=0x7f030006;
        public static final int activity_week_programs_view=0x7f030007;
        public static final int activity_weekprograms=0x7f030008;
        public static final int activity_write_program=0x7f030009;
        public static final int activity_your_program=0x7f03000a;
        public static final int custom_title=0x7f03000b;
        public static final int text=0x7f03000c;
    }
    public static final class menu {
        public static final int activity_help=0x7f070000;
        public static final int c=0x7f070001;
        public static final int cplus=0x7f070002;
        public static final int data_structure=0x7f070003;
        public static final int file_handler=0x7f070004;
        public static final int help=0x7f070005;
        public static final int home=0x7f070006;
        public static final int java=0x7f070007;
        public static final int programming=0x7f070008;
        public static final int programs=0x7f070009;
        public static final int search_google=0x7f07000a;
        public static final int tab_test=0x7f07000b;
        public static final int tab_test1=0x7f07000c;
        public static final int week_programs_view=0x7f07000d;
        public static final int weekprograms=0x7f07000e;
        public static final int write_program=0x7f07000f;
        public static final int your_program=0x7f070010;
        public static final int your_program_view=0x7f070011;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
        public static final int no=0x7f05000f;
        public static final int title_activity_activity_help=0x7f050008;
        public static final int title_activity_data_structure=0x7f050006;
        public static final int title_activity_file_handler=0x7f05000b;
        public static final int title_activity_help=0x7f050009;
        public static final int title_activity_java=0x7f050003;
        public static final int title_activity_programming=0x7f050005;
        public static final int title_activity_programs=0x7f050004;
        public static final int title_activity_search_google=0x7f050012;
        public static final int title_activity_tab_test1=0x7f050007;
        public static final int title_activity_week_programs_view=0x7f050011;
        public static final int title_activity_weekprograms=0x7f050010;
        public static final int title_activity_write_program=0x7f05000d;
        public static final int title_activity_your_program=0x7f05000a;
        public static final int title_activity_your_program_view=0x7f05000c;
        public static final int yes=0x7f05000e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class styleable {
        public static final int[] AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int AdView_animation = 2;
        public static final int AdView_banner_type = 1;
        public static final int AdView_canShowMR = 4;
        public static final int AdView_placementType = 3;
        public static final int AdView_test_mode = 0;
    }
}
