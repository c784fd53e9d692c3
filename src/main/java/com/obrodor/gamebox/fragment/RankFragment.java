/*
 * Shows a ranked list of games, chosen by edition and isHot, with the first page split between a
 * header and a paged list. init reads both values from the arguments, builds the list, loads page
 * 1, then observes the "isHot" LiveEventBus channel. A value on that channel switches the ranking,
 * clears the list and reloads from page 1. Pull-to-refresh also restarts at page 1 and turns
 * load-more off until the response or error turns it back on. Every request uses the same
 * callback, which replaces the list on page 1 and appends on later pages.
 */
package com.obrodor.gamebox.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.GameAdapter;
import com.obrodor.gamebox.databinding.FragmentRankBinding;
import com.obrodor.gamebox.databinding.LayoutRankTopBinding;
import com.obrodor.gamebox.domain.AllGameResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.LiveEventBus;
import com.obrodor.gamebox.util.LogUtils;
import com.obrodor.gamebox.util.Util;

import java.util.ArrayList;

import okhttp3.Request;

public class RankFragment extends BaseDataBindingFragment<FragmentRankBinding> {
    private boolean isHot = true;
    private int edition = 0;
    /**
     * Next page to request; it is reset to 1 by refresh and by the isHot observer.
     */
    private int page = 1;
    private GameAdapter gameAdapter;
    /**
     * Bound once in initRv and reused; each page-1 response fills it and sets it again as the
     * adapter's header.
     */
    private LayoutRankTopBinding mLayoutRankTopBinding;

    /**
     * Edition 3 (H5) passes true to GameAdapter and Util.skipGame and sets each item's H5 flag and
     * the header's isH5.
     */
    public static RankFragment newInstance(boolean isHot, int edition) {
        Bundle args = new Bundle();
        args.putBoolean("isHot", isHot);
        args.putInt("edition", edition);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void init() {
        // Missing arguments keep the defaults, true and 0.
        if (getArguments() != null) {
            isHot = getArguments().getBoolean("isHot", true);
            edition = getArguments().getInt("edition", 0);
        }
        initRv();
        LogUtils.e("data1");
        getData();
        // The observer is tied to this fragment's lifecycle. Clearing the adapter first removes
        // rows from the previous ranking before the new page 1 arrives.
        LiveEventBus.get().with("isHot", Boolean.class).observe(this, aBoolean -> {
            isHot = aBoolean;
            page = 1;
            gameAdapter.setNewInstance(null);
            LogUtils.e("data2/t" + edition);
            getData();
        });
    }

    private void initRv() {
        // Inflated with the RecyclerView's parent for layout params but not attached;
        // setHeaderView adds it to the list on page 1.
        View topView = this.getLayoutInflater().inflate(R.layout.layout_rank_top, (ViewGroup) mBinding.rv.getParent(), false);
        mLayoutRankTopBinding = DataBindingUtil.bind(topView);
        gameAdapter = new GameAdapter(R.layout.game_item, null, edition == 3);
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            LogUtils.e("load more");
            getData();
        });
        gameAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getAttachActivity(), gameAdapter.getItem(position).getId(), edition == 3));
        mBinding.refresh.setOnRefreshListener(() -> {
            page = 1;
            // Turning load-more off stops it from firing while the refreshed page 1 is on its way;
            // both callbacks turn it back on.
            gameAdapter.getLoadMoreModule().setEnableLoadMore(false);
            LogUtils.e("data3");
            getData();
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mBinding.rv.setAdapter(gameAdapter);
    }

    private void getData() {
        NetWork.getInstance().getRankData(edition, isHot, page, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                mBinding.refresh.setRefreshing(false);
                gameAdapter.getLoadMoreModule().loadMoreFail();
                LogUtils.e(e.getLocalizedMessage());
                gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }

            @Override
            public void onResponse(AllGameResult response) {
                // Re-enabled first, so every outcome, including a null response, restores
                // load-more after a refresh.
                gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mBinding.refresh.setRefreshing(false);
                if (response == null) {
                    gameAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // A null game list counts as an empty page.
                if (response.getLists() == null) {
                    response.setLists(new ArrayList<>());
                }
                for (AllGameResult.ListsBean h : response.getLists()) {
                    // Each item gets H5 set to 1 for edition 3 and 0 otherwise.
                    h.setH5(edition == 3 ? 1 : 0);
                }
                if (page == 1) {
                    // the first three games go into the header, the rest into the list
                    mLayoutRankTopBinding.setIsH5(edition == 3);
                    // For example, 10 games: the header binding gets all 10, and the list gets the
                    // subList view of indexes 3 to 9, which is 7 rows.
                    if (response.getLists().size() > 3) {
                        mLayoutRankTopBinding.setGameList(response.getLists());
                        gameAdapter.setNewInstance(response.getLists().subList(3, response.getLists().size()));
                    } else {
                        // For example, 1 game: two empty items are added so the header always gets
                        // three entries, and the list itself stays empty. Exactly 3 games needs no
                        // padding.
                        for (int i = response.getLists().size(); i < 3; i++) {
                            response.getLists().add(new AllGameResult.ListsBean());
                        }
                        mLayoutRankTopBinding.setGameList(response.getLists());
                        gameAdapter.setNewInstance(null);
                    }
                    gameAdapter.setHeaderView(mLayoutRankTopBinding.getRoot());
                } else {
                    // Later pages append only a non-empty list, yet page still advances below.
                    if (response.getLists() != null && response.getLists().size() != 0) {
                        gameAdapter.addData(response.getLists());
                    }
                }
                page++;
                // For example, now_page 5 of total_page 5 ends loading; a lower now_page lets the
                // module request the next page.
                if (response.getNow_page() >= response.getTotal_page()) {
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
