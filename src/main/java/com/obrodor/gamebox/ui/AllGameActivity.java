/*
 * Shows a paged, filterable list of games beside a list of game categories. onCreate reads the
 * edition and category from the intent, labels the edition tab, builds both lists, then requests
 * the categories and the first page of games. The filters (edition, ranknumber for sort order,
 * gametype for category) and pagecode are shared fields. Each filter change resets pagecode to 1
 * and calls getGame, whose reply replaces the list for page 1, appends otherwise, then advances
 * pagecode. Changing the edition also resets the category and reloads the category list, and
 * TypeSelect tells TypeAdapter which row to highlight.
 */
package com.obrodor.gamebox.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.AllGameScreenResult;
import com.obrodor.gamebox.domain.GameTpeAllResult;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.LogUtils;
import com.obrodor.gamebox.util.Util;
import com.obrodor.gamebox.view.BasePopupWindow;
import com.obrodor.gamebox.view.HallGameSelectPopup;
import com.obrodor.gamebox.view.Navigation;

import java.util.List;

import okhttp3.Request;

public class AllGameActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index of the highlighted category row; set by a row tap or by getTypeData when a row's name
     * matches gametype, and compared with each row's position in TypeAdapter.convert.
     */
    private int TypeSelect = 0;
    private TypeAdapter typeadapter;
    private RecyclerView type_list;
    private RecyclerView gameList;
    private ListGameAdapter gameAdapter;
    /**
     * Edition sent with every game request; the tv_type popup maps its position 2 to H5 and every
     * other position to its number as a string.
     */
    private String edition = BT;
    /**
     * Sort choice as a 1-based string: popup position 0 gives "1"; the value "3" makes each game
     * row show its score.
     */
    private String ranknumber = "1";
    /**
     * Category name sent with each game request; the edition popup resets it to this default.
     */
    private String gametype = "全部游戏";
    /**
     * Next page to request: set to 1 by every filter change and to the answered page plus one
     * after each reply.
     */
    private int pagecode = 1;
    private TextView tvSort;
    private TextView tvType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_allgeme_layout);
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0).init();
        // Extras that are absent keep the field defaults.
        if (null != getIntent().getStringExtra("edition")) {
            edition = getIntent().getStringExtra("edition");
        }
        if (null != getIntent().getStringExtra("gametype")) {
            gametype = getIntent().getStringExtra("gametype");
        }
        // initView must run before the switch, because it looks up tvType, which the switch
        // writes.
        initView();
        // Edition "2" and H5 share one label, and any unknown edition falls back to the
        // edition_0 label.
        switch (edition) {
            case "1":
                this.tvType.setText(getString(R.string.edition_1));
                break;
            case "2":
            case H5:
                this.tvType.setText(getString(R.string.edition_2));
                break;
            case BT:
            default:
                this.tvType.setText(getString(R.string.edition_0));
                break;
        }
        // Both adapters exist before the two requests below are sent, so their callbacks have
        // lists to fill.
        initTypeList();
        initGameList();
        getTypeData();
        getGame();
    }

    private void initGameList() {
        gameAdapter = new ListGameAdapter(null);
        gameList = findViewById(R.id.game_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        gameList.setLayoutManager(linearLayoutManager);
        gameList.setAdapter(gameAdapter);
        // Load-more asks for pagecode, which the previous reply already advanced to the next page.
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getGame();
            }
        });
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The same H5 edition test as in getTypeData is passed through as a flag.
                Util.skipGame(AllGameActivity.this, gameAdapter.getItem(position).getId() + "", H5.equals(edition));
            }
        });
        // Shown while the game list has no items, e.g. when a category returns nothing.
        gameAdapter.setEmptyView(R.layout.layout_empty);

    }

    private void initTypeList() {
        type_list = findViewById(R.id.type_list);
        type_list.setLayoutManager(new LinearLayoutManager(AllGameActivity.this, RecyclerView.VERTICAL, false));
        typeadapter = new TypeAdapter(null);
        type_list.setAdapter(typeadapter);
        typeadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The old index is kept so that only the previously and newly highlighted rows are
                // rebound.
                int po_old = TypeSelect;
                TypeSelect = position;
                // Starting again at page 1 makes the reply replace the list instead of appending
                // to the old category's games.
                pagecode = 1;
                gametype = typeadapter.getItem(position).getName();
                getGame();
                typeadapter.notifyItemChanged(po_old);
                typeadapter.notifyItemChanged(TypeSelect);
            }
        });
    }

    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        tvSort = findViewById(R.id.tv_sort);
        tvType = findViewById(R.id.tv_type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                Util.skip(this, RankActivity.class);
                break;
            case R.id.tv_search:
                Util.skip(AllGameActivity.this, LookUpActivity.class);
                finish();
                break;
            case R.id.tv_sort:
                // The tag holds the selected sort index; on first use it starts at 0.
                if (null == tvSort.getTag()) {
                    tvSort.setTag(0);
                }
                // The sort tab shows as selected while its popup is open, and the type tab is
                // cleared.
                tvSort.setSelected(!tvSort.isSelected());
                tvType.setSelected(false);
                HallGameSelectPopup popup = new HallGameSelectPopup(this, HallGameSelectPopup.POPUP_SORT, (Integer) tvSort.getTag());
                popup.setListener(new HallGameSelectPopup.HoldSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Position is 0-based, so picking the third entry (position 2) sends
                        // ranknumber "3".
                        ranknumber = String.valueOf(position + 1);
                        tvSort.setTag(position);
                        tvSort.setText(text);
                        tvSort.setSelected(false);
                        pagecode = 1;
                        getGame();
                    }
                }).addOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss(BasePopupWindow helper) {
                        tvSort.setSelected(false);
                    }
                }).setWidth(gameList.getWidth())
                        .showAsDropDown(tvSort);
                break;
            case R.id.tv_type:
                if (null == tvType.getTag()) {
                    // The first-time index comes from the edition: H5 gives 2, and otherwise the
                    // edition string is parsed, e.g. "1" gives 1.
                    tvType.setTag(edition.equals(H5) ? 2 : Integer.parseInt(edition));
                }
                tvType.setSelected(!tvType.isSelected());
                tvSort.setSelected(false);
                new HallGameSelectPopup(this, 0, (Integer) tvType.getTag())
                        .setListener(new HallGameSelectPopup.HoldSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Inverse of the tag mapping: position 2 becomes H5, position 1
                                // becomes "1".
                                edition = position == 2 ? H5 : String.valueOf(position);
                                tvType.setTag(position);
                                tvType.setText(text);
                                tvType.setSelected(false);
                                pagecode = 1;
                                // The old category may not exist in the new edition, so the
                                // default is restored and categories are fetched again before the
                                // games.
                                gametype = "全部游戏";
                                getTypeData();
                                getGame();
                            }
                        }).addOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss(BasePopupWindow helper) {
                        tvType.setSelected(false);
                    }
                }).setWidth(gameList.getWidth())
                        .showAsDropDown(tvType);
                break;
            default:
                break;
        }
    }

    private void getTypeData() {
        // The H5 test chooses which set of categories the server returns.
        NetWork.getInstance().getGameTypeAll(H5.equals(edition), new OkHttpClientManager.ResultCallback<GameTpeAllResult>() {

            @Override
            public void onResponse(final GameTpeAllResult response) {
                if (response == null) {
                    return;
                }
                // Only a reply whose getA is "1" is used; an error reply or onError leaves the
                // category list unchanged.
                if ("1".equals(response.getA())) {
                    if (response.getC().size() > 0) {
                        // Finds the row whose name equals gametype; if none matches, TypeSelect
                        // keeps its previous value.
                        for (int i = 0; i < response.getC().size(); i++) {
                            if (response.getC().get(i).getName().equals(gametype)) {
                                TypeSelect = i;
                                // The scroll is posted with a 500 ms delay, so it runs after
                                // setNewInstance below has filled the list.
                                type_list.postDelayed(() -> {
                                    type_list.scrollToPosition(TypeSelect);
                                }, 500);
                                break;
                            }
                        }
                        // An empty category list is not applied, so the previous rows stay in
                        // place.
                        typeadapter.setNewInstance(response.getC());
                    }


                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    private void getGame() {
        // The page this request asks for; a reply is placed by it, not by pagecode at arrival.
        final int page = pagecode;
        NetWork.getInstance().getAllGameData(edition, pagecode + "", ranknumber, gametype, new OkHttpClientManager.ResultCallback<AllGameScreenResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Marking the load as failed lets the list's load-more footer retry the same page.
                LogUtils.e(e.getLocalizedMessage());
                gameAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(AllGameScreenResult response) {
                if (response != null) {
                    // Page 1 replaces the list (first load or any filter change); a later page
                    // with no items adds nothing.
                    if (page == 1) {
                        gameAdapter.setNewInstance(response.getLists());
                    } else {
                        if (response.getLists().size() > 0) {
                            gameAdapter.addData(response.getLists());
                        }
                    }
                    // Advances from the requested page, e.g. a reply for page 1 sets pagecode to
                    // 2.
                    pagecode = page + 1;
                    // When now_page reaches total_page, e.g. 3 of 3, load-more is ended; otherwise
                    // it is re-armed for the next page.
                    if (response.getNow_page() >= response.getTotal_page()) {
                        gameAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        gameAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A null reply is handled like an error.
                    gameAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * Renders category names and highlights the row whose position equals TypeSelect.
     */
    class TypeAdapter extends BaseQuickAdapter<GameTpeAllResult.CBean, BaseViewHolder> {

        public TypeAdapter(@Nullable List<GameTpeAllResult.CBean> data) {
            super(R.layout.allgame_type_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GameTpeAllResult.CBean item) {
            TextView tv = helper.getView(R.id.type_name);
            tv.setText(item.getName());
            View vi = helper.getView(R.id.view);
            // The highlighted row gets orange text and a visible indicator; other rows get grey
            // text and an indicator that is INVISIBLE, so it keeps its space.
            if (helper.getPosition() == TypeSelect) {
                tv.setTextColor(Color.parseColor("#ffff802f"));
                vi.setVisibility(View.VISIBLE);
            } else {
                vi.setVisibility(View.INVISIBLE);
                tv.setTextColor(Color.parseColor("#666666"));
            }
            // The selected state uses the layout position, while the colour test above uses
            // getPosition.
            tv.setSelected(helper.getLayoutPosition() == TypeSelect);
        }
    }

    /**
     * Implementing LoadMoreModule is what lets getLoadMoreModule return the load-more helper used
     * by the activity.
     */
    class ListGameAdapter extends BaseQuickAdapter<AllGameScreenResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

        ListGameAdapter(@Nullable List<AllGameScreenResult.ListsBean> data) {
            super(R.layout.week_hot_game_item, data);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, AllGameScreenResult.ListsBean item) {
            // The score is shown only when sorting with ranknumber "3"; setGone with true hides it
            // for the other sorts.
            helper.setText(R.id.game_score, item.getScoreavg() + "分").setGone(R.id.game_score, !ranknumber.equals("3"));
            ImageView sd = helper.getView(R.id.game_item_sdv);
            // A failed or missing image shows the no_png drawable.
            Glide.with(getContext()).load(item.getPic1()).error(R.drawable.no_png).into(sd);
            // The tag label is hidden when the tag is null or empty.
            helper.setText(R.id.game_item_discount, item.getGame_tag()).setGone(R.id.game_item_discount, TextUtils.isEmpty(item.getGame_tag()));
            helper.setText(R.id.tv_game_name, item.getGamename());
            helper.setText(R.id.game_type, item.getGametype());
            helper.setText(R.id.game_size, item.getGamesize());
            helper.setText(R.id.game_number, item.getDownloadnum() + "人在玩");
            LinearLayout ll_benefit = helper.getView(R.id.ll_benefit);
            // Recycled holders keep the benefit words of their previous game, so they are removed
            // before the current ones are added.
            ll_benefit.removeAllViews();
            // A null or empty benefit list leaves the row empty.
            if (item.getFuli() != null && item.getFuli().size() > 0) {
                for (int n = 0; n < item.getFuli().size(); n++) {
                    Util.addBenefitWord(getContext(), n, item.getFuli().get(n), ll_benefit);
                }
            }
        }
    }
}
