/*
 * Binding type for the post_detail_activity2 layout, holding only the inflated root. inflate
 * builds the views from the layout, and bind wraps a view already inflated from it; both use the
 * default binding component. PlainBinding supplies the rest, including a binding pass that only
 * clears its dirty flag.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obrodor.gamebox.R;

/** Binding base for R.layout.post_detail_activity2: the root only, no variables. */
public abstract class PostDetailActivity2Binding extends PlainBinding {
    protected PostDetailActivity2Binding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }

    @NonNull
    public static PostDetailActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.post_detail_activity2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PostDetailActivity2Binding bind(@NonNull View view) {
        return (PostDetailActivity2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.post_detail_activity2);
    }
}
