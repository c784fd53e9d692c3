/*
 * Concrete binding for activity_bill; the constructor only hands component and root to the base,
 * since nothing else is bound.
 */
package com.obrodor.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityBillBindingImpl extends ActivityBillBinding {
    public ActivityBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
