// Stand-in for okgo's download progress (not served by any registry): the state a download task reports.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int NONE = 0, WAITING = 1, LOADING = 2, PAUSE = 3, ERROR = 4, FINISH = 5;

    public String tag;
    public String filePath;
    public Serializable extra1;
    public Throwable exception;
    public int status = NONE;
    public float fraction;
    public long currentSize, totalSize, speed;
}
