// Stand-in for EasyRefreshLayout (not served by any registry): pull-down refresh and end-of-list load-more around its content.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EasyRefreshLayout extends FrameLayout {
    public interface EasyEvent {
        void onRefreshing();

        void onLoadMore();
    }

    private final List<EasyEvent> events = new ArrayList<>();
    private final ProgressBar header;
    private final float trigger, slop;
    private LoadModel loadModel = LoadModel.COMMON_MODEL;
    private View content;
    private boolean refreshing, loading;
    private float downY, pulled;

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pulled content jumps in place and back with no animation, and the only header is a
        // plain ProgressBar; EasyRefreshLayout animates these moves and uses its own header view.
        trigger = 60 * getResources().getDisplayMetrics().density;
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context);
        header.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (trigger / 6);
        addView(header, 0, lp);
        // Load more is detected only when the first child is a RecyclerView, and no footer view is
        // ever shown; EasyRefreshLayout shows a load-more view below the list while loading.
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    int left = rv.computeVerticalScrollRange() - rv.computeVerticalScrollOffset() - rv.computeVerticalScrollExtent();
                    if (loadModel != LoadModel.NONE && dy > 0 && !loading && !refreshing
                            && left < (loadModel == LoadModel.ADVANCE_MODEL ? rv.getHeight() : 1)) {
                        loading = true;
                        for (EasyEvent e : new ArrayList<>(events)) e.onLoadMore();
                    }
                }
            });
        }
    }

    public void setLoadMoreModel(LoadModel loadModel) {
        this.loadModel = loadModel;
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    /** Shows the refreshing state and calls onRefreshing, as a released pull does. */
    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        offset(trigger);
        for (EasyEvent e : new ArrayList<>(events)) e.onRefreshing();
    }

    public void refreshComplete() {
        refreshing = false;
        offset(0);
    }

    public void loadMoreComplete() {
        loading = false;
    }

    private void offset(float y) {
        pulled = y;
        if (content != null) content.setTranslationY(y);
        header.setVisibility(y > 0 ? VISIBLE : GONE);
    }

    // Takes over a downward drag once the content is scrolled to its top.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && content != null
                && e.getY() - downY > slop && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshing) return true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset(Math.min(Math.max(0, (e.getY() - downY) / 2), trigger * 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulled >= trigger) autoRefresh();
                else offset(0);
                break;
        }
        return true;
    }
}
