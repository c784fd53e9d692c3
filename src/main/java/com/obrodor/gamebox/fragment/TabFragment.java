/*
 * Home screen with a search entry, a download button, a message button, and a pager of three child
 * fragments (GameFragment with BT, HomeVideoFragment, GameFragment with H5) linked to a tab bar.
 * onCreateView inflates the layout and initView wires everything. initWancmsTab then replaces each
 * tab's label with a custom text view, keeping the selected tab at 20dip bold and the others at
 * 16dip normal. Tab changes and the message button post sticky EventBus events, and changeMessage
 * lets other code swap the message icon.
 */
package com.obrodor.gamebox.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.ui.GameDownloadActivity;
import com.obrodor.gamebox.ui.LookUpActivity;
import com.obrodor.gamebox.ui.MessageActivity;
import com.obrodor.gamebox.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：首页Fragment
 */

public class TabFragment extends BaseFragment {
    private int edition;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentAdapter adapter;
    private ImageView tab_down;
    private ImageView tab_message;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_tab, null);
        initView();
        return fragment_view;
    }

    /**
     * Does nothing if called before initView has found the icon. True shows tab_message2 and false
     * shows tab_message1.
     */
    public void changeMessage(boolean b) {
        if (tab_message == null) {
            return;
        }
        if (b) {
            tab_message.setImageResource(R.mipmap.tab_message2);
        } else {
            tab_message.setImageResource(R.mipmap.tab_message1);
        }
    }

    private void initView() {
        setViewFitsSystemWindowsL(fragment_view.findViewById(R.id.ll));
        tab_down = fragment_view.findViewById(R.id.tab_down);
        tab_down.setOnClickListener(view -> Util.skip(context, GameDownloadActivity.class));
        tab_message = fragment_view.findViewById(R.id.tab_message);
        tab_message.setOnClickListener(view -> {
            // A sticky "0" string is posted before the message screen opens, so a subscriber that
            // registers afterwards still receives it.
            EventBus.getDefault().postSticky("0");
            Util.skipWithLogin(context, MessageActivity.class);
        });
        fragment_view.findViewById(R.id.tv_search).setOnClickListener(v -> Util.skip(context, LookUpActivity.class));
        viewPager = fragment_view.findViewById(R.id.fragment_tab_viewpager);
        tabLayout = fragment_view.findViewById(R.id.fragment_tab_tablayout);
        List<Fragment> list = new ArrayList<>();
        list.add(GameFragment.getInstance(BT));
        list.add(new HomeVideoFragment());
        list.add(GameFragment.getInstance(H5));
        adapter = new FragmentAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so initWancmsTab must come after
        // it or getTabAt would return null.
        tabLayout.setupWithViewPager(viewPager);
        initWancmsTab(tabLayout, Arrays.asList(adapter.title));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Posts a sticky true on every tab selection. Being sticky, the event is kept for
                // subscribers that register later.
                EventBus.getDefault().postSticky(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    class FragmentAdapter extends FragmentPagerAdapter {
        /**
         * Three titles for three pages: getPageTitle would throw ArrayIndexOutOfBoundsException if
         * more fragments than titles were added. getString needs the fragment to be attached,
         * which holds because the adapter is built during onCreateView.
         */
        private String[] title = {getString(R.string.edition_0), getString(R.string.edition_1), getString(R.string.edition_2)};
        private List<Fragment> fragmentList;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fl) {
            // With this behavior, only the visible page is moved to RESUMED, while the other pages
            // stay STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fl;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    public void initWancmsTab(TabLayout wcmsTabLayout, List<String> title) {
        //关联
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab t = wcmsTabLayout.getTabAt(i);
            if (t != null) {
                t.setCustomView(R.layout.tab_text);
                if (t.getCustomView() != null) {
                    TextView text = t.getCustomView().findViewById(R.id.text);
                    text.setText(title.get(i));
                    // Tab 0 is styled as selected up front because the listener below only fires
                    // on later selection changes.
                    if (i == 0) {
                        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                        text.getPaint().setFakeBoldText(true);
                    }
                }
            }
        }
        wcmsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView text = tab.getCustomView().findViewById(R.id.text);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    text.getPaint().setFakeBoldText(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView text = tab.getCustomView().findViewById(R.id.text);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    text.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
