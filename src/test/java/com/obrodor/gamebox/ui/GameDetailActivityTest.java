/*
 * Covers the game detail screen, its Q&A screens and downloads, launching each activity from the
 * intent the app itself starts. detail calls Util.skipGame on a throwaway activity, pops the
 * started intent from the application shadow via next and builds GameDetailActivity from it, so
 * every screen gets the extras its real caller sends. row, find and toast poll through
 * Support.await until the server's replies are shown. install waits for the package-install intent
 * that ends a download. Tests set MyApplication's static login fields themselves and download into
 * a temporary folder made for each test.
 */
package com.obrodor.gamebox.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okserver.OkDownload;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.Support;
import com.obrodor.gamebox.domain.GameDetail;
import com.obrodor.gamebox.network.GetDataImpl;
import com.obrodor.gamebox.util.MyApplication;
import com.obrodor.gamebox.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Game detail (BT and H5), its Q&A screens and the downloads. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    /**
     * A fresh folder for each test, used as OkDownload's target so the files checked at the end
     * belong to this test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // opens a game as the lists do (Util.skipGame) and waits for its header
    static GameDetailActivity detail(String gid, boolean h5) {
        Support.startServer();
        // Only the intent this starts is needed; the throwaway activity is never set up.
        Util.skipGame(Robolectric.buildActivity(Activity.class).get(), gid, h5);
        GameDetailActivity a = Robolectric.buildActivity(GameDetailActivity.class, next()).setup().get();
        // A non-empty game name shows that the detail reply has been applied.
        Support.await(() -> text(a, R.id.detail_game_name).length() > 0);
        return a;
    }

    static Intent next() {
        // Pops one intent each call, null when none remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(Object a, int id) {
        // Takes an activity or a view, so rows and whole screens share one helper; anything else
        // fails the cast.
        View v = a instanceof View ? ((View) a).findViewById(id) : ((Activity) a).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    // the list row showing text under v, after waiting for it
    static View row(View v, String text) {
        // The list may bind the text only after its data arrives.
        Support.await(() -> find(v, text) != null);
        View r = find(v, text);
        while (!(r.getParent() instanceof RecyclerView)) r = (View) r.getParent();
        return r;
    }

    static View find(View v, String text) {
        // Depth-first in child order; returns the first TextView whose text equals text exactly,
        // or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static void toast(String text) {
        // String.valueOf turns a missing toast into the text null, so the comparison never throws.
        Support.await(() -> text.contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Reset so that a later wait for the same text cannot match this toast again.
        ShadowToast.reset();
    }

    static void install(String file) {
        Support.await(() -> {
            // Pops one started intent per poll until one has the APK MIME type and a data path
            // ending in file; intents polled past are discarded.
            Intent i = next();
            return i != null && "application/vnd.android.package-archive".equals(i.getType()) && i.getData().getPath().endsWith(file);
        });
    }

    // the Q&A screen as the detail's entry opens it, its questions loaded
    static ActivityController<AnswerActivity> answers(String gid) {
        detail(gid, false).findViewById(R.id.iv_comment).performClick();
        ActivityController<AnswerActivity> c = Robolectric.buildActivity(AnswerActivity.class, next()).setup();
        View rv = c.get().findViewById(R.id.rv_answer);
        // Ready when the list has items or is not shown, the case with no questions where the
        // nobody view appears instead.
        Support.await(() -> !rv.isShown() || ((RecyclerView) rv).getAdapter().getItemCount() > 0);
        return c;
    }

    @Test
    public void btGameShowsHeaderCommentsNewsServersAndOpensQa() {
        GameDetailActivity a = detail("1", false);
        assertEquals("4.8", text(a, R.id.game_score));
        // The count text comes from the comment data of game 1.
        assertEquals("3条评论", text(a, R.id.comment_number));
        ViewGroup types = a.findViewById(R.id.ll_gameType);
        assertEquals("角色扮演 传奇", ((TextView) types.getChildAt(0)).getText() + " " + ((TextView) types.getChildAt(1)).getText());
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.ll_benefit)).getChildCount());
        View pages = a.findViewById(R.id.vp_game_details);
        row(pages, "龙城霸业攻城战玩法详解");
        // one reply: no 查看所有; four replies: 查看所有 under them
        assertFalse(row(pages, "月下独酌").findViewById(R.id.tv_reply_num).isShown());
        RecyclerView comments = (RecyclerView) ((ViewGroup) pages).getChildAt(0);
        // The third comment row is scrolled into view so that its text can be found.
        comments.scrollToPosition(2);
        View many = row(pages, "沙城老兵");
        assertTrue(many.findViewById(R.id.tv_reply_num).isShown());
        assertEquals(4, ((RecyclerView) many.findViewById(R.id.rv_reply)).getAdapter().getItemCount());
        ((ViewPager) pages).setCurrentItem(2);
        row(pages, "双线129服");
        a.findViewById(R.id.iv_comment).performClick();
        Intent qa = next();
        assertEquals("1", qa.getStringExtra("gid"));
        assertFalse(qa.getBooleanExtra("ish5", true));
        // The sticky GameDetail event must carry this game's name after the detail has loaded.
        assertEquals("龙城霸业", EventBus.getDefault().getStickyEvent(GameDetail.class).getC().getGamename());
    }

    @Test
    public void likeCountsOncePerUserWithTheServersMessages() {
        Support.startServer();
        // A user name unique to each run, so no like from it is already recorded.
        String user = "liker" + System.nanoTime();
        // Registers that user with the stub server through the app's own request method.
        GetDataImpl.getInstance(RuntimeEnvironment.getApplication()).requestNormalRegisterUrl(user, "123456", "");
        MyApplication.isLogined = true;
        MyApplication.username = user;
        View c = row(detail("2", false).findViewById(R.id.vp_game_details), "仙侠迷");
        // The expected count is the shown one plus one, e.g. 12 becomes "13".
        String more = String.valueOf(Integer.parseInt(text(c, R.id.comment_item_like_num)) + 1);
        c.findViewById(R.id.comment_item_like_parent).performClick();
        toast("点赞成功");
        assertEquals(more, text(c, R.id.comment_item_like_num));
        ImageView icon = c.findViewById(R.id.comment_item_like);
        assertEquals(R.mipmap.ic_new_game_comment_like_select, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A second like from the same user is refused, and the count stays unchanged.
        c.findViewById(R.id.comment_item_like_parent).performClick();
        toast("您已经点过赞了");
        assertEquals(more, text(c, R.id.comment_item_like_num));
    }

    @Test
    public void h5GameLoadsThroughH5CallsAndPlaysItsPage() {
        GameDetailActivity a = detail("25", true);
        assertEquals("开始玩", text(a, R.id.text_download));
        View pages = a.findViewById(R.id.vp_game_details);
        row(pages, "即玩党");
        row(pages, "传奇盛世H5新区开启");
        ((ViewPager) pages).setCurrentItem(2);
        row(pages, "H5二区");
        a.findViewById(R.id.layout_download).performClick();
        // Playing an H5 game opens a page whose url ends in page/play25 for game 25.
        assertTrue(next().getStringExtra("url").endsWith("page/play25"));
    }

    @Test
    public void qaListsQuestionsOpensOneAndSendsLoggedOutAskersToLogin() {
        MyApplication.isLogined = false;
        AnswerActivity a = answers("1").get();
        assertEquals("9820人在玩", text(a, R.id.answer_number_player));
        assertEquals("2个问题，3个回答", text(a, R.id.answer_number));
        row(a.findViewById(R.id.rv_answer), "这个游戏几点开新服？").performClick();
        // The detail screen is built from the intent that the row click started.
        AnswerDetailActivity d = Robolectric.buildActivity(AnswerDetailActivity.class, next()).setup().get();
        assertEquals("新手小白", text(d, R.id.answer_detail_name));
        row(d.findViewById(R.id.rv), "看开服表就行");
        a.findViewById(R.id.ask_btn).performClick();
        toast("登录之后才能提问");
        // A logged-out asker is sent to the login screen.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Game 3 has no questions, so the nobody view is shown.
        assertTrue(answers("3").get().findViewById(R.id.nobody).isShown());
    }

    @Test
    public void askRefusesAnEmptyQuestionAndListsTheSentOneAfterReload() {
        MyApplication.isLogined = true;
        MyApplication.username = "test";
        ActivityController<AnswerActivity> c = answers("2");
        c.get().findViewById(R.id.ask_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_send).performClick();
        // An empty question is not sent, and the dialog stays open.
        toast("请输入问题");
        ((EditText) dialog.findViewById(R.id.et_ask)).setText("有礼包码吗？");
        dialog.findViewById(R.id.btn_send).performClick();
        toast("提问成功");
        // A successful send closes the dialog.
        assertFalse(dialog.isShowing());
        // The screen is destroyed and rebuilt from the same intent, so the list comes from a fresh
        // request.
        c.destroy();
        AnswerActivity a = Robolectric.buildActivity(AnswerActivity.class, c.getIntent()).setup().get();
        row(a.findViewById(R.id.rv_answer), "有礼包码吗？");
    }

    @Test
    public void qaLoadMoreFailsWithTheServerDown() {
        MyApplication.isLogined = true;
        MyApplication.username = "test";
        ActivityController<AnswerActivity> c = answers("4");
        // Eleven new questions push the list past the 10 rows the wait below checks for, so a
        // further page can be requested.
        for (int i = 0; i < 11; i++) {
            c.get().findViewById(R.id.ask_btn).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_ask)).setText("问题" + i);
            dialog.findViewById(R.id.btn_send).performClick();
            toast("提问成功");
        }
        AnswerActivity a = Robolectric.buildActivity(AnswerActivity.class, c.getIntent()).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_answer);
        Support.await(() -> rv.getAdapter().getItemCount() > 10);
        // failLoadMore stops the server, expects the page request to fail, then starts the server
        // again.
        Support.failLoadMore((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter());
    }

    @Test
    public void detailDownloadPausesResumesAndInstalls() {
        OkDownload.getInstance().setFolder(tmp.getRoot().getPath());
        GameDetailActivity a = detail("4", false);
        View button = a.findViewById(R.id.layout_download);
        // The first click starts the download and the second pauses it, leaving 继续 on the button.
        button.performClick();
        button.performClick();
        assertEquals("继续", text(a, R.id.text_download));
        // A third click resumes the download; it ends with the install intent for 4.apk.
        button.performClick();
        install("4.apk");
        assertEquals("安装", text(a, R.id.text_download));
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.progress_download)).getProgress());
    }

    @Test
    public void downloadListRowButtonActsByStatusAndEditDeletes() {
        OkDownload.getInstance().setFolder(tmp.getRoot().getPath());
        View start = detail("5", false).findViewById(R.id.layout_download);
        start.performClick();
        // Left paused, so the download list shows the row as 暂停中.
        start.performClick();
        GameDownloadActivity a = Robolectric.buildActivity(GameDownloadActivity.class).setup().get();
        View r = row(a.findViewById(R.id.rv), "卡牌英雄");
        assertEquals("暂停中", text(r, R.id.text_status));
        // With the server down, resuming must end in 下载出错.
        Support.stopServer();
        r.findViewById(R.id.text_button).performClick();
        Support.await(() -> text(r, R.id.text_status).equals("下载出错"));
        Support.startServer();
        // With the server back, the same button retries, and the download completes.
        r.findViewById(R.id.text_button).performClick();
        install("5.apk");
        assertEquals("下载完成", text(r, R.id.text_status));
        assertEquals("安装", text(r, R.id.text_button));
        while (next() != null) ;
        // The 安装 button of a finished row sends the install intent again.
        r.findViewById(R.id.text_button).performClick();
        install("5.apk");
        // Edit mode turns the row button into 删除.
        a.findViewById(R.id.game_download_edit).performClick();
        View d = row(a.findViewById(R.id.rv), "卡牌英雄");
        assertEquals("删除", text(d, R.id.text_button));
        d.findViewById(R.id.text_button).performClick();
        // Deleting removes both the task and the downloaded file.
        assertNull(OkDownload.getInstance().getTask("5"));
        assertFalse(new File(tmp.getRoot(), "5.apk").exists());
    }
}
