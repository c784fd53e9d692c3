/*
 * Shows a question and the replies in its comment list, taking the question from a sticky EventBus
 * event instead of intent extras.
 */
package com.obrodor.gamebox.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.adapter.CommetReplayAdapter;
import com.obrodor.gamebox.domain.CommentsResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * One question (posted sticky by AnswerActivity) and its answers.
 */
public class AnswerDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_detail);
        initTitle("问答详情");
        // Registration comes after setContentView because a sticky event that was already posted
        // is delivered during register, on the main thread, and setData needs the views.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(CommentsResult.CBean.ListsBean question) {
        ((TextView) findViewById(R.id.answer_detail_name)).setText(question.getFull_name());
        ((TextView) findViewById(R.id.answer_detail_content)).setText(question.getContent());
        ((TextView) findViewById(R.id.answer_detail_time)).setText(question.getCreatetime());
        RecyclerView rv = findViewById(R.id.rv);
        // A question without replies gets an empty list rather than null.
        rv.setAdapter(new CommetReplayAdapter(question.getListscomments() == null
                ? new ArrayList<>() : question.getListscomments()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering leaves EventBus holding no reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
