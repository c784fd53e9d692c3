/*
 * Binding for one event row that turns a MessageNewsResult.ListsBean into an image and two texts.
 * setData marks bit 0x1 and asks for a rebind. The framework later calls executeBindings, which
 * takes and clears the flags under the object's lock and redraws all three views. Nothing inside
 * the bean is observed, so edits to a bean already set appear only after another setData or
 * invalidateAll.
 */
package com.obrodor.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrodor.gamebox.BR;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MessageNewsResult;
import com.obrodor.gamebox.util.Util;

/** Fills the event row from data: pic into eventImage, time and title into the TextViews. */
public class ItemEventBindingImpl extends ItemEventBinding {
    /**
     * View id to slot index for mapBindings; slot 0 is the root, so the four-slot array holds
     * image, time and title at 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.event_image, 1);
        sViewsWithIds.put(R.id.event_time, 2);
        sViewsWithIds.put(R.id.event_title, 3);
    }
    // flag 0x1 data, 0x2 full pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the bean is a plain one, so no field is observed
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // The layout tag was needed only to map the views; clearing it and calling setRootTag
        // links the root view to this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone already passes the 0x3 test in executeBindings,
            // so a pending 0x1 need not be kept.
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
            setData((MessageNewsResult.ListsBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable MessageNewsResult.ListsBean data) {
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
            // Copying and zeroing under the lock means a setData that arrives during the pass sets
            // a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            MessageNewsResult.ListsBean data = mData;
            // With null data, a null pic goes to Util.setImg along with the no_png drawable, and
            // both texts are set to null, which a TextView shows as empty.
            Util.setImg(eventImage, data == null ? null : data.getPic(),
                    AppCompatResources.getDrawable(eventImage.getContext(), R.drawable.no_png), 0, false);
            TextViewBindingAdapter.setText(eventTime, data == null ? null : data.getTime());
            TextViewBindingAdapter.setText(eventTitle, data == null ? null : data.getTitle());
        }
    }
}
