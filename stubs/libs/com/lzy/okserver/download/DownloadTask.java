// Stand-in for okserver's download task (not served by any registry): downloads through OkHttp.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Progress progress = new Progress();
    private final String url;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    // token of the running transfer (null when none); pause/remove/restart replace it, so a stale worker stops
    private volatile Object run;

    public DownloadTask(String tag, String url, File folder) {
        this.url = url;
        progress.tag = tag;
        String name = url.replaceFirst("[?#].*", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        progress.filePath = new File(folder, name.isEmpty() ? tag : name).getPath();
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /** Starts, or after a pause resumes (HTTP Range), the download on a background thread. */
    public void start() {
        if (run != null) return;
        boolean resume = progress.status == Progress.PAUSE;
        Object token = run = new Object();
        progress.status = Progress.WAITING;
        progress.exception = null;
        progress.speed = 0;
        for (DownloadListener l : listeners()) {
            l.onStart(progress);
            l.onProgress(progress);
        }
        // Each start gets its own thread, so downloads are never queued or limited in number,
        // unlike okserver, which runs tasks on a bounded thread pool.
        Thread t = new Thread(() -> download(token, resume), "download " + progress.tag);
        t.setDaemon(true);
        t.start();
    }

    public void pause() {
        if (run == null) return;
        run = null;
        progress.status = Progress.PAUSE;
        progress.speed = 0;
        for (DownloadListener l : listeners()) l.onProgress(progress);
    }

    public void remove(boolean deleteFile) {
        run = null;
        OkDownload.getInstance().removeTask(progress.tag);
        if (deleteFile) new File(progress.filePath).delete();
        progress.status = Progress.NONE;
        for (DownloadListener l : listeners()) l.onRemove(progress);
        listeners.clear();
    }

    // synchronized: a restarted worker waits until the previous one has stopped writing the file
    private synchronized void download(Object token, boolean resume) {
        File file = new File(progress.filePath);
        long cur = resume ? file.length() : 0, total = progress.totalSize;
        try {
            file.getParentFile().mkdirs();
            Request.Builder b = new Request.Builder().url(url);
            if (cur > 0) b.header("Range", "bytes=" + cur + "-");
            try (Response r = CLIENT.newCall(b.build()).execute()) {
                if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                boolean append = r.code() == 206;
                if (!append) cur = 0;
                ResponseBody body = r.body();
                total = body.contentLength() < 0 ? 0 : cur + body.contentLength();
                report(token, Progress.LOADING, cur, total, 0, null);
                long mark = System.currentTimeMillis(), markSize = cur;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buf = new byte[8192];
                    for (int n; run == token && (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        cur += n;
                        long now = System.currentTimeMillis();
                        if (now - mark >= 300) {
                            report(token, Progress.LOADING, cur, total, (cur - markSize) * 1000 / (now - mark), null);
                            mark = now;
                            markSize = cur;
                        }
                    }
                }
            }
            report(token, Progress.FINISH, cur, cur, 0, null);
        } catch (Exception e) {
            report(token, Progress.ERROR, cur, total, 0, e);
        }
    }

    /** Applies a worker's state on the main thread and tells the listeners, unless the transfer was stopped. */
    private void report(Object token, int status, long cur, long total, long speed, Throwable e) {
        MAIN.post(() -> {
            if (run != token) return;
            if (status == Progress.FINISH || status == Progress.ERROR) run = null;
            progress.status = status;
            progress.currentSize = cur;
            progress.totalSize = total;
            progress.speed = speed;
            progress.fraction = total > 0 ? (float) cur / total : 0;
            progress.exception = e;
            for (DownloadListener l : listeners()) {
                if (status == Progress.FINISH) l.onFinish(new File(progress.filePath), progress);
                else if (status == Progress.ERROR) l.onError(progress);
                else l.onProgress(progress);
            }
        });
    }

    private List<DownloadListener> listeners() {
        return new ArrayList<>(listeners.values());
    }
}
