/*
 * Holds typed references to the views of the activity_game_detail layout plus one bindable game
 * variable, and offers static factories that inflate or attach that layout. The inflate and bind
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads that take one. Those overloads pass R.layout.activity_game_detail to
 * ViewDataBinding, so every path inflates or binds this one layout. The concrete subclass supplies
 * setGame and the view lookups, and getGame returns whatever setGame last stored.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.GameDetail;

public abstract class ActivityGameDetailBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected GameDetail.CBean mGame;
  public final android.widget.FrameLayout activityGameDetails;
  public final androidx.appcompat.widget.Toolbar bar;
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingtoolbar;
  public final android.widget.TextView commentNumber;
  public final android.widget.TextView detailGameDescribe;
  public final android.widget.TextView detailGameName;
  public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer detailsPlay;
  public final com.google.android.material.appbar.AppBarLayout gameDetailAppbar;
  public final android.widget.RelativeLayout gameDetailsImgRl;
  public final android.widget.ImageView gameDetailsIv;
  public final android.widget.TextView gameScore;
  public final android.widget.LinearLayout headLayout;
  public final android.widget.ImageView ivComment;
  public final android.widget.ImageView ivShare;
  public final android.widget.RelativeLayout layoutDownload;
  public final android.widget.LinearLayout llBenefit;
  public final android.widget.LinearLayout llGameType;
  public final com.obrodor.gamebox.view.Navigation navigation;
  public final android.widget.ProgressBar progressDownload;
  public final androidx.appcompat.widget.AppCompatRatingBar ratingbar;
  public final android.widget.LinearLayout rlContent;
  public final com.google.android.material.tabs.TabLayout tab;
  public final android.widget.RelativeLayout tag1;
  public final android.widget.LinearLayout tag2;
  public final android.widget.TextView textDownload;
  public final android.widget.ImageView topImg;
  public final android.widget.TextView tvType1;
  public final android.widget.TextView tvType2;
  public final androidx.viewpager.widget.ViewPager vpGameDetails;
  /**
   * Receives every view a subclass has already located and keeps each in a final field.
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout activityGameDetails, androidx.appcompat.widget.Toolbar bar,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingtoolbar,
      android.widget.TextView commentNumber, android.widget.TextView detailGameDescribe,
      android.widget.TextView detailGameName,
      com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer detailsPlay,
      com.google.android.material.appbar.AppBarLayout gameDetailAppbar,
      android.widget.RelativeLayout gameDetailsImgRl, android.widget.ImageView gameDetailsIv,
      android.widget.TextView gameScore, android.widget.LinearLayout headLayout,
      android.widget.ImageView ivComment, android.widget.ImageView ivShare,
      android.widget.RelativeLayout layoutDownload, android.widget.LinearLayout llBenefit,
      android.widget.LinearLayout llGameType,
      com.obrodor.gamebox.view.Navigation navigation, android.widget.ProgressBar progressDownload,
      androidx.appcompat.widget.AppCompatRatingBar ratingbar,
      android.widget.LinearLayout rlContent, com.google.android.material.tabs.TabLayout tab,
      android.widget.RelativeLayout tag1, android.widget.LinearLayout tag2,
      android.widget.TextView textDownload, android.widget.ImageView topImg,
      android.widget.TextView tvType1, android.widget.TextView tvType2,
      androidx.viewpager.widget.ViewPager vpGameDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityGameDetails = activityGameDetails;
    this.bar = bar;
    this.collapsingtoolbar = collapsingtoolbar;
    this.commentNumber = commentNumber;
    this.detailGameDescribe = detailGameDescribe;
    this.detailGameName = detailGameName;
    this.detailsPlay = detailsPlay;
    this.gameDetailAppbar = gameDetailAppbar;
    this.gameDetailsImgRl = gameDetailsImgRl;
    this.gameDetailsIv = gameDetailsIv;
    this.gameScore = gameScore;
    this.headLayout = headLayout;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.layoutDownload = layoutDownload;
    this.llBenefit = llBenefit;
    this.llGameType = llGameType;
    this.navigation = navigation;
    this.progressDownload = progressDownload;
    this.ratingbar = ratingbar;
    this.rlContent = rlContent;
    this.tab = tab;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.textDownload = textDownload;
    this.topImg = topImg;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.vpGameDetails = vpGameDetails;
  }
  /**
   * Implemented by the subclass, which stores the value in mGame and schedules a rebind. Null is
   * accepted.
   */
  public abstract void setGame(@Nullable GameDetail.CBean Game);
  @Nullable
  public GameDetail.CBean getGame() {
    return mGame;
  }
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here. inflateInternal inflates the layout with this id and returns its
    // binding, so the id must match this class.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_detail, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, which is why this overload needs no parent; the
    // caller places the returned tree.
    return androidx.databinding.ViewDataBinding.<ActivityGameDetailBinding>inflateInternal(inflater, R.layout.activity_game_detail, null, false, component);
  }
  public static ActivityGameDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating one; the view must come from
    // activity_game_detail.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the cast narrows it to
    // this type.
    return (ActivityGameDetailBinding)bind(component, view, R.layout.activity_game_detail);
  }
}
