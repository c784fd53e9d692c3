/*
 * Concrete binding for post_detail_activity2; it adds nothing, since the base class keeps only the
 * root view.
 */
package com.obrodor.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PostDetailActivity2BindingImpl extends PostDetailActivity2Binding {
    public PostDetailActivity2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
