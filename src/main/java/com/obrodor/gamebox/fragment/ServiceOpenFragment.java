/*
 * Lists game servers of one type as a vertical timeline, where each row holds a start time and a
 * two-column grid of games. getInstance stores the type, and init builds the list and loads page 1
 * through getData. getData appends the results to the list shared with the adapter, then calls
 * move to scroll to the first entry whose code is "1". Clicking a game opens it through
 * Util.skipGame with its gid and an H5 flag.
 */
package com.obrodor.gamebox.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.ServiceListResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class ServiceOpenFragment extends BaseLazyLoadFragment {

    private RecyclerView rv;
    private LinearLayoutManager linearLayoutManager;
    private TimeLineAdapter adapter;
    /**
     * The same list instance the adapter holds, so addAll followed by notifyDataSetChanged updates
     * the screen.
     */
    private List<ServiceListResult.Server> data = new ArrayList<>();
    private int type;
    /**
     * Index of the row that move scrolls to. It is kept in a field because the delayed lambda
     * reads it.
     */
    private int nowtime = 0;

    public static ServiceOpenFragment getInstance(int type) {
        ServiceOpenFragment fragment = new ServiceOpenFragment();
        fragment.setType(type);
        return fragment;
    }

    private void setType(int type) {
        this.type = type;
    }

    @Override
    protected void init() {
        rv = (RecyclerView) findViewById(R.id.rv);
        linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new TimeLineAdapter(data);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // Only page 1 is ever requested.
        getData(1);
    }

    /**
     * Scans from the top and stops at the first match; for example, codes "0","0","1","1" give
     * nowtime 2. The scroll is posted with a 1000 ms delay, and nothing happens when no row
     * matches.
     */
    public void move() {
        for (int i = 0; i < data.size(); i++) {
            if ("1".equals(data.get(i).getCode())) {
                nowtime = i;
                rv.postDelayed(() -> rv.scrollToPosition(nowtime), 1000);
                return;
            }
        }
    }

    private void getData(int page) {
        NetWork.getInstance().getServiceList(page, type, new OkHttpClientManager.ResultCallback<ServiceListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ServiceListResult response) {
                // A null or empty reply leaves the list untouched, so the empty view set in init
                // stays visible. Errors are only printed.
                if (response == null || response.getServer().size() == 0) {
                    return;
                }
                data.addAll(response.getServer());
                adapter.notifyDataSetChanged();
                move();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_open;
    }

    private class TimeLineAdapter extends BaseQuickAdapter<ServiceListResult.Server, BaseViewHolder> implements LoadMoreModule {

        public TimeLineAdapter(List<ServiceListResult.Server> data) {
            super(R.layout.item_timeline, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceListResult.Server item) {
            helper.setText(R.id.tv_time, item.getStartTime());
            // Each bind gets a fresh inner adapter and a two-column grid manager, so a recycled
            // row always shows this item's games.
            GameBeanAdapter adapter = new GameBeanAdapter(item.getGame());
            RecyclerView rv = helper.getView(R.id.rv);
            rv.setAdapter(adapter);
            rv.setLayoutManager(new GridLayoutManager(getAttachActivity(), 2));
            // The position indexes item.getGame(). The H5 flag is true only for the string "1".
            adapter.setOnItemClickListener((adapter1, view, position) -> Util.skipGame(getAttachActivity(), item.getGame().get(position).getGid(), "1".equals(item.getGame().get(position).getH5())));
        }
    }

    private class GameBeanAdapter extends BaseQuickAdapter<ServiceListResult.Server.Game, BaseViewHolder> {
        public GameBeanAdapter(List<ServiceListResult.Server.Game> game) {
            super(R.layout.service_game_item, game);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceListResult.Server.Game item) {
            helper.setText(R.id.tv_game_name, item.getGamename())
                    .setText(R.id.game_intro, item.getServername());
            Glide.with(getContext()).load(item.getPic1()).apply(new RequestOptions().placeholder(R.drawable.no_png)
                    .error(R.drawable.no_png)).into((ImageView) helper.getView(R.id.game_item_sdv));
        }
    }

}
