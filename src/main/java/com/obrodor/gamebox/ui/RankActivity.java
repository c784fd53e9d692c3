/*
 * Shows rankings in a ViewPager with one RankFragment per entry of EDITIONS, titled by the edition
 * strings in the same order. The hot/new choice starts from the intent and is held in the binding.
 * Later changes are broadcast on LiveEventBus "isHot" so fragments that already exist can follow.
 */
package com.obrodor.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.databinding.ActivityRankBinding;
import com.obrodor.gamebox.fragment.RankFragment;
import com.obrodor.gamebox.util.LiveEventBus;

/**
 * Rankings: one RankFragment tab per edition (0, 1, 3 = H5); 热门/新游 switches every tab.
 */
public class RankActivity extends BaseActivity {
    /**
     * Page position maps to edition, so position 2 asks for edition 3.
     */
    private static final int[] EDITIONS = {0, 1, 3};
    private ActivityRankBinding binding;

    /**
     * The edition string only chooses which tab opens first.
     */
    public static void startSelf(Context ctx, boolean isHot, String edition) {
        Intent intent = new Intent(ctx, RankActivity.class);
        intent.putExtra("isHot", isHot);
        intent.putExtra("edition", edition);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rank);
        binding.navigation.setFinish(this);
        binding.navigation.setTitle("排行榜");
        // Defaults to hot when the extra is missing.
        binding.setIsHot(getIntent().getBooleanExtra("isHot", true));
        String[] titles = {getString(R.string.edition_0), getString(R.string.edition_1), getString(R.string.edition_2)};
        binding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when a fragment is first created, so it reads the current
                // isHot. Later changes reach existing fragments through the "isHot" broadcast.
                return RankFragment.newInstance(binding.getIsHot(), EDITIONS[position]);
            }

            @Override
            public int getCount() {
                return EDITIONS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tab.setupWithViewPager(binding.vp);
        String edition = getIntent().getStringExtra("edition");
        // An edition equal to H5 opens the third tab, "1" opens the second, and anything else,
        // including null, opens the first.
        binding.vp.setCurrentItem(H5.equals(edition) ? 2 : "1".equals(edition) ? 1 : 0);
        binding.ivHot.setOnClickListener(v -> setHot(true));
        binding.ivNew.setOnClickListener(v -> setHot(false));
    }

    /**
     * Updates the binding for this screen and broadcasts the value to the rank fragments.
     */
    private void setHot(boolean hot) {
        binding.setIsHot(hot);
        LiveEventBus.get().with("isHot", Boolean.class).postValue(hot);
    }
}
