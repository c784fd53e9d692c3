/*
 * Concrete binding for activity_test_download_list; the constructor only hands component and root
 * to the base, since nothing else is bound.
 */
package com.obrodor.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityTestDownloadListBindingImpl extends ActivityTestDownloadListBinding {
    public ActivityTestDownloadListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
