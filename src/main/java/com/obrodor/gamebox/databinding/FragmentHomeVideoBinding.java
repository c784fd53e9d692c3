/*
 * Binding type for the home video fragment layout, whose single view is a RecyclerView exposed as
 * rv. Instances come from inflate or from bind on an already inflated view, both using the default
 * binding component. PlainBinding supplies the binding pass, which only clears its flag.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obrodor.gamebox.R;

/** Binding base for R.layout.fragment_home_video: the root list (LinearLayoutManager from the XML), no variables. */
public abstract class FragmentHomeVideoBinding extends PlainBinding {
    /**
     * Set once in the constructor and never reassigned; FragmentHomeVideoBindingImpl passes the
     * root view itself here, so rv and the root are one object.
     */
    @NonNull
    public final RecyclerView rv;

    protected FragmentHomeVideoBinding(Object _bindingComponent, View _root, RecyclerView rv) {
        super(_bindingComponent, _root);
        this.rv = rv;
    }

    @NonNull
    public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_home_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeVideoBinding bind(@NonNull View view) {
        return (FragmentHomeVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_video);
    }
}
