/*
 * Binding type for the ranking fragment layout, exposing its SwipeRefreshLayout and the
 * RecyclerView inside it. Both fields are set once in the constructor from views the subclass
 * looked up. inflate and bind both go through the default binding component, and the binding pass
 * is PlainBinding's empty one.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrodor.gamebox.R;

/** Binding base for R.layout.fragment_rank: the pull-to-refresh root and its list, no variables. */
public abstract class FragmentRankBinding extends PlainBinding {
    /**
     * Root of the layout, taken from binding slot 0.
     */
    @NonNull
    public final SwipeRefreshLayout refresh;
    /**
     * The list inside refresh, taken from binding slot 1.
     */
    @NonNull
    public final RecyclerView rv;

    protected FragmentRankBinding(Object _bindingComponent, View _root, SwipeRefreshLayout refresh, RecyclerView rv) {
        super(_bindingComponent, _root);
        this.refresh = refresh;
        this.rv = rv;
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_rank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRankBinding bind(@NonNull View view) {
        return (FragmentRankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rank);
    }
}
