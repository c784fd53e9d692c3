/*
 * Checks that MainActivity, started against the test server, opens on main tab 0 with three
 * edition tabs. Each edition tab's title is read from the R.id.text view of that tab's custom view
 * and must equal the matching edition string resource.
 */
package com.obrodor.gamebox.ui;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.Support;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeWithTheThreeEditionTabs() {
        Support.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout main = activity.findViewById(R.id.main_tab);
        assertEquals(0, main.getSelectedTabPosition());
        TabLayout editions = activity.findViewById(R.id.fragment_tab_tablayout);
        assertEquals(3, editions.getTabCount());
        int[] titles = {R.string.edition_0, R.string.edition_1, R.string.edition_2};
        for (int i = 0; i < 3; i++) {
            assertEquals(activity.getString(titles[i]), text(activity, i));
        }
    }

    private static String text(MainActivity a, int i) {
        // Throws a NullPointerException if the tab has no custom view or the view has no
        // R.id.text.
        return ((android.widget.TextView) ((TabLayout) a.findViewById(R.id.fragment_tab_tablayout))
                .getTabAt(i).getCustomView().findViewById(R.id.text)).getText().toString();
    }
}
