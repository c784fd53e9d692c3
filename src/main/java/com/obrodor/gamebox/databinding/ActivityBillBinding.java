/*
 * Binding type for activity_bill, which exposes no views or variables beyond its root. inflate
 * builds the layout with the default binding component, and bind wraps a view that is already
 * inflated.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obrodor.gamebox.R;

/** Binding base for R.layout.activity_bill: the root only, no variables. */
public abstract class ActivityBillBinding extends PlainBinding {
    protected ActivityBillBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }

    @NonNull
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_bill, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillBinding bind(@NonNull View view) {
        // The cast assumes view was inflated from activity_bill; bind is given that layout id so
        // the matching binding is produced.
        return (ActivityBillBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bill);
    }
}
