/*
 * Concrete ranking binding: it finds the views once with mapBindings and hands them to the base
 * constructor through a private constructor.
 */
package com.obrodor.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrodor.gamebox.R;

public class FragmentRankBindingImpl extends FragmentRankBinding {
    /**
     * Maps the list's view id to slot 1; the root is found through its layout tag and always lands
     * in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv, 1);
    }

    public FragmentRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed, 0 for the root and 1 for rv; the null argument means the layout
        // includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // slot 0 is the root SwipeRefreshLayout (id refresh)
        super(bindingComponent, root, (SwipeRefreshLayout) bindings[0], (RecyclerView) bindings[1]);
    }
}
