/*
 * Builds the home page of a game box: a lazily inflated scroll page with a slide banner, a daily
 * game, several horizontal and grid game sections, a coupon strip and shortcut entries, all filled
 * from one main-data request sent with the edition id. init() only prepares the ViewStub and a
 * retry label. The first successful response inflates the stub through initView(), which creates
 * every RecyclerView adapter over list fields owned by this fragment. Each response then clears
 * and refills those same lists and notifies the adapters. The topic section pages through its full
 * game list six at a time with nowNumber as the cursor. The ish5 flag, taken from the edition,
 * hides some entries and changes how games are opened.
 */
package com.obrodor.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.GameRecommendAdapter;
import com.obrodor.gamebox.adapter.MainDjqAdapter;
import com.obrodor.gamebox.adapter.MainGameAdapter;
import com.obrodor.gamebox.adapter.MainGameTypeAdapter;
import com.obrodor.gamebox.adapter.MainRecommendAdapter;
import com.obrodor.gamebox.adapter.MainServerAdapter;
import com.obrodor.gamebox.adapter.MainTypeGameAdapter;
import com.obrodor.gamebox.adapter.WeeklyTwoAdapter;
import com.obrodor.gamebox.dialog.BaseDialog;
import com.obrodor.gamebox.domain.MainDataResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.ui.AllGameActivity;
import com.obrodor.gamebox.ui.BookGameFastActivity;
import com.obrodor.gamebox.ui.CoinTreasureHuntActivity;
import com.obrodor.gamebox.ui.CouponHallActivity;
import com.obrodor.gamebox.ui.EventActivity;
import com.obrodor.gamebox.ui.GameDetailActivity;
import com.obrodor.gamebox.ui.RankActivity;
import com.obrodor.gamebox.ui.TaskActivity;
import com.obrodor.gamebox.ui.VIPActivity;
import com.obrodor.gamebox.ui.post.PostActivity;
import com.obrodor.gamebox.util.LiveEventBus;
import com.obrodor.gamebox.util.LogUtils;
import com.obrodor.gamebox.util.RecycleViewFixedPoint;
import com.obrodor.gamebox.util.Util;
import com.obrodor.gamebox.view.Indicator;
import com.obrodor.gamebox.view.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Header entries and the topic refresh controls share this class as their click listener, and
 * onClick dispatches on the view id.
 */
public class GameFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    private SwipeRefreshLayout refreshLayout;//刷新控件
    private ViewStub viewStub;//预加载
    /**
     * Stays null until the first successful response. initView() uses it as a guard, because a
     * ViewStub can be inflated only once and a second inflate() would throw.
     */
    private View inflatedView;//预加载
    /**
     * Sits outside the stub, so it is available before any data arrives. It is shown on a network
     * error and hides itself when tapped.
     */
    private TextView tvRefresh;
    private NestedScrollView nestedScrollView;

    //轮播
    private List<String> networkImages = new ArrayList<>();
    private ConvenientBanner<MainDataResult.SlideBean> cbTab;

    //游戏推荐
    private RecyclerView rvRecommend;
    /**
     * The adapter holds this same list instance. It is refilled with clear() and addAll() and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<MainDataResult.JpBean> recommendData = new ArrayList<>();
    private GameRecommendAdapter recommendAdapter;
    //新游热玩
    private RecyclerView rvNew;
    private List<MainDataResult.NewgameBean> newData = new ArrayList<>();
    private MainGameAdapter newAdapter;
    //代金券
    private RecyclerView djq_list;
    private TextView djq_jump;
    private RelativeLayout re_djq;
    private MainDjqAdapter djqAdapter;

    //游戏类型
    private RecyclerView game_type_list;
    private MainGameTypeAdapter gameTypeAdapter;
    private List<MainDataResult.GamestypesallBean> gametypeDatas = new ArrayList<>();

    //顶部header内容控件
    private ConstraintLayout clDayGame;
    private ImageView ivDayGame;
    private TextView tvDayGame;
    private TextView tvDayGameType;
    private TextView tvRank;//晒游榜
    private TextView tvTask;//做任务
    private TextView tvPost;//玩家论坛
    private TextView tvcoin;//金币
    private TextView tvGM;//GM大爆送
    private TextView tv_vip;
    private TextView tv_coupon;
    private TextView tvBook;//预约豪礼
    private TextView tvMore;//更多推荐

    //数据模型
    private MainDataResult mainDataResult;
    //换一批图标转圈
    private Animation rotateAnimation;
    /**
     * Sent with the main-data request and forwarded as an extra to the game hall and rank pages.
     */
    private String edition;

    private ImageView change_image;//列表切换图标
    /**
     * Its text also serves as state: once it reads the game-hall link text, onClick opens the hall
     * instead of showing the next batch.
     */
    private TextView change_text;//列表切换文本
    private RecyclerView rv_weeklytwo;
    private RecyclerView server_list;
    private RecyclerView recommend_list;
    private RecyclerView type_game_list;
    private WeeklyTwoAdapter weeklyTwoAdapter;
    private MainServerAdapter serverAdapter;
    private MainRecommendAdapter mainrecommendAdapter;
    private MainTypeGameAdapter TypeGameadapter;

    private TextView today_download;//每日游戏下载按钮
    private TextView day_game_down_number;//每日游戏下载量
    private Indicator indicatorWeek;//每周新游 下方数字指示器
    private Indicator indicatorRecommend;//游戏推荐 下方数字指示器
    private TextView type_text;//游戏专题
    private LinearLayout li_class;//游戏专题布局

    /**
     * Each inner list is one page of the horizontal weekly pager, so the indicator gets one dot
     * per inner list.
     */
    private List<List<MainDataResult.HomegamelistsBean>> HotWeekDatas = new ArrayList<>();//每周新游
    private List<MainDataResult.GetserverBean> Serverdatas = new ArrayList<>();//游戏开服
    private List<List<MainDataResult.EditorBean>> Recommenddatas = new ArrayList<>();//游戏推荐2

    /**
     * The batch on screen, at most six games, taken in order from SumTypeGamedatas.
     */
    private List<MainDataResult.GetrecommendationBean.GamesBean> TypeGamedatas = new ArrayList<>();//游戏专题6
    private List<MainDataResult.GetrecommendationBean.GamesBean> SumTypeGamedatas = new ArrayList<>();//游戏专题所有
    /**
     * Index in SumTypeGamedatas of the next game to show. It equals the list size once every game
     * has been shown.
     */
    private int nowNumber = 0;

    private boolean ish5 = false;//是否有限制,true为H5版

    /**
     * fragment 实例获取
     *
     * @param edition 版本id
     * @return fragment
     */
    public static GameFragment getInstance(String edition) {
        // edition must not be null. The H5 edition hides the booking entry and the coupon section
        // and changes the daily game texts.
        GameFragment fragment = new GameFragment();
        fragment.setEdition(edition);
        if (edition.equals(H5)) {
            fragment.ish5 = true;
        } else {
            fragment.ish5 = false;
        }
        // Kept in the arguments too, so that a page restored after re-creation has its edition.
        Bundle args = new Bundle();
        args.putString("edition", edition);
        fragment.setArguments(args);
        return fragment;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_placeholder;
    }

    @Override
    protected void init() {
        // The arguments override the field set in getInstance, so after re-creation edition and
        // ish5 are restored from the bundle.
        if (getArguments() != null) {
            setEdition(getArguments().getString("edition"));
            ish5 = H5.equals(edition);
        }
        // Only the stub's layout is chosen here. Inflation waits until data arrives, so the
        // section views are all null until initView() runs.
        viewStub = (ViewStub) findViewById(R.id.placeholder);
        viewStub.setLayoutResource(R.layout.fragment_game);
        tvRefresh = (TextView) findViewById(R.id.tv_refresh);
        // A retry tap refetches without inflating anything. The page is inflated only if that
        // request succeeds.
        tvRefresh.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            getData();
        });
    }

    /**
     * Runs on every response, but after the first call the guard below makes it return at once, so
     * listeners and adapters are set up only once.
     */
    private void initView() {
        if (inflatedView != null) {
            return;
        }

        inflatedView = viewStub.inflate();

        nestedScrollView = inflatedView.findViewById(R.id.appBarLayout);

        indicatorWeek = inflatedView.findViewById(R.id.indicator_weekly);
        indicatorRecommend = inflatedView.findViewById(R.id.indicator_recommend);

        today_download = inflatedView.findViewById(R.id.today_download);
        day_game_down_number = inflatedView.findViewById(R.id.day_game_down_number);

        refreshLayout = inflatedView.findViewById(R.id.refresh);
        cbTab = inflatedView.findViewById(R.id.cb_tab);

        clDayGame = inflatedView.findViewById(R.id.cl_day_game);
        ivDayGame = inflatedView.findViewById(R.id.iv_day_game);
        tvDayGame = inflatedView.findViewById(R.id.tv_day_game);
        tvDayGameType = inflatedView.findViewById(R.id.tv_day_game_type);
        tvRank = inflatedView.findViewById(R.id.tv_rank);
        tvRank.setOnClickListener(this);
        tvTask = inflatedView.findViewById(R.id.tv_task);
        tvTask.setOnClickListener(this);
        tvPost = inflatedView.findViewById(R.id.tv_post);
        tvPost.setOnClickListener(this);
        tvTask = inflatedView.findViewById(R.id.tv_task);
        tvTask.setOnClickListener(this);
        tv_vip = inflatedView.findViewById(R.id.tv_vip);
        tv_vip.setOnClickListener(this);
        tvcoin = inflatedView.findViewById(R.id.tv_coin);
        tvcoin.setOnClickListener(this);
        tv_coupon = inflatedView.findViewById(R.id.tv_coupon);
        tv_coupon.setOnClickListener(this);
        tvGM = inflatedView.findViewById(R.id.tv_gm);
        tvGM.setOnClickListener(this);
        // In the H5 edition the coupon entry is hidden and the GM entry shown. Other editions keep
        // whatever visibility the layout gives both.
        if (edition.equals(H5)) {
            tv_coupon.setVisibility(View.GONE);
            tvGM.setVisibility(View.VISIBLE);
        }

        rvRecommend = inflatedView.findViewById(R.id.rv_recommend);
        tvBook = inflatedView.findViewById(R.id.tv_book);
        tvBook.setOnClickListener(this);
        if (ish5) {
            tvBook.setVisibility(View.GONE);
        }
        tvMore = inflatedView.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(this);
        rvNew = inflatedView.findViewById(R.id.rv_new);

        // Any Boolean posted on the "mainTop" channel scrolls the page back to the top over 1000
        // ms. The value itself is ignored.
        LiveEventBus.get().with("mainTop", Boolean.class).observe(this, aBoolean -> nestedScrollView.smoothScrollTo(0, 0, 1000));

        // These must all run before the first initData call, since every data method notifies an
        // adapter or indicator that is created here.
        initRefresh();
        initRVRecommend();
        initRVNew();
        initRVHotWeek();
        initRVDjq();
        initRVServer();
        initRVRecommendtwo();
        initTypeGame();
        initGametype();
    }

    private void initGametype() {
        game_type_list = inflatedView.findViewById(R.id.game_type_list);
        game_type_list.setLayoutManager(new GridLayoutManager(getAttachActivity(), 4));
        gameTypeAdapter = new MainGameTypeAdapter(gametypeDatas);
        game_type_list.setAdapter(gameTypeAdapter);
        // Opens the game hall filtered by the tapped type's name, with the current edition.
        gameTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getAttachActivity(), AllGameActivity.class);
                intent.putExtra("edition", edition);
                intent.putExtra("gametype", gametypeDatas.get(position).getName());
                startActivity(intent);
            }
        });
    }

    private void initDataGametype(List<MainDataResult.GamestypesallBean> respson) {
        gametypeDatas.clear();
        gametypeDatas.addAll(respson);
        gameTypeAdapter.notifyDataSetChanged();
    }

    private void initDataRVRecommendtwo(List<List<MainDataResult.EditorBean>> response) {
        Recommenddatas.clear();
        Recommenddatas.addAll(response);
        mainrecommendAdapter.notifyDataSetChanged();
        // One indicator dot per editor page, counted from the adapter after it has been refilled.
        indicatorRecommend.setIndicatorSize(mainrecommendAdapter.getItemCount());
    }

    private void initTypeGame() {
        li_class = inflatedView.findViewById(R.id.li_class);
        type_text = inflatedView.findViewById(R.id.type_text);
        change_image = inflatedView.findViewById(R.id.change_image);
        change_image.setOnClickListener(this);
        rotateAnimation = AnimationUtils.loadAnimation(getAttachActivity(), R.anim.anim_rotate2);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        change_text = inflatedView.findViewById(R.id.change_text);
        change_text.setOnClickListener(this);
        type_game_list = inflatedView.findViewById(R.id.type_game_list);
        type_game_list.setLayoutManager(new GridLayoutManager(getAttachActivity(), 3));// 一行三列
        TypeGameadapter = new MainTypeGameAdapter(TypeGamedatas);
        type_game_list.setAdapter(TypeGameadapter);
        // Whether the tapped game opens as H5 comes from that game's own h5 field being "1", not
        // from the edition flag used in the other sections.
        TypeGameadapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getAttachActivity(), "" + TypeGamedatas.get(position).getId(), TypeGamedatas.get(position).getH5().equals("1")));
    }

    /**
     * Shows the first batch of a new topic list. With 14 games it adds indexes 0 to 5, finds six
     * on the seventh pass and returns with nowNumber 6 and the "换一批" label. With exactly 6, or
     * with 4, the loop runs out first, nowNumber equals the size and the label becomes the hall
     * link at once with the icon hidden.
     */
    private void initDataTypeGame(List<MainDataResult.GetrecommendationBean.GamesBean> respson) {
        // Resets the label and icon, since a previous response may have switched them to the
        // hall-link state.
        change_text.setText("换一批");
        change_image.setVisibility(View.VISIBLE);
        nowNumber = 0;
        SumTypeGamedatas.clear();
        SumTypeGamedatas.addAll(respson);
        TypeGamedatas.clear();
        while (true) {
            if (nowNumber < SumTypeGamedatas.size()) {
                if (TypeGamedatas.size() == 6) {
                    TypeGameadapter.notifyDataSetChanged();
                    return;
                }
                TypeGamedatas.add(SumTypeGamedatas.get(nowNumber));
                nowNumber++;
            } else {
                break;
            }
        }
        if (nowNumber == SumTypeGamedatas.size()) {
            change_text.setText("请前往游戏大厅查看更多>>");
            change_image.setVisibility(View.GONE);
        }
        TypeGameadapter.notifyDataSetChanged();
    }

    private void initRVRecommendtwo() {
        recommend_list = inflatedView.findViewById(R.id.recommend_list);
        recommend_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        mainrecommendAdapter = new MainRecommendAdapter(Recommenddatas);
        recommend_list.setAdapter(mainrecommendAdapter);
        // The position this helper reports is passed to the indicator, so the highlighted dot
        // follows the scrolled page.
        new RecycleViewFixedPoint(recommend_list, 0, new RecycleViewFixedPoint.OnFixedPointCallBack() {
            @Override
            public void onFixedPoint(int position) {
                indicatorRecommend.select(position);
            }
        });
    }

    private void initRVServer() {
        server_list = inflatedView.findViewById(R.id.server_list);
        server_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        serverAdapter = new MainServerAdapter(Serverdatas);
        serverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getAttachActivity(), GameDetailActivity.class);
                // The game id is passed as a string. The h5 flag here comes from the edition, not
                // from the game.
                intent.putExtra("gid", "" + Serverdatas.get(position).getGid());
                intent.putExtra("h5", ish5);
                startActivity(intent);
            }
        });
        server_list.setAdapter(serverAdapter);
    }

    private void initDataRVServer(List<MainDataResult.GetserverBean> respson) {
        Serverdatas.clear();
        Serverdatas.addAll(respson);
        serverAdapter.notifyDataSetChanged();
    }

    private void initRVDjq() {
        re_djq = inflatedView.findViewById(R.id.re_djq);
        if (ish5) {
            re_djq.setVisibility(View.GONE);
        }
        djq_jump = inflatedView.findViewById(R.id.djq_jump);
        djq_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getAttachActivity(), CouponHallActivity.class);
                startActivity(intent);
            }
        });
        djq_list = inflatedView.findViewById(R.id.djq_list);
        djq_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Starts empty and gets its data only through setNewData in initDataRVDjq.
        djqAdapter = new MainDjqAdapter(null);
        djq_list.setAdapter(djqAdapter);
    }

    private void initDataRVDjq(List<MainDataResult.CouponsBean> response) {
        // A null or empty coupon list hides the coupon section and leaves the adapter as it was.
        // Coupons in a later response show it again, except in the H5 edition.
        if (response == null || response.size() == 0) {
            re_djq.setVisibility(View.GONE);
            return;
        }
        re_djq.setVisibility(ish5 ? View.GONE : View.VISIBLE);
        djqAdapter.setNewData(response);
    }

    private void initDataRVhotWeek(List<List<MainDataResult.HomegamelistsBean>> response) {
        HotWeekDatas.clear();
        HotWeekDatas.addAll(response);
        weeklyTwoAdapter.notifyDataSetChanged();
        // Sized after the notify, so the dot count matches the pages just loaded.
        indicatorWeek.setIndicatorSize(weeklyTwoAdapter.getItemCount());
    }

    private void initRVHotWeek() {
        rv_weeklytwo = inflatedView.findViewById(R.id.rv_weeklytwo);
        rv_weeklytwo.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        weeklyTwoAdapter = new WeeklyTwoAdapter(HotWeekDatas);
        rv_weeklytwo.setAdapter(weeklyTwoAdapter);
        new RecycleViewFixedPoint(rv_weeklytwo, 0, new RecycleViewFixedPoint.OnFixedPointCallBack() {
            @Override
            public void onFixedPoint(int position) {
                indicatorWeek.select(position);
            }
        });
    }

    /**
     * Pull-to-refresh only clears and refetches. The spinner is stopped in both request callbacks.
     */
    private void initRefresh() {
        refreshLayout.setEnabled(true);
        // recommendData and newData are emptied before the request, and their adapters told. If
        // the response carries no jp or newgame entries, those lists stay empty. Other sections
        // keep their old content when their part of the response is empty.
        refreshLayout.setOnRefreshListener(() -> {
            recommendData.clear();
            newData.clear();
            recommendAdapter.notifyDataSetChanged();
            newAdapter.notifyDataSetChanged();
            getData();
        });
    }

    private void getData() {
        // Both callbacks check refreshLayout for null, because before the first successful
        // response initView() has not run and that field is unset.
        NetWork.getInstance().getMainData(edition, new OkHttpClientManager.ResultCallback<MainDataResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
                // Shown on every error, including when the page is already inflated and showing
                // older data.
                tvRefresh.setVisibility(View.VISIBLE);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(MainDataResult response) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // A null response keeps the previous content, and on the first load leaves the
                // stub uninflated with no retry label.
                if (response == null) {
                    return;
                }
                // Stored before initBanner() and onClick read it. It is replaced on every non-null
                // response.
                mainDataResult = response;
                // Must come before any section update, since every view used below is found during
                // inflation.
                initView();
                if (response.getSlide() != null && response.getSlide().size() > 0) {
                    initBanner();
                }
                if (response.getDay() != null && response.getDay().size() > 0) {
                    // Non-H5 editions show the game type followed directly by the size, with no
                    // separator. The H5 edition shows the type alone. Only the first daily entry is
                    // used.
                    if (!H5.equals(edition)) {
                        initDayGame(response.getDay().get(0).getGamename(), response.getDay().get(0).getGametype() + response.getDay().get(0).getGamesize(), "" + response.getDay().get(0).getDownloadnum(), response.getDay().get(0).getPic1(), "" + response.getDay().get(0).getId(), response.getDay().get(0).getTypeword());
                    } else {
                        initDayGame(response.getDay().get(0).getGamename(), response.getDay().get(0).getGametype(), "" + response.getDay().get(0).getDownloadnum(), response.getDay().get(0).getPic1(), "" + response.getDay().get(0).getId(), response.getDay().get(0).getTypeword());
                    }

                }
                if (response.getJp() != null && response.getJp().size() > 0) {
                    getRecommendData(response.getJp());
                }
                if (response.getHomegamelists() != null && response.getHomegamelists().size() > 0) {
                    initDataRVhotWeek(response.getHomegamelists());
                }
                if (response.getNewgame() != null && response.getNewgame().size() > 0) {
                    getNewData(response.getNewgame());
                }
                if (response.getGetserver() != null && response.getGetserver().size() > 0) {
                    initDataRVServer(response.getGetserver());
                }
                if (response.getEditor() != null && response.getEditor().size() > 0) {
                    initDataRVRecommendtwo(response.getEditor());
                }

                // Only the first recommendation group is used. If it is missing or has no games,
                // the whole topic block is hidden.
                if (response.getGetrecommendation() != null && response.getGetrecommendation().size() > 0 && response.getGetrecommendation().get(0).getGames() != null && response.getGetrecommendation().get(0).getGames().size() > 0) {
                    li_class.setVisibility(View.VISIBLE);
                    type_text.setText(response.getGetrecommendation().get(0).getName());
                    initDataTypeGame(response.getGetrecommendation().get(0).getGames());
                } else {
                    li_class.setVisibility(View.GONE);
                }
                if (response.getGamestypesall() != null && response.getGamestypesall().size() > 0) {
                    initDataGametype(response.getGamestypesall());
                }
                // Called even when coupons are absent, so that initDataRVDjq can hide the section.
                initDataRVDjq(response.getCoupons());
            }
        });
    }


    /**
     * Example: number "1200" and typeword "RPG" produce "1200人在玩此游戏|RPG". Each call replaces the
     * click listener, so a tap opens the game from the latest response.
     */
    private void initDayGame(String name, String content, String number, String pic, String gid, String typeword) {
        //初始化每日一游
        Glide.with(getAttachActivity()).load(pic).apply(new RequestOptions().placeholder(R.drawable.no_png).error(R.drawable.no_png)).into(ivDayGame);
        // Outside the H5 edition the button keeps the text from the layout.
        if (ish5) {
            today_download.setText("开始游戏");
        }
        tvDayGame.setText(name);
        tvDayGameType.setText(content);
        day_game_down_number.setText(number + "人在玩此游戏|" + typeword);

        clDayGame.setOnClickListener(view -> Util.skipGame(getAttachActivity(), gid, ish5));
    }

    private void initRVRecommend() {
        // Horizontal strip of recommended games, opened with the edition's H5 flag.
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommend.setLayoutManager(manager);
        recommendAdapter = new GameRecommendAdapter(R.layout.item_game_recommend, recommendData);
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //推荐游戏
                Util.skipGame(getAttachActivity(), "" + recommendData.get(position).getId(), ish5);

            }
        });
    }

    private void initRVNew() {
        // Vertical list inside the scroll page.
        rvNew.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        newAdapter = new MainGameAdapter(R.layout.week_hot_game_item, newData);
        rvNew.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Util.skipGame(getAttachActivity(), "" + newData.get(position).getId(), ish5);
            }
        });
    }

    private void getSlideData(List<MainDataResult.SlideBean> response) {
        networkImages.clear();
        cbTab.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return null;
            }
        }, response).setPointViewVisible(true).setPageIndicator(new int[]{R.mipmap.wancms_point_black, R.mipmap.wancms_point_blue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> {
                    if (response.get(position).getGid() == 0) {
                        Toast.makeText(getAttachActivity(), "未绑定游戏！", Toast.LENGTH_SHORT).show();
                    } else {
                        Util.skipGame(getAttachActivity(), "" + response.get(position).getGid(), ish5);
                    }
                }).startTurning(2000);
        if (response.size() < 2) {
            cbTab.setCanLoop(false);
        }
    }

    /**
     * Loops and auto-turns every 2000 ms. With two or more slides, neighbouring pages also peek in
     * and are scaled down.
     */
    private void initBanner() {
        // The slides shown; a later response without slides replaces mainDataResult, not them.
        List<MainDataResult.SlideBean> slides = mainDataResult.getSlide();
        cbTab.setPages(NetworkImageHolderView::new, mainDataResult.getSlide()).setPointViewVisible(true).setPageIndicator(new int[]{R.mipmap.wancms_point_black, R.mipmap.wancms_point_blue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> {
                    if (slides.get(position).getGid() == 0) {
                        Toast.makeText(getAttachActivity(), "未绑定游戏！", Toast.LENGTH_SHORT).show();
                    } else {
                        Util.skipGame(getAttachActivity(), "" + slides.get(position).getGid(), ish5);
                    }
                }).startTurning(2000);

        // A single slide neither loops nor gets the peek layout.
        if (mainDataResult.getSlide().size() < 2) {
            cbTab.setCanLoop(false);
        } else {
            ViewPager viewPager = cbTab.getViewPager();

            // Turning off clipping, plus 20 dp of side padding, leaves the neighbouring pages
            // visible at both edges, 10 dp apart.
            cbTab.setClipChildren(false);
            viewPager.setClipToPadding(false);
            viewPager.setPadding(Util.dpToPx(context, 20), 0, Util.dpToPx(context, 20), 0);

            viewPager.setPageMargin(Util.dpToPx(context, 10));
            // The transformer shrinks the pages beside the centred one.
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        }
    }

    private void getRecommendData(List<MainDataResult.JpBean> response) {
        recommendData.clear();
        recommendData.addAll(response);
        recommendAdapter.notifyDataSetChanged();
    }

    private void getNewData(List<MainDataResult.NewgameBean> response) {
        newData.clear();
        newData.addAll(response);
        newAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches once, on the first resume when lazy loading applies and isInitData is still
        // false. Later resumes do not refetch.
        if (isLazyLoad() && !isInitData) {
            isInitData = true;
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        final Intent intent;
        // The rank entry opens its page directly. Most other entries go through
        // Util.skipWithLogin.
        switch (v.getId()) {
            case R.id.tv_rank:  //晒游榜
                Util.skip(getAttachActivity(), EventActivity.class);
                break;
            case R.id.tv_coin:  //金币
                Util.skipWithLogin(getAttachActivity(), CoinTreasureHuntActivity.class);
                break;
            case R.id.tv_task:  //做任务
                Util.skipWithLogin(getAttachActivity(), TaskActivity.class);
                break;
            case R.id.tv_post:  //玩家论坛
                Util.skipWithLogin(getAttachActivity(), PostActivity.class);
                break;
            case R.id.tv_coupon:  //折扣卷
                // The coupon entry opens VIPActivity, while the VIP entry below opens the game
                // hall with the edition.
                Util.skipWithLogin(getAttachActivity(), VIPActivity.class);
                break;
            case R.id.tv_vip:  //VIP
                intent = new Intent(getAttachActivity(), AllGameActivity.class);
                intent.putExtra("edition", edition);
                startActivity(intent);
                break;
            case R.id.tv_gm:   //GM
                // Shows a tip dialog and navigates nowhere.
                new BaseDialog.Builder<>(getAttachActivity())
                        .setContentView(R.layout.dialog_tip)
                        .setText(R.id.tv, "本版块所有游戏-皆可买断")
                        .show();
                break;
            case R.id.tv_book:  //预约豪礼
                Util.skipWithLogin(getAttachActivity(), BookGameFastActivity.class);
                break;
            case R.id.tv_more:  //更多推荐
                RankActivity.startSelf(getAttachActivity(), false, edition);
                break;
            case R.id.change_image:
            case R.id.change_text:
                // The hall-link label marks that the last batch is already on screen, so a tap
                // leaves the section.
                if (change_text.getText().toString().equals("请前往游戏大厅查看更多>>")) {
                    if (mainDataResult == null)
                        return;
                    intent = new Intent(getAttachActivity(), AllGameActivity.class);
                    intent.putExtra("edition", edition);
                    // Uses the same first recommendation group that fills the topic section.
                    intent.putExtra("gametype", mainDataResult.getGetrecommendation().get(0).getName());
                    startActivity(intent);
                    return;
                }
                // All games are shown and the label turns to the hall link shortly: keep the batch.
                if (nowNumber == SumTypeGamedatas.size()) {
                    break;
                }
                // Shows the next batch of up to six. With 14 games, the second tap shows indexes 6
                // to 11 and returns when nowNumber is 12. The third tap shows 12 and 13 and
                // reaches the size, which schedules the label change below.
                change_image.startAnimation(rotateAnimation);
                TypeGamedatas.clear();
                while (true) {
                    if (nowNumber < SumTypeGamedatas.size()) {
                        if (TypeGamedatas.size() == 6) {
                            TypeGameadapter.notifyDataSetChanged();
                            return;
                        }
                        TypeGamedatas.add(SumTypeGamedatas.get(nowNumber));
                        nowNumber++;
                    } else {
                        break;
                    }
                }
                if (nowNumber == SumTypeGamedatas.size()) {
                    // The label and icon switch 1000 ms later rather than at once. Until then, a
                    // click keeps the last batch.
                    change_text.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            change_text.setText("请前往游戏大厅查看更多>>");
                        }
                    }, 1000);

                    change_image.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            change_image.setVisibility(View.GONE);
                        }
                    }, 1000);

                }
                TypeGameadapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Scales only the height of banner pages by their offset from centre. Position 0 gives 1.0,
     * ±0.5 gives (0.5 × 0.3) + 0.7 = 0.85, and ±1 or further gives 0.7.
     */
    public static class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.7f;
        private static final float MAX_SCALE = 1f;

        @Override
        public void transformPage(View view, float position) {
            // Pages a full width or more away keep the minimum scale. The pages in between follow
            // the linear formulas below.
            if (position >= 1 || position <= -1) {
                view.setScaleY(MIN_SCALE);
            } else if (position < 0) {
                view.setScaleY((1 + position) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE);

            } else {
                view.setScaleY((1 - position) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE);
            }
        }
    }
}
