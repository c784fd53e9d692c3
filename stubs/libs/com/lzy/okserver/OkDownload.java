// Stand-in for okserver's download manager (not served by any registry): keeps the download tasks by tag.
package com.lzy.okserver;

import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    /**
     * Tasks live only in memory here, unlike okserver, which saves each task's progress to its
     * database so they can be restored.
     */
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    // java.io.tmpdir is the app's cache dir on Android
    private String folder = new File(System.getProperty("java.io.tmpdir"), "download").getPath();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task for tag, created (into the current folder) on first request. */
    public static DownloadTask request(String tag, String url) {
        DownloadTask task = INSTANCE.tasks.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, url, new File(INSTANCE.folder));
            INSTANCE.tasks.put(tag, task);
        }
        return task;
    }

    public List<DownloadTask> getTaskList() {
        return new ArrayList<>(tasks.values());
    }

    public DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    /** Called by DownloadTask.remove. */
    public void removeTask(String tag) {
        tasks.remove(tag);
    }
}
