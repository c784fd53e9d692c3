/*
 * Shows mall items in a two-column grid, loaded page by page, and opens the detail screen for a
 * tapped item. onCreateView inflates the layout, wires the task button and the list, then requests
 * page 1. Later pages come from the adapter's load-more callback through the same getData.
 * currentPage advances only after a response whose A is "1", so a failed page is asked for again
 * on the next attempt.
 */
package com.obrodor.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.MallListAdapter;
import com.obrodor.gamebox.domain.MallExchangeResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.ui.MallDetailActivity;
import com.obrodor.gamebox.ui.TaskActivity;
import com.obrodor.gamebox.util.Util;

import okhttp3.Request;

public class MallFragment extends BaseFragment {
    /**
     * Next page to request; getData sends it and the success branch increments it.
     */
    private int currentPage = 1;
    private MallListAdapter listAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_mall, container, false);
        initView();
        getData();
        return fragment_view;
    }

    private void initView() {
        // The task button goes through Util.skipWithLogin, not a plain startActivity.
        fragment_view.findViewById(R.id.tv_task).setOnClickListener(view -> Util.skipWithLogin(context, TaskActivity.class));
        initRv();
    }

    private void initRv() {
        RecyclerView rv = fragment_view.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter starts with no data until the first response arrives.
        listAdapter = new MallListAdapter(null);
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), MallDetailActivity.class);
            // The detail screen receives the item's gid under the key "id", along with its name.
            intent.putExtra("id", listAdapter.getItem(position).getGid());
            intent.putExtra("name", listAdapter.getItem(position).getName());
            startActivity(intent);
        });
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // This layout shows whenever the adapter holds no items, including when page 1 returns an
        // empty list.
        listAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void getData() {
        NetWork.getInstance().getMallListUrl(currentPage, new OkHttpClientManager.ResultCallback<MallExchangeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MallExchangeResult response) {
                // A null response or a null C fails the load without a toast and without advancing
                // currentPage.
                if (response == null || response.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    // Only A equal to "1" is treated as success. Otherwise the message in B is
                    // toasted, currentPage stays unchanged and the load fails.
                    if ("1".equals(response.getA())) {
                        if (currentPage == 1) {
                            // Page 1 replaces all items. A later page appends only a non-empty
                            // list, but currentPage still advances either way.
                            listAdapter.setNewInstance(response.getC().getLists());
                        } else {
                            if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                                listAdapter.addData(response.getC().getLists());
                            }
                        }
                        currentPage++;
                        // For example, now_page 2 with total_page 2 ends loading; now_page 1 with
                        // total_page 2 lets the module request page 2.
                        if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                            listAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            listAdapter.getLoadMoreModule().loadMoreComplete();
                        }

                    } else {
                        Util.toast(context, response.getB());
                        listAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
    }
}
