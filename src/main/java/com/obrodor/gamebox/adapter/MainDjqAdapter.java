/*
 * Binds home page coupons into item_vouchers, the same row layout the voucher record list uses,
 * with load-more support.
 */
package com.obrodor.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MainDataResult;

import java.util.List;

/**
 * description：代金券
 */
public class MainDjqAdapter extends BaseQuickAdapter<MainDataResult.CouponsBean, BaseViewHolder> implements LoadMoreModule {

    public MainDjqAdapter(List<MainDataResult.CouponsBean> data) {
        super(R.layout.item_vouchers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.CouponsBean item) {
        // The amount is prefixed with ¥, so 10 shows as "¥10". tv_time stays hidden here, while
        // VouchersAdapter fills it with an end date.
        helper.setText(R.id.tv_money, "¥" + item.getMoney())
                .setText(R.id.tv_name, item.getGamename())
                .setText(R.id.tv_condition, item.getCondition())
                .setGone(R.id.tv_time, true);
    }
}
