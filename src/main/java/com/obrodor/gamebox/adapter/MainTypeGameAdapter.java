/*
 * Binds the games of one home page topic into item_main_type_game cells that show only picture and
 * name.
 */
package com.obrodor.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MainDataResult;

import java.util.List;

/**
 * description：首页游戏专题
 */
public class MainTypeGameAdapter extends BaseQuickAdapter<MainDataResult.GetrecommendationBean.GamesBean, BaseViewHolder> {

    public MainTypeGameAdapter(List<MainDataResult.GetrecommendationBean.GamesBean> data) {
        super(R.layout.item_main_type_game, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GetrecommendationBean.GamesBean item) {
        // Uses MainGameAdapter's loader, so a missing or failed picture shows no_png. No click is
        // set here, unlike the cells MainRecommendAdapter builds from the same layout.
        MainGameAdapter.img(helper.getView(R.id.iv_game), item.getPic1());
        helper.setText(R.id.tv_game_name, item.getGamename());
    }
}
