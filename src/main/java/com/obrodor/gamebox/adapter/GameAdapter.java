/*
 * Binds game list entries to rows, with load-more support from LoadMoreModule. Each row gets a
 * name, a logo, a discount badge, a type line, an action button and benefit tags. The isH5 flag
 * given at construction puts every row in H5 mode; otherwise each entry's own h5 value decides. In
 * H5 mode the button reads "开始" and the discount badge is reused to show the game tag.
 */
package com.obrodor.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.AllGameResult;
import com.obrodor.gamebox.util.Util;

import java.util.List;

public class GameAdapter extends BaseQuickAdapter<AllGameResult.ListsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * When true, every row is treated as H5 whatever the entry's h5 value is. It stays false with
     * the two-argument constructor.
     */
    private boolean isH5 = false;
    public GameAdapter(int layoutId, List<AllGameResult.ListsBean> data) {
        super(layoutId,data);
    }

    public GameAdapter(int layoutId, List<AllGameResult.ListsBean> data,boolean isH5) {
        super(layoutId,data);
        this.isH5 = isH5;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGameResult.ListsBean item) {
        helper.setText(R.id.tv_game_name, item.getGamename());
        //游戏logo
        ImageView logo = helper.getView(R.id.game_item_sdv);
        RequestOptions myOptions = new RequestOptions()
                .placeholder(getContext().getResources().getDrawable(R.drawable.no_png))
                .error(getContext().getResources().getDrawable(R.drawable.no_png));
        Glide.with(getContext())
                .load(item.getPic1())
                .apply(myOptions)
                .into(logo);
        //设置折扣信息
        if (item.getBox_discount() != null && !"".equals(item.getBox_discount())) {
            helper.setText(R.id.game_item_discount, item.getBox_discount()).setGone(R.id.game_item_discount, false);
        } else {
            helper.setGone(R.id.game_item_discount, true);
        }
        //设置游戏类型，简单标签
        if (item.getTypeword() != null) {
            helper.setText(R.id.game_intro, item.getTypeword());
        } else {
            helper.setText(R.id.game_intro, "");
        }
        // This runs after the discount step, so in H5 mode it overwrites both the badge's
        // visibility and its text. With discount "0.1" and an empty game tag the badge ends up
        // hidden; with tag "hot" it shows "hot".
        if(isH5 || item.getH5() ==1) {
            helper.setText(R.id.tv_download, "开始");
            helper.setGone(R.id.game_item_discount,TextUtils.isEmpty(item.getGame_tag())).setText(R.id.game_item_discount,item.getGame_tag());

        }else {
            helper.setText(R.id.tv_download, "下载");
        }

        // 添加标签
        LinearLayout llbenefit = helper.getView(R.id.ll_benefit);
        // Cleared before re-adding, so a recycled row holds only this entry's benefit tags.
        llbenefit.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0; i < item.getFuli().size(); i++) {
                Util.addBenefitWord(getContext(),i,item.getFuli().get(i),llbenefit);
            }
        }

    }
}
