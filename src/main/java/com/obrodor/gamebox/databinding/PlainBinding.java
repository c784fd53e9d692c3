/*
 * Shared base for bindings without variables, built on ViewDataBinding with no observed fields.
 * The constructor links the root view to the binding and schedules one pass. hasPendingBindings
 * stays true until executeBindings runs and zeroes the flag.
 */
package com.obrodor.gamebox.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Common body of the bindings that declare no variables: they only hold their views, so a binding
 * pass just clears the dirty flag.
 */
public abstract class PlainBinding extends ViewDataBinding {
    /**
     * Any nonzero value means a pass is pending; the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected PlainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // the "layout/<name>_0" tag has been read by the mapper and mapBindings
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
