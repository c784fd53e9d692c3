/*
 * Lists home page server openings, one game per item_main_server row, with its image, name, server
 * name and start time.
 */
package com.obrodor.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MainDataResult;

import java.util.List;

/**
 * description：首页开服表
 */
public class MainServerAdapter extends BaseQuickAdapter<MainDataResult.GetserverBean, BaseViewHolder> {

    public MainServerAdapter(List<MainDataResult.GetserverBean> data) {
        super(R.layout.item_main_server, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GetserverBean item) {
        MainGameAdapter.img(helper.getView(R.id.iv_game), item.getPic1());
        // game_intro holds the server name, not a game description; the start time is shown
        // exactly as the bean's string.
        helper.setText(R.id.tv_game_name, item.getGamename())
                .setText(R.id.game_intro, item.getServername())
                .setText(R.id.tv_time, item.getStart_time());
    }
}
