/*
 * Requests the task list once and replaces the adapter's rows with the response's C. Each row is a
 * data-bound ItemTaskHolder.
 */
package com.obrodor.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.ItemTaskHolder;
import com.obrodor.gamebox.domain.TaskResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.Util;

import okhttp3.Request;

/**
 * The user's tasks, rows held by ItemTaskHolder and bound by ItemTaskBinding.
 */
public class TaskActivity extends BaseActivity {
    /**
     * The holder type is ItemTaskHolder so convert can reach each row's data binding.
     */
    private final BaseQuickAdapter<TaskResult.ListsBean, ItemTaskHolder> adapter =
            new BaseQuickAdapter<TaskResult.ListsBean, ItemTaskHolder>(R.layout.item_task) {
                @Override
                protected void convert(ItemTaskHolder holder, TaskResult.ListsBean item) {
                    holder.getDataBinding().setData(item);
                    // Applies the binding at once, so a recycled row shows its new item before it
                    // is drawn.
                    holder.getDataBinding().executePendingBindings();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        initTitle("做任务");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setAdapter(adapter);
        NetWork.getInstance().getTaskList(new OkHttpClientManager.ResultCallback<TaskResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络错误");
            }

            @Override
            public void onResponse(TaskResult response) {
                // A null response leaves the list empty with no message.
                if (response != null) {
                    adapter.setNewInstance(response.getC());
                }
            }
        });
    }
}
