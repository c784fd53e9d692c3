/*
 * Builds query parameters for the H5 game screens and hands them to OkHttpClientManager as GET or
 * POST requests, each reply going to the caller's typed callback. All methods go through one
 * lazily created singleton and one shared LinkedHashMap: each request method first clears the map,
 * fills it through the put helpers in insertion order, and then passes it with a URL from HttpUrl.
 * Several methods fix edition to "2" and take type, cpsId or imei from MyApplication and APPUtil
 * instead of arguments. The methods that take an edition choose between an H5 URL and another one.
 */
package com.obrodor.gamebox.ui.h5;

import com.obrodor.gamebox.domain.AllGameResult;
import com.obrodor.gamebox.domain.GameDetail;
import com.obrodor.gamebox.domain.GameTypeResult;
import com.obrodor.gamebox.domain.MessageNewsResult;
import com.obrodor.gamebox.domain.NewServerResult;
import com.obrodor.gamebox.domain.RecommendResult;
import com.obrodor.gamebox.domain.SlideResult;
import com.obrodor.gamebox.domain.SyGameResult;
import com.obrodor.gamebox.network.HttpUrl;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.APPUtil;
import com.obrodor.gamebox.util.MyApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NetWork {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static NetWork netWork;

    /**
     * Shared by all request methods; each clears it before filling, so keys from a previous
     * request are not sent again.
     */
    private LinkedHashMap params;
    private String picUrl;

    private NetWork() {
    }

    public static NetWork getInstance() {
        if (netWork == null) {
            netWork = new NetWork();
        }
        return netWork;
    }

    /**
     * Creates the map on first use, so clear and put never find it null.
     */
    private Map getParams() {
        if (params == null) {
            params = new LinkedHashMap();
        }
        return params;
    }

    /**
     * Returns this so puts can be chained.
     */
    private NetWork put(String key, String value) {
        getParams().put(key, value);
        return this;
    }

    /**
     * Stores String.valueOf(value), so 3 becomes "3"; getPlayedGame uses this form for pagecode.
     */
    private NetWork put(String key, int value) {
        getParams().put(key, String.valueOf(value));
        return this;
    }

    /**
     * 获取全部游戏
     */
    public void requestAllGameMessage(String edition, int pagecode, String imei, String gametype, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("pagecode", String.valueOf(pagecode));
        put("imei", imei);
        put("type", "android");
        put("edition", edition);
        put("gametype", gametype);
        // Only edition "2" picks the H5 list URL; any other value, null included, picks
        // get_type_game, and comparing on the literal keeps a null edition from throwing here.
        if ("2".equals(edition)) {
            // H5
            OkHttpClientManager.getAsyn(HttpUrl.get_type_h5_game, callback, getParams());
        } else {
            OkHttpClientManager.getAsyn(HttpUrl.get_type_game, callback, getParams());
        }
    }

    public void requestSlideUrl(OkHttpClientManager.ResultCallback<List<SlideResult>> callback) {
        getParams().clear();
        // Edition is fixed to "2" and the phone type comes from MyApplication rather than an
        // argument.
        put("edition","2");
        put("type", MyApplication.phoneType);
        OkHttpClientManager.getAsyn(HttpUrl.get_slide_h5_url, callback, getParams());
    }

    public void requestRecommendUrl(String type, String cpsId, String imei, int pagecode, OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        put("edition", "2");
        OkHttpClientManager.getAsyn(HttpUrl.get_recommend_h5_url, callback, getParams());
    }

    /**
     * Used by H5RankListFragment: only pktype, imei and pagecode come from the caller, the other
     * keys from MyApplication and APPUtil, and the request is a POST.
     */
    public void requestRankGameUrl(String pktype, String imei, int pagecode, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type", MyApplication.phoneType);
        put("edition", "2");
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("pktype", pktype);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        OkHttpClientManager.postAsyn(HttpUrl.get_hotgame_h5_url, callback, getParams());
    }

    /**
     * 获取游戏详情数据
     */
    public void getGameDetailsUrl(String gameId, String imei, String type, OkHttpClientManager.ResultCallback<GameDetail> callback) {
        getParams().clear();
        put("gid", gameId);
        put("imei", imei);
        put("type", type);
        OkHttpClientManager.postAsyn(HttpUrl.get_h5_gamedetail_url, callback, getParams());
    }

    /**
     * 游戏分类
     */
    public void getGameType(String edition, OkHttpClientManager.ResultCallback<GameTypeResult> callback) {
        getParams().clear();
        put("type", MyApplication.phoneType);
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        // Unlike requestAllGameMessage, equals is called on the argument, so edition must not be
        // null; "2" picks the H5 type URL.
        if (edition.equals("2")) {
            OkHttpClientManager.postAsyn(HttpUrl.url_gameh5_Type, callback, getParams());
        } else {
            OkHttpClientManager.postAsyn(HttpUrl.url_game_Type, callback, getParams());
        }
    }

    /**
     * Unlike the hot-game request below, no edition key is sent.
     */
    public void requestSyNewGameUrl(String type, String cpsId, String imei, int pagecode, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        OkHttpClientManager.postAsyn(HttpUrl.get_newgame_urlh5, callback, getParams());
    }

    /**
     * 首页上拉加载热门游戏
     */
    public void requestSyHotGameUrl(String type, String cpsId, String imei, int pagecode, OkHttpClientManager.ResultCallback<SyGameResult> callback) {
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("pagecode", String.valueOf(pagecode));
        put("edition", "2");
        OkHttpClientManager.postAsyn(HttpUrl.get_synewgame_h5_url, callback, getParams());
    }


    /**
     * 搜索游戏
     */
    public void requestSearchUrl(String gameName, OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>> callback) {
        // Only the query is sent, under val, with no type, edition or imei.
        getParams().clear();
        put("val", gameName);
        OkHttpClientManager.getAsyn(HttpUrl.get_search_url, callback, getParams());
    }


    /**
     * Every value comes from MyApplication and APPUtil; the day variant below takes type, cpsId
     * and imei as arguments instead.
     */
    public void requestRecommendWeek(OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        getParams().clear();
        put("edition", "2");
        put("type", MyApplication.phoneType);
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("imei", MyApplication.imei);
        OkHttpClientManager.getAsyn(HttpUrl.get_h5_game_week, callback, getParams());

    }

    public void requestRecommendDay(String type, String cpsId, String imei, OkHttpClientManager.ResultCallback<List<RecommendResult>> callback) {
        getParams().clear();
        put("type", type);
        put("cpsId", cpsId);
        put("imei", imei);
        put("edition", "2");
        OkHttpClientManager.getAsyn(HttpUrl.get_h5_game_day, callback, getParams());
    }

    /**
     * 获取玩过的游戏
     *
     * @param edition  1-H5 其他-平台
     * @param pagecode
     * @param callback
     */
    public void getPlayedGame(int edition, int pagecode, OkHttpClientManager.ResultCallback<AllGameResult> callback) {
        getParams().clear();
        put("type", MyApplication.phoneType);
        put("cpsId", APPUtil.getAgentId(MyApplication.getContext()));
        put("pagecode", pagecode);
        put("username", MyApplication.username);
        // Any number other than 1 picks get_game_played; both are POSTs carrying the username from
        // MyApplication.
        if (edition == 1) {
            OkHttpClientManager.postAsyn(HttpUrl.get_h5_game_played, callback, getParams());
        } else {
            OkHttpClientManager.postAsyn(HttpUrl.get_game_played, callback, getParams());
        }
    }

    /**
     * 获取游戏详情界面资讯
     */
    public void getGameDetailsMessageUrl(String gid, String cpsId, String phoneType, OkHttpClientManager.ResultCallback<MessageNewsResult> callback) {
        getParams().clear();
        put("gid", gid);
        put("cpsId", cpsId);
        // This call sends the phone type under the key phoneType rather than type.
        put("phoneType", phoneType);
        OkHttpClientManager.postAsyn(HttpUrl.get_h5_game_infomation, callback, getParams());
    }

    /**
     * 游戏详情新服
     */
    public void requestGameDetailServerUrl(String gameID, OkHttpClientManager.ResultCallback<List<NewServerResult>> callback) {
        getParams().clear();
        put("gid", gameID);
        // The agent id goes under the lower-case key cpsid here, while the other methods use
        // cpsId.
        put("cpsid", APPUtil.getAgentId(MyApplication.getContext()));
        put("type", MyApplication.phoneType);
        put("imei", MyApplication.imei);
        OkHttpClientManager.getAsyn(HttpUrl.get_h5_game_server, callback, getParams());
    }
}
