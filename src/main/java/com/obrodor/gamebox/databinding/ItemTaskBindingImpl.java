/*
 * Binding for one task row that turns a TaskResult.ListsBean into four texts. setData stores the
 * bean, marks bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and rewrites all four TextViews from one snapshot of the bean. Fields inside the bean
 * are not observed, so edits to a bean already set show only after another setData or
 * invalidateAll.
 */
package com.obrodor.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrodor.gamebox.BR;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.TaskResult;

/** Shows title, content, "+<gold>金币" and 已完成 (status "1") or 去完成. */
public class ItemTaskBindingImpl extends ItemTaskBinding {
    /**
     * Slots 1 to 4 in the order title, content, gold, status; slot 0 is the root, hence the five
     * slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.task_title, 1);
        sViewsWithIds.put(R.id.task_content, 2);
        sViewsWithIds.put(R.id.task_gold, 3);
        sViewsWithIds.put(R.id.task_status, 4);
    }
    // flag 0x1 data, 0x2 full pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the base constructor's parameter order: content is slot 2, gold
        // 3, status 4 and title 1. Swapping any of them would put a text in the wrong view.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setData((TaskResult.ListsBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable TaskResult.ListsBean data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setData arriving during the pass sets a new
            // flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TaskResult.ListsBean data = mData;
            // All four stay null when data is null, which empties every TextView.
            String title = null, content = null, gold = null, status = null;
            if (data != null) {
                title = data.getTitle();
                content = data.getContent();
                // For example, gold 20 gives "+20金币".
                gold = "+" + data.getGold() + "金币";
                // The comparison is an exact string match, so a status of "2", "" or null all give
                // 去完成.
                status = "1".equals(data.getStatus()) ? "已完成" : "去完成";
            }
            TextViewBindingAdapter.setText(taskTitle, title);
            TextViewBindingAdapter.setText(taskContent, content);
            TextViewBindingAdapter.setText(taskGold, gold);
            TextViewBindingAdapter.setText(taskStatus, status);
        }
    }
}
