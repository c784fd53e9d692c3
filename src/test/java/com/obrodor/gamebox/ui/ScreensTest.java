/*
 * Opens the secondary screens (tasks, vouchers, the service tab, coupon, post, booking, event and
 * coin hunt), checking their titles, rows, paging and the intents their rows start. It reuses
 * MallTest's next, click and login. Every test starts the server and logs out in setUp, because
 * MyApplication state is static. loaded waits for a list to finish paging at a given size, and
 * opensGame takes the next started intent and checks that it targets GameDetailActivity with the
 * expected gid and h5 flag.
 */
package com.obrodor.gamebox.ui;

import static com.obrodor.gamebox.ui.MallTest.click;
import static com.obrodor.gamebox.ui.MallTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.Support;
import com.obrodor.gamebox.domain.AllGameResult;
import com.obrodor.gamebox.domain.ServiceListResult;
import com.obrodor.gamebox.network.HttpUrl;
import com.obrodor.gamebox.ui.post.PostActivity;
import com.obrodor.gamebox.util.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() {
        Support.startServer();
        MyApplication.isLogined = false;
    }

    private static <T extends Activity> T open(Class<T> c) {
        // An empty intent gives these screens no extras, so they show their default data.
        return Robolectric.buildActivity(c, new Intent()).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the list holds n rows and load-more has ended. */
    private static BaseQuickAdapter<?, ?> loaded(RecyclerView rv, int n) {
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        Support.await(() -> a.getData().size() == n && a.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        return a;
    }

    private static void opensGame(Activity a, String gid, boolean h5) {
        Intent i = next(a);
        assertEquals(GameDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(gid, i.getStringExtra("gid"));
        // The default passed for a missing h5 extra is the opposite of the expected value, so an
        // absent extra fails the check.
        assertEquals(h5, i.getBooleanExtra("h5", !h5));
    }

    @Test
    public void taskListRowsAreBound() {
        // Tasks load only for a logged-in user.
        MallTest.login();
        TaskActivity t = open(TaskActivity.class);
        assertEquals("做任务", text(t, R.id.navigation_title));
        RecyclerView rv = t.findViewById(R.id.rv);
        // Waits for 5 rows of data and at least one laid-out child before reading row 0.
        Support.await(() -> rv.getAdapter().getItemCount() == 5 && rv.getChildCount() > 0);
        View row = rv.getChildAt(0);
        assertEquals("每日登录", ((TextView) row.findViewById(R.id.task_title)).getText().toString());
        assertEquals("已完成", ((TextView) row.findViewById(R.id.task_status)).getText().toString());
    }

    @Test
    public void vouchersPageToTheLastAndHideTheEmptyText() {
        MallTest.login();
        VouchersActivity w = open(VouchersActivity.class);
        RecyclerView rw = w.findViewById(R.id.rv_vouchers);
        // The first page holds 10 vouchers, after which the empty text is hidden.
        Support.await(() -> ((BaseQuickAdapter<?, ?>) rw.getAdapter()).getData().size() == 10);
        assertEquals(View.GONE, w.findViewById(R.id.empty).getVisibility());
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rw.getAdapter();
        // a page that failed is asked for again
        Support.failLoadMore(a);
        // Forcing the load after failLoadMore must still add the eleventh row.
        a.getLoadMoreModule().loadMoreToLoading();
        Support.await(() -> a.getData().size() == 11);
        // The screen may ask for pages past the last while one is loading; they add nothing.
        rw.scrollToPosition(11);
        Support.await(() -> a.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Loading);
        assertEquals(11, a.getData().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void serviceTabScrollsToTheOpenNowEntryAndOpensGames() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1);
        Support.await(() -> main.getSupportFragmentManager().findFragmentByTag("tab1") != null);
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab1");
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        @SuppressWarnings("unchecked")
        List<ServiceListResult.Server> data = ((BaseQuickAdapter<ServiceListResult.Server, ?>) rv.getAdapter()).getData();
        Support.await(() -> !data.isEmpty());
        int now = 0;
        while (!"1".equals(data.get(now).getCode())) now++;
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        // Before any looper time passes, the entry is not yet visible.
        assertTrue(lm.findLastVisibleItemPosition() < now);
        // After the main looper clock moves on by one second, the entry must lie between the first
        // and last visible rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Copied because the lambda needs an effectively final value and now was changed in the
        // loop.
        int at = now;
        Support.await(() -> lm.findFirstVisibleItemPosition() <= at && at <= lm.findLastVisibleItemPosition());
        // the first H5 game of the list opens as H5
        for (int i = 0; i < data.size(); i++) {
            List<ServiceListResult.Server.Game> games = data.get(i).getGame();
            for (int j = 0; j < games.size(); j++) {
                if ("1".equals(games.get(j).getH5())) {
                    rv.scrollToPosition(i);
                    int row = i;
                    Support.await(() -> rv.findViewHolderForAdapterPosition(row) != null);
                    // Each server row holds its own inner list with id rv; the j-th game in that
                    // inner list is clicked.
                    click(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rv), j);
                    opensGame(main, games.get(j).getGid(), true);
                    return;
                }
            }
        }
        // Reached only when no server in the list has an H5 game.
        throw new AssertionError("no H5 server");
    }

    @Test
    public void listScreensShowTheirTitleAndRows() {
        CouponHallActivity c = open(CouponHallActivity.class);
        assertEquals("代金券", text(c, R.id.navigation_title));
        loaded(c.findViewById(R.id.rv), 7);

        PostActivity p = open(PostActivity.class);
        assertEquals("玩家论坛", text(p, R.id.navigation_title));
        loaded(p.findViewById(R.id.rv), 6);

        BookGameFastActivity b = open(BookGameFastActivity.class);
        assertEquals("新游预约", text(b, R.id.navigation_title));
        RecyclerView rb = b.findViewById(R.id.rv);
        loaded(rb, 3);
        click(rb, 0);
        // The first booked game opens its detail as non-H5, with the id of the adapter's first
        // item.
        opensGame(b, ((AllGameResult.ListsBean) ((BaseQuickAdapter<?, ?>) rb.getAdapter()).getItem(0)).getId(), false);
    }

    @Test
    public void eventTapOpensItsPageInTheWebScreen() {
        EventActivity e = open(EventActivity.class);
        assertEquals("活动", text(e, R.id.navigation_title));
        RecyclerView rv = e.findViewById(R.id.rv);
        loaded(rv, 4);
        click(rv, 0);
        Intent i = next(e);
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        // The event intent is started here by hand so the web screen can be checked, and its title
        // comes from the tapped event.
        WebActivity w = Robolectric.buildActivity(WebActivity.class, i).setup().get();
        assertEquals("新人注册送100金币", text(w, R.id.navigation_title));
        String url = shadowOf((WebView) w.findViewById(R.id.web)).getLastLoadedUrl();
        // The event page is loaded from under HttpUrl.BASE plus "page/".
        assertTrue(url, url.startsWith(HttpUrl.BASE + "page/"));

        CoinTreasureHuntActivity c = open(CoinTreasureHuntActivity.class);
        assertEquals("金币夺宝", text(c, R.id.navigation_title));
        // The coin hunt screen loads HttpUrl.coin_url as its page.
        assertEquals(HttpUrl.coin_url, shadowOf((WebView) c.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
