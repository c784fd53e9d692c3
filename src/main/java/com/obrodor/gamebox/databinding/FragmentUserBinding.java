/*
 * Declares the binding for the user fragment layout R.layout.fragment_user: one final field per
 * view with an id, plus the bound UserInfo in mData. Callers get an instance from inflate, which
 * builds the view tree and its binding together, or from bind, which wraps a view already inflated
 * from this layout. Both go through ViewDataBinding with a binding component, which is the default
 * one unless a deprecated overload is used. setData is left abstract, so the concrete binding
 * decides how a new UserInfo reaches the views, and getData reads back what was stored.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.UserInfo;

/**
 * Every view field is final and assigned once in the constructor, so a reference read from a field
 * stays valid for the binding's lifetime; only mData changes after construction.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnActivity;

  @NonNull
  public final TextView btnBills;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnGame;

  @NonNull
  public final TextView btnGift;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final TextView btnMall;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final TextView btnProblem;

  @NonNull
  public final TextView btnRebate;

  @NonNull
  public final TextView btnSafety;

  @NonNull
  public final TextView btnService;

  @NonNull
  public final TextView btnTask;

  @NonNull
  public final TextView btnTaskTry;

  @NonNull
  public final TextView btnTransfer;

  @NonNull
  public final TextView btnVip;

  @NonNull
  public final ConstraintLayout cvUser;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView jbText;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout myJbParent;

  @NonNull
  public final LinearLayout myPtbParent;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView ptbText;

  @NonNull
  public final ImageView tabDown;

  @NonNull
  public final TextView tvCare;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvNumCare;

  @NonNull
  public final TextView tvNumFans;

  @NonNull
  public final ImageView userIvIcon;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ImageView vipImg;

  @Bindable
  protected UserInfo mData;

  /**
   * _localFieldCount tells the base class how many observable objects the concrete binding may
   * watch; the views arrive in the same order as the fields are declared.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView btnActivity, @NonNull TextView btnBills, @NonNull TextView btnDownload,
      @NonNull TextView btnGame, @NonNull TextView btnGift, @NonNull TextView btnInvite,
      @NonNull TextView btnMall, @NonNull TextView btnPost, @NonNull TextView btnProblem,
      @NonNull TextView btnRebate, @NonNull TextView btnSafety, @NonNull TextView btnService,
      @NonNull TextView btnTask, @NonNull TextView btnTaskTry, @NonNull TextView btnTransfer,
      @NonNull TextView btnVip, @NonNull ConstraintLayout cvUser, @NonNull ImageView ivMessage,
      @NonNull ImageView ivPoint, @NonNull ImageView ivSetting, @NonNull TextView jbText,
      @NonNull View line1, @NonNull LinearLayout ll, @NonNull LinearLayout myJbParent,
      @NonNull LinearLayout myPtbParent, @NonNull TextView nickNameText, @NonNull TextView ptbText,
      @NonNull ImageView tabDown, @NonNull TextView tvCare, @NonNull TextView tvFans,
      @NonNull TextView tvNumCare, @NonNull TextView tvNumFans, @NonNull ImageView userIvIcon,
      @NonNull TextView userNameText, @NonNull ImageView vipImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivity = btnActivity;
    this.btnBills = btnBills;
    this.btnDownload = btnDownload;
    this.btnGame = btnGame;
    this.btnGift = btnGift;
    this.btnInvite = btnInvite;
    this.btnMall = btnMall;
    this.btnPost = btnPost;
    this.btnProblem = btnProblem;
    this.btnRebate = btnRebate;
    this.btnSafety = btnSafety;
    this.btnService = btnService;
    this.btnTask = btnTask;
    this.btnTaskTry = btnTaskTry;
    this.btnTransfer = btnTransfer;
    this.btnVip = btnVip;
    this.cvUser = cvUser;
    this.ivMessage = ivMessage;
    this.ivPoint = ivPoint;
    this.ivSetting = ivSetting;
    this.jbText = jbText;
    this.line1 = line1;
    this.ll = ll;
    this.myJbParent = myJbParent;
    this.myPtbParent = myPtbParent;
    this.nickNameText = nickNameText;
    this.ptbText = ptbText;
    this.tabDown = tabDown;
    this.tvCare = tvCare;
    this.tvFans = tvFans;
    this.tvNumCare = tvNumCare;
    this.tvNumFans = tvNumFans;
    this.userIvIcon = userIvIcon;
    this.userNameText = userNameText;
    this.vipImg = vipImg;
  }

  /**
   * Implementations must store the value in mData, because getData reads only that field.
   */
  public abstract void setData(@Nullable UserInfo data);

  /**
   * Returns the last value given to setData, or null if none has been set or null was set.
   */
  @Nullable
  public UserInfo getData() {
    return mData;
  }

  /**
   * A root with attachToRoot false still lets the root's layout params apply while leaving the
   * attaching to the caller.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the overload above, but with an explicit binding component in place of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and no root supplies layout params.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  /**
   * Wraps an existing view tree; the tree must come from fragment_user, since that layout id is
   * passed along and the result is cast to this type.
   */
  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
