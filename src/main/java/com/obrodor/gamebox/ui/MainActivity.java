/*
 * Hosts four fragments in main_container under the tags tab0 to tab3, and both the tab listener
 * and onCreate go through show. Reselecting the first tab posts true on the LiveEventBus channel
 * "mainTop". Sticky MessageReadBean events are forwarded to tab0's TabFragment.
 */
package com.obrodor.gamebox.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.MessageReadBean;
import com.obrodor.gamebox.fragment.MallFragment;
import com.obrodor.gamebox.fragment.ServiceOpenFragment;
import com.obrodor.gamebox.fragment.TabFragment;
import com.obrodor.gamebox.fragment.UserFragment;
import com.obrodor.gamebox.util.LiveEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Launcher: bottom tabs 首页/开服/商城/我的; each fragment is added on first show and then only
 * shown/hidden, so it keeps its state.
 */
public class MainActivity extends BaseActivity {
    private TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tab = findViewById(R.id.main_tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                show(t.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
                if (t.getPosition() == 0) {
                    LiveEventBus.get().with("mainTop", Boolean.class).postValue(true);
                }
            }
        });
        // The listener only reacts to later selections, so the initially selected tab's fragment
        // is shown here.
        show(tab.getSelectedTabPosition());
    }

    /**
     * The index must be 0 to 3. Selecting a tab goes through onTabSelected and then show.
     */
    public void selectTab(int index) {
        tab.getTabAt(index).select();
    }

    /**
     * Builds one transaction: adds or shows the chosen fragment and hides the others. For example,
     * the first switch to index 2 adds a MallFragment tagged tab2 and hides tab0.
     */
    private void show(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The count of 4 must match the tabs in the layout and the cases in create.
        for (int i = 0; i < 4; i++) {
            Fragment f = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (f == null) {
                    ft.add(R.id.main_container, create(i), "tab" + i);
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                ft.hide(f);
            }
        }
        ft.commit();
    }

    /**
     * Any index of 3 or more gets a UserFragment.
     */
    private Fragment create(int index) {
        switch (index) {
            case 0:
                return new TabFragment();
            case 1:
                return ServiceOpenFragment.getInstance(0);
            case 2:
                return new MallFragment();
            default:
                return new UserFragment();
        }
    }

    // Registered while started, so a MessageReadBean posted by another screen is applied on return.
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageRead(MessageReadBean bean) {
        // Tag tab0 always holds the TabFragment from create(0). If it has not been added yet, the
        // event is ignored.
        TabFragment f = (TabFragment) getSupportFragmentManager().findFragmentByTag("tab0");
        if (f != null) {
            f.changeMessage(bean.isRead());
        }
    }
}
