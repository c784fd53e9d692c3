/*
 * Shows the paged question-and-answer list for one game and lets a logged-in user ask a new
 * question. onCreate reads gid and ish5 and registers with EventBus; the views are built only when
 * the sticky GameDetail event reaches getData(GameDetail), which calls initView (building the list
 * and requesting page 1) and then fills the header. Each request takes pagecode and increments it,
 * and a failed request writes its page back. Replies are appended to the shared list the adapter
 * shows; tapping an item posts it as a sticky event and opens the detail screen.
 */
package com.obrodor.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.AnswerAdapter;
import com.obrodor.gamebox.domain.CommentsResult;
import com.obrodor.gamebox.domain.GameDetail;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.APPUtil;
import com.obrodor.gamebox.util.MyApplication;
import com.obrodor.gamebox.view.AskDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerActivity extends BaseActivity implements View.OnClickListener {
    private ImageView tv_back;
    private RecyclerView rv_answer;
    /**
     * Game id from the intent, sent with each list request and passed on to the detail screen.
     */
    public String gid = "";
    private AnswerAdapter adapter;
    /**
     * Backing list shared with the adapter: replies are appended to it, and item clicks read from
     * it by position.
     */
    private List<CommentsResult.CBean.ListsBean> list = new ArrayList<>();
    /**
     * Chooses the H5 variant of the list request and is passed on to the detail screen and the ask
     * dialog.
     */
    private boolean ish5 = false;
    private int pagecode = 1;//页码
    private boolean isEnd = false;
    private LinearLayout nobody;
    private TextView ask_btn;
    private ImageView game_details_iv;
    private TextView answer_game_name;
    private TextView answer_number_player;
    private TextView answer_number;
    /**
     * Set by the sticky GameDetail event; the ask button reads its game data for the dialog.
     */
    private GameDetail mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        // context is used for Glide, the dialog, toasts and the EventBus registration.
        context = this;
        gid = getIntent().getStringExtra("gid");
        ish5 = getIntent().getBooleanExtra("ish5", false);
        APPUtil.settoolbar(getWindow(), this);
        initTitle(R.id.navigation_title, R.id.iv_back, "游戏问答");
        // Registering delivers any GameDetail that was already posted sticky straight away, which
        // builds the views.
        EventBus.getDefault().register(context);
    }

    private void initView() {
        tv_back = findViewById(R.id.iv_back);
        tv_back.setOnClickListener(this);
        rv_answer = findViewById(R.id.rv_answer);
        nobody = findViewById(R.id.nobody);
        ask_btn = findViewById(R.id.ask_btn);
        ask_btn.setOnClickListener(this);
        game_details_iv = findViewById(R.id.game_details_iv);
        answer_game_name = findViewById(R.id.answer_game_name);
        answer_number_player = findViewById(R.id.answer_number_player);
        answer_number = findViewById(R.id.answer_number);
        initRV();
    }

    private void initRV() {
        // Requests page 1 and leaves pagecode at 2, so the first load-more asks for page 2.
        getData(pagecode++);
        adapter = new AnswerAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_answer.setLayoutManager(linearLayoutManager);
        rv_answer.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item is posted sticky so the detail screen can receive it when it
                // registers.
                EventBus.getDefault().postSticky(list.get(position));
                Intent intent = new Intent(AnswerActivity.this, AnswerDetailActivity.class);
                intent.putExtra("ish5", ish5);
                intent.putExtra("gid", gid);
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested after a 1000 ms delay; pagecode is read and
                // incremented only when the runnable runs.
                rv_answer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(pagecode++);
                    }
                }, 1000);
            }
        });
    }

    private void setData(GameDetail info) {
        // Any exception from the image load is dropped so the text fields below are still filled.
        try {
            Glide.with(context).load(info.getC().getPic1()).into(game_details_iv);
        } catch (Exception e) {
        }
        answer_game_name.setText(info.getC().getGamename());
        // The string resources hold markup, which Html.fromHtml renders with the counts inserted.
        answer_number_player.setText(Html.fromHtml(getResources().getString(R.string.player_number, info.getC().getDownloadnum() + "")));
        answer_number.setText(Html.fromHtml(getResources().getString(R.string.number_ask_answer, info.getC().getAsknum() + "",
                info.getC().getAnswernum() + "")));
    }

    /**
     * The parameter shadows the field: the callback sees the page this request asked for, while
     * the field is reached as AnswerActivity.this.pagecode.
     */
    private void getData(int pagecode) {
        NetWork.getInstance().requestAskList(ish5, gid, pagecode, new OkHttpClientManager.ResultCallback<CommentsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The failed page is asked for again by the next load-more.
                AnswerActivity.this.pagecode = pagecode;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CommentsResult response) {
                if (response != null) {
                    if (response.getA() != null) {
                        if (response.getA().equals("1")) {
                            // Only the first page decides between showing the list and the empty
                            // placeholder.
                            if (pagecode == 1) {
                                if (response.getC().getLists().size() == 0) {
                                    rv_answer.setVisibility(View.GONE);
                                    nobody.setVisibility(View.VISIBLE);
                                } else {
                                    rv_answer.setVisibility(View.VISIBLE);
                                    nobody.setVisibility(View.GONE);
                                }
                            }
                            // Every successful page is appended, and the whole list is redrawn.
                            list.addAll(response.getC().getLists());
                            adapter.notifyDataSetChanged();
                            // Load-more ends when now_page reaches total_page, e.g. page 4 of 4;
                            // otherwise it is re-armed.
                            if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }

                        } else {
                            // A reply whose getA is not "1" fails the load, while a reply with a
                            // null getA gets no load-more update at all.
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ask_btn:
                // Asking requires the static login flag; otherwise the user is sent to the login
                // screen.
                if (MyApplication.isLogined) {
                    AskDialog dialog;
                    if (ish5) {
                        dialog = new AskDialog(context, R.style.style_dialog, mInfo.getC().getGame_hit(), ish5);
                    } else {
                        //我要提问
                        dialog = new AskDialog(context, R.style.style_dialog, mInfo.getC().getGame_hit(), ish5);
                    }
                    dialog.show();
                    // The window is styled after show: it sits at the bottom with zero padding,
                    // full width and its own animation.
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.BottomDialog_Animation);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(attributes);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's text input bring up the
                    // soft keyboard.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                } else {
                    Toast.makeText(context, "登录之后才能提问", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * POSTING mode runs the handler on the posting thread; as a sticky subscriber it also runs
     * inside register when a GameDetail is already held.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getData(GameDetail info) {
        initView();
        mInfo = info;
        setData(info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so a destroyed activity gets no more events.
        EventBus.getDefault().unregister(context);
    }
}
