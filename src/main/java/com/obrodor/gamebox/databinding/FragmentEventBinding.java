/*
 * Binding type for the event fragment layout, holding only the inflated root. Callers get an
 * instance in one of two ways: by inflating the layout, or by wrapping a view already inflated
 * from it. Both routes use the default binding component, and PlainBinding supplies the empty
 * binding pass.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obrodor.gamebox.R;

/** Binding base for R.layout.fragment_event: the root only, no variables. */
public abstract class FragmentEventBinding extends PlainBinding {
    protected FragmentEventBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }

    @NonNull
    public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_event, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventBinding bind(@NonNull View view) {
        return (FragmentEventBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_event);
    }
}
