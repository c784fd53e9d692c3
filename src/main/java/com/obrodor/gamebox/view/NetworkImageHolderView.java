/*
 * Banner page holder. createView makes one centre-cropped ImageView per page, and UpdateUI loads
 * the slide's pic into that same view, showing no_png while loading or after a failure.
 */
package com.obrodor.gamebox.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MainDataResult;

/**
 * Banner page showing a slide's picture.
 */
public class NetworkImageHolderView implements Holder<MainDataResult.SlideBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // Kept in a field because UpdateUI receives the data but not the view, so createView must
        // run first.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, MainDataResult.SlideBean data) {
        // Glide.with(context) ties this load to that context's lifecycle.
        Glide.with(context).load(data.getPic())
                .apply(new RequestOptions().placeholder(R.drawable.no_png).error(R.drawable.no_png)).into(imageView);
    }
}
