/*
 * Drives MainActivity's home tab under Robolectric against the stub server and checks what is
 * shown and which screens taps open. Each test starts the shared server, or stops it to test
 * retries. It then calls open, which builds the activity, selects an edition page and stores the
 * controller, activity and page fragment in fields that the small view helpers read. click, opened
 * and tap perform a click, run the looper once and pop the next started activity from the shadow,
 * so every check of a launched screen consumes that intent. MyApplication.isLogined is static, so
 * tests set and reset it themselves.
 */
package com.obrodor.gamebox.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.*;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.Support;
import com.obrodor.gamebox.domain.*;
import com.obrodor.gamebox.network.HttpUrl;
import com.obrodor.gamebox.ui.MainActivity;
import com.obrodor.gamebox.util.MyApplication;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.time.Duration;

import server.StubServer;

/** 首页: main and edition tabs, BT/H5 game pages, videos. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Label of change_text when no further batch is left to switch to; it is expected after the
     * last batch and on the BT page's first load with the default stub data.
     */
    private static final String MORE = "请前往游戏大厅查看更多>>";
    /**
     * Set by open and replaced after recreation; page, v and the click helpers read these three
     * fields.
     */
    private ActivityController<MainActivity> c;
    private MainActivity a;
    private Fragment f;

    /** Home, logged out, on edition page p (0 BT, 1 video, 2 H5)). */
    private void open(int p, boolean wait) {
        // Static flag, reset here because an earlier test in the same process may have left it
        // true.
        MyApplication.isLogined = false;
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        // Selects the edition tab inside the home fragment; the bottom main tab stays on 0.
        tab(R.id.fragment_tab_tablayout, p);
        f = page(p);
        // The video page (p 1) has no refresh layout and counts as ready once its list has rows;
        // the other pages count as ready once the refresh view exists.
        if (wait) Support.await(() -> v(p == 1 ? R.id.rv : R.id.refresh) != null && (p != 1 || rv(R.id.rv).getChildCount() > 0));
    }

    private Fragment page(int p) {
        // Finds the page by the tag FragmentPagerAdapter gives it, android:switcher:<pager
        // id>:<position>, inside the child manager of the fragment tagged tab0.
        return a.getSupportFragmentManager().findFragmentByTag("tab0").getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.fragment_tab_viewpager + ":" + p);
    }

    private void tab(int layout, int i) {
        ((TabLayout) a.findViewById(layout)).getTabAt(i).select();
        // Runs the tasks already due, so the selection's fragment transactions and listeners
        // finish before returning.
        idle(0);
    }

    private <T extends View> T v(int id) {
        // Looks only inside the current page fragment's view; returns null while that fragment has
        // not inflated the id.
        return f.getView().findViewById(id);
    }

    private RecyclerView rv(int id) {
        return v(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs everything due by then; idle(0)
        // only drains pending tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The intent of the activity a click started, or null. */
    private Intent click(View view) {
        view.performClick();
        idle(0);
        // Pops from the shadow's queue of started activities, so each launch is seen once at most.
        return shadowOf(a).getNextStartedActivity();
    }

    private String opened(View view) {
        // Drops the four-character package prefix, such as .ui., from the short class name, so
        // .ui.LoginActivity becomes LoginActivity; this throws if the click started nothing.
        return click(view).getComponent().getShortClassName().substring(4);
    }

    private Intent tap(int list, int pos) {
        // The row must be laid out: findViewHolderForAdapterPosition gives null for a row not
        // bound on screen, and the call then throws.
        return click(rv(list).findViewHolderForAdapterPosition(pos).itemView);
    }

    private View slide(int i) {
        // Index i is the ViewPager's child order, not the page number of a slide.
        return ((ConvenientBanner<?>) v(R.id.cb_tab)).getViewPager().getChildAt(i);
    }

    @Test
    public void tabsKeepFragmentsReselectScrollsToTopAndTopBarOpensScreens() {
        Support.startServer();
        open(0, true);
        View scroll = v(R.id.appBarLayout);
        // The app bar is scrolled 600 px so that the later reselection can be seen to scroll it
        // back.
        scroll.scrollTo(0, 600);
        // Visits tabs 1, 2, 3, then 0; after each switch, only the selected fragment among those
        // created so far is visible, and the earlier ones are still found by tag.
        for (int i : new int[]{1, 2, 3, 0}) {
            tab(R.id.main_tab, i);
            for (int j = 0; j <= i; j++) assertEquals(i == j, a.getSupportFragmentManager().findFragmentByTag("tab" + j).isVisible());
        }
        // Switching tabs and coming back left the content where it was.
        assertEquals(600, scroll.getScrollY());
        // Selecting the tab that is already selected must scroll the content back to the top.
        tab(R.id.main_tab, 0);
        // 80 frames of 16 ms, 1.28 s in all, each calling computeScroll so that a scroller-driven
        // animation advances to its end.
        for (int i = 0; i < 80; i++) { // frames
            idle(16);
            scroll.computeScroll();
        }
        assertEquals(0, scroll.getScrollY());

        assertEquals("GameDownloadActivity", opened(a.findViewById(R.id.tab_down)));
        assertEquals("LookUpActivity", opened(a.findViewById(R.id.tv_search)));
        android.widget.ImageView message = a.findViewById(R.id.tab_message);
        // Logged out, the message icon leads to login; logged in, it leads to the message list.
        assertEquals("LoginActivity", opened(message));
        MyApplication.isLogined = true;
        assertEquals("MessageActivity", opened(message));
        for (boolean read : new boolean[]{true, false}) {
            // A sticky MessageReadBean swaps the icon: true shows tab_message2, false shows
            // tab_message1, and the check right after the post expects the swap to have happened
            // already.
            EventBus.getDefault().postSticky(new MessageReadBean(read));
            assertEquals(read ? R.mipmap.tab_message2 : R.mipmap.tab_message1, shadowOf(message.getDrawable()).getCreatedFromResId());
        }
        MyApplication.isLogined = false;
    }

    @Test
    public void btEditionFillsEverySectionAndOpensWhatIsTapped() throws Exception {
        Support.startServer();
        open(0, true);
        // The first laid-out slide carries game id 1 from the stub data.
        assertEquals("1", click(slide(0)).getStringExtra("gid"));
        // 4.1 s of looper time lets the banner turn by itself; current item 2 is expected
        // afterwards.
        idle(4100);
        ViewPager pager = ((ConvenientBanner<?>) v(R.id.cb_tab)).getViewPager();
        assertEquals(2, pager.getCurrentItem());
        // The last slide has no bound game: no activity starts and the 未绑定游戏！ toast is shown
        // instead.
        assertNull(click(slide(pager.getChildCount() - 1)));
        assertEquals("未绑定游戏！", ShadowToast.getTextOfLatestToast());

        // Must match a non-digit prefix, then a digit, then a trailing B; on the H5 page the same
        // view holds only non-digits.
        assertTrue(text(R.id.tv_day_game_type).matches("\\D+\\d.*B"));
        assertEquals("GameDetailActivity", opened(v(R.id.cl_day_game)));
        // Item 1 of the recommend adapter, cast to JpBean; tapping its row must pass that item's
        // id as gid.
        Object jp = ((BaseQuickAdapter<?, ?>) rv(R.id.rv_recommend).getAdapter()).getItem(1);
        assertEquals(((MainDataResult.JpBean) jp).getId(), tap(R.id.rv_recommend, 1).getStringExtra("gid"));
        assertEquals(3, ((ViewGroup) v(R.id.indicator_weekly)).getChildCount());
        assertEquals(3, ((ViewGroup) v(R.id.indicator_recommend)).getChildCount());
        assertEquals(MORE, text(R.id.change_text));
        // With the default data, the type list already shows MORE on the first batch, and tapping
        // it passes the role-play type 角色扮演.
        assertEquals("角色扮演", click(v(R.id.change_text)).getStringExtra("gametype"));
        Intent i = tap(R.id.game_type_list, 1);
        // BT is edition 0, and row 1 of the type list stands for 动作格斗.
        assertEquals("0", i.getStringExtra("edition"));
        assertEquals("动作格斗", i.getStringExtra("gametype"));
        assertEquals(4, rv(R.id.djq_list).getAdapter().getItemCount());
        assertEquals("CouponHallActivity", opened(v(R.id.djq_jump)));
        // Each of these entries needs a login, and open left isLogined false.
        for (int id : new int[]{R.id.tv_task, R.id.tv_post, R.id.tv_coin, R.id.tv_book, R.id.tv_coupon}) assertEquals("LoginActivity", opened(v(id)));
        assertEquals("EventActivity", opened(v(R.id.tv_rank)));
        assertEquals("RankActivity", opened(v(R.id.tv_more)));
        assertEquals("0", click(v(R.id.tv_vip)).getStringExtra("edition"));

        SwipeRefreshLayout refresh = v(R.id.refresh);
        // SwipeRefreshLayout keeps its OnRefreshListener in the private mListener field; calling
        // it directly starts the same reload that a swipe gesture would.
        Field l = SwipeRefreshLayout.class.getDeclaredField("mListener");
        l.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) l.get(refresh)).onRefresh();
        // The recommend list is scrolled while the reload is still running; afterwards 6 items are
        // expected.
        rv(R.id.rv_recommend).scrollBy(300, 0);
        // Done once the fragment clears the refreshing state that was set above.
        Support.await(() -> !refresh.isRefreshing());
        assertEquals(6, rv(R.id.rv_recommend).getAdapter().getItemCount());
    }

    @Test
    public void retriesWhileDownThenPagesTheTopicAndH5ShowsGmWithoutCouponsOrBooking() throws Exception {
        // stub data with 13 role-play BT games, no coupons, no H5 topic
        JsonObject d = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        // games."0" is the BT list; nine copies of its first entry, with ids 101 to 109, are
        // appended to it.
        JsonArray bt = d.getAsJsonObject("games").getAsJsonArray("0");
        for (int id = 101; id < 110; id++) {
            JsonObject g = bt.get(0).getAsJsonObject().deepCopy();
            g.addProperty("id", id);
            bt.add(g);
        }
        // An empty coupon list and an empty entry under types."3" stand for no coupons and no H5
        // topic.
        d.add("coupons", new JsonArray());
        d.getAsJsonObject("types").add("3", new JsonArray());
        // The edited data goes to a temporary file, which the next StubServer reads through the
        // stubserver.data property.
        File file = File.createTempFile("data", ".json");
        Files.writeString(file.toPath(), d.toString());
        // With the server down, the first load must fail.
        Support.stopServer();
        StubServer other = null;
        try {
            open(0, false);
            // After the failed load, the page shows its retry view and has not inflated the
            // refresh layout.
            Support.await(() -> v(R.id.tv_refresh).getVisibility() == View.VISIBLE);
            assertNull(v(R.id.refresh));
            System.setProperty("stubserver.data", file.getPath());
            // Started directly so it reads the property set above; finally stops it and brings the
            // shared server back.
            other = StubServer.start(java.net.URI.create(HttpUrl.BASE).getPort());
            v(R.id.tv_refresh).performClick();
            Support.await(() -> v(R.id.refresh) != null);

            assertEquals(View.GONE, v(R.id.re_djq).getVisibility());
            assertEquals(6, rv(R.id.type_game_list).getAdapter().getItemCount());
            // 13 role-play games in batches of 6 give 6 on screen, then 6 and 1 after two taps;
            // right after each tap the label still reads 换一批.
            for (int n : new int[]{6, 1}) {
                v(R.id.change_text).performClick();
                assertEquals(n, rv(R.id.type_game_list).getAdapter().getItemCount());
                assertEquals("换一批", text(R.id.change_text));
            }
            // After a second of looper time, with the last batch on screen, the label becomes
            // MORE.
            idle(1000);
            assertEquals(MORE, text(R.id.change_text));
            assertEquals("角色扮演", click(v(R.id.change_text)).getStringExtra("gametype"));

            // A new MainActivity is opened on the H5 page, still served the edited data.
            open(2, true);
            assertEquals(View.GONE, v(R.id.li_class).getVisibility());
            assertTrue(text(R.id.tv_day_game_type).matches("\\D+"));
            assertEquals("开始游戏", text(R.id.today_download));
            assertTrue(click(slide(0)).getBooleanExtra("h5", false));
            assertTrue(tap(R.id.server_list, 0).getBooleanExtra("h5", false));
            // The H5 page hides coupon, booking and coupon-hall entries.
            for (int id : new int[]{R.id.tv_coupon, R.id.tv_book, R.id.re_djq}) assertEquals(View.GONE, v(id).getVisibility());
            click(v(R.id.tv_gm));
            assertEquals("本版块所有游戏-皆可买断", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString());
        } finally {
            // Cleared first so that the shared server started below does not read the edited file.
            System.clearProperty("stubserver.data");
            if (other != null) other.stop();
            Support.startServer();
        }
    }

    @Test
    public void pagesComeBackAfterRecreationWhileAListVideoPlays() {
        Support.startServer();
        open(1, true);
        ((StandardGSYVideoPlayer) rv(R.id.rv).getChildAt(0).findViewById(R.id.player)).startPlayLogic();
        // Recreation builds a new activity and new fragments, so a and f must be fetched again.
        c.recreate();
        a = c.get();
        f = page(1);
        Support.await(() -> rv(R.id.rv).getChildCount() > 0);
        // An empty play tag means the list's player was released on recreation.
        assertEquals("", GSYVideoManager.instance().getPlayTag());
        // the sticky event reached the new page without an exception that EventBus logs
        assertEquals(0, ShadowLog.getLogsForTag("EventBus").size());
        // The BT page must still load its data in the recreated activity.
        tab(R.id.fragment_tab_tablayout, 0);
        f = page(0);
        Support.await(() -> v(R.id.tv_day_game) != null && text(R.id.tv_day_game).length() > 0);
    }

    /**
     * Sends one touch gesture to the video list at x 100: a down event at the first y, moves for
     * the rest, and an up at the last y only when lift is true.
     */
    private void drag(boolean lift, float... ys) {
        for (int i = 0; i < ys.length; i++) {
            // 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE.
            int action = i == 0 ? 0 : lift && i == ys.length - 1 ? 1 : 2; // down, up, move
            // Events 5 s apart give the velocity tracker almost no speed, so the list stops where
            // the moves left it instead of flinging.
            rv(R.id.rv).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis() + 5000 * i, action, 100, ys[i], 0));
        }
        idle(0);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void videosPagePlayWhereScrollingStopsPauseOnLeavingAndStopOnEditionChange() {
        Support.startServer();
        open(1, true);
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv(R.id.rv).getAdapter();
        // The first page holds 10 videos.
        assertEquals(10, ad.getData().size());
        assertEquals(((HomeVideoResult.ListsBean) ad.getItem(0)).getId(), tap(R.id.rv, 0).getStringExtra("gid"));

        // Drags 200 px up (500 to 300) and lifts, so scrolling stops and the first fully visible
        // row must start playing.
        drag(true, 500, 450, 300, 300);
        int first = ((LinearLayoutManager) rv(R.id.rv).getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        assertTrue(first > 0);
        StandardGSYVideoPlayer p = rv(R.id.rv).findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.player);
        assertTrue(p.isPlaying());
        // A new down and move without lifting starts scrolling again, which must stop that player.
        drag(false, 300, 250);
        assertFalse(p.isPlaying());

        // Reaching the last row loads the next page; the data grows to 12 and load-more reports
        // End.
        rv(R.id.rv).scrollToPosition(ad.getItemCount() - 1);
        Support.await(() -> ad.getData().size() == 12);
        assertEquals(LoadMoreStatus.End, ad.getLoadMoreModule().getLoadMoreStatus());

        p = rv(R.id.rv).getChildAt(0).findViewById(R.id.player);
        p.startPlayLogic();
        // Pausing the activity stops playback but keeps the list's play tag HomeVideoList.
        c.pause();
        assertFalse(p.isPlaying());
        assertEquals("HomeVideoList", GSYVideoManager.instance().getPlayTag());
        c.resume();
        p.startPlayLogic();
        // Moving to another edition page must stop playback and clear the play tag.
        tab(R.id.fragment_tab_tablayout, 2);
        assertFalse(p.isPlaying());
        assertEquals("", GSYVideoManager.instance().getPlayTag());
        TabLayout e = a.findViewById(R.id.fragment_tab_tablayout);
        // The selected edition tab's text measures 20 and the others 16, in pixels at this
        // configuration's density.
        for (int j = 0; j < 3; j++) assertEquals(j == 2 ? 20 : 16, ((TextView) e.getTabAt(j).getCustomView()).getTextSize(), 0.01);
    }
}
