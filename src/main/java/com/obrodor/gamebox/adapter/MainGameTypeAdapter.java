/*
 * Shows each home page game category as its name alone in an item_main_game_type row; no other
 * field of the bean is read here.
 */
package com.obrodor.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MainDataResult;

import java.util.List;

/**
 * description：首页游戏分类
 */
public class MainGameTypeAdapter extends BaseQuickAdapter<MainDataResult.GamestypesallBean, BaseViewHolder> {

    /**
     * The row layout is fixed, so callers pass only the category list.
     */
    public MainGameTypeAdapter(List<MainDataResult.GamestypesallBean> data) {
        super(R.layout.item_main_game_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GamestypesallBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
