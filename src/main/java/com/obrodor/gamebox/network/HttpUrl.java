/*
 * Builds every server address once, when the class is loaded, by joining a base read from the
 * gamebox.server system property with an "api/" or "page/" path. The api addresses are requested
 * by NetWork and GetDataImpl. The page addresses are opened in web views, such as coin_url by
 * CoinTreasureHuntActivity.
 */
package com.obrodor.gamebox.network;

/** Server addresses: every URL is BASE + "api/<name>" or BASE + "page/<name>". */
public class HttpUrl {
    /** The stub server on this machine; set -Dgamebox.server=... to move it. */
    public static final String BASE = System.getProperty("gamebox.server", "http://127.0.0.1:8321/");

    private static String api(String name) {
        return BASE + "api/" + name;
    }

    /**
     * Page addresses are loaded as they are, with no query parameters; CoinTreasureHuntActivity
     * passes coin_url straight to its WebView.
     */
    private static String page(String name) {
        return BASE + "page/" + name;
    }

    // ui.h5.NetWork
    public static final String get_type_h5_game = api("get_type_h5_game");
    public static final String get_type_game = api("get_type_game");
    public static final String get_slide_h5_url = api("get_slide_h5_url");
    public static final String get_recommend_h5_url = api("get_recommend_h5_url");
    public static final String get_hotgame_h5_url = api("get_hotgame_h5_url");
    public static final String get_h5_gamedetail_url = api("get_h5_gamedetail_url");
    public static final String url_gameh5_Type = api("url_gameh5_Type");
    public static final String url_game_Type = api("url_game_Type");
    public static final String get_newgame_urlh5 = api("get_newgame_urlh5");
    public static final String get_synewgame_h5_url = api("get_synewgame_h5_url");
    public static final String get_search_url = api("get_search_url");
    public static final String get_h5_game_week = api("get_h5_game_week");
    public static final String get_h5_game_day = api("get_h5_game_day");
    public static final String get_h5_game_played = api("get_h5_game_played");
    public static final String get_game_played = api("get_game_played");
    public static final String get_h5_game_infomation = api("get_h5_game_infomation");
    public static final String get_h5_game_server = api("get_h5_game_server");

    // NetWork
    public static final String get_mall_list = api("get_mall_list");
    public static final String get_my_info = api("get_my_info");
    public static final String get_service_list = api("get_service_list");
    public static final String get_home_video_list = api("get_home_video_list");
    public static final String get_rank_data = api("get_rank_data");
    public static final String get_main_data = api("get_main_data");
    /**
     * NetWork sends request_yzm, ask_question and mall_exchange as POST forms; the other NetWork
     * addresses get their parameters as a query string.
     */
    public static final String request_yzm = api("request_yzm");
    public static final String get_vouchers = api("get_vouchers");
    public static final String request_ask_list = api("request_ask_list");
    public static final String get_game_type_all = api("get_game_type_all");
    public static final String get_all_game_data = api("get_all_game_data");
    public static final String get_game_detail = api("get_game_detail");
    public static final String get_game_comment = api("get_game_comment");
    public static final String get_game_news = api("get_game_news");
    public static final String get_game_server = api("get_game_server");
    public static final String ask_question = api("ask_question");
    public static final String get_message_list = api("get_message_list");
    public static final String get_event_list = api("get_event_list");
    public static final String get_post_list = api("get_post_list");
    public static final String get_task_list = api("get_task_list");
    public static final String get_coupon_list = api("get_coupon_list");
    public static final String get_mall_detail = api("get_mall_detail");
    public static final String mall_exchange = api("mall_exchange");
    public static final String get_book_game = api("get_book_game");

    // GetDataImpl
    public static final String like_comment = api("like_comment");
    /**
     * GetDataImpl POSTs all of these with blocking calls; get_ttb alone takes a JSON body rather
     * than a form.
     */
    public static final String request_normal_register = api("request_normal_register");
    public static final String request_phone_register = api("request_phone_register");
    public static final String request_login = api("request_login");
    public static final String get_ttb = api("get_ttb");
    public static final String wechat_vip = api("wechat_vip");
    public static final String alipay_vip = api("alipay_vip");

    // Web pages
    public static final String agreement_url = page("agreement_url");
    public static final String privacy_url = page("privacy_url");
    public static final String vip_intro = page("vip_intro");
    public static final String coin_url = page("coin_url");
    public static final String user_url = page("user_url");
    public static final String care_url = page("care_url");
    public static final String fans_url = page("fans_url");
    public static final String rebate_url = page("rebate_url");
    public static final String my_game_url = page("my_game_url");
    public static final String gift_url = page("gift_url");
    public static final String invite_url = page("invite_url");
    public static final String task_try_url = page("task_try_url");
    public static final String transfer_url = page("transfer_url");
    public static final String problem_url = page("problem_url");
    public static final String safety_url = page("safety_url");
    public static final String service_url = page("service_url");
    public static final String setting_url = page("setting_url");
}
