/*
 * Binding type for a task list row: four TextViews plus the bindable data bean. The concrete class
 * implements setData and does the drawing. This base only stores the views, lets getData return
 * the last bean set, and offers inflate and bind through the default binding component.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.TaskResult;

/** Binding base for R.layout.item_task: one task row, variable data. */
public abstract class ItemTaskBinding extends ViewDataBinding {
    @NonNull
    public final TextView taskContent;
    @NonNull
    public final TextView taskGold;
    @NonNull
    public final TextView taskStatus;
    @NonNull
    public final TextView taskTitle;

    /**
     * Bindable, so notifyPropertyChanged(BR.data) in setData reaches listeners; it stays null
     * until setData is called.
     */
    @Bindable
    protected TaskResult.ListsBean mData;

    /**
     * The views arrive in the order content, gold, status, title, which differs from their slot
     * order in ItemTaskBindingImpl.
     */
    protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView taskContent, TextView taskGold, TextView taskStatus, TextView taskTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taskContent = taskContent;
        this.taskGold = taskGold;
        this.taskStatus = taskStatus;
        this.taskTitle = taskTitle;
    }

    public abstract void setData(@Nullable TaskResult.ListsBean data);

    @Nullable
    public TaskResult.ListsBean getData() {
        return mData;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTaskBinding bind(@NonNull View view) {
        return (ItemTaskBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_task);
    }
}
