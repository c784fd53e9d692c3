/*
 * Finds the title bar and list in the inflated tree and hands them to the base binding.
 */
package com.obrodor.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.view.Navigation;

public class ActivityCouponHallBindingImpl extends ActivityCouponHallBinding {
    /**
     * Maps view ids to slots of the found-views array: navigation to slot 1 and rv to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    public ActivityCouponHallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots, indexes 0 to 2, from root; the private
        // constructor then casts slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityCouponHallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Navigation) bindings[1], (RecyclerView) bindings[2]);
    }
}
