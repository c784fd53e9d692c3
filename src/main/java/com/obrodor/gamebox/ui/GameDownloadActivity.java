/*
 * Lists every OkDownload task and turns a tap on a row's text_button into an action on that task.
 * The edit toggle flips showDelete, which the adapter reads for display and onButton reads for
 * behavior. So in delete mode a tap removes the task instead of acting on its status.
 */
package com.obrodor.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.GameDownloadAdapter;
import com.obrodor.gamebox.domain.ApkModel;
import com.obrodor.gamebox.util.APPUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Every download task; the row button acts on the task's status, 编辑 switches it to 删除.
 */
public class GameDownloadActivity extends BaseActivity {
    private GameDownloadAdapter adapter;
    private boolean showDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_download);
        initTitle("下载管理");
        // The adapter gets its own ArrayList copy of the task list, so removeAt edits that copy.
        adapter = new GameDownloadAdapter(R.layout.item_game_download, new ArrayList<>(OkDownload.getInstance().getTaskList()));
        adapter.addChildClickViewIds(R.id.text_button);
        adapter.setOnItemChildClickListener((a, view, position) -> onButton(position));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setAdapter(adapter);
        TextView edit = findViewById(R.id.game_download_edit);
        edit.setOnClickListener(v -> {
            showDelete = !showDelete;
            edit.setText(showDelete ? "完成" : "编辑");
            adapter.setShowDelete(showDelete);
            // Rebinds every row so each row reflects the new mode.
            adapter.notifyDataSetChanged();
        });
    }

    private void onButton(int position) {
        DownloadTask task = adapter.getItem(position);
        Progress progress = task.progress;
        if (showDelete) {
            // Drops the task from OkDownload and then its row, keeping the manager and the list in
            // step.
            task.remove(true);
            adapter.removeAt(position);
            return;
        }
        // LOADING and WAITING pause the task. FINISH launches the installed app if it has a launch
        // intent, otherwise installs the APK if the file exists, otherwise downloads again. Every
        // other status restarts the task.
        switch (progress.status) {
            case Progress.LOADING:
            case Progress.WAITING:
                task.pause();
                break;
            case Progress.FINISH:
                // Relies on extra1 holding the ApkModel that GameDetailActivity attaches to each
                // task.
                String pkg = ((ApkModel) progress.extra1).packagename;
                Intent launch = APPUtil.isAPPInstalled(context, pkg) ? getPackageManager().getLaunchIntentForPackage(pkg) : null;
                if (launch != null) {
                    startActivity(launch);
                } else if (APPUtil.isApkFileExit(progress.filePath)) {
                    APPUtil.installApk(context, new File(progress.filePath));
                } else {
                    task.start();
                }
                break;
            default:
                task.start();
                break;
        }
    }
}
