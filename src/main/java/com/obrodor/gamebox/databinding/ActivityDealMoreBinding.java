/*
 * Binding type for activity_deal_more, exposing only the root view and no variables. inflate
 * creates the layout with the default binding component, and bind wraps a view already inflated
 * from it.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obrodor.gamebox.R;

/** Binding base for R.layout.activity_deal_more: the root only, no variables. */
public abstract class ActivityDealMoreBinding extends PlainBinding {
    protected ActivityDealMoreBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }

    @NonNull
    public static ActivityDealMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_deal_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDealMoreBinding bind(@NonNull View view) {
        // The cast holds only when view was inflated from activity_deal_more, whose layout id is
        // passed so the matching binding is produced.
        return (ActivityDealMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_deal_more);
    }
}
