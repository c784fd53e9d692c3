/*
 * Inflates the subclass's layout through data binding, keeps the binding in mBinding and returns
 * its root as the fragment's view. On destroy, it unregisters the fragment from the default
 * EventBus if the fragment is registered there.
 */
package com.obrodor.gamebox.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends BaseLazyLoadFragment {
    protected T mBinding;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // subclasses register in init() and leave unregistering to the base
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
