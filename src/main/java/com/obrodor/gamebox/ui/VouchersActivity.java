package com.obrodor.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.VouchersAdapter;
import com.obrodor.gamebox.domain.VoucherResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.APPUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Paged voucher history. Each page is fetched with the current pageCode and appended to datas,
 * which the adapter shares.
 */
public class VouchersActivity extends BaseActivity {

    private RecyclerView rvVouchers;
    private VouchersAdapter adapter;
    private List<VoucherResult.CBean.ListsBean> datas = new ArrayList<>();
    /**
     * 1-based number of the most recently requested page. It is incremented before each load-more
     * request, and set back when that request fails.
     */
    private int pageCode=1;
    private TextView empty;
    /**
     * Over becomes true once a response reports now_page >= total_page. It is never reset.
     */
    private boolean Over=false;
    /**
     * hasItems stays true while the latest page had items. An empty page sets it false, and later
     * load-more calls then report failure instead of requesting another page.
     */
    private boolean hasItems=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers);

        APPUtil.settoolbar(getWindow(),this);
        initTitle(R.id.navigation_title, R.id.iv_back,"代金券记录");

        empty=findViewById(R.id.empty);
        initRV();
    }

    private void initRV() {
        rvVouchers=findViewById(R.id.rv_vouchers);
        adapter=new VouchersAdapter(datas);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVouchers.setLayoutManager(manager);
        rvVouchers.setAdapter(adapter);

        //适配器加载的监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(Over){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    if (hasItems){
                        pageCode++;
                        getData();
                        // Marks load-more complete as soon as the request is issued. The list
                        // refreshes later, when onResponse appends.
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }else{
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
        getData();
    }

    private void getData() {
        NetWork.getInstance().getVouchersResult(""+pageCode,new OkHttpClientManager.ResultCallback<VoucherResult>(){

            @Override
            public void onResponse(VoucherResult response) {
                // For example, now_page 3 with total_page 3 sets Over, so the next load-more ends.
                if(response.getC().getNow_page()>=response.getC().getTotal_page()){
                    Over=true;
                }
                // The empty view is hidden when any page returns items. An empty first page leaves
                // it visible.
                if(response.getC().getLists().size()>0){
                    empty.setVisibility(View.GONE);
                    hasItems=true;
                }else{
                    hasItems=false;
                }
                // Items are appended only when A is "1". Over and hasItems are updated before this
                // check, whatever A holds.
                if(response.getA().equals("1")){
                    datas.addAll(response.getC().getLists());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // The failed page is asked for again by the next load-more.
                pageCode--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }


}
