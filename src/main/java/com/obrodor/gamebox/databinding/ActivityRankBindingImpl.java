/*
 * Keeps the two ranking icons in step with one Boolean. setIsHot records the value and a dirty
 * bit, and executeBindings later reads and clears the bits and selects one icon. The constructor
 * locates the views, links the binding to the root and schedules a first full pass, so the icons
 * are set even if isHot is never assigned.
 */
package com.obrodor.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obrodor.gamebox.BR;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.view.Navigation;

/** Marks ivHot or ivNew as selected according to isHot (null counts as false). */
public class ActivityRankBindingImpl extends ActivityRankBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // slots 1 and 2 (ivHot, ivNew) are found by their binding_N tags
        sViewsWithIds.put(R.id.navigation, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }
    // flag 0x1 isHot, 0x2 full pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (Navigation) bindings[3], (TabLayout) bindings[4], (ViewPager) bindings[5]);
        // The located views have their tags cleared before setRootTag links this binding to root.
        root.setTag(null);
        ivHot.setTag(null);
        ivNew.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR: the full-pass bit already triggers the
            // update, since executeBindings tests both bits.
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
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (BR.isHot == variableId) {
            setIsHot((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsHot(@Nullable Boolean isHot) {
        this.mIsHot = isHot;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isHot);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setIsHot that arrives during binding
        // marks the next pass dirty instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. For example, true selects ivHot and deselects
            // ivNew, while null selects ivNew.
            boolean hot = safeUnbox(mIsHot);
            ivHot.setSelected(hot);
            ivNew.setSelected(!hot);
        }
    }
}
