/*
 * Declares the binding for one event list item, R.layout.item_event, with final fields for its
 * image, time and title views and the MessageNewsResult.ListsBean it shows in mData. inflate
 * creates the item's views together with the binding, bind wraps views already inflated from
 * item_event, and setData is left to the concrete binding.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MessageNewsResult;

public abstract class ItemEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  @Bindable
  protected MessageNewsResult.ListsBean mData;

  /**
   * Views are assigned once here and stay fixed for the binding's lifetime.
   */
  protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView eventImage, @NonNull TextView eventTime, @NonNull TextView eventTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventImage = eventImage;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
  }

  public abstract void setData(@Nullable MessageNewsResult.ListsBean data);

  /**
   * Returns the last item given to setData, or null.
   */
  @Nullable
  public MessageNewsResult.ListsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the item view is returned detached.
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, null, false, component);
  }

  /**
   * The view must come from item_event, since that layout id is passed along and the result is
   * cast to this type.
   */
  public static ItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEventBinding)bind(component, view, R.layout.item_event);
  }
}
