/*
 * Holds references to the views of the activity_rank layout plus one bindable Boolean, and offers
 * static factories to inflate or bind that layout. The views are the hot and new images, the
 * navigation bar, the tabs and the pager. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.activity_rank to ViewDataBinding.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obrodor.gamebox.R;

public abstract class ActivityRankBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is a boxed Boolean, so it can be null as well as true or false, and it is null by
   * default.
   */
  @Bindable
  protected Boolean mIsHot;
  public final android.widget.ImageView ivHot;
  public final android.widget.ImageView ivNew;
  public final com.obrodor.gamebox.view.Navigation navigation;
  public final com.google.android.material.tabs.TabLayout tab;
  public final androidx.viewpager.widget.ViewPager vp;
  protected ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHot, android.widget.ImageView ivNew,
      com.obrodor.gamebox.view.Navigation navigation,
      com.google.android.material.tabs.TabLayout tab, androidx.viewpager.widget.ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHot = ivHot;
    this.ivNew = ivNew;
    this.navigation = navigation;
    this.tab = tab;
    this.vp = vp;
  }
  /**
   * Left to a subclass, which must store the value in mIsHot for getIsHot to return it.
   */
  public abstract void setIsHot(@Nullable Boolean isHot);
  @Nullable
  public Boolean getIsHot() {
    return mIsHot;
  }
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, and the layout id ties the result to
    // activity_rank.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_rank, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return androidx.databinding.ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, null, false, component);
  }
  public static ActivityRankBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an existing activity_rank view and narrows it to this type.
    return (ActivityRankBinding)bind(component, view, R.layout.activity_rank);
  }
}
