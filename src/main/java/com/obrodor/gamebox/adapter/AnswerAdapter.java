/*
 * Binds one question per row of the question list into item_answer, and its LoadMoreModule lets
 * the list fetch further pages.
 */
package com.obrodor.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.CommentsResult;

import java.util.List;

/**
 * description：游戏问答：问题列表
 */
public class AnswerAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public AnswerAdapter(List<CommentsResult.CBean.ListsBean> data) {
        super(R.layout.item_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean item) {
        // Uses the same circular avatar loader as the reply list, so both show the same
        // placeholder and error image.
        CommetReplayAdapter.avatar(helper.getView(R.id.iv_avatar), item.getAvatar());
        // The reply count gets a suffix, so 3 is shown as "3个回答".
        helper.setText(R.id.tv_name, item.getFull_name())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreatetime())
                .setText(R.id.tv_num, item.getNumber_reply() + "个回答");
    }
}
