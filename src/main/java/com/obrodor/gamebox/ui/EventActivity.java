/*
 * Lists events in a load-more list and shares two parts with other screens. showPage is also
 * called by BookGameFastActivity and CouponHallActivity to put a loaded page into their adapters.
 * EventAdapter binds one row through data binding. Each getData result advances page by one and
 * passes the old number to showPage.
 */
package com.obrodor.gamebox.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.databinding.ItemEventBinding;
import com.obrodor.gamebox.domain.MessageNewsResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.Util;

import java.util.List;

import okhttp3.Request;

/**
 * The platform's events, page by page; a tap opens the event's page.
 */
public class EventActivity extends BaseActivity {
    private final EventAdapter adapter = new EventAdapter();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        initTitle("活动");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            MessageNewsResult.ListsBean item = adapter.getItem(position);
            Util.openWeb(context, item.getTitle(), item.getUrl());
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getEventList(page, new OkHttpClientManager.ResultCallback<MessageNewsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MessageNewsResult response) {
                if (response == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // now_page >= total_page marks the last page; with now_page 2 and total_page 2,
                // load-more ends.
                showPage(adapter, page++, response.getLists(), response.getNow_page() >= response.getTotal_page());
            }
        });
    }

    /**
     * Shows one loaded page: page 1 replaces the list, later pages append; load-more ends at the last page.
     */
    public static <T> void showPage(BaseQuickAdapter<T, ?> adapter, int page, List<T> list, boolean last) {
        // The page number, not the data, decides between replacing and appending, so a page 1
        // answer always replaces whatever the adapter holds.
        if (page == 1) {
            adapter.setNewInstance(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        if (last) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // loadMoreComplete lets the module ask for the next page when the list is scrolled to
            // its end again; loadMoreEnd stops it asking.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Rows of R.layout.item_event bound by ItemEventBinding (events, messages, posts).
     */
    public static class EventAdapter extends BaseQuickAdapter<MessageNewsResult.ListsBean, BaseViewHolder> implements LoadMoreModule {
        public EventAdapter() {
            super(R.layout.item_event);
        }

        @Override
        protected void convert(BaseViewHolder holder, MessageNewsResult.ListsBean item) {
            ItemEventBinding binding = DataBindingUtil.bind(holder.itemView);
            binding.setData(item);
            // Applies the new item at once rather than on the next frame, so a recycled row never
            // draws the previous item's data.
            binding.executePendingBindings();
        }
    }
}
