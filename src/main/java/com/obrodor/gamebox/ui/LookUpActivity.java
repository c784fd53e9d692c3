/*
 * Sends the trimmed search text through the h5 NetWork and replaces the result list with each
 * answer. Tapping a result opens that game, passing h5 == 1 as its H5 flag.
 */
package com.obrodor.gamebox.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.GameAdapter;
import com.obrodor.gamebox.domain.AllGameResult;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.ui.h5.NetWork;
import com.obrodor.gamebox.util.Util;

import java.util.List;

import okhttp3.Request;

/**
 * Game search: the typed name is searched on 搜索 or the keyboard's search action.
 */
public class LookUpActivity extends BaseActivity {
    private final GameAdapter adapter = new GameAdapter(R.layout.game_item, null);
    private EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_up);
        initTitle("搜索");
        etSearch = findViewById(R.id.et_search);
        // Every editor action searches, whatever its actionId, and returning true consumes it.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        findViewById(R.id.btn_search).setOnClickListener(v -> search());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            AllGameResult.ListsBean item = adapter.getItem(position);
            Util.skipGame(context, item.getId(), item.getH5() == 1);
        });
    }

    private void search() {
        // Trimmed text is sent even when empty.
        NetWork.getInstance().requestSearchUrl(etSearch.getText().toString().trim(), new OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络错误");
            }

            @Override
            public void onResponse(List<AllGameResult.ListsBean> response) {
                // The empty placeholder is attached only after the first answer, so the screen
                // starts blank rather than showing "empty".
                adapter.setEmptyView(R.layout.layout_empty);
                adapter.setNewInstance(response);
            }
        });
    }
}
