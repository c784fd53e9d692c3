/*
 * Binding type for activity_vip, exposing only the root view and no variables. inflate builds the
 * layout with the default binding component, and bind wraps a view already inflated from it.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obrodor.gamebox.R;

/** Binding base for R.layout.activity_vip: the root only, no variables. */
public abstract class ActivityVipBinding extends PlainBinding {
    protected ActivityVipBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVipBinding bind(@NonNull View view) {
        // The cast assumes view was inflated from activity_vip; bind is given that layout id so
        // the matching binding is produced.
        return (ActivityVipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vip);
    }
}
