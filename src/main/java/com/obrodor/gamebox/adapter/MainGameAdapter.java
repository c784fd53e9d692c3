/*
 * Binds home page games into a row layout chosen by the caller, and provides the row filler and
 * image loader that other home adapters reuse. convert passes picture, name, type word and benefit
 * words to fill, which sets the texts, hides score and discount, and rebuilds the benefit tags.
 */
package com.obrodor.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MainDataResult;
import com.obrodor.gamebox.util.Util;

import java.util.List;

/**
 * description：首页新游热玩
 */
public class MainGameAdapter extends BaseQuickAdapter<MainDataResult.NewgameBean, BaseViewHolder> {

    /**
     * layoutResId must contain every view id that fill looks up.
     */
    public MainGameAdapter(int layoutResId, List<MainDataResult.NewgameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.NewgameBean item) {
        fill(helper, item.getPic1(), item.getGamename(), item.getTypeword(), item.getFuli());
    }

    /** Fills a week_hot_game_item row. */
    static void fill(BaseViewHolder helper, String pic, String name, String type, List<String> fuli) {
        img(helper.getView(R.id.game_item_sdv), pic);
        helper.setText(R.id.tv_game_name, name).setText(R.id.game_type, type)
                .setGone(R.id.game_score, true).setGone(R.id.game_item_discount, true);
        LinearLayout llbenefit = helper.getView(R.id.ll_benefit);
        // Recycled rows still hold the tags of their previous game, so those are removed before
        // new ones are added; a null fuli leaves the row with no tags.
        llbenefit.removeAllViews();
        if (fuli != null) {
            for (int i = 0; i < fuli.size(); i++) {
                Util.addBenefitWord(llbenefit.getContext(), i, fuli.get(i), llbenefit);
            }
        }
    }

    /**
     * Shows no_png while loading and when the load fails.
     */
    static void img(ImageView iv, String url) {
        Glide.with(iv).load(url).apply(new RequestOptions()
                .placeholder(R.drawable.no_png).error(R.drawable.no_png)).into(iv);
    }
}
