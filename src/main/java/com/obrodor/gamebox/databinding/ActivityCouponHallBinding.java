/*
 * Binding type for activity_coupon_hall that exposes its title bar and list view as final fields,
 * set once by the constructor. inflate builds the layout with the default component, and bind
 * wraps an existing view.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.view.Navigation;

/** Binding base for R.layout.activity_coupon_hall: title bar and coupon list, no variables. */
public abstract class ActivityCouponHallBinding extends PlainBinding {
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final RecyclerView rv;

    /**
     * Subclasses find navigation and rv in the inflated tree and pass them here; the fields are
     * never reassigned afterwards.
     */
    protected ActivityCouponHallBinding(Object _bindingComponent, View _root, Navigation navigation, RecyclerView rv) {
        super(_bindingComponent, _root);
        this.navigation = navigation;
        this.rv = rv;
    }

    @NonNull
    public static ActivityCouponHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_coupon_hall, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponHallBinding bind(@NonNull View view) {
        // view must come from activity_coupon_hall for the cast to hold.
        return (ActivityCouponHallBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_coupon_hall);
    }
}
