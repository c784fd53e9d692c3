/*
 * Caches the fragment's inflated view in the inherited fragment_view and hands that same view back
 * each time the fragment manager asks for one. Subclass init() runs only the first time a view is
 * created.
 */
package com.obrodor.gamebox.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment whose view is inflated once and kept for the fragment's life (a pager may destroy
 * and re-create the view), so init() runs once, after the view exists.
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {
    protected boolean isInitData;
    private boolean isInit;

    protected abstract int getLayoutId();

    protected abstract void init();

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager adds the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (fragment_view == null) {
            fragment_view = createView(inflater, container);
        } else if (fragment_view.getParent() != null) {
            ((ViewGroup) fragment_view.getParent()).removeView(fragment_view);
        }
        return fragment_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isInit) {
            isInit = true;
            init();
        }
    }

    /**
     * Only valid after onCreateView has set fragment_view.
     */
    protected View findViewById(int id) {
        return fragment_view.findViewById(id);
    }

    protected Activity getAttachActivity() {
        return (Activity) context;
    }

    protected boolean isLazyLoad() {
        return isInit;
    }
}
