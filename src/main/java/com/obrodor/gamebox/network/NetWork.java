/*
 * Wraps each platform endpoint as a method that builds its parameter map and hands it, with the
 * caller's typed callback, to OkHttpClientManager. That class sends the request on a background
 * thread and later calls the callback on the main thread. Most endpoints are GET with a query
 * string; requestYzmUrl, askQuestion and mallExchange are POST forms. Calls for the signed-in user
 * read MyApplication.username at the moment they are made, and a null value is dropped from the
 * request rather than sent.
 */
package com.obrodor.gamebox.network;

import com.obrodor.gamebox.domain.ABResult;
import com.obrodor.gamebox.domain.AllGameResult;
import com.obrodor.gamebox.domain.AllGameScreenResult;
import com.obrodor.gamebox.domain.CommentsResult;
import com.obrodor.gamebox.domain.GameDetail;
import com.obrodor.gamebox.domain.GameTpeAllResult;
import com.obrodor.gamebox.domain.HomeVideoResult;
import com.obrodor.gamebox.domain.MainDataResult;
import com.obrodor.gamebox.domain.MallExchangeResult;
import com.obrodor.gamebox.domain.MessageNewsResult;
import com.obrodor.gamebox.domain.NewServerResult;
import com.obrodor.gamebox.domain.ServiceListResult;
import com.obrodor.gamebox.domain.TaskResult;
import com.obrodor.gamebox.domain.VoucherResult;
import com.obrodor.gamebox.domain.YzmResult;
import com.obrodor.gamebox.network.OkHttpClientManager.ResultCallback;
import com.obrodor.gamebox.ui.post.MyResult;
import com.obrodor.gamebox.util.MyApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Platform requests (asynchronous; results on the main thread). */
public class NetWork {
    private static final NetWork netWork = new NetWork();

    private NetWork() {
    }

    /**
     * One shared instance; it has no fields, so calls from several screens don't interfere.
     */
    public static NetWork getInstance() {
        return netWork;
    }

    /** Key/value pairs; logged-in calls add "username". */
    private static Map<String, String> params(Object... kv) {
        // LinkedHashMap keeps the arguments' order, so the query string lists the parameters as
        // written.
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            // Keys must be Strings, or the cast throws ClassCastException. Values go through
            // String.valueOf, except null, which stays null so getAsyn and form skip it. For
            // example, params("page", 2, "username", null) gives {page="2", username=null} and the
            // query ?page=2. A trailing key without a value is dropped.
            map.put((String) kv[i], kv[i + 1] == null ? null : String.valueOf(kv[i + 1]));
        }
        return map;
    }

    private static String h5(boolean isH5) {
        // Also used for the hot flag of getRankData: true sends "1", false sends "0".
        return isH5 ? "1" : "0";
    }

    public void getMallListUrl(int page, ResultCallback<MallExchangeResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_mall_list, callback, params("page", page));
    }

    public void getMyInfo(ResultCallback<MyResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_my_info, callback, params("username", MyApplication.username));
    }

    public void getServiceList(int page, int type, ResultCallback<ServiceListResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_service_list, callback, params("page", page, "type", type));
    }

    public void getHomeVideoList(int page, ResultCallback<HomeVideoResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_home_video_list, callback, params("page", page));
    }

    public void getRankData(int edition, boolean isHot, int page, ResultCallback<AllGameResult> callback) {
        // edition and page are ints here, and params turns them into decimal text. Edition 3,
        // isHot true and page 2 give ?edition=3&hot=1&page=2.
        OkHttpClientManager.getAsyn(HttpUrl.get_rank_data, callback, params("edition", edition, "hot", h5(isHot), "page", page));
    }

    public void getMainData(String edition, ResultCallback<MainDataResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_main_data, callback, params("edition", edition));
    }

    /** type "4" = register. */
    public void requestYzmUrl(String phone, String type, ResultCallback<YzmResult> callback) {
        OkHttpClientManager.postAsyn(HttpUrl.request_yzm, callback, params("phone", phone, "type", type));
    }

    public void getVouchersResult(String page, ResultCallback<VoucherResult> callback) {
        // page is already a String here and is sent as given; a null page is left out of the
        // query.
        OkHttpClientManager.getAsyn(HttpUrl.get_vouchers, callback, params("page", page, "username", MyApplication.username));
    }

    public void requestAskList(boolean isH5, String gid, int page, ResultCallback<CommentsResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.request_ask_list, callback,
                params("gid", gid, "h5", h5(isH5), "page", page, "username", MyApplication.username));
    }

    public void getGameTypeAll(boolean isH5, ResultCallback<GameTpeAllResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_game_type_all, callback, params("h5", h5(isH5)));
    }

    public void getAllGameData(String edition, String page, String ranknumber, String gametype, ResultCallback<AllGameScreenResult> callback) {
        // All four filters are Strings; any passed as null is left out, so the server sees only
        // the filters that are set.
        OkHttpClientManager.getAsyn(HttpUrl.get_all_game_data, callback,
                params("edition", edition, "page", page, "ranknumber", ranknumber, "gametype", gametype));
    }

    public void getGameDetail(String gid, ResultCallback<GameDetail> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_game_detail, callback, params("gid", gid));
    }

    public void getGameComment(boolean isH5, String gid, int page, ResultCallback<CommentsResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_game_comment, callback,
                params("gid", gid, "h5", h5(isH5), "page", page, "username", MyApplication.username));
    }

    public void getGameNews(String gid, int page, ResultCallback<MessageNewsResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_game_news, callback, params("gid", gid, "page", page));
    }

    /**
     * The callback's type decides the parsing: here the body must be a JSON array, parsed into a
     * list of NewServerResult.
     */
    public void getGameServer(String gid, ResultCallback<List<NewServerResult>> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_game_server, callback, params("gid", gid));
    }

    public void askQuestion(boolean isH5, String gid, String content, ResultCallback<ABResult> callback) {
        // Sent as a form body, so a long content string does not go into the URL.
        OkHttpClientManager.postAsyn(HttpUrl.ask_question, callback,
                params("gid", gid, "h5", h5(isH5), "content", content, "username", MyApplication.username));
    }

    public void getMessageList(String type, int page, ResultCallback<MessageNewsResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_message_list, callback,
                params("type", type, "page", page, "username", MyApplication.username));
    }

    public void getEventList(int page, ResultCallback<MessageNewsResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_event_list, callback, params("page", page));
    }

    public void getPostList(int page, ResultCallback<MessageNewsResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_post_list, callback, params("page", page));
    }

    public void getTaskList(ResultCallback<TaskResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_task_list, callback, params("username", MyApplication.username));
    }

    public void getCouponList(int page, ResultCallback<List<MainDataResult.CouponsBean>> callback) {
        // Like getGameServer, this expects a bare JSON array; CouponHallActivity treats a page of
        // fewer than 10 items as the last.
        OkHttpClientManager.getAsyn(HttpUrl.get_coupon_list, callback, params("page", page));
    }

    public void getMallDetail(String id, ResultCallback<MallExchangeResult.CBean.ListsBean> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_mall_detail, callback, params("id", id));
    }

    public void mallExchange(String id, ResultCallback<ABResult> callback) {
        // Like askQuestion, this posts a form; a null username is left out of it.
        OkHttpClientManager.postAsyn(HttpUrl.mall_exchange, callback, params("id", id, "username", MyApplication.username));
    }

    public void getBookGameList(int page, ResultCallback<AllGameResult> callback) {
        OkHttpClientManager.getAsyn(HttpUrl.get_book_game, callback, params("page", page));
    }
}
