/*
 * Drives the game hall, rank, search and H5 rank screens under Robolectric, and also checks
 * network calls, FilterAdapter, WishesBaseActivity and generated bindings that no screen hosts.
 * Each test asserts on the rows, headers and started intents those screens produce. Shared helpers
 * read a RecyclerView's BaseQuickAdapter data, fetch bound rows after idling the main looper, and
 * take the next started intent from the application shadow. Each click that starts an activity
 * must therefore be followed by one next() or opened() read, so later reads stay paired with their
 * clicks. The rv and types fields are reassigned as a test moves between screens, and done counts
 * passed network callbacks.
 */
package com.obrodor.gamebox.ui;

import static com.obrodor.gamebox.Support.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obrodor.gamebox.*;
import com.obrodor.gamebox.adapter.FilterAdapter;
import com.obrodor.gamebox.databinding.*;
import com.obrodor.gamebox.domain.*;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.ui.h5.*;
import com.obrodor.gamebox.util.MyApplication;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.*;
import java.util.stream.Collectors;

/** Hall, ranks, search, and the parts no screen hosts. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {
    /**
     * Incremented by each Cb.onResponse whose checks all pass; h5NetWorkCalls awaits 18, one for
     * each request it makes.
     */
    private int done;
    /**
     * Built and set up when each test instance is constructed; it hosts fragments and serves as
     * the Context for adapters and inflaters, and h5RankList pauses and resumes it.
     */
    private final ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    private final FragmentActivity a = host.get();
    /**
     * Reassigned by hall, list and the tests themselves, so row, lit, more and tops always read
     * the list on the current screen.
     */
    private RecyclerView rv, types;

    /**
     * setup() runs the activity through create, start and resume, so its views exist when this
     * returns.
     */
    private static <A extends Activity> A start(Class<A> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Removes the intent from the application's started-activity queue, or gives null when nothing
     * was started, as h5RankList asserts after a click on an empty header.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Formats the detail intent as "gid h5", for example "6 false"; h5 defaults to false when the
     * extra is absent, and a missing intent throws a NullPointerException.
     */
    private static String opened() {
        Intent i = next();
        return i.getStringExtra("gid") + " " + i.getBooleanExtra("h5", false);
    }

    private static BaseQuickAdapter<?, ?> ad(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    private static int rows(RecyclerView rv) {
        return ad(rv).getData().size();
    }

    /**
     * Serializing the item to a Gson tree and reading gamename works for any row type that has
     * that field, with no cast to a domain class.
     */
    private static String name(RecyclerView rv, int i) {
        return new Gson().toJsonTree(ad(rv).getItem(i)).getAsJsonObject().get("gamename").getAsString();
    }

    /**
     * Idles the main looper first so pending layout and binding run. Adapter positions count
     * header rows, so with one rank header, data row 0 is adapter position 1. A holder that is not
     * laid out gives a NullPointerException.
     */
    private static View row(RecyclerView rv, int i) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(i + ad(rv).getHeaderLayoutCount()).itemView;
    }

    /**
     * Forces a load-more, then waits until the list holds exactly n rows and the load-more status
     * reads End; hallFromHome, for example, goes from 10 rows to 11.
     */
    private static void more(RecyclerView rv, int n) {
        ad(rv).getLoadMoreModule().loadMoreToLoading();
        await(() -> rows(rv) == n && ad(rv).getLoadMoreModule().getLoadMoreStatus().toString().equals("End"));
    }

    @Before
    public void up() {
        Support.startServer();
    }

    /**
     * Waits until the home screen shows the view with this id before clicking it, then returns the
     * intent that click started.
     */
    private Intent home(int id) {
        MainActivity m = start(MainActivity.class, null);
        await(() -> m.findViewById(id) != null);
        m.findViewById(id).performClick();
        return next();
    }

    /**
     * Waits for both the type list and the game list to have rows, so a test never reads a
     * half-loaded hall.
     */
    private AllGameActivity hall(Intent i) {
        AllGameActivity a = start(AllGameActivity.class, i);
        rv = a.findViewById(R.id.game_list);
        types = a.findViewById(R.id.type_list);
        await(() -> rows(types) > 0 && rows(rv) > 0);
        return a;
    }

    /**
     * A type row counts as selected when its R.id.view child is shown; lit(4) checks the fifth
     * row.
     */
    private boolean lit(int i) {
        return row(types, i).findViewById(R.id.view).isShown();
    }

    /**
     * Clicks the anchor, then the i-th child of the most recent popup's content. This relies on
     * the anchor click showing its popup at once; otherwise an older popup, or null, is read.
     */
    private static void pick(Activity a, int anchor, int i) {
        a.findViewById(anchor).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(i).performClick();
    }

    /**
     * The resumed fragment is the tab page on screen. get() throws when none is resumed, so this
     * must run only after a tab's page has resumed.
     */
    private RankActivity rank(RankActivity a) {
        list(a.getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get());
        return a;
    }

    /**
     * Waits for exactly one header whose binding has its game list set, so top() and tops() can
     * read it.
     */
    private void list(Fragment f) {
        rv = f.getView().findViewById(R.id.rv);
        await(() -> ad(rv).getHeaderLayoutCount() == 1 && top().getGameList() != null);
    }

    private LayoutRankTopBinding top() {
        return DataBindingUtil.getBinding(ad(rv).getHeaderLayout().getChildAt(0));
    }

    /**
     * Joins the header's first three game names and appends the data row count, giving "name name
     * name 7" when the list holds 7 rows.
     */
    private String tops() {
        return top().getGameList().stream().limit(3).map(g -> g.getGamename()).collect(Collectors.joining(" ")) + " " + rows(rv);
    }

    /**
     * Reaches the activity's binding through its tab view.
     */
    private static ActivityRankBinding bar(Activity a) {
        return DataBindingUtil.findBinding(a.findViewById(R.id.tab));
    }

    /**
     * Opens the hall from home, loads the second page, opens a game, the rank screen and the
     * search screen, then searches by button and by keyboard action.
     */
    @Test
    public void hallFromHome() {
        AllGameActivity a = hall(home(R.id.tv_vip));
        assertEquals("龙城霸业 10", name(rv, 0) + " " + rows(rv));
        more(rv, 11);
        row(rv, 1).performClick();
        assertEquals("6 false", opened());
        // The score on this hall row is not shown.
        assertFalse(row(rv, 1).findViewById(R.id.game_score).isShown());
        a.findViewById(R.id.iv_more).performClick();
        RankActivity r = rank(start(RankActivity.class, next()));
        assertEquals("龙城霸业 消消乐园 仙剑奇缘 7 true", tops() + " " + bar(r).getIsHot());
        a.findViewById(R.id.tv_search).performClick();
        LookUpActivity l = start(LookUpActivity.class, next());
        // Opening search finishes the hall.
        assertTrue(a.isFinishing());
        TextView et = l.findViewById(R.id.et_search);
        rv = l.findViewById(R.id.rv);
        // A query with spaces around it still yields three rows.
        et.setText(" 卡牌 ");
        l.findViewById(R.id.btn_search).performClick();
        await(() -> rows(rv) == 3);
        row(rv, 0).performClick();
        assertEquals("5 false", opened());
        row(rv, 2).performClick();
        assertEquals("34 true", opened());
        et.setText("没有");
        // Submits from the keyboard action instead of the search button; a query with no match
        // leaves no rows and shows the empty layout.
        et.onEditorAction(0);
        await(() -> rows(rv) == 0 && ad(rv).getEmptyLayout().isShown());
    }

    @Test
    public void hallTypesAndPopups() throws InterruptedException {
        // The edition and gametype extras preselect the fifth type row rather than the first.
        AllGameActivity a = hall(new Intent().putExtra("edition", "1").putExtra("gametype", "卡牌养成"));
        assertTrue(lit(4) && !lit(0));
        assertEquals("少女前线 2", name(rv, 0) + " " + rows(rv));
        // two type changes whose replies come in turn: the list holds the second type's games alone
        View rpg = row(types, 1), tower = row(types, 3);
        rpg.performClick();
        // Real-time pauses between the clicks, so the first type's request has been sent before
        // the second type is chosen.
        Thread.sleep(500);
        tower.performClick();
        Thread.sleep(500);
        await(() -> lit(3) && name(rv, 0).equals("乱世王者"));
        assertEquals(1, rows(rv));
        row(types, 2).performClick();
        // Choosing type row 2 gives no rows, shows the empty layout and moves the selection off
        // row 4.
        await(() -> rows(rv) == 0 && ad(rv).getEmptyLayout().isShown() && lit(2) && !lit(4));
        // The sort popup is used first, then the type popup; afterwards the type list holds 5
        // rows.
        pick(a, R.id.tv_sort, 2);
        pick(a, R.id.tv_type, 2);
        await(() -> rows(types) == 5 && rows(rv) > 0 && name(rv, 0).equals("传奇盛世H5"));
        TextView score = row(rv, 0).findViewById(R.id.game_score);
        assertEquals("4.6分 true", score.getText() + " " + score.isShown());
        row(rv, 0).performClick();
        assertEquals("25 true", opened());
    }

    /**
     * Starts on tab 0 of 3 with isHot off, pages to 8 rows, refreshes back to 7, then checks tab 2
     * and the hot toggle.
     */
    @Test
    public void ranksFromHome() throws Exception {
        RankActivity a = rank(start(RankActivity.class, home(R.id.tv_more)));
        TabLayout tabs = bar(a).tab;
        assertEquals("3 0 false", tabs.getTabCount() + " " + tabs.getSelectedTabPosition() + " " + bar(a).getIsHot());
        assertEquals("神魔之战 塔防三国 江湖侠客令 7", tops());
        more(rv, 8);
        row(rv, 0).performClick();
        assertEquals("7 false", opened());
        // mListener is SwipeRefreshLayout's private listener field. Calling it directly triggers
        // the refresh, because setRefreshing does not notify the listener.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(rv.getParent())).onRefresh();
        await(() -> rows(rv) == 7);
        tabs.getTabAt(2).select();
        // Rebinds rv to the page of the newly selected tab, which is now the resumed fragment.
        rank(a);
        assertEquals("魔法卡牌H5 修仙传H5 三国卡牌H5 7", tops());
        row(rv, 0).performClick();
        assertEquals("28 true", opened());
        bar(a).ivHot.performClick();
        assertTrue(bar(a).getIsHot());
        // Toggling hot reloads the header, so its top names change while the row count stays 7.
        await(() -> tops().equals("跳一跳 传奇盛世H5 合成大西瓜 7"));
    }


    @Test
    public void h5RankList() {
        // commitNow attaches the fragment synchronously, so its list can be looked up on the next
        // line.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, H5RankListFragment.getIntance("3", "1")).commitNow();
        rv = a.findViewById(R.id.ranklist_rv);
        View top = ad(rv).getHeaderLayout();
        top.findViewById(R.id.first_parent).performClick();
        // A header click before any data has loaded starts no activity.
        assertNull(next());
        await(() -> rows(rv) == 7);
        // The load-more still reaches 8 rows after Support.failLoadMore has been applied to the
        // adapter.
        Support.failLoadMore(ad(rv));
        more(rv, 8);
        String s = "";
        // The three header names are concatenated with no separator before the comparison.
        for (int id : new int[]{R.id.first_game_name, R.id.second_game_name, R.id.third_game_name}) s += ((TextView) top.findViewById(id)).getText();
        assertEquals("跳一跳传奇盛世H5合成大西瓜 西游降魔H5 数独大师", s + " " + name(rv, 0) + " " + name(rv, 7));
        row(rv, 0).performClick();
        assertEquals("26 true", opened());
        top.findViewById(R.id.third_parent).performClick();
        assertEquals("30 true", opened());
        ((EasyRefreshLayout) a.findViewById(R.id.ranklist_refesh_layout)).autoRefresh();
        // An auto refresh plus a scroll, then one second of looper time, must leave only the first
        // page of 7 rows.
        rv.scrollBy(0, 3000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        await(() -> rows(rv) == 7);
        more(rv, 8);
        // After a pause and resume of the host, a scroll still leaves 7 rows.
        host.pause().resume();
        rv.scrollBy(0, 3000);
        await(() -> rows(rv) == 7);
    }

    /**
     * Checks each response's Gson JSON against its parts. A plain part must appear in it, and a
     * part containing "!" has every "!" removed and must not appear. For example, "跳一跳" gives
     * false != contains, which needs the text to be present, while "!传奇" gives true != contains,
     * which needs it absent. Any error fails with an AssertionError.
     */
    class Cb<T> extends OkHttpClientManager.ResultCallback<T> {
        final String[] parts;

        Cb(String... parts) {
            this.parts = parts;
        }

        @Override
        public void onError(okhttp3.Request request, Exception e) {
            throw new AssertionError(e);
        }

        @Override
        public void onResponse(T response) {
            String s = new Gson().toJson(response);
            for (String p : parts) assertTrue(s + " / " + p, p.startsWith("!") != s.contains(p.replace("!", "")));
            done++;
        }
    }

    @Test
    public void h5NetWorkCalls() {
        NetWork n = NetWork.getInstance();
        // h5 forbids "h5":0 anywhere in a response, so every listed game must be H5. The username
        // is saved so it can be restored.
        String h5 = "!\"h5\":0", user = MyApplication.username;
        n.requestAllGameMessage("2", 1, "i", "休闲益智", new Cb<AllGameResult>("跳一跳", "数独", h5, "!传奇") {});
        n.requestAllGameMessage("0", 2, "i", "全部游戏", new Cb<AllGameResult>("[{\"id\":\"36\"", "\"now_page\":2,") {});
        n.requestRankGameUrl("2", "i", 2, new Cb<AllGameResult>("[{\"id\":\"37\"", h5) {});
        n.requestSyNewGameUrl("a", "0", "i", 1, new Cb<AllGameResult>("[{\"id\":\"34\"", h5) {});
        n.requestSyHotGameUrl("a", "0", "i", 1, new Cb<SyGameResult>("[{\"id\":\"27\"", h5, "\"total_page\":2") {});
        // MyApplication.username is static and shared with the other tests, so it is set for the
        // played-game calls only and then put back.
        MyApplication.username = "test";
        n.getPlayedGame(1, 1, new Cb<AllGameResult>("[{\"id\":\"25\"", "\"27\"", h5) {});
        n.getPlayedGame(0, 1, new Cb<AllGameResult>("[{\"id\":\"1\"", "\"15\"", "!\"h5\":1") {});
        MyApplication.username = user;
        n.requestSlideUrl(new Cb<List<SlideResult>>("[{\"gid\":25,\"pic\":\"h", "{\"gid\":26,") {});
        n.requestRecommendUrl("a", "0", "i", 1, new Cb<List<RecommendResult>>("[{\"id\":\"25\",\"gamename\":\"传奇盛世H5\",\"pic1\":\"h", "typeword") {});
        n.requestRecommendUrl("a", "0", "i", 2, new Cb<List<RecommendResult>>("[{\"id\"", "!传奇盛世H5") {});
        n.requestRecommendWeek(new Cb<List<RecommendResult>>("[{\"id\":\"27\",", "!龙城") {});
        n.requestRecommendDay("a", "0", "i", new Cb<List<RecommendResult>>("[{\"id\"", "!龙城") {});
        n.getGameType("2", new Cb<GameTypeResult>("\"C\":[{\"name\":\"全部游戏\"},{\"name\":\"角色扮演\"},{\"name\":\"休闲") {});
        n.getGameType("0", new Cb<GameTypeResult>("角色扮演\"},{\"name\":\"动作") {});
        n.requestSearchUrl("卡牌", new Cb<List<AllGameResult.ListsBean>>("卡牌英雄", "三国卡牌H5", "魔法", "!跳") {});
        n.getGameDetailsUrl("27", "i", "a", new Cb<GameDetail>("{\"A\":\"1\"", "跳一跳") {});
        n.getGameDetailsMessageUrl("1", "0", "a", new Cb<MessageNewsResult>("{\"lists\":[{\"id\"", "攻城") {});
        n.requestGameDetailServerUrl("1", new Cb<List<NewServerResult>>("[{\"gid\":\"1\",\"gamename\":\"龙城霸业\"", "129服") {});
        // 18 requests are made above, so all callbacks must have passed.
        await(() -> done == 18);
    }

    @Test
    public void filterAdapter() {
        // Gson's fromJson reads this lenient JSON with its unquoted keys and values. The second
        // item has an empty discount and no typeword or fuli.
        String j = "[{gameinfo:{gamename:龙城,box_discount:0.1折,typeword:传奇,fuli:[VIP,满级]}},{gameinfo:{gamename:跳,box_discount:''}}]";
        FilterAdapter ad = new FilterAdapter(R.layout.game_item, Arrays.asList(new Gson().fromJson(j, FilterGameBean.CBean[].class)));
        new RecyclerView(a).setAdapter(ad);
        BaseViewHolder h = ad.onCreateViewHolder(new FrameLayout(a), 0);
        String s = "";
        // One holder is bound to both items, so the second pass also shows that a rebind clears
        // what the first bind set.
        for (int i = 0; i < 2; i++) {
            ad.onBindViewHolder(h, i);
            for (int id : new int[]{R.id.tv_game_name, R.id.game_item_discount, R.id.game_intro, R.id.tv_download, R.id.ll_benefit}) {
                View v = h.getView(id);
                s += v.getVisibility() == View.GONE ? "- " : v instanceof TextView ? ((TextView) v).getText() + " " : ((ViewGroup) v).getChildCount() + " ";
            }
        }
        // Row one shows the name, the discount and the type word, hides the download and has 2
        // benefit views. Row two hides the empty discount, gives an empty intro text, hides the
        // download and has 0 benefit views.
        assertEquals("龙城 0.1折 传奇 - 2 跳 -  - 0 ", s);
        // The icon gets a drawable even though the item has no picture field.
        assertNotNull(((ImageView) h.getView(R.id.game_item_sdv)).getDrawable());
    }

    /**
     * Records the order of the base class's hooks. findViewById gives null in beforeLayout and
     * setLayout, which shows that the content is not set yet. In implement, findViewByIdSelf
     * returns the same view that findViewById does.
     */
    public static class Wishes extends WishesBaseActivity {
        String calls = "";

        @Override
        protected void beforeLayout() {
            calls += findViewById(R.id.et_search) + " ";
        }

        @Override
        protected int setLayout() {
            calls += findViewById(R.id.et_search) + " ";
            return R.layout.activity_look_up;
        }

        @Override
        protected void implement() {
            calls += findViewByIdSelf(R.id.et_search) == findViewById(R.id.et_search);
        }
    }

    @Test
    public void wishesBaseActivity() {
        // A null View concatenates as "null", so the expected string is two nulls and then the
        // comparison result.
        assertEquals("null null true", start(Wishes.class, null).calls);
    }

    @Test
    public void mapperOnlyBindings() {
        LayoutInflater in = a.getLayoutInflater();
        for (String n : ("activity_bill activity_deal_more activity_forget_pwd activity_safe activity_test activity_test_download_list "
                + "activity_vip fragment_deal fragment_event layout_banner post_detail_activity2 activity_image_detail").split(" ")) {
            int id = a.getResources().getIdentifier(n, "layout", a.getPackageName());
            assertEquals(n.replace("_", "") + "bindingimpl", DataBindingUtil.inflate(in, id, null, false).getClass().getSimpleName().toLowerCase());
        }
        ActivityImageDetailBinding b = ActivityImageDetailBinding.inflate(in);
        // The binding's rv and indicator fields carry the ids from the layout.
        assertEquals(R.id.rv + " " + R.id.indicator, b.rv.getId() + " " + b.indicator.getId());
    }
}
