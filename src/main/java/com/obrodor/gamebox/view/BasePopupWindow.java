/*
 * Inflates a layout into a focusable, wrap-content PopupWindow and exposes chainable setters, so
 * callers can configure and show it in one expression. Subclasses fill in the content through
 * getContentView. Every added listener is told of the dismissal with this wrapper, in the order
 * the listeners were added.
 */
package com.obrodor.gamebox.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Chainable wrapper around a PopupWindow showing the given layout.
 */
public class BasePopupWindow {
    private final PopupWindow popup;
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BasePopupWindow(Context context, int layoutId) {
        // With a null parent, the inflated root's own layout params are dropped and the popup's
        // wrap-content size applies.
        popup = new PopupWindow(LayoutInflater.from(context).inflate(layoutId, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background drawable, even a transparent one, is what lets outside touches
        // close the popup on older Android versions.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        // One platform listener fans out to the list, so several parties can react to the same
        // dismissal.
        popup.setOnDismissListener(() -> {
            for (OnDismissListener l : dismissListeners) {
                l.onDismiss(this);
            }
        });
    }

    protected View getContentView() {
        return popup.getContentView();
    }

    public BasePopupWindow addOnDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    public BasePopupWindow setWidth(int width) {
        popup.setWidth(width);
        return this;
    }

    public void showAsDropDown(View anchor) {
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public interface OnDismissListener {
        void onDismiss(BasePopupWindow helper);
    }
}
