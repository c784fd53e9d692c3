/*
 * Concrete binding for activity_safe; the constructor only hands component and root to the base,
 * since nothing else is bound.
 */
package com.obrodor.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivitySafeBindingImpl extends ActivitySafeBinding {
    public ActivitySafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
