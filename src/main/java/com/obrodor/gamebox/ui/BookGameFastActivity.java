/*
 * Lists games from getBookGameList in a load-more list. The first page loads in onCreate, each
 * later page loads when the list reaches its end, and EventActivity.showPage decides whether to
 * replace or append.
 */
package com.obrodor.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.GameAdapter;
import com.obrodor.gamebox.domain.AllGameResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.Util;

import okhttp3.Request;

/**
 * Upcoming games, page by page; a tap opens the game.
 */
public class BookGameFastActivity extends BaseActivity {
    private final GameAdapter adapter = new GameAdapter(R.layout.game_item, null);
    /**
     * Number of the next page to request; it advances only after a page arrives, so a failed load
     * retries the same page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_game_fast);
        initTitle("新游预约");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            AllGameResult.ListsBean item = adapter.getItem(position);
            Util.skipGame(context, item.getId(), item.getH5() == 1);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getBookGameList(page, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(AllGameResult response) {
                if (response == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // page++ hands showPage the current number, then advances: the first answer goes
                // in as page 1 and replaces the list, and page becomes 2. With now_page 3 and
                // total_page 3 the list shows its load-more end.
                EventActivity.showPage(adapter, page++, response.getLists(), response.getNow_page() >= response.getTotal_page());
            }
        });
    }
}
