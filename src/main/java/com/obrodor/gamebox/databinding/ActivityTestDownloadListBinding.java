/*
 * Binding type for activity_test_download_list, exposing only the root view and no variables.
 * inflate builds the layout with the default binding component, and bind wraps a view already
 * inflated from it.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obrodor.gamebox.R;

/** Binding base for R.layout.activity_test_download_list: the root only, no variables. */
public abstract class ActivityTestDownloadListBinding extends PlainBinding {
    protected ActivityTestDownloadListBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }

    @NonNull
    public static ActivityTestDownloadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_test_download_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTestDownloadListBinding bind(@NonNull View view) {
        // The cast holds only when view was inflated from activity_test_download_list, whose
        // layout id is passed so the matching binding is produced.
        return (ActivityTestDownloadListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_test_download_list);
    }
}
