/*
 * Loads one mall item by id and fills its picture, name, gold price, stock and description.
 * Exchange sends the user to LoginActivity when not logged in; otherwise it posts the exchange and
 * toasts the server's B message.
 */
package com.obrodor.gamebox.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.ABResult;
import com.obrodor.gamebox.domain.MallExchangeResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.MyApplication;
import com.obrodor.gamebox.util.Util;

import okhttp3.Request;

/**
 * A mall item (extras "id", "name") and its 兑换 button, which asks the server and toasts its answer.
 */
public class MallDetailActivity extends BaseActivity {
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_detail);
        id = getIntent().getStringExtra("id");
        initTitle(getIntent().getStringExtra("name"));
        findViewById(R.id.btn_exchange).setOnClickListener(v -> exchange());
        NetWork.getInstance().getMallDetail(id, new OkHttpClientManager.ResultCallback<MallExchangeResult.CBean.ListsBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络错误");
            }

            @Override
            public void onResponse(MallExchangeResult.CBean.ListsBean item) {
                // A null item leaves the layout's default contents.
                if (item == null) {
                    return;
                }
                Glide.with(context).load(item.getPic()).into((ImageView) findViewById(R.id.iv_pic));
                ((TextView) findViewById(R.id.tv_name)).setText(item.getName());
                ((TextView) findViewById(R.id.tv_gold)).setText(item.getGold() + "金币");
                ((TextView) findViewById(R.id.tv_stock)).setText("库存：" + item.getStock());
                ((TextView) findViewById(R.id.tv_content)).setText(item.getContent());
            }
        });
    }

    private void exchange() {
        // The login flag is read at tap time, so after logging in and coming back, the next tap
        // goes through.
        if (!MyApplication.isLogined) {
            Util.skip(context, LoginActivity.class);
            return;
        }
        NetWork.getInstance().mallExchange(id, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络错误");
            }

            @Override
            public void onResponse(ABResult response) {
                // A null response gives no feedback.
                if (response != null) {
                    Util.toast(context, response.getB());
                }
            }
        });
    }
}
