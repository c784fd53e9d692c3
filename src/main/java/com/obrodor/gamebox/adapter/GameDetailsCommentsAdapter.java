/*
 * Binds a game's comments to rows: author, avatar, VIP badge, content, reply counts, reward
 * points, an inner list of replies and a like button. Each bind builds a fresh CommetReplayAdapter
 * for the comment's nested replies. Tapping like sends a request on an AsyncTask with the gid
 * given at construction and the comment id. On success it updates the bean's like count and flag,
 * and it updates the row's views only if the row still shows the same bean.
 */
package com.obrodor.gamebox.adapter;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.ABResult;
import com.obrodor.gamebox.domain.CommentsResult;
import com.obrodor.gamebox.network.GetDataImpl;
import com.obrodor.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * description：游戏详情页：评论adapter
 */
public class GameDetailsCommentsAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Game id sent with every like request; set once by the constructor.
     */
    private String gid;
    private boolean ish5 = false;
    public GameDetailsCommentsAdapter(int layoutId, List<CommentsResult.CBean.ListsBean> list, String gid) {
        super(layoutId, list);
        this.gid = gid;
    }

    public GameDetailsCommentsAdapter(int layoutId, List<CommentsResult.CBean.ListsBean> list, String gid, boolean ish5) {
        super(layoutId, list);
        this.gid = gid;
        this.ish5 = ish5;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentsResult.CBean.ListsBean item) {
        // Empty list bound to rows without replies, so the inner RecyclerView still gets a fresh
        // adapter instead of keeping an earlier row's replies.
        ArrayList<CommentsResult.CBean.ListsBean.listscomments> listscomments1 = new ArrayList<>();
        //隐藏评论星星
        helper.getView(R.id.ratingbar).setVisibility(View.GONE);
        helper.setText(R.id.rv_comments_tv_username, item.getFull_name());
        helper.setText(R.id.rv_comments_tv_comments, item.getContent());
        helper.setText(R.id.rv_comments_tv_time, item.getCreatetime());
        helper.setText(R.id.comment_num, item.getNumber_reply());
        ImageView iv = helper.getView(R.id.rv_comments_iv_usericon);
        Glide.with(getContext())
                .load(item.getAvatar()).apply(new RequestOptions()
                .error(R.mipmap.user_logo)
                .placeholder(R.mipmap.user_logo).circleCrop()).into(iv);
        // Levels 0 to 5 map to the badges wan_vip_1 to wan_vip_6, one step up, so level 2 shows
        // wan_vip_3. A level of -1 or any other value leaves the badge view untouched.
        if (item.getSupermemberlevel() != -1) {
            ImageView vip = helper.getView(R.id.rv_comments_iv_vip);
            switch (item.getSupermemberlevel()) {
                case 0://vip0
                    vip.setImageResource(R.mipmap.wan_vip_1);
                    break;
                case 1://vip1
                    vip.setImageResource(R.mipmap.wan_vip_2);
                    break;
                case 2://vip2
                    vip.setImageResource(R.mipmap.wan_vip_3);
                    break;
                case 3://vip3
                    vip.setImageResource(R.mipmap.wan_vip_4);
                    break;
                case 4://vip4
                    vip.setImageResource(R.mipmap.wan_vip_5);
                    break;
                case 5://vip5
                    vip.setImageResource(R.mipmap.wan_vip_6);
                    break;
            }
        }
        // Both branches attach a new vertical adapter. With replies the ll_reply container is
        // shown; without them it is hidden and the empty list is bound.
        if (item.getListscomments() != null) {
            List<CommentsResult.CBean.ListsBean.listscomments> mlistscomments = item.getListscomments();
            helper.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            RecyclerView rv = helper.getView(R.id.rv_reply);
            CommetReplayAdapter myAdapter = new CommetReplayAdapter(mlistscomments);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(myAdapter);
        }else {
            helper.getView(R.id.ll_reply).setVisibility(View.GONE);
            RecyclerView rv = helper.getView(R.id.rv_reply);
            CommetReplayAdapter myAdapter = new CommetReplayAdapter(listscomments1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(myAdapter);
        }
        //回复少于4条时不显示查看所有
        if (!item.getNumber_reply().equals("0")) {
            if(Integer.valueOf(item.getNumber_reply()) < 4){
                helper.getView(R.id.tv_reply_num).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.tv_reply_num).setVisibility(View.VISIBLE);
            }
        }else{
            helper.getView(R.id.tv_reply_num).setVisibility(View.GONE);
        }
        helper.setText(R.id.rv_comments_tv_praise, item.getGood());
        helper.setText(R.id.rv_comments_tv_comments_count, item.getNumber_reply());
        // The reward area is shown only for a non-null score other than "0". A null score changes
        // neither the area's visibility nor its text.
        if (item.getScore() != null) {
            if(!item.getScore().equals("0")){
                helper.getView(R.id.rl_reward).setVisibility(View.VISIBLE);
                helper.setText(R.id.rv_comments_tv_coin, item.getScore());
            }else {
                helper.getView(R.id.rl_reward).setVisibility(View.GONE);
            }
        }

        //点赞区域
        TextView tvLike = helper.getView(R.id.comment_item_like_num);
        tvLike.setText(item.getGood());
        final ImageView imgLike = helper.getView(R.id.comment_item_like);
        // The comment this row shows now; a reply for one that scrolled away leaves the row alone.
        imgLike.setTag(item);
        // An isgood value of 1 shows the selected icon; any other value shows the plain icon.
        if (item.getIsgood() == 1) {//已点赞
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        } else {
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like);
        }
        helper.getView(R.id.comment_item_like_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs off the main thread in doInBackground. onPostExecute runs on
                // the main thread, so it may touch views. A null result ends silently.
                new AsyncTask<Void, Void, ABResult>() {
                    @Override
                    protected ABResult doInBackground(Void... voids) {
                        return GetDataImpl.getInstance(getContext()).likeCommentUrl(gid, item.getId());
                    }

                    @Override
                    protected void onPostExecute(ABResult result) {
                        super.onPostExecute(result);
                        if (result == null) {
                            return;
                        }
                        // Result code "1" means success: message b is toasted and the like count
                        // goes up by one, so a good count of "12" becomes "13".
                        if (result.getA().equals("1")) {
                            Util.toast(getContext(), result.getB());
                            int n = Integer.parseInt(item.getGood());
                            // Compares references with the tag set at bind time. If the row was
                            // rebound to another comment while the request ran, the views are left
                            // alone. The bean is still updated, so the row shows the new count
                            // when it next binds this comment.
                            if (imgLike.getTag() == item) {
                                imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                                tvLike.setText((n + 1) + "");
                            }
                            item.setGood(n + 1 + "");
                            item.setIsgood(1);
                        } else {
                            Util.toast(getContext(), result.getB());
                        }
                    }
                }.execute();
            }
        });
    }
}
