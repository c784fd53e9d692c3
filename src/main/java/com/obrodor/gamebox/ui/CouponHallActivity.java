/*
 * Shows coupons from getCouponList through a data-bound layout, fetching a page on start and
 * another each time the list's end is reached.
 */
package com.obrodor.gamebox.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.MainDjqAdapter;
import com.obrodor.gamebox.databinding.ActivityCouponHallBinding;
import com.obrodor.gamebox.domain.MainDataResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;

import java.util.List;

import okhttp3.Request;

/**
 * All coupons, page by page (pages of 10: a shorter page is the last).
 */
public class CouponHallActivity extends BaseActivity {
    private final MainDjqAdapter adapter = new MainDjqAdapter(null);
    /**
     * Advances only when a page arrives; an error leaves it unchanged, so the retry asks for the
     * same page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCouponHallBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_hall);
        binding.navigation.setFinish(this);
        binding.navigation.setTitle("代金券");
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getCouponList(page, new OkHttpClientManager.ResultCallback<List<MainDataResult.CouponsBean>>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(List<MainDataResult.CouponsBean> response) {
                // The answer is a bare list with no page count, so a page shorter than 10 ends
                // loading: 10 items leave load-more on, 7 end it. A null answer also ends it, and
                // on page 1 that null is passed to setNewInstance.
                EventActivity.showPage(adapter, page++, response, response == null || response.size() < 10);
            }
        });
    }
}
