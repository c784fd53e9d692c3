/*
 * Shows a paged ranking of games: the first three entries of page 1 fill a header with name, type
 * word and round-cropped icon, and every later entry goes into a RecyclerView list under that
 * header. getRankData posts one page request through the NetWork singleton of this package. Its
 * callback either fills the header and list (page 1) or appends (later pages), then tells the
 * adapter's load-more module whether more pages remain. onResume, pull-to-refresh and load-more
 * all drive getRankData and share the pagecode field, which holds the next page to ask for. Taps
 * on a header slot or a list row open the game through Util.skipGame.
 */
package com.obrodor.gamebox.ui.h5;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.GameAdapter;
import com.obrodor.gamebox.domain.AllGameResult;
import com.obrodor.gamebox.fragment.BaseFragment;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.MyApplication;
import com.obrodor.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class H5RankListFragment extends BaseFragment implements View.OnClickListener{

    // 三个装前三名游戏的View和其他排名的游戏
    private TextView firstGame,secGame,thriGame;
    private TextView firstType,secType,thriType;
    private ImageView firstIcon,secIcon,thriIcon;

    private LinearLayout first,second,thrid;

    private RecyclerView recyclerView;
    private GameAdapter adapter;

    /**
     * Next page to request. Callers pass pagecode++, so the request gets the current value and the
     * field moves on; for example onResume sends page 1 and leaves 2, and the next load-more sends
     * 2 and leaves 3.
     */
    private int pagecode=1;
    private EasyRefreshLayout refreshLayout;

    private List<AllGameResult.ListsBean> datas=new ArrayList<>();
    /**
     * The whole page-1 list as received, including the three header games; onClick reads indexes 0
     * to 2 from it, while datas holds only the entries after them.
     */
    private List<AllGameResult.ListsBean> topDatas=new ArrayList<>();

    private String edition=BT;
    private String pktype="";

    /**
     * Whether edition is H5 is later passed as the flag to Util.skipGame. pktype is sent with
     * every rank request.
     */
    public static H5RankListFragment getIntance(String edition, String pktype){
        H5RankListFragment fragmet=new H5RankListFragment();
        fragmet.setEdition(edition,pktype);
        return fragmet;
    }

    public void setEdition(String e,String pktype){
        this.edition=e;
        this.pktype=pktype;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_view=inflater.inflate(R.layout.champion_view,container,false);
        initView();
        return fragment_view;
    }
    private void initData(){
        getRankData(pagecode);
    }

    private void initView(){
        recyclerView=fragment_view.findViewById(R.id.ranklist_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // The header is inflated against the list's parent only to get layout params and is not
        // attached; the adapter adds it below.
        View header=getLayoutInflater().inflate(R.layout.h5_rank_top_view,(ViewGroup)recyclerView.getParent(),false);
        firstGame=header.findViewById(R.id.first_game_name);
        secGame=header.findViewById(R.id.second_game_name);
        thriGame=header.findViewById(R.id.third_game_name);
        firstIcon=header.findViewById(R.id.first_game_icon);
        secIcon=header.findViewById(R.id.sencond_game_icon);
        thriIcon=header.findViewById(R.id.third_game_icon);
        first=header.findViewById(R.id.first_parent);
        second=header.findViewById(R.id.sencond_parent);
        thrid=header.findViewById(R.id.third_parent);
        firstType=header.findViewById(R.id.first_game_info);
        secType=header.findViewById(R.id.second_game_info);
        thriType=header.findViewById(R.id.third_game_info);
        first.setOnClickListener(this);
        second.setOnClickListener(this);
        thrid.setOnClickListener(this);

        //下拉刷新上啦加载
        refreshLayout=fragment_view.findViewById(R.id.ranklist_refesh_layout);
        // The refresh layout's own load-more is turned off; paging comes from the adapter's
        // load-more module, which is why the onLoadMore event below is empty.
        refreshLayout.setLoadMoreModel(LoadModel.NONE);

        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter=new GameAdapter(R.layout.game_item,datas,true);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(header);
        // Row clicks index datas, the list without the top three, and pass whether edition equals
        // H5 as the flag.
        adapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(context,datas.get(position).getId(),edition.equals(H5)));

        //监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getRankData(pagecode++));

        refreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // datas is cleared in place and the adapter told, so the list shows empty until
                // the delayed reload runs.
                pagecode=1;
                datas.clear();
                adapter.notifyDataSetChanged();
                // After one second page 1 is requested; refreshComplete is called right after the
                // request is sent, not when its answer comes back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRankData(pagecode++);
                        refreshLayout.refreshComplete();
                    }
                },1000);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }
    /**
     * The parameter is the page being asked for and shadows the field; the callbacks use it to
     * choose between filling the header and appending, and on error to set the field back.
     */
    public void getRankData(final int pagecode){
        NetWork.getInstance().requestRankGameUrl(pktype,MyApplication.imei,pagecode,new OkHttpClientManager.ResultCallback<AllGameResult>(){

            @Override
            public void onResponse(AllGameResult response) {
                // A reply without a list ends the loading state of both the refresh layout and the
                // adapter, and nothing is added.
                if(response.getLists()==null){
                    refreshLayout.loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreFail();
                }else{
                    // Page 1 replaces topDatas and fills the header; it does not clear datas,
                    // which onResume and onRefreshing empty before asking for page 1.
                    if(pagecode==1){
                        topDatas.clear();
                        topDatas.addAll(response.getLists());
                        RequestOptions options=new RequestOptions()
                                .placeholder(R.drawable.no_png)
                                .error(R.drawable.no_png)
                                .circleCrop();
                        // 三个及以上时依次填充第三、第二、第一名
                        switch (response.getLists().size()){
                            case 0:
                                break;
                            // Sizes of three or more land here and fall through case 2 and case 1
                            // with no break. A size of 2 starts at case 2, so only second and
                            // first are set, and size 1 sets only first; header slots without a
                            // game keep their earlier text.
                            default:
                                thriGame.setText(response.getLists().get(2).getGamename());
                                thriType.setText(response.getLists().get(2).getTypeword());
                                // Any exception from the Glide call is printed and skipped, so the
                                // remaining slots still get filled.
                                try {
                                    Glide.with(context).load(response.getLists().get(2).getPic1()).apply(options).into(thriIcon);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            case 2:
                                secGame.setText(response.getLists().get(1).getGamename());
                                secType.setText(response.getLists().get(1).getTypeword());
                                try {
                                    Glide.with(context).load(response.getLists().get(1).getPic1()).apply(options).into(secIcon);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            case 1:
                                firstGame.setText(response.getLists().get(0).getGamename());
                                firstType.setText(response.getLists().get(0).getTypeword());
                                try {
                                    Glide.with(context).load(response.getLists().get(0).getPic1()).apply(options).into(firstIcon);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                break;
                        }
                        // Only entries past the third go to the list; with 10 on page 1, indexes 3
                        // to 9 give 7 rows.
                        for(int i=3;i<response.getLists().size();i++){
                            datas.add(response.getLists().get(i));
                        }
                    }else{
                        datas.addAll(response.getLists());
                    }
                    adapter.notifyDataSetChanged();
                    // Once the reply's now_page reaches total_page, the load-more module is marked
                    // as ended.
                    if(response.getNow_page()>=response.getTotal_page()){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    if(refreshLayout!=null){
                        refreshLayout.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // The failed page is asked for again by the next load-more.
                H5RankListFragment.this.pagecode = pagecode;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.first_parent :
                // Each header slot opens its game only if page 1 had that many entries, so tapping
                // an unfilled slot does nothing.
                if(topDatas.size()>0){
                    Util.skipGame(context,topDatas.get(0).getId(),edition.equals(H5));
                }
                break;
            case R.id.sencond_parent :
                if(topDatas.size()>1){
                    Util.skipGame(context,topDatas.get(1).getId(),edition.equals(H5));
                }
                break;
            case R.id.third_parent :
                if(topDatas.size()>2){
                    Util.skipGame(context,topDatas.get(2).getId(),edition.equals(H5));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts over: both lists are emptied and page 1 is requested, leaving
        // pagecode at 2.
        datas.clear();
        adapter.notifyDataSetChanged();
        topDatas.clear();
        pagecode=1;
        getRankData(pagecode++);
    }
}
