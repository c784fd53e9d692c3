/*
 * Binding type for activity_quick_login, with a title bar field and one variable, the account
 * bean. Subclasses implement setData to store the bean and refresh the views, and getData returns
 * whatever was last stored.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.UserInfo;
import com.obrodor.gamebox.view.Navigation;

/** Binding base for R.layout.activity_quick_login, with the account bean as variable data. */
public abstract class ActivityQuickLoginBinding extends ViewDataBinding {
    @Bindable
    protected UserInfo.UinfoBean mData;

    @NonNull
    public final Navigation navigation;

    /**
     * _localFieldCount is passed up unchanged and tells the base how many observable fields the
     * subclass tracks.
     */
    protected ActivityQuickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
    }

    public abstract void setData(@Nullable UserInfo.UinfoBean data);

    @Nullable
    public UserInfo.UinfoBean getData() {
        // Null when no bean has been set yet or when null was set.
        return mData;
    }

    @NonNull
    public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_quick_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuickLoginBinding bind(@NonNull View view) {
        return (ActivityQuickLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_quick_login);
    }
}
