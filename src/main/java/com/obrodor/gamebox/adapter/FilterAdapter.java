/*
 * Binds each filtered game entry to a list row. It reads the nested game info from the entry,
 * fills the name, logo, discount badge and type line, hides the download button, and rebuilds the
 * benefit tag strip. BaseQuickAdapter recycles rows, so every view touched here is set on both
 * branches, and a reused row never keeps the previous game's discount or tags.
 */
package com.obrodor.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.FilterGameBean;
import com.obrodor.gamebox.util.Util;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterGameBean.CBean, BaseViewHolder> {

    public FilterAdapter(int layoutId, List<FilterGameBean.CBean> data) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterGameBean.CBean item) {
        // Every field shown in the row comes from this nested game info object, so the entry is
        // expected to carry one.
        FilterGameBean.CBean.GameinfoBean gameinfo = item.getGameinfo();
        helper.setText(R.id.tv_game_name, gameinfo.getGamename());
        // 隐藏下载按钮
        helper.setGone(R.id.tv_download,true);
        //游戏logo
        ImageView logo = helper.getView(R.id.game_item_sdv);
        RequestOptions myOptions = new RequestOptions()
                .placeholder(getContext().getResources().getDrawable(R.drawable.no_png))
                .error(getContext().getResources().getDrawable(R.drawable.no_png));
        Glide.with(getContext())
                .load(gameinfo.getPic1())
                .apply(myOptions)
                .into(logo);
        //设置折扣信息
        if (gameinfo.getBox_discount() != null && !"".equals(gameinfo.getBox_discount())) {
            helper.setText(R.id.game_item_discount, gameinfo.getBox_discount()).setGone(R.id.game_item_discount, false);
        } else {
            helper.setGone(R.id.game_item_discount, true);
        }
        //设置游戏类型，简单标签
        if (gameinfo.getTypeword() != null) {
            helper.setText(R.id.game_intro, gameinfo.getTypeword());
        } else {
            helper.setText(R.id.game_intro, "");
        }
        // 添加标签
        LinearLayout llbenefit = helper.getView(R.id.ll_benefit);
        // Cleared first because the row may be recycled; without this, tags from earlier binds
        // would pile up. Each tag is then added together with its index in the list.
        llbenefit.removeAllViews();
        if (gameinfo.getFuli() != null && gameinfo.getFuli().size() > 0) {
            for (int i = 0; i < gameinfo.getFuli().size(); i++) {
                Util.addBenefitWord(getContext(),i,gameinfo.getFuli().get(i),llbenefit);
            }
        }

    }
}
