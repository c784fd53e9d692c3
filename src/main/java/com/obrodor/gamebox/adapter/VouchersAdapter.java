/*
 * Lists the user's voucher records in item_vouchers rows, with load-more support; home page
 * coupons use the same layout.
 */
package com.obrodor.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.VoucherResult;

import java.util.List;

/**
 * description：代金券记录
 */
public class VouchersAdapter extends BaseQuickAdapter<VoucherResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public VouchersAdapter(List<VoucherResult.CBean.ListsBean> data) {
        super(R.layout.item_vouchers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherResult.CBean.ListsBean item) {
        // An amount of 10 shows as "¥10". The end time is prefixed with "有效期至 " and shown as the
        // bean's string, whereas the home coupon list hides tv_time.
        helper.setText(R.id.tv_money, "¥" + item.getMoney())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_condition, item.getCondition())
                .setText(R.id.tv_time, "有效期至 " + item.getEndtime());
    }
}
