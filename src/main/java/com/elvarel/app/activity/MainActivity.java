package com.elvarel.app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elvarel.app.base.BaseActivity;
import com.elvarel.app.databinding.ActivityMainBinding;
import com.elvarel.app.fragment.HomeFragment;
import com.elvarel.app.fragment.MineFragment;

/**
 * Host screen with two tabs. The pager is driven only by tab taps.
 */
public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    private FragmentStateAdapter myPageAdapter = new FragmentStateAdapter(this) {
        // Each call makes a new fragment, as the adapter asks. Index 0 is home and index 1 is mine,
        // which must match the order of the children in layoutTab.
        @Override
        public Fragment createFragment(int position) {
            return position == 0 ? new HomeFragment(MainActivity.this) : new MineFragment(MainActivity.this);
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPage.setAdapter(myPageAdapter);
        // Swiping is disabled, so pages change only through setCurrentPage.
        binding.viewPage.setUserInputEnabled(false);

        binding.itemTabHome.setOnClickListener(view -> {
            setCurrentPage(0, false);
        });
        binding.itemTabMine.setOnClickListener(view -> {
            setCurrentPage(1, false);
        });

        setCurrentPage(0, true);
    }

    /**
     * 设置选中page
     */
    private void setCurrentPage(int item, Boolean force) {
        // A repeated tap on the current tab returns early. The initial call passes true to skip
        // that check, so the tab selected state is set even though the pager already starts at 0.
        if (binding.viewPage.getCurrentItem() == item && !force) {
            return;
        }

        for (int loop = 0; loop < binding.layoutTab.getChildCount(); loop++) {
            // The selected state follows child index, so tab views must stay in the same order as
            // the pages.
            binding.layoutTab.getChildAt(loop).setSelected(loop == item);
        }

        // Pages always switch without animation. The force flag only bypasses the early return
        // above.
        binding.viewPage.setCurrentItem(item, false);
    }
}
