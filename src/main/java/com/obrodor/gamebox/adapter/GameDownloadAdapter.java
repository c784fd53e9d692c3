/*
 * Shows download tasks from the OkServer library as rows and keeps them current while downloads
 * run. Each bind draws the task's present progress, then registers a listener under a tag built
 * from the task's own tag and stores that same String in the holder. Listener callbacks redraw the
 * holder only while its stored tag is that exact object, so a holder recycled for another task
 * ignores the old task's events. A finished download triggers APK install through APPUtil, and
 * setShowDelete switches button labels to delete on the next redraw.
 */
package com.obrodor.gamebox.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.ApkModel;
import com.obrodor.gamebox.util.APPUtil;

import java.io.File;
import java.util.List;

public class GameDownloadAdapter extends BaseQuickAdapter<DownloadTask, GameDownloadAdapter.GDViewHolder>implements LoadMoreModule {
    /**
     * Read in updateUI on every redraw, so a change reaches a row only when that row is next bound
     * or gets a progress event.
     */
    private boolean mShowDelete = false; // 是否显示删除按钮
    public GameDownloadAdapter(int layoutId, List data) {
        super(layoutId,data);
    }

    @Override
    protected void convert(GDViewHolder viewHolder, DownloadTask task) {
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.no_png)
                .error(R.drawable.no_png);
        // The task's extra1 holds an ApkModel with the icon URL, name and package name; the cast
        // assumes every task was created with one.
        ApkModel model = (ApkModel) task.progress.extra1;
        Glide.with(getContext()).load(model.iconUrl).apply(myOptions).into(viewHolder.imageViewLogo);
        viewHolder.textViewName.setText(model.name);
        viewHolder.updateUI(task.progress);
        // genTag builds a new String on each bind. The listener and the holder share that one
        // instance, and the listener's == checks compare against it.
        String tag  = genTag(task.progress.tag);
        task.register(new ListDownloadListener(tag, viewHolder));
        viewHolder.setTag(tag);

    }
    public void setShowDelete(boolean bShow) {
        mShowDelete = bShow;
    }
    /**
     * Forwards a task's progress events to one holder; onStart and onRemove do nothing.
     */
    private  class ListDownloadListener extends DownloadListener {
        private GDViewHolder holder;
        ListDownloadListener(Object tag, GDViewHolder holder) {
            super(tag);
            this.holder = holder;
        }
        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // Uses reference equality, not equals. An earlier bind of this holder made an equal
            // but distinct string, so only the listener from the holder's latest bind passes.
            if  (tag == holder.getTag()) holder.updateUI(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
            if (tag == holder.getTag()) holder.updateUI(progress);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The install starts only while the holder still shows this task, so a holder rebound
            // to another task produces no install from this listener.
            if (tag == holder.getTag()) {
                holder.updateUI(progress);
                APPUtil.installApk(getContext(), new File(progress.filePath));
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }
    // One tag a task, so that each rebind replaces this list's listener on the task.
    private String genTag(String progressTag) {
        return "GameDownloadAdapter_" + progressTag;
    }
    class GDViewHolder extends BaseViewHolder {
        private String tag;
        ImageView imageViewLogo;
        TextView textViewName;
        TextView textViewButton;
        TextView textViewSize;
        TextView textViewStatus;
        ProgressBar progressBar;
        public GDViewHolder(View itemView) {
            super(itemView);
            imageViewLogo = itemView.findViewById(R.id.image_logo);
            textViewName = itemView.findViewById(R.id.text_name);
            textViewSize = itemView.findViewById(R.id.text_size);
            textViewStatus = itemView.findViewById(R.id.text_status);
            textViewButton = itemView.findViewById(R.id.text_button);
            progressBar = itemView.findViewById(R.id.progressbar);
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Picks the status and button text from progress.status; a status not listed leaves both
         * texts unchanged. The size line shows the formatted current and total sizes, such as "1.2
         * MB/5.0 MB".
         */
        public void updateUI(Progress progress) {
            ApkModel model = (ApkModel) progress.extra1;
            String currentSize = Formatter.formatFileSize(getContext(), progress.currentSize);
            String totalSize = Formatter.formatFileSize(getContext(), progress.totalSize);
            textViewSize.setText(currentSize + "/" + totalSize);
            switch (progress.status) {
                case Progress.NONE:
                    textViewStatus.setText("停止");
                    textViewButton.setText("下载");
                    break;
                case Progress.PAUSE:
                    textViewStatus.setText("暂停中");
                    textViewButton.setText("继续");
                    break;
                case Progress.LOADING:
                    // Bytes per second, formatted as, for example, "320 KB/s".
                    String speed   = Formatter.formatFileSize(getContext(), progress.speed);
                    textViewStatus.setText(String.format("%s/s", speed));
                    textViewButton.setText("暂停");
                    break;
                case Progress.WAITING:
                    textViewStatus.setText("等待中");
                    textViewButton.setText("等待");
                    break;
                // For a finished task, an installed package shows "打开" whether or not the file
                // remains. A missing file with no installed package falls back to "下载".
                case Progress.FINISH:
                    if (APPUtil.isApkFileExit(progress.filePath)) {
                        textViewStatus.setText("下载完成");
                        if (APPUtil.isAPPInstalled(getContext(), model.packagename)) {
                            textViewButton.setText("打开");
                        } else {
                            textViewButton.setText("安装");
                        }
                    } else {
                        textViewStatus.setText("文件已删除");
                        if (APPUtil.isAPPInstalled(getContext(), model.packagename)) {
                            textViewButton.setText("打开");
                        } else {
                            textViewButton.setText("下载");
                        }
                    }
                    break;
                case Progress.ERROR:
                    textViewStatus.setText("下载出错");
                    textViewButton.setText("下载");
                    break;
            }
            // A 0 to 10000 scale keeps two decimals of a percent: fraction 0.4567 becomes 4567.
            progressBar.setMax(10000);
            progressBar.setProgress((int)(progress.fraction * 10000));
            // 删除按钮显示
            if (mShowDelete) {
                textViewButton.setText("删除");
            }
        }

    }
}
