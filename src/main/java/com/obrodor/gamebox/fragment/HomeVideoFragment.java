/*
 * Shows a paged list of videos that plays and stops on its own as the user scrolls. init builds
 * the RecyclerView and adapter, registers with EventBus, then requests page 1. Each response
 * either replaces or extends the adapter's items and advances page, and the adapter's load-more
 * module calls the same loader for each later page. Playback is released when a drag starts or a
 * true Boolean event arrives, unless the player is full screen. When scrolling stops, the first
 * fully visible item starts playing.
 */
package com.obrodor.gamebox.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.HomeVideoAdapter;
import com.obrodor.gamebox.databinding.FragmentHomeVideoBinding;
import com.obrodor.gamebox.domain.HomeVideoResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.Util;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVideoFragment extends BaseDataBindingFragment<FragmentHomeVideoBinding> {
    /**
     * Next page to request. It starts at 1 and rises by one only after a response with a non-null
     * list, so a failed load asks for the same page again.
     */
    private int page = 1;
    private HomeVideoAdapter videoAdapter;

    @Override
    protected void init() {
        initRvVideo();
        // Registration is required before the sticky Boolean subscriber below can receive
        // anything, including a value posted earlier, which it gets at once and which needs the
        // adapter.
        EventBus.getDefault().register(this);
        getData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(Boolean boo) {
        if (boo) {
            if (HomeVideoAdapter.TAG.equals(GSYVideoManager.instance().getPlayTag())) {
                //如果处于播放或者暂停下都释放
                if (GSYVideoManager.isFullState(getAttachActivity())) {
                    return;
                }
                // Releasing the player and then rebinding every item puts each row back in its
                // idle, not-playing view.
                GSYVideoManager.releaseAllVideos();
                videoAdapter.notifyDataSetChanged();

            }
        }
    }

    private void initRvVideo() {
        videoAdapter = new HomeVideoAdapter();
        mBinding.rv.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.skipGame(getAttachActivity(), videoAdapter.getItem(position).getId(), false);
        });
        // The listener takes no arguments, so this reference resolves to the no-argument getData,
        // which reads the current page.
        videoAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mBinding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag gets the same release-unless-full-screen handling as the EventBus
                // subscriber.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    /**
                     * 滚动时释放正在播放的视频
                     * */
                    if (HomeVideoAdapter.TAG.equals(GSYVideoManager.instance().getPlayTag())) {
                        //如果处于播放或者暂停下都释放
                        if (GSYVideoManager.isFullState(getAttachActivity())) {
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                        videoAdapter.notifyDataSetChanged();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滚动后播放第一条完整可见的视频
                    int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (first > -1) {
                        // Items with an empty or null URL are skipped. getViewByPosition returns
                        // the player view of the on-screen row at that position.
                        if (!TextUtils.isEmpty(videoAdapter.getItem(first).getUrl())) {
                            ((StandardGSYVideoPlayer) videoAdapter.getViewByPosition(first, R.id.player)).startPlayLogic();
                        }
                    }
                }
            }
        });

    }

    private void getData() {
        NetWork.getInstance().getHomeVideoList(page, new OkHttpClientManager.ResultCallback<HomeVideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                videoAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(HomeVideoResult response) {
                // A null response or a null list fails the load and leaves page unchanged.
                if (response != null && response.getLists() != null) {
                    if (page == 1) {
                        videoAdapter.setNewInstance(response.getLists());
                    } else {
                        videoAdapter.addData(response.getLists());
                    }
                    page++;
                    // For example, now_page 3 of total_page 3 ends loading, so no further page is
                    // requested; 2 of 3 lets the module request the next page.
                    if (response.getNow_page() >= response.getTotal_page()) {
                        videoAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        videoAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {

                    videoAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_video;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared GSY player whenever the fragment leaves the foreground.
        GSYVideoManager.onPause();

    }


}
