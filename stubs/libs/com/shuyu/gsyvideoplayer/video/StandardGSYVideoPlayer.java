// Stand-in for GSYVideoPlayer's standard player (not served by any registry): thumb, controls and play state; no decoding.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2;
    private final FrameLayout thumb;
    private final ImageView start, back, fullscreen;
    private String url, playTag = "";
    private int playPosition = -1, state = IDLE;
    private boolean thumbPlay;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumb.setOnClickListener(v -> {
            if (thumbPlay) startPlayLogic();
        });
        start = icon(android.R.drawable.ic_media_play, Gravity.CENTER);
        start.setOnClickListener(v -> {
            if (state == IDLE) startPlayLogic();
            else setState(state == PLAYING ? PAUSED : PLAYING);
        });
        back = icon(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        fullscreen = icon(android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
    }

    private ImageView icon(int res, int gravity) {
        ImageView v = new ImageView(getContext());
        v.setImageResource(res);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return v;
    }

    /** A new url on a recycled player stops what it played. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay and title are ignored here, while GSYVideoPlayer caches the stream and
        // shows the title.
        if (!TextUtils.equals(this.url, url)) release();
        this.url = url;
        return true;
    }

    /** Whether a tap on the thumb starts playing. */
    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public View getStartButton() {
        return start;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** Plays (as the manager's current player, stopping any other); nothing without a url. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) return;
        // Nothing is decoded or shown: playing only swaps the thumb and icon, unlike
        // GSYVideoPlayer, which opens the url in its media player.
        GSYVideoManager.instance().play(this, playTag, playPosition);
        setState(PLAYING);
    }

    public void onVideoPause() {
        if (state == PLAYING) setState(PAUSED);
    }

    /** Back to the idle thumb. */
    public void release() {
        setState(IDLE);
        GSYVideoManager.instance().clear(this);
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    private void setState(int s) {
        state = s;
        thumb.setVisibility(s == IDLE ? VISIBLE : GONE);
        start.setImageResource(s == PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
