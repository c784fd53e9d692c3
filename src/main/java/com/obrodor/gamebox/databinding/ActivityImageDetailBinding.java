/*
 * Holds references to the indicator and RecyclerView of the activity_image_detail layout, with no
 * bindable variables, and provides static inflate and bind factories. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated ones. Those
 * hand R.layout.activity_image_detail to ViewDataBinding's inflate or bind.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrodor.gamebox.R;

public abstract class ActivityImageDetailBinding extends androidx.databinding.ViewDataBinding {
  public final com.obrodor.gamebox.view.Indicator indicator;
  public final androidx.recyclerview.widget.RecyclerView rv;
  /**
   * Takes views the subclass has already located; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obrodor.gamebox.view.Indicator indicator,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rv = rv;
  }
  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so the caller decides where the inflated tree
    // goes.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_detail, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return androidx.databinding.ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, null, false, component);
  }
  public static ActivityImageDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityImageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and narrows it to this type.
    return (ActivityImageDetailBinding)bind(component, view, R.layout.activity_image_detail);
  }
}
