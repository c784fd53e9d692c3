/*
 * Binds a user info object to the quick login screen: its avatar goes into an ImageView, and its
 * nicename and login strings go into two TextViews. setData registers the object for observation,
 * so later property notifications from it arrive in onFieldChange and raise one dirty bit per
 * property. setData and invalidateAll instead raise bits that cover every view. executeBindings
 * snapshots and clears the bits under the lock, then reads and writes only the properties whose
 * mask matches. That keeps a single-property notification from redrawing the other views.
 */
package com.obrodor.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrodor.gamebox.BR;
import com.obrodor.gamebox.R;

public class ActivityQuickLoginBindingImpl extends ActivityQuickLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only navigation has an id. Slots 0 to 3 are the root, the avatar ImageView and the two
        // TextViews, which have no entry here, giving 5 slots in all.
        sViewsWithIds.put(R.id.navigation, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityQuickLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityQuickLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, the slot setData registers the data
        // object in.
        super(bindingComponent, root, 1
            , (com.obrodor.gamebox.view.Navigation) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. It lies in all three masks 0x13, 0x15 and
                // 0x19, so every view is rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; other ids return false. A value that is not a UinfoBean makes
        // the cast throw ClassCastException.
        if (BR.data == variableId) {
            setData((com.obrodor.gamebox.domain.UserInfo.UinfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obrodor.gamebox.domain.UserInfo.UinfoBean Data) {
        // Points observer slot 0 at the new object, replacing the previous registration before the
        // field is updated.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot returns false.
                return onChangeData((com.obrodor.gamebox.domain.UserInfo.UinfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.obrodor.gamebox.domain.UserInfo.UinfoBean Data, int fieldId) {
        // BR._all means the whole object changed. The data flag 0x1 is in every mask, so all three
        // views rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.avatar) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.nicename) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.login) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetAvatar = null;
        java.lang.String dataGetNicename = null;
        java.lang.String dataGetLogin = null;
        com.obrodor.gamebox.domain.UserInfo.UinfoBean data = mData;

        // 0x1f is the union of all five flags, so this outer test is true whenever any bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a BR.nicename notification leaves only 0x4. 0x4 & 0x13 is 0, 0x4 & 0x15 is
            // 0x4, and 0x4 & 0x19 is 0, so only the nicename is read and only mboundView2 is
            // updated.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (data != null) {
                        // read data.avatar
                        dataGetAvatar = data.getAvatar();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (data != null) {
                        // read data.nicename
                        dataGetNicename = data.getNicename();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.login
                        dataGetLogin = data.getLogin();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The user_logo drawable is resolved through AppCompatResources with the ImageView's
            // context and passed along with the avatar string, which is null when data is null.
            com.obrodor.gamebox.util.Util.setImg(this.mboundView1, dataGetAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.user_logo), 0, false);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null data object, the TextViews get null text in the same pass that gives the
            // ImageView a null avatar.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGetNicename);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataGetLogin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.avatar
        flag 2 (0x4L): data.nicename
        flag 3 (0x8L): data.login
        flag 4 (0x10L): null
    flag mapping end*/
}
