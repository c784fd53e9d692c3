/*
 * Shows editor picks as pages: each list item is one page of game cells laid side by side in
 * item_main_page, whose root must be a LinearLayout.
 */
package com.obrodor.gamebox.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MainDataResult;
import com.obrodor.gamebox.util.Util;

import java.util.List;

/**
 * description：首页小编推荐，每项一页（一行最多4个游戏）
 */
public class MainRecommendAdapter extends BaseQuickAdapter<List<MainDataResult.EditorBean>, BaseViewHolder> {

    public MainRecommendAdapter(List<List<MainDataResult.EditorBean>> data) {
        super(R.layout.item_main_page, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<MainDataResult.EditorBean> item) {
        LinearLayout page = (LinearLayout) helper.itemView;
        // A recycled page still holds its previous cells, so it is cleared first; games past the
        // fourth are dropped.
        page.removeAllViews();
        for (int i = 0; i < item.size() && i < 4; i++) {
            MainDataResult.EditorBean game = item.get(i);
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.item_main_type_game, page, false);
            MainGameAdapter.img(cell.findViewById(R.id.iv_game), game.getPic1());
            ((TextView) cell.findViewById(R.id.tv_game_name)).setText(game.getGamename());
            cell.setOnClickListener(v -> Util.skipGame(getContext(), game.getId(), "1".equals(game.getH5())));
            // Width 0 with weight 1 splits the row evenly among the cells present, so on a page of
            // 3 games each takes a third of the width, not a quarter.
            page.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
