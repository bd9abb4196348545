package com.syvivel.musicecut;

public final class R {
    public static final class anim {
        public static final int alpha_bottom_in=0x7f040000;
        public static final int alpha_buttom_out=0x7f040001;
        public static final int push_bottom_in=0x7f040002;
        public static final int push_buttom_out=0x7f040003;
    }
    public static final class attr {
        public static final int adId=0x7f010001;
        public static final int adSize=0x7f010000;
        public static final int max=0x7f010007;
        public static final int roundColor=0x7f010002;
        public static final int roundProgressColor=0x7f010003;
        public static final int roundWidth=0x7f010004;
        public static final int style=0x7f010009;
        public static final int textColor=0x7f010005;
        public static final int textIsDisplayable=0x7f010008;
        public static final int textSize=0x7f010006;
    }
    public static final class color {
        public static final int black=0x7f060001;
        public static final int gray=0x7f060002;
        public static final int home_title_bg_gray=0x7f060003;
        public static final int home_title_blue=0x7f060005;
        public static final int home_title_gray=0x7f060004;
        public static final int white=0x7f060000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int aaa=0x7f020000;
        public static final int aaaaaaaaa_test_shape=0x7f020001;
        public static final int beijinghui=0x7f020002;
        public static final int beijinglan=0x7f020003;
        public static final int blue_drop=0x7f020004;
        public static final int button_style2=0x7f020005;
        public static final int button_style3=0x7f020006;
        public static final int button_style4=0x7f020007;
        public static final int editor_play_btn=0x7f020008;
        public static final int editor_stop_btn=0x7f020009;
        public static final int finish_and_save_btn=0x7f02000a;
        public static final int finish_and_save_btn1=0x7f02000b;
        public static final int gengduofalse=0x7f02000c;
        public static final int gengduotrue=0x7f02000d;
        public static final int gray=0x7f02000e;
        public static final int grid_line=0x7f020047;
        public static final int hecheng=0x7f02000f;
        public static final int home_forfex_blue=0x7f020010;
        public static final int home_forfex_gray=0x7f020011;
        public static final int home_group_blue=0x7f020012;
        public static final int home_group_gray=0x7f020013;
        public static final int home_musical_note_blue=0x7f020014;
        public static final int home_musical_note_gray=0x7f020015;
        public static final int home_tabwidget_text_style=0x7f020016;
        public static final int ic_launcher=0x7f020017;
        public static final int lingsheng=0x7f020018;
        public static final int listbuttonfalse=0x7f020019;
        public static final int listbuttontrue=0x7f02001a;
        public static final int lujing=0x7f02001b;
        public static final int more_delete_img=0x7f02001c;
        public static final int more_jiandao=0x7f02001d;
        public static final int music_forfex_gray=0x7f02001e;
        public static final int music_list_more_btn=0x7f02001f;
        public static final int music_list_more_btn_bg=0x7f020020;
        public static final int music_list_play_btn=0x7f020021;
        public static final int music_list_stop_btn=0x7f020022;
        public static final int music_more_bg=0x7f020023;
        public static final int music_more_btn_false=0x7f020024;
        public static final int music_more_btn_true=0x7f020025;
        public static final int music_paly_btn_false=0x7f020026;
        public static final int music_paly_btn_true=0x7f020027;
        public static final int music_stop_btn_false=0x7f020028;
        public static final int music_stop_btn_true=0x7f020029;
        public static final int pink_false=0x7f02002a;
        public static final int pink_true=0x7f02002b;
        public static final int playback_indicator=0x7f020046;
        public static final int ppw_btn_bg=0x7f02002c;
        public static final int push_bottom_in=0x7f02002d;
        public static final int push_buttom_out=0x7f02002e;
        public static final int qianhui=0x7f02002f;
        public static final int seek_drawable=0x7f020030;
        public static final int seek_drawable_stop=0x7f020031;
        public static final int seek_thumb_pink=0x7f020032;
        public static final int seek_thumb_stop=0x7f020033;
        public static final int selection_border=0x7f020045;
        public static final int shanchu=0x7f020034;
        public static final int shanchu_jiaodian=0x7f020035;
        public static final int shenhui=0x7f020036;
        public static final int slide_block_false=0x7f020037;
        public static final int slide_block_gray=0x7f020038;
        public static final int slide_block_pink=0x7f020039;
        public static final int slide_block_true=0x7f02003a;
        public static final int stroke_gary_fillet=0x7f02003b;
        public static final int tabwidget_editor_btn=0x7f02003c;
        public static final int tabwidget_group_btn=0x7f02003d;
        public static final int tabwidget_music_btn=0x7f02003e;
        public static final int timecode=0x7f020048;
        public static final int timecode_shadow=0x7f020049;
        public static final int true_logo=0x7f02003f;
        public static final int type_bkgnd_alarm=0x7f02004a;
        public static final int type_bkgnd_music=0x7f02004d;
        public static final int type_bkgnd_notification=0x7f02004c;
        public static final int type_bkgnd_ringtone=0x7f02004b;
        public static final int type_bkgnd_unsupported=0x7f02004e;
        public static final int waveform_selected=0x7f020042;
        public static final int waveform_unselected=0x7f020043;
        public static final int waveform_unselected_bkgnd_overlay=0x7f020044;
        public static final int welcome=0x7f020040;
        public static final int white=0x7f020041;
    }
    public static final class id {
        public static final int FILL=0x7f0a0000;
        public static final int STROKE=0x7f0a0001;
        public static final int TBTPPW0=0x7f0a005f;
        public static final int TBTPPW2=0x7f0a0060;
        public static final int adsMogoView=0x7f0a0025;
        public static final int alarm_btn=0x7f0a0057;
        public static final int artist=0x7f0a0036;
        public static final int bg_btn=0x7f0a0040;
        public static final int bottom_home_layout_ly=0x7f0a003b;
        public static final int bt1=0x7f0a005c;
        public static final int bt2=0x7f0a005e;
        public static final int button1=0x7f0a0063;
        public static final int button11=0x7f0a0061;
        public static final int button2=0x7f0a0062;
        public static final int call_btn=0x7f0a0055;
        public static final int checkBox1=0x7f0a005d;
        public static final int choose_bg_one=0x7f0a0029;
        public static final int choose_bg_two=0x7f0a002b;
        public static final int choose_list_one=0x7f0a002a;
        public static final int choose_list_tv=0x7f0a0028;
        public static final int choose_list_two=0x7f0a002c;
        public static final int content_tv=0x7f0a0059;
        public static final int cursor=0x7f0a0019;
        public static final int delete_btn=0x7f0a0045;
        public static final int editText1=0x7f0a002e;
        public static final int editor_btn=0x7f0a0041;
        public static final int editor_music_time_lly=0x7f0a0007;
        public static final int editor_play_bg_sk=0x7f0a000b;
        public static final int editor_play_btn=0x7f0a0008;
        public static final int editor_play_rly=0x7f0a0006;
        public static final int editor_play_show_sk=0x7f0a0010;
        public static final int editor_start_control_sk=0x7f0a000d;
        public static final int editor_start_show_sk=0x7f0a000c;
        public static final int editor_start_time_tv=0x7f0a0013;
        public static final int editor_stop_btn=0x7f0a0009;
        public static final int editor_stop_control_sk=0x7f0a000e;
        public static final int editor_stop_show_sk=0x7f0a000f;
        public static final int editor_stop_time_tv=0x7f0a0011;
        public static final int editor_title_tv=0x7f0a000a;
        public static final int false_btn=0x7f0a005b;
        public static final int finish_and_save_btn=0x7f0a0005;
        public static final int finish_win_see_btn=0x7f0a0030;
        public static final int finish_win_set_btn=0x7f0a002f;
        public static final int group_add_music_btn=0x7f0a001e;
        public static final int group_btn=0x7f0a0042;
        public static final int group_finish_and_save_btn=0x7f0a001f;
        public static final int group_music_lv=0x7f0a001c;
        public static final int group_play_btn=0x7f0a0021;
        public static final int group_play_rly=0x7f0a0020;
        public static final int group_play_sb=0x7f0a001d;
        public static final int group_start_time_tv=0x7f0a0023;
        public static final int group_stop_btn=0x7f0a0022;
        public static final int group_stop_time_tv=0x7f0a0024;
        public static final int home_bottom_home_bn=0x7f0a003c;
        public static final int home_music_editor_list=0x7f0a0031;
        public static final int home_music_group_list=0x7f0a0032;
        public static final int home_music_list_rly=0x7f0a0027;
        public static final int home_music_local_list=0x7f0a003a;
        public static final int home_renovate_list=0x7f0a0002;
        public static final int home_tabhost=0x7f0a0003;
        public static final int home_tabwidget_editor_tv=0x7f0a003d;
        public static final int home_tabwidget_group_tv=0x7f0a003e;
        public static final int home_tabwidget_music_tv=0x7f0a003f;
        public static final int imageView1=0x7f0a0026;
        public static final int imageView2=0x7f0a0048;
        public static final int imageView3=0x7f0a004d;
        public static final int imageView4=0x7f0a004b;
        public static final int imageView5=0x7f0a0050;
        public static final int imageView6=0x7f0a0053;
        public static final int linearLayout1=0x7f0a0015;
        public static final int message_btn=0x7f0a0056;
        public static final int music_list_bar=0x7f0a0037;
        public static final int music_list_more_btn=0x7f0a0034;
        public static final int music_list_paly_btn=0x7f0a0038;
        public static final int music_list_play_rly=0x7f0a0035;
        public static final int music_list_stop_btn=0x7f0a0039;
        public static final int music_more_rly1=0x7f0a0046;
        public static final int music_more_rly2=0x7f0a0047;
        public static final int music_more_rly3=0x7f0a004a;
        public static final int music_more_rly4=0x7f0a0049;
        public static final int music_more_rly5=0x7f0a004f;
        public static final int music_more_rly6=0x7f0a0052;
        public static final int path_btn=0x7f0a0043;
        public static final int ring_btn=0x7f0a0044;
        public static final int tab1=0x7f0a0004;
        public static final int tab2=0x7f0a0014;
        public static final int tab3=0x7f0a001b;
        public static final int text1=0x7f0a0016;
        public static final int text2=0x7f0a0017;
        public static final int text3=0x7f0a0018;
        public static final int textView1=0x7f0a0012;
        public static final int textView2=0x7f0a002d;
        public static final int textView3=0x7f0a004e;
        public static final int textView4=0x7f0a004c;
        public static final int textView5=0x7f0a0051;
        public static final int textView6=0x7f0a0054;
        public static final int title=0x7f0a0033;
        public static final int title_tv=0x7f0a0058;
        public static final int true_btn=0x7f0a005a;
        public static final int vPager=0x7f0a001a;
    }
    public static final class layout {
        public static final int activity_home=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int choose_list=0x7f030002;
        public static final int editor_time_choose_mpw=0x7f030003;
        public static final int finish_windows=0x7f030004;
        public static final int home_music_editor=0x7f030005;
        public static final int home_music_group=0x7f030006;
        public static final int home_music_list=0x7f030007;
        public static final int home_music_local=0x7f030008;
        public static final int home_tabwidget_editor=0x7f030009;
        public static final int home_tabwidget_group=0x7f03000a;
        public static final int home_tabwidget_music=0x7f03000b;
        public static final int more_ppw=0x7f03000c;
        public static final int music_more_menu=0x7f03000d;
        public static final int ring_ppw=0x7f03000e;
        public static final int tankuang=0x7f03000f;
        public static final int tankuang1=0x7f030010;
        public static final int test2=0x7f030011;
        public static final int test_bt_ppw=0x7f030012;
        public static final int test_bt_ppw1=0x7f030013;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f070003;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
        public static final int home_editor=0x7f070005;
        public static final int home_group=0x7f070007;
        public static final int home_music=0x7f070006;
        public static final int music_editor=0x7f070009;
        public static final int music_group=0x7f07000a;
        public static final int music_local=0x7f070008;
        public static final int strings_cancel=0x7f07000d;
        public static final int strings_delete=0x7f07000e;
        public static final int strings_delete_success=0x7f07000f;
        public static final int strings_delete_title=0x7f070012;
        public static final int strings_delete_wrong=0x7f070011;
        public static final int strings_do_not_prompt=0x7f070013;
        public static final int strings_finish_and_save=0x7f070014;
        public static final int strings_please_choose=0x7f070015;
        public static final int strings_quit=0x7f07000b;
        public static final int strings_quit_message=0x7f07000c;
        public static final int strings_set_success=0x7f070010;
        public static final int title_activity_home=0x7f070001;
        public static final int welcome_strings=0x7f070004;
    }
    public static final class style {
        public static final int AlphaBottom=0x7f080003;
        public static final int AnimBottom=0x7f080002;
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class styleable {
        public static final int RoundProgressBar_max=5;
        public static final int RoundProgressBar_roundColor=0;
        public static final int RoundProgressBar_roundProgressColor=1;
        public static final int RoundProgressBar_roundWidth=2;
        public static final int RoundProgressBar_style=7;
        public static final int RoundProgressBar_textColor=3;
        public static final int RoundProgressBar_textIsDisplayable=6;
        public static final int RoundProgressBar_textSize=4;
        public static final int[] RoundProgressBar={
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
        };
        public static final int com_baidu_mobads_AdView_adId=1;
        public static final int com_baidu_mobads_AdView_adSize=0;
        public static final int[] com_baidu_mobads_AdView={
            0x7f010000, 0x7f010001
        };
    }
}
