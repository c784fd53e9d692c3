/*
 * Concrete binding for the home video layout that wires rv to the root view; the cast throws
 * ClassCastException if that layout's root is another view type.
 */
package com.obrodor.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentHomeVideoBindingImpl extends FragmentHomeVideoBinding {
    public FragmentHomeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // the root RecyclerView (id rv) is the only view
        super(bindingComponent, root, (RecyclerView) root);
    }
}
