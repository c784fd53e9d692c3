// Stand-in for GSYVideoPlayer's manager (not served by any registry): tracks the one player that plays; no decoding.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer player;
    private String playTag = "";
    private int playPosition = -1;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public String getPlayTag() {
        return playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /** Called by a player that starts: the previous one stops. */
    public void play(StandardGSYVideoPlayer p, String tag, int position) {
        if (player != null && player != p) player.release();
        player = p;
        playTag = tag;
        playPosition = position;
    }

    /** Called by a player that stops. */
    public void clear(StandardGSYVideoPlayer p) {
        if (player != p) return;
        player = null;
        playTag = "";
        playPosition = -1;
    }

    /** This stand-in has no fullscreen mode. */
    public static boolean isFullState(Activity activity) {
        // The activity is ignored; GSYVideoPlayer itself answers whether a fullscreen player is
        // showing in it.
        return false;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.player != null) INSTANCE.player.release();
    }

    public static void onPause() {
        if (INSTANCE.player != null) INSTANCE.player.onVideoPause();
    }
}
