package com.draleto.pearls;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int HeaderColor=0x7f040001;
        public static final int transparent=0x7f040000;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int CancelButton=0x7f060009;
        public static final int EMailField=0x7f060006;
        public static final int EMailLabel=0x7f060005;
        public static final int SignupButtonGroup=0x7f060007;
        public static final int SignupDialog=0x7f060004;
        public static final int SubscribeButton=0x7f060008;
        public static final int btnBack=0x7f06000c;
        public static final int btnBack2=0x7f060001;
        public static final int btnDone=0x7f06000b;
        public static final int btnDone2=0x7f060000;
        public static final int relative_layout=0x7f06000a;
        public static final int textView1=0x7f06000d;
        public static final int textView2=0x7f060002;
        public static final int webView1=0x7f06000e;
        public static final int webViewDS=0x7f060003;
    }
    public static final class layout {
        public static final int dealspot=0x7f030000;
        public static final int dialog=0x7f030001;
        public static final int main=0x7f030002;
        public static final int triplay=0x7f030003;
    }
    public static final class string {
        public static final int app_id=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int default_user_auth_title=0x7f05000d;
        public static final int error_invalid_signature=0x7f05000b;
        public static final int error_item_not_granted=0x7f05000c;
        public static final int mc_api_key=0x7f050002;
        public static final int mc_dialog_title=0x7f050004;
        public static final int mc_dialog_uploading_desc=0x7f050006;
        public static final int mc_dialog_uploading_title=0x7f050005;
        public static final int mc_list_id=0x7f050003;
        public static final int no_games_app_button_text_no=0x7f05000a;
        public static final int no_games_app_button_text_yes=0x7f050009;
        public static final int no_games_app_dialog_message=0x7f050007;
        public static final int no_games_app_download_url=0x7f050008;
    }
}
