/*
 * Registers with EventBus before the first request, so a sticky message type is set before getData
 * reads it. Pages load through the shared EventAdapter, with a counter that advances only on
 * success. The first successful page posts a sticky MessageReadBean(true), which MainActivity
 * applies to its home tab.
 */
package com.obrodor.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MessageNewsResult;
import com.obrodor.gamebox.domain.MessageReadBean;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.Request;

/**
 * The user's messages of one type, page by page. Loading the first page marks them read.
 */
public class MessageActivity extends BaseActivity {
    private final EventActivity.EventAdapter adapter = new EventActivity.EventAdapter();
    /**
     * Used when no sticky String has been posted.
     */
    private String type = "0";
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initTitle("消息");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // A sticky type (TabFragment posts "0") arrives here, during register.
        EventBus.getDefault().register(this);
        getData();
    }

    /**
     * Receives any sticky String event, since the subscription is by type.
     */
    @Subscribe(sticky = true)
    public void setType(String type) {
        this.type = type;
    }

    private void getData() {
        NetWork.getInstance().getMessageList(type, page, new OkHttpClientManager.ResultCallback<MessageNewsResult>() {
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
                // Only the first successful page posts the read flag. Later pages and failed loads
                // do not.
                if (page == 1) {
                    EventBus.getDefault().postSticky(new MessageReadBean(true));
                }
                // Passes the page just shown, then advances. The page counts as the last one once
                // now_page reaches total_page.
                EventActivity.showPage(adapter, page++, response.getLists(), response.getNow_page() >= response.getTotal_page());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
