/*
 * Covers the mall tab and the mall detail exchange under Robolectric. setUp starts the server and
 * logs out through the static MyApplication.isLogined flag. login() sets that flag and the
 * username, and it must run before any step that expects the logged-in path. ScreensTest reuses
 * next, click and login, so their behaviour is shared by both classes.
 */
package com.obrodor.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.Support;
import com.obrodor.gamebox.util.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallTest {
    @Before
    public void setUp() {
        Support.startServer();
        // isLogined is static and outlives each test, so it is reset here; username is not reset.
        MyApplication.isLogined = false;
    }

    static void login() {
        MyApplication.isLogined = true;
        MyApplication.username = "test";
    }

    static Intent next(Activity a) {
        // Reads the intent queued by this activity's shadow, removing it, or null when none was
        // started.
        return shadowOf(a).getNextStartedActivity();
    }

    static void click(RecyclerView rv, int pos) {
        // Waits until the row is laid out, because a holder for an unbound position is null.
        Support.await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    @Test
    public void mallTabListsItemsToTheLastPageAndOpensTheDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2);
        // Tab index 2 shows the fragment tagged "tab2".
        Support.await(() -> main.getSupportFragmentManager().findFragmentByTag("tab2") != null);
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab2");
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Six items with status End means the last page was reached.
        Support.await(() -> a.getData().size() == 6 && a.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        click(rv, 1);
        Intent i = next(main);
        assertEquals(MallDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("m2", i.getStringExtra("id"));
        assertEquals("龙城霸业礼包", i.getStringExtra("name"));

        // The same task button leads to login while logged out and to the task screen once logged
        // in.
        f.getView().findViewById(R.id.tv_task).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        login();
        f.getView().findViewById(R.id.tv_task).performClick();
        assertEquals(TaskActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /**
     * Returns the class name of the started activity when logged out, and otherwise the text of
     * the toast that the exchange click raised.
     */
    private static String exchange(String id, String name) {
        MallDetailActivity d = Robolectric.buildActivity(MallDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("name", name)).setup().get();
        assertEquals(name, ((android.widget.TextView) d.findViewById(R.id.navigation_title)).getText().toString());
        // Waits for the detail to load so the click acts on the loaded item.
        Support.await(() -> name.equals(((android.widget.TextView) d.findViewById(R.id.tv_name)).getText().toString()));
        // Clears earlier toasts so the wait below sees only this click's toast.
        ShadowToast.reset();
        d.findViewById(R.id.btn_exchange).performClick();
        if (!MyApplication.isLogined) {
            return next(d).getComponent().getClassName();
        }
        Support.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void exchangeNeedsLoginAndEnoughGold() {
        assertEquals(LoginActivity.class.getName(), exchange("m2", "龙城霸业礼包"));
        login();
        // With login, m6 reports too little gold and m2 succeeds, showing the remaining balance.
        assertTrue(exchange("m6", "仙剑奇缘礼包").startsWith("金币不足"));
        String ok = exchange("m2", "龙城霸业礼包");
        assertTrue(ok, ok.startsWith("兑换成功，剩余"));
    }
}
