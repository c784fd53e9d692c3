/*
 * Binds home-page video entries to rows, each holding a name, a type line, benefit tags, a logo
 * and a GSY video player. The player receives the video URL, a cover image built fresh on each
 * bind, the shared TAG and the row's layout position. GSY uses the tag and position together to
 * tell which list item is playing. The start button is hidden when the entry has no URL.
 */
package com.obrodor.gamebox.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.HomeVideoResult;
import com.obrodor.gamebox.util.Util;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * description：首页视频
 */
public class HomeVideoAdapter extends BaseQuickAdapter<HomeVideoResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

    // 播放器标识 对外提供
    public static String TAG = "HomeVideoList";

    public HomeVideoAdapter() {
        super(R.layout.item_video_game);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoResult.ListsBean item) {
        helper.setText(R.id.tv_game_name, item.getGamename()).setText(R.id.game_intro, item.getTypeword());
        // 添加标签
        LinearLayout llbenefit = helper.getView(R.id.ll_benefit);
        llbenefit.removeAllViews();
        // Tags are cleared above, then one is added for each benefit. getFuli() is read without a
        // null check, so entries are expected to carry a list.
        for (int i = 0; i < item.getFuli().size(); i++) {
           Util.addBenefitWord(getContext(),i,item.getFuli().get(i),llbenefit);
        }

        //游戏logo
        ImageView logo = helper.getView(R.id.iv_game);
        RequestOptions myOptions = new RequestOptions()
                .placeholder(getContext().getResources().getDrawable(R.drawable.no_png))
                .error(getContext().getResources().getDrawable(R.drawable.no_png));
        Glide.with(getContext()).load(item.getPic1()).apply(myOptions).into(logo);

        StandardGSYVideoPlayer player = helper.getView(R.id.player);
        // A new ImageView on each bind serves as the player's thumbnail, cropped to fill, with
        // no_png as placeholder and error image.
        ImageView imgView = new ImageView(getContext());

        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(item.getPic()).apply(new RequestOptions().error(R.drawable.no_png).placeholder(R.drawable.no_png).centerCrop()).into(imgView);
        // The second argument false asks GSY not to cache while playing; the title is empty.
        player.setUp(item.getUrl(), false, "");
        // Lets a tap on the thumbnail start playback.
        player.setThumbPlay(true);
        player.setThumbImageView(imgView);
        //设置返回键
        player.getBackButton().setVisibility(View.GONE);
        player.setPlayTag(TAG);
        //设置全屏按键功能
        player.getFullscreenButton().setVisibility(View.GONE);
        //防止错位
        player.setPlayPosition(helper.getLayoutPosition());
        player.getStartButton().setVisibility(TextUtils.isEmpty(item.getUrl()) ? View.GONE : View.VISIBLE);

    }
}
