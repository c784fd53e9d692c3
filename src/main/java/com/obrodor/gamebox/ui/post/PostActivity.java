/*
 * Loads the forum post list one page at a time into an EventActivity.EventAdapter. The first page
 * is requested in onCreate, and each load-more event from the adapter requests the next one
 * through getData. A successful response goes to EventActivity.showPage, while an error or a null
 * reply reports a load-more failure to the adapter.
 */
package com.obrodor.gamebox.ui.post;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MessageNewsResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.ui.BaseActivity;
import com.obrodor.gamebox.ui.EventActivity;

import okhttp3.Request;

/**
 * The forum's posts, page by page.
 */
public class PostActivity extends BaseActivity {
    private final EventActivity.EventAdapter adapter = new EventActivity.EventAdapter();
    /**
     * Next page to request. It advances only on a non-null response, so after an error or a null
     * reply the next load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        initTitle("玩家论坛");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getPostList(page, new OkHttpClientManager.ResultCallback<MessageNewsResult>() {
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
                // page++ hands showPage the page just loaded and then advances. The last argument
                // is true once now_page reaches total_page, e.g. page 3 of 3.
                EventActivity.showPage(adapter, page++, response.getLists(), response.getNow_page() >= response.getTotal_page());
            }
        });
    }
}
