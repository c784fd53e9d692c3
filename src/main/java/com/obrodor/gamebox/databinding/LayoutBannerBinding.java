/*
 * Binding type for the banner layout, holding only the inflated root. inflate creates the views
 * from the layout, and bind wraps a view already inflated from it; both use the default binding
 * component. PlainBinding supplies the rest, including a binding pass that only clears its flag.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obrodor.gamebox.R;

/** Binding base for R.layout.layout_banner: the root only, no variables. */
public abstract class LayoutBannerBinding extends PlainBinding {
    protected LayoutBannerBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }

    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutBannerBinding bind(@NonNull View view) {
        return (LayoutBannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_banner);
    }
}
