/*
 * Lists mall goods in item_mall rows with picture, name and gold price, with load-more support for
 * further pages.
 */
package com.obrodor.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MallExchangeResult;

import java.util.List;

/**
 * description：商城商品
 */
public class MallListAdapter extends BaseQuickAdapter<MallExchangeResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public MallListAdapter(List<MallExchangeResult.CBean.ListsBean> data) {
        super(R.layout.item_mall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallExchangeResult.CBean.ListsBean item) {
        MainGameAdapter.img(helper.getView(R.id.iv_game), item.getPic());
        // The gold price gets the suffix "金币", so 100 shows as "100金币"; the picture falls back to
        // no_png through MainGameAdapter's loader.
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_gold, item.getGold() + "金币");
    }
}
