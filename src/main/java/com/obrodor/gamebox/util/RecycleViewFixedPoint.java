/*
 * Attaches a PagerSnapHelper and a scroll listener to the list. When scrolling comes to rest, it
 * asks the snap helper which item is snapped in place. The callback fires only if that position
 * differs from the last one reported, starting from the given start.
 */
package com.obrodor.gamebox.util;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal RecyclerView one item (page) at a time and reports the page it settles on.
 */
public class RecycleViewFixedPoint {
    /**
     * Last reported position. It is seeded with start, so coming to rest on the initial item does
     * not fire the callback.
     */
    private int current;

    public RecycleViewFixedPoint(RecyclerView rv, int start, OnFixedPointCallBack callBack) {
        current = start;
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state matters; positions passed during a fling are ignored.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snap = snapHelper.findSnapView(recyclerView.getLayoutManager());
                if (snap == null) {
                    // No snap view, as with an empty list, means there is nothing to report.
                    return;
                }
                int position = recyclerView.getLayoutManager().getPosition(snap);
                if (position != current) {
                    current = position;
                    callBack.onFixedPoint(position);
                }
            }
        });
    }

    public interface OnFixedPointCallBack {
        void onFixedPoint(int position);
    }
}
