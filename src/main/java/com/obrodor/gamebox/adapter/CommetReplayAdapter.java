/*
 * Binds replies into the item_answer row that questions also use, and provides the avatar loader
 * that the question list reuses.
 */
package com.obrodor.gamebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.CommentsResult;

import java.util.List;

/**
 * description：评论/问题的回复
 */
public class CommetReplayAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean.listscomments, BaseViewHolder> {

    public CommetReplayAdapter(List<CommentsResult.CBean.ListsBean.listscomments> data) {
        super(R.layout.item_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean.listscomments item) {
        avatar(helper.getView(R.id.iv_avatar), item.getAvatar());
        // tv_num is hidden because a reply has no reply count; AnswerAdapter shares the layout and
        // fills that view.
        helper.setText(R.id.tv_name, item.getFull_name())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreatetime())
                .setGone(R.id.tv_num, true);
    }

    /**
     * Loads url into iv cropped to a circle, showing user_logo while loading and when the load
     * fails; Glide.with(iv) ties the request to the view's lifecycle.
     */
    static void avatar(ImageView iv, String url) {
        Glide.with(iv).load(url).apply(new RequestOptions()
                .error(R.mipmap.user_logo).placeholder(R.mipmap.user_logo).circleCrop()).into(iv);
    }
}
