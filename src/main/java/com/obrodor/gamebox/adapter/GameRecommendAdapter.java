/*
 * Binds recommended-game entries to cards. Each card gets a tag label, the name and type, a short
 * welfare text on the download button, and a cover image loaded with Glide that falls back to
 * no_png while loading or on failure.
 */
package com.obrodor.gamebox.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MainDataResult;

import java.util.List;

/**
 * description：游戏推荐
 */
public class GameRecommendAdapter extends BaseQuickAdapter<MainDataResult.JpBean, BaseViewHolder> {

    public GameRecommendAdapter(int layoutId, List<MainDataResult.JpBean> data) {
        super(layoutId, data);
    }

    /**
     * Only delegates to BaseQuickAdapter; holder creation is unchanged.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.JpBean item) {
        // The label text is set first, then the label is hidden when the game tag is null or
        // empty.
        helper.setText(R.id.vip_text, item.getGame_tag()).setGone(R.id.vip_text,TextUtils.isEmpty(item.getGame_tag()));
        helper.setText(R.id.tv_name, item.getGamename()).setText(R.id.tv_type, item.getGametype());
        helper.setText(R.id.tv_download, item.getShortwelfare());
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.no_png)
                .error(R.drawable.no_png);
        Glide.with(getContext())
                .load(item.getPic1())
                .apply(myOptions)
                .into((ImageView) helper.getView(R.id.iv_game));
    }
}
