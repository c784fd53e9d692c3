/*
 * Shows one game's detail screen. onCreate reads the game id and H5 flag, builds three list pages
 * inside a hand-written PagerAdapter, and starts four independent requests for detail, comments,
 * news and servers. The detail response is kept in the detail field, and both the Q&A button and
 * the download button do nothing until it is set. Download state lives in OkDownload under the
 * game id. This screen attaches its listener whenever it builds the task and detaches it in
 * onDestroy. Comments and news page with counters that only advance after a successful response.
 */
package com.obrodor.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.GameDetailsCommentsAdapter;
import com.obrodor.gamebox.databinding.ActivityGameDetailBinding;
import com.obrodor.gamebox.domain.ApkModel;
import com.obrodor.gamebox.domain.CommentsResult;
import com.obrodor.gamebox.domain.GameDetail;
import com.obrodor.gamebox.domain.MessageNewsResult;
import com.obrodor.gamebox.domain.NewServerResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.APPUtil;
import com.obrodor.gamebox.util.MyApplication;
import com.obrodor.gamebox.util.Util;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import okhttp3.Request;

/**
 * One game: header from its detail, tabs 评论/资讯/开服, Q&A entry and the download (or play) button.
 * Extras "gid" (String) and "h5" (boolean); H5 games load through ui.h5.NetWork.
 */
public class GameDetailActivity extends BaseActivity {
    /**
     * Tag the download listener is registered under, so onDestroy detaches only this screen's
     * listener from the shared task.
     */
    private static final String LISTENER_TAG = "game_detail";
    private ActivityGameDetailBinding binding;
    private String gid;
    private boolean isH5;
    /**
     * Null until a detail response arrives with a non-null C. The click handlers return early
     * while it is null.
     */
    private GameDetail detail;
    private GameDetailsCommentsAdapter commentAdapter;
    private final EventActivity.EventAdapter newsAdapter = new EventActivity.EventAdapter();
    /**
     * Next page to request for each list. It only advances after a page is shown, so a failed
     * load-more retries the same page.
     */
    private int commentPage = 1;
    private int newsPage = 1;

    /**
     * The server page has no paging: getServers replaces its whole list.
     */
    private final BaseQuickAdapter<NewServerResult, BaseViewHolder> serverAdapter =
            new BaseQuickAdapter<NewServerResult, BaseViewHolder>(R.layout.game_detail_server_item) {
                @Override
                protected void convert(BaseViewHolder holder, NewServerResult item) {
                    holder.setText(R.id.game_detail_server_name, item.getServername())
                            .setText(R.id.game_detail_server_time, item.getStart_time());
                }
            };

    /**
     * OkDownload callbacks. Progress, error and finish all redraw the button through showProgress,
     * and finish also starts installing the downloaded file.
     */
    private final DownloadListener listener = new DownloadListener(LISTENER_TAG) {
        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            showProgress(progress);
        }

        @Override
        public void onError(Progress progress) {
            showProgress(progress);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            showProgress(progress);
            APPUtil.installApk(context, file);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_detail);
        gid = getIntent().getStringExtra("gid");
        isH5 = getIntent().getBooleanExtra("h5", false);
        binding.navigation.setFinish(this);
        commentAdapter = new GameDetailsCommentsAdapter(R.layout.item_game_comment, null, gid, isH5);
        // Load-more calls the same fetch methods as the first load, and those read the current
        // page counters.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getComments);
        newsAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getNews);
        newsAdapter.setOnItemClickListener((a, view, position) -> {
            MessageNewsResult.ListsBean item = newsAdapter.getItem(position);
            Util.openWeb(context, item.getTitle(), item.getUrl());
        });
        // Titles are matched to pages by index, so both arrays must stay in the same order.
        String[] titles = {"评论", "资讯", "开服"};
        RecyclerView[] pages = {page(commentAdapter), page(newsAdapter), page(serverAdapter)};
        // Each page is a RecyclerView built once. instantiateItem re-adds that same view and
        // returns it as the page key, which is why isViewFromObject can compare by identity.
        binding.vpGameDetails.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tab.setupWithViewPager(binding.vpGameDetails);
        // Posts the loaded detail as a sticky event so AnswerActivity can read it after it starts.
        // The H5 flag goes out under the key "ish5".
        binding.ivComment.setOnClickListener(v -> {
            if (detail == null) {
                return;
            }
            EventBus.getDefault().postSticky(detail);
            Intent intent = new Intent(context, AnswerActivity.class);
            intent.putExtra("gid", gid);
            intent.putExtra("ish5", isH5);
            startActivity(intent);
        });
        binding.layoutDownload.setOnClickListener(v -> download());
        // The four requests are independent, and their responses may arrive in any order.
        getDetail();
        getComments();
        getNews();
        getServers();
    }

    private RecyclerView page(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        return rv;
    }

    /**
     * H5 games fetch detail through the h5 NetWork with the device's imei and phone type, and
     * other games use the main NetWork; both share one callback. A null response or null C is
     * dropped silently, which leaves the buttons inert.
     */
    private void getDetail() {
        OkHttpClientManager.ResultCallback<GameDetail> callback = new OkHttpClientManager.ResultCallback<GameDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络错误");
            }

            @Override
            public void onResponse(GameDetail response) {
                if (response != null && response.getC() != null) {
                    detail = response;
                    fill(response.getC());
                }
            }
        };
        if (isH5) {
            com.obrodor.gamebox.ui.h5.NetWork.getInstance().getGameDetailsUrl(gid, MyApplication.imei, MyApplication.phoneType, callback);
        } else {
            NetWork.getInstance().getGameDetail(gid, callback);
        }
    }

    /**
     * Fills the header from the detail. A non-null scoreavg must parse as a float; for example
     * "4.5" gives 4.5 stars, and null gives 0.
     */
    private void fill(GameDetail.CBean game) {
        binding.setGame(game);
        binding.navigation.setTitle(game.getGamename());
        binding.detailGameName.setText(game.getGamename());
        binding.detailGameDescribe.setText(game.getContent());
        Glide.with(this).load(game.getPic1()).into(binding.gameDetailsIv);
        binding.gameScore.setText(game.getScoreavg());
        binding.ratingbar.setRating(game.getScoreavg() == null ? 0 : Float.parseFloat(game.getScoreavg()));
        binding.commentNumber.setText(game.getComment_num() + "条评论");
        if (game.getFuli() != null) {
            for (int i = 0; i < game.getFuli().size(); i++) {
                // Each benefit word is added with its index i in the list.
                Util.addBenefitWord(context, i, game.getFuli().get(i), binding.llBenefit);
            }
        }
        // Max 100 matches showProgress, which scales fraction by 100.
        binding.progressDownload.setMax(100);
        // H5 games get a play label. If OkDownload already holds a task for this game, task(game)
        // re-attaches the listener and the button shows that task's current state; otherwise it
        // reads 下载.
        if (isH5) {
            binding.textDownload.setText("开始玩");
        } else if (OkDownload.getInstance().getTask(gid) != null) {
            showProgress(task(game).progress);
        } else {
            binding.textDownload.setText("下载");
        }
    }

    /**
     * Builds the download request for this game under the gid tag and attaches the listener. The
     * ApkModel in extra1 carries the name, icon and package name, which the download manager
     * screen later reads back.
     */
    private DownloadTask task(GameDetail.CBean game) {
        ApkModel model = new ApkModel();
        model.name = game.getGamename();
        model.iconUrl = game.getPic1();
        model.packagename = game.getPackagename();
        return OkDownload.request(gid, game.getAndroidurl()).extra1(model).register(listener);
    }

    /**
     * Acts on the task's status. LOADING or WAITING pauses it. FINISH with the file still on disk
     * installs it. Anything else restarts it, including FINISH when the file is gone, PAUSE and
     * error.
     */
    private void download() {
        if (detail == null) {
            return;
        }
        GameDetail.CBean game = detail.getC();
        if (isH5) {
            Util.openWeb(context, game.getGamename(), game.getH5url());
            return;
        }
        DownloadTask task = task(game);
        Progress p = task.progress;
        if (p.status == Progress.LOADING || p.status == Progress.WAITING) {
            task.pause();
        } else if (p.status == Progress.FINISH && APPUtil.isApkFileExit(p.filePath)) {
            APPUtil.installApk(context, new File(p.filePath));
        } else {
            task.start();
        }
    }

    /**
     * Maps a Progress onto the bar and label. For example, LOADING at fraction 0.374 gives bar 37
     * and "37%", because the cast truncates. FINISH shows 安装, WAITING 等待中 and PAUSE 继续, and every
     * other status falls back to 下载.
     */
    private void showProgress(Progress p) {
        binding.progressDownload.setProgress((int) (p.fraction * 100));
        binding.textDownload.setText(p.status == Progress.FINISH ? "安装"
                : p.status == Progress.LOADING ? (int) (p.fraction * 100) + "%"
                : p.status == Progress.WAITING ? "等待中"
                : p.status == Progress.PAUSE ? "继续" : "下载");
    }

    private void getComments() {
        // Comments always go through the main NetWork, which is given the H5 flag, unlike the
        // other three requests.
        NetWork.getInstance().getGameComment(isH5, gid, commentPage, new OkHttpClientManager.ResultCallback<CommentsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                commentAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CommentsResult response) {
                if (response == null || response.getC() == null) {
                    commentAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                CommentsResult.CBean c = response.getC();
                // Passes the page just loaded, then advances the counter. The page counts as the
                // last one once now_page reaches total_page, e.g. now_page 3 of 3.
                EventActivity.showPage(commentAdapter, commentPage++, c.getLists(), c.getNow_page() >= c.getTotal_page());
            }
        });
    }

    /**
     * News for H5 games is requested with the agent id and phone type. Other games send the
     * current page number.
     */
    private void getNews() {
        OkHttpClientManager.ResultCallback<MessageNewsResult> callback = new OkHttpClientManager.ResultCallback<MessageNewsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                newsAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MessageNewsResult response) {
                if (response == null) {
                    newsAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // The H5 call has no page parameter: one page only.
                EventActivity.showPage(newsAdapter, newsPage++, response.getLists(),
                        isH5 || response.getNow_page() >= response.getTotal_page());
            }
        };
        if (isH5) {
            com.obrodor.gamebox.ui.h5.NetWork.getInstance().getGameDetailsMessageUrl(gid, APPUtil.getAgentId(context), MyApplication.phoneType, callback);
        } else {
            NetWork.getInstance().getGameNews(gid, newsPage, callback);
        }
    }

    private void getServers() {
        OkHttpClientManager.ResultCallback<List<NewServerResult>> callback = new OkHttpClientManager.ResultCallback<List<NewServerResult>>() {
            // Errors are ignored, so the server list keeps whatever it showed before.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(List<NewServerResult> response) {
                serverAdapter.setNewInstance(response);
            }
        };
        if (isH5) {
            com.obrodor.gamebox.ui.h5.NetWork.getInstance().requestGameDetailServerUrl(gid, callback);
        } else {
            NetWork.getInstance().getGameServer(gid, callback);
        }
    }

    /**
     * Detaches only if a task exists for this game. A task is registered only when fill or
     * download built one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownloadTask task = OkDownload.getInstance().getTask(gid);
        if (task != null) {
            task.unRegister(LISTENER_TAG);
        }
    }
}
