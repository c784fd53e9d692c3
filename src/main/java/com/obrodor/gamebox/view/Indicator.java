/*
 * setIndicatorSize rebuilds the row with one 6 dp dot per page, each with 3 dp margins on all
 * sides. select repaints every dot: blue for the chosen position and black for the rest. The
 * chosen index is remembered across rebuilds.
 */
package com.obrodor.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.util.Util;

/**
 * Row of page dots; the selected one is highlighted.
 */
public class Indicator extends LinearLayout {
    private int selected;

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorSize(int size) {
        removeAllViews();
        int dot = Util.dpToPx(getContext(), 6);
        int margin = Util.dpToPx(getContext(), 3);
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            LayoutParams lp = new LayoutParams(dot, dot);
            lp.setMargins(margin, margin, margin, margin);
            addView(view, lp);
        }
        // Keeps the previous selection when it still fits: selected 2 survives a resize to 5 dots
        // but falls back to 0 with 2 dots.
        select(selected < size ? selected : 0);
    }

    /**
     * Accepts any int; a position outside the dot count paints every dot black.
     */
    public void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position ? R.mipmap.wancms_point_blue : R.mipmap.wancms_point_black);
        }
    }
}
