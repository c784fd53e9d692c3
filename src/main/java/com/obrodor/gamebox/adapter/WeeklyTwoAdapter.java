/*
 * Shows weekly new games as pages: each list item fills one item_main_page with a vertical stack
 * of week_hot_game_item rows built by MainGameAdapter.fill.
 */
package com.obrodor.gamebox.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MainDataResult;
import com.obrodor.gamebox.util.Util;

import java.util.List;

/**
 * description：首页每周新游，每项一页（竖排的游戏行）
 */
public class WeeklyTwoAdapter extends BaseQuickAdapter<List<MainDataResult.HomegamelistsBean>, BaseViewHolder> {

    public WeeklyTwoAdapter(List<List<MainDataResult.HomegamelistsBean>> data) {
        super(R.layout.item_main_page, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<MainDataResult.HomegamelistsBean> item) {
        LinearLayout page = (LinearLayout) helper.itemView;
        // The page is made vertical and emptied on every bind, so a recycled page drops the rows
        // of its previous list.
        page.setOrientation(LinearLayout.VERTICAL);
        page.removeAllViews();
        for (MainDataResult.HomegamelistsBean game : item) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.week_hot_game_item, page, false);
            // A throwaway holder lets fill reach the row's views. Benefit words are passed as
            // null, so no tags show, and unlike the editor pages there is no cap on the number of
            // rows.
            MainGameAdapter.fill(new BaseViewHolder(row), game.getPic1(), game.getGamename(), game.getTypeword(), null);
            row.setOnClickListener(v -> Util.skipGame(getContext(), game.getId(), "1".equals(game.getH5())));
            page.addView(row);
        }
    }
}
